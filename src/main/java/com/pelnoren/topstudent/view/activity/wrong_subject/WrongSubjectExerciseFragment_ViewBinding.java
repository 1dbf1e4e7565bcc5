/*
 * Fills the fragment's smartRefreshLayout and recyclerView fields from its root view by id. Each
 * view must exist there with the given type. unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class WrongSubjectExerciseFragment_ViewBinding implements Unbinder {
  private WrongSubjectExerciseFragment target;

  public WrongSubjectExerciseFragment_ViewBinding(WrongSubjectExerciseFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WrongSubjectExerciseFragment target = this.target;
    // Bindings can be cleared only once. The target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
