/*
 * Opens the Matisse media picker from a FragmentActivity after asking for camera, phone-state and
 * storage permissions through PermissionUtils. On grant the picker is started for result with
 * REQUEST_CODE_CHOOSE, so the activity receives the chosen items in its onActivityResult under
 * that code; on denial nothing happens.
 */
package com.norbelix.app.library.common;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import androidx.fragment.app.FragmentActivity;

import com.norbelix.app.library.R;
import com.norbelix.app.library.util.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ImagePickerHelper {

    public static final int REQUEST_CODE_CHOOSE = 789;
    /**
     * 可选择的图片个数
     */
    private int maxSelectable = 9;

    private FragmentActivity activity;

    /**
     * maxSelectable replaces the default of 9 and caps how many items can be picked.
     */
    public ImagePickerHelper(FragmentActivity activity, int maxSelectable) {
        this.activity = activity;
        this.maxSelectable = maxSelectable;
    }

    public void openPicker() {
        // Unspecified orientation leaves the picker free to follow the device rotation.
        openPickerWithOrientation(SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * orientation goes to restrictOrientation, so it takes ActivityInfo screen orientation
     * constants.
     */
    public void openPickerWithOrientation(int orientation) {

        // 申请权限
        PermissionUtils.requestPermissionsWithRationale(activity, new PermissionUtils.PermissionCallback() {
            // The capture authority is the package name plus ".fileprovider" and must match a
            // FileProvider the app declares, or photo capture fails; thumbnails are drawn at 0.85
            // scale.
            @Override
            public void onGranted() {
                // 调起相册选择
                Matisse.from(activity)
                        //设置图片来源
                        .choose(MimeType.ofAll(), true)
                        .theme(R.style.Matisse_PelnoRen)
                        //显示可选择数量和下标
                        .countable(true)
                        //设置可拍照
                        .capture(true)
                        //处理拍照后拿到的图片
                        .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider"))
                        .maxSelectable(maxSelectable)
                        .addFilter(new GifSizeFilter(320, 320, 5242880))
                        .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(orientation)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        //设置是否显示预览界面
                        .showPreview(true)
                        .forResult(REQUEST_CODE_CHOOSE);
            }

            @Override
            public void onDenied() {
                // 无需处理
            }
        }, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

}
