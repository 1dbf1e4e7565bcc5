package com.pelnoren.topstudent.login;

import android.view.View;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.login.FindPasswordActivity;
import com.pelnoren.topstudent.view.activity.login.LoginActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByCodeActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByWordActivity;
import com.pelnoren.topstudent.view.activity.login.LoginRegisterActivity;
import com.pelnoren.topstudent.view.activity.login.LoginSafetyVerificationActivity;
import com.pelnoren.topstudent.view.activity.login.RegisterActivity;
import com.pelnoren.topstudent.view.activity.login.RegisterSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelnoren.topstudent.Views.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login jobs, each from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000";
    private AppRun app;

    @Before
    public void start() throws Exception {
        MySteps.freshInstall();
        app = new AppRun();
    }

    @After
    public void stop() throws Exception {
        app.close();
        MySteps.freshInstall();
    }

    private void openLogin() {
        app.startAtHome();
        app.tap("我的");
        pause();
        app.tap("mStuName");
    }

    private void assertMyTabShowsTheStudent() {
        assertEquals(MainActivity.class, app.current().getClass());
        MySteps.closeReminder(app);
        assertTrue(app.screen(), app.shows("李小明"));
        assertTrue(app.shows("七年级"));
    }

    /** One-tap login is on in the login config, but no operator can verify here: SMS login opens. */
    @Test
    public void oneTapLoginFallsBackToSmsLogin() {
        openLogin();
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
        app.tap("本机号码一键登录");
        assertEquals("当前设备不支持一键登录，请使用其他方式登录", Views.toast());
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
    }

    /** The code the server sends is typed; the sixth digit logs in and the My tab shows the student. */
    @Test
    public void smsCodeLogin() {
        openLogin();
        app.tap("cb_choose");
        app.type("et_phone", PHONE);
        app.tap("获取验证码");
        assertEquals("验证码已发送", Views.toast());
        assertTrue(app.shows("60秒"));
        app.type("et_verify_code", app.server.sms(PHONE));
        app.waitFor(1000);
        assertMyTabShowsTheStudent();
        assertTrue(app.shows("50 枚"));
    }

    /** A password login on a device that is not a common one asks for the SMS safety check first. */
    @Test
    public void passwordLoginOnANewDeviceChecksBySms() {
        openLogin();
        app.tap("密码登录");
        assertEquals(LoginByWordActivity.class, app.current().getClass());
        app.type("et_phone", PHONE);
        app.type("et_password", "abc12345");
        app.tap("cb_choose");
        pause();
        app.tap("tv_login_by_word");
        assertEquals(LoginSafetyVerificationActivity.class, app.current().getClass());
        app.tap("获取验证码");
        app.type("et_verify_code", app.server.sms(PHONE));
        app.waitFor(1000);
        assertMyTabShowsTheStudent();
    }

    /** Forgot password: the phone, the SMS code, a new password; then that password logs in. */
    @Test
    public void resetForgottenPassword() {
        openLogin();
        app.tap("密码登录");
        app.tap("忘记密码");
        assertEquals(FindPasswordActivity.class, app.current().getClass());
        app.type("et_phone", PHONE);
        app.tap("cb_choose");
        app.tap("tv_get_code");
        assertEquals("验证码已发送", Views.toast());
        app.type("et_verify_code", app.server.sms(PHONE));
        app.type("et_new_password1", "newpass8");
        app.type("et_new_password2", "newpass8");
        app.tap("tv_finish");
        assertEquals(LoginByWordActivity.class, app.current().getClass());
        assertTrue(app.shows(PHONE));
        app.type("et_password", "newpass8");
        app.tap("cb_choose");
        pause();
        app.tap("tv_login_by_word");
        assertEquals(LoginSafetyVerificationActivity.class, app.current().getClass());
    }

    /**
     * The older login screen, which a later start opens when the saved session has ended, and
     * the registration it leads to; then its phone/password login.
     */
    @Test
    public void legacyLoginAndRegistration() throws Exception {
        app.startAtHome();
        // an account with no student yet: the SMS login keeps the session but opens nothing
        MySteps.smsLogin(app, "13700137000");
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
        MySteps.loginElsewhere(app, "13700137000");
        app.current().finishAffinity();
        app.settle();
        app.launch();
        app.waitFor(4000);
        assertEquals(LoginActivity.class, app.current().getClass());

        app.tap("tv_back");
        assertEquals(LoginRegisterActivity.class, app.current().getClass());
        app.tap("mtv_register");
        assertEquals(RegisterActivity.class, app.current().getClass());
        app.type("et_phone", "13600136000");
        app.tap("btn_get_code");
        assertEquals("验证码发送成功", Views.toast());
        app.type("et_code", app.server.sms("13600136000"));
        app.tap("cb_choose");
        app.tap("btn_next");
        assertEquals(RegisterSuccessActivity.class, app.current().getClass());
        app.tap("tvGoLogin");
        assertEquals(LoginActivity.class, app.current().getClass());

        app.tap("cb_choose");
        app.type("etPhone", PHONE);
        app.type("etPassword", "abc12345");
        app.tap("loginButton");
        app.waitFor(1000);
        assertEquals(MainActivity.class, app.current().getClass());
        app.tap("我的");
        assertMyTabShowsTheStudent();
    }

    /** My ▸ 退出登录 ends the session; the login opens and the My tab shows no one. */
    @Test
    public void logout() {
        app.startLoggedIn();
        MySteps.closeReminder(app);
        app.tap("ll_logout");
        assertTrue(app.shows("确定退出当前账号吗？"));
        app.tap("btn_ok");
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
        app.back();
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals(app.screen(), "未登录", Views.text(app, "mStuName"));
        assertEquals(View.GONE, app.current().findViewById(R.id.ll_logout).getVisibility());
    }

    /** The account logs in on another phone; this app's next request is refused and it goes back to login. */
    @Test
    public void loggedInElsewhereGoesBackToLogin() throws Exception {
        app.startLoggedIn();
        MySteps.closeReminder(app);
        MySteps.loginElsewhere(app, PHONE);
        pause();
        app.tap("能力统计");
        assertTrue(app.screen(), app.shows("登录已失效，请重新登录"));
        assertEquals("未登录", Views.text(app, "mStuName"));
        app.tap("重新登录");
        app.waitFor(500);
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
    }
}
