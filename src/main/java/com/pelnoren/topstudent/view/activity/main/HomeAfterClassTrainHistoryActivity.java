/*
 * Shows a student's past practice records in two kinds, timed (type "1") and special (type "2"),
 * filtered by a time range and a subject. Loading runs as a chain: the time-range list loads
 * first, its success loads the subjects for the current kind and range, and the subjects' success
 * loads one page of history for the chosen subject. Each history response rewrites the two kind
 * counters and builds the outer pager on the first response only. Changing kind, subject or time
 * range resets both page counters and reruns the chain from the matching step, using the type,
 * subject, page and range fields that all callbacks share.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.bean.main.HomeAfterSubjectBean;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.pelnoren.topstudent.bean.main.TimeRangeBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.ChangeTimePopupView;
import com.pelnoren.topstudent.view.fragment.home_after.HomeAfterPlaceholderFragment;
import com.pelnoren.topstudent.view.fragment.home_after.HomeHistoryAfterFragment;
import com.pelnoren.topstudent.view.fragment.home_after.HomeHistoryAfterFragment2;

import java.util.ArrayList;
import java.util.List;

public class HomeAfterClassTrainHistoryActivity extends BaseMvpActivity<HomePresenter> implements  ReportView {
    private static final String LIMITTIMESTRING = "限时记录 ";//限时记录
    private static final String SPECIALSTRING = "专项记录 ";//专项记录
    /**
     * Type codes sent to the presenter and to the download screen; currentType always holds one of
     * these two.
     */
    private String TYPE1 = "1";
    private String TYPE2 = "2";
    /**
     * 当前作业类型
     * 作业类型，1：限时作业，2：专项作业
     */
    private String currentType = TYPE1;
    /**
     * Passed unchanged to every loadSubjects call; nothing in this class reassigns it.
     */
    private String status = "1";
    private String subjectName;

    /**
     * A new popup is built each time the time dialog opens; the field is kept so isShow() can stop
     * a second one from opening.
     */
    ChangeTimePopupView changeTimePopup;

    @BindView(R.id.topTitle)
    ConstraintLayout mAfterClassTitle;
    /**
     * 时间筛选文字
     */
    @BindView(R.id.passTest)
    CustomFontTextView passTest;
    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;
    @BindView(R.id.homeAfterVp)
    ViewPager mHomeAfterVp;
    @BindView(R.id.homeAfterSubjectVp)
    ViewPager mHomeAfterSubjectVp;
    /**
     * 科目切换栏
     */
    @BindView(R.id.subject_tablayout)
    SlidingTabLayout mSubjectTablayout;
    @BindView(R.id.homeAfterTabLayout)
    SlidingTabLayout mHomeAfterTabLayout;
    @BindView(R.id.rootView_history)
    LinearLayoutCompat mRootViewHistory;

    @BindView(R.id.rightRb)
    RadioButton rightRb;
    @BindView(R.id.leftRb)
    RadioButton leftRb;
    @BindView(R.id.RgGroup)
    RadioGroup RgGroup;
    /**
     * 下载练习
     */
    @BindView(R.id.tv_download_practice)
    TextView tv_download_practice;

    //历史记录部分
    @BindView(R.id.down)
    LinearLayout mDown;
    @BindView(R.id.home_after_history)
    LinearLayout mHomeAfterHistory;

    /**
     * 限时专项的Fragment
     */
    private List<Fragment> fragmentList;
    private List<Fragment> fragmentSubjectList;
    /**
     * Read from the launching intent and used only when initVp first builds the pager, then
     * cleared so later rebuilds of the titles keep the user's choice.
     */
    private boolean isChangeToSpecialFragment;
    private List<String> subjectList = new ArrayList<>();
    //标题选中与未选中时的字体大小
    private float bigTextSize = 18f;
    private float smallTextSize = 16f;
    //历史记录部分
    private int subjectId = -1;
    /**
     * page serves the timed list and page2 the special list; each grows only in onLoadMore for its
     * own type and goes back to 1 on any kind, subject, time or refresh change.
     */
    private int page = 1; //页码
    private int page2 = 1; //页码
    private int limit = 30; //每页的记录条数
    private List<HomeAfterSubjectBean> homeBeanList = new ArrayList<>();
    private List<TimeRangeBean> searchList = new ArrayList<>();

    /**
     * Rebuilt on every history response with one title per kind, timed first, so index 0 and 1
     * match the outer pager pages.
     */
    private List<String> typeList;
    /**
     * Mirrors the outer pager position so onPageSelected can ignore a reselection of the page
     * already shown.
     */
    private int currentFragmentIndex = 0;//当前限时专项Fragment
    /**
     * Name of the selected time range; handed to the popup so it can mark the current choice.
     */
    private String currentTime = "";
    /**
     * Sent with every subject and history request; only a selection in the time popup changes
     * them.
     */
    private String startTime = "", endTime = "";

    //当前科目的index
    private int subjectIndex = 0;
    /**
     * Kept so the old listener can be removed when the subject tabs are rebuilt; without that each
     * reload would add another listener and one swipe would start several loads.
     */
    private ViewPager.OnPageChangeListener subjectPageChangeListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_class_train_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Adds 20dp above the title bar when the application flag for the status bar height is
        // set.
        if (MyApplication.isStatusBarHeight) {
            ((LinearLayoutCompat.LayoutParams) mAfterClassTitle.getLayoutParams()).topMargin = DensityUtils.dpToPx(20.0F);
        }
        mPresenter = new HomePresenter();
        leftRb.setText(LIMITTIMESTRING);
        rightRb.setText(SPECIALSTRING);
        tv_download_practice.setText("下载" + WordReplaceUtils.getPracticeLabel());
        Intent intent = getIntent();
        if (intent != null) {
            isChangeToSpecialFragment = intent.getBooleanExtra("isChangeToSpecialFragment", false);
        }
        // Set before iniData so the first subject request already asks for the kind the intent
        // requested.
        currentType = isChangeToSpecialFragment ? TYPE2 : TYPE1;
        // Observers are registered before the first request so every response of the chain reaches
        // its handler.
        initObserver();
        iniData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tab layout is hidden each time the screen resumes and the radio group serves as the
        // visible kind switcher; the hidden tabs still hold the pager and its titles.
        mHomeAfterTabLayout.setVisibility(View.GONE);
        RgGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * Starts the loading chain from the time-range list; also reused as the retry action of the
     * error view.
     */
    private void iniData() {
        setShowLoading(true);
        showLoading();
        mPresenter.loadSearchData();
    }

    private void initObserver() {
        //科目列表 小类型条目
        mPresenter.subjectBean.observe(this, new StateDataObserver<List<HomeAfterSubjectBean>>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(List<HomeAfterSubjectBean> homeAfterSubjectBeans) {
                showVp();

                // A null or empty subject list changes nothing and loads no history, leaving the
                // previous tabs in place.
                if (homeAfterSubjectBeans != null && homeAfterSubjectBeans.size() > 0) {
                    homeBeanList.clear();
                    homeBeanList.addAll(homeAfterSubjectBeans);
                    // Keeps the chosen subject across reloads: with subjectId 7 and new ids [3, 7,
                    // 9], keptIndex becomes 1 and subjectIndex 1; if 7 is absent, keptIndex stays
                    // -1, subjectIndex falls to 0 and subjectId is cleared.
                    int keptIndex = -1;
                    for (int i = 0; i < homeAfterSubjectBeans.size(); i++) {
                        if (homeAfterSubjectBeans.get(i).subjectId == subjectId) {
                            keptIndex = i;
                            break;
                        }
                    }
                    subjectIndex = Math.max(keptIndex, 0);
                    if (keptIndex == -1) {
                        subjectId = -1;
                    }
                    initSubjectTabLayout(homeAfterSubjectBeans);
                    // -1 means no subject is chosen yet, and the first subject from the response
                    // becomes the default. Once a subject is chosen, it stays the same across
                    // later reloads for another type or time range while it is still listed.
                    if (subjectId == -1) {
                        subjectId = homeAfterSubjectBeans.get(0).subjectId;
                        if (subjectList.size() > 0) {
                            subjectName = subjectList.get(0);
                        }
                    }
                    // Loads the first page of the list for the current kind with the now settled
                    // subject id.
                    if (currentType.equals(TYPE1)) {
                        getListData();
                    } else {
                        getListData2();
                    }

                }
            }
        });
        //时间筛选列表
        mPresenter.searchData.observe(this, new StateDataObserver<List<TimeRangeBean>>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(List<TimeRangeBean> timeRangeBeans) {
                showVp();

                if (timeRangeBeans != null && timeRangeBeans.size() > 0) {
                    searchList.clear();
                    searchList.addAll(timeRangeBeans);
                    // Every successful range load resets the shown label to this fixed text before
                    // the subjects are requested.
                    currentTime = "全部";
                    setSearchText(currentTime);
                    initSubject();
                }
            }
        });
        //历史记录列表
        mPresenter.mHomeAfterHisToryDataBean.observe(this, new StateDataObserver<PracticeListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PracticeListBean homeAfterHisToryDataBeans) {
                // Both history streams end in the same handler, so the counters and pager are
                // updated the same way for either kind.
                finishLoad();
                dataSuccessView(homeAfterHisToryDataBeans);

            }
        });

        //历史记录列表
        mPresenter.mHomeAfterHisToryDataBean2.observe(this, new StateDataObserver<PracticeListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PracticeListBean homeAfterHisToryDataBeans) {

                finishLoad();
                dataSuccessView(homeAfterHisToryDataBeans);
            }
        });
    }

    private void initErrorView() {
        finishLoad();
        mHomeAfterVp.setVisibility(View.GONE);
        // Hides the pager and shows the network error state; its retry restarts the whole chain
        // from the time ranges.
        PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, () -> {
            showLoading();
            iniData();
        });
    }

    private void dataSuccessView(PracticeListBean homeAfterHisToryDataBeans) {

        showVp();

        // A null response or list keeps the pager visible with the previous counters.
        if (homeAfterHisToryDataBeans == null || homeAfterHisToryDataBeans.practiceList == null) {
            return;
        }
        typeList = new ArrayList<>();
        // Each counter is capped for display: 150 gives the label plus "99+", 0 gives the bare
        // label, 12 gives the label plus "12"; the same text goes to the title list and the radio
        // button.
        if (homeAfterHisToryDataBeans.limitTimePracticeNum > 99) {
            typeList.add(LIMITTIMESTRING + "99+");
            leftRb.setText(LIMITTIMESTRING + "99+");
        } else if (homeAfterHisToryDataBeans.limitTimePracticeNum == 0) {
            typeList.add(LIMITTIMESTRING);
            leftRb.setText(LIMITTIMESTRING);
        } else {
            typeList.add(LIMITTIMESTRING + homeAfterHisToryDataBeans.limitTimePracticeNum);
            leftRb.setText(LIMITTIMESTRING + homeAfterHisToryDataBeans.limitTimePracticeNum);
        }

        if (homeAfterHisToryDataBeans.specialPracticeNum > 99) {
            typeList.add(SPECIALSTRING + "99+");
            rightRb.setText(SPECIALSTRING + "99+");
        } else if (homeAfterHisToryDataBeans.specialPracticeNum == 0) {
            typeList.add(SPECIALSTRING);
            rightRb.setText(SPECIALSTRING);
        } else {
            typeList.add(SPECIALSTRING + homeAfterHisToryDataBeans.specialPracticeNum);
            rightRb.setText(SPECIALSTRING + homeAfterHisToryDataBeans.specialPracticeNum);
        }


        // The pager is built on the first response; later responses only refresh the title texts
        // inside initVp.
        initVp();

    }

    private void initVp() {
        // Built only once, because fragmentList stays non-null afterwards; later calls skip
        // straight to initTitleData.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            HomeHistoryAfterFragment homeHistoryAfterFragment = new HomeHistoryAfterFragment();
            HomeHistoryAfterFragment2 homeHistoryAfterFragment2 = new HomeHistoryAfterFragment2();
            fragmentList.add(homeHistoryAfterFragment);
            fragmentList.add(homeHistoryAfterFragment2);
            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), typeList, fragmentList);
            mHomeAfterVp.setAdapter(adapter);
            //保持两个Fragment在内存中
            mHomeAfterVp.setOffscreenPageLimit(2);
            mHomeAfterTabLayout.setViewPager(mHomeAfterVp);
            // The starting page follows the intent flag, and its title is enlarged before the
            // listener exists so no reload is triggered here.
            TextView titleView = mHomeAfterTabLayout.getTitleView(isChangeToSpecialFragment ? 1 : 0);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
            mHomeAfterTabLayout.setCurrentTab(isChangeToSpecialFragment ? 1 : 0);
            mHomeAfterVp.setCurrentItem(isChangeToSpecialFragment ? 1 : 0);
            checkTextSize(titleView, titleView.getText().toString());
            if (isChangeToSpecialFragment) {
                currentType = TYPE2;
                currentFragmentIndex = 1;
                RgGroup.check(R.id.right_rb);
            } else {
                currentType = TYPE1;
                currentFragmentIndex = 0;
                RgGroup.check(R.id.left_rb);
            }
            mHomeAfterVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Ignores selections of the current page, such as a click on the kind already
                    // shown.
                    if (currentFragmentIndex == position) {
                        return;
                    }
                    currentFragmentIndex = position;
                    changeCheckBox(position);
                    if (position == 0) {
                        currentType = TYPE1;
                    } else {
                        currentType = TYPE2;
                    }
                    // Pages restart for both kinds, and the subject list is reloaded for the new
                    // kind, keeping the chosen subject while it is still listed.
                    page = page2 = 1;
                    //重新设置科目列表
                    initSubject();

                    // The selected title gets bigTextSize and the other smallTextSize, then each
                    // is re-spanned from its current text.
                    for (int i = 0; i < typeList.size(); i++) {
                        if (position == i) {
                            TextView titleView = mHomeAfterTabLayout.getTitleView(i);
                            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                            checkTextSize(titleView, titleView.getText().toString());
                        } else {
                            TextView titleView = mHomeAfterTabLayout.getTitleView(i);
                            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                            checkTextSize(titleView, titleView.getText().toString());
                        }

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // Runs on every history response so the titles and radio buttons show the newest counters
        // with the smaller count span.
        initTitleData();
        //切换到专项页只在首次初始化时生效
        isChangeToSpecialFragment = false;
    }

    @OnClick({R.id.home_after_practice, R.id.home_after_history, R.id.left_rb, R.id.right_rb, R.id.down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_after_practice:
                onBackPressed();
                break;
            case R.id.left_rb: //限时作业
                // Moving the pager fires onPageSelected, which switches the kind and reloads;
                // choosing the kind already shown does nothing further.
                leftRb.setChecked(true);
                rightRb.setChecked(false);
                if (mHomeAfterVp != null) {
                    mHomeAfterVp.setCurrentItem(0);
                }
                break;
            case R.id.right_rb: //专项作业
                leftRb.setChecked(false);
                rightRb.setChecked(true);
                if (mHomeAfterVp != null) {
                    mHomeAfterVp.setCurrentItem(1);
                }

                break;

            case R.id.home_after_history://时间筛选
                showChangeSubjectDialog();
                break;
            // Passes the current kind, subject id and subject tab label, which includes its count
            // suffix, to the download screen.
            case R.id.down://下载
                Intent intent = new Intent(this, HomeAfterCheckDownActivity.class);
                intent.putExtra("type", currentType);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("isHistory", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * 上方标题 选项中的状态(modle) 切换选择
     *
     * @param index
     */
    private void changeCheckBox(int index) {
        switch (index) {
            case 0:
                RgGroup.check(R.id.left_rb);
                changeCheckBoxText(index);
                break;
            case 1:
                RgGroup.check(R.id.right_rb);
                changeCheckBoxText(index);
                break;
            default:
                break;
        }
    }

    //更改checkbox条目状态文字样式
    private void changeCheckBoxText(int index) {
        // TextView.setTextSize(float) takes sp, so 18 and 16 match bigTextSize and smallTextSize;
        // the text is then re-spanned so the count keeps its own size.
        switch (index) {
            case 0:
                rightRb.setTextSize(16);
                leftRb.setTextSize(18);
                break;
            case 1:
                rightRb.setTextSize(18);
                leftRb.setTextSize(16);
                break;
            default:
                break;
        }
        checkTextSize3(rightRb, rightRb.getText().toString());
        checkTextSize3(leftRb, leftRb.getText().toString());
    }

    /**
     * Rewrites each title view's text from the newest typeList, then re-spans both radio buttons.
     */
    private void initTitleData() {
        for (int i = 0; i < typeList.size(); i++) {
            checkTextSize(mHomeAfterTabLayout.getTitleView(i), typeList.get(i));
        }
        checkTextSize3(rightRb, rightRb.getText().toString());
        checkTextSize3(leftRb, leftRb.getText().toString());
    }

    //科目
    private void initSubject() {
        showLoading();
        // Requests subjects for the current kind, status and time range; the response drives
        // initSubjectTabLayout and then the history load.
        mPresenter.loadSubjects(currentType, status, startTime, endTime);

    }

    //科目列表 小类型条目
    private void initSubjectTabLayout(List<HomeAfterSubjectBean> homeAfterSubjectBeans) {
        // Rebuilt on every subject response; the placeholder fragments only give the subject tab
        // layout one page per subject.
        fragmentSubjectList = new ArrayList<>();
        subjectList.clear();
        for (int i = 0; i < homeAfterSubjectBeans.size(); i++) {
            HomeAfterPlaceholderFragment fragment = new HomeAfterPlaceholderFragment();
            fragmentSubjectList.add(fragment);
            // Tab labels always contain a space: a count of 0 gives the name plus " ", 120 gives
            // the name plus " 99+", 5 gives the name plus " 5".
            if (homeAfterSubjectBeans.get(i).practiceNum != 0) {
                if (homeAfterSubjectBeans.get(i).practiceNum > 99) {
                    subjectList.add(homeAfterSubjectBeans.get(i).subjectName + " 99+");
                } else {
                    subjectList.add(homeAfterSubjectBeans.get(i).subjectName + " " + homeAfterSubjectBeans.get(i).practiceNum);
                }

            } else {
                subjectList.add(homeAfterSubjectBeans.get(i).subjectName + " ");
            }
        }
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), subjectList, fragmentSubjectList);
        mHomeAfterSubjectVp.setAdapter(adapter);
        mHomeAfterSubjectVp.setOffscreenPageLimit(2);
        mSubjectTablayout.setViewPager(mHomeAfterSubjectVp);
        if (subjectPageChangeListener != null) {
            mHomeAfterSubjectVp.removeOnPageChangeListener(subjectPageChangeListener);
        }
        subjectPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also absorbs the setCurrentItem(subjectIndex) call below, since subjectIndex is
                // set before the tabs are built, so that call does not start a second load.
                if (subjectIndex == position) {
                    return;
                }
                subjectIndex = position;
                // homeBeanList and subjectList come from the same response in the same order, so
                // one position indexes both.
                subjectId = homeBeanList.get(position).subjectId;
                subjectName = subjectList.get(position);
                page = page2 = 1;
                mSubjectTablayout.setCurrentTab(position);
                showLoading();
                if (currentType.equals(TYPE1)) {
                    getListData();
                } else {
                    getListData2();
                }

                initSubjectText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mHomeAfterSubjectVp.addOnPageChangeListener(subjectPageChangeListener);


        // The subject index follows the kept subject id across reloads, so after a time or type
        // change the same subject stays selected.
        mHomeAfterSubjectVp.setCurrentItem(subjectIndex);
        initSubjectText(subjectIndex);
    }

    /**
     * Enlarges the title at position, shrinks all others, and records that title as subjectName.
     */
    private void initSubjectText(int position) {
        for (int i = 0; i < subjectList.size(); i++) {
            if (position == i) {
                TextView titleView = mSubjectTablayout.getTitleView(position);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                subjectName = subjectList.get(position);
                checkTextSize2(titleView, titleView.getText().toString());
            } else {
                TextView titleView = mSubjectTablayout.getTitleView(i);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                checkTextSize2(titleView, titleView.getText().toString());
            }


        }
    }

    /**
     * Both kind labels are four characters plus a space, so start index 4 is that space and the
     * range passed with size 14 covers the space and the count.
     */
    private void checkTextSize(TextView textView, String TvStr) {
        SpannableString spannableString = SpannableString.valueOf(TvStr);
        int size = 4;
        textView.setText(AppUtils.applyAbsoluteSize(spannableString, size, TvStr.length(), 14));
    }

    /**
     * For a label "Math 12", lastIndexOf(' ') is 4 and the range is 4 to 7; labels from
     * initSubjectTabLayout always hold a space, so the start is never -1.
     */
    private void checkTextSize2(TextView textView, String TvStr) {
        SpannableString spannableString = SpannableString.valueOf(TvStr);
        // The range here starts at the space before the count, whatever the length of the subject name.
        int size = TvStr.lastIndexOf(' ');
        textView.setText(AppUtils.applyAbsoluteSize(spannableString, size, TvStr.length(), 14));
    }

    /**
     * Same fixed range as checkTextSize, applied to a radio button label built from the same
     * prefixes.
     */
    private void checkTextSize3(RadioButton radioButton, String TvStr) {
        SpannableString spannableString = SpannableString.valueOf(TvStr);
        int size = 4;
        radioButton.setText(AppUtils.applyAbsoluteSize(spannableString, size, TvStr.length(), 14));
    }

    /**
     * Timed list request with the timed page counter; the special list uses a separate presenter
     * call and stream.
     */
    private void getListData() {
        if (subjectId != -1) {
            mPresenter.loadHistoryPage(TYPE1, page, limit, subjectId, startTime, endTime);
        }
    }

    private void getListData2() {
        if (subjectId != -1) {
            mPresenter.loadHistoryPageSecond(TYPE2, page2, limit, subjectId, startTime, endTime);
        }
    }

    @Override
    public void onLoadMore() {
        if (currentType.equals(TYPE1)) {
            page++;
            getListData();
        } else {
            page2++;
            getListData2();
        }
    }

    @Override
    public void onRefresh() {

    }

    private void initListener() {
    }

    @Override
    public void onSuccess(Object o) {

    }

    //设置时间筛选文字
    private void setSearchText(String currentTime) {
        passTest.setText(currentTime);
    }

    /**
     * 获取当前时间筛选文字
     */
    public String getListTimeText() {
        return passTest.getText().toString();
    }

    /**
     * 获取当前类型的页码
     */
    public int getPage() {
        if (currentType.equals(TYPE1)) {
            return page;
        }
        return page2;
    }

    public HomePresenter getPresenter() {
        return mPresenter;
    }

    //显示内容
    private void showVp() {
        xEmptyView.setVisibility(View.GONE);
        mHomeAfterVp.setVisibility(View.VISIBLE);
    }

    /**
     * 切换列表日期弹窗
     **/
    private void showChangeSubjectDialog() {
        // Does nothing until the time ranges have loaded, or while a popup is already open.
        if (searchList.isEmpty() || (changeTimePopup != null && changeTimePopup.isShow())) {
            return;
        }

        changeTimePopup = new ChangeTimePopupView(this, searchList, new ChangeTimePopupView.TimeSelectListener() {
            @Override
            public void onTimeSelected(TimeRangeBean timeRangeBean) {
                currentTime = timeRangeBean.name;
                startTime = timeRangeBean.startTime;
                endTime = timeRangeBean.endTime;
                setSearchText(timeRangeBean.name);
                page = page2 = 1;
                // Reloading subjects rather than the list directly lets the subject counts follow
                // the new range; the list loads once the subjects arrive.
                initSubject();
                changeTimePopup.dismiss();
            }
        }, currentTime);
        // The popup is anchored to the time filter row.
        new XPopup.Builder(BaseApplication.getAppContext()).atView(mHomeAfterHistory).asCustom(changeTimePopup).show();
    }

    /**
     * 刷新作业数据
     */
    public void refreshData() {
        // Reloads the first page of the current kind with the current subject and range, without
        // reloading the subjects.
        page2 = page = 1;
        if (currentType.equals(TYPE1)) {
            getListData();
        } else {
            getListData2();
        }
    }

}
