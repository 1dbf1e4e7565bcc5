/*
 * Fills the recyclerView field of XChallengeRecordTimeSelectPopup from its layout and fails if the
 * view is missing or is not a RecyclerView. unbind clears the field and throws if called twice.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class XChallengeRecordTimeSelectPopup_ViewBinding implements Unbinder {
  private XChallengeRecordTimeSelectPopup target;

  public XChallengeRecordTimeSelectPopup_ViewBinding(XChallengeRecordTimeSelectPopup target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XChallengeRecordTimeSelectPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
