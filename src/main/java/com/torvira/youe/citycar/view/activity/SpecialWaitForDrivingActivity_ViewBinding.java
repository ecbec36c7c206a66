/*
 * Connects SpecialWaitForDrivingActivity's view fields and click handling for Butter Knife, and
 * later undoes that work. The constructor looks up each required view in source through the Finder
 * and stores it on the target. For seven views it also attaches a DebouncingOnClickListener that
 * forwards to the target's single onClick(View). Those seven views are kept in this object's own
 * fields, so unbind can detach their listeners even though some of them are never stored on the
 * target. unbind must run only once, after the constructor. It nulls every bound field, removes
 * each listener and drops the target.
 */
package com.torvira.youe.citycar.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class SpecialWaitForDrivingActivity_ViewBinding<T extends SpecialWaitForDrivingActivity>
  implements Unbinder
{
  /**
   * Activity being bound; it becomes null once unbind has run, and that is how a second unbind is
   * detected.
   */
  protected T target;
  /**
   * Each of these fields holds one click-bound view only so that unbind can remove its listener
   * later.
   */
  private View view2131624530;
  private View view2131624320;
  private View view2131624160;
  private View view2131624322;
  private View view2131624323;
  private View view2131624321;
  private View view2131624226;
  
  public SpecialWaitForDrivingActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class. A layout change that drops or retypes one of these views therefore
    // fails here at bind time, not later when the view is used.
    target.mLinearAdd = finder.findRequiredViewAsType(source, R.id.ll_add, "field 'mLinearAdd'", LinearLayout.class);
    target.tvCallOkCar = finder.findRequiredViewAsType(source, R.id.tv_find_ok, "field 'tvCallOkCar'", TextView.class);
    target.tvContinueFind = finder.findRequiredViewAsType(source, R.id.tv_find_personal, "field 'tvContinueFind'", TextView.class);
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadImg'", ImageView.class);
    target.tvIdColor = finder.findRequiredViewAsType(source, R.id.chepai_color, "field 'tvIdColor'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.car_type, "field 'tvCarType'", TextView.class);
    target.tvDirverName = finder.findRequiredViewAsType(source, R.id.dirver_name, "field 'tvDirverName'", TextView.class);
    target.tvPjScore = finder.findRequiredViewAsType(source, R.id.pj_score, "field 'tvPjScore'", TextView.class);
    target.tvCjOrderCount = finder.findRequiredViewAsType(source, R.id.cj_order_count, "field 'tvCjOrderCount'", TextView.class);
    target.viewAleardyCancel = finder.findRequiredViewAsType(source, R.id.view_already_cancel, "field 'viewAleardyCancel'", ViewGroup.class);
    target.tvCancelOrderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'tvCancelOrderTime'", TextView.class);
    target.tvCancelStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvCancelStartAddress'", TextView.class);
    target.tvCancelEndAddress = finder.findRequiredViewAsType(source, R.id.end_address, "field 'tvCancelEndAddress'", TextView.class);
    target.viewWaitDiriver = finder.findRequiredViewAsType(source, R.id.ll_wait_diriver, "field 'viewWaitDiriver'", LinearLayout.class);
    target.mLinearCountMax = finder.findRequiredViewAsType(source, R.id.count_max_view, "field 'mLinearCountMax'", LinearLayout.class);
    // Looked up without a cast, so a view of any type under this id is accepted.
    target.grayView = finder.findRequiredView(source, R.id.gray_view, "field 'grayView'");
    target.sjMessage = finder.findRequiredViewAsType(source, R.id.sjMessage, "field 'sjMessage'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once and then cast; the
    // description string names both uses for the error message.
    View view = finder.findRequiredView(source, R.id.cancle_lianxikefu, "field 'cancleLianXiKeFu' and method 'onClick'");
    target.cancleLianXiKeFu = finder.castView(view, R.id.cancle_lianxikefu, "field 'cancleLianXiKeFu'", TextView.class);
    this.view2131624530 = view;
    // The debouncing base class ignores clicks that arrive before the main thread re-enables it,
    // so a quick double tap reaches onClick once. Every listener here calls the same onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    // From here on, views are bound only for clicks and are not stored on the target, so the local
    // variable is reused for each one.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    this.view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_big_call, "method 'onClick'");
    this.view2131624160 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_need_help, "method 'onClick'");
    this.view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jj_qiuzhu, "method 'onClick'");
    this.view2131624323 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.trip_share, "method 'onClick'");
    this.view2131624321 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    this.view2131624226 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A second call, or any call after the target has been dropped, throws here instead of
    // silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mLinearAdd = null;
    target.tvCallOkCar = null;
    target.tvContinueFind = null;
    target.ivHeadImg = null;
    target.tvIdColor = null;
    target.tvCarType = null;
    target.tvDirverName = null;
    target.tvPjScore = null;
    target.tvCjOrderCount = null;
    target.viewAleardyCancel = null;
    target.tvCancelOrderTime = null;
    target.tvCancelStartAddress = null;
    target.tvCancelEndAddress = null;
    target.viewWaitDiriver = null;
    target.mLinearCountMax = null;
    target.grayView = null;
    target.sjMessage = null;
    target.cancleLianXiKeFu = null;
    // Listeners are removed before the stored views are dropped. Each listener captures the
    // target, so a listener left attached would keep the activity reachable from its view.
    this.view2131624530.setOnClickListener(null);
    this.view2131624530 = null;
    this.view2131624320.setOnClickListener(null);
    this.view2131624320 = null;
    this.view2131624160.setOnClickListener(null);
    this.view2131624160 = null;
    this.view2131624322.setOnClickListener(null);
    this.view2131624322 = null;
    this.view2131624323.setOnClickListener(null);
    this.view2131624323 = null;
    this.view2131624321.setOnClickListener(null);
    this.view2131624321 = null;
    this.view2131624226.setOnClickListener(null);
    this.view2131624226 = null;
    // Cleared last, which also marks this binder as spent for the check at the top.
    this.target = null;
  }
}
