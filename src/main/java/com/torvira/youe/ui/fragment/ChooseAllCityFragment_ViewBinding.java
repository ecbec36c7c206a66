/*
 * Finds the side bar, the letter popup text, the city list and the search box in the layout and
 * stores them in the fragment's fields; no click listeners are attached here. unbind() sets those
 * fields and the target back to null, and throws if it is called again after the bindings are
 * cleared.
 */
package com.torvira.youe.ui.fragment;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.SideBar;

public class ChooseAllCityFragment_ViewBinding<T extends ChooseAllCityFragment> implements Unbinder {
  protected T target;

  public ChooseAllCityFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSideBar = finder.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
    target.tvDialog = finder.findRequiredViewAsType(source, R.id.group_dialog, "field 'tvDialog'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.editQuery = finder.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSideBar = null;
    target.tvDialog = null;
    target.listView = null;
    target.editQuery = null;

    this.target = null;
  }
}
