package com.pelnoren.topstudent.view.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.PayConfig;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.activity.inclass.InClassSubscribeActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipHistoryActivity;

/**
 * 支付成功：payType 为 PAY_TYPE_BEANS（购买学豆）或 PAY_TYPE_BIG_VIP（开通大会员）
 */
public class RechargeSuccessActivity extends BaseMvpActivity {

    CustomFontTextView cftv_success_text1;
    CustomFontTextView cftv_success_text2;
    MyTextView cftv_check;
    LinearLayoutCompat ll_btn;
    MyTextView mtv_subscribe;

    private int payType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        payType = getIntent().getIntExtra("payType", PayConfig.PAY_TYPE_BEANS);

        if (payType == PayConfig.PAY_TYPE_BIG_VIP) {
            cftv_success_text1.setText("开通成功");
            String vipName = PayConfig.bigVipTypeBean != null ? PayConfig.bigVipTypeBean.vipName : "大会员";
            cftv_success_text2.setText("你已成功开通" + vipName + "，快去预约课程吧～");
            cftv_check.setText("查看订单");
            mtv_subscribe.setVisibility(View.VISIBLE);
        } else {
            cftv_success_text1.setText("充值成功");
            cftv_success_text2.setText("获得" + AppConstants.currentBeans + "学豆，快去使用吧～");
            cftv_check.setText("查看学豆");
            mtv_subscribe.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cftv_check) {
            if (payType == PayConfig.PAY_TYPE_BIG_VIP) {
                startActivity(new Intent(this, BigVipHistoryActivity.class));
            } else {
                startActivity(new Intent(this, BeansHistoryListActivity.class));
            }
            finish();
        } else if (id == R.id.mtv_subscribe) {
            //预约课程
            Bundle bundle = new Bundle();
            bundle.putInt("cardType", 2);
            startActivity(new Intent(this, InClassSubscribeActivity.class).putExtras(bundle));
            finish();
        } else if (id == R.id.acib_back || id == R.id.tv_title) {
            finish();
        }
    }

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
    public void onSuccess(Object object) {

    }
}
