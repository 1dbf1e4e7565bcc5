package com.pelnoren.topstudent.login;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.view.activity.login.InvitationCodeActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByCodeActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByWordActivity;
import com.pelnoren.topstudent.view.activity.login.LoginSafetyVerificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelnoren.topstudent.Views.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules and error paths the login and account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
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

    /** A guest's tap on an account entry of the My tab opens the login instead. */
    @Test
    public void aGuestIsSentToLogin() {
        app.startAtHome();
        app.tap("我的");
        assertTrue(app.shows("未登录"));
        pause();
        app.tap("能力统计");
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
    }

    /** SMS login: the agreement must be ticked, the number have 11 digits, the code be the one sent. */
    @Test
    public void smsLoginChecksAgreementNumberAndCode() {
        app.startAtHome();
        app.tap("我的");
        pause();
        app.tap("mStuName");
        app.type("et_phone", "1380013800");
        app.tap("cb_choose");
        // fewer than 11 digits: the code button stays disabled
        assertFalse(app.find("获取验证码").isEnabled());
        app.type("et_phone", PHONE);
        app.tap("cb_choose");
        app.type("et_verify_code", "123456");
        assertEquals("请勾选用户协议", Views.toast());
        app.tap("cb_choose");
        assertEquals("验证码错误", Views.toast());
        assertEquals(LoginByCodeActivity.class, app.current().getClass());
    }

    /** Password login: a wrong password is refused, and a password under 6 characters once trimmed too. */
    @Test
    public void passwordLoginRefusesWrongPasswords() {
        app.startAtHome();
        app.tap("我的");
        pause();
        app.tap("mStuName");
        app.tap("密码登录");
        app.tap("cb_choose");
        app.type("et_phone", PHONE);
        app.type("et_password", "abc12 ");
        app.tap("tv_login_by_word");
        assertEquals("密码格式不正确", Views.toast());
        app.type("et_password", "wrong123");
        pause();
        app.tap("tv_login_by_word");
        assertEquals("账号或密码错误", Views.toast());
        assertEquals(LoginByWordActivity.class, app.current().getClass());
    }

    /** A device that passed the SMS safety check (kept as common) logs in by password directly next time. */
    @Test
    public void aVerifiedDeviceIsTrustedNextTime() {
        app.startAtHome();
        app.tap("我的");
        pause();
        app.tap("mStuName");
        app.tap("密码登录");
        app.tap("cb_choose");
        app.type("et_phone", PHONE);
        app.type("et_password", "abc12345");
        pause();
        app.tap("tv_login_by_word");
        assertEquals(LoginSafetyVerificationActivity.class, app.current().getClass());
        app.tap("获取验证码");
        app.type("et_verify_code", "000000");
        assertEquals("验证码错误", Views.toast());
        app.type("et_verify_code", app.server.sms(PHONE));
        app.waitFor(1000);
        assertEquals(MainActivity.class, app.current().getClass());

        MySteps.closeReminder(app);
        app.tap("ll_logout");
        app.tap("btn_ok");
        app.tap("密码登录");
        app.tap("cb_choose");
        app.type("et_phone", PHONE);
        app.type("et_password", "abc12345");
        pause();
        app.tap("tv_login_by_word");
        app.waitFor(1000);
        assertEquals(MainActivity.class, app.current().getClass());
    }

    /** Forgot password: an unknown number is refused, and the two new passwords must match. */
    @Test
    public void findPasswordChecksNumberAndRepeat() {
        app.startAtHome();
        app.tap("我的");
        pause();
        app.tap("mStuName");
        app.tap("密码登录");
        app.tap("忘记密码");
        app.tap("cb_choose");
        app.type("et_phone", "13912345678");
        app.tap("tv_get_code");
        assertEquals("您还不是注册用户哦~", Views.toast());
        app.type("et_phone", PHONE);
        pause();
        app.tap("tv_get_code");
        app.type("et_verify_code", app.server.sms(PHONE));
        app.type("et_new_password1", "newpass8");
        app.type("et_new_password2", "newpass9");
        app.tap("tv_finish");
        assertEquals("密码不一致", Views.toast());
    }

    /** Inviter code: submit waits for six characters, and an unknown code is refused. */
    @Test
    public void inviterCodeMustExist() {
        app.startLoggedIn();
        MySteps.closeReminder(app);
        app.tap("mInvitationCode");
        app.type("et_name", "TC001");
        assertFalse(app.find("mSubmit").isEnabled());
        app.type("et_name", "ZZ9999");
        pause();
        app.tap("mSubmit");
        assertEquals("错误的邀请码", Views.toast());
        assertEquals(InvitationCodeActivity.class, app.current().getClass());
    }
}
