/*
 * Looks up AllOrderShopActivity's views by id, stores them in its fields, and routes back and cart
 * clicks to onViewClicked through debounced listeners. unbind reverses this once.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.torvira.youe.R;

public class AllOrderShopActivity_ViewBinding<T extends AllOrderShopActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296635;

  private View view2131296636;

  /**
   * Any missing id or wrong view type makes the required lookups throw while binding.
   */
  public AllOrderShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.fl_shopcar, "field 'flShopcar' and method 'onViewClicked'");
    target.flShopcar = finder.castView(view, R.id.fl_shopcar, "field 'flShopcar'", FrameLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parentView is the layout's root, exposed as a public field of the activity.
    target.parentView = finder.findRequiredViewAsType(source, R.id.ll_allOrderShop, "field 'parentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ivIcon = null;
    target.flShopcar = null;
    target.parentView = null;

    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;

    this.target = null;
  }
}
