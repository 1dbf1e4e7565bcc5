/*
 * Binds the paper-type RecyclerView of LearningPaperHomeFragment by id. unbind() clears the field,
 * and a second call throws.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class LearningPaperHomeFragment_ViewBinding implements Unbinder {

  private LearningPaperHomeFragment target;


  public LearningPaperHomeFragment_ViewBinding(LearningPaperHomeFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks the id or the view is not a RecyclerView.
    target.mPaperTrainHomeRv = Utils.findRequiredViewAsType(source, R.id.paper_train_home_rv, "field 'mPaperTrainHomeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearningPaperHomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the field, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.mPaperTrainHomeRv = null;

  }

}
