/*
 * Butter Knife binding for TestsReportActivity. The constructor looks up each required view by id,
 * stores it in the activity's field and attaches debounced click listeners that call the
 * activity's handler methods. unbind nulls those fields, removes the listeners and may run only
 * once per binding.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.R;

public class TestsReportActivity_ViewBinding implements Unbinder {

  private TestsReportActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View viewBarChart;

  private View viewBack;

  private View viewBarChartBg;

  private View viewGoAnswerAnalysis;

  public TestsReportActivity_ViewBinding(final TestsReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the given field if the id is
    // missing from the layout or has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.classBarChartBg = Utils.findRequiredViewAsType(source, R.id.classBarChartBg, "field 'classBarChartBg'", BarChart.class);
    target.classBarChart = Utils.findRequiredViewAsType(source, R.id.classBarChart, "field 'classBarChart'", BarChart.class);
    target.gradeBarChartBg = Utils.findRequiredViewAsType(source, R.id.gradeBarChartBg, "field 'gradeBarChartBg'", BarChart.class);
    target.gradeBarChart = Utils.findRequiredViewAsType(source, R.id.gradeBarChart, "field 'gradeBarChart'", BarChart.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tvTotalScore, "field 'tvTotalScore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
    target.tvReportHint = Utils.findRequiredViewAsType(source, R.id.tvReportHint, "field 'tvReportHint'", MyTextView.class);
    // barChartView and barChartBgView both call onClickBarChart.
    view = Utils.findRequiredView(source, R.id.barChartView, "method 'onClickBarChart'");
    viewBarChart = view;
    // DebouncingOnClickListener drops a click that follows another one before the main thread runs
    // its next posted task, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBarChart();
      }
    });
    view = Utils.findRequiredView(source, R.id.barChartBgView, "method 'onClickBarChart'");
    viewBarChartBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBarChart();
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.goAnswerAnalysisView, "method 'onGoAnswerAnalysisClicked'");
    viewGoAnswerAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoAnswerAnalysisClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestsReportActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    viewBarChart.setOnClickListener(null);
    viewBarChart = null;
    viewBarChartBg.setOnClickListener(null);
    viewBarChartBg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoAnswerAnalysis.setOnClickListener(null);
    viewGoAnswerAnalysis = null;
  }
}
