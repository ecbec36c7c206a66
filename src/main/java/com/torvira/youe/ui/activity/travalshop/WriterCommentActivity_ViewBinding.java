/*
 * Connects the views of a comment-writing screen to fields of a WriterCommentActivity. It sends
 * clicks on the back area, the commit button and four picture containers to the target's single
 * onViewClicked method. The constructor finds every view by id through the Finder, which fails if
 * a required view is absent or has the wrong type. unbind reverses that work: it nulls each field,
 * detaches the six click listeners and drops the target. It is meant to run once per binding, and
 * a second call throws IllegalStateException.
 */
package com.torvira.youe.ui.activity.travalshop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.StarIndicator;

public class WriterCommentActivity_ViewBinding<T extends WriterCommentActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear the target's fields; it becomes null after unbind, which marks
   * the binding as spent.
   */
  protected T target;

  /**
   * The clickable views are held here as well as in the target, so unbind can still remove their
   * listeners after the target fields are nulled.
   */
  private View flBackClickView;

  private View btCommitClickView;

  private View rlPic1ClickView;

  private View rlPic2ClickView;

  private View rlPic3ClickView;

  private View rlPic4ClickView;

  public WriterCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that also take a listener are found as a plain View first, then cast for the typed
    // field; the quoted description is the text Finder uses in its error when the view cannot be
    // bound.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackClickView = view;
    // The debouncing listener drops a click that follows too quickly on another, so a double tap
    // reaches onViewClicked once. All six listeners call the same method, so the target has to
    // tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no listener, so lookup and type check are done in one call.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.flShopcar = finder.findRequiredViewAsType(source, R.id.fl_shopcar, "field 'flShopcar'", FrameLayout.class);
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrice = finder.findRequiredViewAsType(source, R.id.tv_orice, "field 'tvOrice'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.cb1 = finder.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = finder.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = finder.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = finder.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cb5 = finder.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
    target.ivPic1 = finder.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.ivPic2 = finder.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic3 = finder.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.ivPic4 = finder.findRequiredViewAsType(source, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
    target.cbNoname = finder.findRequiredViewAsType(source, R.id.cb_noname, "field 'cbNoname'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etText = finder.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = finder.findRequiredView(source, R.id.rl_pic1, "field 'rlPic1' and method 'onViewClicked'");
    target.rlPic1 = finder.castView(view, R.id.rl_pic1, "field 'rlPic1'", RelativeLayout.class);
    rlPic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pic2, "field 'rlPic2' and method 'onViewClicked'");
    target.rlPic2 = finder.castView(view, R.id.rl_pic2, "field 'rlPic2'", RelativeLayout.class);
    rlPic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pic3, "field 'rlPic3' and method 'onViewClicked'");
    target.rlPic3 = finder.castView(view, R.id.rl_pic3, "field 'rlPic3'", RelativeLayout.class);
    rlPic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pic4, "field 'rlPic4' and method 'onViewClicked'");
    target.rlPic4 = finder.castView(view, R.id.rl_pic4, "field 'rlPic4'", RelativeLayout.class);
    rlPic4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, like the others, with no click handling; the target reads the rating from this
    // widget itself.
    target.star = finder.findRequiredViewAsType(source, R.id.star, "field 'star'", StarIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind, since the click-view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field lets the activity's views be freed even if this binding object is
    // kept.
    target.flBack = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.flShopcar = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvOrice = null;
    target.tvNumber = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.cbNoname = null;
    target.btCommit = null;
    target.etText = null;
    target.rlPic1 = null;
    target.rlPic2 = null;
    target.rlPic3 = null;
    target.rlPic4 = null;
    target.star = null;

    // Removing each listener breaks the link from the view back to the target, which each
    // anonymous listener captures.
    flBackClickView.setOnClickListener(null);
    flBackClickView = null;
    btCommitClickView.setOnClickListener(null);
    btCommitClickView = null;
    rlPic1ClickView.setOnClickListener(null);
    rlPic1ClickView = null;
    rlPic2ClickView.setOnClickListener(null);
    rlPic2ClickView = null;
    rlPic3ClickView.setOnClickListener(null);
    rlPic3ClickView = null;
    rlPic4ClickView.setOnClickListener(null);
    rlPic4ClickView = null;

    // Cleared last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
