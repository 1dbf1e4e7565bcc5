/*
 * Shows one paper's exam analysis report. On setup it reads a paper id from the arguments,
 * observes the view model's PaperAnalysisPlusData2, and asks the view model to load the report
 * when none is held yet. Each delivered report is stored and passed to bindAnalysisData. That
 * method fills the summary texts as HTML, shows or hides the ranking hint, animates the score bar
 * from 0 to the score, and rebuilds one row per test-site rating. The animator lives in a field so
 * a new report can cancel the previous run and onDestroy can detach its listeners.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.GrayscaleTransformation;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean2;
import com.pelnoren.topstudent.event.paper_train.PageJumpEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses PaperTrainDataViewModel as its presenter; the view fields below are filled by
 * PaperAnalysisPlusFragment2_ViewBinding and set back to null when it unbinds.
 */
@Deprecated
public class PaperAnalysisPlusFragment2 extends BaseLazyFragment<PaperTrainDataViewModel> implements BaseView {


    @BindView(R.id.cftv_analysis_plus_paper_name)
    CustomFontTextView cftv_analysis_plus_paper_name;
    @BindView(R.id.cftv_analysis_plus_rank_tips)
    CustomFontTextView cftv_analysis_plus_rank_tips;
    @BindView(R.id.ll_analysis_plus_demoLL)
    LinearLayout ll_analysis_plus_demoLL;

    @BindView(R.id.cftv_analysis_plus_myscore)
    CustomFontTextView cftv_analysis_plus_myscore;
    @BindView(R.id.pb_analysis_plus_myscore)
    ContentLoadingProgressBar pb_analysis_plus_myscore;
    @BindView(R.id.cftv_analysis_plus_rank2)
    CustomFontTextView cftv_analysis_plus_rank2;
    @BindView(R.id.cftv_analysis_plus_time)
    CustomFontTextView cftv_analysis_plus_time;
    @BindView(R.id.cftv_analysis_plus_score)
    CustomFontTextView cftv_analysis_plus_score;
    @BindView(R.id.aciv_analysis_plus_king_img)
    AppCompatImageView aciv_analysis_plus_king_img;
    @BindView(R.id.cftv_analysis_plus_king)
    CustomFontTextView cftv_analysis_plus_king;

    /**
     * Read from the "paperId" argument in initView2 and passed to loadPaperAnalysis2; it stays 0
     * when the fragment has no arguments.
     */
    private long paperId;

    /**
     * Last report delivered by the observer; initView2 checks it to decide whether a load request
     * is needed.
     */
    private PaperAnalysisPlusBean2 paperAnalysisBean;//报告数据

    /**
     * Only one score animation runs at a time, because bindAnalysisData cancels this one before
     * replacing it.
     */
    private ValueAnimator scoreAnimator;//分数动画

    @Override
    protected int getLayoutId() {
        return R.layout.paper_analysis_plus_layout;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // The presenter must be created and attached first, since loadAnalysisData reads its
        // LiveData and refreshData2 calls it.
        presenter = new PaperTrainDataViewModel();
        presenter.attachView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            paperId = bundle.getLong("paperId");
        }

        // The observer is registered before any request is made, with this fragment as lifecycle
        // owner, so results stop arriving once that lifecycle ends.
        loadAnalysisData();

