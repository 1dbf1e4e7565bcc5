/*
 * Shows received-reward records grouped by module, one tab and one StudyGiftCenterFragment per
 * module in a ViewPager driven by a SlidingTabLayout. initView attaches the presenter and
 * registers the apiRewardListModuleData observer before onRefresh requests modules in the received
 * state, so the reply reaches initViewPaper. That method builds titles and fragments by index. It
 * then wires tab taps and page swipes so each moves the other and keeps the selected title larger.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.CollectionUtils;
import com.pelnoren.topstudent.bean.sign_in.RewardModuleBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已领取记录
 */
@Deprecated
public class StudyGiftCenterRecordActivity extends BaseMvpActivity<SignInPresenter> implements BaseView {

    @BindView(R.id.m_tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String[] mTitles;

    /**
     * Title size in sp for the selected tab; smallTextSize is used for every other tab.
     */
    private float bigTextSize = 18;
    private float smallTextSize = 16;
    /**
     * Rebuilt from scratch on each non-empty module list, index-aligned with mTitles.
     */
    ArrayList<Fragment> fragmentList;

    private void initApiData() {
        mPresenter.apiRewardListModuleData.observeState(this, new StateDataObserver<List<RewardModuleBean>>() {
            @Override
            protected void onSuccess(List<RewardModuleBean> rewardModuleBeans) {
                // A null or empty module list builds no tabs, leaving the pager empty.
                if (CollectionUtils.isEmpty(rewardModuleBeans)) {
                    return;
                }
                initViewPaper(rewardModuleBeans);
            }
        });
    }

    /**
     * Index i ties together title i, fragment i and module bean i, so tab position equals pager
     * position.
     */
    private void initViewPaper(List<RewardModuleBean> rewardModuleBeans) {
        mTitles = new String[rewardModuleBeans.size()];
        fragmentList = new ArrayList<>();

        for (int i = 0; i < mTitles.length; i++) {
            mTitles[i] = rewardModuleBeans.get(i).practiceTypeName;
            // Each fragment is obtained through BaseLazyFragment.findOrCreateFragment, keyed by
            // the tab layout id and the index.
            StudyGiftCenterFragment fragment = BaseLazyFragment.findOrCreateFragment(this, StudyGiftCenterFragment.class, R.id.m_tab_layout, i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("RewardModuleBean", rewardModuleBeans.get(i));
            //已领取详情
            bundle.putInt("state", RewardModuleBean.STATE_RECEIVED);
            // The arguments carry the module bean and the received state, so each page lists the
            // received records of its own module.
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager, then resizes every title so exactly one is large;
                // with 3 tabs, tapping 1 gives 16, 18, 16 sp.
                viewPager.setCurrentItem(position);
                for (int i = 0; i < mTitles.length; i++) {
                    if (position == i) {
                        mTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                    } else {
                        mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                    }
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the tab listener for swipes so the indicator and title sizes follow the
                // visible page.
                mTabLayout.setCurrentTab(position);
                for (int i = 0; i < mTitles.length; i++) {
                    if (position == i) {
                        mTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                    } else {
                        mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Titles and fragments are handed over together, so both arrays must stay the same length.
        mTabLayout.setViewPager(viewPager, mTitles, this, fragmentList);
        // Starts on the first module; the title views read below exist only after setViewPager has
        // run.
        viewPager.setCurrentItem(0);
        for (int i = 0; i < rewardModuleBeans.size(); i++) {
            // The bold rounded font is applied to every title through FontCache, and font padding
            // is dropped.
            mTabLayout.getTitleView(i).setTypeface(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", this));
            mTabLayout.getTitleView(i).setIncludeFontPadding(false);
        }

    }

    /**
     * The presenter must exist and be attached before initApiData subscribes to its LiveData, and
     * the observer is registered before onRefresh issues the request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new SignInPresenter();
        mPresenter.attachView(this);
        initApiData();
        onRefresh();
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No pull-to-refresh layout is supplied by this screen.
        return null;
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Requests modules in the received state; the result arrives through the observer set in
        // initApiData.
        mPresenter.getRewardListModule(RewardModuleBean.STATE_RECEIVED);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_gift_center_record;
    }
}
