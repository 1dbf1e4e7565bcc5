package com.norbelix.app.library.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 引导用户去系统设置里开启被拒绝的权限：打开本应用的“应用详情”页
 */
public class PermissionGuide {

    public static void openGuide(Context context) {
        openPermissionSetting(context);
    }

    public static void openPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
