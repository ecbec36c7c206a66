/*
 * Binds TravalShopFragment's view fields and click handlers, and clears them again in unbind. The
 * constructor looks up each view by id through the Finder, which throws when a required view is
 * missing and names the member in its message, casts the views that have fragment fields, and
 * sends clicks on tv_trs, llayout, left_iv and right_tv to onViewClicked. unbind may run only
 * once; a second call throws.
 */
package com.torvira.youe.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class TravalShopFragment_ViewBinding<T extends TravalShopFragment> implements Unbinder {
  protected T target;

  /**
   * Click targets are kept, including left_iv and right_tv, which have no fragment field, so
   * unbind can detach their listeners.
   */
  private View tvTrsView;

  private View llayoutView;

  private View leftIvView;

  private View rightTvView;

  public TravalShopFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swp = finder.findRequiredViewAsType(source, R.id.swp, "field 'swp'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_trs, "field 'tv_trs' and method 'onViewClicked'");
    target.tv_trs = finder.castView(view, R.id.tv_trs, "field 'tv_trs'", TextView.class);
    tvTrsView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llayout, "field 'llayout' and method 'onViewClicked'");
    target.llayout = finder.castView(view, R.id.llayout, "field 'llayout'", LinearLayout.class);
    llayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_chose_area = finder.findRequiredViewAsType(source, R.id.tv_chose_area, "field 'tv_chose_area'", TextView.class);
    // left_iv and right_tv are looked up only for their click handlers, so no cast is needed.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onViewClicked'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, fragment code that runs later, such as network callbacks,
    // sees null views.
    target.recyclerView = null;
    target.swp = null;
    target.tv_trs = null;
    target.llayout = null;
    target.tv_chose_area = null;

    tvTrsView.setOnClickListener(null);
    tvTrsView = null;
    llayoutView.setOnClickListener(null);
    llayoutView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    this.target = null;
  }
}
