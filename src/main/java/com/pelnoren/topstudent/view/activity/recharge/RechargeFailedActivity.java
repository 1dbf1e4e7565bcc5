/*
 * Displays a recharge failure screen whose only behaviour is closing itself: both the action
 * button and the close icon call finish. A PayPresenter is created and attached, but no request is
 * made, and the refresh, load-more and success callbacks are empty.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.presenter.recharge.PayPresenter;

public class RechargeFailedActivity extends BaseMvpActivity<PayPresenter> implements BaseView {


    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PayPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_failed;
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen supplies no refresh layout, so null is returned.
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Both ids lead to finish; they are kept as separate branches.
     */
    @OnClick({R.id.tv_btn, R.id.aciv_close})
    public void onClickView(View v) {
        int vId = v.getId();
        if (vId == R.id.aciv_close) {
            finish();
        } else if (vId == R.id.tv_btn) {
            finish();
        }

    }
}
