/*
 * Butter Knife binding that fills HomeHistoryAfterFragment's list and refresh-layout fields from
 * an inflated view and clears them on unbind.
 */
package com.pelnoren.topstudent.view.fragment.home_after;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class HomeHistoryAfterFragment_ViewBinding implements Unbinder {
  private HomeHistoryAfterFragment target;

  /**
   * Looks up each id in the source view and casts it to the field type; the label names the field
   * if the view is missing.
   */
  public HomeHistoryAfterFragment_ViewBinding(HomeHistoryAfterFragment target, View source) {
    this.target = target;

    target.mHomeAfterRv = Utils.findRequiredViewAsType(source, R.id.home_after_rv, "field 'mHomeAfterRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Works once per binding: target is nulled first, so a repeat call throws IllegalStateException;
   * both view fields are then nulled.
   */
  @Override
  public void unbind() {
    HomeHistoryAfterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeAfterRv = null;
    target.smartRefreshLayout = null;
  }
}
