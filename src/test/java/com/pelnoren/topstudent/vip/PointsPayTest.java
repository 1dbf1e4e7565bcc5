package com.pelnoren.topstudent.vip;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayActivity;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My ▸ 我的积分 → recharging points by WeChat or Alipay. */
@RunWith(RobolectricTestRunner.class)
public class PointsPayTest {
    @Test
    public void unpaidOrdersFailAndAPaidOneAddsThePoints() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("cl_my_integral");
            assertEquals(IntegralPayActivity.class, app.current().getClass());
            assertEquals("200", PayApp.text(app, "tv_integral"));
            app.tap("500积分");
            assertEquals("支付金额 45.00 元", PayApp.text(app, "tv_recharge_money"));

            // WeChat: the order is made, WeChat answers "cancelled"
            app.tap("立即充值");
            assertEquals(1, app.server.orders().size());
            app.start(PayApp.payResp(-2));
            assertEquals(IntegralPayResultActivity.class, app.current().getClass());
            assertEquals("充值失败", PayApp.text(app, "tv_result"));
            assertEquals("微信支付", PayApp.text(app, "tv_type"));
            app.back();

            // Alipay: no payment happens
            app.tap("ll_recharge_alipay");
            app.tap("立即充值");
            PayApp.awaitScreen(app, IntegralPayResultActivity.class);
            assertEquals(IntegralPayResultActivity.class, app.current().getClass());
            assertEquals("充值失败", PayApp.text(app, "tv_result"));
            assertEquals("支付宝支付", PayApp.text(app, "tv_type"));
            app.back();
            assertEquals("200", PayApp.text(app, "tv_integral"));

            // paid (as only a test may mark it): the points arrive
            app.tap("ll_recharge_weixin");
            app.tap("立即充值");
            app.server.markPaid(app.server.orders().get(2));
            app.start(PayApp.payResp(0));
            assertEquals("充值成功", PayApp.text(app, "tv_result"));
            assertEquals("45.00元", PayApp.text(app, "tv_money2"));
            app.back();
            assertTrue(app.current() instanceof IntegralPayActivity);
            assertEquals("700", PayApp.text(app, "tv_integral"));
        } finally {
            app.close();
        }
    }
}
