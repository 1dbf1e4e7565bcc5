/*
 * Runs the answering screen for one special training session. initView reads the training bean,
 * the answer card and a starting index from the intent, creates and attaches the presenter, and
 * hands the card's data and a listener to QuestionView. QuestionView reports each action through
 * that listener, either to the presenter (submit one answer, change question, upload files) or to
 * this activity's navigation helpers. Presenter responses come back through onSuccess and onError
 * and are forwarded to QuestionView. The presenter must exist before onRefresh runs, so initView
 * builds it first and calls onRefresh last.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.contract.special_train.SpecialAnswerQuestionView;
import com.pelnoren.topstudent.event.main.RefreshListEvent;
import com.pelnoren.topstudent.event.main.TrainFinishedEvent;
import com.pelnoren.topstudent.presenter.special_train.SpecialAnswerQuestionPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class SpecialAnswerQuestionActivity extends BaseMvpActivity<SpecialAnswerQuestionPresenter> implements SpecialAnswerQuestionView {

    @BindView(R.drawable.special_id_question_view)
    QuestionView questionView;
    @BindView(R.drawable.special_id_tv_count_down)
    TextView      tvCountDown;

    /**
     * Set from the intent in initView, and read by onRefresh for the training id, so it must be
     * assigned before the first refresh.
     */
    private              LimitTimeTrainBean limitTimeTrainBean;

    @Override
    public int getLayoutId() {
        return R.menu.special_answer_question_activity_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Neither bean is null-checked. answerCardBean's answerDtoMap and questionBanks are
        // dereferenced below, so the caller must supply both extras.
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        AnswerCardBean answerCardBean = (AnswerCardBean) intent.getSerializableExtra("AnswerCardBean");
        // Falls back to the first question when the extra is absent. The value must be a valid
        // index into questionBanks for the showQuestion call below.
        int curQuestionIndex = intent.getIntExtra("curQuestionIndex", 0);
        // The presenter receives the same bean instances, and the navigation helpers later read
        // limitTimeTrainBean back from it.
        mPresenter = new SpecialAnswerQuestionPresenter(answerCardBean, limitTimeTrainBean);
        mPresenter.attachView(this);
        tvCountDown.setVisibility(View.GONE);

        questionView.setup(
                this,
                3,
                answerCardBean.answerDtoMap,
                answerCardBean.questionBanks.size(),
                answerCardBean.ifPictures,
                null,
                new QuestionView.OnQuestionActionListener() {
                    @Override
                    public void submitAnswer(int questionId, String yourAnswer, String answerVoicePath) {
                        // Per-question submits go to the presenter with a zero long and the
                        // constant 2. The same constant is passed to loadData and
                        // submitAllAnswers.
                        mPresenter.submitAnswer(questionId, yourAnswer, answerVoicePath, 0L, 2);
                    }

                    @Override
                    public void onFinished() {
                        goFinishedAnswerCardActivity();
                    }

                    @Override
                    public void onTimeUp() {
                        // Time-up opens a dialog that can only be confirmed, and confirming
                        // submits all answers.
                        showTimeEndDialog();
                    }

                    @Override
                    public void onSubmitted(SubmitAnswerAllBean submitAnswerAllBean) {
                        goAnswerSummaryActivity(submitAnswerAllBean);
                    }

                    @Override
                    public void goToQuestion(QuestionView questionView, int curQuestionIndex) {
                        mPresenter.changeQuestion(questionView, curQuestionIndex);
                    }

                    @Override
                    public void uploadImages(List<String> uploadFilePathList) {
                        mPresenter.uploadFiles(uploadFilePathList);
                    }

                },
                true);

        // Shows the starting question before any data has loaded. onRefresh then fetches data, and
        // the results reach QuestionView through onSuccess.
        questionView.showQuestion(answerCardBean.questionBanks.get(curQuestionIndex), curQuestionIndex,false);

        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started on QuestionView's behalf are passed on to it after the
        // base class has handled them.
        questionView.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.drawable.special_id_back)
    public void onBackClicked() {
        showSubmitAnswerDialog();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key opens the same dialog as the back button, and the super
        // implementation is never called. The screen therefore closes only through the dialog or
        // through navigation.
        onBackClicked();
    }

    @OnClick(R.drawable.special_id_answer_card)
    public void onClickedAnswerCard() {
        goAnswerCardActivity();
    }

    @OnClick(R.drawable.special_id_next_question)
    public void onClickedNextQuestion() {
        questionView.nextQuestion();
    }

    @OnClick(R.drawable.special_id_pre_question)
    public void onClickedPreQuestion() {
        questionView.prevQuestion();
    }

    @OnClick(R.drawable.picture_btn_right_bottom_selector)
    public void onClickedSubmitOneAnswer() {
        questionView.submit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first. The binding's unbind sets this field to null, so the check
        // avoids calling release on a cleared field.
        if (questionView != null) {
            questionView.release();
        }
    }

    @Override
    public void onError(Object result) {
        if (result instanceof ApiException) {
            int code = ((ApiException) result).getErrorCode();
            // For error codes 2005 or 5 the screen jumps to the finished answer card. In every
            // case the base onError still runs afterwards.
            if (code == 2005 || code == 5) {
                goFinishedAnswerCardActivity();
            }
        }
        super.onError(result);
    }

    /**
     * Delivered on the main thread because QuestionView updates UI in response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent event) {
        questionView.onVisibilityEvent(event);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(limitTimeTrainBean.id, 2);
    }

    @Override
    public void onSuccess(Object result) {
        questionView.onResponse(this, result);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no refresh layout.
        return null;
    }

    private void goAnswerCardActivity() {
        Intent intent = new Intent(this, SpecialAnswerCardActivity.class);
        // STATE 3 is sent together with the current question index. The finished-card route below
        // sends STATE 4 and no index.
        intent.putExtra("STATE", 3);
        intent.putExtra("LimitTimeTrainBean", mPresenter.limitTimeTrainBean);
        intent.putExtra("curQuestionIndex", questionView.curQuestionIndex);
        startActivity(intent);
        finish();
    }

    private void goAnswerSummaryActivity(SubmitAnswerAllBean submitAnswerAllBean) {
        Intent intent = new Intent(SpecialAnswerQuestionActivity.this, SpecialAnswerSummaryActivity.class);
        intent.putExtra("LimitTimeTrainBean", mPresenter.limitTimeTrainBean);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        startActivity(intent);
        // The events are posted after the summary screen has started and before this activity
        // finishes.
        EventBus.getDefault().post(new RefreshListEvent(1));
        EventBus.getDefault().post(new TrainFinishedEvent());
        finish();
    }

    private void goFinishedAnswerCardActivity() {
        Intent intent = new Intent(this, SpecialAnswerCardActivity.class);
        intent.putExtra("STATE", 4);
        intent.putExtra("LimitTimeTrainBean", mPresenter.limitTimeTrainBean);
        startActivity(intent);
        finish();
    }

    private void showSubmitAnswerDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        boolean hasFinishedAll = false;
        String content;
        // There are two effective cases. If some questions are unanswered, confirm leaves without
        // submitting and cancel keeps the user on the screen. If every question is answered,
        // confirm submits all answers and cancel leaves without submitting.
        if (!questionView.isAllAnswered()) {
            commonDialog.setContentColor(this, R.integer.mtrl_textinput_focused_box_stroke_color);
            content = "您还未答完所有题目，确认退出答题吗？";
        } else if (this.questionView.isAllAnswered()) {
            content = "您已答完所有题目，确认提交所有答题吗？\n取消退出，确定提交！";
            hasFinishedAll = true;
        } else {
            content = "您已完成答题任务，请确认提交？";
        }
        commonDialog.setTitleText("提示");
        commonDialog.setContentText(content);
        // The anonymous listener below can only capture an effectively final copy of the flag.
        boolean finalHasFinishedAll = hasFinishedAll;
        commonDialog.setOnButtonClickListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (finalHasFinishedAll) {
                    mPresenter.submitAllAnswers(mPresenter.limitTimeTrainBean.id, 2);
                } else {
                    finish();
                }
            }

            @Override
            public void onCancel() {
                if (finalHasFinishedAll) {
                    finish();
                }
            }
        });
        commonDialog.show();
    }

    private void showTimeEndDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText("提示");
        commonDialog.setContentText("限时时间已经截止，请您提交答题卡！");
        commonDialog.hideCancelButton();
        // Together with the hidden cancel button, this leaves confirm, which submits all answers,
        // as the only way out of the dialog.
        commonDialog.setCancelable(false);
        commonDialog.setOnButtonClickListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                mPresenter.submitAllAnswers(mPresenter.limitTimeTrainBean.id, 2);
            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog.show();
    }
}
