/*
 * Shows a student's titles for one ability level: a header with avatar, name, battle value,
 * learning-bean count and VIP badge, a card with the next title's requirements, and a two-page
 * pager of owned and not-yet-owned titles. initView reads the intent extras and cached config,
 * then onRefresh requests the student's title progress for the current level. onSuccess renders
 * that progress and only then requests the full title list, whose reply handleData splits between
 * the two fragments. Choosing another level in the filter dialog runs changeLevel, which swaps
 * treeChildrenBean and restarts the same two-request chain, while the radio group and pager keep
 * each other in sync and scrolling fades the top area.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.dialog.FilterTreeDialog;
import com.norbelix.app.library.event.ImageLoadEvent;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.AllAppellationBean;
import com.pelnoren.topstudent.bean.ability_level.MyAppellationBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.event.main.HomeTaskEvent;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.activity.main.ModifyHeadPicActivity;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.abilitylevel.AppellationPagerAdapter;
import com.pelnoren.topstudent.view.custom.AbilitySievaView;
import com.pelnoren.topstudent.view.custom.AppellationView;
import com.pelnoren.topstudent.view.dialog.XAppellationExplainPopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述: 称号行首页
 */

public class AppellationNewActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.asv_score)
    AbilitySievaView asvScore;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;//顶部变幻区域
    @BindView(R.id.fl_ability_level)
    FrameLayout flAbilityLevel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_level_segment)
    MyTextView tvLevelSegment;
    @BindView(R.id.ll_next_tip)
    LinearLayout llNextTip;

    /**
     * Level whose id is sent with both title requests; first read from the shared config cache in
     * initView, later replaced by changeLevel.
     */
    private TreeChildrenBean treeChildrenBean;

    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    CustomFontTextView tvName;
    @BindView(R.id.svg_vip)
    SVGAImageView svg_vip;//是否开通VIP
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_battle)
    CustomFontTextView tvBattle;

    @BindView(R.id.iv_rule)
    ImageView ivRule;//称号规则按钮

    @BindView(R.id.cl_root_view)
    ConstraintLayout cl_root_view;
    @BindView(R.id.cl_appellation_show)
    ConstraintLayout clAppellationShow;
    @BindView(R.id.cl_appellation_next)
    ConstraintLayout clAppellationNext;
    @BindView(R.id.appellationView)
    AppellationView appellationView;
    @BindView(R.id.tv_next_appellation)
    CustomFontTextView tvNextAppellation;
    @BindView(R.id.tv_level)
    CustomFontTextView tvLevel;
    @BindView(R.id.tv_rule_credit)
    CustomFontTextView tvRuleCredit;
    @BindView(R.id.tv_next_level_rule_two)
    CustomFontTextView tvNextLevelRuleTwo;
    @BindView(R.id.tv_next_level_rule_three)
    CustomFontTextView tvNextLevelRuleThree;
    @BindView(R.id.sv_appellation)
    NestedScrollView svAppellation;

    @BindView(R.id.rg_appellation)
    RadioGroup rgAppellation;
    @BindView(R.id.rb_current)
    RadioButton rbCurrent;
    @BindView(R.id.rb_go_own)
    RadioButton rbGoOwn;
    @BindView(R.id.vp_appellation)
    ViewPager vpAppellation;
    @BindView(R.id.cft_complete_all)
    CustomFontTextView cftCompleteAll;


    /**
     * Progress for the selected level; handleData reads its name and credit, so it must be set
     * before the list reply is handled, which the request order in onSuccess ensures.
     */
    private MyAppellationBean myAppellationBean;//当前难度范围的称号进度

    /**
     * Page 0 holds the owned fragment and page 1 the not-owned one; onCheckedChanged and
     * onPageSelected rely on this order.
     */
    private List<AppellationListFragment> fragments;
    private AppellationListFragment mOwnFragment;
    private AppellationListFragment mNoOwnFragment;
    private List<AllAppellationBean> noOwnedAppellationList;
    private List<AllAppellationBean> ownedAppellationList;
    /**
     * Falls back to 0 when the intent carries no "stuId" extra.
     */
    private int stuId;
    private FilterTreeDialog filterTreeDialog;
    /**
     * Built on first use and reused for later taps.
     */
    private BasePopupView mXAppellationPopupView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appellation_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The field is declared further down; it stays null when the extra is missing, and
        // initInfoData and later handlers read it.
        abilityIndexHomeBean = (AbilityIndexHomeBean) intent.getSerializableExtra("IndexHomeBean");
        stuId = intent.getIntExtra("stuId", 0);

        cl_root_view.setBackgroundResource(R.mipmap.appellation);

        noOwnedAppellationList = new ArrayList<>();
        ownedAppellationList = new ArrayList<>();
        fragments = new ArrayList<>();
        mOwnFragment = new AppellationListFragment();
        mNoOwnFragment = new AppellationListFragment();
        fragments.add(mOwnFragment);
        fragments.add(mNoOwnFragment);

        // Runs before treeChildrenBean is read below, because initInfoData may store a matching
        // level in the cache through setCurrentAbilityLevel, and that stored level is what gets
        // read.
        initInfoData();

        svAppellation.setOnScrollChangeListener(this);
        rgAppellation.setOnCheckedChangeListener(this);
        vpAppellation.addOnPageChangeListener(this);


        treeChildrenBean = ParentConfigCache.getInstance().getCurrentAbilityLevel();

        initViewPager();
        setShowLoading(true);
        // Must follow the cache read above, since the request uses treeChildrenBean.id.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadPicRefresh(HomeTaskEvent event) {
        // Reloads the avatar from the cached student, with the student's default head image as
        // placeholder; initInfoData also calls this directly with a new event.
        StudentBean mCurrentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (mCurrentStudent != null) {
            GlideUtil.loadPlaceholderFitCenter(mCurrentStudent.stuCover,
                    mCurrentStudent.getDefaultHeadImageResource(), ivHead);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNineImageDrawableEvent(ImageLoadEvent event) {
        // Type 3 is the type given to the ImageLoadEvent for the next-title background in
        // initViewByMyAppellationBean, so only that kind of loaded drawable is applied here, as
        // the target view's background.
        if (event.type == 3) {
            event.view.setBackground(event.drawable);
        }
    }

    @Override
    public void onRefresh() {
        // First step of the chain: the progress reply arrives in onSuccess, which then fetches the
        // list for the same level.
        StudentRequests.getMyAppellation(this, treeChildrenBean.id, stuId);
    }

    @Override
    public void onSuccess(Object result) {
        // Loading is ended on either reply type.
        finishLoad();
        if (result instanceof MyAppellationBean) {
            myAppellationBean = (MyAppellationBean) result;
            // The list request is sent before the views are filled, and its reply is handled later
            // in onSuccess, when myAppellationBean is already set.
            StudentRequests.getAppellationList(this, treeChildrenBean.id, stuId);
            initViewByMyAppellationBean(myAppellationBean);
            setPadding();
        } else if (result instanceof List) {
            List list = (List) result;
            // An empty list, or one whose first item is not an AllAppellationBean, is ignored, so
            // the fragments keep what they showed before.
            if (!CollectionUtils.isEmpty(list)) {
                Object object = list.get(0);
                if (object instanceof AllAppellationBean) {
                    handleData((ArrayList<AllAppellationBean>) list);
                }
            }
        }
    }

    /**
     * Splits the list on isGet; the owned title whose name equals the current title is flagged
     * isCurrent and gets the current credit. Each empty side gets one placeholder bean marked
     * isNullTitle, so neither page is ever empty.
     */
    private void handleData(ArrayList<AllAppellationBean> list) {
        noOwnedAppellationList.clear();
        ownedAppellationList.clear();
        for (AllAppellationBean bean : list) {
            if (bean.isGet) {
                if (bean.appellationName.equals(myAppellationBean.appellationName)) {
                    bean.isCurrent = true;
                    bean.credit = myAppellationBean.currentCredit;
                }
                // Inserting at the front reverses the server order, so for owned titles A, B, C
                // the page shows C, B, A.
                ownedAppellationList.add(0, bean);
            } else {
                noOwnedAppellationList.add(bean);
            }
        }
        if (CollectionUtils.isEmpty(ownedAppellationList)) {
            AllAppellationBean allAppellationBean = new AllAppellationBean();
            allAppellationBean.isNullTitle = true;
            allAppellationBean.appellationName = "暂无称号";
            ownedAppellationList.add(allAppellationBean);
        }

        // The not-owned placeholder also sets isGetAll, telling it apart from the owned-side
        // placeholder.
        if (CollectionUtils.isEmpty(noOwnedAppellationList)) {
            AllAppellationBean allAppellationBean = new AllAppellationBean();
            allAppellationBean.isNullTitle = true;
            allAppellationBean.isGetAll = true;
            allAppellationBean.appellationName = "已经获得全部称号";
            noOwnedAppellationList.add(allAppellationBean);
        }

        mOwnFragment.setAppellationList(ownedAppellationList);
        mNoOwnFragment.setAppellationList(noOwnedAppellationList);
    }

    /**
     * With topFlag set, the next-title card and tip are hidden and the complete-all text is shown;
     * otherwise the next title's background, icon, name and rule texts are filled.
     */
    private void initViewByMyAppellationBean(MyAppellationBean myAppellationBean) {
        asvScore.getTvScore().setText(FormatUtils.formatCount(abilityIndexHomeBean.currentLearningBeans));

        if (myAppellationBean.topFlag) {//已经是最高称号
            clAppellationNext.setVisibility(View.GONE);
            cftCompleteAll.setVisibility(View.VISIBLE);
            llNextTip.setVisibility(View.GONE);
        } else {                      //下一个称号信息
            clAppellationNext.setVisibility(View.VISIBLE);
            cftCompleteAll.setVisibility(View.GONE);
            llNextTip.setVisibility(View.VISIBLE);

            // The background arrives through an ImageLoadEvent of type 3, which
            // onNineImageDrawableEvent applies.
            GlideUtil.loadEventBackground(new ImageLoadEvent(myAppellationBean.nextLevelAppellationTextIcon, R.mipmap.illustrated_bg, appellationView.getFl_bg_my(), 3));
            GlideUtil.loadBitmapAdaptive(myAppellationBean.nextLevelAppellationIcon, R.mipmap.my_drake_stars, appellationView.getIv_title_icon_my(), DensityUtils.dp2px(37.0F));
            appellationView.getTv_title_my().setText(myAppellationBean.nextLevelAppellationName);

            appellationView.getTv_star_count_my().setVisibility(View.GONE);
            appellationView.getIv_star_my().setVisibility(View.GONE);


            tvRuleCredit.setText(getResources().getString(R.string.ability_level_credit_rule, myAppellationBean.nextLevelCredit));
            // The rule count shown in the third rule line is 3 when ruleFlag adds the accuracy
            // rule line and 2 when that line is hidden.
            int ruleNum = 3;
            if (myAppellationBean.ruleFlag) {
                tvNextLevelRuleTwo.setVisibility(View.VISIBLE);
                // accuracyRate is passed twice because the format string takes it in two
                // positions.
                tvNextLevelRuleTwo.setText(getResources().getString(R.string.ability_level_appellation_two,
                        myAppellationBean.abilityRuleNum,
                        myAppellationBean.difficulty,
                        myAppellationBean.accuracyRate,
                        myAppellationBean.accuracyRate));
            } else {
                ruleNum = 2;
                tvNextLevelRuleTwo.setVisibility(View.GONE);
            }
            tvNextLevelRuleThree.setText(getResources().getString(R.string.ability_level_appellation_three, ruleNum));
        }
    }

    private void initViewPager() {
        AppellationPagerAdapter adapter = new AppellationPagerAdapter(getSupportFragmentManager(), fragments, 0);
        vpAppellation.setAdapter(adapter);
        // Clipping to an outline needs API 21 or newer, so older devices get square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 圆角裁剪 ViewPager
            vpAppellation.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is sized from the view's visible global rect and moved to the
                    // origin: a visible rect from (40,300) to (1040,900) gives a 1000 by 600
                    // rounded rect with a 20dp radius.
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    outline.setRoundRect(new Rect(0, 0, rect.right - rect.left, rect.bottom - rect.top),
                            DensityUtils.dp2px(20.0F));
                }
            });
            vpAppellation.setClipToOutline(true);
        }
    }

    @Override
    public void onLoadMore() {

    }

    private void goModifyHeadPicActivity() {
        Intent intent = new Intent(this, ModifyHeadPicActivity.class);
        startActivity(intent);
    }

    private void goVipActivity() {
        Intent intent = new Intent(this, VipActivity2.class);
        startActivity(intent);
    }

    private void goBuyStudyBeansActivity() {
        Intent intent = new Intent(this, BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    private void goBeansHistoryListActivity() {
        Intent intent = new Intent(this, BeansHistoryListActivity.class);
        startActivity(intent);
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio buttons select pages 0 and 1; the pager change calls back into onPageSelected,
        // which rechecks the already-checked button without another change event.
        switch (checkedId) {
            case R.id.rb_current:
                vpAppellation.setCurrentItem(0);
                break;
            case R.id.rb_go_own:
                vpAppellation.setCurrentItem(1);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Relies on the radio group's child at each index being the button for the page at that
        // index.
        RadioButton rb = (RadioButton) rgAppellation.getChildAt(position);
        rb.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Bean-count taps open the bean history when the count is above zero and the purchase page
     * otherwise; nothing happens before the home bean is known.
     */
    @OnClick({R.id.iv_back, R.id.iv_rule, R.id.fl_ability_level, R.id.cl_student_info, R.id.asv_score, R.id.svg_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivRule:
                if (mXAppellationPopupView == null) {
                    mXAppellationPopupView = new XPopup.Builder(this)
                            .dismissOnBackPressed(Boolean.TRUE)
                            .dismissOnTouchOutside(Boolean.FALSE)
                            .asCustom(new XAppellationExplainPopView(this));
                }
                mXAppellationPopupView.show();
                break;
            case R.id.fl_ability_level:
                onClickChangeLevel();
                break;
            case R.id.cl_student:
                goModifyHeadPicActivity();
                break;
            case R.id.asv_score:
                if (abilityIndexHomeBean != null) {
                    if (abilityIndexHomeBean.currentLearningBeans > 0) {
                        goBeansHistoryListActivity();
                    } else {
                        goBuyStudyBeansActivity();
                    }
                }
                break;
            case R.id.svg_vip:
                goVipActivity();
                break;
        }
    }


    private void setPadding() {
        // The bottom edge of the level frame becomes the top padding, so the title content starts
        // below it. The scroll view is only shown once the first progress reply has arrived.
        int bottom = flAbilityLevel.getBottom();
        clAppellationShow.setPadding(0, bottom, 0, 0);
        svAppellation.setVisibility(View.VISIBLE);
    }

    private void initInfoData() {
        onHeadPicRefresh(new HomeTaskEvent());
        if (abilityIndexHomeBean != null) {
            tvBattle.setText(String.valueOf(abilityIndexHomeBean.allBattleEffectiveness));
            if (!TextUtils.isEmpty(abilityIndexHomeBean.studentName)) {
                tvName.setText(abilityIndexHomeBean.studentName);
            }
            // Only vipStatus 2 shows the VIP animation.
            svg_vip.setVisibility(abilityIndexHomeBean.vipStatus == 2 ? View.VISIBLE : View.GONE);
            asvScore.getTvScore().setText(FormatUtils.formatCount(abilityIndexHomeBean.currentLearningBeans));
        }

        // Scans the first subject's children for the level-2 node whose id matches checkLevelId,
        // shows its level and segment, and stores it as the current level in the cache.
        List<AbilityLevelTreeBean> abilityLevelTreeBeanList = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        if (abilityLevelTreeBeanList != null && abilityLevelTreeBeanList.size() > 0) {
            for (TreeChildrenBean bean : abilityLevelTreeBeanList.get(0).children) {
                if (bean.treeLevel == 2 && bean.id == abilityIndexHomeBean.checkLevelId) {

                    DensityUtils.dp2px(10.0F);
                    String levelName = bean.treeName.replaceAll("等级", "");
                    // With "等级" removed, the last three characters are cut off for the level and
                    // the second-to-last is kept as the segment: a name ABC(D) gives level ABC and
                    // segment D.
                    String level = levelName.substring(0, levelName.length() - 3);
                    String segmentL = levelName.substring(levelName.length() - 2, levelName.length() - 1);

                    AppUtils.setHtmlTextPlain(tvLevel, level, false);

                    tvLevel.setText(level);
                    tvLevelSegment.setText(segmentL);
                    ParentConfigCache.getInstance().setCurrentAbilityLevel(bean);
                }
            }
        }
    }

    public void onClickChangeLevel() {
        TreeChildrenBean currentAbilityLevel = treeChildrenBean;
        List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        // Created once, preselected with the level current at that moment; later opens reuse the
        // same dialog and its own selection.
        if (filterTreeDialog == null) {
            filterTreeDialog = new FilterTreeDialog(this, list, false, true, true
                    , true, currentAbilityLevel.id, -1);
            filterTreeDialog.setTitleText("请选择等级");
            filterTreeDialog.hideLevelTitle();
            filterTreeDialog.setOnFilterListener(new FilterTreeDialog.FilterDialogListener() {
                @Override
                public void onConfirm() {
                    // Both ids are read from the dialog on confirm and resolved to a tree node in
                    // changeLevel.
                    int currentLevelId = filterTreeDialog.getLevelId();
                    int subjectId = filterTreeDialog.getSubjectId();
                    changeLevel(subjectId, currentLevelId);
                }

                @Override
                public void onClose() {

                }
            });

        }
        if (!filterTreeDialog.isShowing()) {
            filterTreeDialog.showFullScreen();
        }
    }

    private AbilityIndexHomeBean abilityIndexHomeBean;

    /**
     * 切换能力等级UI变化
     *
     * @param newSubjectId
     * @param newLevelId
     */
    private void changeLevel(int newSubjectId, Integer newLevelId) {
        // Searches the subject with the chosen id for the child with the chosen level id; if none
        // matches, bean stays null and nothing changes.
        TreeChildrenBean bean = null;
        List<AbilityLevelTreeBean> allAbilityLevelSubjectList = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        for (AbilityLevelTreeBean subject : allAbilityLevelSubjectList) {
            if (subject.id == newSubjectId) {
                for (TreeChildrenBean treebean : subject.children) {
                    if (treebean.id == newLevelId) {
                        bean = treebean;
                        break;
                    }
                }
            }
        }


        if (bean != null) {
            // Stored so that later refreshes and the dialog logic use the new level.
            treeChildrenBean = bean;
            String treeName = bean.treeName;
            // This path takes only the first character after removing "等级" as the level, and the
            // text between the first "(" and the first ")" as the segment, so treeName is expected
            // to contain "(" before ")".
            String level = treeName.replaceAll("等级", "").substring(0, 1);

            tvLevel.setText(level);
            tvLevelSegment.setText(treeName.substring(treeName.indexOf("(") + 1, treeName.indexOf(")")));

            // Restarts the progress-then-list chain for the new level.
            StudentRequests.getMyAppellation(this, bean.id, stuId);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (clTop != null) {
            // Scroll progress is scrollY over the distance from the rule button's bottom to the
            // top area's bottom, clamped to 0..1: with height 600 and rule bottom 100, scrollY 250
            // gives 0.5 and alpha 0.5.
            float totalRange = (float) scrollY / (clTop.getHeight() - ivRule.getBottom());
            totalRange = totalRange >= 1f ? 1f : totalRange;
            totalRange = totalRange <= 0f ? 0f : totalRange;

            float alpha = 1f - totalRange;
            clTop.setAlpha(alpha);// 透明度
            // Below 0.05 alpha the area is removed with GONE, so at scrollY 480 in the example
            // above (alpha 0.04) it no longer takes touches.
            if (alpha < 0.05) {
                clTop.setVisibility(View.GONE);
            } else {
                clTop.setVisibility(View.VISIBLE);
            }
        }
    }
}
