/*
 * Runs the app's main screen: four tab fragments in a ViewPager driven by a custom tab bar, plus
 * the app-wide dialogs and EventBus handlers attached to it. initView attaches the presenter,
 * shows the permission dialogs, starts the config and pre-login requests, and reuses or creates
 * the tab fragments. It then processes any notification payload in the launching intent, fetches
 * the guide flag and starts observing menu-config results. Tab clicks record position and
 * lastPosition, and several events move the user back to lastPosition or to tab 1. A menu-config
 * result can send the user back to the home tab with a toast. The static notLoginEvent and
 * challengeFloatView fields are shared across instances of the activity.
 */
package com.pelnoren.topstudent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.event.NotLoginEvent;
import com.norbelix.app.library.livedata.StateData;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.DiplomaWebView;
import com.norbelix.app.library.view.HomeDragView;
import com.norbelix.app.library.view.SlidingTabLayout;
import com.norbelix.app.library.view.TabInfo;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.norbelix.app.library.view.dialog.PermissionDialog;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.BaseParentMvpActivity;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.bean.BigParamConfigBean;
import com.pelnoren.topstudent.bean.enum_obj.MenuConfigInfoEnum;
import com.pelnoren.topstudent.bean.main.AwardBean;
import com.pelnoren.topstudent.bean.main.ClickToUpdateStatusBean;
import com.pelnoren.topstudent.bean.main.JGPushBean;
import com.pelnoren.topstudent.bean.main.PerfectStudentUserInfoAwardBean;
import com.pelnoren.topstudent.bean.tag.TagBean;
import com.pelnoren.topstudent.bean.tag.TagItemBean;
import com.pelnoren.topstudent.bean.vip.FreeVipReceiveBean;
import com.pelnoren.topstudent.bean.vip.MenuConfigInfoBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.login.PerfectStudentInfoSuccessEvent;
import com.pelnoren.topstudent.event.login.PhoneNumberEvent;
import com.pelnoren.topstudent.event.main.DayChangeEvent;
import com.pelnoren.topstudent.event.main.HomeBannerEvent;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.event.main.HomeNoticeEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.MainAbilityFragment;
import com.pelnoren.topstudent.view.MainHomeFragment;
import com.pelnoren.topstudent.view.MainInClassAIFragment;
import com.pelnoren.topstudent.view.MainLearningSituationFragment;
import com.pelnoren.topstudent.view.MainMyFragment;
import com.pelnoren.topstudent.view.MainVideoFragment;
import com.pelnoren.topstudent.view.SignInFragment;
import com.pelnoren.topstudent.view.activity.inclass.InClassSubscribeActivity;
import com.pelnoren.topstudent.view.activity.login.LoginActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByWordActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipGuideActivity;
import com.pelnoren.topstudent.view.adapter.ContentPagerAdapter;
import com.pelnoren.topstudent.view.dialog.BigMemberCardDialog;
import com.pelnoren.topstudent.view.dialog.BigMemberSuccessDialog;
import com.pelnoren.topstudent.view.dialog.JGPushChangeStuDialog;
import com.pelnoren.topstudent.view.dialog.PerfectStudentInfoSuccessDialog;
import com.pelnoren.topstudent.view.dialog.PermissionMessageDialog;
import com.pelnoren.topstudent.view.other.ChallengeFloatView;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter-backed host activity that also receives tab clicks from the SlidingTabLayout through
 * onTabClick.
 */
