/*
 * Base for MVP activities that handle two EventBus events. A ContentEvent shows a device dialog at
 * most once per ten seconds, and its buttons reopen MainActivity, with re-login also rerunning
 * JVerify setup. An EmptyEvent, once READ_PHONE_STATE is granted, resets an update flag for this
 * device and then refetches the student list. That list is cached in ParentConfigCache, and its
 * first student drives request headers and a login log before MainActivity is reopened and
 * LoginSuccessEvent is posted. A shared Handler delays the follow-up calls by 200 ms and is
 * emptied in onDestroy.
 */
package com.pelnoren.topstudent.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import cn.jiguang.verifysdk.api.RequestCallback;

import com.norbelix.app.library.base.ActivityStack;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.base.DeviceDialogHelper;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.event.ContentEvent;
import com.norbelix.app.library.event.EmptyEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.api2.ChapterRequests;
import com.pelnoren.topstudent.api2.UserRequests;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.main.UpdateStudentInfoEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseParentMvpActivity<T extends BasePresenter> extends BaseMvpActivity<T> {
    private DeviceDialogHelper logOutHelper;
    /**
     * Built on the thread that constructs the activity, so delayed runnables run on that thread's
     * looper.
     */
    private Handler handler = new Handler();

    @Override
    public abstract void onSuccess(Object data);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed loginAuth or apiStudentInfo call, so neither runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so every subclass instance shares one ten-second window. It starts at 0, which lets
     * the first event through.
     */
    public static long offLineTime;
    /**
     * Activity that the dialog and the JVerify re-login are tied to. Each offline event overwrites
     * it.
     */
    private FragmentActivity eventActivity;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffLineEvent(ContentEvent event) {
        // With no context in the event, falls back to the base activity on ActivityStack and
        // returns silently if there is none. Either way the result is cast to FragmentActivity.
        if (event.context == null) {
            Activity activity = ActivityStack.getInstance().findBaseActivity();
            if (activity == null) return;
            eventActivity = (FragmentActivity) activity;
        } else {
            eventActivity = (FragmentActivity) event.context;
        }
        //10秒内只弹窗一次
        if (System.currentTimeMillis() - offLineTime > 10000) {
            // The helper and its callbacks are built once per activity instance. Later events
            // reuse it and only pass the new activity to showDeviceDialog.
            if (logOutHelper == null) {
                logOutHelper = new DeviceDialogHelper(eventActivity, new DeviceDialogHelper.DeviceDialogCallback() {
                    @Override
                    public void onRelogin() {
                        goMainActivity2();
                        // Runs loginAuth 200 ms after MainActivity is started. The runnable is
                        // dropped if this activity is destroyed first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loginAuth();
                            }
                        }, 200);

                    }

                    @Override
                    public void onCancel() {
                        goMainActivity2();
                    }

                    @Override
                    public void onClose() {
                        goMainActivity2();
                    }
                });
            }
            logOutHelper.showDeviceDialog(eventActivity, "提示", event.content1, event.content2);
            // Stamped only when the dialog is shown, so ignored events don't extend the window.
            offLineTime = System.currentTimeMillis();
        }
    }

    private void loginAuth() {
        MyApplication.initJVerify(eventActivity, new RequestCallback() {
            @Override
            public void onResult(int code, Object content) {
                new LoginFlowHelper(eventActivity, "").fetchBigParamConfig();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFlagEvent(EmptyEvent event) {
        PermissionUtils.requestPermissionsWithRationale(mBaseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                apiResetUpdateFlag();
            }

            @Override
            public void onDenied() {
                // On denial this only logs, and no reset request is sent.
                LogUtils.error("permissionFail");
            }
        }, Manifest.permission.READ_PHONE_STATE);

    }

    private void apiResetUpdateFlag() {
        String deviceId = DeviceUtils.getDeviceId(mBaseActivity);
        UserRequests.resetUpdateFlag(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                // Student info is refetched 200 ms after a successful reset, through the same
                // Handler that onDestroy clears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiStudentInfo();
                    }
                }, 200);
            }
        }, deviceId);
    }

    /**
     * Stores the whole list and keeps any current student already cached. Only when none is cached
     * does the first entry become current, so the list must then be non-empty.
     */
    public void saveStudentBean(List<StudentBean> allStudents) {
        //保存学生列表
        ParentConfigCache.getInstance().setAllStudents(allStudents);
        //没有当前学生时取第一个
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (currentStudent == null) {
            currentStudent = allStudents.get(0);
        }
        //缓存当前学生
        ParentConfigCache.getInstance().setCurrentStudent(currentStudent);
    }

    private void apiStudentInfo() {
        UserRequests.getStudentInfo(new ApiListener() {
            @Override
            public void onError(Object errorData) {
                super.onError(errorData);
            }

            @Override
            public void onSuccess(Object data) {
                // A NullObject response clears the request type and sets the GO_GUIDE flag,
                // without opening MainActivity.
                if (data instanceof NullObject) {
                    RetrofitClient.getInstance().deleteRequestType();
                    saveGuideState();
                } else {
                    if (data instanceof List) {
                        List<StudentBean> allStudents = (List<StudentBean>) data;
                        // Only the first element's type is checked, and the list is read as
                        // non-empty.
                        if (allStudents.get(0) instanceof StudentBean) {
                            StudentBean currentStudent = allStudents.get(0);
                            saveStudentBean(allStudents);
                            ParentConfigCache.getInstance().setAllStudents(allStudents);
                            RetrofitClient.getInstance().deleteRequestType();
                            // Headers and the login log use the first student, which can differ
                            // from the current student that saveStudentBean kept from the cache.
                            HomePresenter.applyStudentHeaders(currentStudent);
                            EventBus.getDefault().post(new UpdateStudentInfoEvent());
                            apiStudentLoginLog(currentStudent, 2);
                        }
                        // Reached for any list, even when its first element is not a StudentBean.
                        // Data that is neither a NullObject nor a List does nothing.
                        goMainActivity();
                    }
                }
            }
        });
    }

    // 是否引导页
    private void saveGuideState() {
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
    }

    // 上传日志
    private void apiStudentLoginLog(StudentBean currentStudent, int logTypeLogin) {
        ChapterRequests.getStudentLoginLog(this, currentStudent.stuId, currentStudent.classId, logTypeLogin);
    }

    private void goMainActivity2() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, activities above an existing MainActivity in the task are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Unlike goMainActivity2, this also announces a completed login to subscribers after
        // starting MainActivity.
        EventBus.getDefault().post(new LoginSuccessEvent());
    }
}
