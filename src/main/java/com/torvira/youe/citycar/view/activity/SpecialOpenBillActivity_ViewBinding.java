/*
 * Wires the views of SpecialOpenBillActivity's layout into that activity's fields through
 * ButterKnife, and sends clicks on six of them to the activity's single onClick method. The
 * constructor does every lookup up front, so a missing or wrongly typed view fails while binding
 * rather than later, and it keeps each clickable view in a private field. unbind reverses both
 * steps and may run only once per binding, after which the target's view fields are null again.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T may be SpecialOpenBillActivity or a subclass, since the binding only touches fields and
 * onClick that T inherits.
 */
public class SpecialOpenBillActivity_ViewBinding<T extends SpecialOpenBillActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields hold the views that got click listeners and exist so unbind can detach them;
   * the last two are never assigned to the target at all.
   */
  private View view2131296685;

  private View view2131296776;

  private View view2131297745;

  private View view2131297746;

  private View view2131297371;

  private View view2131296499;

  public SpecialOpenBillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.etBillTitle = finder.findRequiredViewAsType(source, R.id.et_bill_title, "field 'etBillTitle'", EditText.class);
    target.tvZQAddress = finder.findRequiredViewAsType(source, R.id.tv_zq_address, "field 'tvZQAddress'", TextView.class);
    // A view that is both a field and a click source is looked up once and then cast, so the
    // target field, the private field and the listener all refer to the same instance.
    view = finder.findRequiredView(source, R.id.id_choose_jisong_address, "field 'tvJFAddress' and method 'onClick'");
    target.tvJFAddress = finder.castView(view, R.id.id_choose_jisong_address, "field 'tvJFAddress'", TextView.class);
    view2131296685 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before its reset has run
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same target.onClick with the clicked view, so
        // onClick has to tell its sources apart from that view.
        target.onClick(p0);
      }
    });
    target.etZqDetailsAddress = finder.findRequiredViewAsType(source, R.id.et_jf_address, "field 'etZqDetailsAddress'", Spinner.class);
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelfQu = finder.findRequiredView(source, R.id.contract_view, "field 'mSelfQu'");
    target.mJiFu = finder.findRequiredView(source, R.id.address_view, "field 'mJiFu'");
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etLianXiRen = finder.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'etLianXiRen'", EditText.class);
    target.etShouJianRen = finder.findRequiredViewAsType(source, R.id.et_shoujianren, "field 'etShouJianRen'", EditText.class);
    target.etJFDetailsAddress = finder.findRequiredViewAsType(source, R.id.et_details, "field 'etJFDetailsAddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.txt_bill_type, "field 'tvBillType' and method 'onClick'");
    target.tvBillType = finder.castView(view, R.id.txt_bill_type, "field 'tvBillType'", TextView.class);
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_bill_type1, "field 'tvBillType1' and method 'onClick'");
    target.tvBillType1 = finder.castView(view, R.id.txt_bill_type1, "field 'tvBillType1'", TextView.class);
    view2131297746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allPayDuty = finder.findRequiredViewAsType(source, R.id.ll_pay_duty, "field 'allPayDuty'", AutoLinearLayout.class);
    target.etPayDutyNum = finder.findRequiredViewAsType(source, R.id.et_pay_duty_num, "field 'etPayDutyNum'", EditText.class);
    target.linePayDuty = finder.findRequiredView(source, R.id.line_pay_duty, "field 'linePayDuty'");
    target.et_bank = finder.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_account = finder.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.etMail = finder.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    // These two views are bound only for their click: nothing is set on the target, and the
    // private field is the binding's sole reference for unbind.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_jf_address, "method 'onClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field the constructor set on the target, then detaches the six listeners, then
   * drops the target; a second call finds it null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etBillTitle = null;
    target.tvZQAddress = null;
    target.tvJFAddress = null;
    target.etZqDetailsAddress = null;
    target.ivOpen = null;
    target.mSelfQu = null;
    target.mJiFu = null;
    target.tvPrice = null;
    target.etLianXiRen = null;
    target.etShouJianRen = null;
    target.etJFDetailsAddress = null;
    target.tvBillType = null;
    target.tvBillType1 = null;
    target.allPayDuty = null;
    target.etPayDutyNum = null;
    target.linePayDuty = null;
    target.et_bank = null;
    target.et_account = null;
    target.etMail = null;

    // Each anonymous listener captured the target, so removing them stops these views from keeping
    // the activity reachable through their listeners.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131297746.setOnClickListener(null);
    view2131297746 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;

    this.target = null;
  }
}
