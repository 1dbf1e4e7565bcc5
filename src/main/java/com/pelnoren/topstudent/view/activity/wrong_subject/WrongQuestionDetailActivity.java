/*
 * Steps through a list of wrong-answer cards one question at a time, showing each in a single-item
 * RecyclerView. The card list and starting index come from the intent set by
 * WrongAnswerSummaryActivity. onRefresh asks AnswerPresenter for the question behind the current
 * card's id, and onSuccess wraps the returned QuestionBankBean into a one-question AnswerCardBean
 * for QuestionView7Adapter. The previous and next buttons move curIndex, request the new question
 * and recolour themselves to show whether another step is possible.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_subject.WrongHistoryAnswerCardBean;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.pelnoren.topstudent.view.adapter2.QuestionView7Adapter;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionDetailActivity extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Position in whacbList; preQuestion and nextQuestion keep it within 0 to size-1.
     */
    private int curIndex = 0;/*当前的索引*/
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pre_question)
    TextView preQuestion;
    @BindView(R.id.next_question)
    TextView nextQuestion;
    private List<WrongHistoryAnswerCardBean> whacbList;
    private WrongHistoryAnswerCardBean whacbBean;
    private QuestionView7Adapter answerDetailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_questiondetail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Changes the fetched bean: the knowledge text is replaced with a placeholder, and pos becomes
     * the 1-based place in the list, so curIndex 2 numbers the question 3. The adapter always
     * receives a card holding just this one question.
     */
    private void initViewByQuestionBankBean(QuestionBankBean questionBankBean) {
        List<QuestionBankBean> list = new ArrayList<>();
        questionBankBean.knowledge = "暂无知识点";   /*这里没有知识点*/
        questionBankBean.pos = (curIndex + 1);
        list.add(questionBankBean);
        AnswerCardBean answerCardBean = new AnswerCardBean();
        answerCardBean.questionBanks = list;
        answerDetailAdapter.setAnswerCard(answerCardBean, curIndex);
    }

    private void nextQuestion() {
        if (whacbList == null) {
            return;
        }
        // At the last card only a toast is shown and the button colours stay as they are.
        // Otherwise the index moves first and the request follows, so the question updates later
        // in onSuccess.
        if (curIndex >= (whacbList.size() - 1)) {
            AppUtils.showTextToast("已无下一题");//已经到最后一题
            return;
        } else if (curIndex + 1 < whacbList.size()) {
            curIndex++;
            setShowLoading(true);
            showLoading();
            onRefresh();
        }
        // With 3 cards, moving from index 1 to 2 reaches the end, so next is greyed; previous is
        // highlighted because the index is now above 0.
        if (curIndex >= (whacbList.size() - 1)) {
            nextQuestion.setTextColor(AppUtils.getColorRes(R.color.gray_text_cc));
        }
        preQuestion.setTextColor(AppUtils.getColorRes(R.color.app_main));
        recyclerView.scrollToPosition(0);
    }

    private void preQuestion() {
        if (whacbList == null) {
            return;
        }
        // At the first card only a toast is shown.
        if (curIndex <= 0) {
            AppUtils.showTextToast("已无上一题");//已经到第一道
            return;
        } else if ((curIndex - 1) >= 0) {
            curIndex--;
            setShowLoading(true);
            showLoading();
            onRefresh();
        }
        // Going from index 1 to 0 greys previous; going from 2 to 1 keeps it highlighted.
        if (curIndex <= 0) {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.gray_text_cc));
        } else {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.app_main));
        }
        // Stepping back always leaves at least one card after curIndex, so next is restored to
        // white text on the main colour.
        nextQuestion.setTextColor(AppUtils.getColorRes(R.color.white));
        nextQuestion.setBackgroundColor(AppUtils.getColorRes(R.color.app_main));
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        // Both extras are put by WrongAnswerSummaryActivity; curIndex defaults to 0 when absent.
        curIndex = intent.getIntExtra("curIndex", 0);
        whacbList = (List<WrongHistoryAnswerCardBean>) intent.getSerializableExtra("wrongHistoryAnswerCardBeanList");
        mPresenter = new AnswerPresenter();
        mPresenter.attachView(this);
        tvTitle.setText(R.string.wrongsubject_title);
        setShowLoading(false);
        answerDetailAdapter = new QuestionView7Adapter(WrongQuestionDetailActivity.this, new ArrayList<>(), null, R.layout.item_wrong_question_detail);
        recyclerView.setAdapter(answerDetailAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        answerDetailAdapter.bindToRecyclerView(recyclerView);
        answerDetailAdapter.setEmptyView(R.layout.item_question_emptyview);
        // The initial button colours follow the start index: previous is highlighted when a card
        // lies before it, and next is greyed when it is the last.
        if (curIndex > 0) {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.app_main));
        }
        if (curIndex >= (whacbList.size() - 1)) {
            nextQuestion.setTextColor(AppUtils.getColorRes(R.color.gray_text_cc));
        }
    }

    @Override
    public void onError(Object data) {
        super.onError(data);
        // A zero delay ends both indicators right after the base class handles the error.
        smartRefreshLayout.finishLoadMore(0);
        smartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void onRefresh() {
        // Guards against a null list and an index past the end before reading the card id.
        if (whacbList != null && curIndex < whacbList.size()) {
            whacbBean = whacbList.get(curIndex);
            mPresenter.requestQuestionInfo(whacbBean.id);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Any other payload is ignored, but the loading state still ends.
        if (data instanceof QuestionBankBean) {
            QuestionBankBean questionBankBean = (QuestionBankBean) data;
            initViewByQuestionBankBean(questionBankBean);
        }
        finishLoad();
    }

    @OnClick({R.id.image_close, R.id.pre_question, R.id.next_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.pre_question:
                preQuestion();
                break;
            case R.id.next_question:
                nextQuestion();
                break;
        }
    }
}
