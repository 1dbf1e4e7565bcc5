/*
 * Shows one class or grade rank as a three-colour bar with an indicator and an HTML message. When
 * the page is built, initView2 draws equal placeholder segments and a fixed hint. setRankAnalyse
 * then picks two or three segments from the rank and its behind, own and ahead shares, fills the
 * text views and animates the indicator. It has no refresh layout, and its load and success
 * callbacks are empty.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MultiPartIndicatorProgressBar;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.limit_time_train.ReportCardRankBean;
import com.pelnoren.topstudent.presenter.limit_time_train.LimitSpecialReportPresenter;

public class ScoreRankingFragment extends BaseLazyFragment<LimitSpecialReportPresenter> implements BaseView {
    /**
     * Null when built with the no-argument constructor, as when the system recreates the fragment,
     * and initView2 then skips registering the page.
     */
    private ViewPagerForScrollView viewPager;
    private int position;

    public ScoreRankingFragment() {
    }

    public ScoreRankingFragment(ViewPagerForScrollView viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    @BindView(R.id.progressBar)
    MultiPartIndicatorProgressBar progressBar;
    @BindView(R.id.tv_rank_info)
    TextView tvRankInfo;
    @BindView(R.id.tv_surpass_me)
    TextView tvSurpassMe;
    @BindView(R.id.tv_behind_me)
    TextView tvBehindMe;
    @BindView(R.id.ll_behind_me)
    LinearLayout llBehindMe;
    @BindView(R.id.ll_surpass_me)
    LinearLayout llSurpassMe;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        if (viewPager != null) {
            // Registers this page's root view with the pager under its index.
            viewPager.setObjectForPosition(rootView, position);
        }

        int[] colors = new int[]{
                AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_E6E381),
                AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_AFD5DE),
                AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_F0BCC8),
        };
        // Three equal placeholder segments with progress 0 are shown until setRankAnalyse supplies
        // real shares.
        progressBar.setColors(colors, new float[]{20, 20, 20});
        progressBar.setProgress(0);

        String text = "针对性的" + WordReplaceUtils.getPracticeLabel() + "才能更有效的提升成绩，看看本次" +
                WordReplaceUtils.getPracticeLabel() + "的<font color='#6FC194'>答题分析</font>吧~";
        AppUtils.setHtmlTextPlain(tvInfo, text, false);
    }

    /**
     * Shows one rank: type 1 is the class, any other type the grade. The bar has behind, self and
     * ahead segments; first place drops "ahead" and a rank at the bottom drops "behind", as on the
     * newer report.
     */
    public void setRankAnalyse(ReportCardRankBean rank) {
        String label = rank.type == 1 ? WordReplaceUtils.getClassLabel() : WordReplaceUtils.getGradeLabel();
        int behind = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_E6E381);
        int self = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_AFD5DE);
        int ahead = AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_F0BCC8);
        String text = label + "排名第<font color='#FEB800'>" + rank.rank + "</font>名，击败了" + label + "内<font color='#FEB800'>"
                + FormatUtils.formatOneDecimal(rank.rankPercentage) + "</font>%的" + WordReplaceUtils.getMentorLabel() + "。";
        // Three segments are used only when the rank is not first, the ahead share is under 99 and
        // the behind share is positive; for example, rank 5 with shares 60, 10 and 30 takes this
        // branch.
        if (rank.rank != 1 && rank.upRankPercentage < 99 && rank.rankPercentage > 0) {
            progressBar.setColors(new int[]{behind, self, ahead}, new float[]{(float) rank.rankPercentage, (float) rank.selfRankPercentage, (float) rank.upRankPercentage});
        } else if (rank.rank == 1) {
            progressBar.setColors(new int[]{behind, self}, new float[]{(float) rank.rankPercentage, (float) rank.selfRankPercentage});
            llSurpassMe.setVisibility(View.GONE);
        } else {
            // Reached when the rank is not first but the ahead share is 99 or more or the behind
            // share is 0 or less. The message then reports only the share still ahead, for example
            // 99.5%.
            progressBar.setColors(new int[]{self, ahead}, new float[]{(float) rank.selfRankPercentage, (float) rank.upRankPercentage});
            llBehindMe.setVisibility(View.GONE);
            text = label + "排名太低了，前面还有<font color='#FEB800'>" + FormatUtils.formatOneDecimal(rank.upRankPercentage) + "</font>%的" + WordReplaceUtils.getMentorLabel() + "。";
        }
        AppUtils.setHtmlTextPlain(tvRankInfo, text, false);
        // Both percentage labels are set in every branch, even when their row was hidden above.
        tvSurpassMe.setText(FormatUtils.formatOneDecimal(rank.upRankPercentage) + "%");
        tvBehindMe.setText(FormatUtils.formatOneDecimal(rank.rankPercentage) + "%");
        // Progress is the behind share plus half the own share, the middle of the self segment:
        // shares 60 and 10 give (int)(5 + 60) = 65. The cast truncates, so 60.4 and 9 give 64.
        progressBar.setProgressAndStartAnim((int) (rank.selfRankPercentage / 2 + rank.rankPercentage));
        // postInvalidate schedules a redraw and may be called off the main thread.
        progressBar.postInvalidate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tests_report_ranking;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void refreshData2() {
    }

    @Override
    public void loadMoreData() {
    }

    @Override
    public void onSuccess(Object object) {
    }
}
