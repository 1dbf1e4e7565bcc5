/*
 * Lets the user narrow down by grade, subject and weekday, then pick a teacher and an unbooked
 * class time, and book it. initView2 sets up the presenter and three list adapters, then calls
 * loadSubscribeInfo. Its result fills the filter lists and picks a default grade and subject
 * before course outlines and teachers are requested. Picking a teacher requests that teacher's
 * classes, and picking an unbooked class enables the booking button, which calls bookCourse with
 * cardType. Every request passes the fragment's type, and the selected* fields are the shared
 * state that the filter dialogs, adapter click handlers and booking popup read and write.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.inclass.BigTeacherInfoBean;
import com.pelnoren.topstudent.bean.inclass.BookVipCourseBean;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.inclass.InClassSubscribeBean;
import com.pelnoren.topstudent.bean.inclass.VipCardClassBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.presenter.CountApiViewModel;
import com.pelnoren.topstudent.view.dialog.InClassSubscribeFilterDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in fields. Three filter lists and three result lists are refilled in place by
 * the bind and show methods, and the selected* fields hold the current choice at each step.
 */
public class InClassSubscribeFragment extends BaseLazyFragment<CountApiViewModel> implements BaseView {

    /**
     * Booking button. updateSubscribeButton sets its text, enabled state and colors, and
     * onViewClicked books the selected class when it is tapped.
     */
    @BindView(R.id.mtv_subscribe_class)
    MyTextView mtv_subscribe_class;

    /**
     * Bottom bar holding the booking button. showClasses hides it when every listed class is
     * already booked.
     */
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat ll_bottom;

    /**
     * 筛选
     */
    @BindView(R.id.cftv_filter_grade)
    CustomFontTextView cftv_filter_grade;

    /**
     * Subject filter label. It shows the chosen subject's name and carries the arrow icon set by
     * highlightFilter and resetFilterIcons.
     */
    @BindView(R.id.cftv_filter_subject)
    CustomFontTextView cftv_filter_subject;

    /**
     * Weekday filter label. Until a weekday is picked, selectedWeekDay stays null and teachers are
     * loaded with no weekday.
     */
    @BindView(R.id.cftv_filter_weekDay)
    CustomFontTextView cftv_filter_weekDay;

    /**
     * Filter row that each filter popup is anchored below.
     */
    @BindView(R.id.cl_filter)
    ConstraintLayout cl_filter;

    /**
     * 选择教师
     */
    @BindView(R.id.rv_teacher)
    RecyclerView rv_teacher;

    @BindView(R.id.mll_teacher)
    MyLinearLayout mll_teacher;

    /**
     * Teacher section title, given its text in initView2 from the mentor label.
     */
    @BindView(R.id.cftv_select_teacher)
    CustomFontTextView cftv_select_teacher;

    /**
     * 没有可选教师时显示的提示
     */
    @BindView(R.id.cftv_teacher_tips)
    CustomFontTextView cftv_teacher_tips;

    @BindView(R.id.rv_class)
    RecyclerView rv_class;

    /**
     * Tip shown instead of rv_class when the class list is empty, and also right after any filter
     * change clears it.
     */
    @BindView(R.id.cftv_class_tips)
    CustomFontTextView cftv_class_tips;

    @BindView(R.id.mll_class)
    MyLinearLayout mll_class;

    /**
     * Read from the "type" argument and sent with every presenter request in this fragment.
     */
    public int type;

    private boolean buyBigVip;
    /**
     * Card type sent with bookCourse. It is read from the "cardType" argument with 2 as the
     * default, and reset to 2 when the user picks the left button of the success popup.
     */
    private int cardType;

    private InClassSubscribeFilterDialog gradeFilterDialog;     //年级筛选弹窗
    private InClassSubscribeFilterDialog subjectFilterDialog;   //科目筛选弹窗
    private InClassSubscribeFilterDialog weekDayFilterDialog;   //星期筛选弹窗

