/*
 * Shows practice statistics for one second-level tree node, passed in the int extra
 * "secondTreeId", and opens the video detail screen for any listed practice. initView attaches a
 * LearnAnalysisViewModel, builds the list adapter, then subscribes to learnAnalysisStateLiveData.
 * A refresh calls learnAnalysis, which resets the list and the ring and asks the model to load.
 * The observer ends the refresh on both success and error; on success it fills the summary views
 * and appends the practice rows. practiceBeanList is the data the adapter draws, so it is changed
 * in place and the adapter is notified afterwards.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.LearnAnalysisBean;
import com.pelnoren.topstudent.other.CircularProgressView;
import com.pelnoren.topstudent.ability.LearnAnalysisViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习分析界面
 */
public class LearningAnalysisActivity extends BaseMvpActivity<LearnAnalysisViewModel> implements BaseView {

    /**
     * These fields are non-private so LearningAnalysisActivity_ViewBinding can assign them after
     * inflation, and they are null again after its unbind.
     */
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cftv_learning_analysis_accuracy)
    CustomFontTextView cftv_learning_analysis_accuracy;//正确率
    @BindView(R.id.spv_learning_analysis_progress)
    CircularProgressView spv_learning_analysis_progress;//进度条
    @BindView(R.id.cftv_learning_analysis_finished)
    CustomFontTextView cftv_learning_analysis_finished;
    @BindView(R.id.cftv_learning_analysis_correct)
    CustomFontTextView cftv_learning_analysis_correct;
    @BindView(R.id.cftv_learning_analysis_wrong)
    CustomFontTextView cftv_learning_analysis_wrong;
    @BindView(R.id.rv_learning_analysis_result)
    RecyclerView rv_learning_analysis_result;
    @BindView(R.id.cftv_practice_result)
    CustomFontTextView cftv_practice_result;
    @BindView(R.id.tvTitle)
    CustomFontTextView tvTitle;

    /**
     * Emptied by learnAnalysis and refilled by showLearningAnalysisData; item clicks read rows
     * back through adapter.getData().
     */
    private List<LearnAnalysisBean.PracticeStatBean> practiceBeanList = new ArrayList<>();
    /**
     * Created in initPracticeList, which must run before learnAnalysis because that method
     * notifies this adapter.
     */
    private BaseQuickAdapter<LearnAnalysisBean.PracticeStatBean, BaseViewHolder> practiceBeanBaseQuickAdapter;

    /**
     * Stays 0 when the intent lacks the extra, and in that case learnAnalysis neither clears the
     * screen nor requests data.
     */
    private int secondTreeId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yunke_learning_analysis;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is set before initObserveData, which reads its LiveData, and before any
        // refresh uses it.
        mPresenter = new LearnAnalysisViewModel();
        mPresenter.attachView(this);
        secondTreeId = getIntent().getIntExtra("secondTreeId", 0);
        tvTitle.setText(WordReplaceUtils.getLearningAnalysisTitle());
        // The label comes from WordReplaceUtils, with the fixed suffix "成绩" appended.
        cftv_practice_result.setText(WordReplaceUtils.getPracticeLabel() + "成绩");
        // Order matters here: the adapter built now is used by learnAnalysis and
        // showLearningAnalysisData, and the observer registered next is what calls
        // showLearningAnalysisData.
        initPracticeList();
        initObserveData();
    }

    /**
     * Clicks on view_17 arrive here through the binding class, and the only handled id closes this
     * screen.
     */
    @OnClick({R.id.view_17})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_17:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onRefresh() {
        learnAnalysis();
    }

    @Override
    public void onLoadMore() {
    }

    private void learnAnalysis() {
        // Clearing before the request stops a refresh from showing old rows next to new ones,
        // because showLearningAnalysisData appends instead of replacing.
        if (secondTreeId > 0) {//请求当前二级节点的学习分析
            practiceBeanList.clear();
            practiceBeanBaseQuickAdapter.notifyDataSetChanged();
            // Resets the ring to 0 so it fills again from empty when the result arrives.
            spv_learning_analysis_progress.setProgress(0);
            mPresenter.loadLearnAnalysis(secondTreeId);
        }
    }

    private void showLearningAnalysisData(LearnAnalysisBean data) {
        // On a null result the list and ring stay as learnAnalysis left them (empty and 0), while
        // the text views keep their earlier values.
        if (data == null) {
            return;
        }
        // Colour bands by accuracy are 100 and above, below 60, and 60 to 99. For example, 59
        // takes the 0_59 colour and 60 takes the 60_99 one.
        if (data.totalAllAccuracy >= 100) {
            spv_learning_analysis_progress.setProgColor(R.color.color_practice_100);
        } else if (data.totalAllAccuracy < 60) {
            spv_learning_analysis_progress.setProgColor(R.color.color_practice_0_59);
        } else {
            spv_learning_analysis_progress.setProgColor(R.color.color_practice_60_99);
        }
        // Both values scale the accuracy. For example, 85 gives 850 for the first argument and 85
        // * 5000 / 100 = 4250 for the second, which comes out as a long.
        spv_learning_analysis_progress.setProgress(data.totalAllAccuracy * 10, data.totalAllAccuracy * 5000 / 100L);
        cftv_learning_analysis_accuracy.setText(String.valueOf(data.totalAllAccuracy));
        // The done count goes through AppUtils.setHtmlTextPlain so the number can be coloured
        // white inside the label.
        AppUtils.setHtmlTextPlain(cftv_learning_analysis_finished, "已完成 <font color='#ffffff'>" + data.totalDonePracticeNum + " </font>题", false);
        cftv_learning_analysis_correct.setText(String.valueOf(data.totalRightPracticeNum));
        cftv_learning_analysis_wrong.setText(String.valueOf(data.totalWrongPracticeNum));
        // Appends to the list that learnAnalysis emptied; a delivery without that reset first
        // would duplicate rows.
        practiceBeanList.addAll(data.practiceList);
        practiceBeanBaseQuickAdapter.notifyDataSetChanged();
    }

    private void initObserveData() {
        mPresenter.learnAnalysisStateLiveData.observe(this, new StateDataObserver<LearnAnalysisBean>() {

            @Override
            protected void onSuccess(LearnAnalysisBean data) {
                // Ends the refresh before the result is drawn.
                finishLoad();
                showLearningAnalysisData(data);
            }

            @Override
            public boolean handleError(Throwable e) {
                // Ends the refresh on failure too, then leaves the reporting and the return value
                // to the base observer.
                finishLoad();
                return super.handleError(e);
            }

        });
    }

    /**
     * 练习结果列表
     */
    private void initPracticeList() {
        rv_learning_analysis_result.setLayoutManager(new XLinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false));
        rv_learning_analysis_result.addItemDecoration(new ListSpacingDecoration(DensityUtils.dpToPx(24.0F)));
        // convert binds each row. The score colour uses the same three bands as the summary ring.
        practiceBeanBaseQuickAdapter = new BaseQuickAdapter<LearnAnalysisBean.PracticeStatBean, BaseViewHolder>(R.layout.yunke_item_container_adapter_item, practiceBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, LearnAnalysisBean.PracticeStatBean item) {
                CustomFontTextView cftv_item_result_score = helper.getView(R.id.cftv_item_result_score);
                int score = item.accuracy;
                // At 100 or more, learning_analysis_activity_id_4 gets the opposite setGone flag
                // from any lower score. For example, 75 and 40 share one state and differ only in
                // colour.
                if (score >= 100) {
                    helper.setGone(R.id.learning_analysis_activity_id_4, false);
                    cftv_item_result_score.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_practice_100));
                } else if (score < 60) {
                    helper.setGone(R.id.learning_analysis_activity_id_4, true);
                    cftv_item_result_score.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_practice_0_59));
                } else {
                    helper.setGone(R.id.learning_analysis_activity_id_4, true);
                    cftv_item_result_score.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.color_practice_60_99));
                }
                // The percent sign is wrapped in a myfont tag sized at 12dp converted to pixels,
                // and the whole string is handed to AppUtils.setHtmlTextPlain with the number.
                String score_str = item.accuracy + "<myfont size='" + DensityUtils.dpToPx(12.0F) + "'>%</myfont>";
                AppUtils.setHtmlTextPlain(cftv_item_result_score, score_str, false);
                helper.setText(R.id.helper_id_7, item.practiceVideoName);
                // Shows done over total, for example 3/10, with the counts coloured white.
                String str_practice = "共完成<font color='#ffffff'>" + item.donePracticeNum + "/" + item.totalPracticeNum + "</font>题";
                AppUtils.setHtmlTextPlain(helper.getView(R.id.learning_analysis_activity_id_2), str_practice, false);
                String str_practice_right = "对 <font color='#34BF3A'>" + item.rightPracticeNum + "</font> 题";
                AppUtils.setHtmlTextPlain(helper.getView(R.id.learning_analysis_activity_id), str_practice_right, false);
                String str_practice_wrong = "错 <font color='#FF8000'>" + item.wrongPracticeNum + "</font> 题";
                AppUtils.setHtmlTextPlain(helper.getView(R.id.learning_analysis_activity_id_3), str_practice_wrong, false);

            }
        };
        // Reads the row at the clicked position from the adapter's data and opens the detail
        // screen for that row's treeId, not for this screen's secondTreeId.
        practiceBeanBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            LearnAnalysisBean.PracticeStatBean clickTag = (LearnAnalysisBean.PracticeStatBean) adapter.getData().get(position);
            if (clickTag != null) {
                goKnowledgeBaseVideoDetailActivity(clickTag.treeId);
            }
        });
        rv_learning_analysis_result.setAdapter(practiceBeanBaseQuickAdapter);
    }

    /**
     * The parameter shadows the field: it carries the clicked item's treeId and is sent under the
     * key "lastTreeId".
     */
    private void goKnowledgeBaseVideoDetailActivity(int secondTreeId) {
        startActivity(new Intent(this, KnowledgeBaseVideoDetailActivity.class)
                .putExtra("lastTreeId", secondTreeId));
    }

}
