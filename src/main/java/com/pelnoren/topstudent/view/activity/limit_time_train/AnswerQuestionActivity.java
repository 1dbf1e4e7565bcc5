/*
 * Runs a timed answering session. initView reads the practice, answer card, start index and type,
 * attaches a presenter, records a start-request time in the cached practice record, asks the
 * presenter to start, and sets up QuestionView with a listener. QuestionView drives navigation and
 * submission, the listener sends loads, uploads and submit-all to the presenter, and every
 * presenter result returns through onSuccess to questionView.onResponse. A submit-all result leads
 * to the summary screen, through a dialog that cannot be cancelled when time has run out. Leaving
 * always passes a confirm dialog, and time-ended API errors post home events and close.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.contract.limit_time_train.AnswerQuestionView;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.LimitPracticeBean;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.event.main.RefreshPracticeEvent;
import com.pelnoren.topstudent.presenter.limit_time_train.AnswerQuestionPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已废弃
 */
@Deprecated
public class AnswerQuestionActivity extends BaseMvpActivity<AnswerQuestionPresenter> implements
    AnswerQuestionView {

  @BindView(R.id.countDown)
  TextView countDown;//倒计时
  @BindView(R.id.questionView)
  QuestionView questionView;
  /**
   * Set only in onTimeUp; onSubmitted reads it to choose between the time-end dialog and going
   * straight to the summary.
   */
  private boolean isLimitTimeEnd;
  /**
   * Defaults to 1 when absent; passed to every presenter start and submit call and forwarded to
   * each next screen.
   */
  private int type;

  @Override
  public int getLayoutId() {
    return R.layout.answer_question_activity_layout;
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    return null;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    Intent intent = getIntent();
    LimitTimeTrainBean limitTimeTrainBean = (LimitTimeTrainBean) intent
        .getSerializableExtra("LimitTimeTrainBean");
    AnswerCardBean answerCardBean = (AnswerCardBean) intent.getSerializableExtra("AnswerCardBean");
    // Defaults to 0 and indexes questionBanks directly, so it must lie within the bank's size.
    int curQuestionIndex = intent.getIntExtra("curQuestionIndex", 0);
    type = intent.getIntExtra("type", 1);
    // The presenter is built from the two extras and attached before any call to it below.
    mPresenter = new AnswerQuestionPresenter(answerCardBean, limitTimeTrainBean);
    mPresenter.attachView(this);
    //请求时间
    LimitPracticeBean limitPracticeBean = ParentConfigCache.getInstance().getLimitPracticeBean();
    limitPracticeBean.addRequestTime(limitTimeTrainBean.id, System.currentTimeMillis() / 1000);
    ParentConfigCache.getInstance().setLimitPracticeBean(limitPracticeBean);
    // Called after the request time is logged, so the record counts this start.
    mPresenter.startAnswer(limitTimeTrainBean.id, type);
    //绑定控件
    questionView.setup(this, 2,
        answerCardBean.answerDtoMap,
        answerCardBean.questionBanks.size(), answerCardBean.ifPictures, countDown,
        new QuestionView.OnQuestionActionListener() {

          @Override
          public void goToQuestion(QuestionView questionView, int nextQuestionIndex) {
            mPresenter.loadQuestion(questionView, nextQuestionIndex);
          }

          @Override
          public void onSubmitted(SubmitAnswerAllBean submitAnswerAllBean) {
            if (isLimitTimeEnd) {
              showTimeEndDialog(submitAnswerAllBean);
            } else {
              goAnswerSummaryActivity(submitAnswerAllBean);
            }
          }

          @Override
          public void onTimeUp() {
            // The flag is set before submitting, so the resulting onSubmitted takes the time-end
            // dialog path. limitPracticeBean is the record captured from initView.
            isLimitTimeEnd = true;
            limitPracticeBean.showDialog = true;
            ParentConfigCache.getInstance().setLimitPracticeBean(limitPracticeBean);
            mPresenter.submitAllAnswer(mPresenter.limitTimeTrainBean.id, type);
          }

          @Override
          public void submitAnswer(int questionId, String answer, String pictures) {
          }

          @Override
          public void onFinished() {
            // State 4 opens the answer card for a finished session; this screen closes.
            goFinishedAnswerCardActivity();
          }

          @Override
          public void uploadImages(List<String> needUploadPhotoUrlList) {
            mPresenter.uploadImages(needUploadPhotoUrlList);
          }
        }, true);
    //显示当前题
    questionView
        .showQuestion(answerCardBean.questionBanks.get(curQuestionIndex), curQuestionIndex,
            false);
    //显示剩余时间
    questionView.updateTimer(answerCardBean.remainTime);
  }

  @Override
  public void onSuccess(Object obj) {
    //请求成功
    questionView.onResponse(this, obj);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    questionView.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick(R.id.iv_back)
  public void onBackClicked() {
    showSubmitAnswerDialog();
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is never called, so system back cannot skip the confirm dialog.
    onBackClicked();
  }

  @OnClick(R.id.tv_previous_question)
  public void onClickedPreQuestion() {
    questionView.prevQuestion();
  }

  @OnClick(R.id.tv_next_question)
  public void onClickedNextQuestion() {
    questionView.nextQuestion();
  }

  @OnClick(R.id.tv_answer_card)
  public void onClickedAnswerCard() {
    goAnswerCardActivity();
  }

  /**
   * 跳转答题卡
   */
  private void goAnswerCardActivity() {
    // State 3 reopens the answer card at the current question; finish makes the card replace this
    // screen.
    Intent intent = new Intent(this, AnswerCardActivity.class);
    intent.putExtra("STATE", 3);
    intent.putExtra("LimitTimeTrainBean", mPresenter.limitTimeTrainBean);
    intent.putExtra("curQuestionIndex", questionView.curQuestionIndex);
    intent.putExtra("type", type);
    startActivity(intent);
    finish();
  }

  /**
   * 跳转已完成答题卡
   */
  private void goFinishedAnswerCardActivity() {
    Intent intent = new Intent(this, AnswerCardActivity.class);
    intent.putExtra("STATE", 4);
    intent.putExtra("LimitTimeTrainBean", mPresenter.limitTimeTrainBean);
    intent.putExtra("type", type);
    startActivity(intent);
    finish();
  }

  /**
   * 跳转答题总结页
   */
  private void goAnswerSummaryActivity(SubmitAnswerAllBean submitAnswerAllBean) {
    Intent intent = new Intent(this, AnswerSummaryActivity.class);
    intent.putExtra("LimitTimeTrainBean", mPresenter.limitTimeTrainBean);
    intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
    intent.putExtra("type", type);
    startActivity(intent);
    // Home counts and practice lists are told to refresh before this screen closes.
    EventBus.getDefault().post(new HomeCountEvent(2));
    EventBus.getDefault().post(new RefreshPracticeEvent());
    finish();
  }

  @Override
  public void onError(Object error) {
    // LIMIT_TIME_END posts HomeCountEvent(2) and SPECIAL_TIME_END posts HomeCountEvent(1); both
    // refresh and finish. Every error, matched or not, still reaches super.onError.
    if (error instanceof ApiException) {
      ApiException apiException = (ApiException) error;
      if (apiException.getErrorCode() == ApiException.LIMIT_TIME_END) {
        EventBus.getDefault().post(new HomeCountEvent(2));
        EventBus.getDefault().post(new RefreshPracticeEvent());
        finish();
      } else if (apiException.getErrorCode() == ApiException.SPECIAL_TIME_END) {
        EventBus.getDefault().post(new HomeCountEvent(1));
        EventBus.getDefault().post(new RefreshPracticeEvent());
        finish();
      }
    }
    super.onError(error);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onKeyboardVisible(VisibilityEvent event) {
    questionView.onVisibilityEvent(event);
  }

  @OnClick(R.id.tv_submit_answer)
  public void onClickedSubmitOneAnswer() {
    questionView.submit();
  }

  private void showSubmitAnswerDialog() {
    CommonDialog commonDialog = new CommonDialog(this);
    String alertInfo;
    boolean submitAnswer;
    // Time is up: the only way out is the confirm button, which submits everything.
    if (questionView.isTimeEnd()) {
      commonDialog.hideCancelButton();
      commonDialog.setCancelable(false);
      alertInfo = "限时时间到请提交你的答题卡";
      submitAnswer = true;
    } else {
      // Unanswered questions remain: confirm leaves without submitting, and cancel keeps the
      // session open.
      if (!questionView.isAllAnswered()) {
        commonDialog.setConfirmTextColor(this,
            R.color.mtrl_textinput_focused_box_stroke_color);
        alertInfo = "您还未答完所有题目，确认退出答题吗？";
        submitAnswer = false;
      } else {
        // All answered: confirm submits everything, and cancel closes without submitting.
        if (questionView.isAllAnswered()) {
          alertInfo = "您已答完所有题目，确认提交所有答题吗？\n取消退出，确定提交！";
          submitAnswer = true;
        } else {
          alertInfo = "您已完成答题任务，请确认提交？";
          submitAnswer = false;
        }
      }
    }
    commonDialog.setTitleText("提示");
    commonDialog.setContentText(alertInfo);
    commonDialog.setButtonListener(
        new CommonDialog.ButtonListener() {
          @Override
          public void onConfirm() {
            // submitAnswer decides whether confirm submits everything or just closes.
            if (submitAnswer) {
              //提交全部
              mPresenter.submitAllAnswer(mPresenter.limitTimeTrainBean.id, type);
            } else {
              AnswerQuestionActivity.this.finish();
            }
          }

          @Override
          public void onCancel() {
            // Cancel closes the screen only for the submitting dialogs.
            if (submitAnswer) {
              AnswerQuestionActivity.this.finish();
            }
          }
        });
    commonDialog.show();
  }

  private void showTimeEndDialog(SubmitAnswerAllBean submitAnswerAllBean) {
    // Returns when onDestroy has already nulled the view, so no dialog opens on a closed screen.
    if (null == questionView) {
      return;
    }
    CommonDialog commonDialog = new CommonDialog(this);
    commonDialog.setTitleText("提示");
    commonDialog.setContentText("限时时间已经截止，请您提交答题卡！");
    // No cancel button and not cancelable, so the summary screen is the only way on.
    commonDialog.hideCancelButton();
    commonDialog.setCancelable(false);
    commonDialog.setButtonListener(
        new CommonDialog.ButtonListener() {
          @Override
          public void onConfirm() {
            goAnswerSummaryActivity(submitAnswerAllBean);
          }

          @Override
          public void onCancel() {

          }
        });
    commonDialog.show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Released and then nulled so later callbacks see null and skip their work.
    if (null != questionView) {
      questionView.release();
    }
    questionView = null;
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void onLoadMore() {

  }
}
