/*
 * Assigns the fragment's refresh layout and recycler view from the given root view by id, and
 * nulls both in unbind. A repeat unbind throws IllegalStateException, because the first call
 * clears the fragment reference.
 */
package com.pelnoren.topstudent.view.activity.realtestpractice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class VolumesFragment_ViewBinding implements Unbinder {
  private VolumesFragment fragment;

  /**
   * Both ids must exist under source, or findRequiredViewAsType throws before the fragment can use
   * the views.
   */
  public VolumesFragment_ViewBinding(VolumesFragment fragment, View source) {
    this.fragment = fragment;

    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VolumesFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
