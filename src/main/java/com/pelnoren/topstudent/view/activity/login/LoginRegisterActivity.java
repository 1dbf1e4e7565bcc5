/*
 * Lets the user choose between logging in and registering. Each of the two text views opens its
 * own screen. Phone-state and storage permissions are requested while the view is set up, and the
 * screen closes itself when a LoginSuccessEvent arrives.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.presenter.login.LoginView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class LoginRegisterActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {

    @BindView(R.id.mtv_login)
    MyTextView mtvLogin;
    @BindView(R.id.mtv_register)
    MyTextView mtvRegister;

    /**
     * Asked for together, once, from initView.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    private void goLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void goRegisterActivity() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_registe;
    }

    /**
     * The presenter is built and attached before permissions are requested. null is passed in
     * place of a rationale.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        // 申请权限
        PermissionUtils.requestPermissionsWithRationale(this, null, permissions);
    }

    @OnClick(R.id.mtv_login)
    public void onClickedLogin() {
        goLoginActivity();
    }

    @OnClick(R.id.mtv_register)
    public void onClickedRegister() {
        goRegisterActivity();
    }

    /**
     * Runs on the main thread. A LoginSuccessEvent posted after a login finishes elsewhere, such
     * as by LoginSafetyVerificationActivity just before it opens the main screen, closes this
     * chooser as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }

    /**
     * The LoginView callbacks below do nothing on this screen. No refresh layout is supplied, so
     * getSmartRefreshLayout returns null.
     */
    @Override
    public void onSuccess(Object data) {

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
}
