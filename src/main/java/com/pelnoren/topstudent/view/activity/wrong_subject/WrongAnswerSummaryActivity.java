/*
 * Shows the summary of one past wrong-question practice: time spent, accuracy, right and wrong
 * counts, and a four-column grid of numbered answer cards. initView reads the practice log id,
 * sets up the grid adapter over wrongHistoryAnswerCardBeanList and calls onRefresh, which asks
 * AnswerPresenter for the record. onSuccess hands the returned list to showHistoryAnswer, which
 * fills the labels and the shared card list. Tapping a card or either review button opens
 * WrongQuestionDetailActivity with a start index and a serializable card list.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_subject.WrongHistoryAnswerBean;
import com.pelnoren.topstudent.bean.wrong_subject.WrongHistoryAnswerCardBean;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.answer.AnswerPresenter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WrongAnswerSummaryActivity extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wrong_summary_taketime_text)
    TextView tv_wrong_summary_taketime_text;
    @BindView(R.id.tv_wrong_summary_accuracy_text)
    TextView tv_wrong_summary_accuracy_text;
    @BindView(R.id.tv_wrong_summary_right_count)
    TextView tv_wrong_summary_right_count;
    @BindView(R.id.tv_wrong_summary_wrong_count)
    TextView tv_wrong_summary_wrong_count;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WrongHistoryAnswerBean wrongHistoryAnswerBean;//历史练习试卷概览对象
    private int errorPracticeLogId;//历史练习Id
    /**
     * Shared by the adapter, the item click handler and both review buttons; it is refilled in
     * place, so the adapter keeps working on the same list.
     */
    private List<WrongHistoryAnswerCardBean> wrongHistoryAnswerCardBeanList = new ArrayList<>();//列表数据集合
    private BaseQuickAdapter baseQuickAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_answer_summary;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Both extras are read back by WrongQuestionDetailActivity under the same keys; the list is
     * cast to Serializable, which the ArrayList instances passed here are.
     */
    private void goWrongQuestionDetailActivity(int pos, List<WrongHistoryAnswerCardBean> wrongHistoryAnswerCardBeans) {
        startActivity(new Intent(this, WrongQuestionDetailActivity.class)
                .putExtra("curIndex", pos)
                .putExtra("wrongHistoryAnswerCardBeanList", (Serializable) wrongHistoryAnswerCardBeans));
    }

    @OnClick({R.id.image_close, R.id.bt_wrong_only, R.id.bt_review_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.bt_wrong_only:
                // Does nothing until cards have loaded. Only cards with results 1 are collected,
                // and the detail screen starts at the first of them; for example, results
                // [0,1,0,1] sends the cards numbered 2 and 4.
                if (wrongHistoryAnswerCardBeanList.size() > 0) {
                    List<WrongHistoryAnswerCardBean> theWrongCardsList = new ArrayList<>();
                    for (WrongHistoryAnswerCardBean w : wrongHistoryAnswerCardBeanList) {
                        if (w.results == 1) {
                            theWrongCardsList.add(w);
                        }
                    }
                    if (theWrongCardsList.size() > 0) {
                        goWrongQuestionDetailActivity(0, theWrongCardsList);
                    } else {
                        AppUtils.showTextToast("恭喜你全对了！");
                    }
                }
                break;
            case R.id.bt_review_all:
                if (wrongHistoryAnswerCardBeanList.size() > 0) {
                    goWrongQuestionDetailActivity(0, wrongHistoryAnswerCardBeanList);
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void showHistoryAnswer(Object data) {
        try {
            List<Object> objectList = (List<Object>) data;
            List<WrongHistoryAnswerCardBean> wrongAnswerQuestionBeanList = null;
            WrongHistoryAnswerBean wrongAnswerRecord = null;
            if (objectList.get(0) instanceof Map) {
                wrongAnswerRecord = (WrongHistoryAnswerBean) AppUtils.jsonToObject(AppUtils.toJson(objectList.get(0)), WrongHistoryAnswerBean.class);
                Object pageInfo = ((List<?>) data).get(1);
                // An empty or non-list card part leaves the card list null, so the grid keeps its
                // old contents.
                if (pageInfo instanceof List && ((List<?>) pageInfo).size() > 0) {
                    wrongAnswerQuestionBeanList = (List<WrongHistoryAnswerCardBean>) AppUtils.<WrongHistoryAnswerCardBean>jsonToList(AppUtils.toJson(pageInfo), new TypeToken<List<WrongHistoryAnswerCardBean>>() {
                    }.getType());
                }
            } else if (objectList.get(0) instanceof List) {
                if (((List) objectList.get(0)).size() > 0) {
                    wrongAnswerQuestionBeanList = (List<WrongHistoryAnswerCardBean>) AppUtils.<WrongHistoryAnswerCardBean>jsonToList(AppUtils.toJson(objectList.get(0)), new TypeToken<List<WrongHistoryAnswerCardBean>>() {
                    }.getType());
                }
                wrongAnswerRecord = (WrongHistoryAnswerBean) AppUtils.jsonToObject(AppUtils.toJson(((List<?>) data).get(1)), WrongHistoryAnswerBean.class);

            }
            if (wrongAnswerRecord != null) {
                wrongHistoryAnswerBean = wrongAnswerRecord;
                /*用时*/
                tv_wrong_summary_taketime_text.setText(TimeUtils.formatTime(wrongHistoryAnswerBean.costTime) + "");
            /*正确率*/
                DecimalFormat format = new DecimalFormat("00.00");
                tv_wrong_summary_accuracy_text.setText(String.format(getString(R.string.wrongsubject_correctPercent), wrongHistoryAnswerBean.correctRate == 0 ? "0" : format.format(wrongHistoryAnswerBean.correctRate)));
            /*正确量*/
                tv_wrong_summary_right_count.setText(wrongHistoryAnswerBean.correctCounts + "");
            /*错误量*/
                tv_wrong_summary_wrong_count.setText(Math.max(0, wrongHistoryAnswerBean.questionCounts - wrongHistoryAnswerBean.correctCounts) + "");
            }
            // An empty result leaves the previous cards in place. Each card's pos is set to its
            // 1-based place, which the grid shows as its label; for example, the third card shows
            // 3.
            if (wrongAnswerQuestionBeanList != null && wrongAnswerQuestionBeanList.size() > 0) {
                wrongHistoryAnswerCardBeanList.clear();
                for (int i = 0; i < wrongAnswerQuestionBeanList.size(); i++) {
                    WrongHistoryAnswerCardBean card = wrongAnswerQuestionBeanList.get(i);
                    card.pos = i + 1;
                }
                wrongHistoryAnswerCardBeanList.addAll(wrongAnswerQuestionBeanList);
                baseQuickAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent there is no log id, so the screen closes before any view setup.
        if (null == intent) {
            finish();
            return;
        }
        // A missing id defaults to 0, which onRefresh treats as no record to fetch.
        errorPracticeLogId = intent.getIntExtra("errorPracticeLogId", 0);
        mPresenter = new AnswerPresenter();
        mPresenter.attachView(this);
        tvTitle.setText(R.string.main_wrongSubject);
        setShowLoading(true);
        XGridLayoutManager xGridLayoutManager = new XGridLayoutManager(this, 4);
        xGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(xGridLayoutManager);
        baseQuickAdapter = new BaseQuickAdapter<WrongHistoryAnswerCardBean, BaseViewHolder>(R.layout.item_questionview_answer_card, wrongHistoryAnswerCardBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, WrongHistoryAnswerCardBean item) {
                helper.setText(R.id.tv_card_view, item.pos + "");
                // Only results 0 gets the right background; every other value is drawn as wrong.
                if (item.results == 0) {
                    helper.setBackgroundRes(R.id.tv_card_view, R.drawable.bg_questionview_answer_card_bgright);
                } else {
                    helper.setBackgroundRes(R.id.tv_card_view, R.drawable.bg_questionview_answer_card_bgwrong);
                }
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips taps reported with position -1, which does not map to a card.
                if (position == -1) return;
                goWrongQuestionDetailActivity(position, wrongHistoryAnswerCardBeanList);
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Only positive ids are requested; the response arrives later through onSuccess.
        if (errorPracticeLogId > 0) {
            mPresenter.requestErrorRecord(errorPracticeLogId);
        }
    }

    @Override
    public void onSuccess(Object data) {
        finishLoad();
        // Non-list payloads are ignored once the loading state has ended.
        if (data instanceof List) {
            showHistoryAnswer(data);
        }
    }
}
