/*
 * Binds FinishOrderActivity's view fields to the views found by id in the given source, and routes
 * clicks on seven of them to the target's single onViewClicked method through debouncing
 * listeners. The constructor does all lookups and listener wiring at once. unbind undoes this by
 * nulling every bound field, detaching the seven listeners and dropping the target. A second
 * unbind call throws because the target is already gone.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishOrderActivity_ViewBinding<T extends FinishOrderActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null here means the bindings were already cleared, which
   * is what the guard in unbind checks.
   */
  protected T target;

  /**
   * The clickable views are kept in their own fields so unbind can detach their listeners even
   * after the target's fields are nulled.
   */
  private View view2131296635;

  private View view2131296753;

  private View view2131297571;

  private View view2131297683;

  private View view2131297654;

  private View view2131297562;

  private View view2131296425;

  /**
   * Required lookups fail instead of returning null when a view is absent or of the wrong type;
   * the description string names the field and method in that failure.
   */
  public FinishOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that also get a click handler are fetched as a plain View first, so the same reference
    // can be cast into the target field, stored for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131296635 = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked, so the target has to tell the views
        // apart by their id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.xinxi = finder.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", TextView.class);
    target.tvDan = finder.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", TextView.class);
    target.tvCartype = finder.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
    target.carModer = finder.findRequiredViewAsType(source, R.id.car_moder, "field 'carModer'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contats, "field 'tvContats' and method 'onViewClicked'");
    target.tvContats = finder.castView(view, R.id.tv_contats, "field 'tvContats'", TextView.class);
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_userquan, "field 'tvUserquan' and method 'onViewClicked'");
    target.tvUserquan = finder.castView(view, R.id.tv_userquan, "field 'tvUserquan'", TextView.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seedetail, "field 'tvSeedetail' and method 'onViewClicked'");
    target.tvSeedetail = finder.castView(view, R.id.tv_seedetail, "field 'tvSeedetail'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbWeipay = finder.findRequiredViewAsType(source, R.id.rb_weipay, "field 'rbWeipay'", RadioButton.class);
    target.rbZhipay = finder.findRequiredViewAsType(source, R.id.rb_zhipay, "field 'rbZhipay'", RadioButton.class);
    target.rgPay = finder.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is bound only as a field and gets no listener.
    target.parentView = finder.findRequiredViewAsType(source, R.id.ll_finishOrder, "field 'parentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.flBack = null;
    target.tvTitle = null;
    target.civHead = null;
    target.name = null;
    target.xinxi = null;
    target.tvDan = null;
    target.tvCartype = null;
    target.carModer = null;
    target.ivCall = null;
    target.tvContats = null;
    target.tvPrice = null;
    target.tvUserquan = null;
    target.tvSeedetail = null;
    target.rbWeipay = null;
    target.rbZhipay = null;
    target.rgPay = null;
    target.tvComment = null;
    target.btPay = null;
    target.parentView = null;

    // Each listener is removed before its field is cleared, so the view no longer refers back to
    // the target.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;

    // Clearing the target arms the guard above for any later unbind call.
    this.target = null;
  }
}
