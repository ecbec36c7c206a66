/*
 * Binds an AlterShopAddressActivity's view fields to views looked up in the given source through
 * the Butterknife Finder. It sends clicks on the back frame, the city chooser and the save button
 * to the activity's single onViewClicked method. The constructor does every lookup and listener
 * setup in one pass. unbind reverses it: it nulls the activity's fields, detaches the three
 * listeners and drops the target, so the binding can be undone only once.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class AlterShopAddressActivity_ViewBinding<T extends AlterShopAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the back view; the two View fields
   * below do the same for the city chooser and the save button.
   */
  private View view2131165418;

  private View view2131165928;

  private View view2131165507;

  public AlterShopAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // description string names both the field and the handler so that failure says what was being
    // bound.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131165418 = view;
    // The debouncing listener ignores a click that follows one it just handled, so a quick double
    // tap reaches onViewClicked once. All three clickable views share that handler, so it must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener, so unbind needs to do nothing for them beyond
    // nulling the field.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etGetname = finder.findRequiredViewAsType(source, R.id.et_getname, "field 'etGetname'", EditText.class);
    target.etGetphone = finder.findRequiredViewAsType(source, R.id.et_getphone, "field 'etGetphone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_chose_city, "field 'tvChoseCity' and method 'onViewClicked'");
    target.tvChoseCity = finder.castView(view, R.id.tv_chose_city, "field 'tvChoseCity'", TextView.class);
    view2131165928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.cbAddress = finder.findRequiredViewAsType(source, R.id.cb_address, "field 'cbAddress'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131165507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentView = finder.findRequiredViewAsType(source, R.id.rl_addShopAddress, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flBack = null;
    target.tvTitle = null;
    target.etGetname = null;
    target.etGetphone = null;
    target.tvChoseCity = null;
    target.etDetailAddress = null;
    target.cbAddress = null;
    target.btSave = null;
    target.parentView = null;

    // Listeners are removed through the stored View references because the activity fields that
    // point to the same views were already set to null above.
    view2131165418.setOnClickListener(null);
    view2131165418 = null;
    view2131165928.setOnClickListener(null);
    view2131165928 = null;
    view2131165507.setOnClickListener(null);
    view2131165507 = null;

    // Clearing target last marks this binding as spent, which is exactly what the null check at
    // the top of unbind tests.
    this.target = null;
  }
}
