/*
 * Binds ChooseAddressActivity's search input, home and company entries, result list, error panel
 * and reload button. Eight views get debounced listeners that all call target.onClick, which has
 * to branch on the view's id. The constructor keeps each of those eight views in its own field,
 * and unbind nulls the target's fourteen view fields and then detaches every listener in turn.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvira.youe.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseAddressActivity_ViewBinding<T extends ChooseAddressActivity> implements Unbinder {
  protected T target;

  /**
   * One field for each listened view, the eight fields below included; unbind detaches through
   * them, so each must be set by the constructor before unbind runs.
   */
  private View viewTvAddress;

  private View viewTvCancel;

  private View viewLinearHome;

  private View viewRlHomeNotify;

  private View viewLinearCom;

  private View viewRlCompanyNotify;

  private View viewBtnReload;

  private View viewLeftIv;

  public ChooseAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_address is missing, so the layout must contain every id looked
    // up here.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvChooseAddress' and method 'onClick'");
    target.mTvChooseAddress = finder.castView(view, R.id.tv_address, "field 'mTvChooseAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_address, "field 'mEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    // Despite its name, tvCancel is cast to ImageView, and castView throws if tv_cancel is some
    // other type.
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The home and company rows and their notify areas each get a listener, so a tap on either
    // part of a row reaches onClick with a different view.
    view = finder.findRequiredView(source, R.id.linear_home, "field 'linearHome' and method 'onClick'");
    target.linearHome = finder.castView(view, R.id.linear_home, "field 'linearHome'", AutoLinearLayout.class);
    viewLinearHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_notify, "field 'rlHomeNotify' and method 'onClick'");
    target.rlHomeNotify = finder.castView(view, R.id.rl_home_notify, "field 'rlHomeNotify'", RelativeLayout.class);
    viewRlHomeNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_com, "field 'linearCom' and method 'onClick'");
    target.linearCom = finder.castView(view, R.id.linear_com, "field 'linearCom'", AutoLinearLayout.class);
    viewLinearCom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_company_notify, "field 'rlCompanyNotify' and method 'onClick'");
    target.rlCompanyNotify = finder.castView(view, R.id.rl_company_notify, "field 'rlCompanyNotify'", RelativeLayout.class);
    viewRlCompanyNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, the not-found panel, the error image and text and the two address labels are
    // fields only and get no listener.
    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
    target.chooseUpAddressNoFind = finder.findRequiredViewAsType(source, R.id.choose_up_address_no_find, "field 'chooseUpAddressNoFind'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    target.txtHomeAddress = finder.findRequiredViewAsType(source, R.id.txt_home_address, "field 'txtHomeAddress'", TextView.class);
    target.txtCompanyAddress = finder.findRequiredViewAsType(source, R.id.txt_company_address, "field 'txtCompanyAddress'", TextView.class);
    // btnReload is a TextView, not a Button, and it still gets the same click routing.
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    viewBtnReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_iv has no field on the target; viewLeftIv is its only reference, kept for unbind.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    viewLeftIv = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field clearing follows no order tied to the constructor; every field set above is nulled
    // here once.
    target.mTvChooseAddress = null;
    target.mEditText = null;
    target.tvCancel = null;
    target.linearHome = null;
    target.rlHomeNotify = null;
    target.linearCom = null;
    target.rlCompanyNotify = null;
    target.mXRecyclerView = null;
    target.chooseUpAddressNoFind = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;
    target.txtHomeAddress = null;
    target.txtCompanyAddress = null;

    // The eight listened views are detached in the same order they were bound.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLinearHome.setOnClickListener(null);
    viewLinearHome = null;
    viewRlHomeNotify.setOnClickListener(null);
    viewRlHomeNotify = null;
    viewLinearCom.setOnClickListener(null);
    viewLinearCom = null;
    viewRlCompanyNotify.setOnClickListener(null);
    viewRlCompanyNotify = null;
    viewBtnReload.setOnClickListener(null);
    viewBtnReload = null;
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;

    this.target = null;
  }
}
