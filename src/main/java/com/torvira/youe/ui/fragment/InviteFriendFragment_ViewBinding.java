/*
 * Binds an InviteFriendFragment's container and three count labels to its fields, and makes four
 * text views forward debounced taps to the target's onClick. The binder keeps its own references
 * to the four clickable views so that unbind can remove their listeners. unbind nulls the target's
 * fields, detaches the listeners, and then drops the target, so it works only once.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class InviteFriendFragment_ViewBinding<T extends InviteFriendFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here means the bindings are gone.
   */
  protected T target;

  private View viewTxtRule;

  private View viewTxtActLog;

  private View viewTxtInvitedFriend;

  private View viewTxtReadyInvite;

  public InviteFriendFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws when the layout lacks the id, so a layout that loses one of
    // these views fails as soon as the binder is built.
    target.llContainer = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.mTxtInvitedNum = finder.findRequiredViewAsType(source, R.id.txt_invited_num, "field 'mTxtInvitedNum'", TextView.class);
    target.mTxtActiveNum = finder.findRequiredViewAsType(source, R.id.txt_active_num, "field 'mTxtActiveNum'", TextView.class);
    target.mTxtRegistNum = finder.findRequiredViewAsType(source, R.id.txt_regist_num, "field 'mTxtRegistNum'", TextView.class);
    // The four text links below get no target field, only a listener; the same onClick receives
    // each of them with the tapped view as its argument.
    view = finder.findRequiredView(source, R.id.txt_rule, "method 'onClick'");
    viewTxtRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_act_log, "method 'onClick'");
    viewTxtActLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_invited_friend, "method 'onClick'");
    viewTxtInvitedFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_ready_invite, "method 'onClick'");
    viewTxtReadyInvite = view;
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
    // Calling unbind again, after the target was cleared, throws rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.mTxtInvitedNum = null;
    target.mTxtActiveNum = null;
    target.mTxtRegistNum = null;

    // Listeners are detached before the references are dropped, so afterwards these views no
    // longer call into the fragment.
    viewTxtRule.setOnClickListener(null);
    viewTxtRule = null;
    viewTxtActLog.setOnClickListener(null);
    viewTxtActLog = null;
    viewTxtInvitedFriend.setOnClickListener(null);
    viewTxtInvitedFriend = null;
    viewTxtReadyInvite.setOnClickListener(null);
    viewTxtReadyInvite = null;

    this.target = null;
  }
}
