/*
 * Connects a GoWhereActivity to the views of its layout through ButterKnife's Finder, and later
 * releases them. The constructor looks up each required view by id and casts it into the matching
 * activity field. For the four clickable views it also keeps the view in a private field and
 * attaches a debouncing listener that forwards the click to the target's onViewClicked. The
 * tv_clear view gets only the click handler and has no activity field. unbind reverses all of this
 * and then clears target, so a second call throws.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoWhereActivity_ViewBinding<T extends GoWhereActivity> implements Unbinder {
  protected T target;

  /**
   * The four private View fields keep the clickable views so that unbind can still remove their
   * listeners after the activity fields have been nulled.
   */
  private View view2131296751;

  private View view2131297642;

  private View view2131296755;

  private View view2131297561;

  /**
   * The required lookups fail if an id is missing or has the wrong type, and the description
   * string names the field or method in that error. The listeners capture the final target, so the
   * binding must be unbound for the views to stop referring to the activity.
   */
  public GoWhereActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.search_page_flowlayout = finder.findRequiredViewAsType(source, R.id.search_page_flowlayout, "field 'search_page_flowlayout'", TagFlowLayout.class);
    target.rc_place = finder.findRequiredViewAsType(source, R.id.rc_place, "field 'rc_place'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputtext = finder.findRequiredViewAsType(source, R.id.et_inputtext, "field 'etInputtext'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
    target.ivCancle = finder.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcContent = finder.findRequiredViewAsType(source, R.id.rc_content, "field 'rcContent'", RecyclerView.class);
    target.tvMsg = finder.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.rl_his, "field 'relativeLayout'", RelativeLayout.class);
    // tv_clear only routes its clicks to onViewClicked, so its view is kept here just so unbind
    // can detach the listener.
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view2131297561 = view;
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
    // target doubles as the bound flag. Null means unbind already ran, so a second call throws
    // here instead of failing on the stored views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.search_page_flowlayout = null;
    target.rc_place = null;
    target.ivBack = null;
    target.tvPlace = null;
    target.etInputtext = null;
    target.ivCancle = null;
    target.rcContent = null;
    target.tvMsg = null;
    target.ll_content = null;
    target.relativeLayout = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners hold
    // the target, so leaving them attached would keep the activity reachable from the views.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;

    this.target = null;
  }
}
