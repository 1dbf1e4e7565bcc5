/*
 * Renders a DiplomaView that is never attached to the window into a bitmap, shows it in
 * mDiplomaImage, and lets the user save that same bitmap to the gallery. The bitmap built in
 * initView is kept in a field and reused by the click handler, so the saved image matches the one
 * shown. Saving first asks for write-storage permission and reports the outcome with a toast.
 */
package com.pelnoren.topstudent.view.activity.diploma;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvelin.googboys.parent.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.BitmapUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.pelnoren.topstudent.view.other.diploma.DiplomaView;

import java.io.File;

public class DiplomaShowActivity extends BaseMvpActivity {

    @BindView(R.id.mBtn)
    Button mBtn;
    @BindView(R.id.mDiplomaImage)
    ImageView mDiplomaImage;

    /**
     * Created once in initView and shared with the save action; null until initView has run.
     */
    private Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diploma_show;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object bean) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        DiplomaView diplomaView = new DiplomaView(this);
        // Size is DiplomaView.WITH by DiplomaView.HEIGHT in dp, converted to pixels, so the bitmap
        // follows the diploma layout's dimensions on any screen density.
        bitmap = BitmapUtils.viewToBitmap(diplomaView,DensityUtils.dpToPx(DiplomaView.WITH),DensityUtils.dpToPx( DiplomaView.HEIGHT));
        mDiplomaImage.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.mBtn)
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.mBtn:
                PermissionUtils.requestPermissionsWithRationale(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The file name uses whole seconds: 1600000000123 ms gives
                        // img_1600000000.jpg, so two saves within the same second produce the same
                        // name.
                        File file = BitmapUtils.saveBitmapToGallery(DiplomaShowActivity.this,bitmap,"img_"+System.currentTimeMillis()/1000+".jpg");
                        // A null or missing file counts as failure and shows the same message as a
                        // denied permission.
                        if (file != null&&file.exists()) {
                            AppUtils.showTextToast("已保存到相册中！");
                        } else {
                            AppUtils.showTextToast("保存失败，请授权存储权限后再次尝试！");
                        }
                    }

                    @Override
                    public void onDenied() {
                        AppUtils.showTextToast("保存失败，请授权存储权限后再次尝试！");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }
}
