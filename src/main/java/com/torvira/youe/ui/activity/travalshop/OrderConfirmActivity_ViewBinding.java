/*
 * Connects an OrderConfirmActivity instance to the views of its inflated layout, and later
 * disconnects it. The constructor looks up each required view through the Finder and casts it into
 * the matching target field. Five clickable views (flBack, rlAddress, tvYouhuiquana, btGopay,
 * llAddress) get a debouncing listener that forwards the click to target.onViewClicked, which has
 * to tell them apart by view id. Those five views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind is meant to run once, after the constructor; a second
 * call throws.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is held until unbind, where setting it to null marks
   * the binding as spent.
   */
  protected T target;

  private View view2131296635;

  private View view2131297237;

  private View view2131297689;

  private View view2131296423;

  private View view2131296882;

  public OrderConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that failure. castView then checks the view against the declared field
    // type.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    // The view is kept here so unbind can remove its listener even after the matching target field
    // has been set to null.
    view2131296635 = view;
    // Every clickable view routes to the same onViewClicked, so that method must branch on the
    // view id. The debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rc_shops = finder.findRequiredViewAsType(source, R.id.rc_shops, "field 'rc_shops'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhuiquannumber = finder.findRequiredViewAsType(source, R.id.tv_youhuiquannumber, "field 'tvYouhuiquannumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_youhuiquana, "field 'tvYouhuiquana' and method 'onViewClicked'");
    target.tvYouhuiquana = finder.castView(view, R.id.tv_youhuiquana, "field 'tvYouhuiquana'", TextView.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopsum = finder.findRequiredViewAsType(source, R.id.tv_shopsum, "field 'tvShopsum'", TextView.class);
    target.tvYunfei = finder.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.allsum = finder.findRequiredViewAsType(source, R.id.allsum, "field 'allsum'", TextView.class);
    target.tvAllmoney = finder.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tvAllmoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_gopay, "field 'btGopay' and method 'onViewClicked'");
    target.btGopay = finder.castView(view, R.id.bt_gopay, "field 'btGopay'", Button.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentView = finder.findRequiredViewAsType(source, R.id.rl_orderConfirm, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is set to null at the end, so a repeated call throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the view tree.
    target.flBack = null;
    target.tvTitle = null;
    target.rc_shops = null;
    target.rlAddress = null;
    target.tvYouhuiquannumber = null;
    target.tvYouhuiquana = null;
    target.tvShopsum = null;
    target.tvYunfei = null;
    target.allsum = null;
    target.tvAllmoney = null;
    target.btGopay = null;
    target.tv_address = null;
    target.tvName = null;
    target.tvLocation = null;
    target.llAddress = null;
    target.parentView = null;

    // Listeners are detached through the stored views because each anonymous listener holds a
    // reference to target.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
