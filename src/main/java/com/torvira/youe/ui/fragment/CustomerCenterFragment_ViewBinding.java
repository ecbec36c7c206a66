/*
 * Butter Knife binding for three PersonalInfoItemView rows: order_question, telephont_advisory and
 * user_guide. Each row is stored in the fragment's field and its taps are routed to
 * target.onClick, which receives the tapped view. Each row is also kept in a private field so
 * unbind can remove its listener after the fragment's field is cleared.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;

public class CustomerCenterFragment_ViewBinding<T extends CustomerCenterFragment> implements Unbinder {
  protected T target;

  private View viewOrderQuestion;

  private View viewTelephontAdvisory;

  private View viewUserGuide;

  public CustomerCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks the id, or if castView finds a view that is
    // not a PersonalInfoItemView.
    view = finder.findRequiredView(source, R.id.order_question, "field 'mOrderQuestion' and method 'onClick'");
    target.mOrderQuestion = finder.castView(view, R.id.order_question, "field 'mOrderQuestion'", PersonalInfoItemView.class);
    viewOrderQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id telephont_advisory is bound to the field mTelephoneAd, so the names differ between
    // the layout and the fragment.
    view = finder.findRequiredView(source, R.id.telephont_advisory, "field 'mTelephoneAd' and method 'onClick'");
    target.mTelephoneAd = finder.castView(view, R.id.telephont_advisory, "field 'mTelephoneAd'", PersonalInfoItemView.class);
    viewTelephontAdvisory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_guide, "field 'mUserGuide' and method 'onClick'");
    target.mUserGuide = finder.castView(view, R.id.user_guide, "field 'mUserGuide'", PersonalInfoItemView.class);
    viewUserGuide = view;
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
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderQuestion = null;
    target.mTelephoneAd = null;
    target.mUserGuide = null;

    // Clearing the listeners stops a tap after unbind from calling into a fragment whose fields
    // are already null.
    viewOrderQuestion.setOnClickListener(null);
    viewOrderQuestion = null;
    viewTelephontAdvisory.setOnClickListener(null);
    viewTelephontAdvisory = null;
    viewUserGuide.setOnClickListener(null);
    viewUserGuide = null;

    this.target = null;
  }
}
