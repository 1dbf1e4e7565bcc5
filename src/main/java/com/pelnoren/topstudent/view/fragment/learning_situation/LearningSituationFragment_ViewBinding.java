/*
 * Binds the two views of LearningSituationFragment from an inflated layout and clears them again.
 * The constructor looks up each id in source and fails, naming the field, if a view is missing or
 * has the wrong type; unbind nulls both fields and throws on a second call.
 */
package com.pelnoren.topstudent.view.fragment.learning_situation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class LearningSituationFragment_ViewBinding implements Unbinder {
  private LearningSituationFragment target;

  public LearningSituationFragment_ViewBinding(LearningSituationFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.rvLearning = Utils.findRequiredViewAsType(source, R.id.rv_learning, "field 'rvLearning'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearningSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvLearning = null;
  }
}
