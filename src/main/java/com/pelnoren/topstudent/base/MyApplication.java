package com.pelnoren.topstudent.base;

import android.content.Context;
import android.os.Build;

import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.util.LogUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

/**
 * 家长端 Application（清单中声明）。在 BaseApplication 的进程划分与初始化之上，
 * 保存全局实例、状态栏高度，并提供一键登录、友盟、X5 的初始化入口。
 */
public class MyApplication extends BaseApplication {

    private static MyApplication instance;

    /**
     * 状态栏高度（像素），沉浸式标题栏据此加高
     */
    public static int StatusBarHeight = 0;

    /**
     * 是否已取得状态栏高度并按沉浸式布局
     */
    public static boolean isStatusBarHeight = false;

    /**
     * 推送要求切换学生时置为 true，MainActivity 回到前台时弹出切换学生弹窗
     */
    public static boolean isNeedShowJGPushChangeStu = false;

    /**
     * 友盟与 X5 是否已初始化（取得电话权限后初始化一次）
     */
    public boolean isInitUmengAndX5 = false;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        initStatusBarHeight();
    }

    private void initStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            StatusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        isStatusBarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StatusBarHeight > 0;
    }

    /**
     * 初始化一键登录，结果（code, msg）交给 callback
     */
    public static void initJVerify(Context context, RequestCallback<String> callback) {
        JVerificationInterface.init(context, callback);
    }

    /**
     * 初始化友盟（应用 key 取自清单）
     */
    public void initUMengMessage() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * 推送设备标识
     */
    public String getDeviceToken() {
        return JPushInterface.getRegistrationID(this);
    }

    /**
     * 初始化腾讯 X5 内核
     */
    public static void checkX5() {
        QbSdk.initX5Environment(getInstance(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtils.info("X5 init finished, isX5: " + isX5);
            }
        });
    }
}
