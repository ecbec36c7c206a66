/*
 * Wires an order-detail activity to its layout views and returns the Unbinder that later detaches
 * them. The constructor looks up each view by id through the Finder, stores it in a field of the
 * target activity, and routes clicks on seven of the views to the activity's onViewClicked. Those
 * seven views are also kept in this object so that unbind can remove their listeners. After
 * construction, unbind should be called at most once. It clears the activity's fields, drops every
 * listener and forgets the target.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

/**
 * T lets the same binding serve AllOrderShopDetailActivity or any subclass, since it only touches
 * fields and onViewClicked declared for that type.
 */
public class AllOrderShopDetailActivity_ViewBinding<T extends AllOrderShopDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, and unbind uses
   * that to reject a second call.
   */
  protected T target;

  /**
   * This and the six fields below hold the views that got click listeners; their names are used as
   * they stand, and unbind needs them to reach those views again.
   */
  private View view2131296635;

  private View view2131297548;

  private View view2131297569;

  private View view2131297582;

  private View view2131297640;

  private View view2131297567;

  private View view2131297685;

  public AllOrderShopDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names this description string when the layout
    // lacks the id, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131296635 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice. The anonymous class captures
    // target, which ties this view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // cast in one call.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field name and the id name differ here. The id is rl_shopde but the field expects a
    // RecyclerView, so that id must point at a RecyclerView in the layout or the cast fails.
    target.rc_shops = finder.findRequiredViewAsType(source, R.id.rl_shopde, "field 'rc_shops'", RecyclerView.class);
    target.tvs = finder.findRequiredViewAsType(source, R.id.tvs, "field 'tvs'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_cancleorder, "field 'tvCancleorder' and method 'onViewClicked'");
    target.tvCancleorder = finder.castView(view, R.id.tv_cancleorder, "field 'tvCancleorder'", TextView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTradestate = finder.findRequiredViewAsType(source, R.id.tv_tradestate, "field 'tvTradestate'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvJifen = finder.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tv5 = finder.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvCopy = finder.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tv6 = finder.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = finder.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = finder.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_writecomment, "field 'tvWritecomment' and method 'onViewClicked'");
    target.tvWritecomment = finder.castView(view, R.id.tv_writecomment, "field 'tvWritecomment'", TextView.class);
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named layout is bound to the ll_order view and must be a LinearLayout.
    target.layout = finder.findRequiredViewAsType(source, R.id.ll_order, "field 'layout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_deleteorder, "field 'tvDeleteorder' and method 'onViewClicked'");
    target.tvDeleteorder = finder.castView(view, R.id.tv_deleteorder, "field 'tvDeleteorder'", TextView.class);
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFinish = finder.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNopay = finder.findRequiredViewAsType(source, R.id.rl_nopay, "field 'rlNopay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPay = finder.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    // parentView is bound to the rl_orderDetail root container, which must be a RelativeLayout.
    target.parentView = finder.findRequiredViewAsType(source, R.id.rl_orderDetail, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first. A null here means the bindings were already cleared,
    // so a second unbind throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block every bound field on the activity is null. Code that touches these views
    // after unbind would throw a NullPointerException.
    target.flBack = null;
    target.tvTitle = null;
    target.rc_shops = null;
    target.tvs = null;
    target.tvCancleorder = null;
    target.tvTradestate = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvJifen = null;
    target.tv5 = null;
    target.tvCopy = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tvContact = null;
    target.tvWritecomment = null;
    target.layout = null;
    target.tvDeleteorder = null;
    target.rlFinish = null;
    target.tvPay = null;
    target.rlNopay = null;
    target.tvConfirm = null;
    target.rlPay = null;
    target.parentView = null;

    // Setting the listener to null breaks the link from each view back to the activity held by the
    // anonymous listener. Then the stored view reference is dropped too.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;

    // This is cleared last, after all fields and listeners, so the state check above holds only
    // once everything is undone.
    this.target = null;
  }
}
