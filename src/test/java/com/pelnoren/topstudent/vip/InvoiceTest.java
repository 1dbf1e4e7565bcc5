package com.pelnoren.topstudent.vip;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.recharge.IntegralOpenInvoiceActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceHistoryActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceHistoryActivity2;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J35: 充值记录 ▸ 开发票 → an invoice requested for a points recharge, and an issued one downloaded. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    @Test
    public void anInvoiceIsRequestedAndAnIssuedOneDownloaded() {
        AppRun app = PayApp.loggedIn();
        try {
            app.tap("AI自习");
            app.tap("tv_integral_record");
            app.tap("充值记录");
            app.tap("cftv_invoice");
            assertEquals(IntegralOpenInvoiceActivity.class, app.current().getClass());
            app.tap("btn_open_invoice");
            assertEquals("请选择订单", PayApp.toast());

            PayApp.tapIn(app, "CZ202611150002", "tv_order_num");
            app.tap("btn_open_invoice");
            assertEquals(BigVipOpenInvoiceInputActivity.class, app.current().getClass());
            assertEquals("45.0元", PayApp.text(app, "cftv_money"));
            assertEquals("李建国", PayApp.text(app, "et_company_name"));

            // the e-mail the invoice goes to is checked
            PayApp.reveal(app, "et_email");
            app.type("et_email", "li@");
            PayApp.reveal(app, "tv_submit");
            app.tap("tv_submit");
            assertEquals("请填写正确的邮箱", PayApp.toast());
            PayApp.reveal(app, "et_email");
            app.type("et_email", "li@example.com");
            PayApp.reveal(app, "tv_submit");
            app.waitFor(600);
            app.tap("tv_submit");
            app.tap("确定");
            assertEquals(BigVipOpenInvoiceHistoryActivity.class, app.current().getClass());
            RecyclerView invoices = (RecyclerView) app.find("recyclerView");
            assertEquals(3, invoices.getAdapter().getItemCount());
            PayApp.tapIn(app, "CZ202611150002", "tv_look");
            assertEquals(BigVipOpenInvoiceHistoryActivity2.class, app.current().getClass());
            assertEquals("开票中", PayApp.text(app, "tv_status"));
            assertFalse(app.shows("tv_downLoad"));
            app.back();

            // an issued invoice downloads as a PDF
            PayApp.tapIn(app, "CZ202608010005", "tv_look");
            assertEquals("已开票", PayApp.text(app, "tv_status"));
            org.robolectric.shadows.ShadowLog.stream = System.out;
            app.tap("tv_downLoad");
            app.waitFor(2000);
            for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) if (t.getView() != null) System.out.println("TOAST " + ((android.widget.TextView) t.getView().findViewById(t.getView().getResources().getIdentifier("tv_message", "id", "cn.lanvelin.googboys.parent"))).getText());
            for (com.arialyy.aria.core.download.DownloadEntity e : com.arialyy.aria.core.Aria.download(app.current()).getTaskList()) System.out.println("ENTITY " + e.getUrl() + " size=" + e.getFileSize() + " cur=" + e.getCurrentProgress() + " state=" + e.getState() + " complete=" + e.isComplete() + " path=" + e.getFilePath());
            System.out.println("PDF " + new File(zlc.season.rxdownload4.RxDownloadKt.getDEFAULT_SAVE_PATH(), "doc1.pdf").length());
            assertEquals("下载成功", PayApp.toast());
            File pdf = new File(zlc.season.rxdownload4.RxDownloadKt.getDEFAULT_SAVE_PATH(), "doc1.pdf");
            assertTrue(pdf.length() > 0);

            // the order invoiced leaves the orders that can still be invoiced
            app.back();
            app.back();
            assertEquals(IntegralOpenInvoiceActivity.class, app.current().getClass());
            assertEquals(1, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        } finally {
            app.close();
        }
    }
}
