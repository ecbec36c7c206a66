/*
 * Butter Knife binding that finds the fragment's views in source, stores them in the fragment's
 * fields and sends taps on five views to target.onClick. Each clickable view is also kept in a
 * private field, so unbind can remove its listener even after the fragment's field is cleared.
 * unbind empties the fields, the listeners and target in that order. A second unbind throws.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CommonAddressFragment_ViewBinding<T extends CommonAddressFragment> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can reach the views again to remove their listeners.
   */
  private View viewTvHome;

  private View viewTvCompany;

  private View viewIvHomeNotify;

  private View viewIvCompanyNotify;

  private View viewRightTv;

  public CommonAddressFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout lacks this id. The description
    // string is used only in that exception message.
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvCommonAddressHome' and method 'onClick'");
    target.tvCommonAddressHome = finder.castView(view, R.id.tv_home, "field 'tvCommonAddressHome'", TextView.class);
    viewTvHome = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // run once more, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCommonAddressCompany' and method 'onClick'");
    target.tvCommonAddressCompany = finder.castView(view, R.id.tv_company, "field 'tvCommonAddressCompany'", TextView.class);
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click handler.
    target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.common_address_list, "field 'mXRecyclerView'", SwipeMenuRecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_home_notify, "field 'ivHomeNotify' and method 'onClick'");
    target.ivHomeNotify = finder.castView(view, R.id.iv_home_notify, "field 'ivHomeNotify'", ImageView.class);
    viewIvHomeNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_company_notify, "field 'ivCompanyNofity' and method 'onClick'");
    target.ivCompanyNofity = finder.castView(view, R.id.iv_company_notify, "field 'ivCompanyNofity'", ImageView.class);
    viewIvCompanyNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_tv has no field and is bound only so its click reaches onClick.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    viewRightTv = view;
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
    // target is null after a first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommonAddressHome = null;
    target.tvCommonAddressCompany = null;
    target.mXRecyclerView = null;
    target.ivHomeNotify = null;
    target.ivCompanyNofity = null;

    // Removing the listener drops the anonymous listener's reference to target, so the fragment is
    // not held by its views.
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewIvHomeNotify.setOnClickListener(null);
    viewIvHomeNotify = null;
    viewIvCompanyNotify.setOnClickListener(null);
    viewIvCompanyNotify = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;

    this.target = null;
  }
}
