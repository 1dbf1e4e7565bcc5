/*
 * Shows a student's ability knowledge tree: it reads the home and ability data from the launching
 * intent, fills the header, hands the knowledge list to a MyTreeScrollView and reacts to the
 * tree's callbacks for bubbles, fruit and wishes. Requests go through StudentRequests with this
 * activity as the callback, and each result returns to onSuccess, which dispatches on its runtime
 * type. Daily red dots for the challenge and rank entries are kept per student in the cached
 * ParentSetting and broadcast through EventBus. The challenge popup stores the tapped knowledge
 * point in knowledgeInfoBean, which later exam and video navigation read.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.event.ImageLoadEvent;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.R2;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ParentSetting;
import com.pelnoren.topstudent.bean.StudentSettingBean;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.AbilityInfoBean;
import com.pelnoren.topstudent.bean.ability_level.JoinExamBean;
import com.pelnoren.topstudent.bean.ability_level.KnowledgeBean;
import com.pelnoren.topstudent.bean.ability_level.KnowledgeInfoBean;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;
import com.pelnoren.topstudent.bean.ability_level.WishTypeBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityDotEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelDotEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.view.MainAbilityFragment;
import com.pelnoren.topstudent.view.activity.game.GameWebActivity;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.video.FirstLevelVideoKnowledgeActivity;
import com.pelnoren.topstudent.view.custom.AbilitySievaView;
import com.pelnoren.topstudent.view.custom.MyTreeScrollView;
import com.pelnoren.topstudent.view.dialog.AbilityChallengePopup;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.WishPoolsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is created and attached in initView, so any use of mPresenter depends on initView
 * having run first.
 */
