package com.pelnoren.topstudent.vip;

import com.norbelix.app.library.util.TimeUtils;
import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.activity.vip.OpentVipHistoryActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My ▸ 会员中心 → the student VIP, paid with study beans. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Test
    public void vipIsBoughtWithBeansAndTooFewBeansLeadToTheBeanPurchase() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("tv_vip");
            assertEquals(VipActivity2.class, app.current().getClass());
            assertTrue(app.shows("30.0学豆"));
            assertTrue(app.shows("198.0学豆"));
            assertEquals("暂未开通VIP", PayApp.text(app, "tv_end_time"));

            // the agreement box gates the purchase
            app.tap("mtv_open_vip");
            assertEquals("请勾选服务协议", app.toast());
            assertFalse(app.shows("确认开通"));

            app.tap("cbChoose");
            app.tap("mtv_open_vip");
            assertTrue(app.shows("确定花费30.0学豆开通月度会员VIP吗？"));
            // the end the popup promises (now plus the plan's 30 days) is the one the screen and the record then show
            String end = TimeUtils.formatDate(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000);
            assertEquals("开通后有效期至：" + end, PayApp.text(app, "tvEndTime"));
            app.tap("确认开通");
            assertTrue(app.shows("开通成功"));
            app.tap("我知道了");
            assertEquals(end + " 到期", PayApp.text(app, "tv_end_time"));
            assertEquals("立即续费", PayApp.text(app, "mtv_open_vip"));

            app.tap("tv_right");
            assertEquals(OpentVipHistoryActivity.class, app.current().getClass());
            assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
            assertTrue(app.screen(), app.anywhere("到期时间：" + end) != null);
            app.back();

            // 20 beans are left: the year's 198 are refused (90000014) and the bean purchase opens
            app.tap("198.0学豆");
            app.tap("mtv_open_vip");
            assertTrue(app.shows("确定花费198.0学豆开通年度会员VIP吗？"));
            app.tap("确认开通");
            assertEquals(BuyStudyBeansActivity.class, app.current().getClass());
            assertTrue(app.shows("300+0"));
        } finally {
            app.close();
        }
    }
}
