/*
 * Handles WeChat payment results and routes the user to a result screen. initView creates the
 * IWXAPI and passes the launch intent to it, and onNewIntent does the same for later intents, so
 * each result reaches onResp. For payment responses only, onResp reads the error code and the
 * shared static PayConfig.payType. On success it posts the matching EventBus event, then opens a
 * success, integral-result or failure screen and finishes. The BaseView and refresh callbacks are
 * left empty.
 */
package cn.talsatia.app.stu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;
import com.pelnoren.topstudent.base.PayConfig;
import com.pelnoren.topstudent.bean.tag.TagBean;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.event.recharge.RefreshIntegralEvent;
import com.pelnoren.topstudent.presenter.recharge.PayPresenter;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayResultActivity;
import com.pelnoren.topstudent.view.activity.recharge.RechargeFailedActivity;
import com.pelnoren.topstudent.view.activity.recharge.RechargeSuccessActivity;

import org.greenrobot.eventbus.EventBus;

/*微信支付回调*/
public class WXPayEntryActivity extends BaseMvpActivity<PayPresenter> implements BaseView, IWXAPIEventHandler {
    /**
     * Set in initView; onNewIntent uses it, so initView has to run first.
     */
    private IWXAPI iwxapi;

    @Override
    public void initView(Bundle savedInstanceState) {
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passes the launching intent to the SDK, so a result that arrives on first start reaches
        // onResp.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so getIntent() afterwards returns it rather than the original
        // launch intent.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    /**
     * Incoming requests from WeChat are not handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /*微信支付返回消息*/
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.debug("onPayFinish, errCode = " + baseResp.errCode);
        // 5: 微信支付响应类型
        if (baseResp.getType() == 5) {
            // Finishes first, but the routing below still runs, because finish only schedules the
            // close.
            finish();

            switch (baseResp.errCode) {
                case 0://支付成功
                    LogUtils.debug("onResp: resp.errCode = 0   支付成功");
                    AppUtils.showTextToast("支付成功");

                    // The three checks are independent ifs. A payType that matches none of them
                    // gets only the toast and no result screen.
                    if (PayConfig.payType == PayConfig.PAY_TYPE_BEANS) {
                        EventBus.getDefault().post(new RechargeRefreshEvent());
                        goPaySuccessActivity();
                    }
                    if (PayConfig.payType == PayConfig.PAY_TYPE_BIG_VIP) {
                        EventBus.getDefault().post(new TagBean());
                        goPaySuccessActivity();
                    }

                    if (PayConfig.payType == PayConfig.PAY_TYPE_INTEGRAL) {
                        EventBus.getDefault().post(new RefreshIntegralEvent());
                        goIntegralPayResultActivity(0);
                    }
                    break;
                // Integral payments go to the integral result screen with result 1; every other
                // pay type goes to the failure screen.
                case -1://支付异常
                    LogUtils.debug("onResp: resp.errCode = -1  用户取消");
                    AppUtils.showTextToast("支付异常！");

                    if (PayConfig.payType == PayConfig.PAY_TYPE_INTEGRAL) {
                        goIntegralPayResultActivity(1);
                    } else {
                        goRechargeFailedActivity();
                    }
                    break;
                // Covers every code except 0 and -1, with the same routing as -1 but a different
                // log and toast.
                default://支付取消
                    LogUtils.debug("onResp: resp.errCode = " + baseResp.errCode + "  用户取消");
                    AppUtils.showTextToast("您已经取消支付！");

                    if (PayConfig.payType == PayConfig.PAY_TYPE_INTEGRAL) {
                        goIntegralPayResultActivity(1);
                    } else {
                        goRechargeFailedActivity();
                    }
                    break;
            }
        }
    }

    /*跳转到支付成功页面*/
    private void goPaySuccessActivity() {
        Intent intent = new Intent(this, RechargeSuccessActivity.class);
        // Forwards the pay type, so the success screen can tell a beans recharge from a big-VIP
        // purchase.
        intent.putExtra("payType", PayConfig.payType);
        startActivity(intent);
        finish();
    }

    /*跳转到积分支付结果页面*/
    private void goIntegralPayResultActivity(int result) {
        // The payType extra is always 2, whatever PayConfig.payType holds. result is 0 for success
        // and 1 otherwise, and money is read from PayConfig.money.
        startActivity(new Intent(this, IntegralPayResultActivity.class)
                .putExtra("payType", 2)
                .putExtra("result", result)
                .putExtra("money", PayConfig.money));
        finish();
    }

    /*跳转到支付失败页面*/
    private void goRechargeFailedActivity() {
        startActivity(new Intent(this, RechargeFailedActivity.class));
        finish();
    }

    /**
     * Unused BaseView hooks: no refresh layout is returned, and the load, refresh and success
     * callbacks are empty.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }


    @Override
    public void onSuccess(Object object) {

    }
}
