/*
 * Shows a centered popup from view_vip_opened_popup_tips whose only bound control, iv_close,
 * dismisses it. ButterKnife binds that click handler in onCreate after the superclass has set up
 * the popup, while setContent and setXPopupViewListener only store values on the instance.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.listener.ActionCallback;
import com.pelnoren.topstudent.R;

public class XVipOpenedPopupView extends CenterPopupView {
    String content;
    ActionCallback listener;

    @OnClick({R.id.iv_close})
    public void OnClickView(View v){
        dismiss();
    }

    public XVipOpenedPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId(){
        return R.layout.view_vip_opened_popup_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }



    public void setContent(String content) {
        this.content = content;
    }

    public void setXPopupViewListener(ActionCallback listener) {
        this.listener = listener;
    }
}
