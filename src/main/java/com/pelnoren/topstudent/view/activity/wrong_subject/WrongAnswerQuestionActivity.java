/*
 * Lets the user redo one question at a time from the card passed in by WrongAnswerCardActivity.
 * initView reads the card, index and log id and builds a presenter around them. It then sets up
 * QuestionView with a listener that feeds navigation, submission and uploads back to the
 * presenter, and asks for the detail of the starting question. Question details arrive in
 * onSuccess, replace the card entry, and are shown if still current; other responses go to
 * QuestionView. Leaving by the back icon, by the card button or when QuestionView finishes returns
 * RESULT_OK, so the card reloads.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.bean.preview.QuestionBean;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 错题重做答题
 */
public class WrongAnswerQuestionActivity extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bottom_bar_text)
    TextView tv_bottom_bar_text;
    @BindView(R.id.questionView)
    QuestionView questionView;

    /**
     * Index into answerCardBean.questionBanks of the question on screen; goToQuestion moves it
     * before the matching detail is requested.
     */
    private int curQuestionIndex;
    private int errorPracticeLogId;

    private AnswerCardBean answerCardBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_answer_question;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setShowLoading(true);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // Without the card there is nothing to show, so the screen closes; the index and log id
        // default to 0.
        answerCardBean = (AnswerCardBean) intent.getSerializableExtra("AnswerCardBean");
        curQuestionIndex = intent.getIntExtra("curQuestionIndex", 0);
        errorPracticeLogId = intent.getIntExtra("errorPracticeLogId", 0);

        if (answerCardBean == null) {
            finish();
            return;
        }

        mPresenter = new AnswerPresenter(answerCardBean, errorPracticeLogId);
        mPresenter.attachView(this);

        tvTitle.setText(R.string.str_answer_card_detail);
        tv_bottom_bar_text.setText(R.string.str_wrong_subject_ok);

        // startAnswer runs only for a positive log id, while details below are requested
        // regardless.
        if (errorPracticeLogId > 0) {
            showLoading();
            mPresenter.startAnswer(errorPracticeLogId);
        }

        questionView.setup(this, 4, answerCardBean.answerDtoMap, answerCardBean.questionBanks.size(), answerCardBean.ifPictures,
                null, new QuestionView.OnQuestionActionListener() {
                    @Override
                    public void uploadImages(List<String> list) {
                        mPresenter.uploadImages(list);
                    }

                    @Override
                    public void onFinished() {
                        goAnswerCardActivity();
                    }

                    @Override
                    public void goToQuestion(QuestionView view, int index) {
                        curQuestionIndex = index;
                        // An out-of-range index still moves curQuestionIndex but requests nothing.
                        if (answerCardBean.questionBanks.size() > index) {
                            mPresenter.requestQuestionDetail(answerCardBean.questionBanks.get(index).id);
                        }
                    }

                    @Override
                    public void submitAnswer(int index, String values, String fileIds) {
                        showLoading();
                        mPresenter.submitAnswer(index, values, fileIds);
                    }

                    @Override
                    public void onTimeUp() {

                    }

                    @Override
                    public void onSubmitted(SubmitAnswerAllBean bean) {

                    }
                }, true);

        // Loads the starting question; an index beyond the card leaves the view without a
        // question.
        if (answerCardBean.questionBanks.size() > curQuestionIndex) {
            mPresenter.requestQuestionDetail(answerCardBean.questionBanks.get(curQuestionIndex).id);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so QuestionView can receive what it launched.
        questionView.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_left, R.id.tv_bottom_bar_text, R.id.tv_previous_question, R.id.tv_next_question, R.id.tv_answer_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The back icon leaves the same way as the card button, returning RESULT_OK so the
                // card refreshes.
                goAnswerCardActivity();
                break;
            case R.id.tv_bottom_bar_text:
                questionView.submit();
                break;
            case R.id.tv_previous_question:
                questionView.prevQuestion();
                break;
            case R.id.tv_next_question:
                questionView.nextQuestion();
                break;
            case R.id.tv_answer_card:
                goAnswerCardActivity();
                break;
        }
    }

    /**
     * 监听键盘事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent visibilityEvent) {
        questionView.onVisibilityEvent(visibilityEvent);
    }

    @Override
    public void onSuccess(Object object) {
        finishLoad();
        if (object instanceof QuestionBean) {
            QuestionBean bean = (QuestionBean) object;
            // The detail is stored at the index of the question it belongs to, and is shown only
            // if that question is still the current one. A detail whose id is not on the card is
            // taken for the current question.
            int index = curQuestionIndex;
            for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
                if (Objects.equals(answerCardBean.questionBanks.get(i).id, bean.questionBank.id)) {
                    index = i;
                    break;
                }
            }
            // When no id matches and curQuestionIndex is past the end, the detail is dropped.
            if (index < answerCardBean.questionBanks.size()) {
                answerCardBean.questionBanks.set(index, bean.questionBank);
                // A late detail for a question the user has already left is stored but not shown,
                // so it doesn't replace the current one.
                if (index == curQuestionIndex) {
                    mPresenter.showQuestion(questionView, curQuestionIndex);
                }
            }
        } else {
            // Any other response is handed to QuestionView together with this activity.
            questionView.onResponse(this, object);
        }
    }

    @Override
    public void onError(Object object) {
        finishLoad();
        super.onError(object);
    }

    private void goAnswerCardActivity() {
        // This Intent is what lets the card's onActivityResult pass its null-data check and
        // request fresh card data.
        setResult(RESULT_OK, new Intent(this, WrongAnswerCardActivity.class));
        finish();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // release runs after the base teardown and is skipped when the view field is unset.
        if (questionView != null) {
            questionView.release();
        }
    }
}
