/*
 * Shows the answer card for redoing a set of wrong questions, identified by the errorPracticeLogId
 * extra, and drives the flow around it. onRefresh asks the presenter for the card data; onSuccess
 * stores the AnswerCardBean, and showAnswerCard rebuilds the numbered grid and decides whether the
 * bottom bar starts or submits. Starting, or tapping a cell, opens WrongAnswerQuestionActivity for
 * a result, and when that returns the card is requested again. Submission goes through a
 * confirmation dialog, and a SubmitAnswerAllBean response opens the summary screen and closes this
 * one.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.pelnoren.topstudent.bean.wrong.WrongDetailBean;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 错题重做答题卡
 */
public class WrongAnswerCardActivity extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom_bar_text)
    TextView tv_bottom_bar_text;

    /**
     * Adapter over answerCardList. It reads answerCardBean while binding, so the list should only
     * be filled after answerCardBean is set, as showAnswerCard does.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Index handed to the question screen: the tapped cell's position, or 0 when starting from the
     * bottom bar.
     */
    private int curQuestionIndex;
    /**
     * Defaults to 0 when the extra is absent, and onRefresh requests nothing unless it is
     * positive.
     */
    private int errorPracticeLogId;

    private AnswerCardBean answerCardBean;

    private final int REQUEST_CODE_ANSWER_QUESTION = 101;

    private List<QuestionBankBean> answerCardList = new ArrayList<>();

    /**
     * commitAble is true once the card holds at least one saved answer; it switches the bottom bar
     * from start to submit and enables cell taps. answerFinished is true when the number of saved
     * answers equals the number of distinct questions.
     */
    private boolean commitAble = false;
    private boolean answerFinished = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_answer_card;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setShowLoading(true);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        errorPracticeLogId = intent.getIntExtra("errorPracticeLogId", 0);

        mPresenter = new AnswerPresenter();
        mPresenter.attachView(this);

        tvTitle.setText(R.string.str_answer_card);
        tv_bottom_bar_text.setText(R.string.str_wrong_subject_start);

        smartRefreshLayout.setEnableLoadMore(false);
        // Four cells per row in a vertical grid.
        XGridLayoutManager xGridLayoutManager = new XGridLayoutManager(this, 4);
        xGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(xGridLayoutManager);
        (baseQuickAdapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_of_answer_card, answerCardList) {

            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                // pos is the 1-based number given to the question in showAnswerCard.
                helper.setText(R.id.tv_content, item.pos + "");

                AnswerDtoBean answerDtoBean = null;
                // A cell counts as done when answerDtoMap has an entry keyed by the question id as
                // a string; a missing map or a missing entry shows it as not done.
                if (answerCardBean.answerDtoMap == null || (answerDtoBean = answerCardBean.answerDtoMap.get(item.id + "")) == null) {
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(WrongAnswerCardActivity.this, R.color.color_answer_card_number_undo));
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_of_bg_answer_card_undo_r200);
                } else {
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(WrongAnswerCardActivity.this, R.color.white));
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_of_bg_answer_card_done_r200);
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // -1 is RecyclerView's NO_POSITION, which is given when the tapped item is no
                // longer in the adapter.
                if (position == -1) {
                    return;
                }
                // Before any answer is saved, cells are inert and the bottom bar is the only way
                // in, always at the first question.
                if (commitAble) {
                    curQuestionIndex = position;
                    goAnswerQuestionActivity();
                }
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The question screen returns RESULT_OK with a non-null Intent when it closes itself. A
        // result without data, such as from the system back action, skips the refresh.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ANSWER_QUESTION) {
                //请求答题卡数据
                onRefresh();
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_bottom_bar_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            //交卷
            case R.id.tv_bottom_bar_text:
                // With answers saved, the bar submits; otherwise it starts answering from question
                // 0, which needs the card to have loaded.
                if (commitAble) {
                    showSubmitAnswerDialog();
                } else {
                    curQuestionIndex = 0;
                    if (answerCardBean == null) {
                        return;
                    }
                    goAnswerQuestionActivity();
                }
                break;
        }
    }

    /**
     * Passes the whole card, including saved answers, so the question screen can work without
     * fetching it again. It does nothing until the card has loaded.
     */
    private void goAnswerQuestionActivity() {
        if (answerCardBean == null) {
            return;
        }
        Intent intent = new Intent(WrongAnswerCardActivity.this, WrongAnswerQuestionActivity.class);
        intent.putExtra("curQuestionIndex", curQuestionIndex);
        intent.putExtra("errorPracticeLogId", errorPracticeLogId);
        intent.putExtra("AnswerCardBean", answerCardBean);
        startActivityForResult(intent, REQUEST_CODE_ANSWER_QUESTION);
    }

    private void goWrongAnswerSummaryActivity() {
        Intent intent = new Intent(this, WrongAnswerSummaryActivity.class);
        intent.putExtra("errorPracticeLogId", errorPracticeLogId);
        startActivity(intent);
        // Posts a WrongDetailBean(1) on the default EventBus for its subscribers. In onSuccess
        // this runs before the activity finishes.
        EventBus.getDefault().post(new WrongDetailBean(1));
    }

    private void showAnswerCard(List<QuestionBankBean> questionBeanList) {
        // Rebuilds the list from scratch, dropping repeated question ids and numbering the rest in
        // order. For ids 7, 9, 7, 3 the card holds 7 as 1, 9 as 2 and 3 as 3.
        answerCardList.clear();
        if (questionBeanList != null && questionBeanList.size() > 0) {
            for (int i = 0; i < questionBeanList.size(); i++) {
                boolean isFind = false;
                QuestionBankBean questionBankBean = questionBeanList.get(i);
                // A linear scan of what has been kept so far, so removing duplicates takes
                // quadratic time in the number of questions.
                for (int j = 0; j < answerCardList.size(); j++) {
                    if (questionBankBean.id == answerCardList.get(j).id) {
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    questionBankBean.pos = answerCardList.size() + 1;
                    answerCardList.add(questionBankBean);
                }
            }
        }
        baseQuickAdapter.notifyDataSetChanged();

        Map<String, AnswerDtoBean> answerDtoBeanMap = answerCardBean.answerDtoMap;
        if (answerDtoBeanMap == null || answerDtoBeanMap.isEmpty()) {
            commitAble = false;
            tv_bottom_bar_text.setText(R.string.str_wrong_subject_start);

        } else {
            commitAble = true;
            tv_bottom_bar_text.setText(R.string.str_wrong_subject_commit);
            // Compares the answer count with the deduplicated question count. With three questions
            // and two answers, answerFinished stays false and submission is refused.
            if (answerDtoBeanMap.size() == answerCardList.size()) {
                answerFinished = true;
            } else {
                answerFinished = false;
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        if (errorPracticeLogId > 0) {
            // The grid is emptied right away so stale cells don't show while the new card loads.
            answerCardList.clear();
            baseQuickAdapter.notifyDataSetChanged();
            mPresenter.requestQuestionAnalysis(errorPracticeLogId);
        }
    }

    @Override
    public void onSuccess(Object object) {
        finishLoad();
        // Card data rebuilds the grid; a submit response means the redo is done, so the summary
        // opens and this card closes.
        if (object instanceof AnswerCardBean) {
            answerCardBean = (AnswerCardBean) object;
            showAnswerCard(answerCardBean.questionBanks);
        } else if (object instanceof SubmitAnswerAllBean) {
            goWrongAnswerSummaryActivity();
            finish();
        }
    }

    @Override
    public void onError(Object object) {
        // finishLoad runs in both the success and error paths so the refresh indicator stops even
        // on failure.
        super.onError(object);
        finishLoad();
    }

    /**
     * 未提交的提示框
     */
    private void showAnsweringDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("提示");
        dialog.setContentText("还未提交，确定返回？");
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm() {
                // Confirming leaves the card without submitting; cancelling keeps the user here.
                WrongAnswerCardActivity.this.finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }


    /**
     * 提交答案的提示框
     */
    private void showSubmitAnswerDialog() {
        CommonDialog dialog = new CommonDialog(this);
        String message;
        // An unfinished card gets a red warning and confirming it does nothing; only a finished
        // card is sent for submission.
        if (!answerFinished) {
            message = WordReplaceUtils.getPracticeLabel() + "题还没做完，请完成后提交！";
            dialog.setContentColor(this, R.color.red_1);
        } else {
            message = "确认提交？";
        }
        dialog.setTitleText("提示");
        dialog.setContentText(message);
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onConfirm() {
                if (answerFinished) {
                    mPresenter.requestPracticeInfo(errorPracticeLogId);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation instead of closing, whether or not anything was
        // answered.
        showAnsweringDialog();
    }
}
