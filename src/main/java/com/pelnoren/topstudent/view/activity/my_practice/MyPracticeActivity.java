/*
 * Hosts the practice screen: one tab page per subject, plus buttons to compose a paper, open the
 * records, filter, and download the current subject's paper. initView attaches an
 * ExerciseRecordApi presenter and calls onRefresh, which fetches the filter conditions and the
 * subject list. The subject reply builds the pages in showData. curPage follows the selected tab
 * and decides which subject the download button and the refresh event act on. The filter dialog
 * writes selType, which is then pushed to every subject page.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.my_practice.PracticeStatusTypeFilterBean;
import com.pelnoren.topstudent.bean.my_practice.PracticeSubjectFilterBean;
import com.pelnoren.topstudent.event.my_practice.MyPracticeRefreshEvent;
import com.pelnoren.topstudent.exercise.ExerciseRecordApi;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout2;
import com.pelnoren.topstudent.view.dialog.MyPracticeFilterDialog;
import com.pelnoren.topstudent.view.fragment.my_practice.MyPracticeFragment;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPracticeActivity extends BaseMvpActivity<ExerciseRecordApi> implements BaseView {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mDown)
    DragConstraintLayout2 mDown;
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.tv_download_practice)
    TextView tv_download_practice;
    /**
     * Index of the selected tab, updated by the page listener. It is not reset when pages are
     * rebuilt, so every reader checks it against a list size first.
     */
    private int curPage;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Subject list from the server; null until it arrives, or when the reply has another type.
     */
    private PracticeSubjectFilterBean composePaperSubjectBean;
    /**
     * Filter conditions, fetched once and cached. While this is null, the filter button fetches
     * instead of opening the dialog.
     */
    private PracticeStatusTypeFilterBean myPracticeFilterBean;

    private float bigTextSize = 18;
    private float smallTextSize = 16;
    /**
     * Selected filter code passed to every page. It starts at -1 and becomes null when the dialog
     * returns no selection.
     */
    private Integer selType = -1;
    private MyPracticeFilterDialog myPracticeFilterDialog;

    @Override
    public void initView(Bundle bundle) {

        if (MyApplication.isStatusBarHeight) {
            //状态栏高度适配
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_top.getLayoutParams();
            // When the app flags a status-bar adjustment, the top bar is pushed down by 20 dp
            // converted to pixels.
            layoutParams.topMargin = com.norbelix.app.library.util.DensityUtils.dpToPx(20);

        }

        mPresenter = new ExerciseRecordApi();
        mPresenter.attachView(this);
        cftv_title.setText("一键"+WordReplaceUtils.getPracticeLabel());
        tv_download_practice.setText("下载"+WordReplaceUtils.getPracticeLabel());
        onRefresh();

    }

    /**
     * No refresh layout is bound on this screen, so null is returned.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
        getSearchData();
        apiSubjectList();

    }
    private void apiSubjectList() {
        // Turns on the loading indicator; finishLoad2 in either callback ends it.
        setShowLoading(true);
        showLoading();
        mPresenter.getSubjectList(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                finishLoad2();
                // A reply of any other type counts as no data, and showData then returns without
                // touching the pages.
                composePaperSubjectBean = data instanceof PracticeSubjectFilterBean ? (PracticeSubjectFilterBean) data : null;
                showData();
            }

            @Override
            public void onError(Object o) {
                finishLoad2();
                super.onError(o);
            }
        });

    }
    /**
     * 加载数据时最后收尾执行
     */
    private void finishLoad2() {
        finishLoad();
    }
    private void showData(){
        if (composePaperSubjectBean == null) {
            return;
        }
        List<FilterBeanCommon> subjectList = composePaperSubjectBean.subjectList;
        // A missing or empty subject list leaves the existing pages as they are.
        if (subjectList == null || subjectList.size() <= 0) {
            return;
        }

        // Both lists are cleared first so the pager gets exactly one title and one fragment per
        // subject, in the same order.
        titles.clear();
        fragmentList.clear();
        for (int i = 0; i < composePaperSubjectBean.subjectList.size(); i++) {
            FilterBeanCommon filterBeanCommon = composePaperSubjectBean.subjectList.get(i);
            MyPracticeFragment fragment = new MyPracticeFragment();
            // Each page receives its position, subject name and subject code through its
            // arguments; showType and dataType are always 0 here.
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putString("title", filterBeanCommon.name);
            bundle.putInt("showType", 0);
            bundle.putInt("dataType", 0);
            bundle.putLong("subjectId", filterBeanCommon.code);

            fragment.setArguments(bundle);
            titles.add(filterBeanCommon.name);
            fragmentList.add(fragment);
        }

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), titles, fragmentList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so no subject page is dropped as the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    @Override
    public void onLoadMore() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice;
    }

    /*
     * 获得筛选下拉标签列表
     * */
    private void getSearchData() {
        // The conditions are fetched once; later refreshes reuse the cached bean.
        if(myPracticeFilterBean!=null){
            return;
        }
        mPresenter.getSearchCondition(new ApiListener() {

            @Override
            public void onSuccess(Object o) {
                // A reply of another type leaves the bean null, so the next tap on the filter
                // button asks again.
                myPracticeFilterBean = o instanceof PracticeStatusTypeFilterBean ? (PracticeStatusTypeFilterBean) o : null;
            }

            @Override
            public void onError(Object o) {
                super.onError(o);
            }
        });
    }

    /*
     * 一键组卷点击事件
     * */
    private void goMyPracticeComposePaperActivity() {
        Intent intent = new Intent(mBaseActivity, MyPracticeComposePaperActivity.class);
        intent.putExtra("from", 2);

        startActivity(intent);
    }

    private void goMyPracticeRecordActivity() {
        Intent intent = new Intent(mBaseActivity, MyPracticeRecordActivity.class);
        startActivity(intent);

    }

    private void goMyPracticePrintActivity() {
        Intent intent = new Intent(mBaseActivity, MyPracticePrintActivity.class);
        // Both extras depend on curPage: with no subject loaded, the title is the plain label and
        // subjectId is 0.
        long subjectId = getSubjectId();

        intent.putExtra("title", getNextTitle());
        intent.putExtra("subjectId", subjectId);

        startActivity(intent);
    }

    /**
     * Appends the selected subject to the label. With titles 'A' and 'B' and curPage 1, the result
     * is '智能' plus the practice label, then '-B'.
     */
    private String getNextTitle() {
        String firstTitle = "智能"+WordReplaceUtils.getPracticeLabel();
        if (titles.size() > 0 && curPage < titles.size()) {
            return firstTitle + "-" + titles.get(curPage);
        }
        return firstTitle;
    }

    /**
     * Returns the code of the selected subject, falling back when the list is missing or curPage
     * is past its end.
     */
    private long getSubjectId() {
        if (composePaperSubjectBean != null && composePaperSubjectBean.subjectList != null && curPage < composePaperSubjectBean.subjectList.size()) {
            return composePaperSubjectBean.subjectList.get(curPage).code;
        }
        return 0;//0 表示无效
    }

    /**
     * Runs on the main thread for each MyPracticeRefreshEvent and reloads only the page now shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyPracticeListEvent(MyPracticeRefreshEvent data) {
        refreshCurrentFragmentData();
    }

    /*
     * 刷新当前页面
     * */
    private void refreshCurrentFragmentData() {
        if (curPage < fragmentList.size()) {
            MyPracticeFragment fragment = (MyPracticeFragment) fragmentList.get(curPage);
            if (fragment != null) {
                // Only the type filter is passed; the other three filter arguments are null.
                fragment.setFilter(selType,null,null,null);
            }
        }
    }
    /*
     * 筛选顺序
     * */
    private void showMyPracticeFilterDialog() {

        // The dialog opens with the cached conditions and the current selType; its second
        // selection argument is ignored.
        myPracticeFilterDialog = new MyPracticeFilterDialog.Builder(mBaseActivity, myPracticeFilterBean, selType, null)
                .setFilterListener(new MyPracticeFilterDialog.FilterListener() {
                    @Override
                    public void onFilterSelected(FilterBeanCommon filterBeanCommon, FilterBeanCommon filterBeanCommon2) {
                        selType = (filterBeanCommon != null) ? filterBeanCommon.code : null;

                        refreshFragmentData();
                    }
                }).show().build();

    }

    /**
     * Unlike the event refresh, a new filter is applied to every subject page so all tabs agree.
     */
    private void refreshFragmentData() {
        for (int i = 0; i < fragmentList.size(); i++) {
            MyPracticeFragment fragment = (MyPracticeFragment) fragmentList.get(i);
            if (fragment != null) {
                fragment.setFilter(selType, null, null, null);
            }
        }
    }

    @Override
    public void onSuccess(Object o) {

    }


    @OnClick({R.id.iv_back,
            R.id.rlt_one_key_compose_paper,
            R.id.iv_set_up,
            R.id.rlt_my_practice_record,
            R.id.mDown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                onBackPressed();
                break;
            case R.id.rlt_one_key_compose_paper:
                //一键组卷点击
                goMyPracticeComposePaperActivity();
                break;
            case R.id.iv_set_up:
                //筛选
                if (myPracticeFilterBean == null) {
                    getSearchData();
                } else {
                    showMyPracticeFilterDialog();
                }

                break;
            case R.id.rlt_my_practice_record:
                //我的试卷
                goMyPracticeRecordActivity();
                break;
            case R.id.mDown:
                // Clicks are ignored while the download button is being dragged, so moving it does
                // not open the print screen.
                if(mDown.isDragging()){
                    return;
                }
                goMyPracticePrintActivity();

                break;
        }
    }
}
