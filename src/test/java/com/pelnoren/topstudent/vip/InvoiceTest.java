package com.pelnoren.topstudent.vip;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.ability.AbilityUi;
import com.pelnoren.topstudent.view.activity.recharge.IntegralOpenInvoiceActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceHistoryActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceHistoryActivity2;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 充值记录 ▸ 开发票 → an invoice requested for a points recharge; the issued ones and their PDF. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    @Test
    public void anInvoiceIsRequestedForARecharge() throws Exception {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("AI自习");
            app.tap("tv_integral_record");
            app.tap("充值记录");
            app.tap("cftv_invoice");
            assertEquals(IntegralOpenInvoiceActivity.class, app.current().getClass());
            app.tap("btn_open_invoice");
            assertEquals("请选择订单", app.toast());

            PayApp.tapIn(app, "CZ202611150002", "tv_order_num");
            app.tap("btn_open_invoice");
            assertEquals(BigVipOpenInvoiceInputActivity.class, app.current().getClass());
            assertEquals("45.0元", PayApp.text(app, "cftv_money"));
            assertEquals("李建国", PayApp.text(app, "et_company_name"));

            // the e-mail the invoice goes to is checked
            app.type("et_email", "li@");
            app.tap("tv_submit");
            assertEquals("请填写正确的邮箱", app.toast());
            app.type("et_email", "li@example.com");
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

            // an issued invoice offers its PDF for download
            PayApp.tapIn(app, "CZ202608010005", "tv_look");
            assertEquals("已开票", PayApp.text(app, "tv_status"));
            assertTrue(app.shows("tv_downLoad"));
            // the download: the PDF is saved in the Download folder and handed to a PDF viewer
            Intent viewer = PayApp.tapUntilToast(app, "tv_downLoad", "下载成功");
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("application/pdf", viewer.getType());
            assertEquals("content://cn.lanvelin.googboys.parent.fileprovider/external/Download/doc1.pdf", viewer.getData().toString());
            File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "doc1.pdf");
            assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-1.4"));

            // the order invoiced leaves the orders that can still be invoiced
            app.back();
            app.back();
            assertEquals(IntegralOpenInvoiceActivity.class, app.current().getClass());
            assertEquals(1, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());
        } finally {
            app.close();
        }
    }

    /** A pull to refresh brings the orders back unchosen, and then no order is sent for invoicing. */
    @Test
    public void aRefreshDropsTheChosenOrder() {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("AI自习");
            app.tap("tv_integral_record");
            app.tap("充值记录");
            app.tap("cftv_invoice");
            PayApp.tapIn(app, "CZ202611150002", "tv_order_num");

            AbilityUi.pullDown(app, "recyclerView");

            app.tap("btn_open_invoice");
            assertEquals("请选择订单", app.toast());
            assertEquals(IntegralOpenInvoiceActivity.class, app.current().getClass());
        } finally {
            app.close();
        }
    }
}
