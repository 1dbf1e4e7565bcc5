/*
 * Screen shown after a payment that offers two exits. Cancel opens the orders screen, and OK posts
 * an event naming the qualification challenge screen. Each exit, and the back button, then closes
 * this screen.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.BaseMvpActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The MainView callbacks are empty, so the presenter attached here is not used by any of the shown
 * code.
 */
public class PaySuccessActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView{
    @BindView(R.id.pay_success_activity_id_2)
    TextView tv_pay_title;
    @BindView(R.id.pay_success_activity_id)
    TextView tv_pay_content;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tvTitle.setText("交易详情");
    }

    /**
     * Returns no refresh layout, so this screen has no pull-to-refresh.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object msg) {

    }



    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(){
        goMyOrdersActivity();
    }

    @OnClick(R.id.btn_ok)
    public void onClickOk(){
        goQualificationChallengeActivity();
    }

    /**
     * 跳转我的订单页面
     */
    private void goMyOrdersActivity() {
        Intent intent = new Intent(this, MyOrdersActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转资格闯关页面
     */
    private void goQualificationChallengeActivity() {
        // Only posts an event naming the challenge screen and then finishes; whatever subscribes
        // to that event performs the navigation.
        EventBus.getDefault().post(new com.norbelix.app.library.event.ActivityNameEvent("QualificationChallengeActivity"));
        finish();
    }
}
