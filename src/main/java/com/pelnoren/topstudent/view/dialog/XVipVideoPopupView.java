/*
 * Shows a centered guide popup from layout_vip_video_guide with a single confirm button. Tapping
 * it sets isShowVipVideoGuideTip to true on the parent settings held by ParentConfigCache, passes
 * the changed object back through setParentSetting, and then dismisses the popup.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ParentSetting;

public class XVipVideoPopupView extends CenterPopupView {
    @OnClick({R.id.tv_confirm})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm://知道了，不再显示
                // The result is used without a null check, so the cache must hold a setting when
                // the button is tapped.
                ParentSetting setting = ParentConfigCache.getInstance().getParentSetting();
                setting.isShowVipVideoGuideTip = true;
                ParentConfigCache.getInstance().setParentSetting(setting);
                dismiss();
                break;
        }
    }

    public XVipVideoPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_vip_video_guide;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }
}
