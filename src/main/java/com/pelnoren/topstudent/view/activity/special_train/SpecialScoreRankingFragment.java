/*
 * Shows one pager page with a student's rank inside a class or a grade. initView finds the owning
 * ViewPagerForScrollView and this page's index, registers the page view with it, and draws an
 * empty three-part bar. Later, updateRankInfo fills the rank sentence, the two percentage labels
 * and the bar segments from one ReportCardRankBean. The index saved in onSaveInstanceState is what
 * initView reads back when the framework rebuilds the fragment through the empty constructor. The
 * refresh, load-more and success callbacks do nothing here.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpFragment;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.MultiPartIndicatorProgressBar;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.contract.special.ReportView;
import com.pelnoren.topstudent.bean.limit_time_train.ReportCardRankBean;
import com.pelnoren.topstudent.presenter.special.SpecialTestsPresenter;

public class SpecialScoreRankingFragment extends RefreshMvpFragment<SpecialTestsPresenter> implements ReportView {
    /**
     * Set only by the two-argument constructor, so it is null after a rebuild through the empty
     * one; initView uses that null to detect a rebuild.
     */
    private ViewPagerForScrollView viewPager;
    /**
     * Page index: SpecialTestsReportActivity passes 0 for the class page and 1 for the grade page.
     */
    private int position;
    @BindView(R.id.progressBar)
    MultiPartIndicatorProgressBar progressBar;
    @BindView(R.id.tvRankInfo)
    TextView tvRankInfo;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.llBehindMe)
    LinearLayout llBehindMe;
    @BindView(R.id.llSurpassMe)
    LinearLayout llSurpassMe;
    @BindView(R.id.tvSurpassMe)
    TextView tvSurpassMe;
    @BindView(R.id.tvBehindMe)
    TextView tvBehindMe;

    /**
     * Lets the framework re-create the fragment; both fields then hold defaults until initView
     * restores them.
     */
    public SpecialScoreRankingFragment() {
    }

    public SpecialScoreRankingFragment(ViewPagerForScrollView viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    protected int getLayoutId() {
        return R.menu.special_score_ranking_fragment_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        // After a rebuild the pager is taken from the host, so the host must be a
        // SpecialTestsReportActivity or the cast throws; position is restored only in this branch
        // and stays 0 when there is no saved state.
        if (viewPager == null) {
            viewPager = ((SpecialTestsReportActivity) getActivity()).getViewPager();
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt("position");
            }
        }
        viewPager.setObjectForPosition(view, position);

        //设置进度条
        int[] progressColor = new int[3];
        progressColor[0] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_C9FADF);
        progressColor[1] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_959595);
        progressColor[2] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_D0D0D0_alpha_20);
        // Placeholder of three equal segments with progress 0, shown until updateRankInfo supplies
        // real rates.
        float[] rate = {20, 20, 20};
        progressBar.setColors(progressColor, rate);
        progressBar.setProgress(0);
        AppUtils.setHtmlTextPlain(tvInfo, "针对性的练习才能更有效的提升成绩，看看本次练习的<font color='#6FC194'>答题分析</font>吧~", false);
    }

    /**
     * A type of 1 selects class wording and any other type selects grade wording; one of three
     * cases then picks the bar segments and the message.
     */
    public void updateRankInfo(ReportCardRankBean rankAnalyseBean) {
        String gradeOrClass;
        if (rankAnalyseBean.type == 1) {
            gradeOrClass = "班级";
        } else {
            gradeOrClass = "年级";
        }
        String string = "";
        int[] rateColor;
        float[] rates;
        // Middle case: not first, under 99% still ahead and more than 0% beaten. For example,
        // rankPercentage 70, selfRankPercentage 5 and upRankPercentage 25 give segments 70/5/25
        // and text saying 70% beaten with 25% ahead.
        if (rankAnalyseBean.rank != 1 && rankAnalyseBean.upRankPercentage < 99 && rankAnalyseBean.rankPercentage > 0) {
            rateColor = new int[3];
            rateColor[0] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_C9FADF);
            rateColor[1] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_959595);
            rateColor[2] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_D0D0D0_alpha_20);
            rates = new float[]{(float) rankAnalyseBean.rankPercentage, (float) rankAnalyseBean.selfRankPercentage, (float) rankAnalyseBean.upRankPercentage};
            string = gradeOrClass + "排名第<font color='#FEB800'>" + rankAnalyseBean.rank + "</font>名，击败了" + gradeOrClass + "内<font color='#FEB800'>" + FormatUtils.formatDecimal(rankAnalyseBean.rankPercentage) + "</font>%的同学。\n";
            string += "前面还有<font color='#FEB800'>" + FormatUtils.formatDecimal(rankAnalyseBean.upRankPercentage) + "</font>%的同学需要追赶，加油！";
        } else if (rankAnalyseBean.rank == 1) {
            rateColor = new int[2];
            rateColor[0] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_C9FADF);
            rateColor[1] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_959595);
            rates = new float[]{(float) rankAnalyseBean.rankPercentage, (float) rankAnalyseBean.selfRankPercentage};
            llSurpassMe.setVisibility(View.GONE);
            string = gradeOrClass + "排名第<font color='#FEB800'>" + rankAnalyseBean.rank + "</font>名，击败了" + gradeOrClass + "内<font color='#FEB800'>" + FormatUtils.formatDecimal(rankAnalyseBean.rankPercentage) + "</font>%的同学。\n";
            string += "暂时的冠军可不能松懈，继续加油！";
        } else {
            llBehindMe.setVisibility(View.GONE);
            rateColor = new int[2];
            rateColor[0] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_959595);
            rateColor[1] = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.integer.color_D0D0D0_alpha_20);
            rates = new float[]{(float) rankAnalyseBean.selfRankPercentage, (float) rankAnalyseBean.upRankPercentage};
            string = gradeOrClass + "排名太低了，前面还有<font color='#FEB800'>" + FormatUtils.formatDecimal(rankAnalyseBean.upRankPercentage) + "</font>%的同学。\n";
            string += "好成绩只会给努力的人，赶紧加油！";
        }
        AppUtils.setHtmlTextPlain(tvRankInfo, string, false);
        // Both labels are filled in every case, including when their row has just been hidden.
        tvSurpassMe.setText(FormatUtils.formatDecimal(rankAnalyseBean.upRankPercentage) + "%");
        tvBehindMe.setText(FormatUtils.formatDecimal(rankAnalyseBean.rankPercentage) + "%");
        progressBar.setColors(rateColor, rates);
        // Only selfRankPercentage is halved before the add: 70 + 5 / 2 = 72.5, which the cast
        // truncates to 72.
        progressBar.setProgressAndStartAnim((int) (rankAnalyseBean.rankPercentage + rankAnalyseBean.selfRankPercentage / 2));
        progressBar.postInvalidate();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by initView when the fragment is rebuilt without constructor arguments.
        outState.putInt("position", position);
    }
}
