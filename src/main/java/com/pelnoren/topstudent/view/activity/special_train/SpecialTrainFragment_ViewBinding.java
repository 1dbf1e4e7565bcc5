/*
 * Fills a SpecialTrainFragment's refresh layout and list fields from source by id, failing at once
 * if either view is missing or of another class. unbind nulls both fields and throws if called
 * again.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialTrainFragment_ViewBinding implements Unbinder {
  private SpecialTrainFragment target;

  public SpecialTrainFragment_ViewBinding(SpecialTrainFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialTrainFragment target = this.target;
    // target is nulled right after this check, so the check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
