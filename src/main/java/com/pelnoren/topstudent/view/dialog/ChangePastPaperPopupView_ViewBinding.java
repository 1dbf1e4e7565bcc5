/*
 * Binds ChangePastPaperPopupView's recyclerView field to the view with that id, and sets the field
 * to null on unbind.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class ChangePastPaperPopupView_ViewBinding implements Unbinder {
  private ChangePastPaperPopupView target;

  @UiThread
  public ChangePastPaperPopupView_ViewBinding(ChangePastPaperPopupView target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangePastPaperPopupView target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
