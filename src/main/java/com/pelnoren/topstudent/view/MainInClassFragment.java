/*
 * Hosts a four-tab pager of InClassStudyFragment pages, each given the shared answerType and its
 * own type index from 0 to 3. initView2 creates and attaches the HomePresenter and reads
 * answerType from the arguments. onFirstActivityCreated then builds the tabs and fetches the
 * school filter options through the presenter. Filter changes, logout and EventBus refresh events
 * are passed on to every page in fragmentList, so those paths rely on initTabs having run first.
 * The selected tab's title is drawn at 18 sp and the others at 16 sp.
 */
package com.pelnoren.topstudent.view;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api.ClassroomRequests;
import com.pelnoren.topstudent.bean.inclass.InClassStudyFilterBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.event.login.LogoutEvent;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.event.main.HomePopupEvent;
import com.pelnoren.topstudent.event.main.HomeSignEvent;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainInClassFragment extends BaseLazyFragment<HomePresenter> implements ReportView {
    /**
     * Null until fetchSchoolConfig succeeds; while it stays null, every refreshData2 call tries
     * the fetch again.
     */
    private InClassStudyFilterBean filterBean;
    /**
     * Created once by initTabs and never replaced; holds the four pages in tab order, matching
     * titleList index for index.
     */
    private List<Fragment> fragmentList;
    private String keyword;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    private List<String> titleList;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Chooses which events refresh the pages: 1 reacts to sign and popup events, 0 to count
     * events. Bundle.getInt returns 0 for a missing key, so 0 is also the value when no argument
     * is given.
     */
    private int answerType = 0;
    private float selectedTabTextSize = 18.0f;
    private float unselectedTabTextSize = 16.0f;
    /**
     * Until updateFilter runs, the numeric filters hold -1 and the dates stay null.
     */
    private Integer gradeId = -1;
    private Integer subjectId = -1;
    private Integer semesterId = -1;
    private String startDate;
    private String endDate;

    @Override
    public void loadMoreData() {
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }

    /**
     * Stores the new filter values and pushes them to each page through applyFilter. fragmentList
     * must already exist, so this has to run after initTabs; null entries are skipped.
     */
    public void updateFilter(String keyword, Integer gradeId, Integer subjectId, Integer semesterId, String startDate, String endDate) {
        this.keyword = keyword;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.semesterId = semesterId;
        this.startDate = startDate;
        this.endDate = endDate;
        for (int i = 0; i < this.fragmentList.size(); i++) {
            InClassStudyFragment fragment = (InClassStudyFragment) this.fragmentList.get(i);
            if (fragment != null) {
                fragment.applyFilter(keyword, gradeId, subjectId, semesterId, startDate, endDate);
            }
        }
    }

    // Loads the filter options only once.
    private void fetchFilter() {
        if (this.filterBean != null) {
            return;
        }
        // The result is cast straight to InClassStudyFilterBean. On error only the base handler
        // runs and filterBean stays null, so the next refresh retries.
        this.presenter.fetchSchoolConfig(new ApiListener() {
            @Override
            public void onError(Object resultModel) {
                super.onError(resultModel);
            }

            @Override
            public void onSuccess(Object result) {
                MainInClassFragment.this.filterBean = (InClassStudyFilterBean) result;
            }
        });
    }

    /**
     * Creates the presenter before anything can call refreshData2, which needs it through
     * fetchFilter. answerType is read here so that initTabs can copy it into every page's
     * arguments.
     */
    @Override
    protected void initView2(Bundle savedInstanceState, View content) {
        this.presenter = new HomePresenter();
        ((HomePresenter) this.presenter).attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.answerType = bundle.getInt("answerType");
        }
    }

    private void initTabs() {
        // The null check makes later calls do nothing, keeping a single set of pages for the life
        // of this fragment.
        if (this.fragmentList == null) {
            this.fragmentList = new ArrayList<>();
            this.titleList = new ArrayList<>();
            // Each page gets its own Bundle with the shared answerType and its type, from 0 for
            // the first tab up to 3 for the fourth.
            InClassStudyFragment frag0 = new InClassStudyFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("answerType", this.answerType);
            bundle.putInt("type", 0);
            frag0.setArguments(bundle);
            this.fragmentList.add(frag0);
            this.titleList.add("全部");
            InClassStudyFragment frag1 = new InClassStudyFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("answerType", this.answerType);
            bundle2.putInt("type", 1);
            frag1.setArguments(bundle2);
            this.fragmentList.add(frag1);
            this.titleList.add("未开始");
            InClassStudyFragment frag2 = new InClassStudyFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("answerType", this.answerType);
            bundle3.putInt("type", 2);
            frag2.setArguments(bundle3);
            this.fragmentList.add(frag2);
            this.titleList.add("进行中");
            InClassStudyFragment frag3 = new InClassStudyFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putInt("answerType", this.answerType);
            bundle4.putInt("type", 3);
            frag3.setArguments(bundle4);
            this.fragmentList.add(frag3);
            this.titleList.add("已结束");
            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), this.titleList, this.fragmentList);
            this.viewPager.setAdapter(adapter);
            this.viewPager.setCurrentItem(0);
            // With four pages, a limit of 4 covers the largest distance of 3 between any two
            // pages, so no page's view is destroyed when the user switches tabs.
            this.viewPager.setOffscreenPageLimit(4);
            this.tabLayout.setViewPager(this.viewPager);
            // The page listener is added after setCurrentItem(0), so the first tab's enlarged size
            // is set here by hand.
            this.tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, this.selectedTabTextSize);
            this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                // Enlarges the selected tab title and shrinks the others.
                @Override
                public void onPageSelected(int i) {
                    // Loops over every page index, so the sizes stay right after a jump of more
                    // than one tab, for example from tab 0 straight to tab 3.
                    for (int j = 0; j < MainInClassFragment.this.fragmentList.size(); j++) {
                        if (i == j) {
                            MainInClassFragment.this.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, MainInClassFragment.this.selectedTabTextSize);
                        } else {
                            MainInClassFragment.this.tabLayout.getTitleView(j).setTextSize(TypedValue.COMPLEX_UNIT_SP, MainInClassFragment.this.unselectedTabTextSize);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    @Override
    public void onFirstActivityCreated() {
        super.onFirstActivityCreated();
        initTabs();
        refreshData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Only the keyword is reset; the other filter fields keep their values while each page
        // empties its list.
        this.keyword = "";
        for (int i = 0; i < this.fragmentList.size(); i++) {
            ((InClassStudyFragment) this.fragmentList.get(i)).clearList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTimeTableEvent(HomeSignEvent event) {
        // Sign events refresh every page only in answerType 1 mode; HomeCountEvent below does the
        // same for mode 0.
        if (this.answerType == 1) {
            for (int i = 0; i < this.fragmentList.size(); i++) {
                ((InClassStudyFragment) this.fragmentList.get(i)).refreshData2();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTimeTableEventAI(HomeCountEvent event) {
        if (this.answerType == 0) {
            for (int i = 0; i < this.fragmentList.size(); i++) {
                ((InClassStudyFragment) this.fragmentList.get(i)).refreshData2();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEndTimeTableEvent(HomePopupEvent event) {
        // Switches to the fourth tab (index 3, type 3) before refreshing every page.
        if (this.answerType == 1) {
            this.viewPager.setCurrentItem(3);
            for (int i = 0; i < this.fragmentList.size(); i++) {
                ((InClassStudyFragment) this.fragmentList.get(i)).refreshData2();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_in_class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, and ignores the result.
        ClassroomRequests.checkTotalOnlineDurationReward(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    @Override
    public void refreshData2() {
        fetchFilter();
    }
}
