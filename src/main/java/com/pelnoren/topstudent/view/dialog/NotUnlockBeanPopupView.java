/*
 * Centered popup that shows the not_unlock_bean_tips string through AppUtils.setHtmlTextPlain and
 * offers two actions and a close button. clUnlockSection and ivClose only dismiss, while
 * clUnlockChapter calls UnlockListener.onConfirm and then dismisses.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.pelnoren.topstudent.R;

public class NotUnlockBeanPopupView extends CenterPopupView {
    UnlockListener confirmListener;

    @BindView(R.id.tv_info)
    TextView tvInfo;

    public interface UnlockListener {
        void onConfirm();
    }

    public NotUnlockBeanPopupView(Context context, UnlockListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
    }

    @OnClick({R.id.clUnlockSection, R.id.clUnlockChapter, R.id.ivClose})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.clUnlockSection:
                dismiss();
                break;
            // Only this branch is throttled with ClickThrottle, on top of the binding's
            // debouncing, so a quick second tap is dropped before it reaches the listener.
            case R.id.clUnlockChapter:
                // 确认按钮：防止快速重复点击
                if (ClickThrottle.isFastClick()) return;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    dismiss();
                }
                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come first because it assigns tvInfo, which the next line writes to.
        ButterKnife.bind(this);
        AppUtils.setHtmlTextPlain(tvInfo, AppUtils.getResString(R.string.not_unlock_bean_tips), false);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_not_unlock_bean;
    }

}
