package com.pelnoren.topstudent.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.GuideTipBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.common.GrayscaleTransformation;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.dialog.FilterTreeDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.event.ActivityNameEvent;
import com.norbelix.app.library.event.ImageLoadEvent;
import com.norbelix.app.library.event.StepEvent;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ParentSetting;
import com.pelnoren.topstudent.bean.StudentSettingBean;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.AbilityInfoBean;
import com.pelnoren.topstudent.bean.ability_level.ExamDifficultyResultDtoBean;
import com.pelnoren.topstudent.bean.ability_level.ExamKnowledgeResultDtoBean;
import com.pelnoren.topstudent.bean.ability_level.FutureSevenDaysTaskBean;
import com.pelnoren.topstudent.bean.ability_level.MyAppellationBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityDotEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityGuideFinishEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityIndexEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelDotEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelLoadEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelRefreshEvent;
import com.pelnoren.topstudent.event.ability_level.ExamTypeEvent;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.login.LogoutEvent;
import com.pelnoren.topstudent.event.main.HomeNoticeEvent;
import com.pelnoren.topstudent.event.main.HomeTabEvent;
import com.pelnoren.topstudent.event.main.HomeTaskEvent;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.activity.ability_level.AbilityChallengeActivity;
import com.pelnoren.topstudent.view.activity.ability_level.AppellationNewActivity;
import com.pelnoren.topstudent.view.activity.ability_level.ExamListActivity;
import com.pelnoren.topstudent.view.activity.ability_level.MyAbilityActivity;
import com.pelnoren.topstudent.view.activity.ability_level.QualificationChallengeActivity;
import com.pelnoren.topstudent.view.activity.game.GameWebActivity;
import com.pelnoren.topstudent.view.activity.main.ModifyHeadPicActivity;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.custom.AbilitySievaView;
import com.pelnoren.topstudent.view.custom.AbilityTreeView;
import com.pelnoren.topstudent.view.dialog.AbilityCalendarPopup;
import com.pelnoren.topstudent.view.dialog.BaseDialog;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainAbilityFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView, Animator.AnimatorListener {
    /**
     * Restarted from onAnimationEnd each time idleAnimator ends, so the two form a loop once
     * either is running.
     */
    private AnimatorSet animatorSet;
    /**
     * Level picker, built lazily on the first tap of iv_level and reused after that;
     * onChangeStudentEvent drops it so the next open is built around the new student's current
     * level.
     */
    private FilterTreeDialog levelDialog;
    /**
     * Raised by changeLevel so that the next index-page result in onSuccess shows the success
     * toast; onSuccess lowers it again.
     */
    private boolean levelSwitching = false;
    /**
     * Tasks handed to the calendar popup; onWeeklyTasksLoaded replaces it with an empty list when
     * a load returns nothing.
     */
    private List<FutureSevenDaysTaskBean> weeklyTasks = new ArrayList<>();
    /**
     * True only after the calendar icon is tapped; while set, a seven-day result opens the popup
     * as well as updating the icon, and refreshData2 clears it so background loads only update the
     * icon.
     */
    private boolean weeklyCalendarRequested = false;
    /**
     * Content layouts of the six ability trees, filled by initAbilityViews in the order solve,
     * app, data, innovative, spatial, reason; playAbilityAnimations indexes into it by that order.
     */
    private List<ConstraintLayout> abilityLayouts = new ArrayList<>();
    /**
     * Shadow views of the same six trees, index-aligned with abilityLayouts so each tree and its
     * shadow animate together.
     */
    private List<View> abilityShadows = new ArrayList<>();
    /**
     * Tree tapped last; selectAbility stores it before the request, and onSuccess reads it when
     * the AbilityInfoBean arrives to pass the same index to MyAbilityActivity.
     */
    private int selectedAbilityIndex = 0;
    /**
     * Latest index page from bindHomeData; null until the first page arrives, and most navigation
     * and click handlers return early while it is null.
     */
    private AbilityIndexHomeBean indexHomeBean;
    private BaseDialog dialog;
    /**
     * Whether the server reported a claimable VIP trial; checkVipTrial resets it to false before
     * asking, and a successful claim resets it again.
     */
    private boolean vipTrialAvailable;
    /**
     * Lets the VIP trial dialog show at most once per fragment instance; setUserVisibleHint lowers
     * it when the dialog is shown.
     */
    private boolean popupPending = true;
    /**
     * Swing animation for the title icon, built once in initView2, started by bindHomeData and
     * cancelled when the title area is clicked.
     */
    private ObjectAnimator shakeAnimator;
    private ObjectAnimator idleAnimator;
    ReminderDialog reminderDialog;
    @BindView(R.id.fl_root_view)
    RelativeLayout fl_root_view;
    @BindView(R.id.fl_tree_container)
    FrameLayout fl_tree_container;
    @BindView(R.id.fl_ability_level)
    FrameLayout fl_ability_level;
    @BindView(R.id.fl_tree)
    FrameLayout fl_tree;
    @BindView(R.id.svg_vip)
    SVGAImageView svg_vip;
    @BindView(R.id.asv_score)
    AbilitySievaView asvScore;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_appellation_icon)
    ImageView ivAppellationIcon;
    @BindView(R.id.tv_appellation_name)
    TextView tvAppellationName;
    @BindView(R.id.pb_appellation)
    ProgressBar pbAppellation;
    @BindView(R.id.tv_name_3)
    CustomFontTextView tvName;
    @BindView(R.id.tv_battle)
    CustomFontTextView tvBattle;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv_star_number)
    TextView tv_star_number;
    @BindView(R.id.iv_challenge_dot)
    ImageView iv_challenge_dot;
    @BindView(R.id.iv_rank_dot)
    ImageView iv_rank_dot;
    @BindView(R.id.iv_weekly_calenda)
    ImageView ivWeeklyCalenda;
    @BindView(R.id.svga_weekly_calenda)
    SVGAImageView svga_weekly_calenda;
    @BindView(R.id.ivladybird)
    ImageView ivladybird;
    @BindView(R.id.atv_ability_solve)
    AbilityTreeView atv_ability_solve;
    @BindView(R.id.atv_ability_app)
    AbilityTreeView atv_ability_app;
    @BindView(R.id.atv_ability_data)
    AbilityTreeView atv_ability_data;
    @BindView(R.id.atv_ability_innovative)
    AbilityTreeView atv_ability_innovative;
    @BindView(R.id.atv_ability_spatial)
    AbilityTreeView atv_ability_spatial;
    @BindView(R.id.atv_ability_reason)
    AbilityTreeView atv_ability_reason;
    @BindView(R.id.tv_continue_challenge)
    TextView tv_continue_challenge;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_level_segment)
    TextView tv_level_segment;
    @BindView(R.id.mll_star)
    MyLinearLayout mll_star;
    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.sv_ability_content)
    ScrollView sv_ability_content;
    /**
     * Raised on the first onFragmentSelected so the tree.svga intro plays only once per fragment
     * instance; later selections go straight to the guide branch.
     */
    private boolean guideShown = false;
    /**
     * True while this page is selected; the intro's onRepeat callback checks it so highlights are
     * only shown on a page the user is still looking at.
     */
    boolean resumed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ability_home;
    }

    /**
     * Asks the presenter whether a VIP trial can be claimed, and only for a logged-in user;
     * because the flag starts false, a guest or a call that never succeeds leaves the dialog off.
     * The answer arrives asynchronously, so setUserVisibleHint can only act on it when the page
     * becomes visible after the callback has run.
     */
    private void checkVipTrial() {
        vipTrialAvailable = false;
        if (PushNotificationHandler.checkLoginState(getActivity(), false, false, false)) {
            presenter.loadChallengeInfo(new ApiListener() {
                @Override
                public void onSuccess(Object o) {
                    // Applied only while a current user still exists; the result is cast straight
                    // to Boolean, so the presenter must deliver a Boolean here.
                    if (o != null && AppDataManager.getInstance().getCurrentUser() != null) {
                        vipTrialAvailable = (Boolean) o;
                    }
                }
            });
        }
    }

    /**
     * Claims the trial; on success the flag is cleared, a toast is shown, the VIP badge appears
     * and the index page is reloaded to pick up the new status. TagStatBean and
     * RechargeRefreshEvent are posted for other subscribers; this class also handles
     * RechargeRefreshEvent in onBalanceRefresh, which requests the index page once more.
     */
    private void claimVipTrial() {
        presenter.loadChallengeDetail(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                vipTrialAvailable = false;
                AppUtils.showTextToast("领取成功");
                svg_vip.setVisibility(View.VISIBLE);
                StudentRequests.getIndexPage(MainAbilityFragment.this);
                EventBus.getDefault().post(new TagStatBean());
                EventBus.getDefault().post(new RechargeRefreshEvent());
            }
        });
    }

    /**
     * Finds the child with id levelId under the subject with id subjectId in the cached level
     * tree, makes it the current level and reloads the index page. Example: subject 3 with
     * children 31 and 32 and levelId 32 selects child 32. If no subject or child matches, null is
     * stored as the current level.
     */
    private void changeLevel(int subjectId, Integer levelId) {
        TreeChildrenBean levelBean = null;
        List<AbilityLevelTreeBean> tempList = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        for (AbilityLevelTreeBean report : tempList) {
            if (report.id == subjectId) {
                for (TreeChildrenBean child : report.children) {
                    if (child.id == levelId) {
                        levelBean = child;
                        break;
                    }
                }
            }
        }
        // Raised before the request so the toast appears when that request's result reaches
        // onSuccess.
        levelSwitching = true;
        ParentConfigCache.getInstance().setCurrentAbilityLevel(levelBean);
        StudentRequests.getIndexPage(this);
    }

    /**
     * When logged in, both dots follow the current student's stored settings, shown when there is
     * no student. A guest gets placeholder header values and all six rows reset.
     */
    final void refreshAbilityState() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, false, false)) {
            fl_ability_level.setVisibility(View.VISIBLE);
            StudentBean dotStudent = ParentConfigCache.getInstance().getCurrentStudent();
            // A student absent from the settings map also yields null here, which shows both dots,
            // the same as having no student.
            StudentSettingBean dotSetting = dotStudent == null ? null
                    : ParentConfigCache.getInstance().getParentSetting().studentSettingBeanMap.get(dotStudent.getIndentity());
            iv_challenge_dot.setVisibility(dotSetting == null || dotSetting.challengeRedDot.isShowRedDot ? View.VISIBLE : View.GONE);
            iv_rank_dot.setVisibility(dotSetting == null || dotSetting.rankRedDot.isShowRedDot ? View.VISIBLE : View.GONE);
        } else {
            fl_ability_level.setVisibility(View.INVISIBLE);
            tvName.setText("游客");
            svg_vip.setVisibility(View.GONE);
            iv_head.setImageResource(AppUtils.getHeadPortraitRes(""));
            // An empty address makes the loader fall back to the level-0 title icon at 37 dp,
            // matching the placeholder used by bindHomeData.
            GlideUtil.loadBitmapAdaptive("", R.mipmap.ic_title_level_0, ivAppellationIcon, DensityUtils.dpToPx(37));
            asvScore.getTvScore().setText("0");
            iv_challenge_dot.setVisibility(View.GONE);
            iv_rank_dot.setVisibility(View.GONE);
            tvBattle.setText("0");
            tvAppellationName.setText("暂无称号");

            // resetAbilityLevel lights all four marks of each tree and hides its fruit count, so a
            // guest sees six uniform trees.
            for (int i = 0; i < 6; i++) {//重置6个能力的达成情况
                resetAbilityLevel(i);
            }
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is created and attached before anything else here, since observeGameSwitch
        // and every later click go through it.
        presenter = new AbilityLevelGuidePresenter();
        presenter.attachView(this);

        fl_root_view.setBackgroundResource(R.mipmap.pic_sky_bg);
        // Builds the index-ordered tree lists and starts their staggered entrance animations.
        initAbilityViews();
        ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
        String showDate = TimeUtils.getCurrentDate();
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean != null) {
            StudentSettingBean studentSettingBean = parentSetting.studentSettingBeanMap.get(studentBean.getIndentity());
            // Each dot stores the day it was last re-armed; when that day is not today it becomes
            // today and the dot is shown again, so a dot cleared by a click returns on the next
            // day. Example: showDate holds yesterday's date, so it is overwritten with today and
            // isShowRedDot set true.
            if (!showDate.equalsIgnoreCase(studentSettingBean.challengeRedDot.showDate)) {//处理过期
                studentSettingBean.challengeRedDot.showDate = showDate;
                studentSettingBean.challengeRedDot.isShowRedDot = true;
                ParentConfigCache.getInstance().setParentSetting(parentSetting);
            }

            // The rank dot follows the same daily rule; its change is persisted by the
            // setParentSetting call after this branch.
            if (!showDate.equalsIgnoreCase(studentSettingBean.rankRedDot.showDate)) {
                studentSettingBean.rankRedDot.showDate = showDate;
                studentSettingBean.rankRedDot.isShowRedDot = true;
            }

            // Posting the current values lets onChallengeDotEvent and onRankDotEvent update the
            // dot views, along with any other subscribers of these events.
            EventBus.getDefault().post(new AbilityDotEvent(studentSettingBean.challengeRedDot.isShowRedDot));
            EventBus.getDefault().post(new AbilityLevelDotEvent(studentSettingBean.rankRedDot.isShowRedDot));
        } else {
            // With no current student both dots are shown.
            EventBus.getDefault().post(new AbilityDotEvent(true));
            EventBus.getDefault().post(new AbilityLevelDotEvent(true));
        }
        ParentConfigCache.getInstance().setParentSetting(parentSetting);

        // Stays hidden until a Boolean result reaches onSuccess and sets its visibility.
        tv_continue_challenge.setVisibility(View.GONE);
        // Every fruit count starts hidden; bindHomeData shows only the positive ones.
        atv_ability_solve.getTvFruitNum().setVisibility(View.GONE);
        atv_ability_app.getTvFruitNum().setVisibility(View.GONE);
        atv_ability_data.getTvFruitNum().setVisibility(View.GONE);
        atv_ability_innovative.getTvFruitNum().setVisibility(View.GONE);
        atv_ability_spatial.getTvFruitNum().setVisibility(View.GONE);
        atv_ability_reason.getTvFruitNum().setVisibility(View.GONE);
        mll_star.setVisibility(View.GONE);
        // Angle 2 gives a swing between -10 and 10 degrees; see createShakeAnimator.
        shakeAnimator = createShakeAnimator(ivAppellationIcon, 2);
        observeGameSwitch();
    }

    /**
     * Opens the game with type 1 when the presenter reports it enabled and shows the
     * under-construction dialog otherwise; the request behind it is started by the ivJiaYuan click
     * through getGameEnableState. Observing with this fragment as owner ties the observer to the
     * fragment's lifecycle.
     */
    private void observeGameSwitch() {
        presenter.apiIsEnableOrDisableInGameData.observe(this, new StateDataObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) {
                if (data) {
                    openGame(1);
                } else {
                    showBuildingDialog();
                }
            }
        });
    }

    /**
     * Removes the guide highlight the presenter created; does nothing when there is no presenter
     * or no highlight.
     */
    public void dismissGuide() {
        if (presenter != null && presenter.getHighLight() != null)
            presenter.getHighLight().remove();
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Handed to the base class as the pull-to-refresh container; onSuccess ends its refresh
        // through finishRefreshing.
        return smartRefreshLayout;
    }

    /**
     * Builds a rotation animator from eleven keyframes at fractions 0, 0.1, ... 1 that alternate
     * between -5·angle and +5·angle over 2000 ms. With angle 2 the view swings between -10 and +10
     * degrees, ten swings of 200 ms each, ending where it started. The animator is returned
     * unstarted with no repeat; bindHomeData adds a linear interpolator and infinite repeat before
     * starting it.
     */
    public ObjectAnimator createShakeAnimator(View view, float angle) {
        Keyframe k0 = Keyframe.ofFloat(0, -5 * angle);
        Keyframe k1 = Keyframe.ofFloat(0.1f, 5 * angle);
        Keyframe k2 = Keyframe.ofFloat(0.2f, -5 * angle);
        Keyframe k3 = Keyframe.ofFloat(0.3f, 5 * angle);
        Keyframe k4 = Keyframe.ofFloat(0.4f, -5f * angle);
        Keyframe k5 = Keyframe.ofFloat(0.5f, 5 * angle);
        Keyframe k6 = Keyframe.ofFloat(0.6f, -5 * angle);
        Keyframe k7 = Keyframe.ofFloat(0.7f, 5 * angle);
        Keyframe k8 = Keyframe.ofFloat(0.8f, -5 * angle);
        Keyframe k9 = Keyframe.ofFloat(0.9f, 5 * angle);
        Keyframe k10 = Keyframe.ofFloat(1, -5 * angle);

        PropertyValuesHolder pvholder = PropertyValuesHolder.ofKeyframe(View.ROTATION, k0, k1, k2, k3, k4, k5, k6, k7, k8, k9, k10);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvholder)
                .setDuration(2000);
        return animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * Chains idle and set: when idleAnimator ends animatorSet starts again; ends of any other
     * animator are ignored.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation == idleAnimator)
            animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceRefresh(RechargeRefreshEvent event) {
        // A balance change reloads the whole index page, which carries the bean count shown in
        // asvScore.
        StudentRequests.getIndexPage(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyAgainEvent(AbilityIndexEvent event) {
        // Opens the challenge screen for the ability index and exam type carried by the event;
        // nothing opens before the index page has loaded.
        startChallenge(event.abilityIndex, event.examType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChallengeDotEvent(AbilityDotEvent event) {
        iv_challenge_dot.setVisibility(event.isShowDot ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLevelEvent(AbilityLevelRefreshEvent event) {
        // A level change elsewhere only needs the index page, since the level tree itself is
        // already cached.
        StudentRequests.getIndexPage(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeStudentEvent(HomeTabEvent event) {
        // The current level and the cached level dialog belong to the previous student, so both
        // are cleared; bindHomeData sets the level again from the new student's index page.
        ParentConfigCache.getInstance().setCurrentAbilityLevel(null);
        levelDialog = null;
        ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // Dots are re-posted from the new student's settings and data is reloaded only when a
        // student is selected.
        if (studentBean != null) {
            StudentSettingBean studentSettingBean = parentSetting.studentSettingBeanMap.get(studentBean.getIndentity());

            EventBus.getDefault().post(new AbilityDotEvent(studentSettingBean.challengeRedDot.isShowRedDot));
            EventBus.getDefault().post(new AbilityLevelDotEvent(studentSettingBean.rankRedDot.isShowRedDot));
            refreshData2();
        }
    }

    /**
     * The six tree clicks share one pattern: after the login check, selectAbility loads details
     * for the tree's index, 0 to 5 in the fixed tree order.
     */
    @OnClick(R.id.atv_ability_solve)
    public void onClickAbility1() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            selectAbility(0);
        }
    }

    @OnClick(R.id.atv_ability_app)
    public void onClickAbility2() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            selectAbility(1);
        }
    }

    @OnClick(R.id.atv_ability_data)
    public void onClickAbility3() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            selectAbility(2);
        }
    }

    @OnClick(R.id.atv_ability_innovative)
    public void onClickAbility4() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            selectAbility(3);
        }
    }

    @OnClick(R.id.atv_ability_spatial)
    public void onClickAbility5() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            selectAbility(4);
        }
    }

    @OnClick(R.id.atv_ability_reason)
    public void onClickAbility6() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            selectAbility(5);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBackHome() {
        // Back closes the host activity rather than popping this fragment.
        getActivity().finish();
    }

    /**
     * Clears and persists the current student's challenge dot and posts it so the dot hides, then
     * opens the challenge at ability 0 with exam type 1. A logged-in session without a current
     * student skips the dot step and still opens the challenge.
     */
    @OnClick(R.id.iv_challenge)
    public void onClickChallenge() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            if (ParentConfigCache.getInstance().getCurrentStudent() != null) {
                ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
                StudentSettingBean studentSettingBean = parentSetting.studentSettingBeanMap.get(ParentConfigCache.getInstance().getCurrentStudent().getIndentity());
                studentSettingBean.challengeRedDot.isShowRedDot = false;
                ParentConfigCache.getInstance().setParentSetting(parentSetting);
                EventBus.getDefault().post(new AbilityDotEvent(studentSettingBean.challengeRedDot.isShowRedDot));
            }
            startChallenge(0, 1);
        }
    }

    @OnClick(R.id.iv_level)
    public void onClickChangeLevel() {
        // Does nothing until both the level tree and a current level are cached, because the
        // dialog is built from the tree and preselects the current level.
        List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        TreeChildrenBean childrenBean = ParentConfigCache.getInstance().getCurrentAbilityLevel();
        if (list == null || childrenBean == null) {
            return;
        }

        if (levelDialog == null) {
            // The current level id is read only when the dialog is first built; later opens reuse
            // the same dialog and its last selection.
            levelDialog = new FilterTreeDialog(getContext(), list,
                    false, true, true,
                    true, ParentConfigCache.getInstance().getCurrentAbilityLevel().id, -1);
            levelDialog.setTitleText("请选择等级");
            levelDialog.hideLevelTitle();
            levelDialog.setOnFilterListener(new FilterTreeDialog.FilterDialogListener() {
                @Override
                public void onConfirm() {
                    int levelId = levelDialog.getLevelId();
                    int subjectId = levelDialog.getSubjectId();
                    changeLevel(subjectId, levelId);
                }

                @Override
                public void onClose() {

                }
            });
        }
        // Showing only when hidden keeps repeated taps from stacking the dialog.
        if (!levelDialog.isShowing())
            levelDialog.showFullScreen();
    }

    @OnClick(R.id.fl_ability_appellation)
    public void onClickMyAppellation() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            StudentBean bean = ParentConfigCache.getInstance().getCurrentStudent();
            if (bean == null) {
                return;
            }
            // Writing IS_LIMIT_CLICK stops bindHomeData from restarting the shake on later loads,
            // and the shake running now is cancelled.
            ParentConfigCache.getInstance().putBoolean("IS_LIMIT_CLICK", true);
            shakeAnimator.cancel();
            openAppellation(bean.stuId);
        }
    }

    @OnClick(R.id.iv_ability_challenge)
    public void onClickQualificationChallenge() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            openQualificationChallenge();
        }
    }

    /**
     * A logged-in user with a current student has the rank dot cleared, persisted and posted
     * before the exam list opens; a logged-in session without a student opens nothing. When the
     * login check fails the list opens directly.
     */
    @OnClick(R.id.iv_rank)
    public void onClickRanking() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, false, true)) {
            StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
            if (studentBean != null) {
                ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
                StudentSettingBean studentSettingBean = parentSetting.studentSettingBeanMap.get(studentBean.getIndentity());
                if (studentSettingBean != null) {
                    studentSettingBean.rankRedDot.isShowRedDot = false;
                    ParentConfigCache.getInstance().setParentSetting(parentSetting);
                    EventBus.getDefault().post(new AbilityLevelDotEvent(studentSettingBean.rankRedDot.isShowRedDot));
                }
                openExamList();
            }
        } else {
            openExamList();
        }
    }

    @OnClick(R.id.iv_weekly_calenda)
    public void onClickWeeklyCalenda() {
        // Marks the request as user-initiated so its result opens the popup; the loading indicator
        // stays up until onSuccess handles the result.
        weeklyCalendarRequested = true;
        setLoadingEnabled(true);
        showLoading();
        StudentRequests.loadFutureSevenDays(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AbilityGuideFinishEvent event) {
        refreshAbilityState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoActivityEventEvent(ActivityNameEvent event) {
        // Only the QualificationChallengeActivity name leads anywhere; any other name is ignored.
        if ("QualificationChallengeActivity".equalsIgnoreCase(event.activity)) {
            openQualificationChallenge();
        } else if ("AnswerQuestionChallengeActivity".equalsIgnoreCase(event.activity)) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadPicRefresh(HomeTaskEvent event) {
        // Reloads the current student's avatar with the student's default image as placeholder;
        // bindHomeData also calls this directly with a fresh event.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean != null) {
            GlideUtil.loadPlaceholderFitCenter(studentBean.stuCover, studentBean.getDefaultHeadImageResource(), iv_head);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        refreshData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        refreshData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNineImageDrawableEvent(ImageLoadEvent event) {
        // Applies the loaded drawable as the target view's background, and only for type 1 events
        // that carry a drawable.
        Drawable drawable = event.drawable;
        if (drawable != null) {
            if (event.type == 1)
                event.view.setBackground(drawable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProcessExamEvent(AbilityLevelLoadEvent event) {
        // Re-requests exam progress; a Boolean result then toggles the continue-challenge label in
        // onSuccess.
        StudentRequests.processExamByStuId(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankDotEvent(AbilityLevelDotEvent event) {
        iv_rank_dot.setVisibility(event.isShowDot ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ActivityClassFilter event) {
        // Refreshes only when the event names this fragment's class among its targets.
        if (event.containsActivityClass(MainAbilityFragment.class)) {
            refreshData2();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetryChallengeEvent(ExamTypeEvent event) {
        // Any exam-type event simply reopens the qualification challenge.
        openQualificationChallenge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMainHomeTabBarEvent(HomeNoticeEvent event) {
        // The notice event dismisses the guide highlight so it does not sit over the home tab.
        dismissGuide();
    }

    /**
     * Single callback for every StudentRequests call made with this fragment, so results are
     * routed by runtime type. A list is told apart by its first element: a level tree is cached
     * and followed by an index-page request, while seven-day tasks update the icon and, if the
     * user asked, open the popup. MyAppellationBean results are accepted and ignored.
     */
    @Override
    public void onSuccess(Object t) {
        // Ending the refresh first means every result, even an ignored type, stops the
        // pull-to-refresh spinner.
        finishRefreshing();
        if (t instanceof List) {
            List<Object> list = (List<Object>) t;
            if (list.get(0) instanceof AbilityLevelTreeBean) {
                StudentRequests.getIndexPage(this);
                // bindHomeData reads this cached tree to find the level name matching the page's
                // checkLevelId.
                ParentConfigCache.getInstance().setAbilityLevelTreeBeanList((List<AbilityLevelTreeBean>) t);
            } else if (list.get(0) instanceof FutureSevenDaysTaskBean) {
                // Background loads skip the popup; only the icon reflects the new list.
                if (weeklyCalendarRequested) {
                    onWeeklyTasksLoaded((List<FutureSevenDaysTaskBean>) t);
                }
                updateWeeklyCalendarIcon((List<FutureSevenDaysTaskBean>) t);
            }
        } else if (t instanceof AbilityIndexHomeBean) {
            // The toast is shown only for the page that follows a changeLevel call.
            if (levelSwitching) {
                AppUtils.showTextToast("切换成功");
                levelSwitching = false;
            }
            bindHomeData((AbilityIndexHomeBean) t);
        } else if (t instanceof MyAppellationBean) {

        } else if (t instanceof NullObject) {
            NullObject object = (NullObject) t;
            // An empty seven-day result arrives as a NullObject tagged apiFutureSevenDaysTask and
            // takes the same path as a list, with null, which leaves the popup empty and the icon
            // grey.
            if ("apiFutureSevenDaysTask".equalsIgnoreCase(object.requestType)) {
                if (weeklyCalendarRequested) {
                    onWeeklyTasksLoaded(null);
                }
                updateWeeklyCalendarIcon(null);
            }
        } else if (t instanceof AbilityInfoBean) {
            // Ability details come back here after selectAbility, with selectedAbilityIndex still
            // holding the tapped tree.
            openMyAbility(selectedAbilityIndex, (AbilityInfoBean) t);
        } else if (t instanceof Boolean) {
            // The only Boolean result routed here sets the continue-challenge label: visible for
            // true, gone for false.
            Boolean aBoolean = (Boolean) t;
            tv_continue_challenge.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserGradeChangeEvent(StepEvent event) {
        // Only step 2 of a grade change triggers a reload.
        if (event.step == 2) {
            refreshData2();
        }
    }

    @OnClick({R.id.asv_score, R.id.cl_student, R.id.svg_vip, R.id.ivJiaYuan})
    public void onViewClicked(View view) {
        // The bean score opens the history list when the balance is positive and the purchase
        // screen otherwise, and does nothing before the index page has loaded. The VIP badge opens
        // the VIP screen without a login check. ivJiaYuan asks the presenter for the game switch,
        // whose answer is handled by observeGameSwitch.
        switch (view.getId()) {
            case R.id.asv_score:
                if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
                    if (indexHomeBean != null) {
                        if (indexHomeBean.currentLearningBeans > 0)
                            openBeansHistory();
                        else openBuyBeans();
                    }
                }
                break;
            case R.id.cl_student:
                if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
                    openModifyHeadPic();
                }
                break;
            case R.id.svg_vip:
                openVip();
                break;
            case R.id.ivJiaYuan:
                if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
                    presenter.getGameEnableState();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enlarges the tree frame on tablets, to 700 by 800 dp on high pads and 800 by 900 dp
        // otherwise, and gives the six trees a 220 dp height, the data and app trees also 70 dp
        // side margins. Devices matched by isSpecificDevice get a 600 by 700 dp frame instead,
        // with tree sizes left unchanged.
        if (getActivity() != null && AppUtils.isPad(getActivity())) {
            ViewGroup.LayoutParams lp = fl_tree.getLayoutParams();

            if (BaseApplication.isHighPad) {
                lp.height = DensityUtils.dpToPx(800);
                lp.width = DensityUtils.dpToPx(700);
            } else {
                lp.height = DensityUtils.dpToPx(900);
                lp.width = DensityUtils.dpToPx(800);
            }

            fl_tree.setLayoutParams(lp);

            setViewWideMargin(atv_ability_data);
            setViewHeight(atv_ability_solve);
            setViewWideMargin(atv_ability_app);
            setViewHeight(atv_ability_innovative);
            setViewHeight(atv_ability_spatial);
            setViewHeight(atv_ability_reason);
        } else if (AppUtils.isSpecificDevice()) {
            ViewGroup.LayoutParams layoutParams = fl_tree.getLayoutParams();
            layoutParams.height = DensityUtils.dpToPx(700);
            layoutParams.width = DensityUtils.dpToPx(600);
            fl_tree.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onFragmentSelected() {
        // Returns until the views are bound, then loads data whenever the level tree or the index
        // page is still missing.
        if (fl_tree == null || fl_tree_container == null) return;
        if (ParentConfigCache.getInstance().getAbilityLevelTreeBeanList() == null || indexHomeBean == null) {
            refreshData2();
        }
        resumed = true;
        // Later selections skip the intro; when the guide tip flag is off they refresh the header
        // state, show the level frame and ask the presenter for highlights.
        if (guideShown) {
            if (GuideConfig.getInstance().getGuideTip().ishowAbilityGuideTip) {
            } else {
                refreshAbilityState();
                fl_ability_level.setVisibility(View.VISIBLE);
                presenter.showAbilityHighlights();
            }
            return;
        }

        // Raised before parsing starts, so selecting the page again while the file loads does not
        // start a second intro.
        guideShown = true;
        final GuideTipBean guideTipBean = GuideConfig.getInstance().getGuideTip();
        // The real tree stays hidden while the animation view stands in its place; onFinished and
        // onRepeat swap it back.
        fl_tree.setVisibility(View.GONE);
        SVGAImageView svgaImageView = new SVGAImageView(getContext());
        SVGAParser svgaParser = new SVGAParser(getContext());
        String name = "tree.svga";
        svgaParser.parse(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                svgaImageView.setImageDrawable(drawable);
                // Clearing after stop blanks the last frame so it does not stay over the restored
                // tree.
                svgaImageView.setClearsAfterStop(true);
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int frame, double percentage) {

                    }

                    @Override
                    public void onFinished() {
                        // Hides the animation, restores the tree and scrolls the content back to
                        // the top.
                        if (svgaImageView != null && fl_tree != null) {
                            svgaImageView.setVisibility(View.GONE);
                            fl_tree.setVisibility(View.VISIBLE);
                            sv_ability_content.smoothScrollTo(0, 0);
                        }
                    }

                    @Override
                    public void onPause() {
                        LogUtils.error("onPause");
                    }

                    @Override
                    public void onRepeat() {
                        // Besides restoring the tree, this empties fl_tree_container, which
                        // removes the animation view for good. Highlights are shown only when the
                        // guide tip flag is off and the page is still selected; otherwise only the
                        // header state is refreshed.
                        if (svgaImageView != null && fl_tree != null && fl_tree_container != null) {
                            svgaImageView.setVisibility(View.GONE);
                            fl_tree.setVisibility(View.VISIBLE);
                            fl_tree_container.removeAllViews();

                            if (!guideTipBean.ishowAbilityGuideTip && resumed) {
                                refreshAbilityState();
                                fl_ability_level.setVisibility(View.VISIBLE);
                                presenter.showAbilityHighlights();
                            } else {
                                refreshAbilityState();
                            }
                        }
                    }
                });
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });

        // With the guide tip flag off, the empty listener makes the animation view clickable, so
        // its taps are consumed and go no further.
        if (guideTipBean.ishowAbilityGuideTip) {
        } else {
            svgaImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        // The view is added at once; parsing completes asynchronously and fills it in when
        // onComplete runs.
        fl_tree_container.addView(svgaImageView);
    }

    @Override
    public void onFragmentUnselected() {
        resumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The dialog shows the first time the page becomes visible after checkVipTrial has set the
        // flag; popupPending then blocks any repeat for this instance.
        if (isVisibleToUser && popupPending && vipTrialAvailable) {
            popupPending = false;
            showVipTrialDialog();
        }
    }

    @Override
    public void refreshData2() {
        // Full reload. The header state is refreshed first so a guest sees placeholders at once.
        // When the level tree is not cached it is requested and its result chains the index page;
        // otherwise the index page is requested directly. Seven-day tasks are reloaded with the
        // popup flag off, and exam progress and the VIP trial check run alongside.
        List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        showLoading();
        refreshAbilityState();
        if (list == null) {
            StudentRequests.getExamTreeList(this);
        } else {
            StudentRequests.getIndexPage(this);
        }
        weeklyCalendarRequested = false;
        StudentRequests.loadFutureSevenDays(this);
        StudentRequests.processExamByStuId(this);
        checkVipTrial();
    }

    private void initAbilityViews() {
        // Both lists are cleared before filling, so a repeated call does not append a second set
        // of six views; playAbilityAnimations reads them by index and therefore runs only after
        // they are filled.
        abilityLayouts.clear();
        abilityLayouts.add(atv_ability_solve.getClAbility());
        abilityLayouts.add(atv_ability_app.getClAbility());
        abilityLayouts.add(atv_ability_data.getClAbility());
        abilityLayouts.add(atv_ability_innovative.getClAbility());
        abilityLayouts.add(atv_ability_spatial.getClAbility());
        abilityLayouts.add(atv_ability_reason.getClAbility());

        abilityShadows.clear();
        abilityShadows.add(atv_ability_solve.getViAbilityShadow());
        abilityShadows.add(atv_ability_app.getViAbilityShadow());
        abilityShadows.add(atv_ability_data.getViAbilityShadow());
        abilityShadows.add(atv_ability_innovative.getViAbilityShadow());
        abilityShadows.add(atv_ability_spatial.getViAbilityShadow());
        abilityShadows.add(atv_ability_reason.getViAbilityShadow());

        playAbilityAnimations();
    }

    private void onWeeklyTasksLoaded(List<FutureSevenDaysTaskBean> list) {
        // Records the first task date for the current student in showWeeklyCalendaMap;
        // updateWeeklyCalendarIcon compares that date with the first date of later lists to pick
        // the static or the animated icon.
        if (!CollectionUtils.isEmpty(list)) {
            ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
            StudentBean bean = ParentConfigCache.getInstance().getCurrentStudent();
            if (bean != null) {
                parentSetting.showWeeklyCalendaMap.put(bean.getIndentity(), list.get(0).specificDate);
                ParentConfigCache.getInstance().setParentSetting(parentSetting);
            }
        }

        // The popup always opens, with an empty list when the load returned nothing.
        weeklyTasks = FormatUtils.isListEmpty(list) ? new ArrayList<>() : list;
        showCalendarPopup();
    }

    private void bindHomeData(AbilityIndexHomeBean t) {
        // The page is kept in three places: this field for the click handlers, AppConstants for
        // openQualificationChallenge and ParentConfigCache for other readers.
        indexHomeBean = t;
        AppConstants.abilityIndexHomeBean = indexHomeBean;
        ParentConfigCache.getInstance().setAbilityIndexHomeBean(indexHomeBean);
        onHeadPicRefresh(new HomeTaskEvent());

        // Only the first subject's children are scanned; a child at treeLevel 2 whose id equals
        // checkLevelId names the level and becomes the current level.
        List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        if (list != null && list.size() > 0) {
            AbilityLevelTreeBean parent = list.get(0);
            for (TreeChildrenBean children : parent.children) {
                if (children.treeLevel == 2 && children.id == t.checkLevelId) {
                    DensityUtils.dpToPx(10);
                    // After removing 等级 the last three characters are dropped for the name and the
                    // second-to-last is the segment. Example: "Gold(3)" gives name "Gold" and
                    // segment "3".
                    String level = children.treeName.replaceAll("等级", "");
                    String levelName = level.substring(0, level.length() - 3);
                    String levelIndex = level.substring(level.length() - 2, level.length() - 1);
                    AppUtils.setHtmlTextPlain(tv_level, levelName, false);
                    tv_level.setText(levelName);
                    tv_level_segment.setText(levelIndex);
                    ParentConfigCache.getInstance().setCurrentAbilityLevel(children);
                }
            }
        }

        tvBattle.setText(String.valueOf(t.allBattleEffectiveness));
        // The VIP badge shows only for vipStatus 2, and the guest branch below hides it again.
        svg_vip.setVisibility(t.vipStatus == 2 ? View.VISIBLE : View.GONE);
        tvAppellationName.setText(TextUtils.isEmpty(t.appellationName) ? "暂无称号" : t.appellationName);
        if (PushNotificationHandler.checkLoginState(getActivity(), false, false, false)) {
            fl_ability_level.setVisibility(View.VISIBLE);
            tvName.setText(t.studentName);
        } else {
            iv_head.setImageResource(AppUtils.getHeadPortraitRes(""));
            svg_vip.setVisibility(View.GONE);
            tvName.setText("游客");
        }
        GlideUtil.loadBitmapAdaptive(t.appellationIcon, R.mipmap.ic_title_level_0,
                ivAppellationIcon, DensityUtils.dpToPx(37));

        // The star row appears only for a positive count.
        if (t.starNum > 0) {
            mll_star.setVisibility(View.VISIBLE);
            tv_star_number.setText(String.valueOf(t.starNum));
        } else {
            mll_star.setVisibility(View.GONE);
        }

        asvScore.getTvScore().setText(FormatUtils.formatCount(t.currentLearningBeans));
        pbAppellation.setVisibility(t.titleUpperLimit ? View.GONE : View.VISIBLE);
        // The shake runs without end while title progress is 100, until a click on the title area
        // writes IS_LIMIT_CLICK, after which it is never restarted here.
        if (t.titleProgress == 100 && !ParentConfigCache.getInstance().readBoolean("IS_LIMIT_CLICK", false)) {
            shakeAnimator.setInterpolator(new LinearInterpolator());
            shakeAnimator.setRepeatCount(-1);
            shakeAnimator.start();
        }
        pbAppellation.setProgress(t.titleProgress + 10);

        // Maps ability names to icons; the lookup strips 能力 from treeName, and any name missing
        // from the map falls back to the computing-power icon.
        Map<String, Integer> imageResourceMap = new HashMap<>();
        imageResourceMap.put("运算求解", R.mipmap.ic_computing_power);
        imageResourceMap.put("数据处理", R.mipmap.ic_data_processing_capacity);
        imageResourceMap.put("应用意识", R.mipmap.ic_applied_consciousness);
        imageResourceMap.put("推理论证", R.mipmap.ic_reasoning_ability);
        imageResourceMap.put("创新思维", R.mipmap.ic_innovative_thinking_ability);
        imageResourceMap.put("空间想象", R.mipmap.ic_spatial_imagination);
        // Entry i of examKnowledgeResultDtoList drives tree i in the fixed order solve, app, data,
        // innovative, spatial, reason.
        for (int i = 0; i < t.examKnowledgeResultDtoList.size(); i++) {
            ExamKnowledgeResultDtoBean examKnowledgeDto = t.examKnowledgeResultDtoList.get(i);
            Integer resId = imageResourceMap.get(examKnowledgeDto.treeName.replaceAll("能力", ""));
            ImageView iv1 = atv_ability_solve.getIvAbilityIcon();
            TextView tvFruitNum = atv_ability_solve.getTvFruitNum();
            if (i == 0) {
                iv1 = atv_ability_solve.getIvAbilityIcon();
                tvFruitNum = atv_ability_solve.getTvFruitNum();
            } else if (i == 1) {
                iv1 = atv_ability_app.getIvAbilityIcon();
                tvFruitNum = atv_ability_app.getTvFruitNum();
            } else if (i == 2) {
                iv1 = atv_ability_data.getIvAbilityIcon();
                tvFruitNum = atv_ability_data.getTvFruitNum();
            } else if (i == 3) {
                iv1 = atv_ability_innovative.getIvAbilityIcon();
                tvFruitNum = atv_ability_innovative.getTvFruitNum();
            } else if (i == 4) {
                iv1 = atv_ability_spatial.getIvAbilityIcon();
                tvFruitNum = atv_ability_spatial.getTvFruitNum();
            } else if (i == 5) {
                iv1 = atv_ability_reason.getIvAbilityIcon();
                tvFruitNum = atv_ability_reason.getTvFruitNum();
            }
            iv1.setImageResource(resId == null ? R.mipmap.ic_computing_power : resId);

            // All four marks start dark before the passed difficulties are lit.
            setLevelIcons(i, false, false, false, false, true);

            // Each passed difficulty A to D lights its own mark; earlier marks are kept because
            // setLevelIcons changes a single mark per call. Example: A and C passed, B failed
            // gives A and C light, B and D dark.
            for (int j = 0; j < examKnowledgeDto.examDifficultyResultDtoList.size(); j++) {
                ExamDifficultyResultDtoBean examDifficultyResultDto = examKnowledgeDto.examDifficultyResultDtoList.get(j);
                if (examDifficultyResultDto.passFlag) {
                    if ("A".equalsIgnoreCase(examDifficultyResultDto.difficultyName)) {
                        setLevelIcons(i, true, false, false, false, false);
                    } else if ("B".equalsIgnoreCase(examDifficultyResultDto.difficultyName)) {
                        setLevelIcons(i, false, true, false, false, false);
                    } else if ("C".equalsIgnoreCase(examDifficultyResultDto.difficultyName)) {
                        setLevelIcons(i, false, false, true, false, false);
                    } else if ("D".equalsIgnoreCase(examDifficultyResultDto.difficultyName)) {
                        setLevelIcons(i, false, false, false, true, false);
                    }
                }
            }

            int fruitNum = examKnowledgeDto.knowledgeFruitNum;
            if (fruitNum > 0) {
                // The count is capped for display: 42 shows "42", 120 shows "99+".
                tvFruitNum.setText(String.valueOf(fruitNum > 99 ? "99+" : fruitNum));
                tvFruitNum.setVisibility(View.VISIBLE);
            } else {
                tvFruitNum.setVisibility(View.GONE);
            }
        }
    }

    private void loadKnowledgeExam(int index) {//能力点
        // The result returns to onSuccess as an AbilityInfoBean; index must be valid in
        // examKnowledgeResultDtoList, which selectAbility ensures only by requiring the page to be
        // loaded.
        setLoadingEnabled(true);
        StudentRequests.loadAbilityInfo(this, indexHomeBean.examKnowledgeResultDtoList.get(index).id);
    }

    private void startChallenge(int abilityIndex, int examType) {
        if (indexHomeBean == null) {
            return;
        }
        // The whole index page travels with the intent, so it must stay serializable or parcelable
        // as put here.
        Intent intent = new Intent(getContext(), AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", indexHomeBean);
        intent.putExtra("abilityIndex", abilityIndex);
        intent.putExtra("examType", examType);
        startActivity(intent);
        if (dialog != null) {
            throw null;
        }
    }

    /**
     * Opens the title screen with the index page, ability index 0 and the student id; nothing
     * opens before the page has loaded.
     */
    private void openAppellation(int studentId) {//我的称号
        if (indexHomeBean == null) {
            return;
        }
        Intent intent = new Intent(getContext(), AppellationNewActivity.class);
        intent.putExtra("IndexHomeBean", indexHomeBean);
        intent.putExtra("abilityIndex", 0);
        intent.putExtra("stuId", studentId);
        startActivity(intent);
    }

    private void openBeansHistory() {
        Intent intent = new Intent(getContext(), BeansHistoryListActivity.class);
        startActivity(intent);
    }

    private void openBuyBeans() {
        Intent intent = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    /**
     * For a logged-in user the list opens only once the index page, the level tree and a current
     * level are all present; when the login check fails it opens with no preconditions.
     */
    private void openExamList() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, false, true)) {
            if (indexHomeBean == null) {
                return;
            }
            List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
            TreeChildrenBean childrenBean = ParentConfigCache.getInstance().getCurrentAbilityLevel();
            TreeChildrenBean seriesBean = ParentConfigCache.getInstance().getCurrentAbilityLevel();
            if (list == null || childrenBean == null || seriesBean == null) {
                return;
            }

            Intent intent = new Intent(getContext(), ExamListActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ExamListActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Opens the game only when AppDataManager holds a current user, passing type as gameType.
     */
    private void openGame(int type) {
        if (AppDataManager.getInstance().getCurrentUser() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), GameWebActivity.class);
        intent.putExtra("gameType", type);
        startActivity(intent);
    }

    /**
     * 打开修改头像界面
     */
    private void openModifyHeadPic() {
        Intent intent = new Intent(getContext(), ModifyHeadPicActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the ability detail screen with the index page, the tapped tree's index and the details
     * just loaded; nothing opens before the page has loaded.
     */
    private void openMyAbility(int abilityIndex, AbilityInfoBean abilityInfoBean) {//能力点
        if (indexHomeBean == null) {
            return;
        }

        Intent intent = new Intent(getContext(), MyAbilityActivity.class);
        intent.putExtra("IndexHomeBean", indexHomeBean);
        intent.putExtra("abilityIndex", abilityIndex);
        intent.putExtra("AbilityInfoBean", abilityInfoBean);
        startActivity(intent);
        if (dialog != null) {
            throw null;
        }
    }

    /**
     * Reads the static page copy set by bindHomeData and always passes its first knowledge entry
     * with difficultyCode 0.
     */
    private void openQualificationChallenge() {//资格挑战
        if (AppConstants.abilityIndexHomeBean == null) {
            return;
        }
        Intent intent = new Intent(getContext(), QualificationChallengeActivity.class);
        intent.putExtra("ExamKnowledgeResultDtoBean", AppConstants.abilityIndexHomeBean.examKnowledgeResultDtoList.get(0));
        intent.putExtra("difficultyCode", 0);
        startActivity(intent);
    }

    private void openVip() {
        Intent intent = new Intent(getContext(), VipActivity2.class);
        startActivity(intent);
    }

    /**
     * Picks the four mark views of tree abilityIndex, with any index outside 0 to 5 using the
     * first tree. empty darkens all four; otherwise only the first true flag among a, b, c, d
     * lights its mark and the other marks are left as they were.
     */
    private void setLevelIcons(int abilityIndex, boolean a, boolean b, boolean c, boolean d, boolean empty) {
        ImageView ivA = atv_ability_solve.getIvLevelA();
        ImageView ivB = atv_ability_solve.getIvLevelB();
        ImageView ivC = atv_ability_solve.getIvLevelC();
        ImageView ivD = atv_ability_solve.getIvLevelD();

        if (abilityIndex == 0) {
            ivA = atv_ability_solve.getIvLevelA();
            ivB = atv_ability_solve.getIvLevelB();
            ivC = atv_ability_solve.getIvLevelC();
            ivD = atv_ability_solve.getIvLevelD();
        } else if (abilityIndex == 1) {
            ivA = atv_ability_app.getIvLevelA();
            ivB = atv_ability_app.getIvLevelB();
            ivC = atv_ability_app.getIvLevelC();
            ivD = atv_ability_app.getIvLevelD();
        } else if (abilityIndex == 2) {
            ivA = atv_ability_data.getIvLevelA();
            ivB = atv_ability_data.getIvLevelB();
            ivC = atv_ability_data.getIvLevelC();
            ivD = atv_ability_data.getIvLevelD();
        } else if (abilityIndex == 3) {
            ivA = atv_ability_innovative.getIvLevelA();
            ivB = atv_ability_innovative.getIvLevelB();
            ivC = atv_ability_innovative.getIvLevelC();
            ivD = atv_ability_innovative.getIvLevelD();
        } else if (abilityIndex == 4) {
            ivA = atv_ability_spatial.getIvLevelA();
            ivB = atv_ability_spatial.getIvLevelB();
            ivC = atv_ability_spatial.getIvLevelC();
            ivD = atv_ability_spatial.getIvLevelD();
        } else if (abilityIndex == 5) {
            ivA = atv_ability_reason.getIvLevelA();
            ivB = atv_ability_reason.getIvLevelB();
            ivC = atv_ability_reason.getIvLevelC();
            ivD = atv_ability_reason.getIvLevelD();
        }

        if (empty) {
            ivA.setImageResource(R.mipmap.ic_a_dark);
            ivB.setImageResource(R.mipmap.ic_b_dark);
            ivC.setImageResource(R.mipmap.ic_c_dark);
            ivD.setImageResource(R.mipmap.ic_d_dark);
        } else {
            if (a) {
                ivA.setImageResource(R.mipmap.ic_a_light);
            } else if (b) {
                ivB.setImageResource(R.mipmap.ic_b_light);
            } else if (c) {
                ivC.setImageResource(R.mipmap.ic_c_light);
            } else if (d) {
                ivD.setImageResource(R.mipmap.ic_d_light);
            }
        }
    }

    /**
     * Chooses the calendar icon from the list: grey when no task is processing or pending, static
     * when the stored date matches or the first task lacks a flag, animated otherwise.
     */
    private void updateWeeklyCalendarIcon(List<FutureSevenDaysTaskBean> list) {
        boolean hasTasks = false;
        if (!CollectionUtils.isEmpty(list)) {
            for (FutureSevenDaysTaskBean bean : list) {
                // A single item with either flag set is enough to mark the list as having tasks.
                if (bean.isProcessingOrFalse || bean.isTaskOrFalse) {
                    hasTasks = true;
                }
            }
        }

        if (hasTasks) {
            ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
            StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
            // With no current student the icon is left untouched.
            if (studentBean == null) {
                return;
            }

            // Static icon when the stored date for this student equals the first task's date, or
            // when the first task has either flag false; the animation runs only when the first
            // task has both flags set and its date differs from the stored one or none is stored.
            // Example: stored date equals list.get(0).specificDate, so the static icon shows.
            if (parentSetting.showWeeklyCalendaMap != null && parentSetting.showWeeklyCalendaMap.containsKey(studentBean.getIndentity())
                    && (parentSetting.showWeeklyCalendaMap.get(studentBean.getIndentity()).equalsIgnoreCase(list.get(0).specificDate) ||
                    !list.get(0).isProcessingOrFalse || !list.get(0).isTaskOrFalse)) {
                svga_weekly_calenda.setVisibility(View.GONE);
                ivWeeklyCalenda.setImageResource(R.mipmap.ic_calendar);
            } else {
                svga_weekly_calenda.setVisibility(View.VISIBLE);
                ivWeeklyCalenda.setImageResource(R.mipmap.ic_calendar_bg);
            }
        } else {
            // No tasks: the animation is hidden and the calendar drawn in grayscale through Glide;
            // skipped when the fragment has no activity.
            svga_weekly_calenda.setVisibility(View.GONE);
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .load(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_calendar))
                        .transform(new GrayscaleTransformation())
                        .into(ivWeeklyCalenda);
            }
        }
    }

    /**
     * The cast needs the view to sit in a ConstraintLayout; any other parent raises
     * ClassCastException.
     */
    private void setViewHeight(View view) {
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.height = DensityUtils.dpToPx(220);
        view.setLayoutParams(lp);
    }

    private void setViewWideMargin(View view) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // 70 dp on each side narrows the tree, on top of the 220 dp height also set by
        // setViewHeight.
        lp.leftMargin = DensityUtils.dpToPx(70);
        lp.rightMargin = DensityUtils.dpToPx(70);
        lp.height = DensityUtils.dpToPx(220);
        view.setLayoutParams(lp);
    }

    /**
     * Guest state for one tree: all four marks light and the fruit count hidden; an index outside
     * 0 to 5 only relights the first tree's marks.
     */
    private void resetAbilityLevel(int abilityIndex) {
        ImageView ivA = atv_ability_solve.getIvLevelA();
        ImageView ivB = atv_ability_solve.getIvLevelB();
        ImageView ivC = atv_ability_solve.getIvLevelC();
        ImageView ivD = atv_ability_solve.getIvLevelD();

        if (abilityIndex == 0) {
            ivA = atv_ability_solve.getIvLevelA();
            ivB = atv_ability_solve.getIvLevelB();
            ivC = atv_ability_solve.getIvLevelC();
            ivD = atv_ability_solve.getIvLevelD();
            atv_ability_solve.getTvFruitNum().setVisibility(View.GONE);
        } else if (abilityIndex == 1) {
            ivA = atv_ability_app.getIvLevelA();
            ivB = atv_ability_app.getIvLevelB();
            ivC = atv_ability_app.getIvLevelC();
            ivD = atv_ability_app.getIvLevelD();
            atv_ability_app.getTvFruitNum().setVisibility(View.GONE);
        } else if (abilityIndex == 2) {
            ivA = atv_ability_data.getIvLevelA();
            ivB = atv_ability_data.getIvLevelB();
            ivC = atv_ability_data.getIvLevelC();
            ivD = atv_ability_data.getIvLevelD();
            atv_ability_data.getTvFruitNum().setVisibility(View.GONE);
        } else if (abilityIndex == 3) {
            ivA = atv_ability_innovative.getIvLevelA();
            ivB = atv_ability_innovative.getIvLevelB();
            ivC = atv_ability_innovative.getIvLevelC();
            ivD = atv_ability_innovative.getIvLevelD();
            atv_ability_innovative.getTvFruitNum().setVisibility(View.GONE);
        } else if (abilityIndex == 4) {
            ivA = atv_ability_spatial.getIvLevelA();
            ivB = atv_ability_spatial.getIvLevelB();
            ivC = atv_ability_spatial.getIvLevelC();
            ivD = atv_ability_spatial.getIvLevelD();
            atv_ability_spatial.getTvFruitNum().setVisibility(View.GONE);
        } else if (abilityIndex == 5) {
            ivA = atv_ability_reason.getIvLevelA();
            ivB = atv_ability_reason.getIvLevelB();
            ivC = atv_ability_reason.getIvLevelC();
            ivD = atv_ability_reason.getIvLevelD();
            atv_ability_reason.getTvFruitNum().setVisibility(View.GONE);
        }

        ivA.setImageResource(R.mipmap.ic_a_light);
        ivB.setImageResource(R.mipmap.ic_b_light);
        ivC.setImageResource(R.mipmap.ic_c_light);
        ivD.setImageResource(R.mipmap.ic_d_light);
    }

    private void selectAbility(int abilityIndex) {
        // Ignored until the index page has loaded, because loadKnowledgeExam reads the entry id
        // from it; the index is stored first so onSuccess can pass it on.
        if (indexHomeBean == null) {
            return;
        }
        selectedAbilityIndex = abilityIndex;
        loadKnowledgeExam(abilityIndex);
    }

    /**
     * Each view gets its own Animation instance because an Animation holds its own timing state.
     * Trees start after 0, 1300, 2500, 2500, 300 and 500 ms, in the fixed tree order, each shadow
     * together with its tree.
     */
    private void playAbilityAnimations() {
        Animation anim1 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim_2);
        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim_2);
        Animation anim3 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim_2);
        Animation anim4 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim_2);
        Animation anim5 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim_2);
        Animation anim6 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim_2);

        Animation shadow1 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim);
        Animation shadow2 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim);
        Animation shadow3 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim);
        Animation shadow4 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim);
        Animation shadow5 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim);
        Animation shadow6 = AnimationUtils.loadAnimation(getContext(), R.anim.main_ability_fragment_anim);

        abilityLayouts.get(0).startAnimation(anim1);
        abilityShadows.get(0).startAnimation(shadow1);

        abilityLayouts.get(1).postDelayed(new Runnable() {
            @Override
            public void run() {
                abilityLayouts.get(1).startAnimation(anim2);
                abilityShadows.get(1).startAnimation(shadow2);
            }
        }, 1300);

        abilityLayouts.get(2).postDelayed(new Runnable() {
            @Override
            public void run() {
                abilityLayouts.get(2).startAnimation(anim3);
                abilityShadows.get(2).startAnimation(shadow3);
            }
        }, 2500);

        abilityLayouts.get(3).postDelayed(new Runnable() {
            @Override
            public void run() {
                abilityLayouts.get(3).startAnimation(anim4);
                abilityShadows.get(3).startAnimation(shadow4);
            }
        }, 2500);

        abilityLayouts.get(4).postDelayed(new Runnable() {
            @Override
            public void run() {
                abilityLayouts.get(4).startAnimation(anim5);
                abilityShadows.get(4).startAnimation(shadow5);
            }
        }, 300);

        abilityLayouts.get(5).postDelayed(new Runnable() {
            @Override
            public void run() {
                abilityLayouts.get(5).startAnimation(anim6);
                abilityShadows.get(5).startAnimation(shadow6);
            }
        }, 500);
    }

    private void showCalendarPopup() {
        // The popup receives the current weeklyTasks list; back dismisses it, a touch outside does
        // not, and the confirm button closes it.
        AbilityCalendarPopup calendarPopup = new AbilityCalendarPopup(getContext(), weeklyTasks);
        calendarPopup.setOnClickButtonListener(new AbilityCalendarPopup.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                calendarPopup.dismiss();
            }
        });
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(calendarPopup)
                .show();
    }

    private void showBuildingDialog() {
        // The dialog is kept in reminderDialog so both button callbacks can dismiss it; either
        // button only closes it.
        reminderDialog = new ReminderDialog.Builder(getContext())
                .titleSecondText("<font color='#FF8413'>伙伴之家</font>正在建设中，敬请期待")
                .rightButtonWidth(200f)
                .rightText("知道啦")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        reminderDialog.dismiss();
                    }

                    @Override
                    public void onLeftClick() {
                        reminderDialog.dismiss();
                    }
                })
                .showWithoutCancel()
                .build();
    }

    private void showVipTrialDialog() {
        // The dialog cannot be cancelled and has neither close nor cancel button, so the only way
        // out is the claim button, which calls claimVipTrial.
        final CommonHeadDialog dialog = new CommonHeadDialog(getContext());
        dialog.hideClose();
        dialog.setSubtitleText("小铃铛偷偷帮你抢到了VIP体验资格，快来点击领取吧~");
        dialog.setSubtitleGravity(Gravity.START);
        dialog.setSubtitleTextSize(14);
        dialog.setContentText("VIP特权及使用期限请在我的-VIP内查看");
        dialog.setContentColor("#646C7E");
        dialog.hideCancel();
        dialog.setOkText("领取");
        dialog.setCancelable(false);
        dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
            @Override
            public void onOkClick() {
                claimVipTrial();
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
    }
}
