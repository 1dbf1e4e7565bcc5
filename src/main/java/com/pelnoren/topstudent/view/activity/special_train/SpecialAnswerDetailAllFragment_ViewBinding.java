/*
 * Connects SpecialAnswerDetailAllFragment's refresh layout and recycler view fields to views in
 * the given root, and sets them back to null in unbind. No click handlers are bound, so unbind has
 * no listeners to remove.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialAnswerDetailAllFragment_ViewBinding implements Unbinder {
  private SpecialAnswerDetailAllFragment target;

  public SpecialAnswerDetailAllFragment_ViewBinding(SpecialAnswerDetailAllFragment target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent from the layout or the view is of another
    // type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialAnswerDetailAllFragment target = this.target;
    // A second unbind call throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
