/*
 * Runs the checkout for a big VIP plan. initView reads the plan from the launching intent, shows
 * its name, unit and price along with the current student's phone, and stores the plan and
 * purchase kind in PayConfig. The user picks WeChat (the default) or Alipay. Confirming asks
 * VipPayPresenter for payment data, and the observer registered in doApiData passes that data to
 * the WeChat SDK or to Alipay. Alipay runs on a worker thread and posts its result map to
 * mHandler, which opens the success or failure screen. The WeChat path closes this screen as soon
 * as its request is sent.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.base.PayConfig;
import com.pelnoren.topstudent.bean.ability_level.PayBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.recharge.RechargeMoneyBean;
import com.pelnoren.topstudent.bean.tag.TagBean;
import com.pelnoren.topstudent.bean.vip.BigVipTypeBean;
import com.pelnoren.topstudent.other.pay.alipay.AlipayResult;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;
import com.pelnoren.topstudent.view.activity.recharge.RechargeFailedActivity;
import com.pelnoren.topstudent.view.activity.recharge.RechargeSuccessActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OpenBigVipActivity extends BaseMvpActivity<VipPayPresenter> implements BaseView {

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nsv_buy_studybeans)
    NestedScrollView nsv_buy_studybeans;
    @BindView(R.id.aciv_study_beans_back)
    ImageView aciv_study_beans_back;
    @BindView(R.id.aciv_study_beans_rule)
    ImageView aciv_study_beans_rule;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_rechargeType)
    TextView tvRechargeType;
    @BindView(R.id.tv_rechargeMoney)
    TextView tvRechargeMoney;

    @BindView(R.id.ll_study_beans_weixin)
    LinearLayout ll_study_beans_weixin;
    @BindView(R.id.aciv_payment_weixin)
    AppCompatImageView aciv_payment_weixin;
    @BindView(R.id.ll_study_beans_alipay)
    LinearLayout ll_study_beans_alipay;
    @BindView(R.id.aciv_payment_alipal)
    AppCompatImageView aciv_payment_aliapy;
    private List<RechargeMoneyBean.RechargeBean> moneyList = new ArrayList<>();

    /**
     * These values are stored in payType and sent to loadBigVipPay; the initial payType of 2
     * equals WEIXIN.
     */
    private final int ALIPAY = 0x1;
    private final int WEIXIN = 0x2;
    private int payType = 2;//默认微信支付
    private StudentBean studentBean;
    private BigVipTypeBean bigVipTypeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_big_vip;
    }

    /**
     * 显示充值方式
     */
    private void setPayWay(int type) {
        //背景
        ll_study_beans_weixin.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Both rows are reset to white with an unselected icon first, so WEIXIN or ALIPAY
        // highlights exactly one row and any other value highlights none.
        aciv_payment_weixin.setImageResource(R.mipmap.icon_of_payment_unselected);
        ll_study_beans_alipay.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        aciv_payment_aliapy.setImageResource(R.mipmap.icon_of_payment_unselected);

        if (type == WEIXIN) {
            ll_study_beans_weixin.setBackgroundResource(R.drawable.shape_of_pay_selected_r12);
            aciv_payment_weixin.setImageResource(R.mipmap.icon_of_payment_selected);
        } else if (type == ALIPAY) {
            ll_study_beans_alipay.setBackgroundResource(R.drawable.shape_of_pay_selected_r12);
            aciv_payment_aliapy.setImageResource(R.mipmap.icon_of_payment_selected);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before doApiData observes its apiBigVipPayData.
        mPresenter = new VipPayPresenter();
        mPresenter.attachView(this);

        nsv_buy_studybeans.smoothScrollTo(0, 0);
        StatusBarKt.setBlackStatusBar(this);
        // The LayoutParams are changed in place, so both top icons move down by the status bar
        // height on the next layout pass.
        if (MyApplication.isStatusBarHeight) {
            ConstraintLayout.LayoutParams back = (ConstraintLayout.LayoutParams) aciv_study_beans_back.getLayoutParams();
            back.topMargin = MyApplication.StatusBarHeight;
            ConstraintLayout.LayoutParams rule = (ConstraintLayout.LayoutParams) aciv_study_beans_rule.getLayoutParams();
            rule.topMargin = MyApplication.StatusBarHeight;
        }
        // studentBean is read without a null check, because it is used below for the phone number.
        studentBean = ParentConfigCache.getInstance().getCurrentStudent();

        Intent intent = getIntent();
        if (intent != null) {
            // The "BigVipTypeBean" extra must be present, because its fields are read directly;
            // for example, price 198 is shown as "198元".
            bigVipTypeBean = (BigVipTypeBean) intent.getSerializableExtra("BigVipTypeBean");
            tvRechargeType.setText(bigVipTypeBean.vipName + "(" + bigVipTypeBean.newUnit + ")");
            tvRechargeMoney.setText(bigVipTypeBean.price + "元");
            // PayConfig's static fields keep the plan and purchase kind available after this
            // screen finishes.
            PayConfig.bigVipTypeBean = bigVipTypeBean;

        }

        PayConfig.payType = PayConfig.PAY_TYPE_BIG_VIP;
        tvPhone.setText(studentBean.phone);

        // Pull-to-refresh and load-more are both turned off, so the layout only wraps the
        // scrolling content.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);

        // The observer is registered once here and then runs for every pay response the presenter
        // publishes.
        doApiData();
    }

    @Override
    public void onSuccess(Object result) {

    }

    //开通大会员支付
    private void doApiData() {
        ((VipPayPresenter) mPresenter).apiBigVipPayData.observe(this, new StateDataObserver<PayBean>() {
            @Override
            protected void onSuccess(PayBean result) {
                finishLoad();
                setShowLoading(false);
                // payType is read when the response arrives, so the branch follows whichever
                // option is selected at that moment.
                if (payType == WEIXIN) {
                    wechatPay(result);
                } else if (payType == ALIPAY) {
                    aliPay(result);
                }
            }

            @Override
            public boolean handleError(Throwable ex) {
                // On failure, the refresh state is stopped and the base observer's default error
                // handling runs.
                finishLoad();
                return super.handleError(ex);
            }
        });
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

    @OnClick({R.id.aciv_study_beans_back, R.id.aciv_study_beans_rule,
            R.id.ll_study_beans_weixin, R.id.ll_study_beans_alipay, R.id.tv_confirm_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aciv_study_beans_back:
                onBackPressed();
                break;
            case R.id.aciv_study_beans_rule://退款规则
                startActivity(new Intent(this, BigVipRefundRuleActivity.class));
                break;
            case R.id.ll_study_beans_weixin:
                payType = WEIXIN;
                setPayWay(payType);
                break;
            case R.id.ll_study_beans_alipay:
                payType = ALIPAY;
                setPayWay(payType);
                break;
            case R.id.tv_confirm_payment:
                // Taps that come too soon after the previous one are dropped, so a quick double
                // tap sends only one pay request.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                payAtOnce();
                break;
        }
    }

    //支付
    private void payAtOnce() {
        // Without a plan there is no id to pay for, so the tap does nothing.
        if (bigVipTypeBean == null) {
            return;
        }

        setShowLoading(true);
        showLoading(false);
        // The response comes back through apiBigVipPayData, not as a return value.
        mPresenter.loadBigVipPay(payType, bigVipTypeBean.id);
    }

    private void aliPay(PayBean data) {
        payV2(data.orderInfo);//阿里支付
    }

    private void wechatPay(PayBean data) {
        //微信api
        IWXAPI iwxapi;
        // The request's appId must match the id registered with the SDK. The partner id, prepay
        // id, nonce, timestamp and signature all come from the server's PayBean, and packageValue
        // is the fixed string the WeChat SDK expects.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payRequest = new PayReq();//调起微信的对象
        payRequest.appId = "YOUR_WECHAT_APP_ID";
        payRequest.partnerId = data.partnerid;
        payRequest.prepayId = data.prepayid;
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = data.noncestr;
        payRequest.timeStamp = data.timeStamp;
        payRequest.sign = data.paySign;
        iwxapi.sendReq(payRequest);
        // The activity closes right after sending the request, so the WeChat result is not handled
        // in this class.
        finish();
    }

    /**
     * SDK_PAY_FLAG tags the message posted by payV2 and is the only case mHandler acts on; any
     * other what value falls through to default.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * This handler is created with the activity on the main thread, so its callback runs there and
     * can open activities and show toasts. Returning false also lets the Handler's own
     * handleMessage run.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    LogUtils.error("支付成功");
                    AppUtils.showTextToast("支付成功");
                    // Posts a TagBean on the default EventBus before the success screen opens, so
                    // subscribers are notified of the purchase.
                    EventBus.getDefault().post(new TagBean());
                    goPaySuccessActivity();

                } else {
                    LogUtils.error("支付失败");
                    AppUtils.showTextToast("您已取消支付！");
                    goRechargeFailedActivity();
                }
                break;
            }
            default:
                break;
        }
        return false;
    });

    /**
     * 完成支付，并且获取支付结果
     *
     * @param orderInfo 支付订单信息
     */
    public void payV2(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on a
                // separate thread; the true argument asks Alipay to show its own loading view.
                PayTask alipay = new PayTask(OpenBigVipActivity.this);

                Map<String, String> result = alipay.payV2(orderInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Passes the result map to the main thread, where mHandler reads it as
                // SDK_PAY_FLAG.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private void goPaySuccessActivity() {
        Intent intent = new Intent(this, RechargeSuccessActivity.class);
        // The PAY_TYPE_BIG_VIP extra lets the success screen know that this was a big VIP
        // purchase.
        intent.putExtra("payType", PayConfig.PAY_TYPE_BIG_VIP);
        startActivity(intent);
        // Finishing here keeps Back from returning to a checkout that has already been paid.
        finish();
    }

    private void goRechargeFailedActivity() {
        Intent intent = new Intent(this, RechargeFailedActivity.class);
        startActivity(intent);
        // This screen also closes on failure, so a retry starts from the previous screen.
        finish();
    }
}