public class MyAbilityActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R2.id.asv_score)
    AbilitySievaView asvScore;
    @BindView(R2.id.ll_icon_container)
    LinearLayout ll_icon_container;
    @BindView(R2.id.iv_appellation_icon)
    ImageView ivAppellationIcon;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_appellation_name)
    TextView tvAppellationName;
    @BindView(R2.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R2.id.fl_fruits_container)
    FrameLayout fl_fruits_container;
    @BindView(R2.id.fl_tree_container)
    FrameLayout fl_tree_container;
    @BindView(R2.id.fl_dog)
    FrameLayout fl_dog;
    @BindView(R2.id.fl_guide_root)
    FrameLayout fl_guide_root;
    @BindView(R2.id.ll_navigate)
    LinearLayout ll_navigate;
    @BindView(R2.id.fl_root_view)
    FrameLayout fl_root_view;
    @BindView(R2.id.rl_title)
    RelativeLayout mTitleLayout;
    @BindView(R2.id.iv_challenge_dot)
    ImageView iv_challenge_dot;
    @BindView(R2.id.iv_rank_dot)
    ImageView iv_rank_dot;
    @BindView(R2.id.iv_star)
    ImageView iv_star;
    @BindView(R2.id.tv_star_number)
    TextView tv_star_number;
    @BindView(R2.id.tv_continue_challenge)
    TextView tv_continue_challenge;

    /**
     * These three fields come from the launching intent; the header views are filled from
     * abilityIndexHomeBean, so it must be present in that intent.
     */
    private AbilityIndexHomeBean abilityIndexHomeBean;
    /**
     * Position in abilityIndexHomeBean.examKnowledgeResultDtoList that this screen shows; it
     * defaults to 0 when the intent has no extra and must be a valid index into that list.
     */
    private int abilityIndex;
    /**
     * Replaced by initViewByAbilityInfoBean on each reload; its studentFruitNum is the fruit count
     * that the wish pool and the tree display.
     */
    private AbilityInfoBean abilityInfoBean;
    private MyTreeScrollView myTreeScrollView;
    /**
     * Kept so a second wish request does not open another dialog while one is showing, and so a
     * successful submission can dismiss it.
     */
    private WishPoolsDialog wishPoolsDialog;
    //试炼中的关卡
    private KnowledgeInfoBean knowledgeInfoBean;
    /**
     * Held as a field because the builder's anonymous listener dismisses the dialog through this
     * reference.
     */
    ReminderDialog gameDisableDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ability;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * The result of this request comes back to onSuccess as a Boolean and decides whether the
     * continue-challenge button is visible.
     */
    @Override
    public void onRefresh() {
        StudentRequests.processExamByStuId(this);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Order matters here: the tree view must exist before initViewByAbilityInfoBean hands it the
     * knowledge list, and the dot events are posted only after today's dot state has been saved.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);

        fl_root_view.setBackgroundResource(R.mipmap.general_mainbg);

        Intent intent = getIntent();
        abilityIndexHomeBean = (AbilityIndexHomeBean) intent.getSerializableExtra("IndexHomeBean");
        abilityIndex = intent.getIntExtra("abilityIndex", 0);
        abilityInfoBean = (AbilityInfoBean) intent.getSerializableExtra("AbilityInfoBean");

        StatusBarKt.setStatusBarColor(this, R.color.transparent, false, true);
        // The tree gets its background, seed, bubble and fruit images as drawable ids plus a
        // listener; every callback checks myTreeScrollView for null because onDestroy clears it.
        myTreeScrollView = new MyTreeScrollView(this, R.mipmap.ability_bg_1, R.mipmap.ability_bg_2, R.mipmap.ability_bg_3,
                R.mipmap.ability_bg_seed, R.mipmap.ability_level_icon_red_knowledge, R.mipmap.ability_level_icon_red, R.mipmap.learningbeans_icon_poop,
                R.mipmap.ability_level_icon_yellow, R.mipmap.ability_level_icon_yellow_know, new MyTreeScrollView.TreeListener() {
            // The first time the tree settles, it shows the intro dialog and, on OK, the
            // presenter's guide steps; on later settles it shows the VIP video popup once, and
            // only when the ability data has enableOrDisableFlag set.
            @Override
            public void onScrollSettled() {
                if (myTreeScrollView == null ? true : false) {
                    return;
                }
                ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
                if (!parentSetting.isMyAbilityShowGiudeTip) {
                    // The flag is flipped before the dialog shows, so later settles in this
                    // session skip the intro and take the VIP branch instead.
                    parentSetting.isMyAbilityShowGiudeTip = true;
                    CommonHeadDialog dialog = new CommonHeadDialog(MyAbilityActivity.this);
                    dialog.setContentHtml("这里是能力知识树，树上有能力的每个知识点，现在就让小铃铛给您简单介绍一下吧～");
                    dialog.setContentColor("#FF464F63");
                    dialog.setContentTextSize(16);
                    dialog.hideSubtitle();
                    dialog.hideCancel();
                    dialog.setOkText("好滴～");
                    dialog.setCancelable(false);
                    dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
                        @Override
                        public void onOkClick() {
                            mPresenter.showAbilityGuideSteps(myTreeScrollView, fl_guide_root, ll_icon_container, fl_dog, ll_navigate, fl_root_view);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                    dialog.show();
                } else {
                    if (!parentSetting.isShowVipVideoGuideTip&&abilityInfoBean.enableOrDisableFlag) {
                        parentSetting.isShowVipVideoGuideTip = true;
                        mPresenter.showVipVideoPopup();
                    }
                }
            }


            // Tapping a bubble fetches that knowledge point's details; the KnowledgeInfoBean
            // result in onSuccess opens the challenge popup.
            @Override
            public void onBubbleClick(final KnowledgeBean knowledgeBean) {
                StudentRequests.getKnowledgeInfo(MyAbilityActivity.this, knowledgeBean.difficultyId, knowledgeBean.knowledgeId);
            }

            @Override
            public void onCollectClick() {
                if (myTreeScrollView == null) {
                    return;
                }
                makeAWish();
            }

            // A collected fruit is reported to the server; onSuccess then tells
            // MainAbilityFragment to refresh through an ActivityClassFilter event.
            @Override
            public void onFruitCollected(KnowledgeBean knowledgeBean) {
                if (myTreeScrollView == null) {
                    return;
                }
                pickingFruit(knowledgeBean.knowledgeId);
            }

            // Moves the dog view with the tree by setting a negative bottom margin equal to the
            // scroll offset; for example, l = 120 gives a bottom margin of -120, so the dog moves
            // down 120 pixels as the tree scrolls.
            @Override
            public void onScrollChanged(int l) {
                if (myTreeScrollView == null) {
                    return;
                }
                if (fl_dog == null) {
                    return;
                }
                FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) fl_dog.getLayoutParams();
                layout.setMargins(0, 0, 0, -l);
                fl_dog.setLayoutParams(layout);
            }

            @Override
            public void onNodeClick(int bubbleId, float X, float y) {
            }
        });
        fl_tree_container.addView(myTreeScrollView);

        // The bean count is shown through FormatUtils.formatCount; the same field later decides
        // whether a tap on the score opens the history or the purchase screen.
        asvScore.getTvScore().setText(FormatUtils.formatCount(abilityIndexHomeBean.currentLearningBeans));
        tvName.setText(abilityIndexHomeBean.studentName);
        tvAppellationName.setText(abilityIndexHomeBean.appellationName);
        if (!FormatUtils.isBlank(abilityIndexHomeBean.appellationIcon)) {
            GlideUtil.loadCenterCrop(abilityIndexHomeBean.appellationIcon, ivAppellationIcon);
        }
        // The title background loads asynchronously; the ImageLoadEvent carries type 1 and fl_bg,
        // and onNineImageDrawableEvent applies the drawable once it arrives.
        GlideUtil.loadEventBackground(new ImageLoadEvent(abilityIndexHomeBean.appellationTextIcon, R.mipmap.appellation_placeholder, fl_bg, 1));

        // The star count and icon only appear when starNum is positive; for example, starNum = 3
        // shows "x3", and zero or less hides both views.
        if (abilityIndexHomeBean.starNum > 0) {
            iv_star.setVisibility(View.VISIBLE);
            tv_star_number.setText("x" + abilityIndexHomeBean.starNum);
            tv_star_number.setVisibility(View.VISIBLE);
        } else {
            iv_star.setVisibility(View.GONE);
            tv_star_number.setVisibility(View.GONE);
        }

        // Each dot stores the date it was last reset; when today's date differs, the dot is turned
        // on again. For example, a dot hidden yesterday by a tap has an old showDate, so today it
        // is shown again and showDate becomes today.
        ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
        String currentDate = TimeUtils.getCurrentDate();
        ParentConfigCache.getInstance().getCurrentStudent();
        // Settings are looked up by the current student's identity, so each student on the device
        // keeps their own dot state; a student with no map entry leaves studentSettingBean null.
        StudentSettingBean studentSettingBean = parentSetting.studentSettingBeanMap.get(ParentConfigCache.getInstance().getCurrentStudent().getIndentity());
        if (!currentDate.equalsIgnoreCase(studentSettingBean.challengeRedDot.showDate)) {
            studentSettingBean.challengeRedDot.showDate = currentDate;
            studentSettingBean.challengeRedDot.isShowRedDot = true;
            ParentConfigCache.getInstance().saveParentSetting(parentSetting);
        }
        if (!currentDate.equalsIgnoreCase(studentSettingBean.rankRedDot.showDate)) {
            studentSettingBean.rankRedDot.showDate = currentDate;
            studentSettingBean.rankRedDot.isShowRedDot = true;
        }
        ParentConfigCache.getInstance().saveParentSetting(parentSetting);

        // Posting the saved states lets every subscriber of these event types, including this
        // class's dot handlers, update its red dot.
        EventBus.getDefault().post(new AbilityDotEvent(studentSettingBean.challengeRedDot.isShowRedDot));
        EventBus.getDefault().post(new AbilityLevelDotEvent(studentSettingBean.rankRedDot.isShowRedDot));

        // The continue-challenge button stays hidden until the in-progress check from onRefresh
        // reports a Boolean to onSuccess.
        initViewByAbilityInfoBean(abilityInfoBean);
        //初始化显示继续挑战按钮
        tv_continue_challenge.setVisibility(View.GONE);

        //api
        onApiData();

        onRefresh();
    }

    /**
     * The presenter publishes the result of getGameEnableState through this LiveData; true opens
     * the game web page with type 1, and false shows the dialog saying the feature is still being
     * built.
     */
    private void onApiData() {
        //点击进入游戏的入口按钮
        mPresenter.apiIsEnableOrDisableInGameData.observe(this, new StateDataObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) {
                if (data) {
                    goGameWebActivity(1);
                } else {
                    showGameDisableDialog();
                }
            }
        });
    }

    /**
     * Any screen can ask this one to reload by posting an ActivityClassFilter that contains this
     * class; that re-checks the in-progress exam and reloads the ability data for the current
     * index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ActivityClassFilter activityClassFilter) {
        if (activityClassFilter.containsActivityClass(MyAbilityActivity.class)) {
            onRefresh();
            loadAbilityInfo(abilityIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChallengeDotEvent(AbilityDotEvent event) {
        iv_challenge_dot.setVisibility(event.isShowDot ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankDotEvent(AbilityLevelDotEvent event) {
        iv_rank_dot.setVisibility(event.isShowDot ? View.VISIBLE : View.GONE);
    }

    /**
     * Only type 1 events set a view background, which matches the title background request made in
     * initView; events without a drawable are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNineImageDrawableEvent(ImageLoadEvent event) {
        Drawable drawable = event.drawable;
        if (drawable == null) {
            return;
        }
        switch (event.type) {
            case 1:
                event.view.setBackground(drawable);
                break;
            default:
                break;
        }
    }

    /**
     * The login check must pass before the presenter is asked for the game state; its answer
     * arrives through the observer set up in onApiData.
     */
    @OnClick(R2.id.fl_dog)
    public void onClickView(View v) {
        if (v.getId() == R.id.fl_dog) {
            if (!PushNotificationHandler.checkLoginState(this, false, true, true)) {
                return;
            }
            mPresenter.getGameEnableState();
        }
    }

    /**
     * With a positive bean balance the history list opens, otherwise the purchase screen; for
     * example, a balance of 0 leads to BuyStudyBeansActivity.
     */
    @OnClick(R2.id.asv_score)
    public void onViewClicked() {
        if (abilityIndexHomeBean == null) {
            return;
        }
        if (abilityIndexHomeBean.currentLearningBeans > 0) {
            goBeansHistoryListActivity();
        } else {
            goBuyStudyBeansActivity();
        }
    }

    @OnClick(R2.id.iv_back)
    public void onClickedBack() {
        finish();
    }

    /**
     * The challenge dot is cleared and saved before navigating, so it stays hidden until the
     * stored date no longer matches today.
     */
    @OnClick(R2.id.tv_challenge)
    public void onClickChallenge() {
        ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
        StudentSettingBean studentSettingBean = parentSetting.studentSettingBeanMap.get(ParentConfigCache.getInstance().getCurrentStudent().getIndentity());
        studentSettingBean.challengeRedDot.isShowRedDot = false;
        ParentConfigCache.getInstance().saveParentSetting(parentSetting);
        EventBus.getDefault().post(new AbilityDotEvent(studentSettingBean.challengeRedDot.isShowRedDot));

        goAbilityChallengeActivity(1);
    }

    /**
     * Same flow as the challenge entry, but for the rank dot; the exam list only opens when the
     * cached exam data is present.
     */
    @OnClick(R2.id.tv_mine_rank)
    public void onClickRank() {
        ParentSetting parentSetting = ParentConfigCache.getInstance().getParentSetting();
        StudentSettingBean studentSettingBean = parentSetting.studentSettingBeanMap.get(ParentConfigCache.getInstance().getCurrentStudent().getIndentity());
        studentSettingBean.rankRedDot.isShowRedDot = false;
        ParentConfigCache.getInstance().saveParentSetting(parentSetting);
        EventBus.getDefault().post(new AbilityLevelDotEvent(studentSettingBean.rankRedDot.isShowRedDot));

        goExamListActivity();
    }

    @OnClick(R2.id.tv_mine_rule)
    public void onClickRule() {
        goCommonRuleActivity(5);
    }

    /**
     * The title screen needs the current student's id, so nothing happens when no student is
     * cached.
     */
    @OnClick(R2.id.ll_my_appellation)
    public void onClickMyAppellation() {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean == null) {
            return;
        }
        goApplellationActivity(studentBean.stuId);
    }

    @OnClick(R2.id.iv_continue_challenge)
    public void onClickQualificationChallenge() {
        goQualificationChallengeActivity();
    }

    /**
     * A null knowledge list is passed to the tree as an empty list; the fruit total goes along
     * with it so the tree and the wish pool show the same count.
     */
    private void initViewByAbilityInfoBean(AbilityInfoBean bean) {
        abilityInfoBean = bean;
        List<KnowledgeBean> knowledgeList = bean.list == null ? new ArrayList<>() : bean.list;

        myTreeScrollView.setKnowledgeList(knowledgeList, bean.studentFruitNum);
    }

    private void goCommonRuleActivity(int ruleType) {
        Intent intent = new Intent(this, CommonRuleActivity.class);
        intent.putExtra("ruleType", ruleType);
        this.startActivity(intent);
    }

    /**
     * Passes the home data and index through so the challenge screen shows the same ability;
     * examType 1 or 2 matches the exam kinds used by joinExam.
     */
    private void goAbilityChallengeActivity(int examType) {
        Intent intent = new Intent(this, AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", abilityIndexHomeBean);
        intent.putExtra("abilityIndex", abilityIndex);
        intent.putExtra("examType", examType);
        intent.putExtra("comeFrom", "abilityActivity");
        this.startActivity(intent);
    }

    private void goBeansHistoryListActivity() {
        Intent intent = new Intent(this, BeansHistoryListActivity.class);
        this.startActivity(intent);
    }

    private void goBuyStudyBeansActivity() {
        Intent intent = new Intent(this, BuyStudyBeansActivity.class);
        this.startActivity(intent);
    }

    private void goGameWebActivity(int gameTypeId) {
        Intent intent = new Intent(this, GameWebActivity.class);
        intent.putExtra("gameType", gameTypeId);
        this.startActivity(intent);
    }

    private void goApplellationActivity(int stuId) {
        Intent intent = new Intent(this, AppellationActivity.class);
        intent.putExtra("IndexHomeBean", abilityIndexHomeBean);
        intent.putExtra("abilityIndex", 0);
        intent.putExtra("stuId", stuId);
        this.startActivity(intent);
    }


    /**
     * Sends the entry at abilityIndex, so that index must be within examKnowledgeResultDtoList.
     */
    private void goQualificationChallengeActivity() {
        Intent intent = new Intent(this, QualificationChallengeActivity.class);
        intent.putExtra("comeFrom", "abilityActivity");
        intent.putExtra("ExamKnowledgeResultDtoBean", abilityIndexHomeBean.examKnowledgeResultDtoList.get(abilityIndex));
        this.startActivity(intent);
    }


    /**
     * Navigation happens only when the exam info list and the cached tree bean are both present;
     * campus2Bean comes from the same getter as treeChildrenBean.
     */
    private void goExamListActivity() {
        List examInfoList = ParentConfigCache.getInstance().getExamInfoList();
        TreeChildrenBean treeChildrenBean = ParentConfigCache.getInstance().getTreeChildrenBean();
        TreeChildrenBean campus2Bean = ParentConfigCache.getInstance().getTreeChildrenBean();
        if (examInfoList == null) {
            return;
        }
        if (treeChildrenBean == null) {
            return;
        }
        if (campus2Bean == null) {
            return;
        }
        Intent intent = new Intent(this, ExamListActivity.class);
        this.startActivity(intent);
    }

    /**
     * The loading state shown here is cleared by finishLoad at the top of onSuccess when the
     * AbilityInfoBean result arrives.
     */
    private void loadAbilityInfo(int index) {
        setShowLoading(true);
        StudentRequests.loadAbilityInfo(this, abilityIndexHomeBean.examKnowledgeResultDtoList.get(index).id);
    }
    /**
     *爬树捡果子
     */
    private void pickingFruit(int knowledgeId){
        // Its result comes back to onSuccess as a NullObject tagged "apiPickingFruit", or as an
        // Integer holding the new fruit count.
        StudentRequests.loadFruitPicking(this,knowledgeId);
    }
    private void makeAWish() {
        // The wish types return as a List; onSuccess opens the wish pool only when that list is
        // non-empty and holds WishTypeBean items.
        StudentRequests.getWishTypeList(this);
    }

    /**
     * Needs ability data for the fruit count, and it ignores new calls while a wish dialog is
     * already showing.
     */
    private void showWishPools(List<WishTypeBean> wishTypeBeanList) {
        if (abilityInfoBean == null) {
            return;
        }
        if (wishPoolsDialog != null && wishPoolsDialog.isShowing()) {
            return;
        }
        wishPoolsDialog = new WishPoolsDialog(this);
        wishPoolsDialog.setTypes(wishTypeBeanList);
        wishPoolsDialog.setCount(abilityInfoBean.studentFruitNum);
        wishPoolsDialog.setCallback(new WishPoolsDialog.WishPoolsCallback() {
            @Override
            public void onSubmit() {
                // A wish costs 10 fruit, so it is refused below that; for example, 9 fruit shows
                // the toast and sends no request, while 23 fruit allows the submission.
                if (abilityInfoBean.studentFruitNum<10) {
                    AppUtils.showTextToast("您的知识果数量不足10，还不能兑换心愿哦");
                }else{
                    studentWishAdd();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        wishPoolsDialog.show();
    }

    /**
     * 知识果心愿提交选中的心愿种子
     */
    private void studentWishAdd() {
        // A wish needs typed text, a selected type, or both; the type's id and name are sent only
        // when a type was chosen, otherwise both go as null.
        String content = wishPoolsDialog.getContent();
        WishTypeBean wishTypeBean = wishPoolsDialog.getSelectedType();
        if (wishTypeBean == null && TextUtils.isEmpty(content)) {
            AppUtils.showTextToast("请输入或选择您的心愿哦！");
            return;
        }
        StudentRequests.addStudentWish(this, content, wishTypeBean != null ? Integer.valueOf(wishTypeBean.id) : null, wishTypeBean != null ? wishTypeBean.wishName : null);
    }


    /**
     * Dispatches by runtime type: AbilityInfoBean redraws the tree; NullObject is matched by its
     * requestType; Integer sets the fruit count; a List of WishTypeBean opens the wish pool;
     * KnowledgeInfoBean opens the challenge popup; JoinExamBean and AnswerCardBean lead into
     * exams; Boolean sets the in-progress flag.
     */
    @Override
    public void onSuccess(Object o) {
        finishLoad();
        if (o instanceof AbilityInfoBean) {
            initViewByAbilityInfoBean((AbilityInfoBean) o);
        } else  if (o instanceof NullObject) {
            NullObject nullObject = (NullObject) o;
            if ("apiPickingFruit".equalsIgnoreCase(nullObject.requestType)) {
                EventBus.getDefault().post(new ActivityClassFilter(MainAbilityFragment.class));
            } else if ("apiStudentWishAdd".equalsIgnoreCase(nullObject.requestType)) {
                AppUtils.showTextToast("心愿发送成功！");
                // After a successful wish, 10 fruit are taken off the local count to match the
                // cost checked before sending; for example, 23 becomes 13, and the tree shows the
                // new total.
                abilityInfoBean.studentFruitNum -= 10;
                myTreeScrollView.setTotalFruitNumber(abilityInfoBean.studentFruitNum);
                wishPoolsDialog.dismiss();
            }
        } else if (o instanceof Integer) {
            abilityInfoBean.studentFruitNum = ((Integer) o).intValue();
            EventBus.getDefault().post(new ActivityClassFilter(MainAbilityFragment.class));
        } else if (o instanceof List) {
            List list = (List) o;
            if (!list.isEmpty() && list.get(0) instanceof WishTypeBean) {
                showWishPools(list);
            }
        } else if (o instanceof KnowledgeInfoBean) {
            finishLoad();
            showChallengeDialog((KnowledgeInfoBean) o);
        } else if (o instanceof JoinExamBean) {
            JoinExamBean bean = (JoinExamBean) o;
            // The exam type comes from the request type that joinExam set; without an exam plan
            // the student only sees a toast, and with a deadline warning they must confirm before
            // the rule screen opens.
            final int examType = Integer.valueOf(bean.requestType);
            if (bean.existenceExamPlan) {
                if (bean.warningMessage) {
                    CommonHeadDialog dialog = new CommonHeadDialog(this);
                    dialog.setOkText("继续");
                    dialog.setContentHtml("今天的挑战快到截止时间了，可能无法完成挑战，你确定要继续吗？");
                    dialog.setSubtitleVisibility(View.GONE);
                    dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
                        @Override
                        public void onOkClick() {
                            goAnswerQuestionRuleActivity(examType);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show();
                } else {
                    goAnswerQuestionRuleActivity(examType);
                }
            } else {
                LogUtils.error("不存在考试计划");
                AppUtils.showTextToast("挑战还未开始，请在挑战开始后再来");
            }
        } else if (o instanceof AnswerCardBean) {
            AnswerCardBean answerCardBean = (AnswerCardBean) o;
            // Only answer cards from the in-progress request are handled; an ended exam shows a
            // toast, otherwise the answer screen opens.
            if ("apiInProgress".equalsIgnoreCase(answerCardBean.requestType)) {
                if (answerCardBean.inProEnd) {
                    AppUtils.showTextToast("该场考试已经结束");
                } else {
                    goAnswerQuestionRuleActivity(answerCardBean);
                }
            }

        } else if (o instanceof Boolean) {
            //是否有试炼中的关卡
            isProcessExamByStuId = (Boolean) o;
            // The flag is also read by the challenge popup to decide whether to ask the student to
            // finish an earlier challenge first.
            tv_continue_challenge.setVisibility(isProcessExamByStuId ? View.VISIBLE : View.GONE);
        }
    }
    //是否有试炼中的关卡
    private boolean isProcessExamByStuId;

    /**
     * Built and shown with showWithoutCancel; both buttons only dismiss it.
     */
    private void showGameDisableDialog() {
        gameDisableDialog = new ReminderDialog
                .Builder(this)
                .titleSecondText("<font color='#FF8413'>伙伴之家</font>正在建设中，敬请期待")
                .rightButtonWidth(200.0F)
                .rightText("知道啦")
                .listener(new ReminderDialog.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        gameDisableDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        gameDisableDialog.dismiss();
                    }
                }).showWithoutCancel().build();
    }

    /**
     * Stops the tree's redrawing and clears the reference, so that tree callbacks and popup code
     * arriving later see null and return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        myTreeScrollView.stopRedraw();
        myTreeScrollView = null;
    }


    /**
     * Resumes an unfinished exam by passing the answer card and the inProgress flag to the
     * challenge answer screen.
     */
    private void goAnswerQuestionRuleActivity(AnswerCardBean answerCardBean) {
        Intent intent = new Intent(this, AnswerQuestionChallengeActivity.class);
        intent.putExtra("inProgress", true);
        intent.putExtra("AnswerCardBean", answerCardBean);
        this.startActivity(intent);
    }


    /**
     * Uses the knowledge point stored when the popup opened, so that popup must run before a
     * JoinExamBean result reaches this method.
     */
    private void goAnswerQuestionRuleActivity(int examType) {
        QualificationBean qualificationBean = QualificationBean.toQualificationBean(knowledgeInfoBean, examType);
        Intent intent = new Intent(this, AnswerQuestionRuleActivity.class);
        intent.putExtra("QualificationBean", qualificationBean);
        this.startActivity(intent);
    }

    /**
     * Opens the knowledge video for the stored knowledge point and finishes this activity, so
     * going back does not return to this tree screen.
     */
    private void goKnowledgeVideo() {
        Intent intent = new Intent(this, FirstLevelVideoKnowledgeActivity.class);
        intent.putExtra("INTENT_DATA", knowledgeInfoBean.knowledgeId);
        intent.putExtra("INTENT_DATA_TYPE", knowledgeInfoBean.knowledgeName);
        intent.putExtra("abilityIndex", abilityIndex);
        this.startActivity(intent);
        finish();
    }

    private void joinExam(KnowledgeInfoBean temp, int examType) {
        // The exam type is stored as the request type before the request is sent. onSuccess reads
        // it back from JoinExamBean.requestType with Integer.valueOf, so it must stay a plain
        // decimal string ("1" or "2"), and it has to be set before StudentRequests.joinExam.
        RetrofitClient.getInstance().setRequestType(String.valueOf(examType));
        StudentRequests.joinExam(this, temp.difficultyId, examType);
    }

    /**
     * 模拟挑战选项弹窗
     */
    private void showChallengeDialog(final KnowledgeInfoBean bean) {
        if (myTreeScrollView == null) {
            return;
        }
        // Stored before the popup opens because video and exam navigation read it after the
        // asynchronous results return.
        knowledgeInfoBean = bean;
        if (bean.isCanExam || bean.isCanSimulation) {
            AbilityChallengePopup popup = new AbilityChallengePopup(this, bean, false);
            popup.setOnClickButtonListener(new AbilityChallengePopup.OnChallengeClickListener() {
                @Override
                public void onVideoClick() {
                    goKnowledgeVideo();
                }

                @Override
                public void onOkClick() {
                    if (!bean.isCanSimulation) {
                        AppUtils.showTextToast("正在成长中...");
                        return;
                    }
                    if (bean.examInProgress || (!bean.simulationInProgress && isProcessExamByStuId)) {
                        showChallengeDialog();
                    } else {
                        // With qualifications left or a run already open: a new run joins exam
                        // type 2, an open one is reloaded. For example, simulationQualificationNum
                        // = 0 with nothing in progress goes to the challenge screen with type 2.
                        if (bean.simulationQualificationNum > 0 || bean.simulationInProgress) {
                            if (!bean.simulationInProgress) {
                                joinExam(bean, 2);
                            } else {
                                StudentRequests.loadInProgress(MyAbilityActivity.this);
                            }
                        } else {
                            goAbilityChallengeActivity(2);
                        }
                    }
                }

                @Override
                public void onCancelClick() {
                    if (!bean.isCanExam) {
                        AppUtils.showTextToast("正在成长中...");
                        return;
                    }
                    if (bean.simulationInProgress || (!bean.examInProgress && isProcessExamByStuId)) {
                        showChallengeDialog();
                    } else {
                        // Same decision for formal exams: examQualificationNum = 2 with no exam in
                        // progress joins type 1, and zero qualifications with no exam in progress
                        // opens the challenge screen with type 1.
                        if (bean.examQualificationNum > 0 || bean.examInProgress) {
                            if (!bean.examInProgress) {
                                joinExam(bean, 1);
                            } else {
                                StudentRequests.loadInProgress(MyAbilityActivity.this);
                            }
                        } else {
                            goAbilityChallengeActivity(1);
                        }
                    }
                }
            });
            // A tap outside does not close the popup, but the back key does, so the student must
            // pick an action or back out.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .asCustom(popup)
                    .show();
        } else {
            // Shown when the knowledge point allows neither a formal exam nor a practice run.
            AppUtils.showTextToast("正在成长中...");
        }
    }

    /**
     * On confirm it fetches the unfinished challenge, which returns as an AnswerCardBean with
     * requestType "apiInProgress" and resumes that exam in onSuccess.
     */
    private void showChallengeDialog() {
        if (myTreeScrollView == null) {
            return;
        }
        CommonHeadDialog dialog = new CommonHeadDialog(this, true);
        dialog.hideSubtitle();
        String text = "您之前退出的挑战还未结束，只有完成本次挑战才能开始新的挑战哦～\n\n请问要继续吗？";
        dialog.setContentHtml(text);
        dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
            @Override
            public void onOkClick() {
                //拉取进行中
                StudentRequests.loadInProgress(MyAbilityActivity.this);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }
}
