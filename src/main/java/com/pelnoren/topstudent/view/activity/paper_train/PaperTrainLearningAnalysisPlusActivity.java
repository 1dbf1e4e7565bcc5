/*
 * Hosts a navigation graph for the analysis of one paper. It reads paperId from the Intent and
 * opens orderListFragment with it. On a PageJumpEvent it navigates to the wrong-question analysis
 * (desPage 1) or the analysis report (desPage 2), passing the same paperId. desPage sets how many
 * back presses pop the navigation stack before one finishes the activity.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.event.paper_train.PageJumpEvent;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class PaperTrainLearningAnalysisPlusActivity extends BaseMvpActivity<PaperTrainDataViewModel> implements BaseView {

    NavController navController;
    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;
    /**
     * Passed to every destination. It stays 0 when the Intent lacks the extra.
     */
    private long paperId;
    /**
     * Counts how many back presses still pop the navigation stack before one finishes the
     * activity. An event overwrites it rather than adding to it.
     */
    private int desPage;

    @Override
    public int getLayoutId() {

        return R.layout.activity_paper_train_learning_analysis_plus;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PaperTrainDataViewModel();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            paperId = intent.getLongExtra("paperId", 0l);
        }
        // Requires the layout with nav_host_fragment to be inflated already. orderListFragment is
        // the first destination shown.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        Bundle bundle = new Bundle();
        bundle.putLong("paperId", paperId);
        navController.navigate(R.id.orderListFragment, bundle);
        fl_page_bg.setBackgroundResource(R.drawable.shape_f2f2f3_4);
        tv_title.setText("深度" + WordReplaceUtils.getLearningStatusLabel());
    }

    @OnClick({R.id.iv_title_back})
    public void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }


    /**
     * 拦截返回，二级页面返回上一次栈点
     */
    @Override
    public void onBackPressed() {
        // Example: after an event with desPage 2, the first back press pops and leaves 1. The
        // second pops and leaves 0. The third finishes the activity.
        if (desPage <= 0) {
            finish();
        } else {
            desPage--;
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaperAnalysisPlusNavigationEvent(PageJumpEvent event) {
        // Values other than 1 or 2 navigate nowhere but still change how many back presses pop
        // before finishing.
        desPage = event.desPage;
        //跳转错题/试题解析详情页面
        if (desPage == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("paperId", paperId);
            navController.navigate(R.id.wrongQuestionsAnalysisFragment, bundle);
        }

        if (desPage == 2) {
            Bundle bundle = new Bundle();
            bundle.putLong("paperId", paperId);
            navController.navigate(R.id.analysisReportFragment, bundle);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Null is returned because this screen uses no refresh layout.
        return null;
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }
}
