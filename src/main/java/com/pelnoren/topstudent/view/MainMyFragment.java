/*
 * The "my" profile tab renders one of three states (logged out, logged in with incomplete student
 * data, or logged in with a complete student) from AppDataManager's current user and
 * ParentConfigCache's current student, and loads the study-bean balance, integral balance and VIP
 * info for that student. Most menu taps call presenter.loadMenuConfig or requestMenuConfig rather
 * than opening a screen directly; the reply reaches the menuConfigInfo observer in
 * observeLiveData, which either shows a notice toast or opens the matching screen. EventBus
 * subscribers reload parts of the page on recharge, student, login and VIP events. Logout and
 * forced offline both go through clearAllCache. initView2 must create and attach the presenter
 * before observeLiveData reads its LiveData fields.
 */
package com.pelnoren.topstudent.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.dialog.CommonDialog2;
import com.norbelix.app.library.event.ContentEvent;
import com.norbelix.app.library.event.StepEvent;
import com.norbelix.app.library.livedata.StateData;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.FileUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.ScreenManager;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.DaoSessionManager;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.enum_obj.MenuConfigInfoEnum;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.bean.recharge.IntegralBalanceBean;
import com.pelnoren.topstudent.bean.tag.TagBean;
import com.pelnoren.topstudent.bean.tag.TagItemBean;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.bean.vip.FreeVipInfoBean;
import com.pelnoren.topstudent.bean.vip.MenuConfigInfoBean;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.login.LogoutEvent;
import com.pelnoren.topstudent.event.login.PhoneNumberEvent;
import com.pelnoren.topstudent.event.main.HomeTabEvent;
import com.pelnoren.topstudent.event.main.HomeTaskEvent;
import com.pelnoren.topstudent.event.main.UpdateStudentInfoEvent;
import com.pelnoren.topstudent.event.main.UserInfoChangeEvent;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.event.recharge.RefreshIntegralEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.activity.ability_level.MyCertificateActivity;
import com.pelnoren.topstudent.view.activity.ability_level.MyOrdersActivity;
import com.pelnoren.topstudent.view.activity.device_manager.DeviceManagerActivity;
import com.pelnoren.topstudent.view.activity.login.InvitationCodeActivity;
import com.pelnoren.topstudent.view.activity.login.ModifyPasswordNewActivity;
import com.pelnoren.topstudent.view.activity.login.PerfectStudentInfoActivity;
import com.pelnoren.topstudent.view.activity.main.HelpAndFeedActivity;
import com.pelnoren.topstudent.view.activity.main.MainFindActivity;
import com.pelnoren.topstudent.view.activity.main.ModifyHeadPicActivity;
import com.pelnoren.topstudent.view.activity.main.MyAbilityStatisticsActivity;
import com.pelnoren.topstudent.view.activity.main.ProblemDiagnoseActivity;
import com.pelnoren.topstudent.view.activity.main.RecommendAppActivity2;
import com.pelnoren.topstudent.view.activity.main.VersionCheckActivity;
import com.pelnoren.topstudent.view.activity.my.ChangeUserActivity;
import com.pelnoren.topstudent.view.activity.my.PrivacyAndSafeActivity;
import com.pelnoren.topstudent.view.activity.my.ShowUserInfoActivity;
import com.pelnoren.topstudent.view.activity.my.TeacherPhoneActivity;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zlc.season.rxdownload4.RxDownloadKt;

/**
 * Implementing ReportView lets HomePresenter report results back through onSuccess, where only
 * BalanceBean results are acted on.
 */
public class MainMyFragment extends BaseLazyFragment<HomePresenter> implements ReportView

