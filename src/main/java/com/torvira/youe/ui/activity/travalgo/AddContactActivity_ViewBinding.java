/*
 * Connects AddContactActivity's annotated fields to the views in its layout and sends clicks on
 * fl_back, iv_check and tv_cant to onViewClicked. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. The three clickable views are also
 * kept here so that unbind can remove their listeners. unbind nulls every field, every listener
 * and then the target, so it may run only once.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class AddContactActivity_ViewBinding<T extends com.torvira.youe.ui.activity.travalgo.AddContactActivity> implements Unbinder {
  protected T target;

  private View flBackView;

  private View ivCheckView;

  private View tvCantView;

  @UiThread
  public AddContactActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView reports the quoted field and method names when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'", TextView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flShopcar = finder.findRequiredViewAsType(source, R.id.fl_shopcar, "field 'flShopcar'", FrameLayout.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_cant, "field 'tvCant' and method 'onViewClicked'");
    target.tvCant = finder.castView(view, R.id.tv_cant, "field 'tvCant'", TextView.class);
    tvCantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rcRecoder = finder.findRequiredViewAsType(source, R.id.rc_recoder, "field 'rcRecoder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.ivCheck = null;
    target.flShopcar = null;
    target.etName = null;
    target.tvCant = null;
    target.etPhone = null;
    target.rcRecoder = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    flBackView.setOnClickListener(null);
    flBackView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvCantView.setOnClickListener(null);
    tvCantView = null;

    this.target = null;
  }
}
