/*
 * Looks up the views of AddShopAddressActivity's layout, stores them in the activity's fields, and
 * attaches debounced click listeners on back, region and save that call onViewClicked. unbind
 * reverses all of this.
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

public class AddShopAddressActivity_ViewBinding<T extends AddShopAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  private View view2131296635;

  private View view2131297558;

  private View view2131296426;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong type.
   * The quoted text names the field in that error.
   */
  public AddShopAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131296635 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etGetname = finder.findRequiredViewAsType(source, R.id.et_getname, "field 'etGetname'", EditText.class);
    target.etGetphone = finder.findRequiredViewAsType(source, R.id.et_getphone, "field 'etGetphone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_chose_city, "field 'tvChoseCity' and method 'onViewClicked'");
    target.tvChoseCity = finder.castView(view, R.id.tv_chose_city, "field 'tvChoseCity'", TextView.class);
    view2131297558 = view;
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
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parentView anchors the address picker popup.
    target.parentView = finder.findRequiredViewAsType(source, R.id.rl_addShopAddress, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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

    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;

    this.target = null;
  }
}
