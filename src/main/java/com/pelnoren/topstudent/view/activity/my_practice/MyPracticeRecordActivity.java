/*
 * Shows the user's practice records with one tab per subject and opens the print screen for the
 * selected subject. initView starts two presenter requests. The search conditions are kept for the
 * filter dialog, and showData turns the subject list into one MyPracticeFragment per subject
 * inside the ViewPager. The filter dialog and the calendar update selType, selStatus, beginDate
 * and endDate, and refreshFragmentData pushes those values to every tab. curPage follows the
 * selected tab, and the download button uses it to pass that subject's title and id to
 * MyPracticePrintActivity with isHistory set.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.my_practice.PracticeStatusTypeFilterBean;
import com.pelnoren.topstudent.bean.my_practice.PracticeSubjectFilterBean;
import com.pelnoren.topstudent.exercise.ExerciseRecordApi;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout2;
import com.pelnoren.topstudent.view.dialog.CalendarChooseDialog;
import com.pelnoren.topstudent.view.dialog.MyPracticeFilterDialog;
import com.pelnoren.topstudent.view.fragment.my_practice.MyPracticeFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPracticeRecordActivity extends BaseMvpActivity<ExerciseRecordApi> implements BaseView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;

    /**
     * Holds the subject tabs in the same order as titles. Both lists are cleared and rebuilt
     * together in showData.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private PracticeSubjectFilterBean composePaperSubjectBean;
    private PracticeStatusTypeFilterBean myPracticeFilterBean;
    /**
     * Subject to preselect, taken from the launching intent; 0 means no preselection.
     */
    private int subjectId;
    /**
     * Index of the current tab. showData sets it from subjectId, page changes update it, and
     * getNextTitle and getSubjectId read it.
     */
    private int curPage;
    private MyPracticeFilterDialog myPracticeFilterDialog;
    private List<String> titles = new ArrayList<>();
    /**
     * Stays -1 until a filter is chosen. After the dialog, a missing choice is stored as null
     * instead.
     */
    private Integer selType = -1;
    private Integer selStatus = -1;
    /**
     * Date bounds as strings without a time part, or null when unset.
     */
    private String beginDate, endDate;

    @BindView(R.id.m_down)
    DragConstraintLayout2 mDown;
    @BindView(R.id.tv_download_practice)
    TextView tv_download_practice;;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ExerciseRecordApi();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent.
            subjectId = bundle.getInt("subjectId");
        }
        cftv_title.setText(WordReplaceUtils.getPracticeLabel() + "记录");

        tv_download_practice.setText("下载"+WordReplaceUtils.getPracticeLabel());

        // Starts both loads directly instead of waiting for a refresh gesture.
        onRefresh();
    }


    @OnClick({R.id.iv_back, R.id.view_11, R.id.view_15, R.id.m_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.view_11:
                showCalendar();
                break;
            case R.id.view_15:
                // A tap made before the conditions arrive only starts the request and shows
                // nothing. A later tap opens the dialog.
                if (myPracticeFilterBean == null) {
                    getSearchData();
                    return;
                }
                showMyPracticeFilterDialog();
                break;
            case R.id.m_down:
                // Clicks are ignored while mDown reports that it is being dragged, so moving the
                // button does not open the print screen.
                if(!mDown.isDragging()){
                    goMyPracticePrintActivity();
                }
                break;
        }
    }

    /**
     * Passes a title in the form "label记录-subject", which the print screen splits on the dash. It
     * also passes the current tab's subject id as a long.
     */
    private void goMyPracticePrintActivity() {
        startActivity(new Intent(mBaseActivity, MyPracticePrintActivity.class)
                .putExtra("isHistory", true)
                .putExtra("title", getNextTitle())
                .putExtra("subjectId", getSubjectId()));
    }

    /**
     * Also serves as the BaseView refresh hook.
     */
    @Override
    public void onRefresh() {
        getSearchData();
        apiSubjectList();
    }

    private void getSearchData(){
        // Conditions are loaded once: after a success, later calls return here without sending a
        // request. If the request fails, the field stays null and the next call tries again.
        if(myPracticeFilterBean!=null){
            return;
        }
        mPresenter.getSearchCondition(new ApiListener() {
            @Override
            public void onError(Object o) {
                super.onError(o);
            }

            @Override
            public void onSuccess(Object result) {
                myPracticeFilterBean = (PracticeStatusTypeFilterBean)result;
            }
        });
    }

    @Override
    public void onSuccess(Object o) {

    }

    private void apiSubjectList() {
        // On both success and error, finishLoad2 ends the loading indicator before anything else
        // runs.
        setShowLoading(true);
        showLoading();
        mPresenter.getSubjectList(new ApiListener() {
            @Override
            public void onError(Object o) {
                finishLoad2();
                super.onError(o);
            }

            @Override
            public void onSuccess(Object result) {
                finishLoad2();
                // The cast assumes the presenter delivers a PracticeSubjectFilterBean for this
                // request.
                composePaperSubjectBean = (PracticeSubjectFilterBean) result;
                showData();
            }
        });
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * 刷新item数据
     */
    private void refreshFragmentData() {
        // Every tab gets the same filter values, including tabs not on screen. Null entries are
        // skipped.
        for (int i = 0; i < fragmentList.size(); i++) {
            MyPracticeFragment fragment = (MyPracticeFragment) fragmentList.get(i);
            if (fragment != null) {
                fragment.setFilter(selType, selStatus, beginDate, endDate);
            }
        }
    }

    private void showData() {
        // When no subjects arrive, the existing tabs are left unchanged.
        if (composePaperSubjectBean == null) return;

        if (composePaperSubjectBean.subjectList != null && composePaperSubjectBean.subjectList.size() > 0) {
            // Clearing both lists first keeps a repeated load from duplicating tabs.
            titles.clear();
            fragmentList.clear();
            for (int i = 0; i < composePaperSubjectBean.subjectList.size(); i++) {
                FilterBeanCommon subjectBean = composePaperSubjectBean.subjectList.get(i);
                MyPracticeFragment myPracticeFragment = new MyPracticeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                bundle.putString("title", subjectBean.name);
                // Tabs here use showType 1 and dataType 1, and each gets its own subject code.
                bundle.putInt("showType", 1);
                bundle.putInt("dataType", 1);
                bundle.putLong("subjectId", subjectBean.code);
                myPracticeFragment.setArguments(bundle);
                titles.add(subjectBean.name);
                fragmentList.add(myPracticeFragment);
                // The last subject whose code matches a positive subjectId becomes the starting
                // tab. Without a match, curPage keeps its earlier value, which is 0 on the first
                // load.
                if (subjectId > 0 && subjectId == subjectBean.code) {
                    curPage = i;
                }
            }
            FragmentTitlePagerAdapter fragmentPagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), titles, fragmentList);
            viewPager.setAdapter(fragmentPagerAdapter);
            // Keeps every subject page alive, so no page is recreated when the user switches tabs.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            tabLayout.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    curPage = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Jumps to the preselected subject once the tabs and the listener are in place.
            viewPager.setCurrentItem(curPage);
        }
    }

    /**
     * 展示筛选数据
     */
    private void showMyPracticeFilterDialog() {
        // The current type and status are passed in so the dialog can show them as already chosen.
        myPracticeFilterDialog = new MyPracticeFilterDialog
                .Builder(mBaseActivity, myPracticeFilterBean, selType, selStatus)
                .setFilterListener(new MyPracticeFilterDialog.FilterListener() {
                    @Override
                    public void onFilterSelected(FilterBeanCommon type, FilterBeanCommon status) {
                        // A missing choice becomes null, not -1, and every tab is then refreshed
                        // with the new pair.
                        selType = type != null ? Integer.valueOf(type.code) : null;
                        selStatus = status != null ? Integer.valueOf(status.code) : null;
                        refreshFragmentData();
                    }
                })
                .setShowSecondFilter(true)
                .show()
                .build();
    }

    /**
     * 显示日历
     */
    private void showCalendar() {
        new CalendarChooseDialog.CalendarChooseBuilder(mBaseActivity,beginDate,endDate)
                .setAllowFuture(true)
                .setRangeListener(new CalendarChooseDialog.OnRangeSelectListener() {
                    @Override
                    public void onRangeSelected(String leftStr, String rightStr) {
                        if(!TextUtils.isEmpty(leftStr)){
                            // Removes a "00:00:00" or "23:59:59" time part and trims, so "D
                            // 00:00:00" becomes "D". An empty string clears the bound to null.
                            beginDate = leftStr.replace("00:00:00","").replace("23:59:59","").trim();
                        }else{
                            beginDate = null;
                        }
                        if(!TextUtils.isEmpty(rightStr)){
                            endDate = rightStr.replace("00:00:00","").replace("23:59:59","").trim();
                        }else{
                            endDate = null;
                        }
                        refreshFragmentData();
                    }
                })
                .setDateListener(new CalendarChooseDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String value) {
                        // Picking a single date sets both bounds to that same value.
                        endDate = beginDate = value;
                        refreshFragmentData();
                    }
                })
                .show()
                .build();
    }

    /**
     * 获取当前科目(下一页)标题
     */
    private String getNextTitle(){
        // With titles ["Math", "English"] and curPage 1, this gives the label, then "记录", then
        // "-English". When no subjects are loaded, the dash and name are left out.
        String nextTitle = WordReplaceUtils.getPracticeLabel()+"记录";
        if(titles.size()>0 && curPage<titles.size()){
            nextTitle += "-"+titles.get(curPage);
        }
        return nextTitle;
    }

    /**
     * 获取当前科目id
     */
    private long getSubjectId(){
        // Returns the code of the current tab's subject, or 0 when the subject list is not loaded
        // or curPage is out of range.
        if(composePaperSubjectBean!=null){
            List<FilterBeanCommon> subjectList = composePaperSubjectBean.subjectList;
            if(subjectList!=null&&curPage<subjectList.size()){
                return composePaperSubjectBean.subjectList.get(curPage).code;
            }
        }
        return 0;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no pull-to-refresh layout.
        return null;
    }

    @Override
    public void onLoadMore() {

    }
}
