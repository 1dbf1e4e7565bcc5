/*
 * Looks up mll_root_view under the given root, assigns it to MyQuestionDetailFragment, and clears
 * that field again on unbind.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;

public class MyQuestionDetailFragment_ViewBinding implements Unbinder {
  private MyQuestionDetailFragment target;

  public MyQuestionDetailFragment_ViewBinding(MyQuestionDetailFragment target, View source) {
    this.target = target;

    target.mll_root_view = Utils.findRequiredViewAsType(source, R.id.mll_root_view, "field 'mll_root_view'", MyLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionDetailFragment target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mll_root_view = null;
  }
}
