/*
 * Shares a snapshot of a view as an image through the social share SDK, after first obtaining
 * storage permission on Android 6.0 and later. shareWithPermission is the public entry point. It
 * calls shareImage directly on older versions, or from the permission callback once permission is
 * granted. shareImage renders the view to a bitmap and opens a share panel, reporting errors and
 * cancels as toasts.
 */
package com.norbelix.app.library.util;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtils {

    /**
     * 分享图片
     */
    private static void shareImage(View contentView, final FragmentActivity activity) {
        Bitmap bitmap = AppUtils.viewToBitmap(contentView);
        // If viewToBitmap returns null, the failure toast is shown instead of opening the panel.
        if (bitmap != null) {
            UMImage image = new UMImage(activity, bitmap);
            image.setThumb(new UMImage(activity, bitmap));
            image.compressStyle = UMImage.CompressStyle.SCALE;
            // The panel offers exactly four targets. The listener only logs start and success, and
            // shows a toast on error or cancel; the error toast repeats the text used for a null
            // bitmap.
            new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).withMedia(image).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // 分享开始的回调
                    LogUtils.errorWithTag("onStart", share_media.toString());
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // 分享成功的回调
                    LogUtils.errorWithTag("onResult", share_media.toString());
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    // 分享失败的回调
                    LogUtils.errorWithTag("onError", throwable.toString());
                    AppUtils.showTextToast("分享操作失败，请重试");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    // 分享取消的回调
                    AppUtils.showTextToast("取消分享");
                }
            }).open();
        } else {
            AppUtils.showTextToast("分享操作失败，请重试");
        }
    }

    /**
     * 分享图片，带权限处理
     */
    public static void shareWithPermission(final FragmentActivity activity, final View contentView) {
        // Android 6.0之前默认有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The share runs only from onGranted; a denial shows a toast asking for storage
            // permission, and nothing is shared.
            PermissionUtils.requestPermissionsWithRationale(activity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    shareImage(contentView, activity);
                }

                @Override
                public void onDenied() {
                    AppUtils.showTextToast("请授权存储权限后再次尝试");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shareImage(contentView, activity);
        }
    }
}
