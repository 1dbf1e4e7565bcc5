/*
 * Connects a SpecialTestsReportActivity to the views under a given root. The constructor looks up
 * every required view by id and stores it in the activity's matching field. It also attaches click
 * listeners that forward to the activity's back and answer-analysis handlers. unbind undoes all of
 * it and can run only once per binding, because it nulls target first and a second call then
 * throws. The two clickable views are kept in this object's own fields because the activity has no
 * field for them, and unbind needs them to detach the listeners.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.ViewPagerForScrollView;

public class SpecialTestsReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private SpecialTestsReportActivity target;

  private View backView;

  private View goAnswerAnalysisView;

  public SpecialTestsReportActivity_ViewBinding(final SpecialTestsReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error, so a layout mismatch fails while binding
    // rather than at first use.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classBarChartBg = Utils.findRequiredViewAsType(source, R.id.class_bar_chart_bg, "field 'classBarChartBg'", BarChart.class);
    target.classBarChart = Utils.findRequiredViewAsType(source, R.id.class_bar_chart, "field 'classBarChart'", BarChart.class);
    target.gradeBarChartBg = Utils.findRequiredViewAsType(source, R.id.grade_bar_chart_bg, "field 'gradeBarChartBg'", BarChart.class);
    target.gradeBarChart = Utils.findRequiredViewAsType(source, R.id.grade_bar_chart, "field 'gradeBarChart'", BarChart.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tvTotalScore, "field 'tvTotalScore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
    target.tvReportHint = Utils.findRequiredViewAsType(source, R.id.tvReportHint, "field 'tvReportHint'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClicked'");
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // onBackClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.goAnswerAnalysisButton, "method 'onGoAnswerAnalysisClicked'");
    goAnswerAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoAnswerAnalysisClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialTestsReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means any later call fails at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.classBarChartBg = null;
    target.classBarChart = null;
    target.gradeBarChartBg = null;
    target.gradeBarChart = null;
    target.commonTabLayout = null;
    target.viewPager = null;
    target.tvScore = null;
    target.tvTotalScore = null;
    target.tvName = null;
    target.tvReport = null;
    target.tvReportHint = null;

    // Detaching matters because each anonymous listener captures target; left attached, the views
    // would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    goAnswerAnalysisView.setOnClickListener(null);
    goAnswerAnalysisView = null;
  }
}
