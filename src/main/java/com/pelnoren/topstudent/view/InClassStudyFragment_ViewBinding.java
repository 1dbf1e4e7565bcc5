/*
 * Looks up the InClassStudyFragment's refresh layout and RecyclerView in the source view, stores
 * them in the fragment's fields, and nulls both again in unbind.
 */
package com.pelnoren.topstudent.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class InClassStudyFragment_ViewBinding implements Unbinder {
  private InClassStudyFragment target;

  public InClassStudyFragment_ViewBinding(InClassStudyFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InClassStudyFragment target = this.target;
    // The first unbind sets the field to null, so a second call fails here instead of running
    // again on a cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
