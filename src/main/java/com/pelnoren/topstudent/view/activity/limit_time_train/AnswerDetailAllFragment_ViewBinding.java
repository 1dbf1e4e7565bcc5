/*
 * Butter Knife binder for AnswerDetailAllFragment. It looks up the refresh layout and the
 * RecyclerView by id under the source view, checks each one's type and stores it in the fragment's
 * fields; unbind later nulls them.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerDetailAllFragment_ViewBinding implements Unbinder {
  private AnswerDetailAllFragment target;

  public AnswerDetailAllFragment_ViewBinding(AnswerDetailAllFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerDetailAllFragment target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind again throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
