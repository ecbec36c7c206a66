/*
 * ButterKnife view binding for ChooseDownCityFragment. The constructor looks up each required view
 * by id in the source and assigns it to the fragment's package-private fields, and it fails if a
 * view is missing or has the wrong type. btn_reload and left_iv get debouncing click listeners
 * that forward to onViewClicked. unbind clears those fields and detaches the listeners, and it may
 * only be called once.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.SideBar;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseDownCityFragment_ViewBinding<T extends ChooseDownCityFragment> implements Unbinder {
  protected T target;

  /**
   * Keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131296451;

  private View view2131296828;

  public ChooseDownCityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mSideBar = finder.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
    target.tvDialog = finder.findRequiredViewAsType(source, R.id.group_dialog, "field 'tvDialog'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.editQuery = finder.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.llNoData = finder.findRequiredViewAsType(source, R.id.city_no_data, "field 'llNoData'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    // btn_reload is looked up once and used both as the field and as a click source.
    view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onViewClicked'");
    target.btnReload = finder.castView(view, R.id.btn_reload, "field 'btnReload'", TextView.class);
    view2131296451 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // reloads or post two finish messages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // left_iv is bound only for its click and gets no field on the fragment.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onViewClicked'");
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSideBar = null;
    target.tvDialog = null;
    target.listView = null;
    target.editQuery = null;
    target.llNoData = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;

    // Removing the listeners drops their references to the fragment held by the views.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;

    this.target = null;
  }
}
