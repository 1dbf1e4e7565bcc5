/*
 * Shows one question of a preview practice inside a QuestionView3. Its state comes from setParams
 * when the host calls it before the view is built. Otherwise initView2 takes the AnswerCardBean
 * from ParentConfigCache, picks the question at the index given in the arguments, and takes the
 * listener from PreviewPracticeActivity when that is the host. When a bean is available,
 * showAnswerCard passes the host, bean, index, listener and showAnswer flag to the view. Activity
 * results and submit errors are forwarded to questionView3.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;

public class PreviewPracticeQuestionFragment extends BaseLazyFragment<PracticeViewModel> {

    @BindView(R.id.questionView3)
    QuestionView3 questionView3;

    //当前答题bean
    private AnswerCardBean answerCardBean;

    //当前题目bean
    private QuestionBankBean questionBank;

    //题目下标
    private int questionIndex;
    private QuestionView3.QuestionListener answerQuestionListener;

    private int examType;
    private int previewType = 0;

    public static final String INTENT_DATA = "AnswerCardBean";
    /**
     * Key of the int argument holding the question's position in answerCardBean.questionBanks.
     */
    public static final String INTENT_DATA_INDEX = "AnswerCardBean_INDEX";

    private boolean hideNextButton;
    private BaseMvpActivity activity;
    //是否展示当前答案 默认false
    private boolean showAnswer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_happy_practice_question;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }


    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        presenter = new PracticeViewModel();
        ((PracticeViewModel) presenter).attachView(this);

        // Arguments are read even after setParams, so when present they overwrite its
        // questionIndex and showAnswer; a missing key reads as 0 or false.
        if (getArguments() != null) {//取值
            questionIndex = getArguments().getInt(INTENT_DATA_INDEX);
            previewType = getArguments().getInt("previewType");
            showAnswer = getArguments().getBoolean("showAnswer");
        }

        prepareViews();

        // Cache fallback used only when setParams did not supply a bean; in that case activity is
        // also assigned here.
        if (answerCardBean == null) {
            answerCardBean = (AnswerCardBean) ParentConfigCache.getInstance().getParentObject(AnswerCardBean.class);
            activity = (BaseMvpActivity) getActivity();
            if (answerCardBean != null) {
                // The index from the arguments must lie within questionBanks, or get throws
                // IndexOutOfBoundsException.
                questionBank = answerCardBean.questionBanks.get(questionIndex);
            }

            if (activity instanceof PreviewPracticeActivity) {
                answerQuestionListener = ((PreviewPracticeActivity) activity).getAnswerQuestionListener();
            }
        }

        if (answerCardBean != null) {
            examType = answerCardBean.examType;
            showAnswerCard(answerCardBean);
        }

        if (hideNextButton) {
            questionView3.setNextQuestionButtonVisibel(false);
        }
        setNeedRefresh(false);
    }

    @Override
    public void onSuccess(Object data) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        questionView3.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On a failed submit, any refresh indicator is stopped and the error data is handed to the
     * question view.
     */
    @Override
    public void onError(Object data) {
        finishRefreshing();
        questionView3.onSubmitFailed(data);
    }

    /**
     * Does the same forwarding as onActivityResult, for a host that receives the result itself and
     * passes it on.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        questionView3.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must be called before initView2 to take effect; because answerCardBean is then set,
     * initView2 skips the cache lookup.
     */
    public void setParams(BaseMvpActivity activity, AnswerCardBean answerCardBean, QuestionBankBean questionBank, int questionIndex, QuestionView3.QuestionListener answerQuestionListener, boolean showAnswer) {
        this.activity = activity;
        this.answerCardBean = answerCardBean;
        this.questionBank = questionBank;
        this.questionIndex = questionIndex;
        this.answerQuestionListener = answerQuestionListener;
        this.showAnswer = showAnswer;
    }

    private void showAnswerCard(AnswerCardBean answerCardBean) {
        this.answerCardBean = answerCardBean;
        // The same index and flag given here decide which question the view shows and whether its
        // answer is revealed.
        questionView3.setData(activity, answerCardBean, questionIndex, answerQuestionListener, showAnswer);
    }

    private void prepareViews() {
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }
}
