/*
 * Hosts three video lists (all, recommended, free) in a swipeable pager under a sliding tab bar,
 * with a search box that filters whichever list is showing. initView2 builds the child lists and
 * wires the listeners. The typed keyword is kept in one field and pushed into the current list on
 * every edit and every tab or page change. currentFragment is shared by all the listeners and is
 * the list that search and keyword updates act on.
 */
package com.pelnoren.topstudent.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.fragment.mainvideo.VideoListFragment;

import java.util.ArrayList;

public class  MainVideoFragment extends BaseLazyFragment<HomePresenter> implements ReportView {

    @BindView(R.id.et_keyword)
    EditText etKeyword;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * The three lists are created once in initView2, and other methods call them without null
     * checks, so those calls need initView2 to have run first.
     */
    private VideoListFragment allVideoFragment;
    private VideoListFragment recommendVideoFragment;
    private VideoListFragment freeVideoFragment;

    private VideoListFragment currentFragment;

    /**
     * The keyword stays null until the first edit, so a tab switch before any typing passes null
     * to setKeyword.
     */
    private String keyword;

    ArrayList<Fragment> fragments;

    @Override
    protected void initView2(Bundle savedInstanceState, View v) {
        // Runs before the lists are built, so the system UI flags are reset as soon as the view is
        // created.
        this.onFragmentSelected();
        fragments = new ArrayList<>();
        allVideoFragment = new VideoListFragment(VideoListFragment.TYPE_ALL_VIDEO);
        recommendVideoFragment = new VideoListFragment(VideoListFragment.TYPE_RECMMEND_VIDEO);
        freeVideoFragment = new VideoListFragment(VideoListFragment.TYPE_FREE_VIDEO);

        // The add order (all, recommended, free) must match the tab titles and the index mapping
        // in onTabSelect, because onPageSelected reads fragments.get(position) directly.
        fragments.add(allVideoFragment);
        fragments.add(recommendVideoFragment);
        fragments.add(freeVideoFragment);
        // Defaults to the first list so a text change before any tab event still has a target.
        currentFragment = allVideoFragment;
        // Only a width left at zero is replaced: screen width divided by the tab count, e.g. 1080
        // / 3 = 360 per tab.
        if (slidingTabLayout.getIndicatorWidth()==0){
            slidingTabLayout.setIndicatorWidth((float) DensityUtils.getScreenWidth()/fragments.size());
        }
        slidingTabLayout.setViewPager(mViewPager, new String[]{"全部","推荐","免费"}, getActivity(), fragments);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position ==0){
                    currentFragment = allVideoFragment;
                }else if (position==1){
                    currentFragment = recommendVideoFragment;
                }else {
                    currentFragment = freeVideoFragment;
                }
                // Reapplies the shared keyword so the newly chosen list filters by the same text
                // as the search box.
                currentFragment.setKeyword(keyword);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // Only stores the filter on the visible list; data is reloaded only through
                // onSearchClicked.
                currentFragment.setKeyword(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClicked();
                    hideKeyboard();
                }
                // Returning false leaves the editor action unconsumed, so the default IME handling
                // still runs after the search.
                return false;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentFragment = (VideoListFragment) fragments.get(position);
                currentFragment.setKeyword(keyword);
                // Unlike onTabSelect, a page change also notifies the child that it became
                // selected.
                currentFragment.onFragmentSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // A limit of 3 on each side keeps all three pages alive, so swiping back does not rebuild
        // a list.
        mViewPager.setOffscreenPageLimit(3);
        slidingTabLayout.setCurrentTab(0);

    }

    @OnClick(R.id.tv_search)
    public void onSearchClicked() {
        // Resets paging to the first page before reloading, so the search results start from the
        // top, not from where the previous results were scrolled to.
        currentFragment.setPageNum(1);
        currentFragment.setLoadingEnabled(true);
        currentFragment.showLoading();
        currentFragment.refreshData2();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // This fragment has no pull-to-refresh layout of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_student_home_fragment_main_video;
    }

    @Override
    public void onSuccess(Object any) {
        finishRefreshing();
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        if (getActivity()!=null) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
    @Override
    public void loadMoreData() {

    }
    @Override
    public void refreshData2() {
        // Always refreshes the "all" list, whichever tab is showing.
        allVideoFragment.refreshData2();
    }

}
