/*
 * Shows the wrong-question analysis screen, with one pager tab per subject and a year/month picker
 * for choosing the analysed month. Each tab is backed by a WrongTopicBookAnalysisFragment. A
 * refresh asks the presenter for the subject list, and its LiveData observer either rebuilds tabs
 * and fragments or shows a network-error view whose retry refreshes again. Tapping the history
 * label checks the current fragment's analysis and then either loads history, whose observer opens
 * the picker, or shows a reminder dialog. Picking a month stores monthId and makes the current
 * fragment request that month, while curIndex and subjectId follow the selected tab throughout.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.bean.recharge.PickerBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookAnalysisBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookHistoryBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookHistorySubjectBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.fragment.wrong_topic_book.WrongTopicBookAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题集-错题分析
 */
public class WrongTopicBookAnalysisActivity extends BaseMvpActivity<WrongTopicBookPresenter> implements BaseView {

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_root)
    ConstraintLayout cl_root;
    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cftv_wrong_topic_analysis_history)
    TextView cftv_wrong_topic_analysis_history;
    @BindView(R.id.tl_wrong_topic_analysis_subject)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_wrong_topic_analysis)
    ViewPager vp_wrong_topic_analysis;
    @BindView(R.id.ll_wrong_topic_analysis_empty)
    LinearLayout ll_wrong_topic_analysis_empty;
    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;
    @BindView(R.id.cftv_empty_tips)
    CustomFontTextView cftv_empty_tips;

    /**
     * Last history result delivered by the history observer.
     */
    private WrongTopicBookHistoryBean wrongTopicBookHistoryBean;
    /**
     * The picker's wheels are built from this list in order, and onOptionsSelect indexes it with
     * the wheel positions, so it must hold exactly what setPicker was given.
     */
    private List<WrongTopicBookHistoryBean.YearGroup> historyYearList = new ArrayList<>();
    private com.bigkoo.pickerview.view.OptionsPickerView<PickerBean> optionsPickerView;
    /**
     * Stays -1 until a month is picked in the picker. After that it is the month passed to the
     * current fragment's requestData.
     */
    private long monthId = -1;
    /**
     * Set from the selected tab on every rebuild and page change, and sent with the history
     * request.
     */
    private int subjectId;//科目id
    /**
     * These three lists stay index-aligned: entry i of each belongs to tab i. initAnalysisSubject
     * clears and refills all three together.
     */
    private List<WrongTopicBookHistorySubjectBean.SubjectInfo> wrongTopicBookAnalysisSubjectList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Position of the selected tab. It is kept across refreshes and reset to 0 when a new subject
     * list is too short for it.
     */
    private int curIndex;
    /**
     * Title sizes in sp, the first for the selected tab and the second for all others.
     */
    private float bigTextSize = 18;
    private float smallTextSize = 16;
    private ReminderDialog reminderDialog;
    /**
     * Kept so each rebuild can remove the previous listener before adding its new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Returns null while the pager is still unfilled, or when curIndex points past the current
     * subject list.
     */
    private WrongTopicBookAnalysisFragment getCurFragment() {
        return curIndex < fragmentList.size()
                ? (WrongTopicBookAnalysisFragment) fragmentList.get(curIndex) : null;
    }

    /**
     * Returns the current fragment's paper id, or -1 with no fragment. showHistoryDialog compares
     * it with each month's monthId to choose the picker's starting position.
     */
    private long getCurMID() {
        WrongTopicBookAnalysisFragment curFragment = getCurFragment();
        return curFragment != null ? curFragment.getPaperId() : -1;
    }

    /**
     * Bound to both the back icon and the history label through the view binding, and the switch
     * on the view id separates them.
     */
    @OnClick({R.id.iv_back, R.id.cftv_wrong_topic_analysis_history})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cftv_wrong_topic_analysis_history:
                // A tap that ClickThrottle reports as too fast is ignored, so repeated taps don't
                // send several history requests.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                WrongTopicBookAnalysisFragment curFragment = getCurFragment();
                // Before the pager is filled nothing happens. Otherwise history loads only when
                // the fragment holds an analysis with content, and a null or empty analysis shows
                // the reminder dialog instead.
                if (curFragment != null) {
                    WrongTopicBookAnalysisBean analysisBean = curFragment.getAnalysisBean();
                    if (analysisBean != null && analysisBean.hasContent) {
                        mPresenter.loadWrongTopicHistory(subjectId);
                    } else {
                        showNoDataDialog();
                    }
                }
                break;
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_topic_analysis;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist and be attached before initObserveData, which subscribes to its
        // LiveData fields.
        mPresenter = new WrongTopicBookPresenter();
        mPresenter.attachViewWithRefresh(this, smartRefreshLayout);
        getIntent();
        fl_page_bg.setBackgroundResource(R.drawable.shape_solid_6078eb_f7f8ff);
        tv_title.setText(WordReplaceUtils.getLearningAnalysisTitle());
        cftv_empty_tips.setText("还没有" + WordReplaceUtils.getLearningStatusLabel() + "月报哦，快去做"
                + WordReplaceUtils.getPracticeLabel() + "吧~");

        // The empty-state block is shown until a non-empty subject list arrives.
        vp_wrong_topic_analysis.setVisibility(View.GONE);
        ll_wrong_topic_analysis_empty.setVisibility(View.VISIBLE);

        initObserveData();
    }

    /**
     * Both observers are tied to this activity's lifecycle, so results arriving after it is
     * destroyed are not delivered to it.
     */
    private void initObserveData() {
        mPresenter.wrongTopicHistorySubjectData.observe(WrongTopicBookAnalysisActivity.this,
                new StateDataObserver<WrongTopicBookHistorySubjectBean>() {
                    @Override
                    public boolean handleError(Throwable e) {
                        finishLoad();
                        // onRefresh turns loading off before the request, and this turns it back
                        // on, on both the error and success paths.
                        setShowLoading(true);
                        initErrorView();
                        return super.handleError(e);
                    }

                    @Override
                    protected void onSuccess(WrongTopicBookHistorySubjectBean data) {
                        finishLoad();
                        setShowLoading(true);
                        initAnalysisSubject(data);
                    }
                });

        // History requests come from the history tap, not onRefresh, so this observer only ends
        // the load and either opens the picker or shows the error view.
        mPresenter.wrongTopicHistoryData.observe(WrongTopicBookAnalysisActivity.this,
                new StateDataObserver<WrongTopicBookHistoryBean>() {
                    @Override
                    public boolean handleError(Throwable e) {
                        finishLoad();
                        initErrorView();
                        return super.handleError(e);
                    }

                    @Override
                    protected void onSuccess(WrongTopicBookHistoryBean data) {
                        finishLoad();
                        wrongTopicBookHistoryBean = data;
                        showHistoryDialog(data);
                    }
                });
    }

    /**
     * A null response or an empty subject list hides the pager and shows the empty-state block.
     * Otherwise one fragment is created per subject and a fresh adapter is attached, and the
     * selected tab is restored.
     */
    private void initAnalysisSubject(WrongTopicBookHistorySubjectBean data) {
        if (data != null) {
            // Clearing before refilling stops repeated refreshes from appending duplicate tabs and
            // fragments.
            wrongTopicBookAnalysisSubjectList.clear();
            titles.clear();
            fragmentList.clear();

            if (data.subjectList != null) {
                wrongTopicBookAnalysisSubjectList.addAll(data.subjectList);
            }
            if (wrongTopicBookAnalysisSubjectList.size() > 0) {
                ll_wrong_topic_analysis_empty.setVisibility(View.GONE);
                vp_wrong_topic_analysis.setVisibility(View.VISIBLE);
                for (int i = 0; i < wrongTopicBookAnalysisSubjectList.size(); i++) {
                    WrongTopicBookAnalysisFragment analysisFragment = new WrongTopicBookAnalysisFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment gets its tab position and its subject's id. For subjects A (id
                    // 7) and B (id 9), the second fragment receives index 1 and subjectId 9.
                    bundle.putInt("index", i);
                    bundle.putInt("subjectId", wrongTopicBookAnalysisSubjectList.get(i).subjectId);
                    analysisFragment.setArguments(bundle);
                    fragmentList.add(analysisFragment);
                    titles.add(wrongTopicBookAnalysisSubjectList.get(i).subjectName);
                }

                FragmentTitlePagerAdapter fragmentTitlePagerAdapter =
                        new FragmentTitlePagerAdapter(getSupportFragmentManager(), titles, fragmentList);
                vp_wrong_topic_analysis.setAdapter(fragmentTitlePagerAdapter);
                vp_wrong_topic_analysis.setCurrentItem(0);
                // The pager retains up to three pages on each side of the current one, so nearby
                // subjects are not recreated when swiping.
                vp_wrong_topic_analysis.setOffscreenPageLimit(3);
                // The tab layout reads its titles from the pager, so it is connected after
                // setAdapter.
                slidingTabLayout.setViewPager(vp_wrong_topic_analysis);
                // curIndex survives refreshes, so the previously viewed subject is restored only
                // while it is still in range. Otherwise curIndex falls back to the first tab.
                if (curIndex >= fragmentList.size()) {
                    curIndex = 0;
                }
                // The page listener is added further down, so this first selection is applied by
                // hand. It enlarges the title, takes subjectId from the list and calls
                // onFragmentSelected on that fragment.
                if (curIndex < fragmentList.size()) {
                    slidingTabLayout.setCurrentTab(curIndex);
                    slidingTabLayout.getTitleView(curIndex).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                    subjectId = wrongTopicBookAnalysisSubjectList.get(curIndex).subjectId;
                    WrongTopicBookAnalysisFragment fragment = (WrongTopicBookAnalysisFragment) fragmentList.get(curIndex);
                    if (fragment != null) {
                        fragment.onFragmentSelected();
                    }
                }
                // Each rebuild creates a new listener. Removing the old one first keeps a single
                // listener, so onPageSelected runs once per change and reads the current lists.
                if (pageChangeListener != null) {
                    vp_wrong_topic_analysis.removeOnPageChangeListener(pageChangeListener);
                }
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The curIndex and subjectId set here are what the history tap, the
                        // picker's preselection and getSubjectAnalysisData use later.
                        curIndex = position;
                        subjectId = wrongTopicBookAnalysisSubjectList.get(position).subjectId;
                        // Every title is resized, not just the old and new ones, so no tab keeps
                        // the large size after a jump across several tabs.
                        for (int i = 0; i < fragmentList.size(); i++) {
                            if (position == i) {
                                slidingTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                            } else {
                                slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                            }
                        }
                        // This reads the curIndex just assigned, so it returns the fragment at
                        // position.
                        WrongTopicBookAnalysisFragment fragment = getCurFragment();
                        if (fragment != null) {
                            fragment.onFragmentSelected();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                vp_wrong_topic_analysis.addOnPageChangeListener(pageChangeListener);
            } else {
                vp_wrong_topic_analysis.setVisibility(View.GONE);
                ll_wrong_topic_analysis_empty.setVisibility(View.VISIBLE);
            }
        } else {
            vp_wrong_topic_analysis.setVisibility(View.GONE);
            ll_wrong_topic_analysis_empty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both the pager and the empty-state block are hidden so only the error view shows. Its retry
     * hides the view and calls onRefresh to reload the subject list.
     */
    private void initErrorView() {
        vp_wrong_topic_analysis.setVisibility(View.GONE);
        ll_wrong_topic_analysis_empty.setVisibility(View.GONE);

        PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
            @Override
            public void run() {
                xEmptyView.setVisibility(View.GONE);
                onRefresh();
            }
        });
    }

    /**
     * Copies the year groups and finds where the current paper id sits among the months. It then
     * builds a picker inside cl_root with year and month wheels and shows it, with pull-to-refresh
     * disabled until it is dismissed.
     */
    private void showHistoryDialog(WrongTopicBookHistoryBean data) {
        historyYearList.clear();
        if (data != null && data.yearList != null) {
            historyYearList.addAll(data.yearList);
        }

        long curMID = getCurMID();
        // Both default to 0, the first year and month, when there is no history, no current
        // fragment (curMID -1) or no matching month. If curMID equals the monthId at year 1, month
        // 2, the picker opens on (1, 2).
        int year = 0;
        int month = 0;
        if (historyYearList.size() > 0 && curMID > 0) {
            for (int i = 0; i < historyYearList.size(); i++) {
                WrongTopicBookHistoryBean.YearGroup yearGroup = historyYearList.get(i);
                if (yearGroup.monthList != null && yearGroup.monthList.size() > 0) {
                    for (int j = 0; j < yearGroup.monthList.size(); j++) {
                        if (yearGroup.monthList.get(j).monthId == curMID) {
                            year = i;
                            month = j;
                            break;
                        }
                    }
                }
            }
        }

        optionsPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 and options2 are the year and month wheel positions. They index
                // historyYearList because the wheels were filled from it in the same order.
                monthId = historyYearList.get(options1).monthList.get(options2).monthId;
                getSubjectAnalysisData();
                optionsPickerView.dismiss();
            }
        })
                .setLayoutRes(R.layout.view_custom_date_picker_bg, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        ConstraintLayout cl_wrong_question_analysis_picker_bg = v.findViewById(R.id.cl_wrong_question_analysis_picker_bg);
                        cl_wrong_question_analysis_picker_bg.setOnClickListener(new ThrottledClickListener() {
                            @Override
                            protected void onThrottledClick(View v) {
                                //拦截点击事件，点击无效果
                            }
                        });
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cl_wrong_question_analysis_picker_bg.getLayoutParams();
                        // Fixes the picker panel at two thirds of the screen height, for example
                        // 1600 px on a 2400 px screen.
                        layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;
                        cl_wrong_question_analysis_picker_bg.setLayoutParams(layoutParams);

                        CustomFontTextView cftv_wrong_question_analysis_history_total = v.findViewById(R.id.cftv_wrong_question_analysis_history_total);
                        // totalNum comes from the response passed to this call, not from the
                        // stored field.
                        cftv_wrong_question_analysis_history_total.setText("截至当前，共纠错" + data.totalNum + "道题");
                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to onOptionsSelect
                                // above, so closing this way also loads the highlighted month and
                                // dismisses the picker.
                                optionsPickerView.returnData();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setDecorView(cl_root)
                .isAlphaGradient(true)
                .setTitleBgColor(AppUtils.getColorRes(R.color.c_white))
                .setTextColorCenter(AppUtils.getColorRes(R.color.c_99000000))
                .setTextColorOut(AppUtils.getColorRes(R.color.c_tab_selected_text_color))
                .setDividerColor(AppUtils.getColorRes(R.color.c_white))
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(5)
                .setTypeFace(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", this))
                .setSelectOptions(year, month)
                .build();

        // The year wheel gets one label per group. Each group's month wheel lists entries as month
        // name, two spaces, then question count, so a month M with 5 questions shows as "M  5".
        List<PickerBean> year_list = new ArrayList<>();
        List<List<PickerBean>> month_list = new ArrayList<>();
        for (WrongTopicBookHistoryBean.YearGroup group : historyYearList) {
            year_list.add(new PickerBean(group.yearName));
            List<PickerBean> item = new ArrayList<>();
            for (WrongTopicBookHistoryBean.YearGroup.MonthGroup subject : group.monthList) {
                item.add(new PickerBean(subject.monthName + "  " + subject.questionNum));
            }
            month_list.add(item);
        }

        optionsPickerView.setPicker(year_list, month_list);

        // Refresh is re-enabled only here, pairing with the disable after show(), so a pull cannot
        // reload subjects while the picker is open.
        optionsPickerView.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                smartRefreshLayout.setEnableRefresh(true);
            }
        });

        optionsPickerView.show();
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onRefresh() {
        setShowLoading(false);
        mPresenter.loadWrongTopicHistorySubject();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Does nothing without a current fragment. Otherwise it calls setLoading(false) and asks the
     * fragment to load the picked monthId with the fragment's own subject id list.
     */
    private void getSubjectAnalysisData() {
        WrongTopicBookAnalysisFragment fragment = getCurFragment();
        if (fragment != null) {
            fragment.setLoading(false);
            fragment.requestData(monthId, fragment.getSubjectIdList());
        }
    }

    @Override
    public void onSuccess(Object data) {

    }

    /**
     * The dialog is kept in a field so both button callbacks can dismiss it, and each of them only
     * dismisses.
     */
    private void showNoDataDialog() {
        String text = "该" + WordReplaceUtils.getSubjectLabel()
                + "没有" + WordReplaceUtils.getLearningAnalysisTitle() + "，快去做题吧~";

        reminderDialog = new ReminderDialog.Builder(this)
                .titleFirstText(text)
                .leftText("取消")
                .rightText("知道啦")
                .rightButtonWidth(150f)
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                    }
                })
                .showWithoutCancel()
                .build();
    }
}
