/*
 * Fills mHelp and mBack of an InvitationHelpDialog from views found by id in the source view, and
 * unbind clears them.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class InvitationHelpDialog_ViewBinding implements Unbinder {
  private InvitationHelpDialog target;

  public InvitationHelpDialog_ViewBinding(InvitationHelpDialog target, View source) {
    this.target = target;

    target.mHelp = Utils.findRequiredViewAsType(source, R.id.mHelp, "field 'mHelp'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvitationHelpDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelp = null;
    target.mBack = null;
  }
}
