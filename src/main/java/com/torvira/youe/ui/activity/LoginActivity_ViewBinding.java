/*
 * Looks up the login screen's views in a source object through a ButterKnife Finder and stores
 * typed references into fields of the target activity. It also hooks ten views to the target's
 * handlers: one long press goes to onLongClick and nine debounced taps all go to onClick. The
 * constructor does all the binding at once. unbind reverses it by clearing the target's view
 * fields and each listener, and it may run only once per binding. Views that only carry a listener
 * are kept in private fields so unbind can still reach them.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

/**
 * The bound activity. It is set in the constructor and nulled by unbind, so it also marks whether
 * the binding is still live.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field holds a view that got a listener, including views the target has no
   * field for, such as user_pact and the wx_, qq_ and wb_ views, so that unbind can detach it.
   */
  private View viewTextView4;

  private View viewBtGetCode;

  private View viewChangeLoginType;

  private View viewTvAgree;

  private View viewUserPact;

  private View viewServerAndSecret;

  private View viewWx;

  private View viewQq;

  private View viewWb;

  private View viewServiceChange;

  /**
   * target is final because the anonymous listeners below capture it. Each findRequiredView call
   * throws, naming its description string, when the id is missing from source, so the layout must
   * contain every id used here. castView likewise throws if the view is not of the declared class.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mViewGroup = finder.findRequiredViewAsType(source, R.id.container, "field 'mViewGroup'", ViewGroup.class);
    // textView4 gets a plain long-click listener, not a debounced one. Its boolean result comes
    // from target.onLongClick and tells Android whether the press was consumed.
    view = finder.findRequiredView(source, R.id.textView4, "method 'onLongClick'");
    viewTextView4 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.mTxtLoginMode = finder.findRequiredViewAsType(source, R.id.txt_login_mode, "field 'mTxtLoginMode'", TextView.class);
    target.etTelephone = finder.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.mLlPwd = finder.findRequiredViewAsType(source, R.id.ll_pwd, "field 'mLlPwd'", LinearLayout.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // A view that is both a field and a click source is looked up once, then cast for the field,
    // and that same View object gets the listener.
    view = finder.findRequiredView(source, R.id.bt_get_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.bt_get_code, "field 'btnCode'", Button.class);
    viewBtGetCode = view;
    // DebouncingOnClickListener drops a rapid repeat tap before doClick runs. Every tap handler
    // here forwards to the same target.onClick with the tapped view, so that method must tell the
    // nine sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_login_type, "field 'mTxtChangeLoginType' and method 'onClick'");
    target.mTxtChangeLoginType = finder.castView(view, R.id.change_login_type, "field 'mTxtChangeLoginType'", TextView.class);
    viewChangeLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_pact has no field on the target and is bound only for its click.
    view = finder.findRequiredView(source, R.id.user_pact, "method 'onClick'");
    viewUserPact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.server_and_secret, "field 'tvSerSec' and method 'onClick'");
    target.tvSerSec = finder.castView(view, R.id.server_and_secret, "field 'tvSerSec'", TextView.class);
    viewServerAndSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wx_, qq_ and wb_ views are also click-only, each held just for unbind.
    view = finder.findRequiredView(source, R.id.wx_, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_, "method 'onClick'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wb_, "method 'onClick'");
    viewWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_change, "field 'mTxtServiceChange' and method 'onClick'");
    target.mTxtServiceChange = finder.castView(view, R.id.service_change, "field 'mTxtServiceChange'", TextView.class);
    viewServiceChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target once. A second unbind finds it null and throws instead of clearing again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewGroup = null;
    target.mTxtLoginMode = null;
    target.etTelephone = null;
    target.mLlPwd = null;
    target.etPwd = null;
    target.btnCode = null;
    target.mTxtChangeLoginType = null;
    target.tvAgree = null;
    target.tvSerSec = null;
    target.mTxtServiceChange = null;

    // Removing the listeners drops the anonymous objects that hold target, so these views no
    // longer reach the activity after unbind.
    viewTextView4.setOnLongClickListener(null);
    viewTextView4 = null;
    viewBtGetCode.setOnClickListener(null);
    viewBtGetCode = null;
    viewChangeLoginType.setOnClickListener(null);
    viewChangeLoginType = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewUserPact.setOnClickListener(null);
    viewUserPact = null;
    viewServerAndSecret.setOnClickListener(null);
    viewServerAndSecret = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWb.setOnClickListener(null);
    viewWb = null;
    viewServiceChange.setOnClickListener(null);
    viewServiceChange = null;

    // Cleared last, which arms the null check above for any later call.
    this.target = null;
  }
}
