/*
 * Binds ConfirmUpAndDownActivity's text views, map, recommendation list and confirm button. Clicks
 * on the confirm button and on rl_spread both go to the activity's onClick(View), which must
 * branch on the id. Required lookups throw on a missing id or wrong type. unbind clears the fields
 * and both listeners, and throws if called again.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.torvira.youe.R;

public class ConfirmUpAndDownActivity_ViewBinding<T extends ConfirmUpAndDownActivity> implements Unbinder {
  protected T target;

  private View view2131296443;

  private View view2131297259;

  public ConfirmUpAndDownActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxtWindow = finder.findRequiredViewAsType(source, R.id.txt_confirm_up_down_window, "field 'mTxtWindow'", TextView.class);
    target.mTxtAddress = finder.findRequiredViewAsType(source, R.id.tv_confirm_up_down_address, "field 'mTxtAddress'", TextView.class);
    // Found once as a View. castView then checks it is a Button for mTxtConfirm, while the same
    // view receives the click listener.
    view = finder.findRequiredView(source, R.id.btn_confirm_down_up, "field 'mTxtConfirm' and method 'onClick'");
    target.mTxtConfirm = finder.castView(view, R.id.btn_confirm_down_up, "field 'mTxtConfirm'", Button.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Runs after the confirm listener is set, so if one of these lookups throws, that listener
    // stays attached while no binding is returned.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.confirm_up_down_map, "field 'mMapView'", MapView.class);
    target.mTxtRecommendCopyView = finder.findRequiredViewAsType(source, R.id.txt_recommend_copy, "field 'mTxtRecommendCopyView'", TextView.class);
    target.mLlRecommend = finder.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
    target.ivSpread = finder.findRequiredViewAsType(source, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_recommend_content, "field 'mRecyclerView'", RecyclerView.class);
    // rl_spread has no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.rl_spread, "method 'onClick'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtWindow = null;
    target.mTxtAddress = null;
    target.mTxtConfirm = null;
    target.mMapView = null;
    target.mTxtRecommendCopyView = null;
    target.mLlRecommend = null;
    target.ivSpread = null;
    target.tvMsg = null;
    target.mRecyclerView = null;

    // Both listeners are detached so the views stop referencing target through their closures.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;

    this.target = null;
  }
}
