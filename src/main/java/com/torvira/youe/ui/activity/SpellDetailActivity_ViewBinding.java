/*
 * Binds the fare-detail layout's views into a SpellDetailActivity and wires its detail button to
 * the activity's no-argument onClick. The constructor looks up every required view by id and
 * assigns it to the matching target field. Only the button gets a listener, so only its view is
 * kept for unbind. unbind nulls every field the constructor set, detaches the listener and clears
 * target, after which a second call throws.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SpellDetailActivity_ViewBinding<T extends SpellDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View spellDetailBtnView;

  public SpellDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view has another type.
    target.mTxtDetailType = finder.findRequiredViewAsType(source, R.id.txtDetailType, "field 'mTxtDetailType'", TextView.class);
    target.mTxtSpellBase = finder.findRequiredViewAsType(source, R.id.txtSpellBase, "field 'mTxtSpellBase'", TextView.class);
    target.mTxtSpellBasePrice = finder.findRequiredViewAsType(source, R.id.txtSpellBasePrice, "field 'mTxtSpellBasePrice'", TextView.class);
    target.mLlSpellDiscountPrice = finder.findRequiredViewAsType(source, R.id.llSpellDiscountPrice, "field 'mLlSpellDiscountPrice'", LinearLayout.class);
    target.mTxtSpellDiscountPrice = finder.findRequiredViewAsType(source, R.id.txtSpellDiscountPrice, "field 'mTxtSpellDiscountPrice'", TextView.class);
    target.mTxtConcreteNum = finder.findRequiredViewAsType(source, R.id.txtConcreteNum, "field 'mTxtConcreteNum'", TextView.class);
    target.mTxtSpellEstimatedAmount = finder.findRequiredViewAsType(source, R.id.txtSpellEstimatedAmount, "field 'mTxtSpellEstimatedAmount'", TextView.class);
    // One lookup serves both as the mSpellDetailBtn field and as the click source.
    view = finder.findRequiredView(source, R.id.spellDetailBtn, "field 'mSpellDetailBtn' and method 'onClick'");
    target.mSpellDetailBtn = finder.castView(view, R.id.spellDetailBtn, "field 'mSpellDetailBtn'", TextView.class);
    spellDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onClick takes no argument and reads the activity's
        // own state.
        target.onClick();
      }
    });
    target.spellDetailTime1 = finder.findRequiredViewAsType(source, R.id.spell_detail_time1, "field 'spellDetailTime1'", TextView.class);
    target.spellDetailTime2 = finder.findRequiredViewAsType(source, R.id.spell_detail_time2, "field 'spellDetailTime2'", TextView.class);
    target.txtSpellBase2 = finder.findRequiredViewAsType(source, R.id.txtSpellBase2, "field 'txtSpellBase2'", TextView.class);
    target.txtSpellBasePrice2 = finder.findRequiredViewAsType(source, R.id.txtSpellBasePrice2, "field 'txtSpellBasePrice2'", TextView.class);
    target.mLlSpellDiscountPrice2 = finder.findRequiredViewAsType(source, R.id.llSpellDiscountPrice2, "field 'mLlSpellDiscountPrice2'", LinearLayout.class);
    target.txtSpellDiscountPrice2 = finder.findRequiredViewAsType(source, R.id.txtSpellDiscountPrice2, "field 'txtSpellDiscountPrice2'", TextView.class);
    target.txtSpellEstimatedAmount2 = finder.findRequiredViewAsType(source, R.id.txtSpellEstimatedAmount2, "field 'txtSpellEstimatedAmount2'", TextView.class);
    target.llSpellDetailView2 = finder.findRequiredViewAsType(source, R.id.ll_spell_detail_view2, "field 'llSpellDetailView2'", LinearLayout.class);
    // Bound like the others even though the activity hides all three rows once a bean is present.
    target.llPrePrice = finder.findRequiredViewAsType(source, R.id.llPrePrice, "field 'llPrePrice'", LinearLayout.class);
    target.llAddPrice = finder.findRequiredViewAsType(source, R.id.llAddPrice, "field 'llAddPrice'", LinearLayout.class);
    target.llRefund = finder.findRequiredViewAsType(source, R.id.llRefund, "field 'llRefund'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtDetailType = null;
    target.mTxtSpellBase = null;
    target.mTxtSpellBasePrice = null;
    target.mLlSpellDiscountPrice = null;
    target.mTxtSpellDiscountPrice = null;
    target.mTxtConcreteNum = null;
    target.mTxtSpellEstimatedAmount = null;
    target.mSpellDetailBtn = null;
    target.spellDetailTime1 = null;
    target.spellDetailTime2 = null;
    target.txtSpellBase2 = null;
    target.txtSpellBasePrice2 = null;
    target.mLlSpellDiscountPrice2 = null;
    target.txtSpellDiscountPrice2 = null;
    target.txtSpellEstimatedAmount2 = null;
    target.llSpellDetailView2 = null;
    target.llPrePrice = null;
    target.llAddPrice = null;
    target.llRefund = null;

    // Removing the listener drops the captured target reference held by the button.
    spellDetailBtnView.setOnClickListener(null);
    spellDetailBtnView = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
