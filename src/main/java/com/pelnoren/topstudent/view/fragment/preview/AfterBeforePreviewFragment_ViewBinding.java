/*
 * Fills the fragment's RecyclerView and refresh-layout fields from the inflated view, and sets
 * them back to null on unbind.
 */
package com.pelnoren.topstudent.view.fragment.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class AfterBeforePreviewFragment_ViewBinding implements Unbinder {
  private AfterBeforePreviewFragment target;

  public AfterBeforePreviewFragment_ViewBinding(AfterBeforePreviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.mClassBeforeRv = Utils.findRequiredViewAsType(source, R.id.class_before_recyclerview, "field 'mClassBeforeRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AfterBeforePreviewFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target reference before clearing its fields.
    this.target = null;

    target.mClassBeforeRv = null;
    target.smartRefreshLayout = null;
  }
}
