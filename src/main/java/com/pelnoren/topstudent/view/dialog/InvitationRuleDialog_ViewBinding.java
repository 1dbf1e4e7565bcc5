/*
 * Fills mGetIt and mInvitationRules of an InvitationRuleDialog from views found by id in the
 * source view, and unbind clears them.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class InvitationRuleDialog_ViewBinding implements Unbinder {
  private InvitationRuleDialog target;

  public InvitationRuleDialog_ViewBinding(InvitationRuleDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.mGetIt = Utils.findRequiredViewAsType(source, R.id.mGetIt, "field 'mGetIt'", ImageView.class);
    target.mInvitationRules = Utils.findRequiredViewAsType(source, R.id.mInvitationRules, "field 'mInvitationRules'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationRuleDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetIt = null;
    target.mInvitationRules = null;
  }
}
