/*
 * Shows one question of an answer card in a QuestionView3. Data arrives in one of two ways: a host
 * calls initData before the fragment's views exist, or, when no card was passed in, initView2
 * takes the card from ParentConfigCache, the index and showAnswer from the arguments, and the
 * listener from a HappyPracticeActivity host. Either way, initView2 sets the question view's
 * layouts and colors first and then binds the card. Submission errors that reach onError are
 * passed on to the question view.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.ability.EmptyAbilityViewModel;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.question.QuestionView3;

public class HappyPracticeQuestionFragment extends BaseLazyFragment<EmptyAbilityViewModel> {
    public static final String INTENT_DATA = "AnswerCardBean";
    /**
     * Argument key for the question index that initView2 reads.
     */
    public static final String INTENT_DATA_INDEX = "AnswerCardBean_INDEX";
    @BindView(R.id.questionViewNew)
    QuestionView3 questionView3;
    private BaseMvpActivity activity;
    private QuestionBankBean questionBank;
    private AnswerCardBean answerCardBean;
    private int index;
    /**
     * Passed to the question view when binding; the detail screen sets it to true.
     */
    private boolean showAnswer;
    private int examType;
    private QuestionView3.QuestionListener listener;

    private void bindAnswerCard(AnswerCardBean bean) {
        answerCardBean = bean;
        // The question view receives the whole card together with the index and picks out the
        // question itself, so questionBank is not passed in.
        questionView3.setDataWithMode(activity, bean, index, listener, showAnswer, 2);
    }

    /**
     * Has to run before bindAnswerCard so that the view already has its item layouts and colors
     * when it builds the question.
     */
    private void setupQuestionViewLayouts() {
        questionView3.setLayoutId(R.layout.item_question_type_single);
        questionView3.setLayoutId2(R.layout.item_question_type_mulchoice);
        questionView3.setLayoutId3(R.layout.item_question_type_question_answer);
        questionView3.setContainerBg(AppUtils.getColorRes(R.color.color_10_green));
        questionView3.setCorrectColorBg(R.drawable.ic_right_green);
        questionView3.setErrorColorBg(R.drawable.ic_error_red);
    }

    public void refreshQuestionView() {
        // Null before the views are bound or after unbind, and in that case the call does nothing.
        if (questionView3 != null) {
            questionView3.hideNextContainer();
        }
    }

    public boolean isQuestionLoaded() {
        // Reports whether the question view counts the question as answered, and returns false
        // before the view is bound.
        if (questionView3 != null) {
            return questionView3.isAnswered();
        }
        return false;
    }

    /**
     * Only stores values, so it must be called before the fragment's view is created for them to
     * be bound in initView2.
     */
    public void initData(BaseMvpActivity activity, AnswerCardBean answerCardBean, QuestionBankBean questionBank, int index, QuestionView3.QuestionListener questionListener, boolean showAnswer) {
        this.activity = activity;
        this.answerCardBean = answerCardBean;
        this.questionBank = questionBank;
        this.index = index;
        this.listener = questionListener;
        this.showAnswer = showAnswer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_happy_practice_question;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View v) {
        presenter = new EmptyAbilityViewModel();
        presenter.attachView(this);
        Bundle data = getArguments();
        // Arguments, when present, overwrite the index and showAnswer from initData, and a missing
        // index key reads as 0.
        if (data != null) {
            index = data.getInt(INTENT_DATA_INDEX);
            showAnswer = data.getBoolean("showAnswer");
        }
        setupQuestionViewLayouts();
        // Not set through initData: load the answer card from the cache
        if (answerCardBean == null) {
            answerCardBean = (AnswerCardBean) ParentConfigCache.getInstance().getParentObject(AnswerCardBean.class);
            activity = (BaseMvpActivity) getActivity();
            // When a card is cached, index must lie within its questionBanks.
            if (answerCardBean != null) {
                questionBank = answerCardBean.questionBanks.get(index);
            }
            // Under any other host, listener stays null on this path.
            if (activity instanceof HappyPracticeActivity) {
                listener = ((HappyPracticeActivity) activity).getAnswerQuestionListener();
            }
        }
        // With no card from either source, the question view is left unbound.
        if (answerCardBean != null) {
            examType = answerCardBean.examType;
            bindAnswerCard(answerCardBean);
        }
        setNeedRefresh(false);
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object t) {
    }

    @Override
    public void onError(Object t1) {
        // Ends any running refresh first, then lets the question view react to the failed
        // submission.
        finishRefreshing();
        questionView3.onSubmitFailed(t1);
    }
}
