/*
 * Runs the home tab: it first paints data cached in ParentConfigCache, then on each refresh asks a
 * HomePresenter for the student list, home counts and ability data, and copies the results into a
 * HomeAdapter-backed RecyclerView, the unread-message badge, the student name label and the
 * launcher icon badge. Many taps go through presenter.loadMenuConfig, and observeMenuConfig
 * dispatches the reply to the matching screen or popup. ParentConfigCache is the shared state that
 * several methods read and write: current student, home bean, version bean and ability tree.
 * EventBus events for login, logout, profile and practice changes re-run refreshData2 or
 * refreshHomeData. initView2 must run before these paths because it creates the presenter and the
 * adapter.
 */
package com.pelnoren.topstudent.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.NewVersionBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.event.StepEvent;
import com.norbelix.app.library.livedata.StateData;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.HomeDragView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.enum_obj.MenuConfigInfoEnum;
import com.pelnoren.topstudent.bean.limit_time_train.LimitCountBean;
import com.pelnoren.topstudent.bean.login.CaptchaBean;
import com.pelnoren.topstudent.bean.main.ClassBean;
import com.pelnoren.topstudent.bean.main.IndexHomeBean;
import com.pelnoren.topstudent.bean.main.RefreshTokenBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.special_train.SpecialTrainCountBean;
import com.pelnoren.topstudent.bean.vip.MenuConfigInfoBean;
import com.pelnoren.topstudent.listener.MenuActionHandler;
import com.pelnoren.topstudent.listener.StudentClassListener;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.RecordBean;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelLoadEvent;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.login.LogoutEvent;
import com.pelnoren.topstudent.event.login.PerfectStudentInfoSuccessEvent;
import com.pelnoren.topstudent.event.login.PerfectStudentNameSuccessEvent;
import com.pelnoren.topstudent.event.main.DayChangeEvent;
import com.pelnoren.topstudent.event.main.HomeAdEvent;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.event.main.HomeSignEvent;
import com.pelnoren.topstudent.event.main.HomeTabEvent;
import com.pelnoren.topstudent.event.main.PracticeTypeEvent;
import com.pelnoren.topstudent.event.main.TypeIndexNumberEvent;
import com.pelnoren.topstudent.event.main.UserInfoChangeEvent;
import com.pelnoren.topstudent.event.my_practice.GoMyPracticeActivityEvent;
import com.pelnoren.topstudent.websocket.Callback;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionChallengeActivity;
import com.pelnoren.topstudent.view.activity.game.GameWebActivity;
import com.pelnoren.topstudent.view.activity.login.PerfectStudentInfoActivity;
import com.pelnoren.topstudent.view.activity.main.MainAbilityActivity;
import com.pelnoren.topstudent.view.activity.message.MessageActivityNew1;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticeActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainHomeActivity;
import com.pelnoren.topstudent.view.activity.sign_in.SignInHomeActivity;
import com.pelnoren.topstudent.view.adapter.HomeAdapter;
import com.pelnoren.topstudent.view.adapter.HomeItemEntity;
import com.pelnoren.topstudent.view.dialog.ChangeStudentDialog;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab fragment and the ReportView for its presenter; presenter results arrive in onSuccess
 * and are told apart by runtime type, while the student list arrives through the listener that
 * refreshHomeData registers.
 */
public class MainHomeFragment extends BaseLazyFragment<HomePresenter> implements ReportView {

    Callback studentCallback = new Callback() {};
    /**
     * onLoginSuccessEvent sets this to true; the student-list callback in refreshHomeData reads it
     * to decide whether to prompt for profile completion, then resets it to false.
     */
    private boolean needRefreshOnLogin = false;
    /**
     * Root frame that hosts the guide overlay shown by HomeAdapter.showGuide and the floating
     * HomeDragView that addHomeDragView adds.
     */
    @BindView(R.id.fl_home)
    FrameLayout flHome;
    private HomeAdapter homeAdapter;

    private final int firstType = 1;
    private final int secondType = 2;

    private Disposable disposable = null;

