/*
 * Offers two exits after a completed sign-up. Back just closes the page, and the login link opens
 * LoginActivity and then closes this page. initView attaches a RegisterPresenter, while the
 * presenter callbacks onSuccess, onRefresh and onLoadMore are left empty.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.umlink.R;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.login.LoginView;

//注册成功页面
public class RegisterSuccessActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    private void goLoginActivity(){
        Intent intent=new Intent(this,LoginActivity.class);
        startActivity(intent);
        // finish() keeps Back on the login screen from returning here.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter=new RegisterPresenter();
        mPresenter.attachView(this);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tvGoLogin)
    public void onClickedLogin() {
        goLoginActivity();
    }



    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
