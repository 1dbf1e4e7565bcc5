/*
 * Binds SpecialAnswerSummaryActivity's twelve view fields and two click handlers to views inside
 * the given source view, and undoes that in unbind. Most fields are plain typed lookups. The
 * report view serves both as the llGoReport field and as a click target, so it is found once, cast
 * to LinearLayout for the field, and kept so its listener can be removed later. The back view is
 * kept only for its listener. Each click is forwarded through a debouncing listener to the
 * matching activity method. A binding can be cleared only once; a second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialAnswerSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields, and cleared there to release the activity.
   */
  private SpecialAnswerSummaryActivity target;

  private View viewGoReport;

  private View viewBack;

  public SpecialAnswerSummaryActivity_ViewBinding(final SpecialAnswerSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the field when the id is missing or the view has
    // the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.drawable.special_id_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.drawable.special_id_grid_view, "field 'gridView'", GridView.class);
    target.cftv_score_total = Utils.findRequiredViewAsType(source, R.drawable.shape_00bfe3_01c0e4, "field 'cftv_score_total'", TextView.class);
    target.correctCount = Utils.findRequiredViewAsType(source, R.drawable.special_id_correct_count, "field 'correctCount'", TextView.class);
    target.correctRate = Utils.findRequiredViewAsType(source, R.drawable.special_id_correct_rate, "field 'correctRate'", TextView.class);
    target.timeConsuming = Utils.findRequiredViewAsType(source, R.drawable.special_id_time_consuming, "field 'timeConsuming'", TextView.class);
    target.classRank = Utils.findRequiredViewAsType(source, R.drawable.special_id_class_rank, "field 'classRank'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.drawable.special_id_tv_score, "field 'tvScore'", TextView.class);
    target.errorCount = Utils.findRequiredViewAsType(source, R.drawable.special_id_error_count, "field 'errorCount'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.drawable.special_id_report_text, "field 'reportText'", TextView.class);
    // This description names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.drawable.special_id_go_report, "field 'llGoReport' and method 'onClickedGoReport'");
    // Casts the view already found instead of looking it up a second time.
    target.llGoReport = Utils.castView(view, R.drawable.special_id_go_report, "field 'llGoReport'", LinearLayout.class);
    viewGoReport = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClickedGoReport.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedGoReport();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.drawable.special_id_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialAnswerSummaryActivity target = this.target;
    // Rejects a second unbind, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.gridView = null;
    target.cftv_score_total = null;
    target.correctCount = null;
    target.correctRate = null;
    target.timeConsuming = null;
    target.classRank = null;
    target.tvScore = null;
    target.errorCount = null;
    target.reportText = null;
    target.llGoReport = null;
    target.title = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous classes.
    viewGoReport.setOnClickListener(null);
    viewGoReport = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
