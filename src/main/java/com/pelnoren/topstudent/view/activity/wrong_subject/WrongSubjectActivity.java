/*
 * Shows one tab per subject for mistake reinforcement. initView attaches an AnswerPresenter and
 * calls onRefresh, which asks the presenter for the subject list with status. On success the list
 * is stored in subjectListBeanList, and initVp builds one WrongSubjectExerciseFragment per
 * subject, passing position, status and subjectId as arguments. It then wires the fragments into
 * the ViewPager and the SlidingTabLayout, whose selected title is drawn larger. The right header
 * text opens WrongSubjectRecordActivity and the back icon finishes the activity.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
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
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.bean.wrong_subject.WrongSubjectListBean;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WrongSubjectActivity extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.m_my_tab_layout)
    SlidingTabLayout mMyTabLayout;
    @BindView(R.id.vp_wrong_subject_list)
    ViewPager vp_wrong_subject_list;
    private List<Fragment> fragmentList;
    private List<String> title;
    /**
     * Title sizes in sp: the selected tab uses bigTextSize and every other tab uses smallTextSize.
     */
    private float bigTextSize = 18, smallTextSize = 16;
    private List<WrongSubjectListBean> subjectListBeanList;
    /**
     * Sent both to the list request and to each fragment's arguments, so the list and its pages
     * use the same value; being final, it is always 0.
     */
    private final int status = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_subject_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be created and attached before onRefresh runs, since apiSubjectList
        // calls into mPresenter.
        mPresenter = new AnswerPresenter();
        mPresenter.attachView(this);
        setShowLoading(true);
        tvTitle.setText(WordReplaceUtils.getMistakeReinforceLabel());
        // The practice label from WordReplaceUtils gets the fixed suffix 记录.
        tv_right.setText(WordReplaceUtils.getPracticeLabel() + "记录");
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_right.setVisibility(View.VISIBLE);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        apiSubjectList();
    }

    //加载学科列表
    private void apiSubjectList() {
        showLoading();
        mPresenter.requestAnswerStatus(new ApiListener() {
            @Override
            public void onError(Object bean) {
                finishLoad2();
                super.onError(bean);
            }

            @Override
            public void onSuccess(Object bean) {
                finishLoad2();
                // Unchecked cast: the presenter is expected to deliver a List of
                // WrongSubjectListBean for this request.
                subjectListBeanList = (List<WrongSubjectListBean>) bean;
                initVp();
            }
        }, status);
    }

    private void finishLoad2() {
        finishLoad();
    }

    @Override
    public void onSuccess(Object bean) {

    }

    private void initVp() {
        // Pages are built only once; a later refresh replaces subjectListBeanList but leaves
        // existing fragments and titles as they are, because fragmentList is already non-null.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            title = new ArrayList<>();
            // With a null or empty list no adapter or listener is set, so getTitleView(0) below is
            // reached only when at least one tab exists.
            if (subjectListBeanList != null && subjectListBeanList.size() > 0) {
                for (int i = 0; i < subjectListBeanList.size(); i++) {
                    Fragment fragment = new WrongSubjectExerciseFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
                    bundle.putInt("status", status);
                    bundle.putInt("subjectId", subjectListBeanList.get(i).subjectId);
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                    // The title is the subject name followed by practiceNum only when it is
                    // positive; for example, 数学 with practiceNum 3 gives 数学3, and with 0 gives 数学.
                    title.add(subjectListBeanList.get(i).subjectName + (subjectListBeanList.get(i).practiceNum > 0 ? subjectListBeanList.get(i).practiceNum : ""));
                }
                FragmentTitlePagerAdapter fragmentTitlePagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), title, fragmentList);
                vp_wrong_subject_list.setAdapter(fragmentTitlePagerAdapter);
                vp_wrong_subject_list.setCurrentItem(0);
                // Keeps up to three pages on each side of the current one alive, so switching
                // among nearby subjects does not recreate their fragments.
                vp_wrong_subject_list.setOffscreenPageLimit(3);
                mMyTabLayout.setViewPager(vp_wrong_subject_list);
                // The page listener is added only after this, so it never sees the initial page;
                // the first title is enlarged by hand here.
                mMyTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                vp_wrong_subject_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // The selected tab title is shown larger than the others
                    @Override
                    public void onPageSelected(int i) {
                        // Walks every index of subjectListBeanList, giving index i the large size
                        // and all other titles the small size.
                        for (int j = 0; j < subjectListBeanList.size(); j++) {
                            if (i == j) {
                                mMyTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                            } else {
                                mMyTabLayout.getTitleView(j).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                            }
                        }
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
                goWrongSubjectRecordActivity();
                break;
        }
    }

    private void goWrongSubjectRecordActivity() {
        startActivity(new Intent(this, WrongSubjectRecordActivity.class));
    }

    @Override

    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns null, unlike the detail screen, so no refresh layout is supplied from this
        // screen.
        return null;
    }

}
