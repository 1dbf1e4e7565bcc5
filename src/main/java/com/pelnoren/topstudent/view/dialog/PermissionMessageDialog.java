/*
 * Asks the user to turn on notifications, until they answer once. shouldShow is the gate: it
 * returns true only when no earlier answer is stored in BaseSettingConfig and notifications are
 * off. Either button stores that answer, so later shouldShow calls return false even if
 * notifications stay off. The info text is built from the student and course labels of
 * WordReplaceUtils.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;

public class PermissionMessageDialog extends CenterPopupView {

    /**
     * Preference key under which the user's answer is stored.
     */
    private static String shownKey = "KEY_IS_SHOWN_PERMISSION_MESSAGE_DIALOG";
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Kept because opening the notification settings takes the activity rather than a plain
     * context.
     */
    FragmentActivity activity;

    public PermissionMessageDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public static boolean shouldShow(Context context) {
        BaseSettingConfig baseSettingConfig = BaseSettingConfig.getInstance();
        boolean isShown = baseSettingConfig.readBoolean(shownKey, false);
        // Once answered, the popup is not offered again, whatever the notification state.
        if (isShown) {
            return false;
        }
        boolean isOpen = PermissionUtils.areNotificationsEnabled(context);
        return !isOpen;
    }

    @OnClick({R.id.tv_go, R.id.iv_close})
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.tv_go) {
            // Settings open first, then the flag is saved and the popup closes. Dismissal by any
            // route other than these two views saves nothing, so the popup can be offered again.
            PermissionUtils.openNotificationSettings(activity);
            BaseSettingConfig baseSettingConfig = BaseSettingConfig.getInstance();
            baseSettingConfig.putBoolean(shownKey, true);
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
            BaseSettingConfig baseSettingConfig = BaseSettingConfig.getInstance();
            baseSettingConfig.putBoolean(shownKey, true);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvInfo.setText("实时了解" + WordReplaceUtils.getStudentLabel() + "的学习情况以及新的" + WordReplaceUtils.getCourseLabel() + "和作业信息");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_permission_message;
    }
}
