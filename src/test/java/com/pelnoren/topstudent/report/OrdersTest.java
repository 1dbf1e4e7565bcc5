package com.pelnoren.topstudent.report;

import android.view.View;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.ability_level.ApplyForRefundActivity;
import com.pelnoren.topstudent.view.activity.ability_level.MyOrderApplyForRefundActivity;
import com.pelnoren.topstudent.view.activity.ability_level.MyOrderDetailActivity;
import com.pelnoren.topstudent.view.activity.ability_level.MyOrdersActivity;
import com.pelnoren.topstudent.view.activity.ability_level.RefundRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lanvelin.googboys.parent.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My ▸ 我的订单: the exam orders the server holds, paying a pending one (it stays unpaid), deleting, and the bean refund. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private static AppRun openOrders() {
        AppRun app = new AppRun().startLoggedIn();
        app.tap("我的");
        app.tap("tv_order");
        assertEquals(MyOrdersActivity.class, app.current().getClass());
        return app;
    }

    /** The list, a pending order's detail and payment screen (nothing pays it), then a delete. */
    @Test
    public void pendingOrderStaysUnpaidAndADeletedOrderLeavesTheList() {
        AppRun app = openOrders();
        try {
            assertTrue(app.shows("共找到3条信息"));
            assertEquals("去支付", ReportUi.textIn(app, "运算求解", "tv_state"));
            assertEquals("低等难度", ReportUi.textIn(app, "运算求解", "tv_level"));

            ReportUi.tapIn(app, "运算求解", "ll_item_root");
            assertEquals(MyOrderDetailActivity.class, app.current().getClass());
            assertTrue(app.shows("低等难度"));
            ReportUi.waitUntil(app, "剩余支付时间");
            app.tap("tv_buy");
            assertEquals(WXPayEntryActivity.class, app.current().getClass());
            app.back();
            app.back();

            ReportUi.tapIn(app, "运算求解", "tv_state");
            assertEquals(WXPayEntryActivity.class, app.current().getClass());
            app.back();
            app.back();
            // a fresh list from the server: the order is still waiting for payment
            app.tap("tv_order");
            assertEquals("去支付", ReportUi.textIn(app, "运算求解", "tv_state"));

            ReportUi.swipeMenu(app, "推理论证");
            app.tap("btn_ok");
            assertEquals("订单删除成功", app.toast());
            assertFalse(app.shows("推理论证"));
            assertTrue(app.shows("共找到2条信息"));
        } finally {
            app.close();
        }
    }

    /** 帮助 → 申请返还学豆 lists the paid orders; a refund request needs a reason, then the order waits (撤回申请) until withdrawn. */
    @Test
    public void refundRequestNeedsAReasonAndCanBeWithdrawn() {
        AppRun app = openOrders();
        try {
            app.tap("帮助");
            assertEquals(RefundRuleActivity.class, app.current().getClass());
            app.tap("tv_refund");
            assertEquals(ApplyForRefundActivity.class, app.current().getClass());
            assertTrue(app.shows("推理论证"));
            assertTrue(app.shows("数据分析"));
            assertFalse("an unpaid order has nothing to refund", app.shows("运算求解"));

            ReportUi.tapIn(app, "推理论证", "tv_buy");
            assertEquals(MyOrderApplyForRefundActivity.class, app.current().getClass());
            assertTrue(app.shows("20"));
            app.tap("tv_submit");
            assertEquals("no reason chosen: nothing is sent", MyOrderApplyForRefundActivity.class, app.current().getClass());
            app.tap("rb_choose_b");
            app.tap("tv_submit");
            assertEquals("学豆返还成功", app.toast());
            assertEquals(ApplyForRefundActivity.class, app.current().getClass());
            assertEquals("撤回申请", ReportUi.textIn(app, "推理论证", "tv_buy"));

            app.back();
            app.back();
            assertEquals(MyOrdersActivity.class, app.current().getClass());
            assertEquals("撤回申请", ReportUi.textIn(app, "推理论证", "tv_state"));
            ReportUi.tapIn(app, "推理论证", "tv_state");
            app.tap("btn_ok");
            assertEquals("已撤回", app.toast());
            assertEquals("申请返还", ReportUi.textIn(app, "推理论证", "tv_state"));
        } finally {
            app.close();
        }
    }

    /** A row tapped without a swipe keeps no menu open: the next row tapped opens its own order. */
    @Test
    public void aRowTappedAfterAnotherOpensItsOrder() {
        AppRun app = openOrders();
        try {
            View first = ReportUi.row(app, "运算求解");
            app.tap("recyclerView", first.getLeft() + first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f);
            assertEquals(MyOrderDetailActivity.class, app.current().getClass());
            app.back();
            View second = ReportUi.row(app, "推理论证");
            app.tap("recyclerView", second.getLeft() + second.getWidth() / 2f, second.getTop() + second.getHeight() / 2f);
            assertEquals(MyOrderDetailActivity.class, app.current().getClass());
            assertTrue(app.shows("中等难度"));
        } finally {
            app.close();
        }
    }

    /** A pending order's row in the list shows the time left to pay it. */
    @Test
    public void pendingOrderRowShowsTheTimeLeftToPay() {
        AppRun app = openOrders();
        try {
            ReportUi.waitUntil(app, "剩余支付时间");
            assertTrue(ReportUi.textIn(app, "运算求解", "tv_countdown").startsWith("剩余支付时间"));
        } finally {
            app.close();
        }
    }
}
