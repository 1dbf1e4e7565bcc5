/*
 * Displays one question card inside a QuestionView7 and passes the presenter's upload results back
 * to that view. The host first calls setup() with the activity, the card and an answer listener.
 * When the view is built, initView2 creates the presenter, reads the card index and answer status
 * from the arguments, styles the question view and binds the card if setup supplied one. After
 * that, onSuccess and onError forward server results to the view, and forwardActivityResult
 * forwards results from other activities.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.SubmitAllBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;

public class AnswerQuestionChallengeFragment extends BaseLazyFragment<AbilityLevelGuidePresenter>
        implements MainView {


    public static final String INTENT_DATA = "AnswerCardBean";
    public static final String INTENT_DATA_INDEX = "AnswerCardBean_INDEX";

    @BindView(R.id.questionView7)
    QuestionView7 questionView7;
    private BaseMvpActivity activity;
    private QuestionView7.AnswerListener listener;
    private AnswerCardBean answerCardBean;
    private int dataIndex;
    private int examType;
    private int answerStatus;

    /**
     * 绘制当前的题目
     */
    private void refreshQuestion(AnswerCardBean data) {
        answerCardBean = data;
        // When answerStatus is -1, all three boolean arguments are true. Any other value,
        // including the default 0, makes them false. The raw status is also passed, and the last
        // argument is always 0.
        questionView7.bindAnswerCard(activity, answerCardBean, dataIndex, listener, answerStatus == -1, answerStatus == -1, answerStatus==-1,answerStatus,0);
    }

    private void initQuestionView() {
        questionView7.setLayoutId(R.layout.question_option_item);
        questionView7.setLayoutId2(R.layout.question_option_item2);
        questionView7.setLayoutId3(R.layout.question_option_item3);
        questionView7.setContainerBg(AppUtils.getColorRes(R.color.white));
        questionView7.setLockContainerBg(AppUtils.getColorRes(R.color.color_ECECEC));
        questionView7.setLockContainerBg2(AppUtils.getColorRes(R.color.color_D8D8D8));
        questionView7.setCorrectColorBg(R.drawable.bg_right);
        questionView7.setErrorColorBg(R.drawable.bg_wrong);
        questionView7.setButtonBg(R.drawable.bg_btn_orange);
        questionView7.setButtonColor(AppUtils.getColorRes(R.color.white));
        questionView7.setShowRecordTime(false);

        // The clickable-image listener is only wired when the host is an
        // AnswerQuestionChallengeActivity. For any other host, or when setup was never called and
        // activity is null, none is set.
        if(activity instanceof AnswerQuestionChallengeActivity) {
            questionView7.setClickableImageListener(((AnswerQuestionChallengeActivity) activity).getClickableImageListener());
        }
    }

    /**
     * 转发activity返回的结果
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // QuestionView7 receives activity results only through this call, so the host must pass
        // them on unchanged.
        questionView7.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Must run before initView2. Otherwise answerCardBean is still null there and no question is
     * drawn.
     */
    public void setup(BaseMvpActivity activity, AnswerCardBean data, QuestionView7.AnswerListener listener) {
        this.activity = activity;
        this.answerCardBean = data;
        this.listener = listener;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        presenter = new AbilityLevelGuidePresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key. With no arguments at all, both fields
            // also stay at 0, so the card binds at index 0 with the flags at 43 all false.
            dataIndex = bundle.getInt(INTENT_DATA_INDEX);
            answerStatus = bundle.getInt("answerStatus");
        }
        // Styling runs before refreshQuestion so the layouts and colours are set before the card
        // is bound.
        initQuestionView();
        if (answerCardBean != null) {
            examType = answerCardBean.examType;
            refreshQuestion(answerCardBean);
        }

        setNeedRefresh(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question_challenge;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void refreshData2() {
    }

    @Override
    public void loadMoreData() {
    }

    @Override
    public void onError(Object result) {
        // The error object goes to removeCurrentAnswer after the refresh state is closed.
        finishRefreshing();
        questionView7.removeCurrentAnswer(result);
    }

    @Override
    public void onSuccess(Object result) {
        finishRefreshing();
        // A NullObject is forwarded only when its requestType equals
        // "REQUEST_TYPE_SUBMIT_ANWSER_ONE", ignoring case. Any other NullObject is dropped.
        if (result instanceof NullObject) {
            String requestType = ((NullObject) result).requestType;
            if ("REQUEST_TYPE_SUBMIT_ANWSER_ONE".equalsIgnoreCase(requestType)) {
                questionView7.onUploadResult(activity, result, true);
            }
        } else if (result instanceof AnswerCardBean) {
            // For a returned card, its answers are applied to the view before the upload result is
            // reported.
            questionView7.applyCardAnswers((AnswerCardBean) result);
            questionView7.onUploadResult(activity, result, true);
        } else if(result instanceof SubmitAllBean){
            questionView7.onUploadResult(activity, result, true);
        }else {
            questionView7.onUploadResult(activity, result, true);
        }
    }
}
