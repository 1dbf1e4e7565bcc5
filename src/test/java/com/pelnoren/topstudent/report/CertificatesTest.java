package com.pelnoren.topstudent.report;

import android.os.Environment;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.view.activity.ability_level.DiplomaDetailActivity;
import com.pelnoren.topstudent.view.activity.ability_level.MyCertificateActivity;
import com.pelnoren.topstudent.view.activity.ability_level.PrintConnectGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My ▸ 我的证书: diplomas and certificates, the search by month, a diploma's share and print. */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest {
    @Test
    public void diplomasAreSearchedByMonthSharedAndPrinted() throws Exception {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("我的");
            app.tap("tv_certificate");
            assertEquals(MyCertificateActivity.class, app.current().getClass());
            ReportUi.waitUntil(app, "学习之星");
            assertTrue(app.shows("进步之星"));

            app.tap("tvFilter");
            app.tap("按月查看");
            app.tap("btn_ok_2");
            ReportUi.waitUntil(app, "累计收录3张奖状");
            app.tap("本月");
            ReportUi.waitUntil(app, "本月共收录");
            assertTrue(app.shows("学习之星"));

            app.tap("学习之星");
            assertEquals(DiplomaDetailActivity.class, app.current().getClass());
            app.waitFor(1300); // the app captures the page a second after it has loaded
            app.tap("diploma_share");
            app.tap("tv_WECHAT");
            assertEquals("no WeChat here: the share fails and says so", "分享操作失败，请重试", app.toast());
            app.tap("diploma_print");
            assertEquals(PrintConnectGuideActivity.class, app.current().getClass());
            assertTrue(app.shows("自动链接"));
            app.back();
            app.back();

            app.tap("      证书    ");
            app.waitFor(480);
            assertTrue(app.shows("单科能力证书"));
            assertTrue(app.shows("ll_share_save"));
        } finally {
            app.close();
        }
    }

    @Test
    public void aDiplomaThatCannotBeSavedIsNotSaidToBeSaved() throws Exception {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("我的");
            app.tap("tv_certificate");
            ReportUi.waitUntil(app, "学习之星");
            app.tap("学习之星");
            app.waitFor(1300);
            // no Pictures folder can be made: a file stands in its place
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.delete();
            assertTrue(pictures.createNewFile());
            app.tap("dipoma_save");
            assertEquals("保存失败", app.toast());
        } finally {
            app.close();
        }
    }

    @Test
    public void aNewFilterAfterAMonthListsTheWholeYearAgain() throws Exception {
        AppRun app = new AppRun().startLoggedIn();
        try {
            app.tap("我的");
            app.tap("tv_certificate");
            ReportUi.waitUntil(app, "学习之星");
            app.tap("tvFilter");
            app.tap("按月查看");
            app.tap("btn_ok_2");
            ReportUi.waitUntil(app, "累计收录3张奖状");
            app.tap("本月");
            ReportUi.waitUntil(app, "本月共收录");

            app.tap("tvFilter");
            app.tap("全部奖状");
            app.tap("btn_ok_2");
            app.waitFor(1000);
            app.reveal("8月课后练习");
        } finally {
            app.close();
        }
    }
}
