/*
 * Binds the popup's single recycler view field by id, and the constructor throws if that view is
 * missing or is not a RecyclerView. unbind sets the field back to null and throws if called a
 * second time.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class SpecialPromoteSubjectPopupView_ViewBinding implements Unbinder {
  private SpecialPromoteSubjectPopupView target;

  public SpecialPromoteSubjectPopupView_ViewBinding(SpecialPromoteSubjectPopupView target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialPromoteSubjectPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
