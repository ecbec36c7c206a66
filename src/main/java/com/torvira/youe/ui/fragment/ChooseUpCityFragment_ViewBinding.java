/*
 * Finds the fragment's views by ID in the given source and stores them in its package-visible
 * fields, sending clicks on the back and reload views to goBack through a debouncing listener.
 * Every lookup is required, so a missing ID fails binding with the quoted field description.
 * unbind reverses the work: it sets each field to null, removes both click listeners and drops the
 * target, and calling it a second time throws IllegalStateException.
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
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseUpCityFragment_ViewBinding<T extends ChooseUpCityFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View leftIvView;

  private View btnReloadView;

  public ChooseUpCityFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup fills the field and registers the click handler; the shared view variable is
    // reused for the reload button below.
    target.leftIv = finder.castView(view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'goBack'"), R.id.left_iv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
    target.editQuery = finder.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llNoData = finder.findRequiredViewAsType(source, R.id.city_no_data, "field 'llNoData'", AutoLinearLayout.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_err, "field 'ivError'", ImageView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_err, "field 'txtError'", TextView.class);
    target.btnReload = finder.castView(view = finder.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'goBack'"), R.id.btn_reload, "field 'btnReload'", TextView.class);
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
    target.tvDialog = finder.findRequiredViewAsType(source, R.id.group_dialog, "field 'tvDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.editQuery = null;
    target.listView = null;
    target.llNoData = null;
    target.ivError = null;
    target.txtError = null;
    target.btnReload = null;
    target.tvDialog = null;

    // The listeners are removed through the retained views, because the target's fields are
    // already null at this point.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;

    this.target = null;
  }
}
