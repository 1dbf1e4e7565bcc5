/*
 * Binds FunctionModuleFragment's gridView to the required view with that id, and unbind clears it.
 * A second unbind throws IllegalStateException because the target is already null.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class FunctionModuleFragment_ViewBinding implements Unbinder {
  private FunctionModuleFragment target;

  public FunctionModuleFragment_ViewBinding(FunctionModuleFragment target, View source) {
    this.target = target;

    // A required lookup that fails if the grid is missing or not a GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    FunctionModuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
