/*
 * Hosts a two-page qualification challenge screen. Page 0 is a QualificationChallengeFragment and
 * page 1 a QualificationChallengeRecordFragment. Both are built for the current ability level and,
 * when opened from abilityActivity, for the passed ability id. Tapping a tab label or swiping
 * moves the ViewPager; the page change listener updates the markers and label strokes and tells
 * the chosen fragment it is shown. The filter button opens a FilterTreeDialog, and reloadData
 * pushes its confirmed choice into both fragments.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.dialog.FilterTreeDialog;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.ability_level.ExamKnowledgeResultDtoBean;

import java.util.ArrayList;
import java.util.List;

public class QualificationChallengeActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_challenge_record)
    CustomFontTextView tvChallengeRecord;
    @BindView(R.id.tv_qualification)
    CustomFontTextView tvQualification;
    @BindView(R.id.v_select_simulation)
    View v_select_simulation;
    @BindView(R.id.v_select_real_test)
    View v_select_real_test;

    private QualificationChallengeFragment qualificationsFragment;
    private QualificationChallengeRecordFragment challengeRecordFragment;
    /**
     * Read from the launching intent and may be null, in which case abilityId stays 0.
     */
    private ExamKnowledgeResultDtoBean examKnowledgeResultDtoBean;
    private int strokeWidth;
    private FilterTreeDialog filterTreeDialog;

    /**
     * When this equals "abilityActivity", the fragments and the filter dialog are scoped to
     * abilityId; otherwise -1 is passed instead.
     */
    private String comeFrom;
    /**
     * Both ids are reset to -1 by setDialogFilterNull.
     */
    private int levelId;
    private int abilityId;


    @Override
    public int getLayoutId() {
        return R.layout.qualification_challenge_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        examKnowledgeResultDtoBean = (ExamKnowledgeResultDtoBean) intent.getSerializableExtra("ExamKnowledgeResultDtoBean");
        int difficultyCode = intent.getIntExtra("difficultyCode", 0);
        comeFrom = intent.getStringExtra("comeFrom");

        // A null current level from the cache would throw here, before the pager is built.
        levelId = ParentConfigCache.getInstance().getCurrentAbilityLevel().id;
        if (examKnowledgeResultDtoBean != null) {
            abilityId = examKnowledgeResultDtoBean.id;
        }

        if ("abilityActivity".equals(comeFrom)) {
            qualificationsFragment = new QualificationChallengeFragment(levelId, abilityId);
            challengeRecordFragment = new QualificationChallengeRecordFragment(levelId, abilityId);
        } else {
            // Any other caller, including one with a null comeFrom, gets -1 as the ability id.
            qualificationsFragment = new QualificationChallengeFragment(levelId, -1);
            challengeRecordFragment = new QualificationChallengeRecordFragment(levelId, -1);
        }

        // Only the qualifications page receives the exam knowledge and difficultyCode;
        // difficultyCode is 0 when the extra is missing.
        qualificationsFragment.setExamKnowledge(examKnowledgeResultDtoBean, difficultyCode);


        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(qualificationsFragment);
        fragmentList.add(challengeRecordFragment);
        // The order of fragmentList fixes the page indices that the listener and click handlers
        // rely on: 0 for qualifications, 1 for records.
        viewPager.setAdapter(new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);
        // Computed once and reused for whichever label is currently selected.
        strokeWidth = DensityUtils.dp2px(3.0F);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 is treated as the record page, which holds because the
                // adapter has exactly two pages.
                if (i == 0) {
                    v_select_simulation.setVisibility(View.VISIBLE);
                    v_select_real_test.setVisibility(View.GONE);
                    tvQualification.setStrokeWidth(strokeWidth);
                    tvChallengeRecord.setStrokeWidth(0);
                    // onFragmentSelected runs only on a page change, not for the initial page 0.
                    qualificationsFragment.onFragmentSelected();
                } else {
                    v_select_simulation.setVisibility(View.GONE);
                    v_select_real_test.setVisibility(View.VISIBLE);
                    tvQualification.setStrokeWidth(0);
                    tvChallengeRecord.setStrokeWidth(strokeWidth);
                    challengeRecordFragment.onFragmentSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Applies the page 0 look by hand, because the listener was added after setCurrentItem(0)
        // and does not fire for the initial page.
        v_select_simulation.setVisibility(View.VISIBLE);
        v_select_real_test.setVisibility(View.GONE);
        tvQualification.setStrokeWidth(strokeWidth);
        tvChallengeRecord.setStrokeWidth(0);
    }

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
    public void onSuccess(Object obj) {

    }


    /**
     * 返回
     */
    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_challenge_record)
    public void onClickChallengeRecord() {
        // Moving the pager triggers the listener, which updates the markers and notifies the
        // record fragment; nothing happens when page 1 is already shown.
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_qualification)
    public void onClickQualification() {
        viewPager.setCurrentItem(0);
    }

    /**
     * 筛选
     */
    @OnClick(R.id.tv_select)
    public void onClickFilter() {
        // Without the cached tree there is nothing to filter, so the tap is ignored.
        List treeDataList = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        if (treeDataList == null) {
            return;
        }

        // The dialog is built once and reused until setDialogFilterNull clears it, so levelId and
        // abilityId are read only when it is built.
        if (null == filterTreeDialog) {
            if ("abilityActivity".equals(comeFrom)) {
                filterTreeDialog = new FilterTreeDialog(this, treeDataList, false, false, false, false, levelId, abilityId);

            } else {
                filterTreeDialog = new FilterTreeDialog(this, treeDataList, false, false, false, false, levelId, -1);
            }
            filterTreeDialog.setOnFilterListener(new FilterTreeDialog.FilterDialogListener() {
                @Override
                public void onClose() {
                }


                @Override
                public void onConfirm() {
                    // The values are read from the dialog at confirm time; these locals shadow the
                    // activity's fields, which stay unchanged.
                    int subjectId = filterTreeDialog.getSubjectId();
                    int examTypeId = filterTreeDialog.getExamTypeId();
                    int levelId = filterTreeDialog.getLevelId();
                    int abilityId = filterTreeDialog.getAbilityId();
                    int difficultyId = filterTreeDialog.getDifficultyId();
                    reloadData(subjectId, examTypeId, levelId, abilityId, difficultyId);
                }
            });
        }

        // Prevents showing the same dialog again while it is already open.
        if (!filterTreeDialog.isShowing()) {
            filterTreeDialog.showFullScreen();
        }
    }

    /**
     * Both pages receive the same five ids so their filters stay in step.
     */
    private void reloadData(int subjectId, int examTypeId, int levelId, int abilityId, int difficultyId) {
        qualificationsFragment.setFilter(subjectId, examTypeId, levelId, abilityId, difficultyId);
        challengeRecordFragment.updateParamsAndReload(subjectId, examTypeId, levelId, abilityId, difficultyId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read; only the page is reset, and the listener fires
        // only if the pager was on page 1.
        viewPager.setCurrentItem(0);
    }

    /**
     * Makes the next filter tap build a fresh dialog that starts from -1 ids instead of the
     * current level and ability.
     */
    public void setDialogFilterNull() {
        levelId = -1;
        abilityId = -1;
        filterTreeDialog = null;
    }
}