    private int filterType;          //筛选的时候哪个被选中了 0：年级 1：科目 2：星期
    private int vipType;
    private String vipName;

    /**
     * Last result of loadSubscribeInfo. While it is null, tapping a filter fetches it instead of
     * opening a popup.
     */
    private InClassSubscribeBean subscribeBean;

    /**
     * Tip shown instead of rv_course when no course outline comes back.
     */
    @BindView(R.id.cftv_course_tips)
    CustomFontTextView cftv_course_tips;

    @BindView(R.id.mll_course)
    MyLinearLayout mll_course;

    @BindView(R.id.rv_course)
    RecyclerView rv_course;

    /**
     * Filter option lists. They are cleared and refilled in place, never reassigned, so the list
     * objects handed to the lazily built filter dialogs remain the ones this fragment updates.
     */
    private List<FilterBeanCommon> gradeList = new ArrayList<>();
    private List<FilterBeanCommon> subjectList = new ArrayList<>();
    private List<FilterBeanCommon> weekDayList = new ArrayList<>();

    /**
     * Backing lists of the three adapters. The show* methods refill them in place and then notify
     * the adapter.
     */
    private List<BigTeacherInfoBean> teacherList = new ArrayList<>();
    private List<VipCardClassBean> classList = new ArrayList<>();
    private List<String> courseList = new ArrayList<>();

    /**
     * Current choices. Grade and subject must both be set before outlines or teachers are
     * requested from the bind and filter paths, and loadClassList calls also read selectedTeacher.
     */
    private FilterBeanCommon selectedGrade;
    private FilterBeanCommon selectedSubject;
    private FilterBeanCommon selectedWeekDay;
    private BigTeacherInfoBean selectedTeacher;
    /**
     * Set only by tapping an unbooked class row. Booking is skipped while it is null.
     */
    private VipCardClassBean selectedClass;

    /**
     * Built once in initAdapters. They are raw-typed, so the click handlers cast items back from
     * getData().
     */
    private BaseQuickAdapter teacherAdapter;
    private BaseQuickAdapter classAdapter;
    private BaseQuickAdapter courseAdapter;

