/*
 * Binds the fragment's refresh layout and RecyclerView from the inflated view by id, failing with
 * the field name if a view is missing or has the wrong type; unbind clears both fields and may run
 * only once.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialPromoteAnswerDetailErrorsFragment_ViewBinding implements Unbinder {
  private SpecialPromoteAnswerDetailErrorsFragment target;

  public SpecialPromoteAnswerDetailErrorsFragment_ViewBinding(SpecialPromoteAnswerDetailErrorsFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialPromoteAnswerDetailErrorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, so the check above catches any
    // repeat call.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
