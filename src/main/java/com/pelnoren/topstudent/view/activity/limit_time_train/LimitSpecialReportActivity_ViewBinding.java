/*
 * Connects LimitSpecialReportActivity to its inflated layout. The constructor looks up each bound
 * view by id under source, casts it to the field's declared type, and installs click listeners on
 * the back and answer-analysis views that both call OnViewClicked. unbind reverses all of this: it
 * clears every view field and removes both listeners. It may be called only once, and a second
 * call throws.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MultiPartIndicatorProgressBar;

/**
 * One instance belongs to one activity; after unbind it holds no references to the activity or to
 * any view.
 */
public class LimitSpecialReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LimitSpecialReportActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; answerAnalysisView serves the same
   * purpose.
   */
  private View backView;

  private View answerAnalysisView;

  /**
   * Each required lookup fails when its id is missing from source or has another view type, and
   * the quoted description names the field in that error. The listeners installed at the end keep
   * target, so the activity stays reachable until unbind.
   */
  public LimitSpecialReportActivity_ViewBinding(final LimitSpecialReportActivity target,
      View source) {
    this.target = target;

    // A reused temporary that holds each click target in turn before it is stored in its own
    // field.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
    target.nsv_report_analysis = Utils.findRequiredViewAsType(source, R.id.nsv_report_analysis, "field 'nsv_report_analysis'", NestedScrollView.class);
    target.cftv_analysis_name = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_name, "field 'cftv_analysis_name'", CustomFontTextView.class);
    target.cftv_analysis_des = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_des, "field 'cftv_analysis_des'", CustomFontTextView.class);
    target.cftv_analysis_score = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_score, "field 'cftv_analysis_score'", CustomFontTextView.class);
    target.cftv_analysis_correct_rate = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_correct_rate, "field 'cftv_analysis_correct_rate'", CustomFontTextView.class);
    target.rv_report_score_analysis1 = Utils.findRequiredViewAsType(source, R.id.rv_report_score_analysis1, "field 'rv_report_score_analysis1'", RecyclerView.class);
    target.rv_report_score_analysis2 = Utils.findRequiredViewAsType(source, R.id.rv_report_score_analysis2, "field 'rv_report_score_analysis2'", RecyclerView.class);
    target.cftv_report_class_rank = Utils.findRequiredViewAsType(source, R.id.cftv_report_class_rank, "field 'cftv_report_class_rank'", CustomFontTextView.class);
    target.cftv_report_grade_rank = Utils.findRequiredViewAsType(source, R.id.cftv_report_grade_rank, "field 'cftv_report_grade_rank'", CustomFontTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MultiPartIndicatorProgressBar.class);
    target.tvSurpassMe = Utils.findRequiredViewAsType(source, R.id.tv_surpass_me, "field 'tvSurpassMe'", TextView.class);
    target.tvBehindMe = Utils.findRequiredViewAsType(source, R.id.tv_behind_me, "field 'tvBehindMe'", TextView.class);
    target.llBehindMe = Utils.findRequiredViewAsType(source, R.id.ll_behind_me, "field 'llBehindMe'", LinearLayout.class);
    target.llSurpassMe = Utils.findRequiredViewAsType(source, R.id.ll_surpass_me, "field 'llSurpassMe'", LinearLayout.class);
    target.progressBarGrade = Utils.findRequiredViewAsType(source, R.id.progressBarGrade, "field 'progressBarGrade'", MultiPartIndicatorProgressBar.class);
    target.tvSurpassMeGrade = Utils.findRequiredViewAsType(source, R.id.tv_surpass_me_grade, "field 'tvSurpassMeGrade'", TextView.class);
    target.tvBehindMeGrade = Utils.findRequiredViewAsType(source, R.id.tv_behind_me_grade, "field 'tvBehindMeGrade'", TextView.class);
    target.llBehindMeGrade = Utils.findRequiredViewAsType(source, R.id.ll_behind_me_grade, "field 'llBehindMeGrade'", LinearLayout.class);
    target.llSurpassMeGrade = Utils.findRequiredViewAsType(source, R.id.ll_surpass_me_grade, "field 'llSurpassMeGrade'", LinearLayout.class);
    // The description names the handler method rather than a field, so a missing back view is
    // reported against OnViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnViewClicked'");
    backView = view;
    // The debouncing listener drops taps that arrive in quick succession and forwards the clicked
    // view, so OnViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_answer_analysis, "method 'OnViewClicked'");
    answerAnalysisView = view;
    // This listener calls the same handler as the back button; the answer-analysis id selects a
    // different branch inside it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call finds
    // null and throws instead of touching views that were already released.
    LimitSpecialReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbinding; the activity must
    // not use these fields afterwards.
    target.smartRefreshLayout = null;
    target.tv_title = null;
    target.nsv_report_analysis = null;
    target.cftv_analysis_name = null;
    target.cftv_analysis_des = null;
    target.cftv_analysis_score = null;
    target.cftv_analysis_correct_rate = null;
    target.rv_report_score_analysis1 = null;
    target.rv_report_score_analysis2 = null;
    target.cftv_report_class_rank = null;
    target.cftv_report_grade_rank = null;
    target.progressBar = null;
    target.tvSurpassMe = null;
    target.tvBehindMe = null;
    target.llBehindMe = null;
    target.llSurpassMe = null;
    target.progressBarGrade = null;
    target.tvSurpassMeGrade = null;
    target.tvBehindMeGrade = null;
    target.llBehindMeGrade = null;
    target.llSurpassMeGrade = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    answerAnalysisView.setOnClickListener(null);
    answerAnalysisView = null;
  }
}
