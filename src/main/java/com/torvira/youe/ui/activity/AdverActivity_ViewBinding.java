/*
 * Binds AdverActivity's splash video containers, splash image, ad image, skip label and ad click
 * areas. Two of these views, splash_view and skip_real, also get click listeners, and unbind
 * undoes each step.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class AdverActivity_ViewBinding<T extends AdverActivity> implements Unbinder {
  protected T target;

  private View viewSplashView;

  private View viewSkipReal;

  public AdverActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it in one step; it throws if the id is
    // missing or the view has a different type.
    target.mSplashVideoFrame = finder.findRequiredViewAsType(source, R.id.splash_video_frame, "field 'mSplashVideoFrame'", FrameLayout.class);
    target.mSplashVideoLayout = finder.findRequiredViewAsType(source, R.id.splash_video_layout, "field 'mSplashVideoLayout'", RelativeLayout.class);
    // A view that has both a field and a click handler is found once, then cast separately with
    // castView, so the same view instance gets the listener.
    view = finder.findRequiredView(source, R.id.splash_view, "field 'mSplashView' and method 'onClick'");
    target.mSplashView = finder.castView(view, R.id.splash_view, "field 'mSplashView'", ImageView.class);
    viewSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAdver is bound from the id album, so the layout must give that id to an ImageView.
    target.ivAdver = finder.findRequiredViewAsType(source, R.id.album, "field 'ivAdver'", ImageView.class);
    view = finder.findRequiredView(source, R.id.skip_real, "field 'mSkipReal' and method 'onClick'");
    target.mSkipReal = finder.castView(view, R.id.skip_real, "field 'mSkipReal'", TextView.class);
    viewSkipReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mAdIgnore, mAdClick and mAdClickSmall are bound as fields only and get no listener here.
    target.mAdIgnore = finder.findRequiredViewAsType(source, R.id.ad_ignore, "field 'mAdIgnore'", RelativeLayout.class);
    target.mAdClick = finder.findRequiredViewAsType(source, R.id.ad_click, "field 'mAdClick'", LinearLayout.class);
    target.mAdClickSmall = finder.findRequiredViewAsType(source, R.id.ad_click_small, "field 'mAdClickSmall'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSplashVideoFrame = null;
    target.mSplashVideoLayout = null;
    target.mSplashView = null;
    target.ivAdver = null;
    target.mSkipReal = null;
    target.mAdIgnore = null;
    target.mAdClick = null;
    target.mAdClickSmall = null;

    // Only the two views that got listeners are kept in fields and detached; the rest are released
    // by nulling the target's fields above.
    viewSplashView.setOnClickListener(null);
    viewSplashView = null;
    viewSkipReal.setOnClickListener(null);
    viewSkipReal = null;

    this.target = null;
  }
}
