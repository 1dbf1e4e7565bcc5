package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns the fragment's refresh layout and recycler view from the inflated view by id, failing
 * through Utils when a required view is missing or has the wrong type. unbind nulls both fields
 * and throws if it is called a second time.
 */
public class LimitTimeTrainFragment_ViewBinding implements Unbinder {
  private LimitTimeTrainFragment target;

  public LimitTimeTrainFragment_ViewBinding(LimitTimeTrainFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LimitTimeTrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
