/*
 * Chapter selection screen with two tabs, each a VolumesFragment shown in a ViewPager under a
 * SlidingTabLayout, plus a title that opens a dropdown list of grades. initView builds the tabs
 * and inflates and fills the popup content once. The first tap on the title builds the
 * CustomPopWindow from that content, and later taps reuse the same window. The row click listener
 * handed to the list adapter dismisses the popup through mCustomPopWindow, which is set only in
 * onChangeGrade.
 */
package com.pelnoren.topstudent.view.activity.realtestpractice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.bean.TestData;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.contract.realtest.ChapterListView;
import com.pelnoren.topstudent.view.list.popup.ChapterPopupAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectChapterActivity extends BaseMvpActivity<BasePresenter> implements ChapterListView {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.navigation_bar)
    FrameLayout navigationBar;
    @BindView(R.id.tv_title)
    TextView gradeName;
    /**
     * Popup content inflated once in initView; its list adapter is set before any popup window
     * exists.
     */
    private View contentView;
    /**
     * Null until the title is first tapped; created in onChangeGrade and then kept for reuse.
     */
    private CustomPopWindow mCustomPopWindow;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_chapter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ArrayList<Fragment> alFragment = new ArrayList<>();
        alFragment.add(new VolumesFragment());
        alFragment.add(new VolumesFragment());
        //判断Indicator的宽度是否需要修改
        if (slidingTabLayout.getIndicatorWidth() == 0) {
            // When no indicator width is set, each tab gets an equal share of the screen width:
            // two fragments on a screen 1080 wide give 540 each.
            slidingTabLayout.setIndicatorWidth(DensityUtils.getScreenWidth() / alFragment.size());
        }

        // Titles are matched to fragments by position, so the title array and the fragment list
        // must keep the same length.
        slidingTabLayout.setViewPager(viewPager, new String[]{"上册", "下册"}, this, alFragment);

        // Inflated with a null parent, because the popup window, not this activity's layout, will
        // host the view.
        contentView = LayoutInflater.from(this).inflate(R.layout.popup_lay, null);
        //处理popWindow 显示内容
        handlePopupWindowView(contentView);

    }


    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_title)
    public void onChangeGrade() {
        // The builder chain ends in showAsDropDown, and its result is stored in the field, so the
        // first tap both builds and shows the popup.
        if (mCustomPopWindow == null) {
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.75f) //控制亮度
                    .setAnimationStyle(R.style.popupAnim)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
                    .showAsDropDown(navigationBar);
        } else {
            mCustomPopWindow.showAsDropDown(navigationBar);
        }
    }


    @Override
    public void onSuccess(Object o) {

    }

    /**
     * 处理弹出显示内容、点击事件等逻辑
     */
    private void handlePopupWindowView(View contentView) {
        //处理popWindow 显示内容
        ListView listView = contentView.findViewById(R.id.listView);
        // Six grade labels in display order; a row's position in the list is its index here.
        List<String> grades = new ArrayList<>();
        grades.add("一年级");
        grades.add("二年级");
        grades.add("三年级");
        grades.add("四年级");
        grades.add("五年级");
        grades.add("六年级");
        listView.setAdapter(new ChapterPopupAdapter(this, grades, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any row click only closes the popup.
                mCustomPopWindow.dissmiss();
            }
        }));
    }

    /**
     * Builds 30 TestData entries whose test numbers run from "1" to "30".
     */
    private List<TestData> getRefreashData() {
        List<TestData> list = new ArrayList<>();
        for (int index = 0; index < 30; index++) {
            TestData testData = new TestData();
            testData.setTestsNumber((index + 1) + "");
            list.add(testData);
        }
        return list;
    }

}
