/*
 * Shows a refreshable list of class sessions, one card per InClassStudyBean. `initView` attaches a
 * presenter, builds the title from two label helpers and sets up the adapter. The adapter's
 * `convert` fills each card with the date, time range, a status icon from `setStatus`, a colored
 * mode tag, subject, class, mentor and study manager, and shows the bottom bar only for finished
 * sessions of mode 1. When the backing list is empty, a placeholder image and text are shown. A
 * pull to refresh only ends the refresh animation; the back button closes the screen.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.bean.inclass.InClassStudyBean;
import com.pelnoren.topstudent.presenter.StubApiViewModel;
import com.pelnoren.topstudent.view.custom.StudyTimeView;

import java.util.ArrayList;
import java.util.List;

public class InClassClassHourActivity extends BaseMvpActivity<StubApiViewModel> implements BaseView {


    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;
    @BindView(R.id.cftv_title)
    CustomFontTextView cftv_title;
    /**
     * The adapter holds this same list instance, so any change to it needs an adapter notify call
     * before the rows update.
     */
    private List<InClassStudyBean> inClassStudyBeanList = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;
    private NoMoreDataView noMoreDataView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inclass_class_hour;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle bundle) {
        // The presenter is created and attached before any other setup, so the base class can rely
        // on `mPresenter` from here on.
        mPresenter = new StubApiViewModel();
        mPresenter.attachView(this);
        getIntent().getExtras();

        cftv_title.setText(WordReplaceUtils.getClassLabel() + WordReplaceUtils.getLessonSessionLabel());

        initRecyclerView();
    }

    private void initRecyclerView() {
        rv_course.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        baseQuickAdapter = new BaseQuickAdapter(R.layout.item_inclass_class_hour_items, inClassStudyBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                InClassStudyBean courseSignInBean = (InClassStudyBean) item;
                // Registering these child ids makes taps on the jump, delete and summary views go
                // to the adapter's item-child click callback rather than the row click.
                helper.addOnClickListener(R.id.iv_jump);
                helper.addOnClickListener(R.id.tv_del);
                helper.addOnClickListener(R.id.tv_summary);
                helper.setText(R.id.tv_summary, WordReplaceUtils.getSelfStudyLabel() + "总结");
                //上课日期
                helper.setText(R.id.tv_time_msg, courseSignInBean.weekDay);
                // With BaseViewHolder, `setGone(id, true)` makes a view VISIBLE and `false` makes
                // it GONE, so this container is shown only for `classMode == 1`.
                helper.setGone(R.id.cl_parent_item, courseSignInBean.classMode == 1);
                //开始-结束 时间
                StudyTimeView studyTimeView = helper.getView(R.id.stv_time);
                studyTimeView.setTime(courseSignInBean.beginTime, courseSignInBean.endTime);
                setStatus(helper, courseSignInBean);
                // The tag is made visible first so that a recycled card hidden by the else branch
                // is shown again. Mode 1 gets the QA label in orange and mode 2 gets "辅导" in teal.
                // Both backgrounds use the same color with a `33` alpha prefix, a pale tint of the
                // text color. Any other mode hides the tag.
                helper.setGone(R.id.tv_course_flag, true);
                //课程标签
                if (courseSignInBean.classMode == 1) {
                    helper.setText(R.id.tv_course_flag, WordReplaceUtils.getQaLabel());
                    helper.setTextColor(R.id.tv_course_flag, Color.parseColor("#FFA400"));
                    helper.setBackgroundColor(R.id.tv_course_flag, Color.parseColor("#33FFA400"));
                } else if (courseSignInBean.classMode == 2) {
                    helper.setText(R.id.tv_course_flag, "辅导");
                    helper.setTextColor(R.id.tv_course_flag, Color.parseColor("#45C7C1"));
                    helper.setBackgroundColor(R.id.tv_course_flag, Color.parseColor("#3345C7C1"));
                } else {
                    helper.setGone(R.id.tv_course_flag, false);
                }
                //学科
                helper.setText(R.id.tv_subject_text, WordReplaceUtils.getSubjectLabel());
                helper.setText(R.id.tv_subject_value, courseSignInBean.subjectName);
                //班级
                helper.setText(R.id.tv_class_value, courseSignInBean.classNameDesc);
                //导师
                helper.setText(R.id.tv_mentor_text, WordReplaceUtils.getMentorLabel());
                helper.setText(R.id.tv_mentor_value, courseSignInBean.classTeacherName);
                //学管
                String studyManagerName = TextUtils.isEmpty(courseSignInBean.classHeadTeacherNames) ? "-" : courseSignInBean.classHeadTeacherNames;
                helper.setText(R.id.tv_study_manager_text, WordReplaceUtils.getStudyManagerLabel());
                helper.setText(R.id.tv_study_manager_value, studyManagerName);
                //自主学习日期
                helper.setText(R.id.tv_time_text, WordReplaceUtils.getSelfStudyLabel() + "日期");
                helper.setText(R.id.tv_time_value, courseSignInBean.classBeginDate);
                // shown only for classMode 1 with status 3 or 6
                boolean isReplayState = courseSignInBean.classMode == 1 && (courseSignInBean.status == 3 || courseSignInBean.status == 6);
                helper.setGone(R.id.vi_line, isReplayState);
                helper.setGone(R.id.ll_bottom, isReplayState);

            }
        };
        rv_course.setAdapter(baseQuickAdapter);
        // Binding lets the adapter use the RecyclerView for its own features; it is called after
        // `setAdapter`, on the same view.
        baseQuickAdapter.bindToRecyclerView(rv_course);
        //设置数据为空时视图
        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.view_no_data_defalut_layout, null);
        ImageView iv_image = emptyView.findViewById(R.id.iv_image);
        iv_image.setImageResource(R.mipmap.icon_free_no_data);
        CustomFontTextView textView = emptyView.findViewById(R.id.tv_text);
        textView.setTextColor(AppUtils.getColorRes(R.color.color_misc));
        baseQuickAdapter.setEmptyView(emptyView);

    }


    /**
     * Maps the session status to an icon: 1 shows not started, 2 or 5 shows in progress, and 3 or
     * 6 shows done. Any other value clears the image, so a recycled card never keeps the previous
     * row's icon.
     */
    private void setStatus(BaseViewHolder helper, InClassStudyBean myCourseBean) {
        switch (myCourseBean.status) {
            case 1:
                helper.setImageResource(R.id.iv_course_status, R.mipmap.icon_inclass_study_status_undo);
                break;
            case 2:
            case 5:
                helper.setImageResource(R.id.iv_course_status, R.mipmap.icon_inclass_study_status_doing);
                break;
            case 3:
            case 6:
                helper.setImageResource(R.id.iv_course_status, R.mipmap.icon_inclass_study_status_done);
                break;
            default:
                helper.setImageBitmap(R.id.iv_course_status, null);
                break;
        }
    }

    /**
     * Only the back button is bound here, and it closes the screen through the normal back
     * handling.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    /**
     * No data is requested on refresh; the method only stops the refresh indicator.
     */
    @Override
    public void onRefresh() {

        finishLoad();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }

}
