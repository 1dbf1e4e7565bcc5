/*
 * Shows the detail screen of one in-class self-study session. initView reads the session bean and
 * answer type from the intent extras and sets the header labels from WordReplaceUtils. It then
 * calls setData, which fills the teacher, head-teacher and date fields and builds a four-tab
 * ViewPager. The tabs are InClassStudyDetailFragment instances that differ only in their "type"
 * argument. A custom gesture callback hides or shows the teacher rows, and clicks open the
 * note-draft, summary and send-message screens, each keyed by the session's timetableTaskId.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.GestureListener;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.InClassStudyBean;
import com.pelnoren.topstudent.presenter.AskRecordViewModel;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout2;
import com.pelnoren.topstudent.view.fragment.inclass.InClassStudyDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课中自习详情页
 */
public class InClassSelfStudyDetailActivity extends BaseMvpActivity<AskRecordViewModel> implements BaseView {

    /**
     * The view fields below are assigned by the companion binding class and set back to null by
     * its unbind, so they are usable only between those two points.
     */
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    @BindView(R.id.cftv_after_class_summary)
    CustomFontTextView cftv_after_class_summary;
    @BindView(R.id.cftv_class_name)
    CustomFontTextView cftv_class_name;
    @BindView(R.id.cftv_teacher_name_tag)
    CustomFontTextView cftv_teacher_name_tag;
    @BindView(R.id.cftv_teacher_name)
    CustomFontTextView cftv_teacher_name;
    @BindView(R.id.cftv_headmaster_name_tag)
    CustomFontTextView cftv_headmaster_name_tag;
    @BindView(R.id.cftv_headmaster_name)
    CustomFontTextView cftv_headmaster_name;
    @BindView(R.id.cftv_study_date_tag)
    CustomFontTextView cftv_study_date_tag;
    @BindView(R.id.cftv_study_date)
    CustomFontTextView cftv_study_date;
    @BindView(R.id.cftv_class_intro_tag)
    CustomFontTextView cftv_class_intro_tag;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.dcl_msg)
    DragConstraintLayout2 dcl_msg;
    /**
     * True while the teacher and head-teacher rows are hidden; only the gesture callback changes
     * it.
     */
    private boolean shrink;
    private int answerType;//答疑类型
    /**
     * Session data from the "dataBean" extra. It supplies timetableTaskId and classId to every tab
     * fragment and launched screen, and it stays null when the intent carries no extras.
     */
    private InClassStudyBean inClassStudyBean;
    private List<Fragment> fragmentList;
    private List<String> title;
    /**
     * Title size in sp for the selected tab; all other tab titles use smallTextSize.
     */
    private float bigTextSize = 18f;
    private float smallTextSize = 16f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_class_self_study_detail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no pull-to-refresh layout, which is why the refresh and load-more
        // callbacks below are empty.
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created here and attached to this activity as its view.
        mPresenter = new AskRecordViewModel();
        mPresenter.attachView(this);
        // Without extras, answerType keeps its default of 0 and inClassStudyBean stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            answerType = bundle.getInt("answerType", 0);
            inClassStudyBean = (InClassStudyBean) bundle.getSerializable("dataBean");
        }
        // Header texts are built by appending a fixed suffix such as 详情 or 总结 to the label
        // returned by WordReplaceUtils, so the wording follows that utility.
        cftv_title.setText(WordReplaceUtils.getSelfStudyLabel() + "详情");
        cftv_after_class_summary.setText(WordReplaceUtils.getSelfStudyLabel() + "总结");
        cftv_teacher_name_tag.setText(WordReplaceUtils.getMentorLabel());
        cftv_headmaster_name_tag.setText(WordReplaceUtils.getStudyManagerLabel());
        cftv_study_date_tag.setText(WordReplaceUtils.getSelfStudyLabel() + "日期");
        cftv_class_intro_tag.setText(WordReplaceUtils.getSelfStudyLabel() + "介绍");
        // Runs after the labels are set; besides filling the header fields it also creates the tab
        // pager.
        setData();
        // Any other gesture mode is ignored, so shrink changes only on modes 2 and 3.
        setNeedCustomGesture(true, new GestureListener.ResultListener() {
            @Override
            public void onGestureResult(int mode) {
                // 2: collapse the intro, 3: expand it again
                if (mode == 2) {
                    shrink = true;
                    showIntroUI(shrink);
                } else if (mode == 3) {
                    shrink = false;
                    showIntroUI(shrink);
                }
            }
        });
    }

    /**
     * The binding class wires every listed id to this method. ll_action is among them but has no
     * case here, so it reaches default.
     */
    @OnClick({R.id.iv_back, R.id.tv_note_draft, R.id.cftv_after_class_summary, R.id.ll_action, R.id.dcl_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.tv_note_draft: {//笔记草稿
                Bundle bundle = new Bundle();
                // Reads the id straight from inClassStudyBean, so this branch needs the bean from
                // the launching intent.
                bundle.putLong("timetableTaskId", inClassStudyBean.timetableTaskId);
                startActivity(new Intent(mBaseActivity, InClassNoteDraftActivity.class).putExtras(bundle));
                break;
            }
            case R.id.cftv_after_class_summary: {//课后总结
                Bundle bundle = new Bundle();
                bundle.putLong("timetableTaskId", inClassStudyBean.timetableTaskId);
                bundle.putString("classNameDesc", inClassStudyBean.classNameDesc);
                startActivity(new Intent(mBaseActivity, InClassAfterClassSummaryActivity.class).putExtras(bundle));
                break;
            }
            case R.id.dcl_msg://发送消息
                // A press on the draggable message button is ignored while it is being dragged, so
                // that finishing a drag does not also open the message screen.
                if (!dcl_msg.isDragging()) {
                    goInClassSendMessageActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles all four teacher and head-teacher views together. GONE rather than INVISIBLE lets
     * the layout close the space they took.
     */
    private void showIntroUI(boolean shrink) {
        if (shrink) {
            cftv_teacher_name_tag.setVisibility(View.GONE);
            cftv_teacher_name.setVisibility(View.GONE);
            cftv_headmaster_name_tag.setVisibility(View.GONE);
            cftv_headmaster_name.setVisibility(View.GONE);
        } else {
            cftv_teacher_name_tag.setVisibility(View.VISIBLE);
            cftv_teacher_name.setVisibility(View.VISIBLE);
            cftv_headmaster_name_tag.setVisibility(View.VISIBLE);
            cftv_headmaster_name.setVisibility(View.VISIBLE);
        }
    }

    private void goInClassSendMessageActivity() {
        // The id is sent as a single long extra under the same "timetableTaskId" key used by the
        // other launches.
        startActivity(new Intent(mBaseActivity, InClassSendMessageActivity.class).putExtra("timetableTaskId", inClassStudyBean.timetableTaskId));
    }

    private void setData() {
        if (inClassStudyBean != null) {
            cftv_teacher_name.setText(inClassStudyBean.classTeacherName);
            // A null or empty head-teacher string is shown as "-" instead of a blank field.
            String headTeacher = TextUtils.isEmpty(inClassStudyBean.classHeadTeacherNames) ? "-" : inClassStudyBean.classHeadTeacherNames;
            cftv_headmaster_name.setText(headTeacher);
            // Joins date, a space, begin-end and the weekday in parentheses; for example, values
            // D, 08:00, 09:00 and W give "D 08:00-09:00(W)".
            cftv_study_date.setText(inClassStudyBean.classBeginDate + " " + inClassStudyBean.beginTime + "-" + inClassStudyBean.endTime + "(" + inClassStudyBean.weekDay + ")");
        }
        // The pager is built only after the header fields have been filled.
        initViewPager();
    }

    private void initViewPager() {
        // The null check makes the tabs and the page listener be created only once; a later call
        // changes nothing.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            title = new ArrayList<>();
            //习题分析
            InClassStudyDetailFragment fragment = new InClassStudyDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("timetableTaskId", inClassStudyBean.timetableTaskId);
            bundle.putLong("classId", inClassStudyBean.classId);
            bundle.putInt("type", 0);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            title.add(WordReplaceUtils.getExerciseAnalysisLabel());
            //排行榜
            InClassStudyDetailFragment fragment1 = new InClassStudyDetailFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putLong("timetableTaskId", inClassStudyBean.timetableTaskId);
            bundle1.putLong("classId", inClassStudyBean.classId);
            bundle1.putInt("type", 1);
            fragment1.setArguments(bundle1);
            fragmentList.add(fragment1);
            title.add("排行榜");
            //问答记录
            InClassStudyDetailFragment fragment2 = new InClassStudyDetailFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putLong("timetableTaskId", inClassStudyBean.timetableTaskId);
            bundle2.putLong("classId", inClassStudyBean.classId);
            bundle2.putInt("type", 2);
            fragment2.setArguments(bundle2);
            fragmentList.add(fragment2);
            title.add("问答记录");
            //自习记录
            InClassStudyDetailFragment fragment3 = new InClassStudyDetailFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putLong("timetableTaskId", inClassStudyBean.timetableTaskId);
            bundle3.putLong("classId", inClassStudyBean.classId);
            bundle3.putInt("type", 3);
            fragment3.setArguments(bundle3);
            fragmentList.add(fragment3);
            title.add(WordReplaceUtils.getSelfStudyLabel() + "记录");

            // title and fragmentList are filled in the same order, so title i labels fragment i.
            final FragmentTitlePagerAdapter adpater = new FragmentTitlePagerAdapter(getSupportFragmentManager(), title, fragmentList);
            viewPager.setAdapter(adpater);
            viewPager.setCurrentItem(0);
            // With four pages, a limit of 4 keeps every fragment alive once it is created, so tab
            // switches do not tear down and rebuild pages.
            viewPager.setOffscreenPageLimit(4);
            // The tab layout reads its tabs from the pager's adapter, so it is attached only after
            // setAdapter.
            tabLayout.setViewPager(viewPager);
            // Page 0 is the first selection and onPageSelected does not fire for it, so its title
            // is enlarged here by hand.
            tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
            //viewpager切换
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Every title is reset on each selection; for example, selecting page 2 sets
                    // title 2 to 18sp and titles 0, 1 and 3 to 16sp.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (position == i) {
                            tabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                        } else {
                            tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
