/*
 * Runs the ability statistics screen: a loading overlay with a scale animation, then a tab strip
 * with one radar fragment page for each child of the first ability tree. initView starts the
 * shrinking animation, schedules a handler check after 2.5 seconds and registers an observer on
 * the presenter's exam tree data. onRefresh requests that tree. The observer and onError set
 * dataLoaded; the handler rechecks every second until it is set, then plays the growing animation,
 * hides the overlay and sets animationEnd, which the fragments read before showing their own
 * loading view.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.activity.ability_level.CommonRuleActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAbilityStatisticsActivity extends BaseMvpActivity<HomePresenter> implements ReportView {

    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.svga_ability_statistics)
    SVGAImageView svga_ability_statistics;
    @BindView(R.id.stl_ability_statistics_tab)
    SlidingTabLayout stl_ability_statistics_tab;
    @BindView(R.id.vp_ability_statistics_pager)
    ViewPager vp_ability_statistics_pager;
    @BindView(R.id.rl_ability_loading)
    RelativeLayout rl_ability_loading;

    /**
     * The shrinking animation is started in initView, and the growing one is started by the
     * handler once data has arrived.
     */
    private Animation scaleAnimation1;
    private Animation scaleAnimation2;
    /**
     * Set when the closing animation ends; fragments read it through isAnimationEnd.
     */
    private boolean animationEnd;
    /**
     * Set on tree success or on error; while it is false, the handler keeps waiting.
     */
    private boolean dataLoaded;
    /**
     * Tab titles and pages, kept at matching indexes.
     */
    private List<String> labelList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 0 is handled. With data present the overlay closes; otherwise the same
            // message is posted again one second later, so the check repeats until success or
            // error.
            if (msg.what == 0) {
                if (dataLoaded) {
                    // If the view field is null, nothing is posted again and the overlay is never
                    // hidden by this path.
                    if (svga_ability_statistics != null) {
                        scaleAnimation2 = AnimationUtils.loadAnimation(MyAbilityStatisticsActivity.this, R.anim.anim_scale_big);
                        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                rl_ability_loading.setVisibility(View.GONE);
                                animationEnd = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        svga_ability_statistics.startAnimation(scaleAnimation2);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ability_statistics;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        tvTitle.setText(R.string.text_title_my_ability_statistics);
        iv_right.setVisibility(View.VISIBLE);
        scaleAnimation1 = AnimationUtils.loadAnimation(this, R.anim.anim_scale_small);
        svga_ability_statistics.startAnimation(scaleAnimation1);
        handler.sendEmptyMessageDelayed(0, 2500);
        initApiData();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public boolean isAnimationEnd() {
        return animationEnd;
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages stops the repeating check from running after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void goCommonRuleActivity(int ruleType) {
        startActivity(new Intent(this, CommonRuleActivity.class).putExtra("ruleType", ruleType));
    }


    /**
     * The loading overlay is listed, so taps on it are taken, but no case below handles it, so
     * tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.rl_ability_loading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                goCommonRuleActivity(2);
                break;
        }
    }

    private void initApiData() {
        mPresenter.apiExamTreeListData.observe(this, new StateDataObserver<List<AbilityLevelTreeBean>>() {
            @Override
            protected void onSuccess(List<AbilityLevelTreeBean> data) {
                finishLoad();
                // Loading counts as done even when the list is empty or its first node does not
                // match, so the overlay still closes; in those cases no tabs are built.
                dataLoaded = true;
                if (!CollectionUtils.isEmpty(data)) {
                    AbilityLevelTreeBean topTreeBean = data.get(0);
                    // Only the first node counts, and only when its name equals the
                    // text_ability_mine string, ignoring case.
                    if (getString(R.string.text_ability_mine).equalsIgnoreCase(topTreeBean.treeName)) {
                        showAbilityStatistics(topTreeBean);
                    }
                }
            }
        });
    }

    private void showAbilityStatistics(AbilityLevelTreeBean topBean) {
        if (topBean == null) return;
        List<TreeChildrenBean> childrenBeans = topBean.children;
        if (childrenBeans == null || childrenBeans.size() <= 0)
            return;
        labelList.clear();
        // The lists are rebuilt rather than appended to, so a repeated result replaces the earlier
        // titles and pages.
        fragmentList.clear();
        for (int i = 0; i < childrenBeans.size(); i++) {
            labelList.add(childrenBeans.get(i).treeName);

            MyAbilityRadarFragment fragment = new MyAbilityRadarFragment();
            Bundle bundle = new Bundle();
            // Each child bean is stored under the fragment's key, where initView2 reads it back.
            bundle.putSerializable(MyAbilityRadarFragment.ARGUMENT_KEY, childrenBeans.get(i));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        showRadarFragment();
    }

    private void showRadarFragment() {
        stl_ability_statistics_tab.setViewPager(vp_ability_statistics_pager, labelList.toArray(new String[]{}), this, fragmentList);
        vp_ability_statistics_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page is told its state on each change: the chosen page is selected, which
                // makes it request its data, and all the others are unselected.
                for (int i=0;i<fragmentList.size();i++){
                    if (i==position)
                        ((BaseLazyFragment) fragmentList.get(position)).onFragmentSelected();
                    else
                        ((BaseLazyFragment) fragmentList.get(i)).onFragmentUnselected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Pull to refresh is switched off once the tabs are in place.
        smartRefreshLayout.setEnableRefresh(false);
    }

    /**
     * The tree list is handled by the observer set up in initApiData; this callback does nothing.
     */
    @Override
    public void onSuccess(Object bean) {

    }

    @Override
    public void onError(Object errorMsg) {
        super.onError(errorMsg);
        // Marking data as loaded on failure lets the handler close the overlay instead of
        // rechecking forever.
        dataLoaded = true;
    }

    @Override
    public void onRefresh() {
        mPresenter.loadExamTree();
    }

    @Override
    public void onLoadMore() {

    }
}
