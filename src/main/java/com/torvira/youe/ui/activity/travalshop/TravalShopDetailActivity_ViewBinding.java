/*
 * Connects TravalShopDetailActivity's view fields to the views in its layout and routes clicks to
 * its onViewClicked. The constructor looks up each required view by id and assigns it to the
 * matching field. For the five clickable views it also keeps the view in a field and installs a
 * debouncing click listener. unbind reverses this: it nulls every view field on the target,
 * removes the five listeners and then drops the target, so a second call throws.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TravalShopDetailActivity_ViewBinding<T extends TravalShopDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of the five view fields holds one clickable view (fl_back, fl_shopcar, tv_seeall,
   * bt_incar and bt_bug, in that order) so that unbind can remove its listener.
   */
  private View view2131296635;

  private View view2131296636;

  private View view2131297653;

  private View view2131296424;

  private View view2131296418;

  public TravalShopDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, putting the description string in its
    // message, and castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131296635 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick passes the view on;
    // onViewClicked then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.tvTitleContent = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.rvYouhui = finder.findRequiredViewAsType(source, R.id.rv_youhui, "field 'rvYouhui'", RecyclerView.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.rvShopitem = finder.findRequiredViewAsType(source, R.id.rv_shopitem, "field 'rvShopitem'", RecyclerView.class);
    target.rc_img = finder.findRequiredViewAsType(source, R.id.rc_img, "field 'rc_img'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_seeall, "field 'tv_seeall' and method 'onViewClicked'");
    target.tv_seeall = finder.castView(view, R.id.tv_seeall, "field 'tv_seeall'", TextView.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvModer = finder.findRequiredViewAsType(source, R.id.tv_moder, "field 'tvModer'", TextView.class);
    target.tvComnumber = finder.findRequiredViewAsType(source, R.id.tv_comnumber, "field 'tvComnumber'", TextView.class);
    target.tvNiame = finder.findRequiredViewAsType(source, R.id.tv_niame, "field 'tvNiame'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTime = finder.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", TextView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_incar, "field 'btIncar' and method 'onViewClicked'");
    target.btIncar = finder.castView(view, R.id.bt_incar, "field 'btIncar'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_bug, "field 'btBug' and method 'onViewClicked'");
    target.btBug = finder.castView(view, R.id.bt_bug, "field 'btBug'", Button.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_youhuiinfo = finder.findRequiredViewAsType(source, R.id.tv_youhuiinfo, "field 'tv_youhuiinfo'", TextView.class);
    target.ll_sum = finder.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines every bound view field on the activity reads null.
    target.flBack = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.flShopcar = null;
    target.tvTitleContent = null;
    target.rvYouhui = null;
    target.ivHead = null;
    target.rvShopitem = null;
    target.rc_img = null;
    target.tv_seeall = null;
    target.tvPrice = null;
    target.tvModer = null;
    target.tvComnumber = null;
    target.tvNiame = null;
    target.tvContent = null;
    target.ivTime = null;
    target.tvIntro = null;
    target.btIncar = null;
    target.btBug = null;
    target.tv_youhuiinfo = null;
    target.ll_sum = null;

    // Listeners are removed from the stored views so that they no longer call into the activity.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;

    this.target = null;
  }
}