{
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.gp_my_1)
    Group gp_my_1;
    @BindView(R.id.gp_my_2)
    Group gp_my_2;
    @BindView(R.id.actv_study_beans_obtain)
    AppCompatTextView actv_study_beans_obtain;
    @BindView(R.id.actv_my_integral_obtain)
    AppCompatTextView actv_my_integral_obtain;
    @BindView(R.id.cftv_my_integral_value)
    CustomFontTextView cftv_my_integral_value;
    @BindView(R.id.cftv_study_beans_value)
    CustomFontTextView cftv_study_beans_value;
    @BindView(R.id.cl_study_beans)
    ConstraintLayout cl_study_beans;
    @BindView(R.id.cl_my_integral)
    ConstraintLayout cl_my_integral;
    @BindView(R.id.cl_my_info)
    ConstraintLayout cl_my_info;
    @BindView(R.id.llMyBox)
    LinearLayout llMyBox;
    @BindView(R.id.tvDeviceManager)
    MyTextView tvDeviceManager;
    /**
     * Local copy of ParentConfigCache's current student, re-read and overwritten (null included)
     * by refreshStudent, refreshUserView, refreshData2 and onHeadPicRefresh; while it is null,
     * loadBalance and loadIntegralBalance return without requesting anything.
     */
    private StudentBean currentStudent;
    @BindView(R.id.mHead)
    ImageView mHead;
    @BindView(R.id.mStuName)
    TextView mStuName;
    @BindView(R.id.mClass)
    TextView mClass;
    @BindView(R.id.mChangeUserInfo)
    ImageView mChangeUserInfo;
    @BindView(R.id.mInvitationCode)
    LinearLayout mInvitationCode;
    @BindView(R.id.mVersion)
    TextView mVersion;
    @BindView(R.id.tvMessageNotifaction)
    TextView tvMessageNotifaction;
    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;
    @BindView(R.id.ll_modify_password)
    LinearLayout ll_modify_password;
    @BindView(R.id.tv_ability)
    TextView tv_ability;
    @BindView(R.id.tv_certificate)
    TextView tv_certificate;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_teacher_phone)
    TextView tv_teacher_phone;
    @BindView(R.id.llMsgNotifaction)
    LinearLayout llMsgNotifaction;

    /**
     * Written by the vipInfoData observer each time VIP info loads successfully.
     */
    private VipInfoBean vipInfo;
    public FreeVipInfoBean freeVipInfoBean;

    /**
     * The zero test is a string match, so an empty balance or exactly "0.00" hides the value group
     * and shows the "obtain" prompt, while any other text, e.g. "12.50", is shown as the value and
     * hides the prompt.
     */
    private void showIntegralBalance(IntegralBalanceBean integralBean) {
        if (TextUtils.isEmpty(integralBean.currencyBalance) || "0.00".equals(integralBean.currencyBalance)) {
            gp_my_2.setVisibility(View.GONE);
            actv_my_integral_obtain.setVisibility(View.VISIBLE);
        } else {
            gp_my_2.setVisibility(View.VISIBLE);
            actv_my_integral_obtain.setVisibility(View.GONE);
            cftv_my_integral_value.setText(integralBean.currencyBalance);
        }
    }

    /**
     * Builds markup with a custom myfont tag whose size is 12dp converted to pixels, so the unit
     * text scales with density; e.g. 30 beans at 3x density gives 30 followed by a myfont element
     * with size 36 holding the unit character, rendered through AppUtils.setHtmlTextPlain.
     */
    private void showStudyBeans(int beans) {
        String htmlText = beans + "<myfont size='" + DensityUtils.dp2px(12) + "' color='#999999'> " + "枚" + "</myfont>";
        AppUtils.setHtmlTextPlain(cftv_study_beans_value, htmlText, false);
    }

    /**
     * Kept as a single delegation so the login, user-info, logout and offline paths all rebuild
     * the header through refreshUserView.
     */
    private void refreshViews() {
        refreshUserView();
    }

    /**
     * 上传登录注册ID
     */
    private void uploadRegistrationId() {
        // 上传设备信息  如果没有权限，不上传
        if (PermissionUtils.arePermissionsGranted(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
            // Sends the device ID and push registration ID through presenter.logout, but only when
            // READ_PHONE_STATE is granted; without it nothing is sent. handleOffLine calls this
            // first, before clearAllCache resets the request headers.
            presenter.logout(DeviceUtils.getDeviceId(getContext()), JPushInterface.getRegistrationID(getActivity()));
        }
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache() {
        // 退出登录删除缓存
        ParentConfigCache.getInstance().clearAll();
        // Static so it can run without a fragment instance. It clears the config caches, releases
        // AppDataManager, empties the stored User table, clears the Retrofit cache and resets its
        // headers, clears ScreenManager, then deletes the download, web and gamePackage
        // directories and the QR code image.
        BaseSettingConfig.getInstance().clearAll();

        AppDataManager.getInstance().release();
        // Deleting every User row means AppDataManager.getCurrentUser, which refreshUserView and
        // onHeadClick check, is expected to find no user afterwards.
        DaoSessionManager.getInstance().getWritableSession().getUserDao().deleteAll();
        RetrofitClient.getInstance().clearCache();
        // The token header is overwritten with a fixed constant rather than removed, so later
        // requests no longer carry the previous user's token.
        RetrofitClient.getInstance().updateHeader("token",
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDqXIdk85LMDztitzLJDXOfhNiAoKHJrTLknCxLay1+CUFr414gsnfAVFCho9X6iiBZrExeD84KXJm/0JMXrGpxDmkCYvNtERUass2j4U6hoUjYkj6OLmc/23Kndeq6PCC68ggy7V8xEE8ypIu3zf2P/uzE+aG1Bo4BcqprxO0R6QIDAQAB");
        // The student and class headers fall back to the AppConstants defaults, not to empty
        // values.
        RetrofitClient.getInstance().updateHeader("stuId", String.valueOf(com.norbelix.app.library.common.AppConstants.DEFAULT_STU_ID));
        // Both IDs are turned into strings with String.valueOf because updateHeader takes string
        // values.
        RetrofitClient.getInstance().updateHeader("classId", String.valueOf(com.norbelix.app.library.common.AppConstants.DEFAULT_CLASS_ID));

        ScreenManager.clear();

        // Removes the whole default RxDownload save directory, not just single files.
        FileUtils.delete(new File(RxDownloadKt.getDEFAULT_SAVE_PATH()));
        String separator = File.separator;
        // The trailing separator makes getAppFilesDir return the "web" and "gamePackage"
        // subdirectories of the app files area; both directory trees are deleted below.
        String webPathDir = FileUtils.getAppFilesDir("web" + separator);
        String field = FileUtils.getAppFilesDir("gamePackage" + separator);
        FileUtils.delete(new File(webPathDir));
        FileUtils.delete(new File(field));

        // 二维码图片
        File qrCodeFile = new File(FileUtils.SDPATH + AppConstants.ROOT_NAME + AppConstants.QRCODE_NAME);
        // The path is plain concatenation with no separator added here, so SDPATH and the
        // AppConstants names must carry their own separators for this to point at the QR code
        // file.
        FileUtils.delete(qrCodeFile);
    }


    private void loadBalance() {
        // Without a current student there is no balance to show, so the request is skipped
        // entirely.
        if (currentStudent == null) {
            return;
        }
        // Creates and attaches a presenter if none exists, so the following loadHomeData call has
        // a presenter to run on.
        if (presenter == null) {
            presenter = new HomePresenter();
            presenter.attachView(this);
        }
        if (presenter != null) {
            // Results that come back to this view as a BalanceBean are handled in onSuccess, which
            // ends the refresh and calls showBalance.
            presenter.loadHomeData();
        }
    }

    private void loadIntegralBalance() {
        if (currentStudent == null) {
            return;
        }
        if (presenter != null) {
            // Unlike loadBalance, this does not create a missing presenter, so with a null
            // presenter the integral balance is not loaded.
            presenter.fetchProfile(new ApiListener() {
                @Override
                public void onSuccess(Object result) {
                    // The result is cast directly, so fetchProfile must deliver an
                    // IntegralBalanceBean or null; null leaves the displayed integral unchanged.
                    IntegralBalanceBean integralData = (IntegralBalanceBean) result;
                    if (integralData != null) {
                        showIntegralBalance(integralData);
                    }
                }

                @Override
                public void onError(Object obj) {
                    // Errors get only the base ApiListener handling; the view keeps whatever it
                    // showed before.
                    super.onError(obj);
                }
            });
        }
    }

    private void openBeansHistory() {
        startActivity(new Intent(getContext(), BeansHistoryListActivity.class));
    }

    private void openBuyStudyBeans() {
        startActivity(new Intent(getContext(), BuyStudyBeansActivity.class));
    }

    private void openUserInfo() {
        // Reads the student fresh from ParentConfigCache instead of using currentStudent, so the
        // decision uses the latest cached data.
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student != null) {

            //未完善信息，去完善信息
            if (!student.perfectDataFlag) {
                openPerfectStudentInfo();
            } else {
                // Editing is allowed when both isBodySchoolFlag and isEnableOrDisableUpdateFlag
                // are set, or when modifyStudentNameFlag alone is set; e.g. body school true,
                // update enabled false and modify-name false leads to the read-only
                // ShowUserInfoActivity.
                if ((student.isBodySchoolFlag && student.isEnableOrDisableUpdateFlag) || (student.modifyStudentNameFlag)) {
                    // 修改姓名和年级
                    startActivity(new Intent(getActivity(), ChangeUserActivity.class));
                } else {
                    // 只看不可以改
                    startActivity(new Intent(getActivity(), ShowUserInfoActivity.class));
                }
            }
        } else {
            openPerfectStudentInfo();
        }
    }

    private void openDeviceManager() {
        startActivity(new Intent(getContext(), DeviceManagerActivity.class));
    }

    private void openMainFind() {
        startActivity(new Intent(getContext(), MainFindActivity.class));
    }

    private void openHelpAndFeed() {
        // Opens the screen only when PushNotificationHandler.checkLoginState returns true; the
        // ability, certificate, order and recommend entries use the same gate with the same
        // arguments.
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            startActivity(new Intent(getContext(), HelpAndFeedActivity.class));
        }
    }

    private void openIntegralPay() {
        startActivity(new Intent(getContext(), IntegralPayActivity.class));
    }

    /**
     * 初始化JVerify登录，跳转相应的登录
     */
    private void initJVerifyAndLogin() {
        // JVerify is initialised on every call, and the callback ignores both code and result, so
        // the login flow continues through fetchBigParamConfig whatever the initialisation
        // outcome.
        MyApplication.initJVerify(getActivity(), new RequestCallback() {
            @Override
            public void onResult(int code, Object result) {
                // The helper is built from getActivity() inside the callback, so the activity is
                // looked up when the callback runs, not when the login was requested.
                LoginFlowHelper helper = new LoginFlowHelper(getActivity(), "");
                helper.fetchBigParamConfig();
            }
        });
    }

    /**
     * Logged-out users tapping the head start the login flow; logged-in users go to the head
     * picture editor.
     */
    private void onHeadClick() {
        if (AppDataManager.getInstance().getCurrentUser() == null) {
            // 设置 JVerify 的 一键登录
            initJVerifyAndLogin();
        } else {
            openModifyHeadPic();
        }
    }

    private void openModifyHeadPic() {
        startActivity(new Intent(getContext(), ModifyHeadPicActivity.class));
    }

    private void openModifyPassword() {
        // The phone extra is added only when a user is stored, so ModifyPasswordNewActivity can
        // receive no phone number.
        User user = AppDataManager.getInstance().getCurrentUser();
        Intent intent = new Intent(getContext(), ModifyPasswordNewActivity.class);
        if (user != null) {
            intent.putExtra("phoneNumber", user.getPhone());
        }
        // bigParamConfigBean is a static field read directly, so it must already be set when this
        // runs; otherwise reading meetingBigSmsLoginParam throws.
        intent.putExtra("hasSmsPermission", LoginFlowHelper.bigParamConfigBean.meetingBigSmsLoginParam);
        startActivity(intent);
    }

    /**
     * 我的能力统计
     */
    private void openAbilityStatistics() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            startActivity(new Intent(getContext(), MyAbilityStatisticsActivity.class));
        }
    }

    /**
     * 我的证书
     */
    private void openCertificate() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            startActivity(new Intent(getContext(), MyCertificateActivity.class));
        }
    }

    /**
     * 我的订单
     */
    private void openOrders() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            startActivity(new Intent(getContext(), MyOrdersActivity.class));
        }
    }

    /**
     * 完善学生信息
     */
    private void openPerfectStudentInfo() {
        startActivity(new Intent(getContext(), PerfectStudentInfoActivity.class));
    }

    /**
     * 隐私和安全/注销
     */
    private void openPrivacySafe() {
        startActivity(new Intent(getContext(), PrivacyAndSafeActivity.class));
    }

    /**
     * 问题诊断
     */
    private void openProblemDiagnose() {
        startActivity(new Intent(getActivity(), ProblemDiagnoseActivity.class));
    }

    /**
     * 介绍这个app给朋友
     */
    private void openRecommendApp() {
        if (PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            startActivity(new Intent(getActivity(), RecommendAppActivity2.class));
        }
    }

    /**
     * 联系老师的电话
     */
    private void openTeacherPhone() {
        startActivity(new Intent(getActivity(), TeacherPhoneActivity.class));
    }

    /**
     * 版本检测
     */
    private void openVersionCheck() {
        startActivity(new Intent(getContext(), VersionCheckActivity.class));
    }

    /**
     * 上次处理掉线的时间，10秒内不重复处理
     */
    private long lastOffLineTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_my;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Starts from a fresh presenter, sets up the status-bar spacing and the labels, then binds the
     * cached student and starts observing the presenter's LiveData.
     */
    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // 修复刘海屏问题
        if (MyApplication.isStatusBarHeight) {
            // On notched devices the info block gets top padding equal to the status bar height,
            // and both blocks are made taller so their content is not pushed out.
            cl_my_info.setPadding(0, MyApplication.StatusBarHeight, 0, 0);
            FrameLayout.LayoutParams statusLayoutParams2 = (FrameLayout.LayoutParams) cl_my_info.getLayoutParams();
            // The height grows by the status bar height minus a dp allowance; e.g. an 80px status
            // bar at 3x density adds 80 - 30 = 50px here and 80 - 36 = 44px to llMyBox below.
            statusLayoutParams2.height += MyApplication.StatusBarHeight - DensityUtils.dp2px(10);
            cl_my_info.setLayoutParams(statusLayoutParams2);

            FrameLayout.LayoutParams statusLayoutParams3 = (FrameLayout.LayoutParams) llMyBox.getLayoutParams();
            statusLayoutParams3.height += MyApplication.StatusBarHeight - DensityUtils.dp2px(12);
            llMyBox.setLayoutParams(statusLayoutParams3);
        }

        // Must come before observeLiveData, which casts presenter to HomePresenter and reads
        // vipInfoData, apiLogoutData and menuConfigInfo from it.
        presenter = new HomePresenter();
        presenter.attachView(this);

        // The student-name color depends on the channel: custom channels use color_0091ea, all
        // others color_176e7b.
        if (WordReplaceUtils.isCustomChannel()) {
            mStuName.setTextColor(AppUtils.getColorRes(R.color.color_0091ea));
        } else {
            mStuName.setTextColor(AppUtils.getColorRes(R.color.color_176e7b));
        }
        // The teacher label comes from WordReplaceUtils, so the row title follows the channel's
        // wording, followed by the characters for "phone".
        tv_teacher_phone.setText(WordReplaceUtils.getTeacherLabel() + "电话");
        // Passes false to the base class's setNeedRefresh; the balance and VIP data are loaded by
        // onFragmentSelected and refreshData2.
        setNeedRefresh(false);
        mVersion.setText("v " + DeviceUtils.getVersionName(getContext()));

        // The notification prompt row is shown only while notifications are disabled. Its
        // visibility is set only here, while onResume updates just its status text.
        boolean isOpen = PermissionUtils.areNotificationsEnabled(getContext());
        llMsgNotifaction.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        refreshStudent();
        observeLiveData();
    }

    /**
     * A recharge elsewhere posts RechargeRefreshEvent, and the bean balance is reloaded through
     * the same path as a tab selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceRefresh(RechargeRefreshEvent event) {
        loadBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeStudentEvent(HomeTabEvent event) {
        refreshStudent();
    }

    /**
     * These taps only ask the presenter for the menu configuration; the screen opens later in the
     * menuConfigInfo observer, or a notice toast appears if the entry is disabled.
     */
    @OnClick(R.id.tv_ability)
    public void onClickAbility() {
        presenter.loadMenuConfig(MenuConfigInfoEnum.ABILITY_ENTER);
    }

    @OnClick(R.id.tv_certificate)
    public void onClickCertificate() {
        presenter.loadMenuConfig(MenuConfigInfoEnum.CERTIFICATE_ENTER);
    }

    @OnClick(R.id.tv_order)
    public void onClickOrder() {
        presenter.loadMenuConfig(MenuConfigInfoEnum.ORDER_ENTER);
    }

    @OnClick(R.id.tv_reward)
    public void onClickReward() {
        presenter.loadMenuConfig(MenuConfigInfoEnum.REWARD_ENTER);
    }

    /**
     * Unlike onViewClicked, this handler has no ClickThrottle guard, so repeated fast taps each
     * trigger their action.
     */
    @OnClick({R.id.tvDeviceManager, R.id.mClass, R.id.mStuName, R.id.llMsgNotifaction, R.id.llPrivacyAndSafe})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tvDeviceManager:  //设备管理
                presenter.loadMenuConfig(MenuConfigInfoEnum.DEVICE_MANAGE);
                break;
            case R.id.mClass:
                StudentBean studentBean = currentStudent;
                // A student with incomplete data is sent to complete it first. Otherwise a
                // logged-out user starts the login flow, and a logged-in user with complete data
                // gets no action from this tap.
                if (currentStudent != null && !studentBean.perfectDataFlag) {
                    openPerfectStudentInfo();
                } else if (AppDataManager.getInstance().getCurrentUser() == null) {
                    initJVerifyAndLogin();
                }
                break;
            case R.id.mStuName:
                if (AppDataManager.getInstance().getCurrentUser() == null) {
                    initJVerifyAndLogin();
                }
                break;
            case R.id.llMsgNotifaction:
                //打开推送通知栏
                boolean isOpen = PermissionUtils.areNotificationsEnabled(getContext());
                // The label is set from the current state before the settings screen opens;
                // onResume refreshes it again when the user returns.
                tvMessageNotifaction.setText(isOpen ? "已开启" : "未开启");
                PermissionUtils.openNotificationSettings(getContext());
                break;
            case R.id.llPrivacyAndSafe:
                //隐私安全
                presenter.loadMenuConfig(MenuConfigInfoEnum.PRIVACY_SECURITY);
                break;
        }
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.ll_feedback)
    public void onClickedFeedback() {
        presenter.loadMenuConfig(MenuConfigInfoEnum.FEEDBACK_ENTER);
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.ll_logout)
    public void onClickedLogout() {
        // Confirming sends the logout request and then clears local state right away without
        // waiting for the response; cancelling does nothing.
        CommonDialog2 commonDialog = new CommonDialog2(getContext());
        commonDialog.setContentText("确定退出当前账号吗？");
        commonDialog.setContentColor(getContext(), R.color.color_444444);
        commonDialog.setTitleText("提示");
        commonDialog.setCloseVisibility(View.GONE);
        commonDialog.boldContent();
        commonDialog.setOkText("确定");
        commonDialog.setListener(new CommonDialog2.CommonDialog2Listener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Issued before logoutAndClear, so the request is made before clearAllCache resets
                // the Retrofit token and ID headers.
                presenter.logout(DeviceUtils.getDeviceId(getContext()), JPushInterface.getRegistrationID(getActivity()));
                logoutAndClear();
            }

        });
        commonDialog.show();
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.ll_modify_password)
    public void onClickedModifyPassword() {
        presenter.loadMenuConfig(MenuConfigInfoEnum.MODIFY_PASSWORD);
    }

    /**
     * 推荐给好友
     */
    @OnClick(R.id.ll_recommend_app)
    public void onClickedRecommendApp() {
        presenter.loadMenuConfig(MenuConfigInfoEnum.RECOMMEND_APP);
    }

    /**
     * 联系老师
     */
    @OnClick(R.id.ll_teacher_phone)
    public void onClickedTeacherPhone() {
        // The teacher phone entry opens directly, with no menu-config check and no login gate.
        openTeacherPhone();
    }

    /**
     * 版本检测
     */
    @OnClick(R.id.ll_version)
    public void onClickedVersion() {
        presenter.loadMenuConfig(MenuConfigInfoEnum.VERSION_ENTER);
    }

    /**
     * Refreshes only the head image from the cached student; the name, grade and balances are left
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadPicRefresh(HomeTaskEvent event) {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        currentStudent = student;
        if (currentStudent != null) {
            GlideUtil.loadHeadImage(currentStudent.stuCover,
                    currentStudent.getDefaultHeadImageResource(), mHead);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        refreshViews();
    }

    /**
     * A PhoneNumberEvent triggers the same offline handling as ContentEvent, but without the
     * 10-second throttle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyWordEvent(PhoneNumberEvent event) {
        handleOffLine();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffLineEvent(ContentEvent event) {
        // The 10,000 ms window keeps lastOffLineTime from being handled twice in a row; since it
        // starts at 0, the first event is always handled. Events at 0s and 4s result in one
        // handling, and a third at 12s is handled again. The timestamp is taken after
        // handleOffLine finishes.
        if ((System.currentTimeMillis() - lastOffLineTime) > 10000L) {
            handleOffLine();
            lastOffLineTime = System.currentTimeMillis();
        }
    }

    /**
     * 刷新积分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshIntegralEvent(RefreshIntegralEvent event) {
        loadIntegralBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the notification permission on every resume, which covers coming back from the
        // settings screen opened by the notification row.
        boolean isOpen = PermissionUtils.areNotificationsEnabled(getContext());
        tvMessageNotifaction.setText(isOpen ? "已开启" : "未开启");
    }

    @Override
    public void onSuccess(Object result) {
        // Only BalanceBean results end the pull-to-refresh and update the bean display; other
        // result types are ignored here.
        if (result instanceof BalanceBean) {
            finishRefreshing();
            BalanceBean balanceBean = (BalanceBean) result;
            showBalance(balanceBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStudentInfoEvent(UpdateStudentInfoEvent event) {
        refreshStudent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserGradeChangeEvent(StepEvent event) {
        // Only step 2 counts as an information change that needs a data reload; all other steps
        // are ignored.
        if (event.step == 2) {
            // 修改了信息，刷新界面
            refreshData2();
        }
    }

    /**
     * refreshData2 calls refreshUserView again, so the header is rebuilt twice before the balances
     * and VIP info reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        refreshViews();
        refreshData2();
    }

    @OnClick({R.id.cl_my_integral, R.id.cl_study_beans, R.id.actv_my_integral_obtain, R.id.actv_study_beans_obtain,
            R.id.mHead, R.id.mInvitationCode, R.id.mChangeUserInfo, R.id.tv_problem_diagnose, R.id.tv_vip})
    public void onViewClicked(View view) {
        // ClickThrottle drops taps that come too soon after the previous one, so for example a
        // double tap opens one screen, not two.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_my_integral:
            case R.id.actv_my_integral_obtain:
                //我的积分
                presenter.loadMenuConfig(MenuConfigInfoEnum.CURRENCY_ENTER);
                break;
            case R.id.mHead:
                // requestMenuConfig carries the tapped view's ID, which returns as info.obj and
                // lets the observer pick the head editor or the user-info flow.
                presenter.requestMenuConfig(MenuConfigInfoEnum.PERSONAL_INFO, R.id.mHead);
                break;
            case R.id.mChangeUserInfo:
                presenter.requestMenuConfig(MenuConfigInfoEnum.PERSONAL_INFO, R.id.mChangeUserInfo);
                break;
            case R.id.cl_study_beans:
                //我的学习豆
                presenter.loadMenuConfig(MenuConfigInfoEnum.LEARNING_BEAN);
                break;
            // Buying beans from the "obtain" prompt skips the menu-config check that tapping the
            // bean card goes through.
            case R.id.actv_study_beans_obtain:
                openBuyStudyBeans();
                break;
            case R.id.mInvitationCode:
                //点击邀请码跳转
                StudentBean studentBean = currentStudent;
                // The invitation code page needs complete student data; with incomplete data the
                // user is sent to complete it first. With no cached student, the invitation page
                // opens directly.
                if (currentStudent != null && !studentBean.perfectDataFlag) {
                    openPerfectStudentInfo();
                } else {
                    Intent intent = new Intent(getActivity(), InvitationCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_vip:
                //会员中心
                presenter.loadMenuConfig(MenuConfigInfoEnum.VIP_ENTER);
                break;
            case R.id.tv_problem_diagnose:
                presenter.loadMenuConfig(MenuConfigInfoEnum.PROBLEM_DIAGNOSIS);
                break;
            default:
                break;
        }
    }

    /**
     * A TagStatBean event reloads VIP info; the vipInfoData observer then updates the
     * device-manager badge text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipRefresh(TagStatBean bean) {
        presenter.loadVipInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBuyBigVipEvent(TagBean bean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFreeVipInfoEvent(TagItemBean bean) {
    }

    /**
     * currentStudent is replaced even when the cache returns null, but binding happens only for a
     * non-null student, so the previous header content stays on screen in that case.
     */
    private void refreshStudent() {
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        currentStudent = student;
        if (currentStudent != null) {
            bindStudent(currentStudent);
        }
    }

    /**
     * Callers pass a non-null student; the mStuName and mClass checks guard only against views
     * that are not bound.
     */
    private void bindStudent(StudentBean student) {
        if (student != null) {
            GlideUtil.loadHeadImage(student.stuCover,
                    student.getDefaultHeadImageResource(), mHead);
        }
        // The student's name is shown as is here, while refreshUserView shows a masked phone
        // number instead when the data is incomplete.
        if (mStuName != null) {
            mStuName.setText(student.stuName);
        }
        if (mClass != null) {
            if (student.perfectDataFlag) {
                mClass.setText(student.gradeName);
            } else {
                mClass.setText("完善信息，领取神秘奖励哦~");
            }
        }
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        // Order matters: refreshUserView first sets the login-dependent visibility, refreshStudent
        // binds the cached student, and only then are balance, integral and VIP requested, each of
        // which is skipped without a student or presenter.
        refreshUserView(); // 加载数据
        // 刷新学生信息再加载
        refreshStudent();
        loadBalance(); // 刷新学生的余额
        loadIntegralBalance(); // 刷新学生的积分
        if (presenter != null) {
            presenter.loadVipInfo();
        }
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {
        refreshUserView(); // 加载数据
        currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        // With nothing to load, the refresh is finished at once so it does not stay open;
        // otherwise it finishes when a BalanceBean reaches onSuccess or a logout result reaches
        // the apiLogoutData observer.
        if (currentStudent == null || presenter == null) {
            finishRefreshing();
        } else {
            // 刷新学生的余额
            loadBalance();
            loadIntegralBalance();
            presenter.loadVipInfo();
        }
    }

    /**
     * Clears the badge and all cached state, rebuilds the header in its logged-out form, tells
     * other components through LogoutEvent, and then starts the login flow so the user can sign in
     * again right away.
     */
    private void logoutAndClear() {
        setBadgeCount(0);
        clearAllCache();
        refreshUserView();
        EventBus.getDefault().post(new LogoutEvent());

        refreshViews();
        initJVerifyAndLogin();
    }

    /**
     * Same clearing as logoutAndClear, but it first sends the device and push IDs through
     * uploadRegistrationId and does not start the login flow afterwards.
     */
    private void handleOffLine() {
        uploadRegistrationId();
        setBadgeCount(0);
        clearAllCache();
        EventBus.getDefault().post(new LogoutEvent());
        refreshViews();
    }

    /**
     * ShortcutBadger may fail on launchers it cannot handle; the exception is printed and
     * otherwise ignored, so the calling logout or offline path still runs.
     */
    private void setBadgeCount(int count) {
        try {
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(getActivity(), count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBalance(BalanceBean balance) {
        // Only a positive balance is shown as a number; zero or a negative value shows the
        // "obtain" prompt instead.
        if (balance.balance > 0) {
            gp_my_1.setVisibility(View.VISIBLE);
            actv_study_beans_obtain.setVisibility(View.GONE);
            showStudyBeans(balance.balance);
        } else {
            gp_my_1.setVisibility(View.GONE);
            actv_study_beans_obtain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新用户信息界面
     */
    public void refreshUserView() {
        // Three states: no user shows the logged-out header, a user with no student or incomplete
        // data shows the masked phone number and a completion prompt, and a user with complete
        // data shows the student's name and grade.
        User user = AppDataManager.getInstance().getCurrentUser();
        currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (user == null) {
            cl_my_integral.setVisibility(View.GONE);
            cl_study_beans.setVisibility(View.GONE);
            mChangeUserInfo.setVisibility(View.GONE);
            tvDeviceManager.setVisibility(View.GONE);
            ll_logout.setVisibility(View.GONE);
            ll_modify_password.setVisibility(View.GONE);
            mInvitationCode.setVisibility(View.GONE);
            // The logged-out prompt includes the channel's short name from WordReplaceUtils, so
            // its wording differs by channel.
            mClass.setText("登录" + WordReplaceUtils.getChannelShortName() + "，领神秘奖励哦~");
            mStuName.setText("未登录");
            mHead.setImageResource(AppUtils.getHeadPortraitRes(""));
            // Resets the label to its text without a number, removing any red-dot count the
            // vipInfoData observer appended.
            tvDeviceManager.setText("设备管理 ");
        } else if (currentStudent == null || !currentStudent.perfectDataFlag) {
            cl_my_integral.setVisibility(View.VISIBLE);
            cl_study_beans.setVisibility(View.VISIBLE);
            mChangeUserInfo.setVisibility(View.VISIBLE);
            tvDeviceManager.setVisibility(View.VISIBLE);
            ll_logout.setVisibility(View.VISIBLE);
            ll_modify_password.setVisibility(View.VISIBLE);
            currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
            // The invitation entry is shown only when the student's isShowRecommendButton flag is
            // set.
            if (currentStudent != null && currentStudent.isShowRecommendButton) {
                mInvitationCode.setVisibility(View.VISIBLE);
            } else {
                mInvitationCode.setVisibility(View.GONE);
            }
            // FormatUtils.maskPhone hides part of the phone number, so the full number is not
            // shown in place of a missing name.
            mStuName.setText(FormatUtils.maskPhone(user.getPhone()));
            if (currentStudent != null) {
                GlideUtil.loadHeadImage(currentStudent.stuCover,
                        currentStudent.getDefaultHeadImageResource(), mHead);
            }
            mClass.setText("完善信息，领取神秘奖励哦~");
        } else {
            // Reached only when currentStudent is non-null and its data is complete, so stuName
            // and gradeName are read from a real student.
            cl_my_integral.setVisibility(View.VISIBLE);
            cl_study_beans.setVisibility(View.VISIBLE);
            mChangeUserInfo.setVisibility(View.VISIBLE);
            tvDeviceManager.setVisibility(View.VISIBLE);
            ll_logout.setVisibility(View.VISIBLE);
            ll_modify_password.setVisibility(View.VISIBLE);
            if (currentStudent != null && currentStudent.isShowRecommendButton) {
                mInvitationCode.setVisibility(View.VISIBLE);
            } else {
                mInvitationCode.setVisibility(View.GONE);
            }
            mStuName.setText(currentStudent.stuName);
            if (currentStudent != null) {
                GlideUtil.loadHeadImage(currentStudent.stuCover,
                        currentStudent.getDefaultHeadImageResource(), mHead);
            }
            mClass.setText(currentStudent.gradeName);
        }
    }

    /**
     * Each observer is tied to this fragment's lifecycle, so updates are delivered only while the
     * fragment is active.
     */
    private void observeLiveData() {
        ((HomePresenter) presenter).vipInfoData.observe(this, new StateDataObserver<VipInfoBean>() {
            @Override
            protected void onSuccess(VipInfoBean info) {
                vipInfo = info;
                //设备管理字样后加增加的设备红点数字
                tvDeviceManager.setText("设备管理 " + info.deviceRedPotNum);
            }
        });

        ((HomePresenter) presenter).apiLogoutData.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object info) {
                finishRefreshing();
            }
        });

        ((HomePresenter) presenter).menuConfigInfo.observe(this, new Observer<StateData<MenuConfigInfoBean>>() {
            @Override
            public void onChanged(StateData<MenuConfigInfoBean> stateData) {
                // getData is used without a null check, so every menuConfigInfo update must carry
                // a MenuConfigInfoBean whose infoEnum is set.
                MenuConfigInfoBean info = stateData.getData();
                int value = info.infoEnum.value;
                // A status or freeStatus of 2 blocks the entry: the server's noticeMsg is shown as
                // a toast and no screen opens, whichever menu was tapped.
                if (info.status == 2 || info.freeStatus == 2) {
                    AppUtils.showTextToast(info.noticeMsg);
                } else if (value == MenuConfigInfoEnum.PERSONAL_INFO.value) {
                    //个人信息
                    if (info.obj != null && info.obj instanceof Integer) {
                        // Only a tap on mHead goes to onHeadClick; any other ID, in practice
                        // mChangeUserInfo, goes to openUserInfo. If obj is missing or not an
                        // Integer, nothing happens.
                        Integer clickedViewId = (Integer) info.obj;
                        if (clickedViewId == R.id.mHead) {
                            onHeadClick();
                        } else {
                            openUserInfo();
                        }
                    }
                } else if (value == MenuConfigInfoEnum.DEVICE_MANAGE.value) {
                    //设备管理
                    openDeviceManager();
                } else if (value == MenuConfigInfoEnum.ABILITY_ENTER.value) {
                    //能力统计入口
                    openAbilityStatistics();
                } else if (value == MenuConfigInfoEnum.CERTIFICATE_ENTER.value) {
                    //我的证书
                    openCertificate();
                } else if (value == MenuConfigInfoEnum.ORDER_ENTER.value) {
                    //我的订单
                    openOrders();
                } else if (value == MenuConfigInfoEnum.REWARD_ENTER.value) {
                    //奖励
                    openMainFind();
                } else if (value == MenuConfigInfoEnum.CURRENCY_ENTER.value) {
                    //积分充值
                    openIntegralPay();
                } else if (value == MenuConfigInfoEnum.VIP_ENTER.value) {
                    //会员
                    openVip();
                } else if (value == MenuConfigInfoEnum.MODIFY_PASSWORD.value) {
                    //修改密码
                    openModifyPassword();
                } else if (value == MenuConfigInfoEnum.VERSION_ENTER.value) {
                    //版本检测
                    openVersionCheck();
                } else if (value == MenuConfigInfoEnum.FEEDBACK_ENTER.value) {
                    //反馈页面入口
                    openHelpAndFeed();
                } else if (value == MenuConfigInfoEnum.PROBLEM_DIAGNOSIS.value) {
                    //问题诊断
                    openProblemDiagnose();
                } else if (value == MenuConfigInfoEnum.PRIVACY_SECURITY.value) {
                    //隐私安全
                    openPrivacySafe();
                } else if (value == MenuConfigInfoEnum.RECOMMEND_APP.value) {
                    //推荐给朋友
                    openRecommendApp();
                } else if (value == MenuConfigInfoEnum.LEARNING_BEAN.value) {
                    //学习豆
                    openBeansHistory();
                }
            }
        });
    }

    /**
     * Reached only through the VIP_ENTER branch of the menu-config observer, after the entry
     * passed the status checks.
     */
    private void openVip() {
        startActivity(new Intent(getContext(), VipActivity2.class));
    }
}
