/*
 * Tells the user why runtime permissions are needed and, when they confirm, starts the permission
 * request through PermissionUtils. Callers check shouldShow first. A flag stored in GuideConfig
 * limits the dialog to one appearance, because both the open and the close paths write it.
 * ButterKnife binds the two text views and the click handler when onCreate runs.
 */
package com.norbelix.app.library.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.R;
import com.norbelix.app.library.R2;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;

/**
 * 使用前使用shouldShow检测
 * 只弹一次，不再弹出
 */
public class PermissionDialog extends CenterPopupView {
    @BindView(R2.id.tvInfo)
    TextView tvInfo;
    @BindView(R2.id.tvInfo3)
    TextView tvInfo3;
    FragmentActivity activity;
    String[] permissions;
    PermissionUtils.PermissionCallback callback;

    /**
     * 是否应当弹出权限弹窗
     * 之前已经弹过，不再弹出
     *
     */
    public static boolean shouldShow(Context context,String[] permissions) {
        // True only when the flag has not been stored and at least one of the given permissions is
        // still not granted.
        boolean isShown = GuideConfig.getInstance().readBoolean(PermissionUtils.KEY_IS_SHOWN_PERMISSION_DIALOG,false);
        if (isShown) {
            return false;
        }
        boolean isAllGranted = PermissionUtils.arePermissionsGranted(context,permissions);
        if (isAllGranted) {
            return false;
        }

        return  true;
    }



    public PermissionDialog(FragmentActivity activity,String[] permissions,PermissionUtils.PermissionCallback callback) {
        super(activity);
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_permission;
    }

    @OnClick({R2.id.tvOpen, R2.id.ivClose})
    public void onClickView(View view) {
        int id = view.getId();
        // Open requests the permissions, records the flag and dismisses. Close dismisses, reports
        // onDenied when a callback exists, and records the flag too, so either choice suppresses
        // later prompts.
        if (id == R.id.tvOpen) {
            PermissionUtils.requestPermissionsWithRationale(activity,callback,permissions);
            GuideConfig.getInstance().putBoolean(PermissionUtils.KEY_IS_SHOWN_PERMISSION_DIALOG,true);
            this.dismiss();
        } else if (id == R.id.ivClose) {
            this.dismiss();
            if (callback != null) {
                callback.onDenied();
            }
            GuideConfig.getInstance().putBoolean(PermissionUtils.KEY_IS_SHOWN_PERMISSION_DIALOG,true);
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the text calls, because it is what assigns tvInfo and tvInfo3.
        // The info string is HTML, so its font tag colors one phrase.
        ButterKnife.bind(this);
        String info = "为了给您提供更完美的服务，"+ WordReplaceUtils.getChannelShortName()+"需要您<font color='#32C5FF'>「开启」</font>以下权限哦~";
        AppUtils.setHtmlText(tvInfo, info);
        tvInfo3.setText("上传答题过程、草稿,便于"+WordReplaceUtils.getTeacherLabel()+"查阅");
    }

}
