package com.pelnoren.topstudent.login;

import com.pelnoren.topstudent.AppRun;
import com.pelnoren.topstudent.Views;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.view.activity.device_manager.DeviceManagerActivity;
import com.pelnoren.topstudent.view.activity.login.InvitationCodeActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByWordActivity;
import com.pelnoren.topstudent.view.activity.login.ModifyPasswordNewActivity;
import com.pelnoren.topstudent.view.activity.login.PerfectStudentInfoActivity;
import com.pelnoren.topstudent.view.activity.main.ModifyHeadPicActivity;
import com.pelnoren.topstudent.view.activity.my.ChangeUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.pelnoren.topstudent.Views.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account jobs of the My tab, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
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

    private void loggedIn() {
        app.startLoggedIn();
        MySteps.closeReminder(app);
    }

    /** Back to the My tab through another tab, as a person does to see it again. */
    private void showMyTab() {
        app.tap("首页");
        app.tap("我的");
        MySteps.closeReminder(app);
    }

    /**
     * A new number's first login: the home screen asks for the child's profile; the steps of
     * the navigation graph are filled in and the award is shown.
     */
    @Test
    public void completeTheProfileAfterTheFirstLogin() {
        app.startAtHome();
        MySteps.smsLogin(app, "13900139000");
        assertTrue(app.screen(), app.shows("亲爱的用户，未完善信息无法正常体验App哦！"));
        app.tap("立刻前往");
        assertEquals(PerfectStudentInfoActivity.class, app.current().getClass());
        app.tap("我是家长");
        app.type("et_name", "王小华");
        app.tap("mImgGirl");
        app.tap("mChooseGrand");
        app.tap("tv_finish");
        assertTrue(app.screen(), app.shows("小学 五年级 上学期"));
        app.tap("mChooseAddress");
        app.tap("tv_finish");
        assertTrue(app.screen(), app.shows("北京市 东城区"));
        app.tap("mSubmit");
        app.waitFor(1000);
        // the award, and the inviter-code page a new student is offered
        assertEquals(InvitationCodeActivity.class, app.current().getClass());
        app.back();
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("remind_dialog_title"));
        assertTrue(app.shows("flex_box"));
        showMyTab();
        assertTrue(app.screen(), app.shows("王小华"));
        assertTrue(app.shows("五年级"));
    }

    /** My ▸ 邀请码: a six-character inviter code is accepted and the entry goes away. */
    @Test
    public void enterAnInviterCode() {
        loggedIn();
        app.tap("mInvitationCode");
        assertEquals(InvitationCodeActivity.class, app.current().getClass());
        app.type("et_name", "TC0001");
        pause();
        app.tap("mSubmit");
        assertEquals(MainActivity.class, app.current().getClass());
        showMyTab();
        assertFalse(app.screen(), app.anywhere("mInvitationCode") != null);
    }

    /** The header's edit icon opens the profile; the new name is saved and shown. */
    @Test
    public void editTheStudentName() {
        loggedIn();
        pause();
        app.tap("mChangeUserInfo");
        assertEquals(ChangeUserActivity.class, app.current().getClass());
        assertTrue(app.shows("李小明"));
        assertTrue(app.shows("北京市 海淀区"));
        app.type("et_name", "李晓明");
        app.tap("mSubmit");
        assertEquals("您还有1次修改姓名的机会", Views.toast());
        assertEquals(MainActivity.class, app.current().getClass());
        showMyTab();
        assertTrue(app.screen(), app.shows("李晓明"));
    }

    /** The head opens the avatar choice; the chosen picture becomes the student's cover. */
    @Test
    public void changeTheAvatar() {
        loggedIn();
        pause();
        app.tap("mHead");
        assertEquals(ModifyHeadPicActivity.class, app.current().getClass());
        Views.tapNth(app, "aciv_head_pic", 1);
        pause();
        app.tap("btn_confirm");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals(app.server.url() + "/media/img2.png", ParentConfigCache.getInstance().getCurrentStudent().stuCover);
    }

    /**
     * My ▸ 修改密码: SMS code, then the new password; the session ends and the password login
     * opens with the phone filled in.
     */
    @Test
    public void changeThePassword() {
        loggedIn();
        app.tap("ll_modify_password");
        assertEquals(ModifyPasswordNewActivity.class, app.current().getClass());
        app.tap("tv_get_code");
        assertEquals("验证码已发送", Views.toast());
        app.type("et_verify_code", app.server.sms("13800138000"));
        app.type("et_new_password1", "changed9");
        app.type("et_new_password2", "changed9");
        app.tap("tv_finish");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screen(), app.shows("账号密码已修改，本次登录已失效请重新登录"));
        assertEquals("未登录", Views.text(app, "mStuName"));
        app.tap("重新登录");
        assertEquals(LoginByWordActivity.class, app.current().getClass());
        assertTrue(app.shows("13800138000"));
    }

    /** My ▸ 设备管理 lists the account's devices; one is forced offline, then deleted. */
    @Test
    public void manageTheLoggedInDevices() {
        loggedIn();
        pause();
        app.tap("tvDeviceManager");
        assertEquals(DeviceManagerActivity.class, app.current().getClass());
        assertTrue(app.shows("手机1"));
        assertTrue(app.shows("手机2"));
        app.tap("下线");
        assertTrue(app.shows("确定要将该设备已登录账号强制下线吗？"));
        app.tap("确定");
        // an offline device is not offered the forced logout again
        app.tap("下线");
        assertFalse(app.shows("确定要将该设备已登录账号强制下线吗？"));
        app.tap("删除");
        app.tap("确定");
        assertEquals("1", ((android.widget.TextView) app.find("mDeviceCount")).getText().toString());
        assertFalse(app.shows("手机2"));
    }
}
