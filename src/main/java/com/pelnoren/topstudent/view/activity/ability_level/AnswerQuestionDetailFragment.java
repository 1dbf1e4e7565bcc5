/*
 * Shows one question of an answer card inside a pager page. setup must be called with the
 * activity, the card, the question's entry, its page position and a listener before the view is
 * created, because initView2 hands those values to QuestionView2.showCard. Refresh, load-more and
 * network callbacks are left empty, so this page only displays data and never loads any.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.view.question.QuestionView2;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;

public class AnswerQuestionDetailFragment extends BaseLazyFragment<AbilityLevelGuidePresenter>
        implements MainView {
    @BindView(R.id.questionView2)
    QuestionView2 questionView2;
    private BaseMvpActivity activity;
    private AnswerCardBean answerCardBean;
    private QuestionBankBean questionBankBean;
    private int position;
    QuestionView2.AnswerListener listener;

    /**
     * Only keeps references. Nothing is drawn until the lazy base fragment calls initView2.
     */
    public void setup(BaseMvpActivity activity, AnswerCardBean answerCardBean, QuestionBankBean questionBankBean, int position, QuestionView2.AnswerListener listener) {
        this.activity = activity;
        this.answerCardBean = answerCardBean;
        this.questionBankBean = questionBankBean;
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_detail;
    }


    /**
     * The question is chosen by position within the card, and the listener receives the view's
     * events, such as video clicks.
     */
    @Override
    protected void initView2(Bundle state, View rootView) {
        questionView2.showCard(activity, answerCardBean, position,listener,true );
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void loadMoreData() {

    }

}
