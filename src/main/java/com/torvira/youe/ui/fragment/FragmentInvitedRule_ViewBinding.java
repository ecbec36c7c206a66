/*
 * Fills the eight view fields of FragmentInvitedRule by id when constructed and sets them back to
 * null in unbind(). Every lookup is required, so a layout that lacks one of these ids, or holds
 * the wrong view type under it, fails during construction rather than later.
 */
package com.torvira.youe.ui.fragment;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class FragmentInvitedRule_ViewBinding<T extends FragmentInvitedRule> implements Unbinder {
  protected T target;

  /**
   * The target is held until unbind so the same fields can be cleared later.
   */
  public FragmentInvitedRule_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvNotHave = finder.findRequiredViewAsType(source, R.id.tvNotHave, "field 'tvNotHave'", TextView.class);
    target.svRule = finder.findRequiredViewAsType(source, R.id.svRule, "field 'svRule'", ScrollView.class);
    target.tvRuleDate = finder.findRequiredViewAsType(source, R.id.tvRuleDate, "field 'tvRuleDate'", TextView.class);
    target.tvRuleCity = finder.findRequiredViewAsType(source, R.id.tvRuleCity, "field 'tvRuleCity'", TextView.class);
    target.tvRuleInvitedCity = finder.findRequiredViewAsType(source, R.id.tvRuleInvitedCity, "field 'tvRuleInvitedCity'", TextView.class);
    target.rvRuleInviteReward = finder.findRequiredViewAsType(source, R.id.rvRuleInviteReward, "field 'rvRuleInviteReward'", RecyclerView.class);
    target.txtInvitedReward = finder.findRequiredViewAsType(source, R.id.txtInvitedReward, "field 'txtInvitedReward'", TextView.class);
    target.rvRuleInvitedReward = finder.findRequiredViewAsType(source, R.id.rvRuleInvitedReward, "field 'rvRuleInvitedReward'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNotHave = null;
    target.svRule = null;
    target.tvRuleDate = null;
    target.tvRuleCity = null;
    target.tvRuleInvitedCity = null;
    target.rvRuleInviteReward = null;
    target.txtInvitedReward = null;
    target.rvRuleInvitedReward = null;

    // Dropping the target reference lets the fragment be released and marks this binding as spent.
    this.target = null;
  }
}
