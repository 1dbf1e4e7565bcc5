package com.pelnoren.topstudent.vip;

import android.widget.ImageView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.recharge.RechargeFailedActivity;
import com.pelnoren.topstudent.view.activity.recharge.RechargeSuccessActivity;
import com.pelnoren.topstudent.view.activity.recharge.ScanCodePayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Buying study beans by WeChat, Alipay or a parent (QR code, SMS); and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class BuyBeansTest {
    /** My ▸ 我的学豆 ▸ 获取学豆. */
    private static AppRun openBuyBeans() {
        AppRun app = new AppRun().startLoggedIn();
        app.tap("cl_study_beans");
        app.tap("tv_buy");
        assertEquals(BuyStudyBeansActivity.class, app.current().getClass());
        return app;
    }

    @Test
    public void everyWayOfPayingMakesAnOrderThatStaysUnpaid() {
        AppRun app = openBuyBeans();
        try {
            assertEquals("13800138000", PayApp.text(app, "cftv_study_beans_phone"));
            assertTrue(app.shows("300+0"));
            assertTrue(app.shows("1030+50"));

            // WeChat: the order is made; WeChat answers "cancelled" and the failure screen shows
            app.tap("tv_payment_confirm_pay");
            assertEquals(1, app.server.orders().size());
            assertEquals(BuyStudyBeansActivity.class, app.current().getClass());
            app.start(PayApp.payResp(-2));
            assertEquals(RechargeFailedActivity.class, app.current().getClass());
            app.tap("tv_btn");

            // Alipay: no payment happens, the failure screen shows
            app.tap("ll_study_beans_alipay");
            app.tap("tv_payment_confirm_pay");
            PayApp.awaitScreen(app, RechargeFailedActivity.class);
            assertEquals(2, app.server.orders().size());
            assertEquals(RechargeFailedActivity.class, app.current().getClass());
            app.tap("tv_btn");

            // a parent pays: the QR code of the order, or an SMS to the parent's phone
            app.tap("tv_payment_by_parents");
            assertEquals(ScanCodePayActivity.class, app.current().getClass());
            assertEquals(3, app.server.orders().size());
            assertNotNull(((ImageView) app.find("aciv_scan_code_code")).getDrawable());
            assertEquals("30元", PayApp.text(app, "cftv_scan_code_money"));
            app.type("acet_sendmsg_phone", "1390013");
            app.tap("aciv_sendmsg_send");
            assertEquals("手机号长度不是11位", app.toast());
            app.type("acet_sendmsg_phone", "13900139000");
            app.tap("aciv_sendmsg_send");
            assertEquals("180s", PayApp.text(app, "aciv_sendmsg_send"));
            assertTrue(app.shows("对方是否已完成充值？"));
            app.tap("还没有");

            // leaving asks first; the beans stay as they were
            app.tap("aciv_scan_code_back");
            app.tap("确定离开");
            app.tap("aciv_study_beans_back");
            app.tap("确定离开");
            assertEquals(BeansHistoryListActivity.class, app.current().getClass());
            assertEquals("50", PayApp.text(app, "tv_bean_number"));
        } finally {
            app.close();
        }
    }

    @Test
    public void aPaidWeChatOrderCreditsTheBeans() {
        AppRun app = openBuyBeans();
        try {
            app.tap("tv_payment_confirm_pay");
            app.server.markPaid(app.server.orders().get(0));
            app.start(PayApp.payResp(0));
            assertEquals(RechargeSuccessActivity.class, app.current().getClass());
            assertTrue(app.shows("获得300学豆，快去使用吧～"));
            app.back();
            app.tap("aciv_study_beans_back");
            app.tap("确定离开");
            assertEquals("350", PayApp.text(app, "tv_bean_number"));
        } finally {
            app.close();
        }
    }

    @Test
    public void beansBeyondTheQuotaAreNotSold() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            com.google.gson.JsonObject template = com.google.gson.JsonParser.parseString(
                    "{\"phone\":\"13800138000\",\"balance\":900,\"quota\":1000,\"list\":[{\"giftRatio\":0,\"giveBeanTotal\":0,\"id\":1,"
                            + "\"learningBeanTotal\":300,\"realBeanTotal\":300,\"rechargeAmount\":\"30.00\"}]}").getAsJsonObject();
            app.server.answer("rechargeAccount/getRechargeTemplate", template);
            app.tap("cl_study_beans");
            app.tap("tv_buy");
            app.tap("tv_payment_confirm_pay");
            assertTrue(app.shows("你的学豆太多太多了"));
            app.tap("btn_ok");
            app.tap("tv_payment_by_parents");
            assertTrue(app.shows("你的学豆太多太多了"));
            assertTrue(app.server.orders().isEmpty());
            assertFalse(app.current() instanceof ScanCodePayActivity);
        } finally {
            app.close();
        }
    }
}
