/*
 * Binds the settings screen. Ten views become fields of the target: nine PersonalInfoItemView rows
 * and the out_login TextView. Each of these, plus a click-only tvLogout, gets a debounced tap
 * listener, eleven in all, and every one forwards to target.onClick with the tapped view. The
 * constructor requires every id to be present in source and every cast to succeed, or it stops
 * with an exception naming the field. unbind may follow exactly once: it nulls the target's
 * fields, detaches and drops the eleven listener views, then clears target.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * One private View per tap source, kept so unbind can detach listeners. tvLogout is reachable
   * only through this reference.
   */
  private View viewCommonAddress;

  private View viewSettingLoginPwd;

  private View viewTravelSafe;

  private View viewSuggestFeedback;

  private View viewLefalTerms;

  private View viewAboutYe;

  private View viewPersonInfoCenter;

  private View viewPersonInfoList;

  private View viewThirdShareList;

  private View viewOutLogin;

  private View viewTvLogout;

  /**
   * target is final because each anonymous listener below captures it.
   */
  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each row view is looked up once, then the same object is cast into the target field and
    // given the listener, so the field and the listener always refer to one view.
    view = finder.findRequiredView(source, R.id.common_address, "field 'commonAddress' and method 'onClick'");
    // Nine ids are cast to PersonalInfoItemView. If the layout uses another class for any of them,
    // castView throws here.
    target.commonAddress = finder.castView(view, R.id.common_address, "field 'commonAddress'", PersonalInfoItemView.class);
    viewCommonAddress = view;
    // Debounced, so a quick repeat tap is dropped before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_login_pwd, "field 'loginPwd' and method 'onClick'");
    target.loginPwd = finder.castView(view, R.id.setting_login_pwd, "field 'loginPwd'", PersonalInfoItemView.class);
    viewSettingLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travel_safe, "field 'travelSafe' and method 'onClick'");
    target.travelSafe = finder.castView(view, R.id.travel_safe, "field 'travelSafe'", PersonalInfoItemView.class);
    viewTravelSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggest_feedback, "field 'suggestFeedback' and method 'onClick'");
    target.suggestFeedback = finder.castView(view, R.id.suggest_feedback, "field 'suggestFeedback'", PersonalInfoItemView.class);
    viewSuggestFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lefal_terms, "field 'lefalTerms' and method 'onClick'");
    target.lefalTerms = finder.castView(view, R.id.lefal_terms, "field 'lefalTerms'", PersonalInfoItemView.class);
    viewLefalTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_ye, "field 'aboutYe' and method 'onClick'");
    target.aboutYe = finder.castView(view, R.id.about_ye, "field 'aboutYe'", PersonalInfoItemView.class);
    viewAboutYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_center, "field 'personInfoCenter' and method 'onClick'");
    target.personInfoCenter = finder.castView(view, R.id.person_info_center, "field 'personInfoCenter'", PersonalInfoItemView.class);
    viewPersonInfoCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_list, "field 'personInfoList' and method 'onClick'");
    target.personInfoList = finder.castView(view, R.id.person_info_list, "field 'personInfoList'", PersonalInfoItemView.class);
    viewPersonInfoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.third_share_list, "field 'thirdShareList' and method 'onClick'");
    target.thirdShareList = finder.castView(view, R.id.third_share_list, "field 'thirdShareList'", PersonalInfoItemView.class);
    viewThirdShareList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // out_login is a plain TextView rather than a row. tvLogout below is a separate view that also
    // calls onClick but has no target field.
    view = finder.findRequiredView(source, R.id.out_login, "field 'outLogin' and method 'onClick'");
    target.outLogin = finder.castView(view, R.id.out_login, "field 'outLogin'", TextView.class);
    viewOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogout, "method 'onClick'");
    viewTvLogout = view;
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
    // Throws when target was already cleared, so a second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonAddress = null;
    target.loginPwd = null;
    target.travelSafe = null;
    target.suggestFeedback = null;
    target.lefalTerms = null;
    target.aboutYe = null;
    target.personInfoCenter = null;
    target.personInfoList = null;
    target.thirdShareList = null;
    target.outLogin = null;

    // Each listener must be cleared because it holds target. Dropping the view references
    // afterwards leaves nothing of the screen in this object.
    viewCommonAddress.setOnClickListener(null);
    viewCommonAddress = null;
    viewSettingLoginPwd.setOnClickListener(null);
    viewSettingLoginPwd = null;
    viewTravelSafe.setOnClickListener(null);
    viewTravelSafe = null;
    viewSuggestFeedback.setOnClickListener(null);
    viewSuggestFeedback = null;
    viewLefalTerms.setOnClickListener(null);
    viewLefalTerms = null;
    viewAboutYe.setOnClickListener(null);
    viewAboutYe = null;
    viewPersonInfoCenter.setOnClickListener(null);
    viewPersonInfoCenter = null;
    viewPersonInfoList.setOnClickListener(null);
    viewPersonInfoList = null;
    viewThirdShareList.setOnClickListener(null);
    viewThirdShareList = null;
    viewOutLogin.setOnClickListener(null);
    viewOutLogin = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;

    // Set last, because the null check above relies on it.
    this.target = null;
  }
}