    @BindView(R.id.nav_bar)
    ConstraintLayout navigationBar;
    @BindView(R.id.arrowView)
    ImageView arrowView;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.mtv_msg_number)
    MyTextView mtvMsgNumber;
    @BindView(R.id.cl_message)
    ConstraintLayout clMessage;
    @BindView(R.id.cftv_home_login)
    CustomFontTextView cftv_home_login;
    @BindView(R.id.stu_name)
    TextView stuName;
    @BindView(R.id.ll_change_stu)
    ConstraintLayout ll_change_stu;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Home data read from the cache in initView2; LimitCountBean and SpecialTrainCountBean results
     * patch its counts in place, and openNotice reads its unread count. A fresh IndexHomeBean in
     * onSuccess goes to the cache and the adapter, not to this field.
     */
    private IndexHomeBean indexHomeBean;
    /**
     * Current student read from the cache in initView2 and replaced when a different class is
     * picked in the change-student dialog; loadCachedHome needs it non-null before it shows cached
     * data.
     */
    private StudentBean currentStudent;
    /**
     * Created once by addHomeDragView; its null check there keeps later refreshes from adding a
     * second copy to flHome.
     */
    private HomeDragView homeDragView;

    /**
     * Rebuilt from studentList by showChangeStudentDialog; showChangeStudentPopup hands the latest
     * instance to XPopup.
     */
    ChangeStudentDialog changeStudentDialog;

    /**
     * Unfinished challenge returned by checkUnfinishedChallenge, read when the user confirms the
     * resume dialog.
     */
    private AnswerCardBean answerCardBean;

    /**
     * Red dot beside the student switcher; applyStudentList shows it when any class of any student
     * has unfinished practices.
     */
    @BindView(R.id.v_red_dot)
    View vRedDot;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_main;
    }

    /**
     * Prompts a student whose profile is incomplete; only the right button acts, opening
     * PerfectStudentInfoActivity, and the left and close callbacks do nothing here. Called from
     * initView2 and after login from refreshHomeData.
     */
    private void showCompleteInfoDialog() {
        new CommonPopupView.Builder(getContext())
                .setTopTitle("提示")
                .setFirstText("亲爱的用户，未完善信息无法正常体验App哦！")
                .setSecondText("请前往完善信息，完善后还会有一份丰厚的<font color='#FF8A00'>奖励</font>给予哦～")
                .setSecondGravity2(Gravity.CENTER)
                .setLeftBtnText("我再想想")
                .setRightBtnText("立刻前往")
                .setActionListener(new CommonPopupView.PopupActionAdapter() {
                    @Override
                    public void onRightClick() {
                        openPerfectInfo();
                    }

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onCloseClick() {
                    }
                })
                .show()
                .build();
    }

    /**
     * Congratulates the student once the profile is complete, shown from
     * onPerfectStudentInfoSuccessEvent; it uses a single button 200 wide, and none of its
     * callbacks act.
     */
    private void showInfoCompletedDialog() {
        new CommonPopupView.Builder(getContext())
                .setTopTitle("提示")
                .setFirstText("恭喜你完善了信息！")
                .setSecondText("如果您是受邀加入的，可以联系您的邀请讲师把您加入他所在的会议群里面哦～")
                .setSecondGravity2(Gravity.CENTER)
                .setSingleButtonWidth(200.0F)
                .setRightBtnText("知道啦")
                .setActionListener(new CommonPopupView.PopupActionAdapter() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }

                    @Override
                    public void onCloseClick() {
                    }
                })
                .show()
                .build();
    }

    /**
     * Held as a field so the dialog's own right-button callback can dismiss it.
     */
    DeviceDialog deviceDialog;

    /**
     * Asks the server for a challenge the student left unfinished; an AnswerCardBean reply is
     * stored and opens the resume dialog, while a NullObject reply shows nothing. refreshData2
     * calls this only when a user is logged in.
     */
    private void checkUnfinishedChallenge() {
        StudentRequests.loadInProgress(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof AnswerCardBean) {
                    answerCardBean = (AnswerCardBean) o;
                    showChallengeUnfinishedDialog();
                } else if (o instanceof NullObject) {
                    NullObject nullBean = (NullObject) o;
                }
            }
        });
    }


    /**
     * Offers to resume the challenge stored in answerCardBean; only the right button acts.
     */
    private void showChallengeUnfinishedDialog() {
        deviceDialog = new DeviceDialog.Builder(getContext())
                .titleText("提示")
                .buttonWidth(200.0F)
                .rightText("确定")
                .firstText("您之前退出的挑战还未结束，只有完成本次挑战才能开始新的挑战哦～<br/><br/>请问要继续吗？")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog.dismiss();
                        // A challenge flagged inProEnd has already ended, so it gets a toast and
                        // an AbilityLevelLoadEvent instead of being reopened; otherwise the
                        // challenge activity starts in progress mode.
                        boolean inProEnd = answerCardBean.inProEnd;
                        if (inProEnd) {
                            AppUtils.showTextToast("该场考试已经结束");
                            EventBus.getDefault().post(new AbilityLevelLoadEvent());
                        } else {
                            startAnswerChallenge(answerCardBean);
                        }
                    }

                    @Override
                    public void close() {

                    }
                })
                .show()
                .create();
    }


    /**
     * Sends the push registration ID with the user's token through presenter.loadStudyReport, but
     * only when READ_PHONE_STATE is already granted; no permission is requested here.
     */
    private void uploadPushRegistration(User user) {
        if (PermissionUtils.arePermissionsGranted(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
            presenter.loadStudyReport(user.getToken(), JPushInterface.getRegistrationID(getActivity()));
        }
    }

    /**
     * 检查软件版本
     */
    private void checkAppVersion() {
        // Reply rules, in order: isNewOrOldTag true ends the check; status 1 suspends the app, so
        // a toast shows and the host activity finishes; upgrade 0 forces an upgrade dialog whose
        // two flags are false; any other value is an optional upgrade offered at most once every
        // seven days.
        VersionRequests.getNewVersion(new ApiListener() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof NewVersionBean) {
                    NewVersionBean newVersionBean = (NewVersionBean) object;
                    if (newVersionBean.isNewOrOldTag) {
                        return;
                    }
                    if (newVersionBean.version.status == 1) {    //暂停使用
                        AppUtils.showTextToast(AppUtils.getResString(R.string.app_name) + "APP暂停使用，请稍后再试！");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        return;
                    }

                    String remark;
                    if (newVersionBean.version.upgrade == 0) {    //升级
                        remark = "新功能需要升级到新版(" + newVersionBean.version.versionCode + ")才可使用，请升级！\n"
                                + newVersionBean.version.remark;
                        AppUtils.showUpgradeDialog(getActivity(), newVersionBean.version, false, false, remark);
                    } else {    //可升级-每7天提示一次
                        // The next-prompt time comes from the cached bean so each new server reply
                        // does not reset the seven-day wait.
                        NewVersionBean _old = ParentConfigCache.getInstance().getVersionBean();
                        if (_old != null) {
                            newVersionBean.version.hintIntervalTime = _old.version.hintIntervalTime;
                        }
                        // When the stored time has passed, the dialog shows and the next time
                        // becomes now plus 7 × 24 × 3600 × 1000 = 604,800,000 ms, saved back to
                        // ParentConfigCache; a fresh install with no cached bean keeps whatever
                        // time the server bean carries.
                        if (newVersionBean.version.hintIntervalTime < System.currentTimeMillis()) {
                            newVersionBean.version.hintIntervalTime = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L;
                            ParentConfigCache.getInstance().setVersionBean(newVersionBean);

                            remark = "建议您升级最新版(" + newVersionBean.version.versionCode + ")！\n"
                                    + newVersionBean.version.remark;
                            AppUtils.showUpgradeDialog(getActivity(), newVersionBean.version, true, true, remark);
                        }
                    }
                }
            }
        }, 2, 0, DeviceUtils.getVersionName(BaseApplication.getAppContext()));
    }

    /**
     * Observers are tied to this fragment's lifecycle: marking every message read hides the unread
     * badge, and the game-availability answer either opens the game page with type 1 or shows the
     * under-construction dialog.
     */
    private void observeLiveData() {
        //消息全部已读
        presenter.msgReadAll.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mtvMsgNumber.setVisibility(View.GONE);
            }
        });

        presenter.apiIsEnableOrDisableInGameData.observe(this, new StateDataObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) {
                if (data) {
                    openGameWeb(1);
                } else {
                    showBuildingDialog();
                }
            }
        });
    }

    /**
     * Held as a field so both button callbacks can dismiss the dialog.
     */
    ReminderDialog reminderDialog;

    /**
     * 开发中
     */
    private void showBuildingDialog() {
        // Shown when the game entry is reported disabled; it opens through showWithoutCancel, and
        // both buttons only dismiss it.
        String siblingName = "<font color='#FF8413'>伙伴之家</font>正在建设中，敬请期待";
        reminderDialog = new ReminderDialog.Builder(getContext())
                .titleSecondText(siblingName)
                .rightButtonWidth(200.0F)
                .rightText("知道啦")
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


    /**
     * Reopens a saved challenge: abilityName loses every 能力 substring (e.g. "X能力" becomes "X"),
     * and an empty or null name becomes "". inProgress true and the whole bean go along as extras.
     */
    private void startAnswerChallenge(AnswerCardBean answerCardBean) {
        Intent intent = new Intent(getContext(), AnswerQuestionChallengeActivity.class);
        String abilityName = "";
        if (!TextUtils.isEmpty(answerCardBean.abilityName)) {
            abilityName = answerCardBean.abilityName.replace("能力", "");
        }
        intent.putExtra("abilityName", abilityName);
        intent.putExtra("inProgress", true);
        intent.putExtra("AnswerCardBean", answerCardBean);
        startActivity(intent);
    }

    /**
     * Opens the game page only when PushNotificationHandler.checkLoginState passes; otherwise
     * nothing is started here.
     */
    private void openGameWeb(int gameType) {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            Intent intent = new Intent(getContext(), GameWebActivity.class);
            intent.putExtra("gameType", gameType);
            startActivity(intent);
        }
    }

    /**
     * Start of the login flow behind the guest login button: once MyApplication.initJVerify calls
     * back, whatever its code, LoginFlowHelper fetches its parameter config.
     */
    private void initJVerifyLogin() {
        MyApplication.initJVerify(getActivity(), new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                new LoginFlowHelper(getActivity(), "").fetchBigParamConfig();
                String message = "[init] code = " + code + " result = " + result;
            }
        });
    }

    private void openAbilityPage() {
        startActivity(new Intent(getActivity(), MainAbilityActivity.class));
    }

    /**
     * Marks messages read for the current student only if the home data held here shows unread
     * messages and a current student is cached; the message list opens in every case.
     */
    private void openNotice() {
        // 从首页订阅消息入口跳转到消息列表
        if (indexHomeBean != null && indexHomeBean.systemMessageNotReadNum > 0) {
            StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
            if (currentStudent != null) {
                presenter.markMessageRead(currentStudent.stuId);
            }
        }
        startActivity(new Intent(getActivity(), MessageActivityNew1.class));
    }

    // 切换学生
    public void showChangeStudentPopup() {

        // Does nothing until a student list has arrived from the cache or the server.
        if (CollectionUtils.isEmpty(studentList)) {
            return;
        }

        // The dialog is rebuilt first so it reflects the current studentList before XPopup
        // attaches it below the navigation bar.
        showChangeStudentDialog();
        new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Bottom)
                .atView(navigationBar)
                .isCenterHorizontal(true)
                .hasShadowBg(Boolean.FALSE)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void beforeShow(BasePopupView popupView) {

                        // The bar takes a light colour while the popup is open; onDismiss restores
                        // the dark colour.
                        navigationBar.setBackgroundColor(AppUtils.getColorRes(R.color.calor_f5f5f5));
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int position) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning false means this callback does not consume the back press.
                        return false;
                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int position, float positionPercent, boolean flag) {

                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // The dicen animation turns the arrow back on close, pairing with
                        // arrow_dicen, which runs when the popup opens.
                        Animation rotate = AnimationUtils.loadAnimation(BaseApplication.getAppContext(), R.anim.dicen);
                        arrowView.startAnimation(rotate);
                        navigationBar.setBackgroundColor(AppUtils.getColorRes(R.color.color_191F25));
                    }
                })
                .asCustom(changeStudentDialog)
                .show();

        //箭头动画
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_dicen);
        arrowView.startAnimation(rotate);
    }

    /**
     * Reached through the REAL_ENTER menu config; the application context only names the
     * component, and the fragment's startActivity launches it.
     */
    private void openPaperTrain() {
        startActivity(new Intent(BaseApplication.getAppContext(), PaperTrainHomeActivity.class));
    }

    /**
     * Runs when the presenter answers with a CaptchaBean: a toast says an upgrade is needed, the
     * URL opens in BaseWebActivity without a title bar, and the host activity finishes.
     */
    private void openUpgradeWeb(String url) {
        AppUtils.showTextToast("需升级才可使用新功能，请下载最新版本！");
        Intent i = new Intent(getContext(), BaseWebActivity.class);
        i.putExtra("key_load_url", url);
        i.putExtra("key_hide_title", true);
        startActivity(i);
        getActivity().finish();
    }

    /**
     * Central dispatcher for menu taps: callers pass a MenuConfigInfoEnum to
     * presenter.loadMenuConfig, and the reply's infoEnum selects the action here.
     */
    private void observeMenuConfig() {
        presenter.menuConfigInfo.observe(this, new Observer<StateData<MenuConfigInfoBean>>() {
            @Override
            public void onChanged(StateData<MenuConfigInfoBean> data) {
                MenuConfigInfoBean bean = data.getData();
                // A status or freeStatus of 2 blocks the entry; only the server's noticeMsg is
                // shown as a toast.
                if (bean.status == 2 || bean.freeStatus == 2) {
                    AppUtils.showTextToast(bean.noticeMsg);
                    return;
                }
                // Entries are matched by numeric value; CHOOSE_STUDENT, GAME_ENTER, NOTICE_ENTER,
                // EXAM_ENTER and REAL_ENTER each lead to an action from this screen.
                if (bean.infoEnum.value == MenuConfigInfoEnum.CHOOSE_STUDENT.value) {
                    showChangeStudentPopup();
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.GAME_ENTER.value) {
                    // The game entry first asks whether the game is enabled; the answer arrives on
                    // apiIsEnableOrDisableInGameData in observeLiveData.
                    presenter.checkGameEnabled();
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.NOTICE_ENTER.value) {
                    openNotice();
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.BANNER.value) { // 轮播图
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.LAMP.value) { // 滚动条
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.EXAM_ENTER.value) { // 考试攻略
                    openAbilityPage();
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.REAL_ENTER.value) { //  仿真考试
                    openPaperTrain();
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.SPECIAL_ENTER.value) { // 专项练习
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.SYNCHRO_ENTER.value) { // 同步练习
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.PREVIEW_ENTER.value) { // 课前预习
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.AFTER_CLASS_EXAMINE.value) { // 课后考查
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.ERROR_SOLIDIFY.value) { // 错题巩固
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.ERROR_LIST.value) { // 错题清单
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.ONEKEY_EXAMINE.value) { // 一键摸底
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.SUBSCRIBE.value) { // 订阅消息
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.MORE.value) { // 更多
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.STUDY_SUMMARY.value) { // 学习总结
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.PERSONAL_INFO.value) { // 个人信息
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.DEVICE_MANAGE.value) { // 我的设备
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.ABILITY_ENTER.value) { // 能力水平
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.CERTIFICATE_ENTER.value) { // 我的证书
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.ORDER_ENTER.value) { // 我的订单
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.REWARD_ENTER.value) { // 我的奖励
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.LEARNING_BEAN.value) { // 我的学习豆
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.CURRENCY_ENTER.value) { // 我的货币
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.VIP_ENTER.value) { // 我的vip
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.MODIFY_PASSWORD.value) { // 修改密码
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.VERSION_ENTER.value) { // 版本信息
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.FEEDBACK_ENTER.value) { // 意见反馈
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.PROBLEM_DIAGNOSIS.value) { // 问题诊断
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.PRIVACY_SECURITY.value) { // 隐私安全
                } else if (bean.infoEnum.value == MenuConfigInfoEnum.RECOMMEND_APP.value) { // 推荐app
                }
            }
        });
        // Exam tree and ability index load as a chain: a non-empty tree is cached and then
        // triggers loadAbilityIndex, while an empty tree ends the chain.
        presenter.apiExamTreeListData.observe(this, new StateDataObserver<List<AbilityLevelTreeBean>>() {
            @Override
            protected void onSuccess(List<AbilityLevelTreeBean> data) {
                if (!CollectionUtils.isEmpty(data)) {
                    ParentConfigCache.getInstance().setAbilityLevelTreeBeanList(data);
                    presenter.loadAbilityIndex();
                }
            }
        });
        // The index is always cached; the current ability level is chosen only when none is cached
        // yet.
        presenter.apiAbilityIndexHomeBeanData.observe(this, new StateDataObserver<AbilityIndexHomeBean>() {
            @Override
            protected void onSuccess(AbilityIndexHomeBean data) {
                ParentConfigCache.getInstance().setAbilityIndexHomeBean(data);
                if (ParentConfigCache.getInstance().getCurrentAbilityLevel() == null) {
                    List<AbilityLevelTreeBean> beanList = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
                    if (beanList != null && beanList.size() > 0) {
                        // The level chosen is a child of the first tree whose treeLevel is 2 and
                        // whose id equals checkLevelId; the loop does not stop at a match, so with
                        // several matches the last one is kept.
                        for (TreeChildrenBean childrenBean : beanList.get(0).children) {
                            if (childrenBean.treeLevel == 2 && childrenBean.id == data.checkLevelId)
                                ParentConfigCache.getInstance().setCurrentAbilityLevel(childrenBean);
                        }
                    }
                }

            }
        });
    }

    /**
     * Students for the switcher, set from the cache in loadCachedHome or from the server in
     * applyStudentList; both switcher methods return early while it is empty.
     */
    private List<StudentBean> studentList;

    /**
     * Returns early on an empty list; arr receives the decor view's screen position, x at index 0
     * and y at index 1, which is handed to the dialog.
     */
    private void showChangeStudentDialog() {
        if (CollectionUtils.isEmpty(studentList)) {
            return;
        }
        int[] arr = new int[2];
        getActivity().getWindow().getDecorView().getLocationOnScreen(arr);
        changeStudentDialog = new ChangeStudentDialog(getContext(), arr, studentList, new StudentClassListener() {
            @Override
            public void onClassSelected(StudentBean student, ClassBean clazz) {
                // showTag is reset to 0 on every pick, even when the same class is picked again.
                BaseSettingConfig.getInstance().putLong("showTag", 0L);
                StudentBean oldStudent = ParentConfigCache.getInstance().getCurrentStudent();
                // Work is done only for a new student and class pair as judged by isCurStudent, or
                // when nothing is cached; picking the current pair skips the cache write, the
                // presenter switch and the data reload.
                if (oldStudent == null || !oldStudent.isCurStudent(student, clazz)) {
                    student.setSelectClass(clazz);
                    ParentConfigCache.getInstance().setCurrentStudent(student);
                    currentStudent = student;

                    // The label shows the name followed by the grade inside a myfont tag whose
                    // size is DensityUtils.dpToPx(14).
                    if (stuName != null)
                        AppUtils.setHtmlTextPlain(stuName, student.stuName + " <myfont size='" + DensityUtils.dpToPx(14.0F) + "'>" + clazz.gradeName + "</myfont>", false);

                    presenter.switchStudent(student);

                    // With the tree already cached only the index reloads; otherwise the tree
                    // loads first and its observer then loads the index.
                    if (!CollectionUtils.isEmpty(ParentConfigCache.getInstance().getAbilityLevelTreeBeanList()))
                        presenter.loadAbilityIndex();
                    else
                        presenter.loadExamTree();

                    // HomeTabEvent goes out only on a real switch, unlike HomeSignEvent below.
                    EventBus.getDefault().post(new HomeTabEvent());
                }
                EventBus.getDefault().post(new HomeSignEvent()); // 不管学生是否切换都会发送
                if (changeStudentDialog != null) {
                    changeStudentDialog.dismiss();
                }
            }
        });
    }

    /**
     * 授予权限 初始化 Umeng，X5
     */
    private void initUmengAndX5() {
        // The permission request repeats until it succeeds: isInitUmengAndX5 is set only after
        // READ_PHONE_STATE is granted, so a denial lets the next student-list refresh ask again.
        if (!MyApplication.getInstance().isInitUmengAndX5) {
            PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // 初始化 Umeng 推送
                    MyApplication.getInstance().initUMengMessage();
                    MyApplication.checkX5();
                    MyApplication.getInstance().isInitUmengAndX5 = true;
                }

                @Override
                public void onDenied() {
                }
            }, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Used for cached data in loadCachedHome; server results call applyIndexHome and
     * applyStudentList separately as each reply arrives.
     */
    private void applyHomeData(IndexHomeBean indexHome, List<StudentBean> students) {
        applyIndexHome(indexHome);
        applyStudentList(students);
    }

    private void applyIndexHome(IndexHomeBean indexHome) {
        // A null bean leaves the screen as it was.
        if (indexHome == null) {
            return;
        }
        homeAdapter.setBannerList(indexHome.bannerList);
        homeAdapter.setIndexHomeBean(indexHome);
        homeAdapter.notifyDataSetChanged();

        int unFinishedPractices = indexHome.unfinishedPracticeCount;
        // Badge rule: 0 hides it, 1 to 99 show the number, over 99 shows the over_ninety_nine
        // string; e.g. 7 shows "7" and 150 shows the capped text.
        if (indexHome.systemMessageNotReadNum > 0) {
            if (indexHome.systemMessageNotReadNum > 99) {
                mtvMsgNumber.setText(getResources().getString(R.string.over_ninety_nine));
            } else {
                mtvMsgNumber.setText(String.valueOf(indexHome.systemMessageNotReadNum));
            }
            mtvMsgNumber.setVisibility(View.VISIBLE);
        } else {
            mtvMsgNumber.setVisibility(View.GONE);
        }

        // Group 1 counters belong to train menu items and group 2 to analysis menu items; the
        // after-class counter is the sum of limit and special practice counts, e.g. 3 + 2 shows 5.
        homeAdapter.updateNumber(new TypeIndexNumberEvent(1, HomeItemEntity.TrainMenu.BEFORE_CLASS_TRAIN, indexHome.previewCount));
        homeAdapter.updateNumber(new TypeIndexNumberEvent(1, HomeItemEntity.TrainMenu.AFTER_CLASS_TRAIN, indexHome.limitPracticeCount + indexHome.specialPracticeCount));
        homeAdapter.updateNumber(new TypeIndexNumberEvent(1, HomeItemEntity.TrainMenu.ERROR_QUESTION_TRAIN, indexHome.errorPracticeCount));
        homeAdapter.updateNumber(new TypeIndexNumberEvent(1, HomeItemEntity.TrainMenu.WRONG_TOPIC_BOOK, indexHome.newWrongQuestionNum));
        homeAdapter.updateNumber(new TypeIndexNumberEvent(1, HomeItemEntity.TrainMenu.MY_PRACTICE, indexHome.coursePracticeCount));
        homeAdapter.updateNumber(new TypeIndexNumberEvent(2, HomeItemEntity.AnalysisMenu.TEACHER_COMMENT, indexHome.commentsUnReadCount));
        // The launcher badge counts unfinished practices, not unread messages.
        updateAppBadge(unFinishedPractices);

        // Runs after the adapter has been refreshed so the header view, whose bottom positions the
        // drag button, can exist.
        addHomeDragView();
    }

    private void applyStudentList(List<StudentBean> students) {
        // An empty or null list returns early and keeps the previous list, label and red dot.
        if (FormatUtils.isListEmpty(students)) {
            return;
        }

        if (isFragmentSelected) {
            // Posted so showGuide runs after the RecyclerView's pending layout. It runs only
            // while this tab is selected.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    homeAdapter.showGuide(flHome, recyclerView);
                }
            });
        }
        studentList = students;

        // The label uses the cached current student, not an element of the list; the grade is
        // added only when the profile is complete.
        StudentBean currStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (currStudent != null) {
            if (currStudent.perfectDataFlag) {
                AppUtils.setHtmlTextPlain(stuName, currStudent.stuName + " <myfont size='" + DensityUtils.dpToPx(14.0F) + "'>" + currStudent.gradeName + "</myfont>", false);
            } else {
                stuName.setText(currStudent.stuName);
            }
        }

        // Cleared first, then shown if any class of any student reports more than zero unfinished
        // practices.
        vRedDot.setVisibility(View.GONE);
        for (StudentBean student : students) {
            for (ClassBean bean : student.classes) {
                if (bean.unFinishedPractices > 0) {
                    vRedDot.setVisibility(View.VISIBLE);
                }
            }
        }

        // Sticky post, so subscribers that register later still receive the latest
        // UserInfoChangeEvent.
        EventBus.getDefault().postSticky(new UserInfoChangeEvent());
        // Rebuilds the switcher dialog with the new list so the next popup shows it.
        showChangeStudentDialog();
    }

    /**
     * Adds the floating game button once, after the adapter has a header view. It is 86 × 80 dp,
     * its left margin is screen width minus 86 dp so it sits against the right edge, and its top
     * is 30 dp below the header's bottom; e.g. with a 1080 px screen and 86 dp equal to 258 px,
     * the left margin is 822 px.
     */
    private void addHomeDragView() {
        View homeHeaderView = homeAdapter.getHeaderLayout();
        if (homeHeaderView != null && homeDragView == null) {
            homeDragView = new HomeDragView(getContext());
            homeDragView.setLoops(1);
            homeDragView.setClearsAfterStop(false);
            homeDragView.setLayoutParams(new FrameLayout.LayoutParams(
                    DensityUtils.dpToPx(86.0F),
                    DensityUtils.dpToPx(80.0F)
            ));
            ((FrameLayout.LayoutParams)homeDragView.getLayoutParams()).setMargins(
                    DensityUtils.getScreenWidth() - DensityUtils.dpToPx(86.0F),
                    homeHeaderView.getBottom() + DensityUtils.dpToPx(30.0F),
                    0,
                    0
            );
            homeDragView.setOnDragClickListener(new HomeDragView.OnDragClickListener() {
                @Override
                public void onClick() {
                    // Taps go through the menu config like the other game entry, so a blocked
                    // status still shows the server notice.
                    presenter.loadMenuConfig(MenuConfigInfoEnum.GAME_ENTER);
                }
            });
            flHome.addView(homeDragView);
        }
    }

    /**
     * Any exception from the badge library is printed and swallowed, so the home screen keeps
     * working.
     */
    private void updateAppBadge(int unFinishedPractices) {
        try {
            ShortcutBadger.applyCount(getActivity(), unFinishedPractices);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows cached data only when the current student, the home bean and the cached student list
     * are all present; an expired cache also calls setNeedRefresh(true), but the cached data is
     * still shown meanwhile.
     */
    private void loadCachedHome() {
        studentList = ParentConfigCache.getInstance().getAllStudents();
        if (currentStudent != null && indexHomeBean != null
                && !FormatUtils.isListEmpty(studentList)) {
            if (currentStudent.isCacheExpire()) {
                setNeedRefresh(true);
            }
            applyHomeData(indexHomeBean, studentList);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The status-bar height becomes top padding on the navigation bar when
        // MyApplication.isStatusBarHeight is set.
        if (MyApplication.isStatusBarHeight) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) navigationBar.getLayoutParams();
            navigationBar.setPadding(0, MyApplication.StatusBarHeight, 0, 0);
        }
        // init
        presenter = new HomePresenter();
        presenter.attachView(this);
        setLoadingEnabled(false);

        observeLiveData();

        homeAdapter = new HomeAdapter(getActivity(), presenter, HomeItemEntity.getFunctionModuleManageEntities(), new MenuActionHandler(getActivity()));
        recyclerView.setAdapter(homeAdapter);
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // homeAdapter快捷菜单
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Exam guide taps go through the menu config; practice taps are throttled against
                // double taps; sign-in opens only after the login check passes.
                switch (view.getId()) {
                    case R.id.tv_exam_decoding:  //考试攻略
                        presenter.loadMenuConfig(MenuConfigInfoEnum.EXAM_ENTER);
                        break;
                    case R.id.tv_copy_exercises: //真题练兵
                        if (ClickThrottle.isFastClick()){
                            return;
                        }
                        presenter.loadMenuConfig(MenuConfigInfoEnum.REAL_ENTER);
                        break;
                    case R.id.rl_sign: //签到
                        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
                            startActivity(new Intent(BaseApplication.getAppContext(), SignInHomeActivity.class));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Cached values drive the first paint before any request returns.
        indexHomeBean = ParentConfigCache.getInstance().getIndexHomeBean();
        currentStudent = ParentConfigCache.getInstance().getCurrentStudent();

        // Logged in means both a user and a current student are cached; only then are the switcher
        // and message icon shown and cached data applied.
        if (AppDataManager.getInstance().getCurrentUser() != null && currentStudent != null) {//已登录
            if (!currentStudent.perfectDataFlag) {
                showCompleteInfoDialog();
            }
            cftv_home_login.setVisibility(View.GONE);
            ll_change_stu.setVisibility(View.VISIBLE);
            clMessage.setVisibility(View.VISIBLE);

            loadCachedHome();
        } else {
            // Guest mode shows the login button and hides the switcher and message entry.
            cftv_home_login.setText("登录有礼");
            cftv_home_login.setVisibility(View.VISIBLE);
            ll_change_stu.setVisibility(View.GONE);
            clMessage.setVisibility(View.GONE);
        }
        observeMenuConfig();
    }

    @Override
    public void onSuccess(Object data) {
        // The refresh indicator is stopped for every result type.
        finishRefreshing();

        if (data instanceof RefreshTokenBean) {
            // A refreshed token is handed straight back to the presenter to store.
            presenter.updateToken((RefreshTokenBean) data);
        } else if (data instanceof IndexHomeBean) {
            hideLoading();
            // 更新首页缓存
            IndexHomeBean indexHome = (IndexHomeBean) data;
            // Written to the cache so the next start of this screen can paint it at once.
            ParentConfigCache.getInstance().setIndexHomeBean(indexHome);

            applyIndexHome(indexHome);
            // When an experience card can be claimed, its valid days go out in DayChangeEvent.
            if (indexHome.canReceiveExperienceCard) {
                EventBus.getDefault().post(new DayChangeEvent(indexHome.experienceCardValidDay));
            }
            finishRefreshing();
        } else if (data instanceof LimitCountBean) {
            LimitCountBean bean = (LimitCountBean) data;
            IndexHomeBean indexHome = indexHomeBean;
            if (indexHome != null) {
                // Patches the held home bean and recomputes the after-class sum, e.g. a limit
                // count of 4 with special count 1 shows 5; nothing happens while no home bean is
                // held.
                indexHome.limitPracticeCount = bean.count;
                homeAdapter.updateNumber(new TypeIndexNumberEvent(1, HomeItemEntity.TrainMenu.AFTER_CLASS_TRAIN, indexHome.limitPracticeCount + indexHome.specialPracticeCount));
            }
        } else if (data instanceof SpecialTrainCountBean) {
            SpecialTrainCountBean bean = (SpecialTrainCountBean) data;
            IndexHomeBean indexHome = indexHomeBean;
            if (indexHome != null) {
                indexHome.specialPracticeCount = bean.count;
                homeAdapter.updateNumber(new TypeIndexNumberEvent(1, HomeItemEntity.TrainMenu.AFTER_CLASS_TRAIN, indexHome.limitPracticeCount + indexHome.specialPracticeCount));
            }
        } else if (data instanceof CaptchaBean) {
            // A CaptchaBean carries the upgrade page URL, which is logged and then opened.
            CaptchaBean bean = (CaptchaBean) data;
            LogUtils.error("url:" + bean.url);
            openUpgradeWeb(bean.url);
        } else if (data instanceof NullObject) {
            NullObject bean = (NullObject) data;
            // The request type is compared ignoring case; only that claim request gets the success
            // toast.
            if ("apiReceiveQualification".equalsIgnoreCase(bean.requestType)) {
                AppUtils.showTextToast("领取成功");
            }
        } else if (data instanceof Boolean) {
            Boolean bean = (Boolean) data;
        }
    }

    /**
     * Null until addHomeDragView has run, which needs the adapter's header view.
     */
    public HomeDragView getHomeDragView() {
        return homeDragView;
    }

    @Override
    public void onError(Object data) {
        // The base class handles the error first; then the refresh indicator stops.
        super.onError(data);

        finishRefreshing();
    }

    /**
     * Logged in: upload the push ID, check for an unfinished challenge and reload home data.
     * Guest: show the login button and load headlines for an empty StudentBean. The version check
     * runs in both cases.
     */
    @Override
    public void refreshData2() {
        User currentUser = AppDataManager.getInstance().getCurrentUser();
        if (currentUser != null) {
            uploadPushRegistration(currentUser);
            checkUnfinishedChallenge();
            refreshHomeData(false);
        } else {
            cftv_home_login.setText("登录有礼");
            cftv_home_login.setVisibility(View.VISIBLE);
            ll_change_stu.setVisibility(View.GONE);
            clMessage.setVisibility(View.GONE);

            presenter.loadHeadlinesFor(new StudentBean());
        }
        // 检查app升级
        checkAppVersion();
    }

    /**
     * Hands presenter.bindView a listener whose List results carry the student list; other result
     * types are ignored here.
     */
    public void refreshHomeData(boolean updatePreviewRecord) {
        presenter.bindView(new ApiListener() {
            @Override
            public void onError(Object data) {
                super.onError(data);
            }

            @Override
            public void onSuccess(Object data) {
                if (data instanceof List) {
                    List<StudentBean> students = (List<StudentBean>) data;
                    // Only the first element is type-checked; an empty list skips this block but
                    // still reaches the steps below.
                    if (!students.isEmpty() && students.get(0) instanceof StudentBean) {
                        // The presenter receives the list before the view uses it.
                        presenter.onStudentsLoaded(students);
                        cftv_home_login.setVisibility(View.GONE);
                        ll_change_stu.setVisibility(View.VISIBLE);
                        clMessage.setVisibility(View.VISIBLE);
                        applyStudentList(students);

                        // Same chain as after a student switch: the index alone if the tree is
                        // cached, otherwise the tree first.
                        if (!CollectionUtils.isEmpty(ParentConfigCache.getInstance().getAbilityLevelTreeBeanList()))
                            presenter.loadAbilityIndex();
                        else
                            presenter.loadExamTree();
                        // After a login, a missing current student or an incomplete profile brings
                        // up the completion prompt, and the flag is cleared so later refreshes do
                        // not show it again.
                        if (needRefreshOnLogin) {
                            StudentBean stu = ParentConfigCache.getInstance().getCurrentStudent();
                            if (stu == null || !stu.perfectDataFlag) {
                                showCompleteInfoDialog();
                            }
                            needRefreshOnLogin = false;
                        }
                    }
                    // StepEvent(2) goes out when asked; onUserGradeChangeEvent ignores steps of 2
                    // or more, so this post does not start another refresh.
                    if (updatePreviewRecord) {
                        EventBus.getDefault().post(new StepEvent(2));
                    }
                    // Runs after every List result, even an empty one, and asks for the phone
                    // permission if not yet done.
                    initUmengAndX5();
                }
            }
        });
    }

    /**
     * Hands the bound SmartRefreshLayout to the base class.
     */
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    public void openPerfectInfo() {
        startActivity(new Intent(getContext(), PerfectStudentInfoActivity.class));
    }

    /**
     * 订阅消息
     */

    @OnClick({R.id.iv_msg, R.id.mtv_msg_number})
    public void onClickMessage() {
        // The message icon and the count badge both go through the NOTICE_ENTER menu config, which
        // leads to openNotice.
        presenter.loadMenuConfig(MenuConfigInfoEnum.NOTICE_ENTER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoMyPracticeActivityEvent(GoMyPracticeActivityEvent event) {
        openMyPractice();
    }

    private void openMyPractice() {
        startActivity(new Intent(getActivity(), MyPracticeActivity.class));
    }

    /**
     * The refresh starts first, then the flag is set for the student-list callback to read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        refreshData2();
        needRefreshOnLogin = true;
    }

    /**
     * With the user gone, refreshData2 takes the guest path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        refreshData2();
    }

    /**
     * Subscribed without a thread mode, so EventBus runs it on the posting thread.
     */
    @Subscribe
    public void onPerfectStudentInfoSuccessEvent(PerfectStudentInfoSuccessEvent event) {
        showInfoCompletedDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerfectStudentNameSuccessEvent(PerfectStudentNameSuccessEvent event) {
        refreshData2();
    }

    /**
     * Re-applies the current student in the presenter, then reloads home data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeCountEvent(PracticeTypeEvent event) {
        presenter.switchStudent(ParentConfigCache.getInstance().getCurrentStudent());
        refreshHomeData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshIndexHome(HomeMenuEvent event) {
        // Reloads headlines for the cached current student.
        presenter.loadHeadlinesFor(ParentConfigCache.getInstance().getCurrentStudent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsgEvent(HomeAdEvent event) {
        // The badge is hidden at once, before the presenter refreshes the current student.
        mtvMsgNumber.setVisibility(View.GONE);
        presenter.switchStudent(ParentConfigCache.getInstance().getCurrentStudent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPreviewHomeEvent(RecordBean event) {
        // Shows the pull-to-refresh animation while the student switch and the home reload run.
        smartRefreshLayout.autoRefresh();
        presenter.switchStudent(ParentConfigCache.getInstance().getCurrentStudent());
        refreshHomeData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserGradeChangeEvent(StepEvent event) {
        // Only steps 0 and 1 reload, with updatePreviewRecord true, which then posts step 2.
        if (event.step < 2) {
            refreshHomeData(true);
        }
    }

    @OnClick({R.id.ll_change_stu, R.id.cftv_home_login, R.id.ivJiaYuan})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Switching and the login button are throttled against fast repeat taps; the game icon is
        // not.
        if (id == R.id.ll_change_stu) { // 切换学生
            if (ClickThrottle.isFastClick()) {
                return;
            }
            presenter.loadMenuConfig(MenuConfigInfoEnum.CHOOSE_STUDENT);
        } else if (id == R.id.cftv_home_login) { // 登录有礼的点击跳转
            if (ClickThrottle.isFastClick()) {
                return;
            }
            initJVerifyLogin();
        } else if (id == R.id.ivJiaYuan) { // 游戏
            presenter.loadMenuConfig(MenuConfigInfoEnum.GAME_ENTER);
        }
    }

    @Override
    public void onFragmentSelected() {
        // Restarts the marquee and re-posts the guide so they run only while this tab is visible.
        super.onFragmentSelected();

        if (homeAdapter != null) {
            ViewFlipper flipper = homeAdapter.getMarqueeView();
            if (flipper != null) {
                flipper.startFlipping();
            }
            // Posted so showGuide runs after the RecyclerView's pending layout.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    homeAdapter.showGuide(flHome, recyclerView);
                }
            });
        }
    }

    @Override
    public void onFragmentUnselected() {
        super.onFragmentUnselected();

        // Stops the marquee while the tab is hidden; onFragmentSelected starts it again.
        if (homeAdapter != null) {
            ViewFlipper flipper = homeAdapter.getMarqueeView();
            if (flipper != null) {
                flipper.stopFlipping();
            }
        }
    }

    @Override
    public void loadMoreData() {

    }

}
