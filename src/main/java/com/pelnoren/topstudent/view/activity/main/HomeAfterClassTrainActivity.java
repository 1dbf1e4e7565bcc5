/*
 * Shows after-class practice lists split by two practice types and by subject, each in its own
 * tabbed pager. A full load always runs in two steps: iniData or refreshData asks the presenter
 * for subjects, and the subject observer rebuilds the subject tabs, keeps or resets subjectId,
 * then requests the list page for currentType. Both list observers go to dataSuccessView, which
 * writes the capped counts onto the radio buttons and type titles and builds the type pager the
 * first time. currentType, subjectId, subjectIndex and the two page counters are shared by the
 * listeners, the observers and the click handler. Switching type or subject, resuming and retrying
 * each reset paging to page 1.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.bean.main.HomeAfterSubjectBean;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.fragment.home_after.HomeAfterFragment;
import com.pelnoren.topstudent.view.fragment.home_after.HomeAfterFragment2;
import com.pelnoren.topstudent.view.fragment.home_after.HomeAfterPlaceholderFragment;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeAfterClassTrainActivity extends BaseMvpActivity<HomePresenter> implements ReportView {
    /**
     * Label prefixes for the two types; the count, or nothing when it is zero, is appended after
     * the trailing space in dataSuccessView.
     */
    private static final String LIMITTIMESTRING = "限时" + WordReplaceUtils.getPracticeLabel() + " ";
    private static final String SPECIALSTRING = "专项" + WordReplaceUtils.getPracticeLabel() + " ";
    @BindView(R.id.mAfterClassTitle)
    ConstraintLayout mAfterClassTitle;
    @BindView(R.id.mHomeAfterTabLayout)
    SlidingTabLayout mHomeAfterTabLayout;
    @BindView(R.id.mHomeAfterVp)
    ViewPager mHomeAfterVp;
    @BindView(R.id.mHomeAfterSubjectVp)
    ViewPager mHomeAfterSubjectVp;
    @BindView(R.id.mSubjectTablayout)
    SlidingTabLayout mSubjectTablayout;
    @BindView(R.id.mDown)
    LinearLayout mDown;
    @BindView(R.id.mAfterHomeRewards)
    ImageView mAfterHomeRewards;
    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;
    @BindView(R.id.RgGroup)
    RadioGroup RgGroup;
    @BindView(R.id.leftRb)
    RadioButton leftRb;
    @BindView(R.id.rightRb)
    RadioButton rightRb;
    @BindView(R.id.tv_download_practice)
    TextView tv_download_practice;

    /**
     * Built once in initVp; a null value is what tells initVp that the type pager has not been set
     * up yet.
     */
    List<Fragment> fragmentList;

    /**
     * One placeholder page per subject, rebuilt on every subject load; the pager only drives tab
     * selection.
     */
    List<Fragment> fragmentSubjectList;

    /**
     * Read from the launching intent; when true the screen opens on the second type and its page.
     */
    private boolean isChangeToSpecialFragment;
    /**
     * Type codes passed to the presenter. currentType is only ever assigned one of these two
     * fields.
     */
    private String TYPE1 = "1";//限时
    private String TYPE2 = "2";//专项
    private String currentType = TYPE1;
    /**
     * Passed unchanged to loadSubjects on every reload.
     */
    private String status = "0";
    private List<String> typeList;

    /**
     * Subject tab titles, index-aligned with homeBeanList so a pager position maps to both a title
     * and a subjectId.
     */
    List<String> subjectList = new ArrayList<>();
    /**
     * Title sizes in sp for the selected tab and the other tabs; the count part is then respanned
     * to 14.
     */
    private float bigTextSize = 18.0f;
    private float smallTextSize = 16.0f;

    /**
     * -1 means no subject chosen; the subject observer then falls back to the first subject.
     */
    private int subjectId = -1;
    private String subjectName;
    /**
     * Separate page counters for type 1 and type 2, so load-more on one type does not advance the
     * other.
     */
    private int page = 1;
    private int page2 = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 30;

    /**
     * Position of the selected subject tab; used to ignore repeat selection events and to restore
     * the tab after the adapter is rebuilt.
     */
    private int subjectIndex = 0;
    /**
     * Kept so the previous listener can be removed before a new one is added, otherwise each
     * rebuild would add another listener and one swipe would trigger several loads.
     */
    private ViewPager.OnPageChangeListener subjectPageChangeListener;
    /**
     * Copy of the last subject response; onPageSelected reads subjectId from it by tab position.
     */
    List<HomeAfterSubjectBean> homeBeanList = new ArrayList<>();

    /**
     * Requests a page of type 1 for the current subject; the result is handled by the observers
     * set up in initObserver.
     */
    private void getListData() {
        mPresenter.loadHomeAfterData(TYPE1, page, limit, subjectId);
    }

    private void getListData2() {
        mPresenter.loadHomeAfterDataSecond(TYPE2, page2, limit, subjectId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_after_class_train;
    }

    /**
     * Sets up the screen without loading data; the first load comes from onResume through iniData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // When the flag is set, the title bar gets a 20dp top margin.
        if (MyApplication.isStatusBarHeight) {
            LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) this.mAfterClassTitle.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(20.0f);
        }
        // Must run before initObserver, which subscribes to this presenter's LiveData fields.
        mPresenter = new HomePresenter();
        tv_download_practice.setText("下载" + WordReplaceUtils.getPracticeLabel());
        Intent intent = getIntent();
        if (intent != null) {
            isChangeToSpecialFragment = intent.getBooleanExtra("isChangeToSpecialFragment", false);
        }
        // Chooses the starting type before any load, so the first subject load already requests
        // the right list.
        currentType = (isChangeToSpecialFragment ? TYPE2 : TYPE1);

        initObserver();
        initListener();
    }

    int currentFragmentIndex = 0;

    /**
     * Syncs the radio buttons to a type pager position; any index other than 0 or 1 does nothing.
     */
    private void changeCheckBox(int index) {
        switch (index) {
            case 0:
                leftRb.setChecked(true);
                rightRb.setChecked(false);
                changeCheckBoxText(index);
                break;
            case 1:
                leftRb.setChecked(false);
                rightRb.setChecked(true);
                changeCheckBoxText(index);
                break;
        }
    }

    /**
     * The selected button gets 18 and the other 16; for example index 1 makes the right button 18
     * and the left 16.
     */
    private void changeCheckBoxText(int index) {
        switch (index) {
            case 0:
                rightRb.setTextSize(16);
                leftRb.setTextSize(18);
                break;
            case 1:
                rightRb.setTextSize(18);
                leftRb.setTextSize(16);
                break;
        }
        // Respans both buttons after the size change, so the count part of each label stays at 14.
        checkTextSize3(rightRb, rightRb.getText().toString());
        checkTextSize3(leftRb, leftRb.getText().toString());
    }

    /**
     * Subscribes to subject and list results; the subject result always chains into a list
     * request, so subjects arrive before the list.
     */
    private void initObserver() {
        mPresenter.subjectBean.observe(this, new StateDataObserver<List<HomeAfterSubjectBean>>() {

            @Override
            public boolean handleError(Throwable e) {
                // Hides the type pager and shows a network error view whose retry reloads
                // everything.
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(List<HomeAfterSubjectBean> data) {
                showVp();
                // On a null or empty list only showVp runs, so the old tabs stay and no list is
                // requested.
                if (data != null && data.size() > 0) {
                    homeBeanList.clear();
                    homeBeanList.addAll(data);
                    // Looks for the previously chosen subject. For ids [3, 7, 9] with subjectId 7,
                    // keptIndex becomes 1 and subjectIndex 1; if 7 were gone, keptIndex stays -1,
                    // subjectIndex falls to 0 and subjectId is reset to -1.
                    int keptIndex = -1;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).subjectId == subjectId) {
                            keptIndex = i;
                            break;
                        }
                    }
                    subjectIndex = Math.max(keptIndex, 0);
                    if (keptIndex == -1) {
                        subjectId = -1;
                    }
                    initSubjectTabLayout(data);
                    // A subjectId of -1 means no subject has been chosen yet, so the first subject
                    // becomes the default. Once set, the subject is kept across reloads, such as
                    // onResume, while it is still listed. subjectList is read here only after
                    // initSubjectTabLayout has rebuilt it for this data.
                    if (subjectId == -1) {
                        subjectId = data.get(0).subjectId;
                        if (subjectList.size() > 0) {
                            subjectName = subjectList.get(0);
                        }
                    }
                    // Loads page data for whichever type is active, using the subjectId settled
                    // above.
                    if (currentType.equals(TYPE1)) {
                        getListData();
                    } else {
                        getListData2();
                    }
                }
            }
        });

        mPresenter.mHomeAfterDataBean.observe(this, new StateDataObserver<PracticeListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PracticeListBean data) {
                // Both types share this handler; the two observers differ only in which LiveData
                // feeds them.
                dataSuccessView(data);
            }
        });
        mPresenter.mHomeAfterDataBean2.observe(this, new StateDataObserver<PracticeListBean>() {
            @Override
            public boolean handleError(Throwable e) {
                initErrorView();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PracticeListBean data) {
                dataSuccessView(data);
            }
        });

    }

    /**
     * Toggles the reward icon and builds both type labels. Counts above 99 show as "99+", zero
     * shows the prefix alone, and 42 shows the prefix followed by "42".
     */
    private void dataSuccessView(PracticeListBean data) {
        showVp();
        if (data != null) {
            if (data.hasReward) {
                mAfterHomeRewards.setVisibility(View.VISIBLE);
            } else {
                mAfterHomeRewards.setVisibility(View.GONE);
            }
            // A new list each time, with index 0 for type 1 and index 1 for type 2, matching the
            // pager order.
            typeList = new ArrayList<>();
            if (data.limitTimePracticeNum > 99) {
                typeList.add(LIMITTIMESTRING + "99+");
                leftRb.setText(LIMITTIMESTRING + "99+");
            } else if (data.limitTimePracticeNum == 0) {
                typeList.add(LIMITTIMESTRING);
                leftRb.setText(LIMITTIMESTRING);
            } else {
                typeList.add(LIMITTIMESTRING + data.limitTimePracticeNum);
                leftRb.setText(LIMITTIMESTRING + data.limitTimePracticeNum);
            }

            if (data.specialPracticeNum > 99) {
                typeList.add(SPECIALSTRING + "99+");
                rightRb.setText(SPECIALSTRING + "99+");
            } else if (data.specialPracticeNum == 0) {
                typeList.add(SPECIALSTRING);
                rightRb.setText(SPECIALSTRING);
            } else {
                typeList.add(SPECIALSTRING + data.specialPracticeNum);
                rightRb.setText(SPECIALSTRING + data.specialPracticeNum);
            }
            //刷新tabTitle
            initVp();
        }
    }

    /**
     * 初始化学科tabLayout
     */
    private void initSubjectTabLayout(List<HomeAfterSubjectBean> data) {
        // Titles follow the same cap as the type labels: practiceNum 150 gives the name plus "
        // 99+", 12 gives the name plus " 12", and 0 gives the name plus a space, so each title has
        // a space before the count.
        fragmentSubjectList = new ArrayList<>();
        subjectList.clear();
        for (int i = 0; i < data.size(); i++) {
            Fragment homeAfterFragment = new HomeAfterPlaceholderFragment();
            fragmentSubjectList.add(homeAfterFragment);
            if (data.get(i).practiceNum != 0) {
                if (data.get(i).practiceNum > 99) {
                    subjectList.add(data.get(i).subjectName + " 99+");
                } else {
                    subjectList.add(data.get(i).subjectName + " " + data.get(i).practiceNum);
                }
            } else {
                subjectList.add(data.get(i).subjectName + " ");
            }
        }

        // A new adapter is set on every subject load, so the tab strip always matches the latest
        // response.
        FragmentTitlePagerAdapter fragmentTitlePagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), subjectList, fragmentSubjectList);
        mHomeAfterSubjectVp.setAdapter(fragmentTitlePagerAdapter);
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
            public void onPageSelected(int currentSubjectIndex) {
                // Returning early when the index already matches keeps the selection that restores
                // subjectIndex from firing a second list load.
                if (subjectIndex == currentSubjectIndex) {
                    return;
                }
                subjectIndex = currentSubjectIndex;
                // Relies on homeBeanList and subjectList sharing indices, both filled from the
                // same response.
                subjectId = homeBeanList.get(currentSubjectIndex).subjectId;
                subjectName = subjectList.get(currentSubjectIndex);
                mSubjectTablayout.setCurrentTab(currentSubjectIndex);
                // Both counters are reset so the new subject starts from its first page whichever
                // type is shown.
                page = page2 = 1;
                showLoading();
                if (currentType.equals(TYPE1)) {
                    getListData();
                } else {
                    getListData2();
                }
                initSubjectText(currentSubjectIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mHomeAfterSubjectVp.addOnPageChangeListener(subjectPageChangeListener);
        // This restores the kept subject's index after the adapter is rebuilt.
        // initSubjectText then applies the selected and unselected sizes and sets subjectName.
        mHomeAfterSubjectVp.setCurrentItem(subjectIndex);
        initSubjectText(subjectIndex);
    }

    /**
     * Restyles every subject title and sets subjectName to the selected title, which includes its
     * count suffix, for example the name plus " 12".
     */
    private void initSubjectText(int currentSubjectIndex) {
        for (int i = 0; i < subjectList.size(); i++) {
            if (currentSubjectIndex == i) {
                TextView textView = mSubjectTablayout.getTitleView(currentSubjectIndex);
                // The selected title uses 18sp and the others use 16sp. checkTextSize2 then
                // resizes the text from the space before the count to the end to 14.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                subjectName = subjectList.get(i);
                // The span starts at the last space, so subject names that contain spaces still
                // size only the count part.
                checkTextSize2(textView, textView.getText().toString());
            } else {
                TextView textView = mSubjectTablayout.getTitleView(i);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                checkTextSize2(textView, textView.getText().toString());
            }
        }
    }

    /**
     * Restyles the type tab titles from the latest typeList, then the radio button labels.
     */
    private void initTitleData() {
        for (int i = 0; i < typeList.size(); i++) {
            TextView textView = mHomeAfterTabLayout.getTitleView(i);
            checkTextSize(textView, typeList.get(i));
        }
        checkTextSize3(rightRb, rightRb.getText().toString());
        checkTextSize3(leftRb, leftRb.getText().toString());
    }

    /**
     * Sizes text from the fixed index 4 to the end at 14, used for the type labels.
     */
    private void checkTextSize(TextView textView, String text) {
        SpannableString spannable = SpannableString.valueOf(text);
        textView.setText(AppUtils.applyAbsoluteSize(spannable, 4, text.length(), 14));
    }

    private void checkTextSize2(TextView textView, String text) {
        SpannableString spannable = SpannableString.valueOf(text);
        textView.setText(AppUtils.applyAbsoluteSize(spannable, text.lastIndexOf(' '), text.length(), 14));
    }

    private void checkTextSize3(RadioButton radioButton, String text) {
        SpannableString spannable = SpannableString.valueOf(text);
        radioButton.setText(AppUtils.applyAbsoluteSize(spannable, 4, text.length(), 14));
    }

    /**
     * Builds the two-page type pager once; every call, including the first, ends with a title
     * restyle.
     */
    private void initVp() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            HomeAfterFragment homeAfterFragment = new HomeAfterFragment();
            HomeAfterFragment2 homeAfterFragment2 = new HomeAfterFragment2();
            fragmentList.add(homeAfterFragment);
            fragmentList.add(homeAfterFragment2);
            FragmentTitlePagerAdapter fragmentTitlePagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), typeList, fragmentList);
            mHomeAfterVp.setAdapter(fragmentTitlePagerAdapter);
            mHomeAfterVp.setOffscreenPageLimit(2);
            mHomeAfterTabLayout.setViewPager(mHomeAfterVp);

            // The first selected page comes from the intent flag, index 1 for the second type and
            // 0 otherwise.
            TextView textView = mHomeAfterTabLayout.getTitleView(isChangeToSpecialFragment ? 1 : 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
            changeCheckBoxText(isChangeToSpecialFragment ? 1 : 0);

            mHomeAfterTabLayout.setCurrentTab(isChangeToSpecialFragment ? 1 : 0);
            mHomeAfterVp.setCurrentItem(isChangeToSpecialFragment ? 1 : 0);
            checkTextSize(textView, textView.getText().toString());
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
                    // Ignores a selection of the page already shown, so only a real type change
                    // triggers a reload.
                    if (currentFragmentIndex == position) {
                        return;
                    }
                    currentFragmentIndex = position;
                    changeCheckBox(currentFragmentIndex);
                    if (position == 0) {
                        currentType = TYPE1;
                    } else {
                        currentType = TYPE2;
                    }
                    // A type change restarts both counters and reloads subjects, since the subject
                    // counts depend on the type.
                    page = page2 = 1;
                    iniData();

                    // Selected type title at 18 and the other at 16, each with its count respanned
                    // to 14.
                    for (int i = 0; i < typeList.size(); i++) {
                        if (position == i) {
                            TextView textView = mHomeAfterTabLayout.getTitleView(i);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                            checkTextSize(textView, textView.getText().toString());
                        } else {
                            TextView textView = mHomeAfterTabLayout.getTitleView(i);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                            checkTextSize(textView, textView.getText().toString());
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        initTitleData();
    }

    /**
     * Starts a full reload: subjects for currentType, with the list following from the subject
     * observer.
     */
    private void iniData() {
        showLoading(true);
        showLoading();
        mPresenter.loadSubjects(currentType, status, "", "");
    }

    private void initListener() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * Advances only the active type's counter; with page at 1 on type 1, this requests page 2 of
     * type 1.
     */
    @Override
    public void onLoadMore() {
        if (currentType.equals(TYPE1)) {
            ++page;
            getListData();
        } else {
            ++page2;
            getListData2();
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Every return to the screen resets paging and reloads subjects; subjectId is kept, so the
     * same subject stays selected while it is still listed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The type tab strip is hidden and the radio group shown in its place as the type
        // switcher.
        mHomeAfterTabLayout.setVisibility(View.GONE);
        RgGroup.setVisibility(View.VISIBLE);
        page2 = page = 1;
        iniData();
    }


    @OnClick({R.id.home_after_task, R.id.home_after_record, R.id.left_rb, R.id.right_rb, R.id.m_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_after_record:
                goToHomeAfterClassTrainHistory();
                break;
            case R.id.home_after_task:
                onBackPressed();
                break;
            // Moving the pager fires onPageSelected, which switches the type and reloads;
            // selecting the current page does nothing more.
            case R.id.left_rb:
                leftRb.setChecked(true);
                rightRb.setChecked(false);
                if (mHomeAfterVp != null)
                    mHomeAfterVp.setCurrentItem(0);
                break;
            case R.id.right_rb:
                leftRb.setChecked(false);
                rightRb.setChecked(true);
                if (mHomeAfterVp != null)
                    mHomeAfterVp.setCurrentItem(1);
                break;
            // Opens the download screen with the current type, subjectId and subjectName, the
            // selected title including its count suffix, as a non-history view.
            case R.id.m_down:
                Intent intent = new Intent(this, HomeAfterCheckDownActivity.class);
                intent.putExtra("type", currentType);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("isHistory", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * Ends any loading state and shows the type pager in place of the empty view.
     */
    private void showVp() {
        finishLoad();
        xEmptyView.setVisibility(View.GONE);
        mHomeAfterVp.setVisibility(View.VISIBLE);
    }

    private void initErrorView() {
        finishLoad();
        mHomeAfterVp.setVisibility(View.GONE);
        // The retry callback shows loading and runs the same full reload as onResume.
        PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
            @Override
            public void run() {
                showLoading();
                iniData();
            }
        });
    }

    @Override
    public void onSuccess(Object data) {

    }

    /**
     * Returns the counter of the active type, 1 after any reset.
     */
    public int getPage() {
        if (currentType.equals(TYPE1)) {
            return page;
        } else {
            return page2;
        }
    }

    public HomePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * 去历史训练列表
     */
    private void goToHomeAfterClassTrainHistory() {
        // The reference comparison holds because currentType is only ever assigned the TYPE1 or
        // TYPE2 field; it passes true while the second type is active.
        startActivity(new Intent(this, HomeAfterClassTrainHistoryActivity.class).putExtra("isChangeToSpecialFragment", currentType == TYPE2));
    }

    /**
     * Resets both counters and reloads subjects like iniData, but without showing the loading
     * state.
     */
    public void refreshData() {
        page2 = page = 1;
        mPresenter.loadSubjects(currentType, status, "", "");
    }
}
