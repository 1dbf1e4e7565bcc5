/*
 * Loads the list of booking categories from the presenter and shows one InClassSubscribeFragment
 * per category in a tabbed, swipeable pager. Each refresh calls fetchAllCounts, and a successful
 * result rebuilds the fragments, the adapter and the tab titles from scratch. The intent extras
 * buyBigVip and cardType are read once in initView and copied into every fragment's arguments.
 * When buyBigVip is true, a mask view is shown and swiping the pager is turned off. Tab titles are
 * 18sp for the selected page and 16sp for the rest, and the header's right button opens
 * ManageSubscribeActivity.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.presenter.CountApiViewModel;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.fragment.inclass.InClassSubscribeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课中 预约列表
 */
public class InClassSubscribeActivity extends BaseMvpActivity<CountApiViewModel> implements BaseView {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.nsp_viewPager)
    NoScrollViewPager nsp_viewPager;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.vi_mask)
    View vi_mask;

    /**
     * Parallel lists filled together in initViewPager, so index i in both refers to the same
     * category; both are replaced with new lists on each non-empty load.
     */
    private List<Fragment> fragmentList;
    private List<String> title;
    /**
     * Title text sizes in sp: bigTextSize marks the selected tab and smallTextSize every other
     * tab.
     */
    private float bigTextSize = 18;
    private float smallTextSize = 16;
    /**
     * Defaults used when the intent has no extras; getInt also falls back to 2 when extras exist
     * but lack "cardType", and getBoolean gives false for a missing "buyBigVip".
     */
    private boolean buyBigVip = false;
    private int cardType = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_subscribe;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * In this class, this is the only path to apiCourseTypes, so every refresh re-fetches the
     * categories and rebuilds the pager.
     */
    @Override
    public void onRefresh() {
        apiCourseTypes();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be created and attached here, before any refresh reaches
        // apiCourseTypes and dereferences mPresenter.
        mPresenter = new CountApiViewModel();
        mPresenter.attachView(this);
        if (getIntent().getExtras() != null) {
            buyBigVip = getIntent().getExtras().getBoolean("buyBigVip");
            cardType = getIntent().getExtras().getInt("cardType", 2);
        }

        if (buyBigVip) {
            vi_mask.setVisibility(View.VISIBLE);
            nsp_viewPager.setNoScroll(true);
        }
    }

    //    接口
    private void apiCourseTypes() {
        // Both callbacks call finishLoad2 first, so the refresh indicator is stopped whether the
        // request succeeds or fails.
        mPresenter.fetchAllCounts(new ApiListener() {
            @Override
            public void onError(Object error) {
                finishLoad2();
                super.onError(error);
            }

            @Override
            public void onSuccess(Object object) {
                finishLoad2();
                // The success payload must be a List<FilterBeanCommon>; any other type throws
                // ClassCastException at this cast.
                List<FilterBeanCommon> userBean = (List<FilterBeanCommon>) object;
                initViewPager(userBean);
            }
        });
    }

    private void finishLoad2() {
        finishLoad();
    }

    private void goManageSubscribeActivity() {
        startActivity(new Intent(this, ManageSubscribeActivity.class));
    }

    //    初始化viewpager
    private void initViewPager(List<FilterBeanCommon> courseLayoutBeans) {
        // A null or empty result leaves the current pager, tabs and listeners as they were.
        if (courseLayoutBeans != null && courseLayoutBeans.size() > 0) {
            fragmentList = new ArrayList<>();
            title = new ArrayList<>();

            for (int i = 0; i < courseLayoutBeans.size(); i++) {
                FilterBeanCommon courseLayoutBean = courseLayoutBeans.get(i);
                InClassSubscribeFragment fragment = new InClassSubscribeFragment();
                Bundle bundle = new Bundle();
                // The category code is stored under both "type" and "vipType", and the name
                // becomes both "vipName" and the tab title. For example, a category with code 3
                // gives type=3, vipType=3, plus this activity's buyBigVip and cardType.
                bundle.putInt("type", courseLayoutBean.code);
                bundle.putBoolean("buyBigVip", buyBigVip);
                bundle.putInt("cardType", cardType);//卡类型
                bundle.putInt("vipType", courseLayoutBean.code);//卡类型
                bundle.putString("vipName", courseLayoutBean.name);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);

                title.add(courseLayoutBean.name);
            }

            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), title, fragmentList);
            nsp_viewPager.setAdapter(adapter);
            nsp_viewPager.setCurrentItem(0);
            // Keeps up to three pages on each side alive. With four categories, all four fragments
            // stay alive from page 0 onward.
            nsp_viewPager.setOffscreenPageLimit(3);
            // The tab title views read in the loop below are looked up only after setViewPager has
            // built the tabs from the adapter.
            tabLayout.setViewPager(nsp_viewPager);

            // Initial styling matches setCurrentItem(0): tab 0 gets c_212121 at 18sp, and every
            // other tab gets c_666666 at 16sp.
            for (int i = 0; i < fragmentList.size(); i++) {
                if (i == 0) {
                    tabLayout.getTitleView(i).setTextColor(AppUtils.getColorRes(R.color.c_212121));
                    tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                } else {
                    tabLayout.getTitleView(i).setTextColor(AppUtils.getColorRes(R.color.c_666666));
                    tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                }
            }

            // Each successful load adds one more listener to the same pager, and every added
            // listener applies the same resizing.
            nsp_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only the text size follows the selection. For example, selecting position 2
                    // of 4 sets tab 2 to 18sp and tabs 0, 1 and 3 to 16sp.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (position != i) {
                            tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                        } else {
                            tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    @OnClick(R.id.tv_right)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                goManageSubscribeActivity();
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
