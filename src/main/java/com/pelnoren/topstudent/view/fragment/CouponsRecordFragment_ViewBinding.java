/*
 * Fills the smartRefreshLayout and recyclerView fields of CouponsRecordFragment from the inflated
 * layout, requiring both views to exist with the expected types. unbind nulls the two fields so
 * the fragment no longer holds the views, and a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.pelnoren.topstudent.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class CouponsRecordFragment_ViewBinding implements Unbinder {
  private CouponsRecordFragment target;

  public CouponsRecordFragment_ViewBinding(CouponsRecordFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponsRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
