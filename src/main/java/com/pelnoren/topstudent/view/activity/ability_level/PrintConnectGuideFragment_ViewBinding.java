/*
 * Binds PrintConnectGuideFragment's recyclerView from the source view and clears it again in
 * unbind, which throws if it has already run.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class PrintConnectGuideFragment_ViewBinding implements Unbinder {
  private PrintConnectGuideFragment target;

  public PrintConnectGuideFragment_ViewBinding(PrintConnectGuideFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout has no recyclerView id, so the field is non-null after
    // construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrintConnectGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
