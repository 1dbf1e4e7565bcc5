/*
 * Shows one question of an answer card inside a lazily loaded fragment, using QuestionView3 to
 * draw it and to report results. A host can hand in the activity, card, index, listener and
 * answer-visibility flag through storeParams before the view is built. initView2 then applies the
 * fragment arguments, falls back to the card in ParentConfigCache when none was handed in, and
 * binds everything to the view. Activity results and submission errors are passed on to the same
 * view.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;

public class WrongAnswerQuestionFragment extends BaseLazyFragment<PracticeViewModel> {
    public static final String INTENT_DATA = "AnswerCardBean";/*每个题目的数据*/
    public static final String INTENT_DATA_INDEX = "AnswerCardBean_INDEX";/*题目的索引*/
    private boolean showAnswer;/*是否显示答案*/
    @BindView(R.id.questionView)
    QuestionView3 questionView3;
    private BaseMvpActivity activity;
    private AnswerCardBean answerCardBean;/*把这个试卷的数据，存储起来*/
    private int questionIndex;/*当前显示的题目索引*/
    private QuestionBankBean questionBankBean;/*当前显示的题目*/
    private QuestionView3.QuestionListener answerListener;

    /**
     * Needs questionView3 to be bound already, so it is only reached from initView2. It passes the
     * stored index, listener and showAnswer flag along with the card, so those fields must be set
     * first.
     */
    private void bindAnswerCard(AnswerCardBean answerCardBean) {
        this.answerCardBean = answerCardBean;
        questionView3.setData(activity,answerCardBean,questionIndex,answerListener,showAnswer);
    }

    /**
     * Lets a host activity pass results on to the question view directly, the same routing that
     * onActivityResult below uses.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        questionView3.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only stores references; nothing is drawn until initView2 runs, and any arguments present
     * there overwrite questionIndex and showAnswer.
     */
    public void storeParams(BaseMvpActivity activity, AnswerCardBean answerCardBean, QuestionBankBean questionBankBean, int questionIndex, QuestionView3.QuestionListener answerListener, boolean showAnswer) {
        this.activity = activity;
        this.answerCardBean = answerCardBean;
        this.questionBankBean = questionBankBean;
        this.questionIndex = questionIndex;
        this.answerListener = answerListener;
        this.showAnswer = showAnswer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        presenter = new PracticeViewModel();
        presenter.attachView(this);
        // When arguments exist, their values replace those from storeParams; a missing key gives
        // index 0 and showAnswer false.
        Bundle arguments = getArguments();
        if(arguments!=null){
            questionIndex = arguments.getInt(INTENT_DATA_INDEX);
            showAnswer = arguments.getBoolean("showAnswer");
        }
        initEmptyHook();
        // Fallback when storeParams was not called. When the cache holds an AnswerCardBean,
        // questionIndex must be a valid index into its questionBanks, because both are read on the
        // next lines.
        if(answerCardBean == null){
            answerCardBean = (AnswerCardBean) ParentConfigCache.getInstance().getParentObject(AnswerCardBean.class);
            activity = (BaseMvpActivity) getActivity();
            if (answerCardBean != null) {
                questionBankBean = answerCardBean.questionBanks.get(questionIndex);
            }
            // Only this host supplies a listener in the fallback path; under any other activity
            // answerListener keeps its previous value.
            if(activity instanceof WrongAnswerQuestionActivity2){
                answerListener = ((WrongAnswerQuestionActivity2)activity).getAnswerQuestionListener();
            }
        }
        // With no card from storeParams or from the cache, the view stays empty.
        if (answerCardBean != null) {
            bindAnswerCard(answerCardBean);
        }
         /*全部是本地维护数据，不需要刷新*/
        setNeedRefresh(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        questionView3.onActivityResult(requestCode, resultCode, data);
    }

    private void initEmptyHook() {

    }
    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onError(Object data) {
        // Ends any refresh indicator, then lets the question view handle the failed submission
        // with the error payload.
        finishRefreshing();
        questionView3.onSubmitFailed(data);
    }
}