public class MainActivity extends BaseParentMvpActivity<HomePresenter> implements ReportView, SlidingTabLayout.TabClickListener {
    private static final String TAG = "OpenClickActivity";
    @BindView(R.id.contentPager)
    ViewPager contentPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    /**
     * Holds the tab fragments in pager order: 0 home, 1 in-class AI, 2 learning situation, 3 my;
     * the tag lookups and status-bar rules rely on this order.
     */
    private List<BaseLazyFragment> fragments;
    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always toasts.
     */
    private long exitTime = 0;
    /**
     * False until the first onTabClick; once true, clicking tab 0 reveals the home drag view.
     * Saved and restored with the instance state.
     */
    private boolean isResume = false;
    private MainHomeFragment mainHomeFragment;
    private MainInClassAIFragment mainInClassAIFragment;
    /**
     * Static, so it is shared by every instance; the page listener null-checks it before showing
     * it on page 0 or dismissing it on other pages.
     */
    private static ChallengeFloatView challengeFloatView;
    private MainVideoFragment videoFragment;
    private SignInFragment mFindFragment;
    private MainLearningSituationFragment mLearningSituationFragment;
    private MainMyFragment myFragment;
    private MainAbilityFragment mAbilityFragment;
    BigMemberSuccessDialog bigMemberSuccessDialog;
    BigMemberCardDialog bigMemberCardDialog;
    /**
     * Last clicked tab other than index 1; HomeNoticeEvent returns the tab bar and pager to this
     * index.
     */
    private int lastPosition = 0;
    /**
     * Index of the last tab passed to onTabClick; saved in the instance state, and a restored
     * value of 1 makes initView replay that click.
     */
    private int position;
    private boolean isGuideFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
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
    public void onSuccess(Object response) {
        // Ends the loading state for every presenter success, whatever the response type.
        finishLoad();
        if (response instanceof NullObject) {
            if ("logout".equalsIgnoreCase(((NullObject) response).requestType)) {
            }
        }
    }

    /**
     * Static, so the 30-second de-duplication window holds across activity instances.
     */
    private static NotLoginEvent notLoginEvent;

    /**
     * 未登录事件 30秒内只记录一次
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onNotLoginEvent(final NotLoginEvent event) {
        // Drops all sticky events so none are redelivered to subscribers that register after the
        // session ended.
        EventBus.getDefault().removeAllStickyEvents();
        // Example: an event at t=0 is stored with logoutTime 30000 ms later; one at t=10 s is
        // ignored because 30000 ms has not passed; one at t=31 s replaces it. The stored event
        // object itself has its logoutTime changed.
        if (notLoginEvent == null || notLoginEvent.logoutTime < System.currentTimeMillis()) {
            notLoginEvent = event;
            notLoginEvent.logoutTime = System.currentTimeMillis() + 30 * 1000;
        }

    }

    /**
     * 修改密码 需要重新登录
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyWordEvent(PhoneNumberEvent event) {
        modifyWordTipDialog(event);
    }


    private DeviceDialog deviceDialog;

    /**
     * Each event builds a new dialog and overwrites deviceDialog; the listener dismisses through
     * that field, so it acts on the most recently built dialog.
     */
    private void modifyWordTipDialog(PhoneNumberEvent event) {
        deviceDialog = new DeviceDialog.Builder(this)
                .titleText("提示")
                .firstText("账号密码已修改，本次登录已失效请重新登录")
                .leftText("取消")
                .rightText("重新登录")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deviceDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog.dismiss();
// 跳转登录页面
                        goLoginByWordActivity(event.phoneNumber);
                    }

