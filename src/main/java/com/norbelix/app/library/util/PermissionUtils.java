/*
 * Wraps Android runtime permission checks and requests. Below API 23 everything counts as granted;
 * otherwise RxPermissions asks, and one combined Permission result goes to a PermissionCallback.
 * The rationale variant reads two GuideConfig flags. When both are set, a still-denied location or
 * storage permission shows a settings dialog and ends the call, and a denied phone-state
 * permission is dropped from the request. Denials are written back to GuideConfig. Denials without
 * a rationale are counted in BaseSettingConfig, and the permission guide opens from the second one
 * on. The notification helpers report whether notifications are enabled and open the system
 * settings screen.
 */
package com.norbelix.app.library.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.net.ServerUrl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Working copy of the count of denials made without a rationale. It is reloaded from
     * BaseSettingConfig before each increment, so the stored value is the one that counts.
     */
    private static int refuseCount;
    private static String refuseTimeKey = "REFUSETIME_STR";
    /**
     * Holds the most recently built settings dialog; each showSettingsDialog call replaces it.
     */
    static CommonPopupView popup;
    /**
     * GuideConfig flag read by requestPermissionsWithRationale. The dialog and skip logic run only
     * when this flag and KEY_IS_PERMISSION_DENIED are both true.
     */
    public static String KEY_IS_SHOWN_PERMISSION_DIALOG = "KEY_IS_SHOWN_PERMISSION_DIALOG";
    /**
     * Set to true whenever a rationale request comes back denied; this class only ever writes true
     * to it.
     */
    public static String KEY_IS_PERMISSION_DENIED = "KEY_IS_PERMISSION_DENIED";

    //是否关闭过打开权限弹窗按钮
    public static String KEY_IS_COLSE_PERMISSION_DIALOG = "KEY_IS_COLSE_PERMISSION_DIALOG";

    /**
     * 请求权限回调接口
     */
    public interface PermissionCallback {
        /**
         * 权限已授予
         */
        void onGranted();

        /**
         * 权限被拒绝
         */
        void onDenied();
    }

    /**
     * 请求权限
     *
     * @param activity   当前Activity
     * @param callback   权限请求回调
     * @param permission 需要请求的权限数组
     */
    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, String... permission) {
        // Before Android 6, permissions are granted at install time, so the callback hears about
        // the grant at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        // requestEachCombined emits one Permission for the whole set, granted only when every
        // permission is granted. The callback is called here without a null check, so it must be
        // non-null.
        new RxPermissions(activity)
                .requestEachCombined(permission)
                .subscribe(permission1 -> {
                    if (permission1.granted) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }

                });
    }


    /**
     * 判断是否拥有指定的权限
     *
     * @param context    上下文
     * @param permission 权限名称数组
     * @return true: 已授权所有权限, false: 存在未授权权限
     */
    public static boolean arePermissionsGranted(Context context, String... permission) {
        // 在安卓6之前默认是所有权限都拥有
        // 判断权限是否已授予
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false at the first permission not granted. An empty list, or any level below API
        // 23, yields true.
        for (String s : permission) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 指定权限是否拒绝
     *
     * @param context    上下文
     * @param permission 权限名称数组
     * @return true: 存在着被拒绝的授权, false: 没有权限被拒绝
     */
    public static boolean hasDeniedPermission(Context context, String... permission) {
        // 在安卓6之前默认是所有权限都拥有
        // 判断权限是否已授予
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String s : permission) {
            int result = androidx.core.content.ContextCompat.checkSelfPermission(context, s);
            // A result counts as denied when it equals PERMISSION_DENIED or -2, and the method
            // returns true on the first match. An empty list, or any level below API 23, yields
            // false.
            if (PackageManager.PERMISSION_DENIED == result || -2 == result) {
                return true;
            }
        }
        return false;
    }

    /**
     * 带说明的权限申请（此前已拒绝定位或存储权限时，弹出引导去设置的弹窗；此前已拒绝读取手机状态权限时，本次不再申请该权限。）
     *
     * @param activity   当前Activity
     * @param callback   权限请求回调
     * @param permission 需要请求的权限数组
     */
    public static void requestPermissionsWithRationale(FragmentActivity activity, PermissionCallback callback, String... permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        boolean isShownPermissionDialog = GuideConfig.getInstance().readBoolean(KEY_IS_SHOWN_PERMISSION_DIALOG, false);
        boolean isPermissionDenied = GuideConfig.getInstance().readBoolean(KEY_IS_PERMISSION_DENIED, false);

        boolean isDeniedPhoneState = false;
        List<String> permissionList = new ArrayList<>();
        // Without both flags, the permissions are requested exactly as given.
        if (isShownPermissionDialog && isPermissionDenied) {
            // Array order matters. The first still-denied location or storage entry ends the
            // method with a dialog, and the callback is never called in that case.
            for (String s : permission) {
                //如果定位权限已拒绝,优先弹默认权限弹窗
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(s)) {
                    if (hasDeniedPermission(activity, s)) {
                        showSettingsDialog(activity, "开通位置权限可以根据您的位置针对性的推荐相关学习内容哦。");
                        return;
                    }
                }

                //如果读取手机状态权限已拒绝,本次不再申请该权限
                if (Manifest.permission.READ_PHONE_STATE.equals(s)) {
                    if (hasDeniedPermission(activity, s)) {
                        // This only marks the permission; it is removed from the request after the
                        // loop.
                        isDeniedPhoneState = true;
                    }
                }
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(s)) {
                    if (hasDeniedPermission(activity, s)) {
                        showSettingsDialog(activity, "开通存储空间权限可以用于上传答题过程、草稿，便于" + WordReplaceUtils.getTeacherLabel() + "查阅哦。");
                        return;
                    }
                }
            }
        }

        // Rebuilds the request without READ_PHONE_STATE, keeping the order of the rest; for
        // example, [READ_PHONE_STATE, CAMERA] becomes [CAMERA].
        if (isDeniedPhoneState) {
            for (String s : permission) {
                if (!Manifest.permission.READ_PHONE_STATE.equals(s)) {
                    permissionList.add(s);
                }
            }
            permission = permissionList.toArray(new String[0]);
        }

        new RxPermissions(activity)
                .requestEachCombined(permission)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission1) {
                        // With a null callback the result is ignored entirely, including the
                        // denial bookkeeping below.
                        if (null != callback) {
                            if (permission1.granted) {
                                callback.onGranted();
                            } else {
                                LogUtils.error("permission.name:" + permission1.name);
                                callback.onDenied();

                                //记录权限已拒绝
                                GuideConfig.getInstance().putBoolean(KEY_IS_PERMISSION_DENIED, true);
                                // With no rationale to show, the user is sent to the guide, but
                                // only from the second such denial. A stored count of 0 opens
                                // nothing and becomes 1; a stored 1 opens PermissionGuide and
                                // becomes 2.
                                if (!permission1.shouldShowRequestPermissionRationale) {
                                    //用户选择了不再询问，引导用户进入设置界面设置
                                    refuseCount = BaseSettingConfig.getInstance().readIntSafe(refuseTimeKey);
                                    if (refuseCount > 0) {
                                        PermissionGuide.openGuide(activity);
                                    }
                                    refuseCount++;
                                    BaseSettingConfig.getInstance().putInt(refuseTimeKey, refuseCount);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported as a denial, without touching the stored
                        // flag or count.
                        if (null != callback) {
                            callback.onDenied();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Opens the in-app web page for operation help, passing the address from ServerUrl.of under
     * the key_load_url extra.
     */
    private static void openOperationGuide(Context context) {
        Intent h5Intent = new Intent(context, BaseWebActivity.class);
        h5Intent.putExtra("key_load_url", ServerUrl.of("https://guide.example/common/operationGuide"));
        context.startActivity(h5Intent);
    }


    /**
     * Picks the settings screen by API level. From 26 it opens the app notification screen with
     * EXTRA_APP_PACKAGE. From 21 to 25 it uses the same action with the app_package and app_uid
     * extras. Below 21 it opens the app details screen, keyed by a package URI.
     */
    public static void openNotificationSettings(Context context) {

        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);

        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }

        // NEW_TASK lets the screen start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Returns false both when notifications are off and when the lookup throws.
     */
    public static boolean areNotificationsEnabled(Context context) {
        boolean hasEnable = false;
        try {
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
            hasEnable = managerCompat.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasEnable;
    }

    /**
     * 弹出引导去设置的弹窗
     */
    private static void showSettingsDialog(FragmentActivity activity, String desc) {
        // The right button opens PermissionGuide, the help link opens the operation guide page,
        // and the left button has no extra action. The second line wraps the settings path, named
        // by the channel short name, in a font tag for its colour.
        PermissionUtils.popup = new CommonPopupView.Builder(activity)
                .setFirstText(desc)
                .setSecondText("<font color='#32C5FF'>" + "设置路径:应用管理 > " + WordReplaceUtils.getChannelShortName() + " > 应用权限" + "</font>")
                .setLeftBtnText("取消")
                .setRightBtnText("去设置")
                .enableHelp()
                .hideCloseButton()//隐藏关闭按钮
                .setLeftBtnBgColor2(Color.parseColor("#F5F6FA"))
                .setLeftBtnTextColor2(Color.parseColor("#CCCCCC"))
                .setActionListener(new CommonPopupView.PopupActionListener() {
                    @Override
                    public void onRightClick() {
                        PermissionGuide.openGuide(activity);
                    }

                    @Override
                    public void onHelpClick() {
                        openOperationGuide(activity);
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

        PermissionUtils.popup.show();


    }
}
