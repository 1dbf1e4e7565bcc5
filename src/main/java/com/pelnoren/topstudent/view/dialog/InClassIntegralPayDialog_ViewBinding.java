/*
 * Fills the five view fields of InClassIntegralPayDialog from its inflated layout and clears them
 * on unbind. It attaches no click listeners, since the dialog sets its own handlers in
 * bindListeners.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class InClassIntegralPayDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private InClassIntegralPayDialog target;

  public InClassIntegralPayDialog_ViewBinding(InClassIntegralPayDialog target, View source) {
    this.target = target;

    // Each lookup throws if its ID is absent from the layout or the view is not the expected type.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.cftv_content1 = Utils.findRequiredViewAsType(source, R.id.cftv_content1, "field 'cftv_content1'", CustomFontTextView.class);
    target.cftv_integral_value = Utils.findRequiredViewAsType(source, R.id.cftv_integral_value, "field 'cftv_integral_value'", CustomFontTextView.class);
    target.cftv_integral_unlock = Utils.findRequiredViewAsType(source, R.id.cftv_integral_unlock, "field 'cftv_integral_unlock'", CustomFontTextView.class);
    target.mReminderDialogRightBtn = Utils.findRequiredViewAsType(source, R.id.mReminderDialogRightBtn, "field 'mReminderDialogRightBtn'", MyTextView.class);
  }

  @Override
  public void unbind() {
    InClassIntegralPayDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the click handlers that bindListeners attached stay on the
    // views.
    target.mClose = null;
    target.cftv_content1 = null;
    target.cftv_integral_value = null;
    target.cftv_integral_unlock = null;
    target.mReminderDialogRightBtn = null;
  }
}
