/*
 * Binds the layout's views to an activity and routes their clicks back to it. The constructor
 * looks up each view in the source through the Finder, stores typed references in the activity's
 * fields, and gives seven of the views debounced click listeners that all call the activity's
 * single OnClick. It keeps its own references to those clickable views so that unbind can remove
 * their listeners and clear every bound field. The constructor runs once per binding, and unbind
 * may then be called only once.
 */
package com.torvira.youe.citycar.view.activity;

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

public class SpecialChooseAddressActivity_ViewBinding<T extends SpecialChooseAddressActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These fields keep each clickable view only so that unbind can remove its listener. For
   * left_iv, linear_home, linear_com and linear_add they are the only references, since the
   * activity has no field for those views.
   */
  private View tvCancelView;
  private View rlHomeNotifyView;
  private View rlCompanyNotifyView;
  private View leftIvView;
  private View linearHomeView;
  private View linearComView;
  private View linearAddView;

  public SpecialChooseAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearchAddress = finder.findRequiredViewAsType(source, R.id.et_address, "field 'etSearchAddress'", EditText.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.specialTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'specialTvAddress'", TextView.class);
    // The one looked-up view serves both the field and the listener. castView checks that it is an
    // ImageView, and the description string is what the error names if the id is missing or the
    // type is wrong.
    View view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    tvCancelView = view;
    // All seven listeners forward to the same target.OnClick, so that method must tell the views
    // apart by the view passed in p0. The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_home_notify, "field 'rlHomeNotify' and method 'OnClick'");
    target.rlHomeNotify = finder.castView(view, R.id.rl_home_notify, "field 'rlHomeNotify'", RelativeLayout.class);
    rlHomeNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_company_notify, "field 'rlCompanyNotify' and method 'OnClick'");
    target.rlCompanyNotify = finder.castView(view, R.id.rl_company_notify, "field 'rlCompanyNotify'", RelativeLayout.class);
    rlCompanyNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtHomeAddress = finder.findRequiredViewAsType(source, R.id.txt_home_address, "field 'txtHomeAddress'", TextView.class);
    target.txtCompanyAddress = finder.findRequiredViewAsType(source, R.id.txt_company_address, "field 'txtCompanyAddress'", TextView.class);
    target.chooseUpAddressNoFind = finder.findRequiredViewAsType(source, R.id.choose_up_address_no_find, "field 'chooseUpAddressNoFind'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    target.btnReload = finder.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", TextView.class);
    // This view is bound only for its click. findRequiredView still fails if the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_home, "method 'OnClick'");
    linearHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_com, "method 'OnClick'");
    linearComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_add, "method 'OnClick'");
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field and checking it for null makes a second unbind throw a clear exception.
    // Without the check, it would fail on the view fields, which the first call has already
    // nulled.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the activity drop its view references once it is unbound.
    target.etSearchAddress = null;
    target.mRecyclerView = null;
    target.specialTvAddress = null;
    target.tvCancel = null;
    target.rlHomeNotify = null;
    target.rlCompanyNotify = null;
    target.txtHomeAddress = null;
    target.txtCompanyAddress = null;
    target.chooseUpAddressNoFind = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;

    // Each listener is removed before the reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable through the views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlHomeNotifyView.setOnClickListener(null);
    rlHomeNotifyView = null;
    rlCompanyNotifyView.setOnClickListener(null);
    rlCompanyNotifyView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    linearHomeView.setOnClickListener(null);
    linearHomeView = null;
    linearComView.setOnClickListener(null);
    linearComView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;

    // This is cleared last, so any later call to unbind reaches the exception above.
    this.target = null;
  }
}
