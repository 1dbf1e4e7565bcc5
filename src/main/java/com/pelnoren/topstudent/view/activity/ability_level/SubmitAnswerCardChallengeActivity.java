/*
 * Shows the answer card for a submitted-to-be ability challenge and lets the student either jump
 * back to one question or finish the whole challenge. It reads an AnswerCardBean from the
 * launching intent, counts answered questions, shows the totals as coloured HTML and lists each
 * question as a numbered cell in a four-column grid. Submitting opens one of two confirm dialogs
 * depending on whether every question is answered; confirming sends the submit request. When a
 * SubmitAllBean comes back, it broadcasts refresh events, clears the stored exam, opens the pass
 * or fail screen and closes both itself and the question screen, while an isSubmitAll flag blocks
 * further taps and back presses.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.BaseSettingBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.GridSpacingDecoration;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.SubmitAllBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelSwitchEvent;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.MainAbilityFragment;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 能力挑战 交卷
 */
public class SubmitAnswerCardChallengeActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Grid adapter whose convert reads the answerCardBean field, so that field must be set before
     * any item is bound.
     */
    private BaseQuickAdapter baseQuickAdapter;
    private AnswerCardBean answerCardBean;
    /**
     * Number of answer entries whose results value is not 2; recomputed by
     * initViewByAnswerCardBean and compared with the question count in onClickSubmit.
     */
    private int finishCount;
    /**
     * Set only once a submit succeeds; after that, cancel, close, submit and back are all ignored
     * while the result screen is opening.
     */
    private boolean isSubmitAll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_answer_card_challenge;
    }

    /**
     * Returning null tells the base class this screen has no pull-to-refresh, which is why
     * onRefresh and onLoadMore are empty.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before any view setup so a request started from
        // this screen has a view to report to.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);

        // Required extra: without it, initViewByAnswerCardBean and the adapter fail on a null
        // bean.
        answerCardBean = (AnswerCardBean) getIntent().getSerializableExtra("AnswerCardBean");

        // Four columns, matching the column count given to the spacing decoration below; the two
        // must change together.
        XGridLayoutManager nGridLayoutManager = new XGridLayoutManager(this, 4, 1, false);
        recyclerView.setLayoutManager(nGridLayoutManager);//创建布局管理
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(24.0F), 4));

        // Created with no data; the list is supplied later by setNewData in
        // initViewByAnswerCardBean.
        baseQuickAdapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_answer_card2,null) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                // The displayed number comes from the item's index in questionBanks rather than
                // the adapter position, so the third question shows 3 (index 2 plus 1).
                int position = answerCardBean.questionBanks.indexOf(item); //获取下标

                TextView tv_index = helper.getView(R.id.tv_index);
                tv_index.setVisibility(View.VISIBLE);
                tv_index.setText(String.valueOf(position+1));
                // Answers are keyed by the question id as a string; a question with no entry, or
                // whose entry has results 2, gets a disabled cell, and any other results value an
                // enabled one.
                if (answerCardBean.answerDtoMap.containsKey(item.id + "")) {
                    if (answerCardBean.answerDtoMap.get(item.id + "").results != 2) { //已作答
                        tv_index.setEnabled(true);
                    } else {
                        tv_index.setEnabled(false);
                    }
                } else {
                    tv_index.setEnabled(false);
                }

                // Registering the child click makes taps on tv_index reach the
                // OnItemChildClickListener below.
                helper.addOnClickListener(R.id.tv_index);
            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_index) {
                    // The adapter position is passed on as the question position to reopen.
                    goAnswerQuestionChallengeActivity(position);
                }
            }
        });

        initViewByAnswerCardBean(answerCardBean);
    }

    /**
     * Counts answered entries, writes the summary text and loads the grid.
     */
    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        finishCount = 0;
        Iterator iter = answerCardBean.answerDtoMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();

            AnswerDtoBean answerDtoBean = (AnswerDtoBean) entry.getValue();
            // Example: 10 questions and 7 map entries, one of them with results 2, give
            // finishCount 6 and 4 unanswered in the summary.
            if (answerDtoBean.results != 2) { //已作答
                finishCount++;
            }
        }

        // The count and answered figures are highlighted in one colour and the unanswered figure
        // in another.
        String info = "共 <font color='#32C5FF'>" + answerCardBean.questionBanks.size() + "</font> 题，已答 <font color='#32C5FF'>" + finishCount + "</font> 题，未答 <font color='#FF8A2A'>" + (answerCardBean.questionBanks.size()-finishCount) + "</font> 题";

        AppUtils.setHtmlText(tv_info,info);

        this.answerCardBean = answerCardBean;
        baseQuickAdapter.setNewData(answerCardBean.questionBanks);
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
        if (isSubmitAll) return;

        finish();
    }

    @OnClick(R.id.iv_close)
    public void onClickClose() {
        if (isSubmitAll) return;

        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onClickSubmit() {
        if (isSubmitAll) return;

        // With 10 questions and finishCount 6 the warning dialog opens; only when the two match
        // does the plain confirm dialog open.
        if (finishCount != answerCardBean.questionBanks.size()) {
            showNotFinishAllDialog();
        } else {
            showFinishAllDialog();
        }
    }

    /**
     * Kept in a field so the dialog's own listener can dismiss the dialog built in the same
     * expression.
     */
    DeviceDialog deviceDialog1;

    private void showNotFinishAllDialog() {
        // Warning dialog shown when some questions are unanswered; it sets no left text, and its
        // left and close callbacks do nothing.
        deviceDialog1 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .buttonWidth(200.0F)
                .rightText("完成挑战")
                .firstText("您还有未完成试题，确定要完成挑战吗?")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onRightClick() {
                        deviceDialog1.dismiss();

                        // The loading indicator stays up until the response arrives; onSuccess
                        // acts only on a SubmitAllBean.
                        setShowLoading(true);

                        // Sends the exam type and student answer id from the card; the activity is
                        // passed as the request's callback receiver.
                        StudentRequests.submitAnswerAll(SubmitAnswerCardChallengeActivity.this, answerCardBean.examType, answerCardBean.studentAnswerId);
                    }

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void close() {
                    }
                })
                .show()
                .create();
    }

    private void showFinishAllDialog() {
        // Confirm dialog used when every question is answered; cancelling does nothing but close
        // it.
        deviceDialog1 = new DeviceDialog.Builder(this)
                .titleText("提示")
                .leftText("取消")
                .rightText("完成挑战")
                .firstText("确认完成挑战?")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onRightClick() {
                        deviceDialog1.dismiss();

                        setShowLoading(true);

                        StudentRequests.submitAnswerAll(SubmitAnswerCardChallengeActivity.this, answerCardBean.examType, answerCardBean.studentAnswerId);
                    }

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void close() {
                    }
                })
                .show()
                .create();
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof SubmitAllBean) {
            // Set before navigation so taps made while the next screen opens are ignored.
            isSubmitAll = true;

            final SubmitAllBean submitAllBean = (SubmitAllBean) object;

            postRefreshEvent();

            // Clears the stored examBean and saves the setting again, so the finished exam is no
            // longer held there.
            BaseSettingBean baseSetting = BaseSettingConfig.getInstance().getBaseSetting();
            baseSetting.examBean = null;
            BaseSettingConfig.getInstance().saveBaseSetting(baseSetting);

            // passFlag 0 opens the fail screen and any other value the success screen; both
            // receive the result bean.
            if (submitAllBean.examStudentAnswer.passFlag == 0) { //不通过
                goAnswerQuestionChallengeFailActivity(submitAllBean);
            } else {
                goAnswerQuestionChallengeSuccessActivity(submitAllBean);
            }
        }
    }

    /**
     * Notifies listeners that the ability level data changed and sends a class filter naming the
     * three screens it concerns.
     */
    private void postRefreshEvent() {
        EventBus.getDefault().post(new AbilityLevelSwitchEvent());

        EventBus.getDefault().post(new ActivityClassFilter(MyAbilityActivity.class, MainAbilityFragment.class, AbilityChallengeFragment.class));
    }

    private void goAnswerQuestionChallengeFailActivity(SubmitAllBean submitAllBean) {
        Intent intent = new Intent(this, AnswerQuestionChallengeFailActivity.class);
        intent.putExtra("SubmitAllBean", submitAllBean);
        startActivity(intent);
        finish();

        // The question screen is closed through its static instance, if any, so going back from
        // the result does not return to the finished challenge.
        Activity instance = AnswerQuestionChallengeActivity.instance;
        if (instance != null) {
            instance.finish();
        }
    }

    private void goAnswerQuestionChallengeSuccessActivity(SubmitAllBean submitAllBean) {
        Intent intent = new Intent(this, AnswerQuestionChallengeSuccessActivity.class);
        intent.putExtra("SubmitAllBean", submitAllBean);
        startActivity(intent);
        finish();

        Activity instance = AnswerQuestionChallengeActivity.instance;
        if (instance != null) {
            instance.finish();
        }
    }

    /**
     * Reopens the question screen at the tapped position and closes this card.
     */
    public void goAnswerQuestionChallengeActivity(int position) {
        Intent intent = new Intent(this, AnswerQuestionChallengeActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Back does nothing once the challenge has been submitted.
     */
    @Override
    public void onBackPressed() {
        if (isSubmitAll) return;

        super.onBackPressed();
    }
}
