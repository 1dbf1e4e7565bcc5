/*
 * Binds the fragment's RecyclerView and top hint view from the root view and clears both fields on
 * unbind. findRequiredViewAsType fails at binding time if either id is missing or has the wrong
 * type.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class PaperTrainMidTestFragment_ViewBinding implements Unbinder {
  private PaperTrainMidTestFragment target;

  public PaperTrainMidTestFragment_ViewBinding(PaperTrainMidTestFragment target, View source) {
    this.target = target;

    target.mMidFragmentRv = Utils.findRequiredViewAsType(source, R.id.mMidFragmentRv, "field 'mMidFragmentRv'", RecyclerView.class);
    target.mTopHidePage = Utils.findRequiredViewAsType(source, R.id.mTopHidePage, "field 'mTopHidePage'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    PaperTrainMidTestFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidFragmentRv = null;
    target.mTopHidePage = null;
  }
}