                    @Override
                    public void close() {
                    }
                })
                .show().create();
    }

    /**
     * @param phoneNumber 跳转密码登录页面
     */
    private void goLoginByWordActivity(String phoneNumber) {
        // The showCodeLogin flag comes from the config that getMeetingBigParamConfig stores in
        // LoginFlowHelper.
        startActivity(new Intent(this, LoginByWordActivity.class).putExtra("phoneNumber", phoneNumber).putExtra("showCodeLogin", LoginFlowHelper.bigParamConfigBean.meetingBigSmsLoginParam));
    }

    /**
     * 重定向登录页面 清空缓存
     */
    public void goLoginActivity() {
        // Order matters: sticky events and cached data are cleared and the badge is reset before
        // the login screen starts, then this activity finishes.
        EventBus.getDefault().removeAllStickyEvents();
        MainMyFragment.clearAllCache();
        //清空角标
        setBadgerCount(0);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK makes LoginActivity the root of a fresh task, so Back
        // cannot return to screens from the previous session.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickToUpdateStatus(ClickToUpdateStatusBean clickToUpdateStatusBean) {
        // Sends the student id and message id to the presenter; changeStu's confirm button makes
        // the same call.
        mPresenter.submitTextPair(clickToUpdateStatusBean.stuId.toString(), clickToUpdateStatusBean.msgId);
    }

    /**
     * 设置桌面角标
     *
     * @param count 角标数
     */
    private void setBadgerCount(int count) {
        // Badge support varies by launcher, so any exception is only printed and the screen
        // carries on.
        try {
            ShortcutBadger.applyCount(mBaseActivity, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Log.e("TAG",JPushInterface.getRegistrationID(this));
        mImmersionBar.keyboardEnable(false);
        // Restores the values that onSaveInstanceState wrote under the same keys.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            lastPosition = savedInstanceState.getInt("lastPosition");
            isResume = savedInstanceState.getBoolean("isResume");
            PerfectStudentUserInfoAwardBean data = (PerfectStudentUserInfoAwardBean) savedInstanceState.getSerializable("awardData");
        }
        // The presenter is created and attached here, before getOnlineClassGuideFlag, initApiData
        // and the tab handlers use mPresenter.
        fragmentManager = getSupportFragmentManager();
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // At most one dialog opens here: the permission dialog chains to the message dialog from
        // its callbacks, otherwise the message dialog opens directly when it applies.
        if (PermissionDialog.shouldShow(this, permissions)) {
            showPermissionDialog();
        } else if (PermissionMessageDialog.shouldShow(this)) {
            showPermissionMessageDialog();
        }
        getMeetingBigParamConfig();
        preLogin();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // After recreation the FragmentManager may already hold the fragment under the pager's tag
        // for index 0; reusing it keeps the list and the restored fragment the same instance,
        // otherwise a new one is made.
        mainHomeFragment = (MainHomeFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.contentPager + ":" + 0);
        if (mainHomeFragment == null) {
            mainHomeFragment = new MainHomeFragment();
        }
        // The order of these adds sets each fragment's tab index and must match the order of
        // tabInfoList below.
        fragments.add(mainHomeFragment);
        mainInClassAIFragment = (MainInClassAIFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.contentPager + ":" + 1);
        if (mainInClassAIFragment == null) {
            mainInClassAIFragment = new MainInClassAIFragment();
        }
        fragments.add(mainInClassAIFragment);
        mLearningSituationFragment = (MainLearningSituationFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.contentPager + ":" + 2);
        if (mLearningSituationFragment == null) {
            mLearningSituationFragment = new MainLearningSituationFragment();
        }
        fragments.add(mLearningSituationFragment);
        myFragment = (MainMyFragment) fragmentManager.findFragmentByTag("android:switcher:" + R.id.contentPager + ":" + 3);
        if (myFragment == null) {
            myFragment = new MainMyFragment();
        }
        fragments.add(myFragment);

        ContentPagerAdapter adapter = new ContentPagerAdapter(getSupportFragmentManager(), fragments);
        contentPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every page alive instead of destroying off-screen
        // ones.
        contentPager.setOffscreenPageLimit(4);
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The challenge float view is visible only on the home page.
                if (position == 0) {
                    if (challengeFloatView != null) {
                        challengeFloatView.show();
                    }
                } else {
                    if (challengeFloatView != null) {
                        challengeFloatView.dismiss();
                    }
                }
                // Gives onFragmentSelected to the fragment at the new position and
                // onFragmentUnselected to all others. The status bar is black on page 0, black on
                // the last page when isBigDragonChannel is true, and white otherwise.
                for (int i = 0; i < fragments.size(); i++) {
                    if (position == 0) {
                        StatusBarKt.setBlackStatusBar(MainActivity.this);
                    } else if (position == fragments.size() - 1 && WordReplaceUtils.isBigDragonChannel()) {
                        StatusBarKt.setBlackStatusBar(MainActivity.this);
                    } else {
                        StatusBarKt.setWhiteStatusBar(MainActivity.this);
                    }
                    if (i == position) {
                        fragments.get(position).onFragmentSelected();
                    } else {
                        fragments.get(i).onFragmentUnselected();
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting item 0 while it is already current does not fire onPageSelected, so the first
        // fragment is told explicitly.
        contentPager.setCurrentItem(0);
        fragments.get(0).onFragmentSelected();
        try {
            StatusBarKt.setBlackStatusBar(this);
            // Preloads a page into the shared web view through the cache interceptor; any failure
            // is only logged and does not stop setup.
            ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst.getInstance().loadUrl(DiplomaWebView.getInstance(this), ServerUrl.of("https://goodboys.pelnoren.com/common/testimonials/index?dataJson="));
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        // Tabs are built in the same order as the fragments; the labels for tabs 1 and 2 come from
        // WordReplaceUtils.
        List<TabInfo> tabInfoList = new ArrayList<>();
        TabInfo tabInfo1 = new TabInfo(getDrawableById(R.mipmap.ic_uncheck_homepage), getDrawableById(R.mipmap.ic_check_homepage), getResources(
        ).getString(R.string.main_home), ContextCompat.getColor(this, R.color.colorPrimary2));
        TabInfo tabInfo2 = new TabInfo(getDrawableById(R.mipmap.ic_uncheck_selfstudy), getDrawableById(R.mipmap.ic_check_selfstudy), WordReplaceUtils.getAiSelfStudyLabel(), ContextCompat.getColor(this, R.color.colorPrimary2));
        TabInfo tabInfo3 = new TabInfo(getDrawableById(R.mipmap.ic_uncheck_analysis), getDrawableById(R.mipmap.ic_check_analysis), WordReplaceUtils.getLearningStatusLabel(), ContextCompat.getColor(this, R.color.colorPrimary2));
        TabInfo tabInfo4 = new TabInfo(getDrawableById(R.mipmap.ic_uncheck_my), getDrawableById(R.mipmap.ic_check_my), getResources(
        ).getString(R.string.main_my), ContextCompat.getColor(this, R.color.colorPrimary2));
        tabInfoList.add(tabInfo1);
        tabInfoList.add(tabInfo2);
        tabInfoList.add(tabInfo3);
        tabInfoList.add(tabInfo4);
        tabLayout.setUpViewPager(contentPager, tabInfoList);
        tabLayout.setSelectTab(0);
        tabLayout.setTabClickListener(this);

        // A restored position of 1 replays the click so its bookkeeping (position, isResume) runs
        // as it would for a user tap.
        if (position == 1) {
            onTabClick(null, position);
        }
        // Runs only after the tabs and pager exist, because pushes and menu-config results can
        // change tabs.
        handleOpenClick();
        getOnlineClassGuideFlag();
        initApiData();
    }

    /**
     * On success the config is stored in LoginFlowHelper.bigParamConfigBean. On error an empty
     * bean is stored, so readers such as goLoginByWordActivity do not depend on the request
     * succeeding.
     */
    private void getMeetingBigParamConfig() {
        VersionRequests.getBigParamConfig(new ApiListener() {
            @Override
            public void onSuccess(Object response) {
                LoginFlowHelper.bigParamConfigBean = (BigParamConfigBean) response;
            }

            @Override
            public void onError(Object response) {
                LoginFlowHelper.bigParamConfigBean = new BigParamConfigBean();
                super.onError(response);
            }
        });
    }

    /**
     * A NullObject response is ignored; any other response is read as the boolean guide flag and
     * then checkGuideFirst runs.
     */
    private void getOnlineClassGuideFlag() {
        mPresenter.fetchNotices(new ApiListener() {
            @Override
            public void onSuccess(Object response) {
                if (!(response instanceof NullObject)) {
                    isGuideFlag = (boolean) response;
                    checkGuideFirst();
                }
            }
        });
    }

    /**
     * 校验是否首次引导(是则跳转大会员引导页)
     */
    public void checkGuideFirst() {
        // Requires a logged-in user, IS_GUIDE_FIRST still true (it defaults to true) and the
        // server flag. The flag is cleared before navigating, so the guide opens only once.
        // Whichever of login success or the flag fetch comes last triggers it.
        if (AppDataManager.getInstance().getCurrentUser() != null
                && GuideConfig.getInstance().readBoolean("IS_GUIDE_FIRST", true)
                && isGuideFlag
        ) {
            GuideConfig.getInstance().putBoolean("IS_GUIDE_FIRST", false);
            goBigVipGuideActivity();
        }
    }

    private void goBigVipGuideActivity() {
        startActivity(new Intent(mBaseActivity, BigVipGuideActivity.class));
    }

    FragmentManager fragmentManager;

    private void preLogin() {
        // Pre-login is skipped when verification is not available; otherwise it runs with a 5000
        // ms timeout and its result is ignored.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        if (!verifyEnable) {
            return;
        }
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share or authorization flows started from
        // this screen receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The home drag view is revealed only while the home fragment is visible.
        if (mainHomeFragment != null && mainHomeFragment.isVisible()) {
            homeDragViewResume();
        }

        // Shows a push dialog that onStop deferred, then clears the flag so it is shown once.
        if (null != mJGPushChangeStuDialog && MyApplication.isNeedShowJGPushChangeStu) {
            mJGPushChangeStuDialog.show();
            MyApplication.isNeedShowJGPushChangeStu = false;
        }
    }

    private void homeDragViewResume() {
        if (mainHomeFragment != null) {
            HomeDragView homeDragView = mainHomeFragment.getHomeDragView();
            if (homeDragView != null) {
                homeDragView.reveal();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Example: the dialog is visible and the flag is false when the screen stops, so the
        // dialog is dismissed and the flag is set to true; the next onResume shows it again and
        // clears the flag.
        if (null != mJGPushChangeStuDialog && mJGPushChangeStuDialog.isShow()) {
            if (!MyApplication.isNeedShowJGPushChangeStu) {
                mJGPushChangeStuDialog.dismiss();
            }
            MyApplication.isNeedShowJGPushChangeStu = true;
        }
    }


    @Override
    public void onBackPressed() {
        // Double-press exit: the first press, or any press more than 2000 ms after the last toast,
        // toasts and records the time; a second press within 2000 ms exits.
        if ((System.currentTimeMillis() - exitTime) > 2000)  //System.currentTimeMillis()无论何时调用，肯定大于2000
        {
            AppUtils.showTextToast("再按一次退出程序");                                //弹出提示
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in initView.
        outState.putInt("position", position);
        outState.putInt("lastPosition", lastPosition);
        outState.putBoolean("isResume", isResume);
    }

    /**
     * Gives callers the view group bound to R.id.anchor.
     */
    public ViewGroup getAnchor() {
        return mAnchor;
    }

    @BindView(R.id.anchor)
    ViewGroup mAnchor;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMainHomeTabBarEvent(HomeNoticeEvent event) {
        // Moves the tab bar and pager back to lastPosition and shows the tab bar again. The
        // onTabClick replay repeats that tab's side effects, for example a menu-config load for
        // tab 2.
        tabLayout.setSelectTab(lastPosition);
        onTabClick(null, lastPosition);
        tabLayout.refreshTabs();
        contentPager.setCurrentItem(lastPosition);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTimeTableEventAI(HomeCountEvent event) {
        // Jumps the pager to the in-class AI page at index 1.
        contentPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inClassBack(HomeBannerEvent event) {
        // Like the count event, this returns the pager to index 1.
        contentPager.setCurrentItem(1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnReceiveExperienceCardEvent(DayChangeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAwardBeanDialog(PerfectStudentUserInfoAwardBean data) {
        // Shows the award dialog for the list carried by the event.
        showSuccessDialog(data.getData());
    }

    PerfectStudentInfoSuccessDialog SuccessDialog;

    public void showSuccessDialog(List<AwardBean> awardBeanList) {
        // Each call builds a new dialog and overwrites SuccessDialog, which the confirm callback
        // dismisses.
        this.SuccessDialog = new PerfectStudentInfoSuccessDialog.Builder(this)
                .awards(awardBeanList)
                .listener(new PerfectStudentInfoSuccessDialog.OnActionListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // Confirm dismisses the dialog and posts the event. The close callback
                        // posts it as well, so listeners may receive
                        // PerfectStudentInfoSuccessEvent more than once.
                        SuccessDialog.dismiss();
                        EventBus.getDefault().post(new PerfectStudentInfoSuccessEvent());
                    }

                    @Override
                    public void onCloseClick() {
                        EventBus.getDefault().post(new PerfectStudentInfoSuccessEvent());
                    }
                })
                .show().build();
    }


    @Override
    public void onTabClick(View view, int index) {
        // Index 1 is never stored as lastPosition, so HomeNoticeEvent always returns to some other
        // tab. Index 2 asks the presenter for the STUDY_SUMMARY menu config; its answer arrives in
        // the initApiData observer and can send the user back to tab 0.
        this.position = index;
        if (index == 0 && isResume) {
            homeDragViewResume();
        }
        isResume = true;
        if (index != 1) {
            // 记录tab条lastPosition
            lastPosition = index;
        }
        if (index == 2) {
            mPresenter.loadMenuConfig(MenuConfigInfoEnum.STUDY_SUMMARY);
        }
    }


    /**
     * 处理点击的通知栏消息
     */
    private void handleOpenClick() {
        // The payload comes from the intent's data URI or, if that is empty, from the
        // "JMessageExtra" extra; with neither, nothing is done.
        String data = null;
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        String content = "msg content is " + data;

        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // Reads the message id, push channel code, title, content and extras; a payload that
            // is not valid JSON is ignored.
            JSONObject jsonObject = new JSONObject(data);
            String msgId = jsonObject.optString(KEY_MSGID);
            // The channel code is narrowed to a byte because both getPushSDKName and
            // reportNotificationOpened take it in that form.
            byte rom_type = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);

            String title = jsonObject.optString(KEY_TITLE);
            String content1 = jsonObject.optString(KEY_CONTENT);
            String extras = jsonObject.optString(KEY_EXTRAS);

            String into = "msgId:" + msgId + "\n" +
                    "title:" + title + "\n" +
                    "content:" + content1 + "\n" +
                    "extras:" + extras + "\n" +
                    "platform:" + getPushSDKName(rom_type);

            // Only msgId, extras and content are copied into the NotificationMessage passed to the
            // handler; the title is used only in the summary string.
            NotificationMessage notificationMessage = new NotificationMessage();
            notificationMessage.msgId = msgId;
            notificationMessage.notificationExtras = extras;
            notificationMessage.notificationContent = content1;
            PushNotificationHandler.handlePushMessage(this, notificationMessage, 1);
            // Reports the open with the same msgId and channel code read from the payload.
            JPushInterface.reportNotificationOpened(this, msgId, rom_type);
        } catch (JSONException e) {
        }

    }


    /**
     * Maps a channel code to a name for the summary string. Codes 0 and 7 and any unlisted code
     * give "jpush".
     */
    private String getPushSDKName(byte rom_type) {
        String name;
        switch (rom_type) {
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            case 0:
            case 7:
            default:
                name = "jpush";
        }
        return name;
    }

    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type"; // 0 是极光推送, 1 2 4 5 分别是小米，华为，oppo，vivo


    /**
     * 领取会员
     */
    private void apiReceiveFreeVip() {
        // A loading indicator shows before the request, and finishLoad2 ends it on both success
        // and error.
        setShowLoading(true);
        showLoading();
        mPresenter.fetchMenuList(new ApiListener() {
            @Override
            public void onError(Object response) {
                finishLoad2();
                super.onError(response);
            }

            @Override
            public void onSuccess(Object response) {
                // Posts TagItemBean and TagBean, then reads the response as a FreeVipReceiveBean
                // and shows its answeringQuestionNum in the success dialog.
                EventBus.getDefault().post(new TagItemBean());
                EventBus.getDefault().post(new TagBean());
                FreeVipReceiveBean bean = (FreeVipReceiveBean) response;
                showBigMemberSuccessDialog(bean.answeringQuestionNum);
                finishLoad2();
            }
        });
    }

    private void finishLoad2() {
        finishLoad();
    }

    /**
     * 成功领取会员的弹窗
     */
    private void showBigMemberSuccessDialog(int num) {
        // Built once and then reused: later calls update the count and show the dialog only if it
        // is hidden, so dialogs never stack.
        if (bigMemberSuccessDialog == null) {
            bigMemberSuccessDialog = new BigMemberSuccessDialog.Builder(mBaseActivity)
                    .setListener(new BigMemberSuccessDialog.OnSuccessActionListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            // Confirm opens InClassSubscribeActivity with cardType 2.
                            bundle.putInt("cardType", 2);
                            startActivity(new Intent(mBaseActivity, InClassSubscribeActivity.class).putExtras(bundle));
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .setCount(num)
                    .show().build();
        } else {
            bigMemberSuccessDialog.setCount(num);
            if (!bigMemberSuccessDialog.isShow()) {
                bigMemberSuccessDialog.show();
            }
        }
    }

    /**
     * 未领取会员弹窗
     */
    private void showBigMemberCardDialog(int day) {
        // Same build-once pattern as the success dialog. Confirm calls apiReceiveFreeVip, whose
        // success then opens the success dialog.
        if (bigMemberCardDialog == null) {
            bigMemberCardDialog = new BigMemberCardDialog.Builder(mBaseActivity)
                    .setListener(new BigMemberCardDialog.CardDialogListener() {
                        @Override
                        public void onConfirm() {
                            apiReceiveFreeVip();
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .setDay(day)
                    .show()
                    .build();
        } else {
            bigMemberCardDialog.setDay(day);
            if (!bigMemberCardDialog.isShow()) {
                bigMemberCardDialog.show();
            }
        }
    }


    /**
     * 监听菜单配置信息
     */
    private void initApiData() {
        ((HomePresenter) mPresenter).menuConfigInfo.observe(this, new Observer<StateData<MenuConfigInfoBean>>() {
            @Override
            public void onChanged(StateData<MenuConfigInfoBean> stateData) {
                // Example: tapping tab 2 loads STUDY_SUMMARY; if the result has status 2, both tab
                // bar and pager go back to 0, noticeMsg is toasted and the observer stops. Both
                // calls are needed so the tab bar and the pager agree.
                MenuConfigInfoBean bean = stateData.getData();
                int enumValue = bean.infoEnum.value;
                if (bean.status == 2) {
                    if (enumValue == MenuConfigInfoEnum.STUDY_SUMMARY.value) {
                        tabLayout.setSelectTab(0);
                        contentPager.setCurrentItem(0);
                    }
                    AppUtils.showTextToast(bean.noticeMsg);
                    return;
                }

                // A freeStatus of 2 is handled like status 2: STUDY_SUMMARY returns to tab 0, and
                // any menu shows noticeMsg and stops.
                if (bean.freeStatus == 2) {
                    // 提示（免费状态）
                    if (enumValue == MenuConfigInfoEnum.STUDY_SUMMARY.value) {
                        tabLayout.setSelectTab(0);
                        contentPager.setCurrentItem(0);
                    }
                    AppUtils.showTextToast(bean.noticeMsg);
                    return;
                }

                // 个人信息
                if (
                        enumValue == MenuConfigInfoEnum.PERSONAL_INFO.value
                                // 设备管理
                                || enumValue == MenuConfigInfoEnum.DEVICE_MANAGE.value
                                // 能力报告
                                || enumValue == MenuConfigInfoEnum.ABILITY_ENTER.value
                                || enumValue == MenuConfigInfoEnum.CERTIFICATE_ENTER.value
                                // 订单中心
                                || enumValue == MenuConfigInfoEnum.ORDER_ENTER.value
                                || enumValue == MenuConfigInfoEnum.REWARD_ENTER.value
                                || enumValue == MenuConfigInfoEnum.CURRENCY_ENTER.value
                                // 会员中心
                                || enumValue == MenuConfigInfoEnum.VIP_ENTER.value
                                // 修改密码
                                || enumValue == MenuConfigInfoEnum.MODIFY_PASSWORD.value
                                // 版本信息
                                || enumValue == MenuConfigInfoEnum.VERSION_ENTER.value
                                // 意见反馈
                                || enumValue == MenuConfigInfoEnum.FEEDBACK_ENTER.value

                                // 问题诊断
                                || enumValue == MenuConfigInfoEnum.PROBLEM_DIAGNOSIS.value
                                // 隐私与安全
                                || enumValue == MenuConfigInfoEnum.PRIVACY_SECURITY.value
                                // 推荐App
                                || enumValue == MenuConfigInfoEnum.RECOMMEND_APP.value
                ) {

                } else if (enumValue == MenuConfigInfoEnum.LEARNING_BEAN.value) {

                }
            }
        });
    }


    /**
     * Holds the single push dialog that changeStu, onStop and onResume all act on.
     */
    private JGPushChangeStuDialog mJGPushChangeStuDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeStu(JGPushBean.PushMessageBean bean) {
        try {
            // For type 0 the hint names the student, for any other type it names the class.
            String title = bean.stuName + WordReplaceUtils.getMentorLabel() + "你好," + bean.content;
            String content = bean.type == 0 ? "点击首页左上角切换到" + bean.stuName + "就可以查收信息啦~" : "点击首页左上角切换到" + bean.className + "就可以查收信息啦~";
            // While a push dialog is showing, later pushes are dropped, so only one is on screen
            // at a time.
            if (null != mJGPushChangeStuDialog && mJGPushChangeStuDialog.isShow()) {
                return;
            }
            mJGPushChangeStuDialog = new JGPushChangeStuDialog.Builder(this)
                    .titleFirst(title)
                    .titleSecond(content)
                    .listener(new JGPushChangeStuDialog.ButtonListener() {
                        @Override
                        public void onLeftClick() {
                            mJGPushChangeStuDialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            // Confirm sends the student id and message id to the presenter before
                            // dismissing. Any exception while building the dialog is swallowed.
                            mPresenter.submitTextPair(bean.stuId.toString(), bean.msgId);
                            mJGPushChangeStuDialog.dismiss();
                        }


                    })
                    .showAfterPermission(this, bean.pushType)
                    .build();
        } catch (Exception e) {
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // A login may complete after the guide flag arrived, so the guide check runs again here.
        LogUtils.error("onLoginSuccessEvent");
        checkGuideFirst();
    }


    // 隐私弹窗要用到的权限
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    PermissionDialog permissionDialog;
    PermissionMessageDialog permissionMessageDialog;

    private void showPermissionDialog() {
        // Either callback leads to the message dialog when it applies, so the user sees it whether
        // permissions are granted or denied.
        permissionDialog = new PermissionDialog(this, permissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                if (PermissionMessageDialog.shouldShow(MainActivity.this)) {
                    showPermissionMessageDialog();
                }
            }

            @Override
            public void onDenied() {
                if (PermissionMessageDialog.shouldShow(MainActivity.this)) {
                    showPermissionMessageDialog();
                }
            }
        });
        // The dialog cannot be dismissed by touching outside it, so the user must respond through
        // its buttons.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(permissionDialog)
                .show();
    }

    private void showPermissionMessageDialog() {
        permissionMessageDialog = new PermissionMessageDialog(this);
        // Shown with the same non-dismissable settings as the permission dialog.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(permissionMessageDialog)
                .show();
    }

    /**
     * 检查应用程序是否在“忽略电池优化”中
     *
     * @return
     */
    private boolean isIgnoringBatteryOptimizations() {
        // Returns false when the PowerManager service is not available.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * 跳转到“忽略电池优化”设置界面
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            // Opens the system prompt for this package; any exception, such as no activity
            // handling the action, is only printed.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Moves the pager and runs onTabClick, so code that calls this gets the same bookkeeping as a
     * user tap.
     */
    public void setTab(int index) {
        contentPager.setCurrentItem(index);
        onTabClick(null, index);
    }


}
