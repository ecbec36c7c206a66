/*
 * Fills PermissionFragment's view fields from a layout and clears them again. The constructor
 * finds each view by id in source, checks its type and writes it straight into the target, so
 * those fields cannot be private. unbind sets the same fields to null and drops the target, and
 * may run only once.
 */
package com.torvira.youe.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.torvira.youe.R;

public class PermissionFragment_ViewBinding<T extends PermissionFragment> implements Unbinder {
  /**
   * This becomes null after unbind, which lets a second unbind detect it and throw.
   */
  protected T target;

  public PermissionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes Finder throw, and the error
    // names the field from the description string. ll_record and tv_record are bound here as well.
    target.llPermissionContent = finder.findRequiredViewAsType(source, R.id.ll_permission, "field 'llPermissionContent'", LinearLayout.class);
    target.llNotificationContent = finder.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotificationContent'", LinearLayout.class);
    target.llLocationContent = finder.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocationContent'", LinearLayout.class);
    target.llRecordContent = finder.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecordContent'", LinearLayout.class);
    target.llCameraContent = finder.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCameraContent'", LinearLayout.class);
    target.llAlbumContent = finder.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbumContent'", LinearLayout.class);
    target.llPhoneContent = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhoneContent'", LinearLayout.class);
    target.llContactContent = finder.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContactContent'", LinearLayout.class);
    target.tvNotificationContent = finder.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotificationContent'", TextView.class);
    target.tvLocationContent = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocationContent'", TextView.class);
    target.tvRecordContent = finder.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecordContent'", TextView.class);
    target.tvCameraContent = finder.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCameraContent'", TextView.class);
    target.tvAlbumContent = finder.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbumContent'", TextView.class);
    target.tvPhoneContent = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhoneContent'", TextView.class);
    target.tvContactContent = finder.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContactContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPermissionContent = null;
    target.llNotificationContent = null;
    target.llLocationContent = null;
    target.llRecordContent = null;
    target.llCameraContent = null;
    target.llAlbumContent = null;
    target.llPhoneContent = null;
    target.llContactContent = null;
    target.tvNotificationContent = null;
    target.tvLocationContent = null;
    target.tvRecordContent = null;
    target.tvCameraContent = null;
    target.tvAlbumContent = null;
    target.tvPhoneContent = null;
    target.tvContactContent = null;

    // Dropping the target reference marks this binding as used up and stops it from keeping the
    // fragment alive.
    this.target = null;
  }
}
