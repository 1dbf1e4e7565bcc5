/*
 * Builds the practice-record screen as one tab per subject. It fetches the subject list with
 * status 1, then creates a WrongSubjectExerciseFragment for each subject, passing its subjectId
 * and the same status, and titles the tab with its subjectName. The ViewPager and SlidingTabLayout
 * show these tabs, and the selected tab's title is drawn at 18sp while the rest use 16sp. initView
 * attaches the presenter and calls onRefresh, which starts the fetch, and initVp runs when the
 * response arrives.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.bean.wrong_subject.WrongSubjectListBean;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WrongSubjectRecordActivity extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Sent both to the subject-list request and to every tab fragment, so all tabs filter by the
     * same status.
     */
    final private int status = 1;
    private List<WrongSubjectListBean> subjectListBeanList;
    @BindView(R.id.vp_wrong_subject_list)
    ViewPager vp_wrong_subject_list;

    @BindView(R.id.m_my_tab_layout)
    SlidingTabLayout mMyTabLayout;          //  Tab

    private List<Fragment> fragmentList;
    private List<String> title;

    private float bigTextSize = 18;
    private float smallTextSize = 16;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_subject_list;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns null because this screen has no refresh layout of its own. Each tab fragment
        // supplies its own.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AnswerPresenter();
        mPresenter.attachView(this);
        tvTitle.setText(WordReplaceUtils.getPracticeLabel() + "记录");
        onRefresh();
    }

    @Override
    public void onRefresh() {
        apiSubjectList();       //获取科目
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 获取科目
     */
    private void apiSubjectList() {
        // The loading indicator is shown before the request, and both listener branches finish it.
        showLoading();
        mPresenter.requestAnswerStatus(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                finishLoad2();
                // The response replaces subjectListBeanList on every call, but initVp only builds
                // tabs the first time.
                subjectListBeanList = (List<WrongSubjectListBean>) obj;
                initVp();
            }

            @Override
            public void onError(Object error) {
                finishLoad2();
                super.onError(error);
            }
        }, status);
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * init vp
     */
    private void initVp() {
        // Tabs are built at most once. After the first response fragmentList is non-null, even
        // when that response held no subjects, so later responses do not rebuild the pager.
        if (fragmentList == null) {
            fragmentList = new ArrayList<Fragment>();
            title = new ArrayList<String>();

            if (subjectListBeanList != null && subjectListBeanList.size() > 0) {

                for (int i = 0; i < subjectListBeanList.size(); i++) {
                    Fragment allExaminesFragment = new WrongSubjectExerciseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
                    bundle.putInt("status", status);
                    // Each tab gets its own subjectId. All tabs get the same status, which the
                    // fragment reads from these arguments.
                    bundle.putInt("subjectId", subjectListBeanList.get(i).subjectId);

                    allExaminesFragment.setArguments(bundle);
                    fragmentList.add(allExaminesFragment);
                    title.add(subjectListBeanList.get(i).subjectName);
                }

                FragmentTitlePagerAdapter fragmentTitlePagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), title, fragmentList);
                vp_wrong_subject_list.setAdapter(fragmentTitlePagerAdapter);
                vp_wrong_subject_list.setCurrentItem(0);
                // Keeps up to 3 pages on each side of the current one alive, so moving among
                // nearby subjects does not recreate their lists.
                vp_wrong_subject_list.setOffscreenPageLimit(3);
                mMyTabLayout.setViewPager(vp_wrong_subject_list);
                // The first tab is enlarged here because onPageSelected is not called for the item
                // set before the listener is added.
                mMyTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                vp_wrong_subject_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        // Example: with three subjects, selecting index 2 sets tab 2 to 18sp and
                        // tabs 0 and 1 to 16sp.
                        for (int m = 0; m < subjectListBeanList.size(); m++) {//控制tab标题大小
                            if (i == m) {
                                mMyTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                            } else {
                                mMyTabLayout.getTitleView(m).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                            }
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:

                break;
        }
    }


    @Override
    public void onSuccess(Object bean) {

    }
}
