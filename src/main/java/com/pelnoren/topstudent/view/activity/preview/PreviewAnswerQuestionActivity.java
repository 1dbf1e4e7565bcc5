/*
 * Runs a question-by-question answering screen for one preview, built on QuestionView, where each
 * answer is submitted and its result shown before moving on. initView reads the preview data,
 * preview id and starting index from the intent. It wires QuestionView callbacks to
 * StudentRequests2 calls and the presenter, then calls onRefresh to fetch the first question.
 * onSuccess routes each response by type: a QuestionBean shows the question for answering, a
 * PreviewSubmitAnswerOneBean shows the result, and anything else goes to QuestionView. The
 * isShowAnswer flag, shared by these handlers and the OK button, decides whether a tap submits or
 * advances; past the last question the answer-detail screen opens.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.common.CountDownTimer2;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.bean.preview.PreviewSubmitAnswerOneBean;
import com.pelnoren.topstudent.bean.preview.PreviewVideoBean;
import com.pelnoren.topstudent.bean.preview.QuestionBean;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.event.main.RefreshPracticeEvent;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.pelnoren.topstudent.contract2.PracticeView;
import com.pelnoren.topstudent.notice.preview.RefreshPreviewEvent;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预习答题界面
 *
 */
@Deprecated
public class PreviewAnswerQuestionActivity extends BaseMvpActivity<PracticeViewModel> implements PracticeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_answer_info)
    ImageView ivAnswerInfo;

    @BindView(R.id.question_view)
    QuestionView questionView;

    @BindView(R.id.btn_ok)
    MyTextView btnOk;


    /**
     * Supplies questionInfos: its size is the question count and each entry's questionId is sent
     * when fetching a question. initView and onRefresh dereference it without a check, so the
     * intent must carry it.
     */
    private PreviewVideoBean previewVideoBean;
    private PreviewSubmitAnswerOneBean previewSubmitAnswerOneBean;
    /**
     * Null until the first question arrives; onClickStart ignores taps while it is null.
     */
    private QuestionBean curQuestionBean;
    private Map<String, AnswerDtoBean> answerDtoMap;

    private int previewId;
    /**
     * Zero-based index into previewVideoBean.questionInfos; it is incremented together with
     * questionView.nextQuestion so both stay on the same question.
     */
    private int questionIndex;
    /**
     * False while the student is answering, true while a submitted answer's result is on screen.
     */
    private boolean isShowAnswer;
    /**
     * Hides the correct/wrong icon some time after a result is shown; started in
     * initViewByPreviewSubmitAnswerOneBean and cancelled in onDestroy.
     */
    private CountDownTimer2 countDown;


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_answer_question_activity_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached here, before the QuestionView callbacks that call
        // mPresenter.uploadPreviewImages can run.
        mPresenter = new PracticeViewModel();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        previewVideoBean = (PreviewVideoBean) intent.getSerializableExtra("PreviewVideoBean");
        // A missing extra gives 0, which is still sent as the preview id in every request.
        previewId = intent.getIntExtra("previewId", 0);
        questionIndex = intent.getIntExtra("questionIndex", 0);

        // Start in answering mode with the result icon hidden.
        isShowAnswer = false;
        ivAnswerInfo.setVisibility(View.GONE);
        tvTitle.setText("题详情");

        // The listener hides the icon only when millisUntilFinished has reached zero or below;
        // earlier ticks change nothing.
        countDown = new CountDownTimer2(3000, new CountDownTimer2.TickListener() {
            @Override
            public void onTick(CountDownTimer2 timer, long millisUntilFinished) {
                if (millisUntilFinished <= 0) {
                    ivAnswerInfo.setVisibility(View.GONE);
                }
            }
        });

        answerDtoMap = new HashMap<>();
        // The question count passed here is questionInfos.size(). Each callback turns a
        // QuestionView action into a request tagged with previewId: answers and question loads go
        // through StudentRequests2, and image uploads go through the presenter.
        questionView.setup(this, 1, (HashMap) answerDtoMap, previewVideoBean.questionInfos.size(), 1, null, new QuestionView.OnQuestionActionListener() {
            @Override
            public void onTimeUp() {
            }

            @Override
            public void submitAnswer(int questionId, String answer, String pictures) {
                StudentRequests2.submitPreviewAnswer(PreviewAnswerQuestionActivity.this, previewId, questionId, answer, pictures);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void uploadImages(List<String> filePathList) {
                mPresenter.uploadPreviewImages(filePathList);
            }

            @Override
            public void goToQuestion(QuestionView questionView, int curQuestionNo) {
                // curQuestionNo is used directly as an index into questionInfos to pick the
                // questionId to load.
                StudentRequests2.getQuestionAnalysis(PreviewAnswerQuestionActivity.this, previewId, previewVideoBean.questionInfos.get(curQuestionNo).questionId);
            }

            @Override
            public void onSubmitted(SubmitAnswerAllBean submitAnswerDTO) {

            }
        }, false);
        // Set before the first load so the view's index matches questionIndex from the intent.
        questionView.curQuestionIndex = questionIndex;

        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to QuestionView; this activity handles none itself.
        questionView.onActivityResult(requestCode, resultCode, data);
    }

    //返回键点击
    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirm dialog as the on-screen back button
        // instead of closing at once.
        onClickedBack();
    }

    @OnClick({R.id.btn_ok})
    public void onClickStart() {
        if (curQuestionBean == null) {
            return;
        }
        // Two-state button. Answering mode submits; result mode hides the icon and either advances
        // or leaves. With 3 questions at index 1, 1+1<3 holds, so the index becomes 2 and the next
        // question shows; at index 2, 3<3 fails and the detail screen opens.
        if (!isShowAnswer) {
            questionView.submit();
        } else {
            ivAnswerInfo.setVisibility(View.GONE);
            if (questionIndex + 1 < previewVideoBean.questionInfos.size()) {//不是最后一题
                questionIndex++;
                questionView.nextQuestion();
            } else {
                goAnswerDetailActivity();
            }
        }
    }

    //点击了返回按钮
    @OnClick({R.id.iv_back})
    public void onClickedBack() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching ivAnswerInfo after the activity is gone.
        countDown.cancel();
        if (questionView != null) {
            questionView.release();
        }
    }

    @Override
    public void onError(Object data) {
        // An ApiException with code 3003 opens the time-end dialog; the base class still handles
        // the error afterwards.
        if (data instanceof ApiException && ((ApiException) data).getErrorCode() == 3003) {
            showPreviewTimeEndDialog();
        }
        super.onError(data);
    }

    //键盘高度的变化监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent event) {
        questionView.onVisibilityEvent(event);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Both requests are sent together. The second takes its questionId from the intent's
        // previewVideoBean, not from the first response.
        StudentRequests2.getPreviewVideo(this, previewId);
        StudentRequests2.getQuestionAnalysis(this, previewId, previewVideoBean.questionInfos.get(questionIndex).questionId);
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof PreviewSubmitAnswerOneBean) {
            finishLoad();
            initViewByPreviewSubmitAnswerOneBean((PreviewSubmitAnswerOneBean) data);
        } else if (data instanceof QuestionBean) {
            finishLoad();
            initViewByQuestionBean((QuestionBean) data);
        } else {
            // Any response type not handled above is left for QuestionView to process.
            questionView.onResponse(this, data);
        }
    }

    //===============================================
    //======== 退出对话框
    private void showExitDialog() {
        // Confirming posts both refresh events, sets RESULT_OK and finishes; cancelling leaves the
        // screen unchanged.
        CommonDialog dialog = new CommonDialog(PreviewAnswerQuestionActivity.this);
        dialog.setTitle("提示");
        dialog.setContent("确定要退出吗？可不要半途而废哦~");
        dialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new RefreshPreviewEvent());
                EventBus.getDefault().post(new RefreshPracticeEvent());
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    //===============================================
    //======== 初始化页面
    private void initViewByQuestionBean(final QuestionBean questionBean) {
        // Each newly loaded question resets the screen to answering mode with the submit label.
        curQuestionBean = questionBean;
        isShowAnswer = false;
        btnOk.setText("提交");
        questionView.showQuestion(curQuestionBean.questionBank, questionIndex, isShowAnswer);
    }

    //===============================================
    //======== 显示答题结果
    private void initViewByPreviewSubmitAnswerOneBean(PreviewSubmitAnswerOneBean submitAnswerOneBean) {
        // Switches to result mode. The button reads next question when another follows and answer
        // details on the last one. An answerDto.results of 1 shows the correct icon; any other
        // value shows the error icon. The timer then starts, and the question is redrawn with its
        // answer shown.
        previewSubmitAnswerOneBean = submitAnswerOneBean;
        isShowAnswer = true;
        if (questionIndex + 1 < previewVideoBean.questionInfos.size()) {
            btnOk.setText("下一题");
        } else {
            btnOk.setText("答题详情");
        }
        //答对与答错显示不同的图标
        if (submitAnswerOneBean.answerDto.results == 1) {
            ivAnswerInfo.setImageResource(R.mipmap.ic_correct2);
        } else {
            ivAnswerInfo.setImageResource(R.mipmap.ic_error2);
        }
        ivAnswerInfo.setVisibility(View.VISIBLE);
        countDown.start();
        questionView.showQuestion(curQuestionBean.questionBank, questionIndex, isShowAnswer);
    }

    //===============================================
    //======== 跳转答题详情页面
    private void goAnswerDetailActivity() {
        // Only the id of the LimitTimeTrainBean is filled, with previewId. The refresh events are
        // posted and this screen finishes, so going back from the detail screen does not return
        // here.
        Intent intent = new Intent(BaseApplication.getAppContext(), AnswerDetailActivity.class);
        LimitTimeTrainBean limitTimeTrainBean = new LimitTimeTrainBean();
        limitTimeTrainBean.id = previewId;
        intent.putExtra("fromActivity", 1);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("videoId", -1);
        startActivity(intent);
        EventBus.getDefault().post(new RefreshPreviewEvent());
        EventBus.getDefault().post(new RefreshPracticeEvent());
        finish();
    }

    /**
     * 显示预习时间截止的对话框
     */
    private void showPreviewTimeEndDialog() {
        // The dialog has no cancel button and cannot be dismissed, so its confirm path, which
        // exits the same way as the exit dialog, is the only way out.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("提示");
        dialog.setContent("预习时间已截止，不能再答题了哦~");
        dialog.setConfirmText("知道了");
        dialog.hideCancelButton();
        dialog.setCancelable(false);
        dialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new RefreshPreviewEvent());
                EventBus.getDefault().post(new RefreshPracticeEvent());
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }


}
