/*
 * Shows three video lists as swipeable tabs that share one search box. Each tab holds its own
 * VideoListFragment, built with a different type constant, and curSelFragment tracks the tab
 * selected last. Typing stores the text in searchKeyword and passes it to the current fragment
 * right away. Switching tabs passes the same stored text to the newly chosen fragment, so the box
 * and the visible list stay in step. A search, from the search button or the keyboard's search
 * key, asks only the current fragment to reload from page 1.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.fragment.mainvideo.VideoListFragment;

import java.util.ArrayList;

public class MoreVideoActivity extends BaseMvpActivity implements BaseView {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_keyword)
    EditText etKeyword;

    /**
     * curSelFragment points at one of the three list fragments once initView has run. The text
     * watcher and the search handler call it without a null check, so they rely on initView having
     * set it first.
     */
    private VideoListFragment allVideoListFragment, recommendVideoListFragment, freeVideoListFragment,curSelFragment;

    /**
     * Stays null until the user types, so a tab switch before any typing passes null to the new
     * fragment.
     */
    private String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_video;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // There is no pull-to-refresh container on this screen, so the refresh and load-more hooks
        // below stay empty.
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void initView(Bundle savedInstanceState) {

        iv_back.setVisibility(View.VISIBLE);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        allVideoListFragment = new VideoListFragment(VideoListFragment.TYPE_ALL_VIDEO);
        recommendVideoListFragment = new VideoListFragment(VideoListFragment.TYPE_RECMMEND_VIDEO);
        freeVideoListFragment = new VideoListFragment(VideoListFragment.TYPE_FREE_VIDEO);

        fragmentList.add(allVideoListFragment);
        fragmentList.add(recommendVideoListFragment);
        fragmentList.add(freeVideoListFragment);

        // Matches position 0, the page the view pager shows first.
        curSelFragment = allVideoListFragment;

        // The width is computed only when the layout gave none, giving each tab an equal share of
        // the screen. On a 1080-pixel-wide screen with three fragments, 1080 / 3 = 360 by integer
        // division.
        if(slidingTabLayout.getIndicatorWidth() == 0){
            slidingTabLayout.setIndicatorWidth(DensityUtils.getScreenWidth() / fragmentList.size());
        }
        // The titles and the fragments are matched by position, so their order must agree with the
        // position checks in onTabSelect.
        slidingTabLayout.setViewPager(mViewPager, new String[]{"全部", "推荐", "免费"}, this, fragmentList);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0){
                    curSelFragment = allVideoListFragment;
                }else if(position == 1){
                    curSelFragment = recommendVideoListFragment;
                }else{
                    curSelFragment = freeVideoListFragment;
                }

                // Carries the keyword typed on another tab into the one now shown. No reload is
                // requested here; onClickedSearch is the path that resets paging and refreshes.
                curSelFragment.setKeyword(searchKeyword);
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
                // Runs on every edit, so the current fragment's keyword follows each keystroke,
                // including an empty string when the box is cleared.
                searchKeyword = s.toString();
                curSelFragment.setKeyword(searchKeyword);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                     onClickedSearch();
                     hideSoftInput();
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs after the search.
                return false;
            }
        });
    }


    @Override
    public void onSuccess(Object object) {
    }

    @OnClick({R.id.iv_back})
    public void onBackClicked(){
        finish();
    }

    @OnClick({R.id.tv_search})
    public void onClickedSearch(){
        // Paging is reset to 1 and loading re-enabled before refreshData2 runs, so the reload does
        // not continue from the page that paging had reached.
        curSelFragment.setPageNum(1);
        curSelFragment.setLoadingEnabled(true);
        curSelFragment.showLoading();
        curSelFragment.refreshData2();
    }
}
