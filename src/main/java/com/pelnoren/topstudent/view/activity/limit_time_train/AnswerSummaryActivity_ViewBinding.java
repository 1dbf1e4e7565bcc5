/*
 * Connects the views of AnswerSummaryActivity to its fields. Clicks on the report row, the reward
 * entry and the back area go to onClickedGoReport, onViewClicked and onBackClicked. Construct it
 * with the activity's root once the layout is set; unbind clears every field and listener and may
 * be called only once.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;

public class AnswerSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to reject a second call.
   */
  private AnswerSummaryActivity activity;

  /**
   * These three saved views exist so unbind can take their listeners off after the activity fields
   * are nulled.
   */
  private View llGoReportView;

  private View mllRewardView;

  private View backView;

  public AnswerSummaryActivity_ViewBinding(final AnswerSummaryActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has the
    // wrong class. A layout change therefore fails here rather than as a later
    // NullPointerException.
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    activity.cftv_score_total = Utils.findRequiredViewAsType(source, R.id.cftv_score_total, "field 'cftv_score_total'", TextView.class);
    activity.correctCount = Utils.findRequiredViewAsType(source, R.id.correctCount, "field 'correctCount'", TextView.class);
    activity.correctRate = Utils.findRequiredViewAsType(source, R.id.correctRate, "field 'correctRate'", TextView.class);
    activity.timeConsuming = Utils.findRequiredViewAsType(source, R.id.timeConsuming, "field 'timeConsuming'", TextView.class);
    activity.tv_time_tips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tv_time_tips'", TextView.class);
    activity.classRank = Utils.findRequiredViewAsType(source, R.id.classRank, "field 'classRank'", TextView.class);
    activity.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    activity.errorCount = Utils.findRequiredViewAsType(source, R.id.errorCount, "field 'errorCount'", TextView.class);
    activity.reportText = Utils.findRequiredViewAsType(source, R.id.reportText, "field 'reportText'", TextView.class);
    View view;
    // One lookup serves both as the llGoReport field and as the click target.
    view = Utils.findRequiredView(source, R.id.llGoReport, "field 'llGoReport' and method 'onClickedGoReport'");
    activity.llGoReport = Utils.castView(view, R.id.llGoReport, "field 'llGoReport'", LinearLayout.class);
    llGoReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickedGoReport();
      }
    });
    activity.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    activity.ll_summary_content = Utils.findRequiredViewAsType(source, R.id.ll_summary_content, "field 'll_summary_content'", LinearLayout.class);
    // onViewClicked receives the clicked view so that its switch on the view id can pick the
    // action.
    view = Utils.findRequiredView(source, R.id.mll_get_reward, "field 'mll_get_reward' and method 'onViewClicked'");
    activity.mll_get_reward = Utils.castView(view, R.id.mll_get_reward, "field 'mll_get_reward'", MyLinearLayout.class);
    mllRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.cftv_summary_tip = Utils.findRequiredViewAsType(source, R.id.cftv_summary_tip, "field 'cftv_summary_tip'", CustomFontTextView.class);
    // The back area is bound only to its handler and is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerSummaryActivity target = activity;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.smartRefreshLayout = null;
    target.gridView = null;
    target.cftv_score_total = null;
    target.correctCount = null;
    target.correctRate = null;
    target.timeConsuming = null;
    target.tv_time_tips = null;
    target.classRank = null;
    target.tvScore = null;
    target.errorCount = null;
    target.reportText = null;
    target.llGoReport = null;
    target.title = null;
    target.ll_summary_content = null;
    target.mll_get_reward = null;
    target.cftv_summary_tip = null;

    // Detaching the listeners drops the references to the activity that these views held through
    // them.
    llGoReportView.setOnClickListener(null);
    llGoReportView = null;
    mllRewardView.setOnClickListener(null);
    mllRewardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
