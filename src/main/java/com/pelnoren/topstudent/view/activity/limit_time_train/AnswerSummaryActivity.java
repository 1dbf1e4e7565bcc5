/*
 * Shows the result of a timed practice: score, class rank, correct and wrong counts, time used, a
 * reward entry and a grid of question numbers. initView reads the beans and the type from the
 * Intent and sets up the grid. onRefresh asks TrainReportPresenter for the report, and onSuccess
 * fills the views from the returned AfterClassHistoryAnswerBean. Tapping a grid cell fetches the
 * per-question answers and opens QuestionDetailActivity2 at that position, while the report row
 * opens LimitSpecialReportActivity. A type of 4 switches each of these paths to a different
 * presenter call or, for the report row, to a toast.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.contract2.PracticeResultView;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.bean.limit_time_train.AfterClassHistoryAnswerBean;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.presenter.limit_time_train.TrainReportPresenter;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2;
import com.pelnoren.topstudent.view.adapter2.QuestionNumberAdapter2;
import com.pelnoren.topstudent.view.dialog.RewardGetCenterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时训练答题汇总界面
 */
public class AnswerSummaryActivity extends BaseMvpActivity<TrainReportPresenter> implements PracticeResultView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.cftv_score_total)
    TextView cftv_score_total;
    @BindView(R.id.correctCount)
    TextView correctCount;
    @BindView(R.id.correctRate)
    TextView correctRate;
    @BindView(R.id.timeConsuming)
    TextView timeConsuming;
    @BindView(R.id.tv_time_tips)
    TextView tv_time_tips;
    @BindView(R.id.classRank)
    TextView classRank;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.errorCount)
    TextView errorCount;
    @BindView(R.id.reportText)
    TextView reportText;
    @BindView(R.id.llGoReport)
    LinearLayout llGoReport;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_summary_content)
    LinearLayout ll_summary_content;

    @BindView(R.id.mll_get_reward)
    MyLinearLayout mll_get_reward;
    @BindView(R.id.cftv_summary_tip)
    CustomFontTextView cftv_summary_tip;//答题汇总页的提示

    /**
     * A reused list holding the question entries shown in the grid. Each report load clears and
     * refills it rather than replacing it.
     */
    private List<QuestionBankBean> cardBeans = new ArrayList<>();
    private QuestionNumberAdapter2 answerSummaryCardAdapter;
    private AfterClassHistoryAnswerBean historyAnswerBean;
    private SubmitAnswerAllBean submitAnswerAllBean;
    private LimitTimeTrainBean limitTimeTrainBean;
    /**
     * Read from the Intent with a default of 1. The value 4 selects loadReportById and shareReport
     * and blocks the report page; any other value is sent along to loadReport and exportReportPdf.
     */
    private int type;
    /**
     * Defaults to 1 and is only forwarded in the Intents to the detail and report activities.
     */
    private int practiceType;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limite_time_train_answer_summary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before any request, since onRefresh and the grid
        // taps call into mPresenter.
        mPresenter = new TrainReportPresenter();
        mPresenter.attachView(this);

        // Default title, replaced below when the practice bean carries a non-empty name.
        title.setText(R.string.str_answer_card);
        Intent intent = getIntent();
        submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        type = intent.getIntExtra("type",1);
        practiceType = intent.getIntExtra("practiceType",1);

        if(limitTimeTrainBean !=null && !TextUtils.isEmpty(limitTimeTrainBean.name)){
            title.setText(limitTimeTrainBean.name);
        }
        if(!intent.getBooleanExtra("isFromLimitTimeListActivity", false)){ //非列表页进入时以 id 作为 limitTimeId
            // The change is made on the deserialized bean held in limitTimeTrainBean, the same
            // object later put into the Intents for the detail and report pages, so they receive
            // the copied id.
            limitTimeTrainBean.limitTimeId = limitTimeTrainBean.id;
        }
        // fromHtml renders the font tag, so the phrase inside it shows in yellow.
        reportText.setText(Html.fromHtml("您的<font color='#FFFF00'>成绩报告单</font>出炉啦，快来看看吧"));
        // The adapter starts with an empty list; rows arrive through setDataWithMode once the
        // report loads.
        answerSummaryCardAdapter = new QuestionNumberAdapter2(this, R.layout.item_limite_time_practice_answer_card,new ArrayList<>());
        gridView.setAdapter(answerSummaryCardAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ClickThrottle drops taps that come too soon after the previous one, so a double
                // tap cannot start two requests and open the detail page twice.
                if (ClickThrottle.isFastClick()) return;
                // The grid position is passed on unchanged and becomes curIndex in the detail
                // page.
                if(type == 4){
                    apiHistoryAnswerDetail2(position);
                }else{
                    apiHistoryAnswerDetail(position);
                }

            }
        });

    }
    @OnClick(R.id.backLayout)
    public void onBackClicked() {
        finish();
    }

    //跳转到成绩报告单页面
    @OnClick(R.id.llGoReport)
    public void onClickedGoReport() {
        // For type 4 no report page opens; only a toast is shown.
        if(type == 4){
            AppUtils.showTextToast("成绩报告单正在开发中，敬请期待~");
        }else{
            goTestsReportActivity();
        }
    }

    @Override
    public void onRefresh() {
        // Both branches send classLogDetailId, and only the non-4 branch also sends type. The
        // result comes back through onSuccess.
        if(type == 4){
            mPresenter.loadReportById(limitTimeTrainBean.classLogDetailId);
        }else{
            mPresenter.loadReport(limitTimeTrainBean.classLogDetailId,type);
        }

    }

    @Override
    public void onLoadMore() {

    }

    //加载单题数据
    private void apiHistoryAnswerDetail(final int index){
        // The loading flag is set before showLoading, and both callbacks clear it again after
        // hiding the dialog, so a failed request does not leave the loading view up.
        setShowLoading(true);
        showLoading();
        mPresenter.exportReportPdf(new ApiListener() {
            @Override
            public void onError(Object o) {
                hideLoading2();
                setShowLoading(false);
                // The base ApiListener error handling runs only after the loading state has been
                // reset.
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                hideLoading2();
                setShowLoading(false);
                // The result is treated as the list of LimitAnswerBean and handed on together with
                // the tapped position.
                goAnswerDetailActivity(index,(List<LimitAnswerBean>)o);
            }
        }, type, limitTimeTrainBean.classLogDetailId);
    }

    //跳转到单题解析页面
    private void goAnswerDetailActivity(int curIndex, List<LimitAnswerBean> dataList){
        Intent intent = new Intent(mBaseActivity, QuestionDetailActivity2.class);
        // The list is wrapped in a SerializableBean so it travels as a single Serializable extra.
        SerializableBean serializableBean = new SerializableBean(dataList);
        intent.putExtra("curIndex",curIndex);
        intent.putExtra("SerializableBean",serializableBean);
        intent.putExtra("SubmitAnswerAllBean",submitAnswerAllBean);
        intent.putExtra("LimitTimeTrainBean",limitTimeTrainBean);
        intent.putExtra("type",type);
        intent.putExtra("practiceType",practiceType);
        startActivity(intent);
    }

    //跳转到成绩报告页面
    private void goTestsReportActivity(){
        // Carries the same beans and type values on to the report page.
        Intent intent = new Intent(this, LimitSpecialReportActivity.class);
        intent.putExtra("SubmitAnswerAllBean",submitAnswerAllBean);
        intent.putExtra("LimitTimeTrainBean",limitTimeTrainBean);
        intent.putExtra("type",type);
        intent.putExtra("practiceType",practiceType);
        startActivity(intent);
    }

    private void hideLoading2(){
        hideLoading();
    }

    //加载单题数据
    private void apiHistoryAnswerDetail2(final int index){
        // Uses the same loading and result handling as apiHistoryAnswerDetail, but goes through
        // shareReport with only classLogDetailId. This is the type 4 path.
        setShowLoading(true);
        showLoading();
        mPresenter.shareReport(new ApiListener() {
            @Override
            public void onError(Object o) {
                hideLoading2();
                setShowLoading(false);
                super.onError(o);
            }

            @Override
            public void onSuccess(Object o) {
                hideLoading2();
                setShowLoading(false);
                goAnswerDetailActivity(index,(List<LimitAnswerBean>)o);
            }
        }, limitTimeTrainBean.classLogDetailId);
    }

    @Override
    public void onSuccess(Object bean) {
        // Results of any other type are ignored, but finishLoad runs in every case so the refresh
        // indicator stops.
        if(bean instanceof AfterClassHistoryAnswerBean){
            this.historyAnswerBean = (AfterClassHistoryAnswerBean) bean;
            initViewByHistoryAnswerBean(historyAnswerBean);
        }
        finishLoad();
    }

    //按照历史答题数据初始化View
    private void initViewByHistoryAnswerBean(AfterClassHistoryAnswerBean answerBean){
        // A null bean leaves every view as it was.
        if(answerBean == null){
            return;
        }
        tvScore.setText(FormatUtils.formatDecimal(answerBean.marks));
        // A rank of 0 or below shows "-" instead of a number. For example, classRank 3 shows "3"
        // and classRank 0 shows "-".
        if(answerBean.classRank>0){
            classRank.setText(String.valueOf(answerBean.classRank));
        }else{
            classRank.setText("-");
        }
        timeConsuming.setText(TimeUtils.formatDuration(answerBean.timeConsuming));
        //人工获取答题时间
        if (limitTimeTrainBean!=null){
            // The manual-time tip is visible only when manualFlag is set. This update is skipped
            // entirely when there is no practice bean.
            tv_time_tips.setVisibility(answerBean.manualFlag ? View.VISIBLE : View.GONE);
        }
        correctRate.setText(FormatUtils.formatOneDecimal(answerBean.currectRate) + "%");
        cftv_score_total.setText("共"+answerBean.questionCounts+"题，"+FormatUtils.formatDecimal(answerBean.totalMarks)+"分");
        correctCount.setText(String.valueOf(answerBean.correctCounts));
        // The wrong count is derived rather than read: 20 questions with 17 correct shows 3.
        errorCount.setText(String.valueOf(answerBean.questionCounts-answerBean.correctCounts));

        // Only rewardStatus 2 shows the reward entry, and the bottom padding grows to 100dp while
        // it is visible. Every other status uses 30dp, the same value hideRewardBtn restores.
        if (answerBean.rewardStatus==2){
            mll_get_reward.setVisibility(View.VISIBLE);
            ll_summary_content.setPadding(0,0,0,DensityUtils.dp2px(100f));
        }else{
            mll_get_reward.setVisibility(View.GONE);
            ll_summary_content.setPadding(0,0,0,DensityUtils.dp2px(30f));
        }
        // transparent values 1 and 2 each pick their own tip. Any other value falls back to the
        // note about unanswered questions.
        if(answerBean.transparent==1){
            cftv_summary_tip.setText("本次"+ WordReplaceUtils.getPracticeLabel()+"在截止后显示答案、解析和视频");
        }else if(answerBean.transparent==2){
            cftv_summary_tip.setText("本次"+ WordReplaceUtils.getPracticeLabel()+"不显示答案，仅显示对错");
        }else{
            cftv_summary_tip.setText(WordReplaceUtils.getPracticeLabel()+"截止后，未答的题系统自动判定为错题");
        }

        // Cleared first so a refresh replaces the previous cards instead of appending to them. A
        // null or empty details list leaves the card list empty.
        cardBeans.clear();
        if(answerBean.details!=null && answerBean.details.size()>0){
            cardBeans.addAll(answerBean.details);
        }
        initViewByHistoryAnswerCardBean(cardBeans,0);
    }

    //按照历史答题数据初始化View
    private void initViewByHistoryAnswerCardBean(List<QuestionBankBean> cardBeans,int pageIndex){
        // This is the only place the grid's data is set, and initViewByHistoryAnswerBean calls it
        // with page index 0.
        answerSummaryCardAdapter.setDataWithMode(cardBeans,pageIndex);
    }

    @OnClick({R.id.mll_get_reward})
    public void onViewClicked(View view) {
        // The switch dispatches on the clicked view id. mll_get_reward is the only id bound to
        // this handler, and it is throttled like the grid taps.
        switch (view.getId()) {
            case R.id.mll_get_reward:
                if (ClickThrottle.isFastClick()) return;
                goStudyGiftCenterActivity();
                break;
        }
    }
    //跳转到学习有礼中心
    private void goStudyGiftCenterActivity(){
        Intent intent = new Intent(this, StudyGiftCenterActivity2.class);
        startActivity(intent);
    }

    /**
     * Restores the no-reward layout by hiding the entry and resetting the bottom padding to 30dp.
     */
    private void hideRewardBtn(){
        mll_get_reward.setVisibility(View.GONE);
        ll_summary_content.setPadding(0,0,0,DensityUtils.dp2px(30f));
    }

    /**
     * Builds a reward dialog for the given rewards and stores it in rewardGetCenterDialog. Confirm
     * does nothing, and of the callback methods only onDismiss acts.
     */
    private void showRewardGetDialog(List<RewardGetBean> beans){
        rewardGetCenterDialog = new RewardGetCenterDialog.Builder(this)
                .setRewards(beans)
                .setListener(new RewardGetCenterDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                })
                .show(new com.lxj.xpopup.interfaces.XPopupCallback(){

                    // When the dialog invokes onDismiss, the reward button is hidden and the
                    // padding matches the no-reward layout.
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        hideRewardBtn();
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float fraction, boolean flag) {
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int value) {
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }
                }).build();
    }

    /**
     * Holds the last dialog built by showRewardGetDialog.
     */
    RewardGetCenterDialog rewardGetCenterDialog;
}
