package com.torvira.youe.ui.activity.travalgo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds WaitForOrderActivity's fields to views in source. Three views get click listeners:
 * fl_back, bt_cancleorder and iv_location. Twenty-one others are assigned with no listener. Each
 * clickable view is kept in its own field and given a debouncing listener that passes the clicked
 * view to target.onViewClicked, so that method must tell them apart by id. unbind reverses
 * everything once: it nulls each target field, detaches the three listeners and then clears
 * target, so a second call throws.
 */
public class WaitForOrderActivity_ViewBinding<T extends WaitForOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the fl_back view so that unbind can remove its listener.
   */
  private View view2131296635;

  /**
   * Holds the bt_cancleorder view so that unbind can remove its listener.
   */
  private View view2131296419;

  /**
   * Holds the iv_location view so that unbind can remove its listener.
   */
  private View view2131296774;

  public WaitForOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view2131296635 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cancel button needs both a typed field and the raw view for its listener. It uses
    // findRequiredView and then castView, which throws if the view is not a Button.
    view = finder.findRequiredView(source, R.id.bt_cancleorder, "field 'btCancleorder' and method 'onViewClicked'");
    target.btCancleorder = finder.castView(view, R.id.bt_cancleorder, "field 'btCancleorder'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1 = finder.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // civHead is typed as CircleImageView. findRequiredViewAsType fails if the layout's view has
    // another class.
    target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.xinxi = finder.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", TextView.class);
    target.tvDan = finder.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", TextView.class);
    target.tvCartype = finder.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
    target.carModer = finder.findRequiredViewAsType(source, R.id.car_moder, "field 'carModer'", TextView.class);
    // iv_call and the text views that follow get no listener from this binding, unlike the three
    // views above.
    target.ivCall = finder.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvCancleorder = finder.findRequiredViewAsType(source, R.id.tv_cancleorder, "field 'tvCancleorder'", TextView.class);
    target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvContact = finder.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvHelp = finder.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvContacts = finder.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.llCacle = finder.findRequiredViewAsType(source, R.id.ll_cacle, "field 'llCacle'", LinearLayout.class);
    target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tv_times = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind, since target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity drop its view references. A field added to the
    // constructor needs a matching line here.
    target.flBack = null;
    target.tvTitle = null;
    target.btCancleorder = null;
    target.ll1 = null;
    target.ivLocation = null;
    target.civHead = null;
    target.name = null;
    target.xinxi = null;
    target.tvDan = null;
    target.tvCartype = null;
    target.carModer = null;
    target.ivCall = null;
    target.tvCancleorder = null;
    target.tvShare = null;
    target.tvContact = null;
    target.tvHelp = null;
    target.ll2 = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvContacts = null;
    target.llCacle = null;
    target.ll3 = null;
    target.tv_times = null;

    // Listeners are detached before the stored views are dropped, because each anonymous listener
    // captures target.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;

    this.target = null;
  }
}
