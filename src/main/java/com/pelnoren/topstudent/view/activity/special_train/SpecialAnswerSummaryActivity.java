/*
 * Shows the summary of a submitted special training. initView takes the submit result and the
 * training bean from the intent, adjusts the training ids, and sets up an initially empty grid of
 * per-question cards. Clicking a card fetches the answer details and opens a detail screen at that
 * position. onRefresh asks the presenter for the history answer, and onSuccess fills the score,
 * rank, time, rate, counts and grid from it, then ends the loading state. The report link passes
 * the same two beans on to a report screen.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.bean.limit_time_train.AfterClassHistoryAnswerBean;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.contract.special_train.SpecialAnswerSummaryView;
import com.pelnoren.topstudent.presenter.special_train.SpecialAnswerSummaryPresenter;
import com.pelnoren.topstudent.view.activity.limit_time_train.LimitSpecialReportActivity;
import com.pelnoren.topstudent.view.adapter.special_train.AnswerSummaryCardAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SpecialAnswerSummaryActivity extends BaseMvpActivity<SpecialAnswerSummaryPresenter> implements SpecialAnswerSummaryView {

  @BindView(R.drawable.shape_00bfe3_01c0e4)
  TextView cftv_score_total;
  @BindView(R.drawable.special_id_correct_count)
  TextView correctCount;
  @BindView(R.drawable.special_id_correct_rate)
  TextView correctRate;
  @BindView(R.drawable.special_id_class_rank)
  TextView classRank;
  @BindView(R.drawable.special_id_error_count)
  TextView errorCount;
  @BindView(R.drawable.special_id_grid_view)
  GridView gridView;
  @BindView(R.drawable.special_id_report_text)
  TextView reportText;
  @BindView(R.drawable.special_id_go_report)
  LinearLayout llGoReport;
  @BindView(R.drawable.special_id_tv_score)
  TextView tvScore;
  @BindView(R.drawable.special_id_time_consuming)
  TextView timeConsuming;
  @BindView(R.id.tv_title)
  TextView title;

  @BindView(R.drawable.special_id_smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;

  private AnswerSummaryCardAdapter answerSummaryCardAdapter;
  private AfterClassHistoryAnswerBean historyAnswerBean;
  /**
   * Reused on every successful load: it is cleared and refilled, then handed to the adapter.
   */
  private List<QuestionBankBean> cardBeans = new ArrayList<>();

  /**
   * Its id may be rewritten in initView. Later detail requests use the rewritten id, while
   * onRefresh uses classLogDetailId.
   */
  private LimitTimeTrainBean limitTimeTrainBean;
  private SubmitAnswerAllBean submitAnswerAllBean;


  @Override
  public int getLayoutId() {
    return R.menu.special_answer_summary_activity_layout;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    mPresenter = new SpecialAnswerSummaryPresenter();
    mPresenter.attachView(this);

    // Default title, replaced below by the training name when one is present.
    title.setText(R.plurals.title_string);  //默认
    Intent intent = getIntent();
    submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
    limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
    if (limitTimeTrainBean != null && !TextUtils.isEmpty(limitTimeTrainBean.name)) {
      title.setText(limitTimeTrainBean.name);
    }

    boolean isFromLimitTimeListActivity = intent.getBooleanExtra("isFromLimitTimeListActivity", false);
    // When the screen was not opened from the list screen, specialId keeps the old training id and
    // id takes the submit result's classLogDetailId. For example, id 12 and classLogDetailId 340
    // become specialId 12 and id 340. This path needs both beans in the intent.
    if (!isFromLimitTimeListActivity) {
      limitTimeTrainBean.specialId = limitTimeTrainBean.id;
      limitTimeTrainBean.id = submitAnswerAllBean.classLogDetailId;
    }

    reportText.setText(Html.fromHtml("您的<font color='#FFFF00'>成绩报告单</font>出炉啦，快来看看吧"));
    // The adapter starts with an empty list and is filled only after a successful load.
    answerSummaryCardAdapter = new AnswerSummaryCardAdapter(this, R.menu.special_answer_summary_activity_layout_2, new ArrayList<QuestionBankBean>());
    gridView.setAdapter(answerSummaryCardAdapter);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Clicks arriving too quickly after the previous one are ignored, so one burst makes only
        // one request.
        if (ClickThrottle.isFastClick()) {
          return;
        }
        // Details are fetched again on every click rather than cached. On success the detail
        // screen opens at the clicked position, and then the loading state is ended.
        mPresenter.getAnswerDetails(new ApiListener() {
          @Override
          public void onSuccess(Object o) {
            // An unchecked cast: the presenter must deliver a List of LimitAnswerBean here.
            goAnswerDetailActivity(position, ((List<LimitAnswerBean>) o));
            finishLoadingInActivity(SpecialAnswerSummaryActivity.this);
          }
        }, limitTimeTrainBean.id);
      }
    });
  }


  private void goAnswerDetailActivity(int position, List<LimitAnswerBean> limitAnswerBeans) {
    // The context only names the target component; the activity's own startActivity launches it.
    Intent intent = new Intent(BaseApplication.getAppContext(), SpecialQuestionDetailActivity.class);
    // The list is wrapped in SerializableBean so it can travel as a single extra.
    SerializableBean bean = new SerializableBean(limitAnswerBeans);
    intent.putExtra("curIndex", position);
    intent.putExtra("SerializableBean", bean);
    startActivity(intent);
  }

  @OnClick(R.drawable.special_id_back)
  public void onBackClicked() {
    finish();
  }

  @OnClick(R.drawable.special_id_go_report)
  public void onClickedGoReport() {
    goTestsReportActivity();
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public void onRefresh() {
    mPresenter.loadData(limitTimeTrainBean.classLogDetailId, 2);
  }

  @Override
  public void onSuccess(Object value) {
    // Other result types are ignored, but the loading state is still finished.
    if (value instanceof AfterClassHistoryAnswerBean) {
      historyAnswerBean = (AfterClassHistoryAnswerBean) value;
      initViewByHistoryAnswerBean(historyAnswerBean);
    }
    finishLoad();
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    return smartRefreshLayout;
  }

  private void goTestsReportActivity() {
    Intent intent = new Intent(this, LimitSpecialReportActivity.class);
    intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
    intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
    intent.putExtra("type", 2);
    startActivity(intent);
  }

  private void initViewByHistoryAnswerBean(AfterClassHistoryAnswerBean historyAnswerBean) {
    tvScore.setText(FormatUtils.formatDecimal(historyAnswerBean.marks));
    classRank.setText(String.valueOf(historyAnswerBean.classRank));
    timeConsuming.setText(AppUtils.formatDuration(historyAnswerBean.timeConsuming));
    correctRate.setText(FormatUtils.formatDecimal(Double.valueOf(historyAnswerBean.currectRate)) + "%");
    cftv_score_total.setText("共" + historyAnswerBean.questionCounts + "题，" + FormatUtils.formatDecimal(historyAnswerBean.totalMarks) + "分");
    correctCount.setText(String.valueOf(historyAnswerBean.correctCounts));
    // The error count is derived rather than read: 20 questions with 17 correct shows 3.
    errorCount.setText(String.valueOf(historyAnswerBean.questionCounts - historyAnswerBean.correctCounts));
    cardBeans.clear();
    // Null or empty details leave the grid empty instead of keeping the previous cards.
    if (historyAnswerBean.details != null && historyAnswerBean.details.size() > 0) {
      cardBeans.addAll(historyAnswerBean.details);
    }
    initViewByHistoryAnswerCardBean(cardBeans);
  }

  private void initViewByHistoryAnswerCardBean(List<QuestionBankBean> historyAnswerCardBean) {
    answerSummaryCardAdapter.setData(historyAnswerCardBean);
  }
}
