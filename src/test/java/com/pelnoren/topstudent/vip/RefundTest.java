package com.pelnoren.topstudent.vip;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.recharge.RechargeRecordListActivity;
import com.pelnoren.topstudent.view.activity.recharge.RechargeRefundHistoryActivity;
import com.pelnoren.topstudent.view.activity.recharge.RechargeRefundListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 充值记录 ▸ 申请退款 → refunding a points recharge; the refund record keeps it. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    @Test
    public void aRefundLeavesTheRefundableListForTheRefundRecords() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("AI自习");
            app.tap("tv_integral_record");
            app.tap("充值记录");

            // no refund while the student sits in a class
            app.server.answer("parent/pay/checkStudentOnlineClass", new JsonPrimitive(true));
            app.tap("cftv_refund");
            assertTrue(app.shows("您有正在进行中的会议，请会议结束后再申请"));
            app.tap("确定");
            assertEquals(RechargeRecordListActivity.class, app.current().getClass());
            app.server.answer("parent/pay/checkStudentOnlineClass", new JsonPrimitive(false));
            app.tap("cftv_refund");
            assertEquals(RechargeRefundListActivity.class, app.current().getClass());
            assertEquals("100", PayApp.text(app, "tvIntegral"));

            app.tap("btnRefunding");
            assertEquals("请选择订单", app.toast());
            PayApp.tapIn(app, "CZ202611010001", "tvNum");
            assertEquals("1", PayApp.text(app, "checkDataCount"));
            app.tap("btnRefunding");
            app.tap("确定");
            assertTrue(app.shows("你本次可退金额为：10.00元"));
            app.tap("确定");
            assertEquals("退款成功", app.toast());
            assertFalse(app.screen(), app.shows("CZ202611010001"));
            // the refunded points are refundable no more
            assertEquals("0", PayApp.text(app, "tvIntegral"));
            assertEquals("可退积分，折合¥0.00", PayApp.text(app, "tvMoney"));

            app.tap("btnRefundingList");
            assertEquals(RechargeRefundHistoryActivity.class, app.current().getClass());
            RecyclerView refunds = (RecyclerView) app.find("recyclerView");
            assertEquals(3, refunds.getAdapter().getItemCount());
            app.reveal("CZ202611010001");
            assertTrue(app.shows("退款中"));
        } finally {
            app.close();
        }
    }

    /** A refund record shows when it was paid and, on a row of its own, when the refund was asked for. */
    @Test
    public void aRefundRecordShowsPayTimeAndRefundDate() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("AI自习");
            app.tap("tv_integral_record");
            app.tap("充值记录");
            app.tap("cftv_refund");
            assertEquals(RechargeRefundListActivity.class, app.current().getClass());
            // the refundable orders have no refund date row
            assertEquals(View.GONE, beside(app, "CZ202611010001", "llTime2").getVisibility());

            app.tap("btnRefundingList");
            assertEquals(RechargeRefundHistoryActivity.class, app.current().getClass());
            assertEquals("2026-09-05 09:00:00", ((TextView) beside(app, "CZ202609050003", "tvTime1")).getText().toString());
            assertEquals("2026-09-10 12:00:00", ((TextView) beside(app, "CZ202609050003", "tvTime2")).getText().toString());
            assertEquals(View.VISIBLE, beside(app, "CZ202609050003", "llTime2").getVisibility());
        } finally {
            app.close();
        }
    }

    /** The view with this id in the list item that shows this text. */
    private static View beside(AppRun app, String text, String id) {
        View v = app.reveal(text);
        int res = v.getResources().getIdentifier(id, "id", v.getContext().getPackageName());
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View in = ((View) p).findViewById(res);
            if (in != null) {
                return in;
            }
        }
        throw new AssertionError("no " + id + " beside " + text + "\n" + app.screen());
    }
}
