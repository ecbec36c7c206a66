/*
 * Binds PersonInfoSettingFragment's container and its two item views, and sends clicks on both
 * items to the fragment's onClick through debouncing listeners. The clicked views are kept in
 * fields so unbind can remove their listeners and then set every reference to null; a second
 * unbind throws.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;

public class PersonInfoSettingFragment_ViewBinding<T extends PersonInfoSettingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296736;

  private View view2131296737;

  public PersonInfoSettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.llContainer = finder.findRequiredViewAsType(source, R.id.person_info_container, "field 'llContainer'", LinearLayout.class);
    View view;
    // findRequiredView and then castView: the untyped view gets the listener, and the field gets
    // the typed PersonalInfoItemView.
    view = finder.findRequiredView(source, R.id.item_gexinghua, "field 'gexinghuaItem' and method 'onClick'");
    target.gexinghuaItem = finder.castView(view, R.id.item_gexinghua, "field 'gexinghuaItem'", PersonalInfoItemView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_permission, "field 'permissionItem' and method 'onClick'");
    target.permissionItem = finder.castView(view, R.id.item_permission, "field 'permissionItem'", PersonalInfoItemView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.gexinghuaItem = null;
    target.permissionItem = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;

    this.target = null;
  }
}
