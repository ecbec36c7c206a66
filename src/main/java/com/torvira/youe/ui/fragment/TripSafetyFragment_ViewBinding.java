/*
 * Binds views from a TripSafetyFragment layout to the fragment's fields and routes clicks on three
 * of them to its single onClick method. The constructor looks up each required view in the source
 * and casts it to the field's type. For each clickable view it also keeps the view in a private
 * field, so its listener can be removed later. unbind clears the fragment's fields and those
 * listeners, then drops the target, so each binding can be unbound only once.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.cytetec.library.widgets.viewforscrollview.CustomListView;
import com.torvira.youe.R;

public class TripSafetyFragment_ViewBinding<T extends TripSafetyFragment> implements Unbinder {
  /**
   * The fragment being bound; it is set to null at the end of unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here only so unbind can detach their listeners; plain field
   * bindings need no such reference.
   */
  private View view2131296776;

  private View view2131296982;

  private View view2131296646;

  public TripSafetyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.manager_lianxiren, "field 'mFrameJjPersonal' and method 'onClick'");
    target.mFrameJjPersonal = finder.castView(view, R.id.manager_lianxiren, "field 'mFrameJjPersonal'", FrameLayout.class);
    view2131296982 = view;
    // All three listeners call the same onClick, so the fragment has to tell the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_set_time, "field 'mFrameSetTime' and method 'onClick'");
    target.mFrameSetTime = finder.castView(view, R.id.frame_set_time, "field 'mFrameSetTime'", FrameLayout.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open, "field 'mImageOpen' and method 'onClick'");
    target.mImageOpen = finder.castView(view, R.id.iv_open, "field 'mImageOpen'", ImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no click listener, so they are stored only on the fragment and have no
    // private copy here.
    target.mCustomListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mCustomListView'", CustomListView.class);
    target.tvManagerPer = finder.findRequiredViewAsType(source, R.id.tv_manager_personal, "field 'tvManagerPer'", TextView.class);
    target.tvSetTime = finder.findRequiredViewAsType(source, R.id.textView3, "field 'tvSetTime'", TextView.class);
    target.zidongfenxiangTime = finder.findRequiredViewAsType(source, R.id.zidongfenxiang_time, "field 'zidongfenxiangTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call ended by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameJjPersonal = null;
    target.mFrameSetTime = null;
    target.mImageOpen = null;
    target.mCustomListView = null;
    target.tvManagerPer = null;
    target.tvSetTime = null;
    target.zidongfenxiangTime = null;

    // Removing the listeners stops these views from calling back into a fragment whose fields are
    // already null.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;

    this.target = null;
  }
}
