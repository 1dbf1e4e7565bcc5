/*
 * Hosts a two-page ViewPager of AbilityChallengeFragment instances, simulation at page 0 and real
 * exam at page 1. Both pages are built in initView from the AbilityIndexHomeBean and ability index
 * read from the launching intent. Tapping a tab label or swiping both end in onClickSimulation or
 * onClickExam, which set the page, show the matching underline view and move the 3dp text stroke
 * to the selected label. The rule button opens CommonRuleActivity with rule type 100. The MVP
 * refresh and response callbacks are empty.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AbilityChallengeActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.tvSimulation)
    CustomFontTextView tvSimulation;
    @BindView(R.id.tvExam)
    CustomFontTextView tvExam;
    @BindView(R.id.fl_root_view)
    FrameLayout fl_root_view;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.v_select_simulation)
    View v_select_simulation;
    @BindView(R.id.v_select_real_test)
    View v_select_real_test;
    @BindView(R.id.mTitle)
    LinearLayout mTitle;
    /**
     * Filled from intent extras in initView and not reassigned anywhere else.
     */
    private String comeFrom;
    private AbilityIndexHomeBean abilityIndexHomeBean;
    private int abilityIndex;
    private int examType;
    /**
     * Selected tab label's stroke in pixels, set in initView from 3dp (9px at density 3). It stays
     * 0 if initView returns early, so tab clicks then leave both labels with no stroke.
     */
    private int strokeWidth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ability_challenge;
    }

    /**
     * Returns the comeFrom extra, or null if it was absent or initView has not assigned it yet.
     */
    public String getComeFrom() {
        return this.comeFrom;
    }

    /**
     * Launches CommonRuleActivity with the given rule type as the ruleType int extra. The only
     * caller passes 100.
     */
    private void goCommonRuleActivity(int ruleType) {
        Intent intent = new Intent(this, CommonRuleActivity.class);
        intent.putExtra("ruleType", ruleType);
        startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        //适配沉浸式
        if (MyApplication.isStatusBarHeight) {
            // The cast requires mTitle's parent to be a FrameLayout, otherwise it throws
            // ClassCastException. The bar becomes status-bar height plus 44dp tall and is padded
            // down by the status bar, so its content sits below it. For example, 72px plus 132px
            // at density 3 gives 204px.
            ViewGroup.LayoutParams lp = mTitle.getLayoutParams();
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            flp.height = MyApplication.StatusBarHeight + DensityUtils.dp2px(44.0F);
            mTitle.setPadding(0, MyApplication.StatusBarHeight, 0, 0);
            mTitle.setLayoutParams(flp);
        }

        Intent intent = getIntent();
        // Without an intent there is nothing to show, so the activity closes.
        if (intent == null) {
            finish();
            return;
        }
        this.comeFrom = intent.getStringExtra("comeFrom");
        this.abilityIndexHomeBean = (AbilityIndexHomeBean) intent.getSerializableExtra("IndexHomeBean");
        this.abilityIndex = intent.getIntExtra("abilityIndex", 0);
        this.examType = intent.getIntExtra("examType", 2);//1-真实考试 2-模拟考试

        // Without the bean the method returns before any adapter is set. The pager stays empty and
        // the tab indicators keep their layout defaults.
        if (abilityIndexHomeBean == null) {
            return;
        }

        // Two fragments of the same class that differ only in INTENT_DATA_TYPE. Each gets its own
        // Bundle.
        AbilityChallengeFragment examFragment = new AbilityChallengeFragment();
        AbilityChallengeFragment simulationFragment = new AbilityChallengeFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_DATA", abilityIndexHomeBean);
        bundle.putInt("INTENT_DATA_INDEX", abilityIndex);
        // Same codes as examType.
        bundle.putInt("INTENT_DATA_TYPE", AbilityChallengeFragment.TYPE_EXAM);
        examFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("INTENT_DATA", abilityIndexHomeBean);
        bundle1.putInt("INTENT_DATA_INDEX", abilityIndex);
        bundle1.putInt("INTENT_DATA_TYPE", AbilityChallengeFragment.TYPE_SIMULATION);
        simulationFragment.setArguments(bundle1);


        List<Fragment> fragmentList = new ArrayList<>();
        // List order fixes the page indexes: simulation is 0 and exam is 1, which onPageSelected
        // and both click handlers rely on.
        fragmentList.add(simulationFragment);
        fragmentList.add(examFragment);


        viewPager.setAdapter(new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList));
        // examType 2, also the default when the extra is absent, opens page 0; any other value
        // opens page 1. This runs before the listener is added, so the initial tab styling is
        // applied by hand further down.
        viewPager.setCurrentItem(examType == 2 ? 0 : 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe reuses the tab click handlers. Their setCurrentItem targets the page
                // that is already selected, and ViewPager does not report selecting the current
                // page again, so this path does not loop.
                if (i == 0) {
                    onClickSimulation();
                } else {
                    onClickExam();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        strokeWidth = DensityUtils.dp2px(3.0F);
        // Only examType 1 gets the exam styling here; 2 and every other value get the simulation
        // styling.
        if (examType == 1) {
            v_select_simulation.setVisibility(View.GONE);
            v_select_real_test.setVisibility(View.VISIBLE);
            tvSimulation.setStrokeWidth(0);
            tvExam.setStrokeWidth(strokeWidth);
        } else {
            v_select_simulation.setVisibility(View.VISIBLE);
            v_select_real_test.setVisibility(View.GONE);
            tvSimulation.setStrokeWidth(strokeWidth);
            tvExam.setStrokeWidth(0);
        }
    }

    @OnClick(R.id.btn_back)
    public void clickBack() {
        finish();
    }

    /**
     * Runs on a tap of the label or from onPageSelected. It keeps the page, underline and stroke
     * in step for page 0; onClickExam does the same for page 1.
     */
    @OnClick(R.id.tvSimulation)
    public void onClickSimulation() {
        viewPager.setCurrentItem(0);
        v_select_simulation.setVisibility(View.VISIBLE);
        v_select_real_test.setVisibility(View.GONE);

        tvSimulation.setStrokeWidth(strokeWidth);
        tvExam.setStrokeWidth(0);
    }

    @OnClick(R.id.tvExam)
    public void onClickExam() {
        viewPager.setCurrentItem(1);
        v_select_simulation.setVisibility(View.GONE);
        v_select_real_test.setVisibility(View.VISIBLE);

        tvSimulation.setStrokeWidth(0);
        tvExam.setStrokeWidth(strokeWidth);
    }

    @OnClick(R.id.tv_rule)
    public void onClickRule() {
        goCommonRuleActivity(100);
    }

    /**
     * This screen provides no refresh layout. The refresh, load-more and response callbacks below
     * do nothing.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object response) {

    }
}
