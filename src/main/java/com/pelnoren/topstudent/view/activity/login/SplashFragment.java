/*
 * Decides where the app goes on launch. initView2 sets request headers from the cached user and
 * student, asks the presenter for bound students when a logged-in user has none cached, starts a
 * countdown of 3000 and runs a version check at the same time. The countdown, the start button,
 * the version reply and the presenter callbacks all compete to leave the screen. The shared
 * canNavigate flag lets only the first of them navigate. startState records what initView2 and
 * onSuccess learned about whether a student is bound.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.R;
import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.bean.NewVersionBean;
import com.norbelix.app.library.bean.VersionBean;
import com.norbelix.app.library.common.CountDownTimer2;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.LogUtils;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.login.CaptchaBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.presenter.login.LoginView;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashFragment extends BaseLazyFragment<RegisterPresenter> implements CancelAdapt, LoginView {

    /**
     * Logged-in user read from AppDataManager in initView2; null means not logged in.
     */
    private User user;
    /**
     * Student cached in ParentConfigCache; non-null means a student is already bound, and its
     * headers are applied in initView2.
     */
    private StudentBean student;
    /**
     * Splash countdown. It is cancelled before going to the main screen, on a forced upgrade, on
     * an invalid login and in onDestroy.
     */
    private CountDownTimer2 countDownTimer;
    /**
     * 1代表未绑定学生，2代表已经绑定学生
     */
    private int startState = 0;
    /**
     * Cleared by the first path that leaves or blocks the splash: the download page, suspension,
     * forced upgrade, invalid login or navigateOnStart. Once it is false, navigateOnStart, the
     * version callback and the invalid-login branch do nothing.
     */
    private boolean canNavigate = true;

    /**
     * 打开下载页面
     */
    private void openDownloadPage(String url) {
        // Cleared before leaving so that a later timer tick or button press does not open a second
        // screen.
        canNavigate = false;
        AppUtils.showTextToast("需升级才可使用新功能，请下载最新版本！");
        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
        intent.putExtra("key_load_url", url);
        intent.putExtra("key_hide_title", true); // 隐藏标题
        startActivity(intent);
        getActivity().finish();
    }

    private void goToGuide() {
        Intent intent = new Intent(getActivity(), GuideActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View contentView) {
        presenter = new RegisterPresenter();
        // Attached before loadIdentity below so that its replies reach this fragment's onSuccess
        // and onError.
        presenter.attachView(this);
        user = AppDataManager.getInstance().getCurrentUser();
        student = ParentConfigCache.getInstance().getCurrentStudent();
        // 判断是否已经登录
        if (user != null) {
            // The stored token goes on later requests. startState 1 means logged in, with no bound
            // student known yet.
            RetrofitClient.getInstance().updateHeader("token", user.getToken());
            startState = 1;
        } else {
            // Not logged in: requests send this fixed key as token, plus the default student and
            // class ids from AppConstants.
            String pubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDqXIdk85LMDztitzLJDXOfhNiAoKHJrTLknCxLay1+CUFr414gsnfAVFCho9X6iiBZrExeD84KXJm/0JMXrGpxDmkCYvNtERUass2j4U6hoUjYkj6OLmc/23Kndeq6PCC68ggy7V8xEE8ypIu3zf2P/uzE+aG1Bo4BcqprxO0R6QIDAQAB";
            RetrofitClient.getInstance().updateHeader("token", pubKey);
            RetrofitClient.getInstance().updateHeader("stuId", String.valueOf(AppConstants.DEFAULT_STU_ID));
            RetrofitClient.getInstance().updateHeader("classId", String.valueOf(AppConstants.DEFAULT_CLASS_ID));
        }

        // 判断有无绑定学生
        if (student != null) {
            // Applies the cached student's headers; startState 2 marks a bound student.
            HomePresenter.applyStudentHeaders(student);
            startState = 2;
        }

        // Only a logged-in user with no cached student asks for bound students; the answer arrives
        // in onSuccess or onError.
        if (user != null) {
            if (student == null) {
                presenter.loadIdentity();
            }
        }


        // Navigates once the countdown reports no time left; earlier ticks are ignored.
        countDownTimer = new CountDownTimer2(3000, new CountDownTimer2.TickListener() {
            @Override
            public void onTick(CountDownTimer2 timer, long millisUntilFinished) {
                if (millisUntilFinished <= 0) {
                    timer.cancel();
                    navigateOnStart();
                }
            }
        });
        countDownTimer.start();

        // Runs alongside the countdown, so its reply can stop navigation before the countdown
        // ends. The installed version name is passed after the two fixed arguments.
        VersionRequests.getNewVersion(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                // Ignored if another path has already navigated or the fragment has no activity.
                if (!canNavigate || getActivity() == null) {
                    return;
                }
                if (o instanceof NewVersionBean) {
                    NewVersionBean newVersionBean = (NewVersionBean) o;
                    // isNewOrOldTag true ends the check with no action and leaves navigation to
                    // the countdown.
                    if (newVersionBean.isNewOrOldTag) {
                        return;
                    }

                    VersionBean versionBean = newVersionBean.version;
                    // status 1 means the app is suspended: the activity closes without navigating
                    // anywhere.
                    if (versionBean.status == 1) {
                        canNavigate = false;
                        AppUtils.showTextToast(AppUtils.getResString(R.string.app_name) + "APP暂停使用，请稍后再试！");
                        getActivity().finish();
                        return;
                    }

                    // upgrade 0 stops the countdown and clears canNavigate, so the upgrade dialog
                    // is the only way forward. The dialog text embeds versionCode and remark.
                    if (versionBean.upgrade == 0) {
                        countDownTimer.cancel();
                        canNavigate = false;
                        String content = "新功能需要升级到新版(" + newVersionBean.version.versionCode + ")才可使用，请升级！\n" + newVersionBean.version.remark;
                        AppUtils.showUpgradeDialog(getActivity(), newVersionBean.version, false, false, content);
                    }
                }
            }
        }, 2, 0, DeviceUtils.getVersionName(getActivity()));
    }

    /**
     * 未进入过引导页则跳转引导页，否则跳转首页
     */
    private void navigateOnStart() {
        // Cancelling first means the timer and a button press cannot both navigate.
        countDownTimer.cancel();
        if (!canNavigate) {
            return;
        }
        // GO_GUIDE defaults to false, so a first launch shows the guide. After that, every
        // startState value leads to the main screen.
        if (!GuideConfig.getInstance().readBoolean("GO_GUIDE", false)) {
            goToGuide();
        } else {
            if (startState == 0) {
                goToMain();
            } else if (startState == 1) {
                goToMain();
            } else if (startState == 2) {
                goToMain();
            } else {
                goToMain();
            }
        }
        // Cleared after navigating so that the version callback and later clicks are ignored.
        canNavigate = false;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot navigate after the fragment is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onError(Object o) {
        if (o instanceof ApiException) {
            // LOGIN_INVALID opens the login screen; the base error handling still runs
            // afterwards.
            if (((ApiException) o).getErrorCode() == ApiException.LOGIN_INVALID && canNavigate) {
                canNavigate = false;
                countDownTimer.cancel();
                goToLogin();
            }
        }
        super.onError(o);
    }

    private void goToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onSuccess(Object o) {
        // A non-empty list of bound students sets startState 2, and the list is saved when its
        // entries are StudentBean. An empty list sets startState 1: logged in, no student.
        if (o instanceof List) {
            List bindStudents = (List) o;
            if (bindStudents.size() > 0) {
                startState = 2;
                if (bindStudents.get(0) instanceof StudentBean) {
                    presenter.saveStudents(bindStudents);
                }
            } else {
                startState = 1;
            }
            RetrofitClient.getInstance().deleteRequestType();
        } else if (o instanceof NullObject) {
            String requestType = ((NullObject) o).requestType;
            // An empty reply tagged apiIdentity, compared case-insensitively, is treated like an
            // empty student list.
            if ("apiIdentity".equalsIgnoreCase(requestType)) {
                RetrofitClient.getInstance().deleteRequestType();
                startState = 1;
            }
        } else if (o instanceof CaptchaBean) {
            CaptchaBean result = (CaptchaBean) o;
            LogUtils.error("url:" + result.url);
            openDownloadPage(result.url);
        }
    }

    @OnClick(R.id.bt_start)
    public void onClickStart() {
        navigateOnStart();
    }

    public void goToMain() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TOP drops any activities above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