        if (paperAnalysisBean == null) refreshData2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listeners stops a still-running animator from calling updateScoreProgress
        // on this fragment.
        if (scoreAnimator != null) {
            scoreAnimator.removeAllListeners();
            scoreAnimator.removeAllUpdateListeners();
        }
    }

    //paperAnalysis
    private void loadAnalysisData() {
        // Only onSuccess is overridden: each successful state stores the report and rebinds the
        // whole screen.
        presenter.PaperAnalysisPlusData2.observe(this, new StateDataObserver<PaperAnalysisPlusBean2>() {
            @Override
            protected void onSuccess(PaperAnalysisPlusBean2 result) {
                finishRefreshing();
                paperAnalysisBean = result;
                bindAnalysisData(paperAnalysisBean);
            }
        });
    }

    /**
     * Overwrites every bound view from the report, so it can run again for each new report; a null
     * report leaves the screen as it was.
     */
    private void bindAnalysisData(PaperAnalysisPlusBean2 paperAnalysisBean) {
        if (paperAnalysisBean != null) {
            cftv_analysis_plus_paper_name.setText(paperAnalysisBean.pageName);
            cftv_analysis_plus_rank_tips.setVisibility(paperAnalysisBean.isShowPrompt == 1 ? View.VISIBLE : View.GONE);

            String rankInfo = "你本次考试成绩为<font color='#FF8A2A'>" + paperAnalysisBean.score + "</font>分，"
                    + "获得<font color='#FF8A2A'>" + paperAnalysisBean.ratingName + "</font>评级，"
                    + "在本段位" + paperAnalysisBean.currentRankNumber + "人中排在第" + paperAnalysisBean.currentRanking + "名。";
            AppUtils.setHtmlTextPlain(cftv_analysis_plus_rank2, rankInfo, false);

            // Only the number is coloured. If formatDuration yields text ending in 分钟, such as
            // "12分钟", the result is an orange "12" followed by 分钟; text ending in 秒 is handled the
            // same way. Any other form gives an empty string, so the spent time drops out of the
            // sentence.
            String runTimeHtml = AppUtils.formatDuration(paperAnalysisBean.timeConsuming).endsWith("分钟") ?
                    "<font color='#FF8A2A'>" + AppUtils.formatDuration(paperAnalysisBean.timeConsuming).replace("分钟", "") + "</font>分钟" :
                    AppUtils.formatDuration(paperAnalysisBean.timeConsuming).endsWith("秒") ?
                            "<font color='#FF8A2A'>" + AppUtils.formatDuration(paperAnalysisBean.timeConsuming).replace("秒", "") + "</font>秒" : "";
            // The faster-than-you clause is added only when currentRankFast is nonzero; for
            // example, 30 gives "30%的人比你更快…".
            String runTimeInfo = "你本次考试耗时" + runTimeHtml +
                    "，同级别" + WordReplaceUtils.getStudentLabel() + "平均考试耗时" + AppUtils.formatDuration(paperAnalysisBean.currentRankTimeConsuming) + "。" +
                    (paperAnalysisBean.currentRankFast == 0 ? "" : paperAnalysisBean.currentRankFast + "%的人比你更快，说明你的知识水平还要加强提高哦~");
            AppUtils.setHtmlTextPlain(cftv_analysis_plus_time, runTimeInfo, false);

            String recommendInfo = "当前有" + paperAnalysisBean.useCheatsNumber + "人正在使用<font color='#FF8A2A'>提分秘籍</font>学习，如果不及时查缺补漏，你将被他们超越哦~";
            AppUtils.setHtmlTextPlain(cftv_analysis_plus_score, recommendInfo, false);

            // A first-place result hides the crown row; any other rank shows it with one of two
            // messages.
            if (paperAnalysisBean.currentRanking == 1) {
                aciv_analysis_plus_king_img.setVisibility(View.GONE);
                cftv_analysis_plus_king.setVisibility(View.GONE);
            } else {
                aciv_analysis_plus_king_img.setVisibility(View.VISIBLE);
                cftv_analysis_plus_king.setVisibility(View.VISIBLE);
                // Scores are compared as strings, so a full score means the score text equals the
                // totalScore text, and then only speed is suggested. Otherwise the gap is
                // boostScore with every minus sign removed, so "-5" is shown as 5.
                String strKingInfo = !TextUtils.isEmpty(paperAnalysisBean.score) && paperAnalysisBean.score.equals(paperAnalysisBean.totalScore) ?
                        ("加快答题时间，你就能超越<font color='#FF8A2A'>" + paperAnalysisBean.boostScoreNumber + "</font>人排名第1哦~") :
                        "再提升<font color='#FF8A2A'>" + paperAnalysisBean.boostScore.replace("-", "") + "</font>分，你就能超越" + paperAnalysisBean.boostScoreNumber + "人并获得<font color='#FF8A2A'>" + paperAnalysisBean.boostRank + "</font>评级。";
                AppUtils.setHtmlTextPlain(cftv_analysis_plus_king, strKingInfo, false);
            }

            //成绩
            float scoreNum = Float.parseFloat(TextUtils.isEmpty(paperAnalysisBean.score) ? "0" : paperAnalysisBean.score);

            String myScoreInfo = "我的成绩<font color='#32C5FF'>" + paperAnalysisBean.score + "</font>分";
            AppUtils.setHtmlTextPlain(cftv_analysis_plus_myscore, myScoreInfo, false);

            // The total is truncated to an int, so "100.5" gives 100. When it is empty or not
            // above 0, the bar keeps its previous maximum.
            int maxScore = Float.valueOf(!TextUtils.isEmpty(paperAnalysisBean.totalScore) ? paperAnalysisBean.totalScore : "0").intValue();
            if (maxScore > 0) pb_analysis_plus_myscore.setMax(maxScore);

            //属性动画实现进度条的增长
            if (scoreAnimator != null) scoreAnimator.cancel();
            // The new run counts from 0 to scoreNum over 2000 ms. updateScoreProgress truncates
            // each animated float, so a score of 85.5 ends at 85.
            scoreAnimator = ValueAnimator.ofFloat(0, scoreNum);
            scoreAnimator.setDuration(2000);
            scoreAnimator.addUpdateListener((ValueAnimator animator) -> updateScoreProgress(animator));
            scoreAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    // Removing listeners on end leaves the finished animator holding no reference
                    // back to this fragment.
                    animator.removeAllListeners();
                    ((ValueAnimator) animator).removeAllUpdateListeners();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            scoreAnimator.start();

            //考点评级
            ll_analysis_plus_demoLL.removeAllViews();
            // The container is cleared just above so a rebind does not stack old rows; the rows
            // are built from a copy of scoreRatingList.
            List<PaperAnalysisPlusBean2.RatingTestSiteBean> list = new ArrayList<>(paperAnalysisBean.scoreRatingList);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    PaperAnalysisPlusBean2.RatingTestSiteBean item = list.get(i);
                    // The row is inflated without a parent, so its root layout parameters come
                    // from addView below rather than from the XML root.
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.paper_train_demo_grade_item_layout2, null);
                    CustomFontTextView cftv_demo_title = (CustomFontTextView) itemView.findViewById(R.id.cftv_demo_title);
                    //改变评级体样式
                    ConstraintLayout.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) cftv_demo_title.getLayoutParams();
                    // Each row's title sits 5 dp higher than the previous one, starting from 8 dp.
                    // Row 0 gets 8 dp and row 2 gets 8 + 10 = 18 dp, with each part converted to
                    // pixels separately.
                    layoutParams.bottomMargin = DensityUtils.dp2px(8) + DensityUtils.dp2px(5) * i;
                    cftv_demo_title.setLayoutParams(layoutParams);

                    cftv_demo_title.setText(item.testSiteName);
                    // An isShow of 1 gives a black title and a full-colour icon; any other value
                    // gives the grey colour and a grayscale icon.
                    cftv_demo_title.setTextColor(AppUtils.getColorRes(item.isShow == 1 ? R.color.black : R.color.color_bfc4cf));
                    ((CustomFontTextView) itemView.findViewById(R.id.cftv_demo_rate_title)).setText(item.testSitePercentage);
                    AppCompatImageView aciv_demo_logo = (AppCompatImageView) itemView.findViewById(R.id.aciv_demo_logo);
                    if (item.isShow == 1) {
                        Glide.with(BaseApplication.getAppContext()).load(PushNotificationHandler.getLevelIcon(item.ratingId)).into(aciv_demo_logo);
                    } else {
                        Glide.with(BaseApplication.getAppContext()).load(PushNotificationHandler.getLevelIcon(item.ratingId)).transform(new GrayscaleTransformation()).into(aciv_demo_logo);
                    }
                    //最后一条的分隔线需要隐藏
                    itemView.findViewById(R.id.cv_demo_linear).setVisibility(i >= list.size() - 1 ? View.GONE : View.VISIBLE);

                    ll_analysis_plus_demoLL.addView(itemView);
                }
            }
        }
    }
    //更新progress

    private void updateScoreProgress(ValueAnimator animator) {
        // The null check covers animation frames that arrive after the binding has cleared this
        // field.
        if (pb_analysis_plus_myscore != null) {
            pb_analysis_plus_myscore.setProgress(((Float) animator.getAnimatedValue()).intValue());//设置更新值为过程值
        }
    }

    @Override
    public void refreshData2() {
        // This only issues the request; the result arrives through the observer set up in
        // loadAnalysisData.
        presenter.loadPaperAnalysis2(paperId);
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void loadMoreData() {

    }


    @OnClick(R.id.cl_next_2)
    public void OnViewClicked(View view) {

        // Only cl_next_2 is bound to this handler; it posts a PageJumpEvent with 2 to subscribers
        // on the default EventBus.
        switch (view.getId()) {
            case R.id.cl_next_2:
                EventBus.getDefault().post(new PageJumpEvent(2));
                break;
        }
    }
}
