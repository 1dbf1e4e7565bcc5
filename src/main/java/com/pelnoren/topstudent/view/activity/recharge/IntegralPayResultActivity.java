/*
 * Shows the outcome of a points top-up from the "result", "payType" and "money" extras. A result
 * of 1 renders the failure look, and any other value renders the success look with a "+money元"
 * line. The close view also posts RechargeBackEvent so the top-up screen finishes, while the back
 * and recharge-again buttons just return to it.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.event.recharge.RechargeBackEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

import org.greenrobot.eventbus.EventBus;

public class IntegralPayResultActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.mtv_recharge)
    MyTextView mtv_recharge;

    /**
     * payType 2 labels the channel as WeChat, and any other value labels it as Alipay.
     */
    private int payType;
    /**
     * 1 means failure; 0, the default when the extra is absent, means success.
     */
    private int result;
    private String money;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            payType = bundle.getInt("payType");
            result = bundle.getInt("result");
            money = bundle.getString("money");
            // Defaults money to "0" when extras exist but lack it, so the amount lines never show
            // "null" in that case.
            if (money == null) money = "0";
        }
        initData();
    }

    private void initData() {
        // With result 0 and money "30": green success text and icon, "+30元" shown, tv_des hidden,
        // and the button reads "继续充值".
        tv_title.setText( result==1?"充值失败":"充值成功");
        tv_result.setText( result==1?"充值失败":"充值成功");
        tv_result.setTextColor(AppUtils.getColorRes( result==1?R.color.color_FF5D5D:R.color.color_34BF3A));
        iv_result.setImageResource(result==1?R.mipmap.ic_fail_pay:R.mipmap.ic_success_pay);
        tv_money.setVisibility(result==1?View.GONE:View.VISIBLE);
        tv_des.setVisibility(result==1?View.VISIBLE:View.GONE);
        tv_money.setText("+"+money +"元");
        tv_money2.setText( money +"元");
        tv_type.setText(payType == 2?"微信支付":"支付宝支付");
        mtv_recharge.setText(result==1?"重新充值":"继续充值");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_pay_result;
    }

    @Override
    public void onSuccess(Object object) {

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

    /**
     * All three paths call onBackPressed; only view_24 first posts RechargeBackEvent, so
     * IntegralPayActivity finishes too and the user lands past the top-up screen.
     */
    @OnClick({R.id.iv_back, R.id.mtv_recharge, R.id.view_24})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.view_24:
                // 通知充值页关闭
                EventBus.getDefault().post(new RechargeBackEvent());
                onBackPressed();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.mtv_recharge:
                onBackPressed();
                break;
        }
    }

}
