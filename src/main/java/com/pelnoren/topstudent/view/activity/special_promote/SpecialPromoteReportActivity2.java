/*
 * Shows a three-page report screen: a pager of three report fragments with a matching row of three
 * custom tab labels. initView reads the launch extras, sets the title and background, fills the
 * label list and then builds the pages, in that order, because initFragment ends by highlighting a
 * label from that list. Every page gets the same secondTreeId and practiceId and a fixed
 * practiceType of 1, 2 or 3 by its index, while the launch practiceType only picks the starting
 * page. The page-change listener and setTab keep the highlighted label in step with the current
 * page.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.special_promote.PracticeBean;
import com.pelnoren.topstudent.presenter2.PracticePresenter;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialPromoteReportActivity2 extends BaseMvpActivity<PracticePresenter> implements BaseView {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;
    @BindView(R.id.tab_special_promote_report)
    TabLayout tab_special_promote_report;
    @BindView(R.id.cftv_report_tab1)
    CustomFontTextView cftv_report_tab1;
    @BindView(R.id.cftv_report_tab2)
    CustomFontTextView cftv_report_tab2;
    @BindView(R.id.cftv_report_tab3)
    CustomFontTextView cftv_report_tab3;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Launch extras; a missing int extra reads as 0.
     */
    private int secondTreeId;
    private String knowledgeName;
    private int practiceId;
    private PracticeBean practiceBean;
    private int practiceType;

    /**
     * Pages in pager order; indexes 0, 1 and 2 hold the fragments built with practiceType 1, 2 and
     * 3.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Labels in the same order as fragmentList, because setTab uses a page index to pick a label.
     */
    private List<CustomFontTextView> tabTVList = new ArrayList<>();

    private Fragment beforeFragment;
    private Fragment inFragment;
    private Fragment afterFragment;
    /**
     * position is the starting page taken from the launch practiceType; curPage follows the page
     * last selected.
     */
    private int position, curPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_promote_report2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before anything else in the screen uses it.
        mPresenter=new PracticePresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        // Without an intent, every extra keeps its field default of 0 or null.
        if (intent != null) {
            secondTreeId = intent.getIntExtra("secondTreeId", 0);
            knowledgeName = intent.getStringExtra("knowledgeName");
            practiceId = intent.getIntExtra("practiceId", 0);
            practiceType=intent.getIntExtra("practiceType",0);
            practiceBean = (PracticeBean) intent.getSerializableExtra("practiceBean");
        }
        tv_title.setText(WordReplaceUtils.getLearningAnalysisTitle());
        iv_back.setImageResource(R.mipmap.ic_close_page_white);
        // The frame is emptied first so that only the newly inflated background view sits in it.
        fl_page_bg.removeAllViews();
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_preview_bg_view3, null);
        fl_page_bg.addView(view);
        // fillTab must run before initFragment, which calls setTab and indexes tabTVList.
        fillTab();
        initFragment();
    }

    private void fillTab() {
        tabTVList.add(cftv_report_tab1);
        tabTVList.add(cftv_report_tab2);
        tabTVList.add(cftv_report_tab3);
    }

    private void initFragment() {
        // Reuses a fragment the fragment manager already holds under page 0's tag, as after the
        // activity is recreated, and creates one only when none is found, so the pager does not
        // end up with two fragments for one page.
        beforeFragment = getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.viewPager, 0));
        if (beforeFragment == null) {
            beforeFragment = new SpecialPromoteReportFragment();
        }
        Bundle bundle1 = new Bundle();
        bundle1.putInt("secondTreeId", secondTreeId);
        bundle1.putInt("practiceId", practiceId);
        // Page 0 always gets practiceType 1, whatever type the screen was opened with.
        bundle1.putInt("practiceType", 1);
        beforeFragment.setArguments(bundle1);

        inFragment = getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.viewPager, 1));
        if (inFragment == null) {
            inFragment = new SpecialPromoteReportFragment();
        }
        Bundle bundle2 = new Bundle();
        bundle2.putInt("secondTreeId", secondTreeId);
        bundle2.putInt("practiceId", practiceId);
        bundle2.putInt("practiceType", 2);
        inFragment.setArguments(bundle2);

        afterFragment = getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.viewPager, 2));
        if (afterFragment == null) {
            afterFragment = new SpecialPromoteReportFragment();
        }
        Bundle bundle3 = new Bundle();
        bundle3.putInt("secondTreeId", secondTreeId);
        bundle3.putInt("practiceId", practiceId);
        bundle3.putInt("practiceType", 3);
        afterFragment.setArguments(bundle3);

        fragmentList.add(beforeFragment);
        fragmentList.add(inFragment);
        fragmentList.add(afterFragment);

        // Maps the launch type to a page index: 3 gives page 2, 2 gives page 1, and 1, 0 (no
        // extra) or any other value gives page 0.
        if(practiceType==3) position=2;
        else if(practiceType==2) position=1;
        else position=0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both a swipe and a tab tap land here, so the label row follows the page either
                // way.
                curPage = position;
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Links the tab strip to the pager, so selecting a tab changes the page and swiping
        // changes the tab.
        tab_special_promote_report.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(position);
        // With three pages, any limit of 2 or more already keeps every page alive, so switching
        // pages never rebuilds one.
        viewPager.setOffscreenPageLimit(3);
        // Called directly because setCurrentItem(0) on a freshly set pager, which is already at 0,
        // does not fire onPageSelected, and the starting label would otherwise stay unhighlighted.
        setTab(position);
    }

    // Highlights the tab at the given index and resets the others
    private void setTab(int position) {
        for (CustomFontTextView item : tabTVList) {
            item.setBackgroundResource(R.drawable.shape_of_report_title_default_r12);
            item.setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
        }
        // Guards against an index beyond the three labels; in that case every label is left in the
        // default style.
        if (position < tabTVList.size()) {
            tabTVList.get(position).setBackgroundResource(R.drawable.shape_of_report_title_select_r12);
            tabTVList.get(position).setTextColor(AppUtils.getColorRes(R.color.white));
        }
    }

    @OnClick({R.id.iv_back})
    public void OnViewClicked(View view) {
        // Only the back button is routed here; it closes the screen the same way the system back
        // key does.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No refresh layout is supplied, and the refresh, load-more and success callbacks below do
        // nothing on this screen.
        return null;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSuccess(Object o) {

    }
}
