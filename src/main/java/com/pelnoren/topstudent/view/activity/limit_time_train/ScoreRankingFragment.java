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
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MultiPartIndicatorProgressBar;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.presenter.limit_time_train.LimitSpecialReportPresenter;

/**
 * Score ranking page shown in a lazy fragment. It has no refresh layout, so the refresh, load-more
 * and success callbacks do nothing.
 */
public class ScoreRankingFragment extends BaseLazyFragment<LimitSpecialReportPresenter> implements BaseView {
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
        // Skipped when no pager was supplied. Otherwise the root view is registered under this
        // fragment's position.
        if (viewPager != null) {
            viewPager.setObjectForPosition(rootView, position);
        }

        // Colours are resolved from the application context, so they do not depend on the fragment
        // being attached.
        int[] colors = new int[]{
                AppUtils.getColorFromContext(BaseApplication.getAppContext(), 2131099870),
                AppUtils.getColorFromContext(BaseApplication.getAppContext(), 2131099832),
                AppUtils.getColorFromContext(BaseApplication.getAppContext(), 2131099876),
        };
        // Three equal weights: each colour spans 20 of 60, a third of the bar. Progress starts at
        // 0.
        progressBar.setColors(colors, new float[]{20, 20, 20});
        progressBar.setProgress(0);

        // The practice label appears twice. The font tag colours only the analysis phrase.
        String text = "针对性的" + WordReplaceUtils.getPracticeLabel() + "才能更有效的提升成绩，看看本次" +
                WordReplaceUtils.getPracticeLabel() + "的<font color='#6FC194'>答题分析<font>吧~";
        AppUtils.setHtmlTextPlain(tvInfo, text, false);
    }

    @Override
    protected int getLayoutId() {
        return 2131493369;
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
