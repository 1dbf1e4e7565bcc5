/*
 * Shows three video list pages (all, recommended and free) in a ViewPager driven by a sliding tab
 * bar, with a visible back icon. The page and title arrays are built together in initView2, and
 * their order must match.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.view.fragment.mainvideo.VideoListFragment;

import java.util.ArrayList;

/**
 * 特训营 更多视频
 */
public class SpecialMoreVideoActivity extends BaseLazyFragment implements BaseView {

    @BindView(R.id.tablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void initView2(Bundle savedInstanceState, View mRootView) {
        // The shared tab layout hides the back icon unless a page shows it.
        iv_back.setVisibility(View.VISIBLE);

        // The order here sets the page order and must match the title array below.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new VideoListFragment(VideoListFragment.TYPE_ALL_VIDEO));
        mFragments.add(new VideoListFragment(VideoListFragment.TYPE_RECMMEND_VIDEO));
        mFragments.add(new VideoListFragment(VideoListFragment.TYPE_FREE_VIDEO));

        // Only an unset (zero) indicator width is replaced: on a 1080 px screen with three pages,
        // each indicator gets 360 px.
        if (slidingTabLayout.getIndicatorWidth() == 0)
            slidingTabLayout.setIndicatorWidth(DensityUtils.getScreenWidth() / mFragments.size());

        // The title array needs one entry per fragment, and index i labels mFragments.get(i).
        slidingTabLayout.setViewPager(mViewPager, new String[]{"全部", "推荐", "免费"}, getActivity(), mFragments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_tablayout;
    }

    /**
     * Refresh, load-more and result callbacks do nothing, since the child lists load their own
     * data.
     */
    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Gives the base class no refresh layout.
     */
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }
}
