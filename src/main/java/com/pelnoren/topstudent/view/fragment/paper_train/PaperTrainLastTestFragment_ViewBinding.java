/*
 * Connects the fragment's two bound fields to views in the inflated layout, failing when a view is
 * missing or has the wrong type, and clears those fields on unbind.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class PaperTrainLastTestFragment_ViewBinding implements Unbinder {
  private PaperTrainLastTestFragment target;

  public PaperTrainLastTestFragment_ViewBinding(PaperTrainLastTestFragment target, View source) {
    this.target = target;

    target.mLastFragmentRv = Utils.findRequiredViewAsType(source, R.id.last_fragment_rv, "field 'mLastFragmentRv'", RecyclerView.class);
    target.mTopHidePage = Utils.findRequiredViewAsType(source, R.id.top_hide_page, "field 'mTopHidePage'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    PaperTrainLastTestFragment target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the fragment be collected and marks the binding as cleared.
    this.target = null;

    target.mLastFragmentRv = null;
    target.mTopHidePage = null;
  }
}
