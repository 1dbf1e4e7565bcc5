/*
 * Shows the privacy and safety screen: initView sets its title, and onClickView routes four
 * clickable views by id. The two agreement rows open BaseWebActivity with a URL and a title. The
 * cancel-account row opens a dialog whose confirm button dials a support number, and back closes
 * the screen.
 */
package com.pelnoren.topstudent.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.dialog.CommonDialog2;
import com.norbelix.app.library.util.DeviceUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppConstants;

/**
 * 隐私与安全
 */
public class PrivacyAndSafeActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_privacyandsafe;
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
    public void onSuccess(Object data) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets this screen's heading in the layout's title view.
        tvTitle.setText("隐私安全");
    }

    @OnClick({R.id.cl_user_agreement, R.id.cl_privacy_policy, R.id.cl_cancel_account, R.id.back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cl_user_agreement:
                //用户协议
                goUserAgreement();
                break;
            case R.id.cl_cancel_account:
                //注销账号
                showCancelAccountDialog();
                break;

            case R.id.cl_privacy_policy:
                //隐私协议
                goPrivacyActivity();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 跳转隐私协议
     */
    private void goPrivacyActivity() {
        // The page address and heading travel as the extras key_load_url and key_load_title; this
        // row passes URL1, while the user agreement row passes URL2.
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL1);
        intent.putExtra("key_load_title", "示例用户隐私政策");
        startActivity(intent);
    }

    /**
     * 跳转用户协议
     */
    private void goUserAgreement() {
        // Same extras as the privacy page, with the user agreement address and heading.
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL2);
        intent.putExtra("key_load_title", "示例用户服务协议");
        startActivity(intent);
    }

    /**
     * 注销账号
     */
    private void showCancelAccountDialog() {
        // Account cancellation is not done in the app. The dialog tells the user to contact
        // support, hides its close button, and labels the confirm button as a call.
        CommonDialog2 commonDialog2 = new CommonDialog2(this);
        commonDialog2.setContentText("如需注销账号，请联系客服处理。");
        commonDialog2.setContentColor(this, R.color.color_333333);
        commonDialog2.setTitleText("提示");
        commonDialog2.setCloseVisibility(View.GONE);
        commonDialog2.boldContent();
        commonDialog2.setOkText("呼叫");
        commonDialog2.setListener(new CommonDialog2.CommonDialog2Listener() {
            @Override
            public void onConfirm() {
                // Confirm hands the fixed number to DeviceUtils.dial; the cancel callback does
                // nothing here.
                DeviceUtils.dial(PrivacyAndSafeActivity.this, "01000000000");
            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog2.show();
    }
}
