/*
 * Connects QualificationChallengeRecordFragment's view fields to views in its inflated layout and
 * routes clicks on the time-filter row to onViewClicked. The constructor looks up each view by id
 * and fails if one is missing or has the wrong type. unbind clears those fields and the click
 * listener, so the fragment keeps no references to its views after unbinding.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;

public class QualificationChallengeRecordFragment_ViewBinding implements Unbinder {
  private QualificationChallengeRecordFragment target;

  /**
   * Kept so that unbind can remove the click listener it set on the filter row.
   */
  private View timeFilterView;

  public QualificationChallengeRecordFragment_ViewBinding(
      final QualificationChallengeRecordFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvFilterAll = Utils.findRequiredViewAsType(source, R.id.tv_filter_all, "field 'tvFilterAll'", MyTextView.class);
    target.ivWhiteArrow = Utils.findRequiredViewAsType(source, R.id.iv_white_arrow, "field 'ivWhiteArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_filter, "field 'llTimeFilter' and method 'onViewClicked'");
    target.llTimeFilter = Utils.castView(view, R.id.ll_time_filter, "field 'llTimeFilter'", MyLinearLayout.class);
    timeFilterView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QualificationChallengeRecordFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvInfo = null;
    target.tvFilterAll = null;
    target.ivWhiteArrow = null;
    target.llTimeFilter = null;

    timeFilterView.setOnClickListener(null);
    timeFilterView = null;
  }
}
