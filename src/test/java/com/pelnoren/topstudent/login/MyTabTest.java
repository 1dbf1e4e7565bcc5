package com.pelnoren.topstudent.login;

import android.content.Intent;
import android.graphics.Bitmap;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.view.activity.main.FeedBackDetailActivity;
import com.pelnoren.topstudent.view.activity.main.FeedBackListActivity;
import com.pelnoren.topstudent.view.activity.main.FeedbackActivity;
import com.pelnoren.topstudent.view.activity.main.HelpAndFeedActivity;
import com.pelnoren.topstudent.view.activity.main.MyAbilityStatisticsActivity;
import com.pelnoren.topstudent.view.activity.main.MyRecommendActivity;
import com.pelnoren.topstudent.view.activity.main.ProblemDiagnoseActivity;
import com.pelnoren.topstudent.view.activity.main.RecommendAppActivity2;
import com.pelnoren.topstudent.view.activity.main.VersionCheckActivity;
import com.pelnoren.topstudent.view.activity.my.NetCheckActivity;
import com.pelnoren.topstudent.view.activity.my.PrivacyAndSafeActivity;
import com.pelnoren.topstudent.view.activity.my.TeacherPhoneActivity;
import com.norbelix.app.library.base.BaseWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static com.pelnoren.topstudent.Views.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The My tab's other entries, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private AppRun app;

    @Before
    public void start() throws Exception {
        MySteps.freshInstall();
        app = new AppRun();
        app.startLoggedIn();
        MySteps.closeReminder(app);
    }

    @After
    public void stop() throws Exception {
        app.close();
        MySteps.freshInstall();
    }

    /** My ▸ 当前版本 ▸ 检查更新: the server offers 1.1.0 and the upgrade prompt shows. */
    @Test
    public void checkForAnUpdate() {
        app.tap("ll_version");
        assertEquals(VersionCheckActivity.class, app.current().getClass());
        pause();
        app.tap("检查更新");
        assertTrue(app.screen(), app.shows("升级APP"));
        assertTrue(app.shows("发现新版本，建议您升级到最新版(1.1.0)！"));
        app.tap("以后再说");
        assertTrue(!app.shows("升级APP"));
    }

    /** My ▸ 能力统计: one tab for each branch of 我的能力, with the radar of its abilities. */
    @Test
    public void abilityStatisticsRadar() {
        pause();
        app.tap("能力统计");
        assertEquals(MyAbilityStatisticsActivity.class, app.current().getClass());
        app.waitFor(4000);
        // one tab for each branch of the first tree, 我的能力
        assertEquals(app.screen(), 2, MySteps.count(app, "tv_tab_title"));
        assertTrue(app.shows("rc_ability_radar"));
        assertTrue(app.shows("运算求解"));
        assertTrue(app.shows("超过40%的同学"));
    }

    /**
     * My ▸ 帮助与反馈: the help page's 反馈 button (its JavaScript calls android.feedback())
     * opens the feedback form; a text with a picture is sent, and the records show it and the
     * reply to an earlier one.
     */
    @Test
    public void helpAndFeedback() throws Exception {
        app.tap("ll_feedback");
        assertEquals(HelpAndFeedActivity.class, app.current().getClass());
        // a link in the page to another site opens in the browser, not beside the page's bridges
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) app.find("myWebView")).getView();
        assertTrue(org.robolectric.Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.other.example/"));
        assertEquals("https://www.other.example/", org.robolectric.Shadows.shadowOf(app.current()).getNextStartedActivity().getDataString());
        MySteps.pageCalls(app, "myWebView", "feedback");
        assertEquals(FeedbackActivity.class, app.current().getClass());
        assertTrue(app.shows("功能建议"));
        app.tap("问题反馈");
        app.type("et_feedback", "做题时页面偶尔卡住");

        app.tap("img_project");
        File picture = new File(app.current().getCacheDir(), "screen1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.pick(picture);
        assertTrue(app.shows("img_delete"));
        app.tap("submit");
        app.waitFor(500);
        assertEquals("意见反馈成功，感谢您的反馈！", Views.toast());

        MySteps.pageCalls(app, "myWebView", "feedback");
        pause();
        app.tap("反馈记录");
        assertEquals(FeedBackListActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("做题时页面偶尔卡住"));
        assertTrue(app.shows("已回复"));
        app.tap("练习页面的图片有时加载很慢");
        assertEquals(FeedBackDetailActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("感谢您的反馈，图片加载速度已经优化，请更新后再试。"));
    }

    /** My ▸ 推荐给好友: the invitation page with its QR code; 我的邀请 lists who joined. */
    @Test
    public void recommendTheApp() {
        app.tap("ll_recommend_app");
        assertEquals(RecommendAppActivity2.class, app.current().getClass());
        pause();
        app.tap("保存二维码");
        assertEquals("已保存二维码到相册中！", Views.toast());
        pause();
        app.tap("我的邀请");
        assertEquals(MyRecommendActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("姓名：张小雨"));
        assertTrue(app.shows("姓名：刘一鸣"));
    }

    /** My ▸ 教师电话: the classes with their teachers; the phone icon dials the teacher. */
    @Test
    public void callAClassTeacher() {
        app.tap("ll_teacher_phone");
        assertEquals(TeacherPhoneActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("七年级(1)班"));
        ShadowActivity.IntentForResult dial = MySteps.tapForOutside(app, "im_ban_phone");
        assertEquals(Intent.ACTION_DIAL, dial.intent.getAction());
        assertEquals("tel:13800138000", dial.intent.getDataString());
    }

    /** My ▸ 问题诊断 shows the account's details; 网络检测 checks the connection and the service. */
    @Test
    public void diagnoseProblems() {
        pause();
        app.tap("问题诊断");
        assertEquals(ProblemDiagnoseActivity.class, app.current().getClass());
        assertTrue(app.shows("学生姓名：李小明"));
        assertTrue(app.shows("账号：13800138000"));
        app.tap("网络检测");
        assertEquals(NetCheckActivity.class, app.current().getClass());
        app.waitFor(8000);
        assertEquals(app.screen(), "正常", ((android.widget.TextView) app.find("tv_net_link")).getText().toString());
        assertEquals("正常", ((android.widget.TextView) app.find("tv_service_link")).getText().toString());
    }

    /** My ▸ 隐私与安全: the agreement page, and account cancellation through customer service. */
    @Test
    public void privacyAndSecurity() {
        app.tap("llPrivacyAndSafe");
        assertEquals(PrivacyAndSafeActivity.class, app.current().getClass());
        app.tap("用户服务协议");
        assertEquals(BaseWebActivity.class, app.current().getClass());
        app.back();
        app.tap("注销账号");
        assertTrue(app.shows("如需注销账号，请联系客服处理。"));
        ShadowActivity.IntentForResult call = MySteps.tapForOutside(app, "呼叫");
        assertEquals(Intent.ACTION_DIAL, call.intent.getAction());
    }
}
