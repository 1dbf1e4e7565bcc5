package com.norbelix.app.library.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.norbelix.app.library.common.DeviceIdConfig;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 设备信息：设备标识、版本号、机型、进程名，以及拨号、安装 APK。
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "DEVICE_ID";

    /**
     * 设备标识：优先使用服务器登记过的（saveDeviceId），否则由 ANDROID_ID 生成一次并保存，
     * 取不到 ANDROID_ID 时使用随机 UUID。
     */
    public static String getDeviceId(Context context) {
        String deviceId = DeviceIdConfig.getInstance().readString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString().replace("-", "") : androidId;
            DeviceIdConfig.getInstance().putString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /**
     * 保存服务器返回的设备标识，空值不保存
     */
    public static void saveDeviceId(Context context, String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceIdConfig.getInstance().putString(KEY_DEVICE_ID, deviceId);
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * WebView 的 UA 后追加 “应用名/版本 (Android 系统版本; 机型)”
     */
    public static String buildUserAgent(Activity activity, String userAgent, String appName, String version) {
        return (userAgent == null ? "" : userAgent + " ") + appName + "/" + version
                + " (" + getOsName() + " " + getOsVersion() + "; " + getModel() + ")";
    }

    /**
     * 当前进程名，取不到时为 null
     */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 打开拨号界面并填入号码
     */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 调起系统安装界面安装下载好的 APK
     */
    public static void installApk(Context context, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
