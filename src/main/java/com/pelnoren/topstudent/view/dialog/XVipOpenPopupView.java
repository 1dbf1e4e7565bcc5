/*
 * Shows a centered popup whose two text views render HTML-formatted content and end-time strings,
 * with one button that dismisses it and one that hands the tap to a caller-supplied
 * ActionCallback. Call setContent, setEndTime and setXPopupViewListener before the popup is
 * created, because onCreate reads the two strings only once, right after ButterKnife binds the
 * views.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.listener.ActionCallback;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;

public class XVipOpenPopupView extends CenterPopupView {
    String content;
    String endTime;
    ActionCallback listener;

    @BindView(R.id.actv_exit_tips_content)
    TextView actv_exit_tips_content;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @OnClick({R.id.iv_no_train,R.id.iv_sure_join})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_no_train:
                dismiss();
                break;
            case R.id.iv_sure_join:
                // The join button does not dismiss the popup itself; with no listener set, tapping
                // it does nothing.
                if (listener != null) {
                    listener.onAction();
                }
                break;
            case R.id.view_5://关闭按钮
                dismiss();
                break;
        }
    }

    public XVipOpenPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_vip_open_popup_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the text calls, since it fills the two TextView fields they
        // write to.
        ButterKnife.bind(this);
        AppUtils.setHtmlTextPlain(actv_exit_tips_content, content, false);
        AppUtils.setHtmlTextPlain(tvEndTime, endTime, false);
    }


    public void setContent(String content) {
        this.content = content;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setXPopupViewListener(ActionCallback listener) {
        this.listener = listener;
    }

}
