/*
 * Wires a ShopCarActivity to its layout. The constructor looks up each required view in the source
 * through the Finder, casts it to its widget type and stores it in the activity's package fields.
 * The back, cart and submit views also get debouncing click listeners that all forward to
 * target.onViewClicked, so that one method tells them apart by view id. Those three views are kept
 * in private references so unbind can detach their listeners after the activity's fields are
 * nulled. unbind works only once, since it clears target.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class ShopCarActivity_ViewBinding<T extends ShopCarActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the activity's own field is cleared
   * separately.
   */
  private View flBackViewRef;

  private View flShopcarViewRef;

  private View btSubmitViewRef;

  public ShopCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it is used in the error when the
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivCheck is bound as a TextView, so the layout view with this id must be a TextView or the
    // cast fails.
    target.ivCheck = finder.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", TextView.class);
    view = finder.findRequiredView(source, R.id.fl_shopcar, "field 'flShopcar' and method 'onViewClicked'");
    target.flShopcar = finder.castView(view, R.id.fl_shopcar, "field 'flShopcar'", FrameLayout.class);
    flShopcarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcShopitem = finder.findRequiredViewAsType(source, R.id.rc_shopitem, "field 'rcShopitem'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onViewClicked'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    btSubmitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_p_content = finder.findRequiredViewAsType(source, R.id.tv_p_content, "field 'tv_p_content'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.cb_checkall = finder.findRequiredViewAsType(source, R.id.cb_checkall, "field 'cb_checkall'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.ivCheck = null;
    target.flShopcar = null;
    target.rcShopitem = null;
    target.bt_submit = null;
    target.tv_p_content = null;
    target.tv_price = null;
    target.cb_checkall = null;

    flBackViewRef.setOnClickListener(null);
    flBackViewRef = null;
    flShopcarViewRef.setOnClickListener(null);
    flShopcarViewRef = null;
    btSubmitViewRef.setOnClickListener(null);
    btSubmitViewRef = null;

    this.target = null;
  }
}
