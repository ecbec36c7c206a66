/*
 * Binds OpenBillActivity's views. The constructor looks up each required view by id, casts it to
 * its field type and assigns it into the target. Six clickable views get a debouncing listener
 * that forwards to target.onClick, and each is kept in a field. unbind reverses this: it nulls
 * every view field, removes and drops each stored listener, then nulls the target, so a second
 * call throws IllegalStateException.
 */
package com.torvira.youe.ui.activity;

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

public class OpenBillActivity_ViewBinding<T extends OpenBillActivity> implements Unbinder {
  protected T target;

  /**
   * Holds a clickable view so unbind can remove its listener.
   */
  private View view2131297745;

  private View view2131297746;

  private View view2131297371;

  private View view2131296499;

  private View view2131296776;

  private View view2131296685;

  public OpenBillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etBillTitle = finder.findRequiredViewAsType(source, R.id.et_bill_title, "field 'etBillTitle'", EditText.class);
    target.tvZQAddress = finder.findRequiredViewAsType(source, R.id.tv_zq_address, "field 'tvZQAddress'", TextView.class);
    // The description string names the field and method in the error raised if the view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.id_choose_jisong_address, "field 'tvJFAddress' and method 'onClick'");
    target.tvJFAddress = finder.castView(view, R.id.id_choose_jisong_address, "field 'tvJFAddress'", TextView.class);
    view2131296685 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Spinner field is bound to the et_jf_address id.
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
    // These two sections are kept as plain Views because the activity only toggles their
    // visibility.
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
    target.edAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'edAddress'", EditText.class);
    target.edPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'edPhone'", EditText.class);
    // The submit and choose_jf_address views get listeners but no target field.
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

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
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
    target.edAddress = null;
    target.edPhone = null;

    // Each stored listener is removed before its reference is dropped.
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

    // Clearing the target marks these bindings as released.
    this.target = null;
  }
}