    /**
     * Books the class with the given course id under the given card type, turning the loading
     * state on first. On success the response is cast to BookVipCourseBean and passed to
     * showBookSuccessPopup, and hideLoading5 runs on both success and error.
     */
    private void bookCourse(long courseId, int cardType) {
        setLoadingEnabled(true);
        showLoading();
        presenter.fetchCountByLong(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                BookVipCourseBean bean = (BookVipCourseBean) o;
                showBookSuccessPopup(bean);
                hideLoading5();
            }

            @Override
            public void onError(Object o) {
                // Ends the loading state before the listener's default error handling runs.
                hideLoading5();
                super.onError(o);
            }
        }, cardType, courseId);
    }

    /**
     * Requests course outline titles for a grade and subject and shows them with
     * showCourseOutlines. A code of -1 is sent as null, so gradeId -1 with subjectId 5 goes out as
     * (type, null, 5).
     */
    private void loadCourseOutlines(Integer gradeId, Integer subjectId) {

        if (gradeId == -1) {
            gradeId = null;
        }

        if (subjectId == -1) {
            subjectId = null;
        }

        presenter.fetchWithIntegers(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                List<String> data = null;
                // A NullObject response leaves data null, and showCourseOutlines then shows the
                // empty tip.
                if (!(o instanceof NullObject)) {
                    data = (List<String>) o;
                }
                showCourseOutlines(data);
                hideLoading5();
            }

            @Override
            public void onError(Object o) {
                hideLoading5();
                super.onError(o);
            }
        }, type, gradeId, subjectId);
    }

    /**
     * Requests teachers for a grade, subject and weekday name. Codes of -1 and the weekday label
     * "全部" become null before the request, and a null dayOfWeek passes through unchanged, which is
     * the case until a weekday filter is picked.
     */
    private void loadTeachers(Integer gradeId, Integer subjectId, String dayOfWeek) {
        if (gradeId == -1) {
            gradeId = null;
        }
        if (subjectId == -1) {
            subjectId = null;
        }
        if ("全部".equals(dayOfWeek)) {
            dayOfWeek = null;
        }
        presenter.fetchWithString(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                List<BigTeacherInfoBean> data = null;
                // As with outlines, a NullObject response is shown as an empty teacher list.
                if (!(o instanceof NullObject)) {
                    data = (List<BigTeacherInfoBean>) o;
                }
                showTeachers(data);
                hideLoading5();
            }

            @Override
            public void onError(Object o) {
                hideLoading5();
                super.onError(o);
            }
        }, type, gradeId, subjectId, dayOfWeek);
    }

    /**
     * Common end step of every request callback, on both success and error. It only calls
     * finishRefreshing.
     */
    private void hideLoading5() {
        finishRefreshing();
    }

    /**
     * Required by BaseView. Each request here delivers its result through its own ApiListener, so
     * this stays empty.
     */
    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Does nothing unless the response exists and reports bookSuccess. Otherwise it reloads the
     * class list for the current grade, subject and teacher, then opens a confirmation popup. A
     * teacher tap must have set those three selections for any class to have been listed and
     * booked.
     */
    private void showBookSuccessPopup(BookVipCourseBean bookVipCourseBean) {
        if (bookVipCourseBean == null || !bookVipCourseBean.bookSuccess) {
            return;
        }
        //预约成功之后刷新课程列表
        loadClassList(selectedGrade.code, selectedSubject.code, selectedTeacher.code);


        // Builds the confirmation popup. The left button keeps the user on this screen, and the
        // right one leaves for the main screen.
        new CommonPopupView.Builder(getContext())
                .setTopTitle("提示")
                .setSecondGravity2(Gravity.CENTER)
                .setSecondText("预约成功，可前往" + WordReplaceUtils.getAiAnswerLabel() + "列表查看")
                .setLeftBtnText("继续预约")
                .setRightBtnText("立即查看")
                .setSingleButtonWidthIf(bookVipCourseBean.firstBook, 200.0F)
                .setLeftBtnBgColor2(Color.parseColor("#D6F3FF"))
                .setLeftBtnTextColor2(Color.parseColor("#32C5FF"))
                .setActionListener(new CommonPopupView.PopupActionAdapter() {
                    @Override
                    public void onLeftClick() {
                        // Later bookings from this screen use card type 2, whatever the argument
                        // supplied.
                        cardType = 2;
                    }

                    @Override
                    public void onRightClick() {
                        // 立即查看跳回主界面
                        EventBus.getDefault().post(new HomeCountEvent());
                        // If a MainActivity already sits in the task, CLEAR_TOP brings it to the
                        // front and finishes the activities above it.
                        startActivity(new Intent(getContext(), MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }

                    // Closing the popup changes no state.
                    @Override
                    public void onCloseClick() {

                    }
                })
                .show()
                .build();
    }

    /**
     * Sets the button's enabled state, with text color and background chosen from the same flag.
     * Callers pass false after a teacher tap, a filter change or an empty class list, and true
     * only after an unbooked class is tapped.
     */
    public void updateSubscribeButton(boolean subscribeAble) {
        mtv_subscribe_class.setText("立即预约");
        mtv_subscribe_class.setEnabled(subscribeAble);
        mtv_subscribe_class.setTextColor(AppUtils.getColorRes(subscribeAble ? R.color.cffffff : R.color.c999998));
        mtv_subscribe_class.setBackgroundColor(AppUtils.getColorRes(subscribeAble ? R.color.c999998 : R.color.c348eab));
    }

    /**
     * Copies the filter options from the subscribe response, picks defaults, then starts the
     * outline and teacher requests. A null response clears the grade and subject lists but leaves
     * the weekday list and all selections as they were.
     */
    private void bindSubscribeData(InClassSubscribeBean subscribeBean) {

        if (subscribeBean != null) {
            gradeList.clear();
            // Grades are copied only when a current student exists, so without one gradeList stays
            // empty even if the response lists grades. Each grade is flagged selected exactly when
            // its code equals the student's gradeId, and the last match becomes selectedGrade.
            StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
            List<FilterBeanCommon> list = subscribeBean.gradeList;
            if (list != null && list.size() > 0 && student != null) {
                for (FilterBeanCommon bean : subscribeBean.gradeList) {
                    if (bean.code == student.gradeId) {
                        bean.isSelected = true;
                        selectedGrade = bean;
                    } else {
                        bean.isSelected = false;
                    }
                    gradeList.add(bean);
                }
            }

            // selectedGrade is not reset before the loop, so a grade chosen earlier stays when
            // nothing matches. With no selection at all the first grade is used: grades [G1, G2]
            // with no match give G1, though G1's isSelected flag stays false.
            if (selectedGrade != null) {
                cftv_filter_grade.setText(selectedGrade.name);
            } else if (gradeList.size() > 0) {
                selectedGrade = gradeList.get(0);
                cftv_filter_grade.setText(selectedGrade.name);
            }

            subjectList.clear();
            if (subscribeBean.subjectList != null && subscribeBean.subjectList.size() > 0) {
                subjectList.addAll(subscribeBean.subjectList);
            }
            // The first subject always becomes the default and is flagged selected. The other
            // subjects keep whatever isSelected value the response carried.
            if (subjectList.size() > 0) {
                selectedSubject = subjectList.get(0);
                selectedSubject.isSelected = true;
                cftv_filter_subject.setText(selectedSubject.name);
            }

            // No weekday default is chosen, so the first teacher request goes out with a null
            // weekday.
            weekDayList.clear();
            if (subscribeBean.weekDayList != null && subscribeBean.weekDayList.size() > 0) {
                weekDayList.addAll(subscribeBean.weekDayList);
            }

            // Both requests need a grade and a subject. If either is missing nothing is requested,
            // and the sections keep their current content.
            if (selectedGrade != null && selectedSubject != null) {
                loadCourseOutlines(selectedGrade.code, selectedSubject.code);
                loadTeachers(selectedGrade.code, selectedSubject.code, selectedWeekDay == null ? null : selectedWeekDay.name);
            }
        } else {
            gradeList.clear();
            subjectList.clear();
        }
    }

    /**
     * Builds the three adapters over the fragment's own lists, so later in-place refills plus
     * notifyDataSetChanged are enough to redraw them.
     */
    private void initAdapters() {
        // Teachers are shown in a four-column grid.
        rv_teacher.setLayoutManager(new XGridLayoutManager(getContext(), 4));
        teacherAdapter = new BaseQuickAdapter<BigTeacherInfoBean, BaseViewHolder>(R.layout.item_in_class_subscribe_teacher, teacherList) {
            @Override
            protected void convert(BaseViewHolder helper, BigTeacherInfoBean item) {
                helper.setText(R.id.ctv_teacher, item.name);
                // Highlighting comes from each bean's isSelected flag, so the click handler clears
                // every other flag to keep a single highlighted teacher.
                helper.setBackgroundRes(R.id.ctv_teacher, item.isSelected ? R.drawable.selector_corner16_348eab_909399 : R.drawable.selector_corner16_ffffff_909399);
                helper.setTextColor(R.id.ctv_teacher, AppUtils.getColorRes(item.isSelected ? R.color.cffffff : R.color.color_text_content));
            }
        };
        rv_teacher.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a teacher makes it the only selected one and disables booking until a
                // class is tapped again. It then loads that teacher's classes for the current
                // grade and subject.
                selectedTeacher = (BigTeacherInfoBean) adapter.getData().get(position);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((BigTeacherInfoBean) adapter.getData().get(i)).isSelected = false;
                }
                selectedTeacher.isSelected = true;
                adapter.notifyDataSetChanged();

                updateSubscribeButton(false);

                loadClassList(selectedGrade.code, selectedSubject.code, selectedTeacher.code);

            }
        });

        rv_class.setLayoutManager(new XLinearLayoutManager(getContext()));
        classAdapter = new BaseQuickAdapter<VipCardClassBean, BaseViewHolder>(R.layout.item_in_class_subscribe_class, classList) {
            @Override
            protected void convert(BaseViewHolder helper, VipCardClassBean item) {
                // Divider visibility depends on whether the row comes before the last one. With 3
                // classes, rows 0 and 1 get one setting and row 2 the other.
                helper.setGone(R.id.v_divider, helper.getAdapterPosition() < classList.size() - 1);
                helper.setText(R.id.ctv_class_time_slot, item.courseTimeSlot);
                // The selection icon and the booked marker are both driven by the booked flag, so
                // a row shows one or the other.
                helper.setGone(R.id.iv_selected, !item.booked);
                helper.setGone(R.id.booked, item.booked);    //是否已经预约过了
                helper.setImageResource(R.id.iv_selected, item.isSelected ? R.mipmap.generate_selected : R.mipmap.generate_unselected);
            }
        };
        rv_class.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipCardClassBean vipCardClassBean = (VipCardClassBean) adapter.getData().get(position);
                if (!vipCardClassBean.booked) {  //已经预约过则不能选择
                    selectedClass = vipCardClassBean;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ((VipCardClassBean) adapter.getData().get(i)).isSelected = false;
                    }
                    // Exactly one unbooked class is flagged, and only at this point does the
                    // booking button become enabled.
                    selectedClass.isSelected = true;
                    adapter.notifyDataSetChanged();

                    updateSubscribeButton(true);
                }
            }
        });

        rv_course.setLayoutManager(new XLinearLayoutManager(getContext()));
        courseAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.special_course_item, courseList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                // Rows alternate backgrounds by adapter position: 0, 2 and 4 get the rounded
                // drawable, and 1, 3 and 5 get plain white.
                if (baseViewHolder.getAdapterPosition() % 2 == 0) {
                    baseViewHolder.setBackgroundRes(R.id.fl_content, R.drawable.corner2_f9f9f9_349ef1);
                } else {
                    baseViewHolder.setBackgroundColor(R.id.fl_content, AppUtils.getColorRes(R.color.cffffff));
                }
                baseViewHolder.setText(R.id.tv_course_name, s);
            }
        };
        rv_course.setAdapter(courseAdapter);
    }

    /**
     * Requests class time slots for a grade, subject and teacher and shows them with showClasses.
     * Grade and subject codes of -1 become null, while teacherId is sent as given.
     */
    private void loadClassList(Integer gradeId, Integer subjectId, Integer teacherId) {
        if (gradeId == -1) {
            gradeId = null;
        }
        if (subjectId == -1) {
            subjectId = null;
        }

        presenter.fetchByIntegers(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                List<VipCardClassBean> data = null;
                // A NullObject response is shown as an empty class list, with booking disabled.
                if (!(o instanceof NullObject)) {
                    data = (List<VipCardClassBean>) o;
                }
                showClasses(data);
                hideLoading5();
            }

            @Override
            public void onError(Object o) {
                hideLoading5();
                super.onError(o);
            }
        }, type, gradeId, subjectId, teacherId);
    }

    /**
     * Fetches the filter options for type and stores them in subscribeBean, which showFilterDialog
     * checks, then binds them.
     */
    private void loadSubscribeInfo() {
        presenter.fetchByInt(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                InClassSubscribeFragment.this.subscribeBean = (InClassSubscribeBean) o;
                bindSubscribeData(InClassSubscribeFragment.this.subscribeBean);
                hideLoading5();
            }

            @Override
            public void onError(Object o) {
                hideLoading5();
                super.onError(o);
            }
        }, type);
    }

    /**
     * Each filter tap first points its arrow up, then opens its popup. The booking button books
     * the selected class with the cardType value at the time of the tap.
     */
    @OnClick({R.id.cftv_filter_grade, R.id.cftv_filter_subject, R.id.cftv_filter_weekDay, R.id.mtv_subscribe_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cftv_filter_grade:   //选择年级
                highlightFilter(0);
                showFilterDialog(0);
                break;
            case R.id.cftv_filter_subject:   //选择科目
                highlightFilter(1);
                showFilterDialog(1);
                break;
            case R.id.cftv_filter_weekDay:   //选择星期
                highlightFilter(2);
                showFilterDialog(2);
                break;
            case R.id.mtv_subscribe_class:
                if(selectedClass != null)
                    bookCourse(selectedClass.courseId, cardType);
                break;
        }
    }

    /**
     * Points all three filter arrows down. It runs when any popup is dismissed and at the start of
     * highlightFilter.
     */
    private void resetFilterIcons() {
        cftv_filter_grade.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.vip_arrow_down, 0);
        cftv_filter_subject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.vip_arrow_down, 0);
        cftv_filter_weekDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.vip_arrow_down, 0);
    }

    /**
     * Replaces the class list and shows either rv_class or its tip. The bottom bar is hidden only
     * when at least one class exists and every class is booked: three booked slots hide it, while
     * two booked and one free keep it shown.
     */
    private void showClasses(List<VipCardClassBean> classes) {
        classList.clear();
        if (classes != null && classes.size() > 0) {
            classList.addAll(classes);
        }
        classAdapter.notifyDataSetChanged();
        if (classList.size() > 0) {
            cftv_class_tips.setVisibility(View.GONE);
            rv_class.setVisibility(View.VISIBLE);

            boolean allBooked = true;

            for (VipCardClassBean vipCardClassBean : classList) {
                if (!vipCardClassBean.booked) {
                    allBooked = false;
                    break;
                }
            }

            if (allBooked) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
            }

        } else {
            // An empty list keeps the bottom bar visible, with booking disabled.
            cftv_class_tips.setVisibility(View.VISIBLE);
            rv_class.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);

            updateSubscribeButton(false);
        }
    }

    /**
     * @param filterIndex 筛选类型
     */
    private void showFilterDialog(int filterIndex) {
        // Without subscribe data, the tap only starts loadSubscribeInfo and no popup opens, so the
        // user has to tap again once the data arrives.
        if (subscribeBean == null) {
            loadSubscribeInfo();
            return;
        }

        // Screen position of the window's decor view. It is passed to a filter dialog only when
        // that dialog is first built, and cached dialogs keep the value from that build.
        int[] outLocation = new int[2];
        getActivity().getWindow().getDecorView().getLocationOnScreen(outLocation);
        if (filterIndex == 1) {  //科目
            // Each dialog is created once over its option list and reused on later taps.
            if (subjectFilterDialog == null) {
                subjectFilterDialog = new InClassSubscribeFilterDialog(getContext(), outLocation, subjectList, new InClassSubscribeFilterDialog.OnFilterSelectListener() {
                    @Override
                    public void onSelect(FilterBeanCommon bean) {
                        // A new subject clears the shown classes, disables booking and reloads
                        // both outlines and teachers. The class list stays empty until a teacher
                        // is tapped again.
                        selectedSubject = bean;
                        cftv_filter_subject.setText(bean.name);

                        if (selectedGrade != null && selectedSubject != null) {
                            classList.clear();
                            classAdapter.notifyDataSetChanged();

                            cftv_class_tips.setVisibility(View.VISIBLE);
                            rv_class.setVisibility(View.GONE);

                            updateSubscribeButton(false);

                            loadCourseOutlines(selectedGrade.code, selectedSubject.code);
                            loadTeachers(selectedGrade.code, selectedSubject.code, selectedWeekDay == null ? null : selectedWeekDay.name);
                        }
                    }
                });
            }
            // The popup sits below the filter row, centered horizontally, with no dimmed
            // background and no animation. Dismissing it resets every filter arrow.
            new XPopup.Builder(getContext())
                    .popupPosition(PopupPosition.Bottom)
                    .atView(cl_filter)
                    .isCenterHorizontal(true)
                    .hasShadowBg(Boolean.FALSE)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            // Returning false leaves back-press handling to the popup library's
                            // default.
                            return false;
                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDrag(BasePopupView popupView, int offsetX, float scaleX, boolean from) {

                        }

                        @Override
                        public void onKeyBoardStateChanged(BasePopupView popupView, int scrollState) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            resetFilterIcons();
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }
                    })
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(subjectFilterDialog)
                    .show();
        } else if (filterIndex == 2) {  //星期
            if (weekDayFilterDialog == null) {
                weekDayFilterDialog = new InClassSubscribeFilterDialog(getContext(), outLocation, weekDayList, new InClassSubscribeFilterDialog.OnFilterSelectListener() {
                    @Override
                    public void onSelect(FilterBeanCommon bean) {
                        // A weekday change reloads teachers only. Outlines are requested with
                        // grade and subject alone, so they are left as they are.
                        selectedWeekDay = bean;
                        cftv_filter_weekDay.setText(bean.name);

                        if (selectedGrade != null && selectedSubject != null) {
                            classList.clear();
                            classAdapter.notifyDataSetChanged();

                            cftv_class_tips.setVisibility(View.VISIBLE);
                            rv_class.setVisibility(View.GONE);

                            updateSubscribeButton(false);

                            loadTeachers(selectedGrade.code, selectedSubject.code, selectedWeekDay == null ? null : selectedWeekDay.name);
                        }
                    }
                });
            }
            // Uses the same popup settings as the subject popup, anchored to the same row.
            new XPopup.Builder(getContext())
                    .popupPosition(PopupPosition.Bottom)
                    .atView(cl_filter)
                    .isCenterHorizontal(true)
                    .hasShadowBg(Boolean.FALSE)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDrag(BasePopupView popupView, int offsetX, float scaleX, boolean from) {

                        }

                        @Override
                        public void onKeyBoardStateChanged(BasePopupView popupView, int scrollState) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            resetFilterIcons();
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }
                    })
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(weekDayFilterDialog)
                    .show();
        } else {  //年级
            if (gradeFilterDialog == null) {
                gradeFilterDialog = new InClassSubscribeFilterDialog(getContext(), outLocation, gradeList, new InClassSubscribeFilterDialog.OnFilterSelectListener() {
                    @Override
                    public void onSelect(FilterBeanCommon bean) {
                        // A grade change reloads outlines and teachers like a subject change does,
                        // with the current weekday still applied.
                        selectedGrade = bean;
                        cftv_filter_grade.setText(bean.name);

                        if (selectedGrade != null && selectedSubject != null) {
                            classList.clear();
                            classAdapter.notifyDataSetChanged();

                            cftv_class_tips.setVisibility(View.VISIBLE);
                            rv_class.setVisibility(View.GONE);

                            updateSubscribeButton(false);

                            loadCourseOutlines(selectedGrade.code, selectedSubject.code);
                            loadTeachers(selectedGrade.code, selectedSubject.code, selectedWeekDay == null ? null : selectedWeekDay.name);
                        }
                    }
                });
            }
            new XPopup.Builder(getContext())
                    .popupPosition(PopupPosition.Bottom)
                    .atView(cl_filter)
                    .isCenterHorizontal(true)
                    .hasShadowBg(Boolean.FALSE)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDrag(BasePopupView popupView, int offsetX, float scaleX, boolean from) {

                        }

                        @Override
                        public void onKeyBoardStateChanged(BasePopupView popupView, int scrollState) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            resetFilterIcons();
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }
                    })
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(gradeFilterDialog)
                    .show();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData2() {

    }

    /**
     * 加载更多数据
     */
    @Override
    public void loadMoreData() {

    }

    /**
     * Resets all arrows, then points the chosen filter's arrow up and stores the index in
     * filterType. Any index other than 1 or 2 is treated as grade.
     */
    private void highlightFilter(int filterIndex) {
        resetFilterIcons();
        if (filterIndex == 1) {
            cftv_filter_subject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.select_up_arrow, 0);
        } else if (filterIndex == 2) {
            cftv_filter_weekDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.select_up_arrow, 0);
        } else {
            cftv_filter_grade.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.select_up_arrow, 0);
        }
        filterType = filterIndex;
    }

    /**
     * Replaces the outline list and shows either rv_course or its tip, so a null or empty result
     * shows the tip.
     */
    private void showCourseOutlines(List<String> result) {
        courseList.clear();
        if (result != null && result.size() > 0) {
            courseList.addAll(result);
        }
        courseAdapter.notifyDataSetChanged();
        if (courseList.size() > 0) {
            cftv_course_tips.setVisibility(View.GONE);
            rv_course.setVisibility(View.VISIBLE);
        } else {
            cftv_course_tips.setVisibility(View.VISIBLE);
            rv_course.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the teacher list and shows either rv_teacher or its tip. selectedTeacher is not
     * cleared here, so it can still point at a teacher from an earlier list.
     */
    private void showTeachers(List<BigTeacherInfoBean> result) {
        teacherList.clear();
        if (result != null && result.size() > 0) {
            teacherList.addAll(result);
        }
        teacherAdapter.notifyDataSetChanged();
        if (teacherList.size() > 0) {
            cftv_teacher_tips.setVisibility(View.GONE);
            rv_teacher.setVisibility(View.VISIBLE);
        } else {
            cftv_teacher_tips.setVisibility(View.VISIBLE);
            rv_teacher.setVisibility(View.GONE);
        }
    }

    /**
     * 设置布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.in_class_subscribe;
    }

    /**
     * 创建刷新布局
     */
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Returns null, so this screen supplies no SmartRefreshLayout of its own.
        return null;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {

        // The presenter is created and this view attached before any request, since every fetch in
        // this fragment goes through presenter.
        presenter = new CountApiViewModel();
        presenter.attachView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to Bundle defaults (0, null, false), except cardType, which
            // falls back to 2. With no arguments at all the fields keep their initial values, so
            // type and cardType both stay 0.
            type = bundle.getInt("type");
            vipType = bundle.getInt("vipType");
            vipName = bundle.getString("vipName");
            buyBigVip = bundle.getBoolean("buyBigVip");

            cardType = bundle.getInt("cardType", 2);

        }

        // Section labels and tips are built from WordReplaceUtils labels rather than fixed words.
        cftv_filter_grade.setText("选择" + WordReplaceUtils.getGradeLabel());
        cftv_filter_subject.setText("选择" + WordReplaceUtils.getSubjectLabel());
        cftv_select_teacher.setText("选择" + WordReplaceUtils.getMentorLabel());
        cftv_teacher_tips.setText("当前时间段暂无" + WordReplaceUtils.getMentorLabel() + "，试试选择其他时间段吧~");
        cftv_class_tips.setText("请先选择" + WordReplaceUtils.getMentorLabel() + "再进行查看哦~");
        cftv_course_tips.setText("当前" + WordReplaceUtils.getGradeLabel() + "类型暂无大纲内容，可更换" + WordReplaceUtils.getGradeLabel() + "类型看看~");

        // Adapters are set up before the first request so that its callbacks, which fill the
        // adapter lists, find them ready.
        initAdapters();
        loadSubscribeInfo();

    }
}
