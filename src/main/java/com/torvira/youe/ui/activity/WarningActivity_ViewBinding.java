/*
 * Binds WarningActivity's location text and its four click targets. Each click target is found,
 * cast into its field, stored privately and given a debouncing listener that calls target.onClick.
 * unbind reverses this once, clearing fields, listeners and the target, and throws on any later
 * call.
 */
package com.torvira.youe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class WarningActivity_ViewBinding<T extends WarningActivity> implements Unbinder {
  protected T target;

  private View view2131296828;

  private View view2131297228;

  private View view2131297877;

  private View view2131297875;

  public WarningActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The left_iv and right_tv ids are the ones WarningActivity.onClick switches on for back and
    // help.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.left_iv, "field 'ivBack'", ImageView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvExplain' and method 'onClick'");
    target.tvExplain = finder.castView(view, R.id.right_tv, "field 'tvExplain'", TextView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // warning_location has no click handler, so it is only typed and assigned.
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.warning_location, "field 'tvLocation'", TextView.class);
    view = finder.findRequiredView(source, R.id.warning_police, "field 'tvPolice' and method 'onClick'");
    target.tvPolice = finder.castView(view, R.id.warning_police, "field 'tvPolice'", TextView.class);
    view2131297877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.warning_contacts, "field 'tvContacts' and method 'onClick'");
    target.tvContacts = finder.castView(view, R.id.warning_contacts, "field 'tvContacts'", TextView.class);
    view2131297875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvExplain = null;
    target.tvLocation = null;
    target.tvPolice = null;
    target.tvContacts = null;

    // Removing each listener drops its captured reference to target before the view field is
    // cleared.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297877.setOnClickListener(null);
    view2131297877 = null;
    view2131297875.setOnClickListener(null);
    view2131297875 = null;

    this.target = null;
  }
}
