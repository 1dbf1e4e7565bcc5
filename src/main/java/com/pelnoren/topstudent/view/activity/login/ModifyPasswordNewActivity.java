/*
 * Runs a two-step password reset screen. In step one the user enters a phone number; the presenter
 * checks that it is registered, an SMS code is requested and a 60-second countdown starts, and the
 * code is checked automatically once six characters are typed. In step two the user enters the new
 * password twice; it is checked for blanks, a 6 to 12 character length and a match, then submitted
 * with the push registration ID after phone-state and storage permissions are granted. curStep and
 * setViewByStep decide which layout and button show, and a Handler drives the countdown by
 * re-posting one message per second.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.umlink.R;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.login.PhoneNumberEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.login.LoginView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyPasswordNewActivity extends BaseMvpActivity<RegisterPresenter>
        implements LoginView {
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_step_1)
    LinearLayout ll_step_1;

    @BindView(R.id.ll_step_2)
    LinearLayout ll_step_2;

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_verify_code)
    EditText et_verify_code;

    @BindView(R.id.et_new_password1)
    EditText et_new_password1;

    @BindView(R.id.et_new_password2)
    EditText et_new_password2;

    @BindView(R.id.iv_phone_delete)
    ImageView iv_phone_delete;

    @BindView(R.id.iv_verify_code_delete)
    ImageView iv_verify_code_delete;

    @BindView(R.id.iv_new_password_delete1)
    ImageView iv_new_password_delete1;

    @BindView(R.id.iv_new_password_delete2)
    ImageView iv_new_password_delete2;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.iv_show_password1)
    ImageView iv_show_password1;

    @BindView(R.id.iv_show_password2)
    ImageView iv_show_password2;

    /**
     * Starts as the "phoneNumber" intent extra and is overwritten with the phone that passed the
     * code check; it is the number posted in PhoneNumberEvent and handed to the follow-up screens.
     */
    private String phoneNumber;
    private String verifyCode;
    /**
     * Trimmed first password, captured at submit time and sent to the presenter.
     */
    private String passWord1;

    /**
     * Message "what" that marks countdown ticks for the handler below; it only needs to be
     * distinct among this handler's messages.
     */
    private static final int COUNT_DOWN = 88;
    /**
     * Starting count in seconds. startCountDown(60) shows "60秒" and then ticks down to "0秒"; the
     * next tick passes -1 and re-enables the button, so it stays locked for about 61 seconds.
     */
    private static final int TIME_INTERVAL = 60;

    /**
     * Sent with the phone number on every code request.
     */
    private final int SMS_TYPE = 7;

    /**
     * Untrimmed text of each password field, kept by the two watchers so that either watcher can
     * enable tv_finish only while both fields are non-empty; submission checks the trimmed text
     * instead.
     */
    private String passWordStr1 = "";
    private String passWordStr2 = "";

    /**
     * Step values for curStep: step one is phone and code entry, step two is new password entry.
     */
    private final int STEP_GET_CODE = 1;
    private final int STEP_INPUT_WORD = 2;


    private int curStep = STEP_GET_CODE;

    /**
     * Cleared while the countdown runs and set again when it drops below zero; verifyCode refuses
     * new requests while it is false.
     */
    private boolean isCanGetCode = true;//是否可以获取验证码
    /**
     * True only while the code field holds exactly six characters, since every text change resets
     * it first.
     */
    private boolean hasInputCode = false;
    private DeviceDialog deviceDialog;
    private boolean isShowPassword1;//默认为隐藏 显示隐藏密码和明文密码
    private boolean isShowPassword2;//默认为隐藏 显示隐藏密码和明文密码
    /**
     * Defaults to true when the extra is absent; false makes the screen open on step two and makes
     * Back leave the screen instead of returning to step one.
     */
    private boolean hasSmsPermission = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pass_word_new;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * The presenter is attached before any request can fire. setData runs before initData1 so that
     * the step it may choose is the one initData1 finally applies through setViewByStep(curStep).
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        tv_title.setText("");
        setData(intent);
        initData1();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    /**
     * In step two, Back returns to step one and keeps the activity open; everywhere else, and in
     * step two when SMS permission was missing, it uses the default behavior.
     */
    @Override
    public void onBackPressed() {
        if (curStep == STEP_INPUT_WORD) {
            if(!hasSmsPermission){//如果没有授权短信读取或者其他权限 直接退出流程不返回上一步了
                super.onBackPressed();
                return;
            }
            curStep = STEP_GET_CODE;
            setViewByStep(curStep);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * setIntent makes later getIntent calls return the new intent. setData then refills the phone
     * field and can jump to step two, but a new intent never moves the screen back to step one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setData(intent);
    }

    /**
     * Null-intent guard; otherwise the phone field mirrors the extra, and a false
     * "hasSmsPermission" skips straight to password entry.
     */
    private void setData(Intent intent) {
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
            et_phone.setText(phoneNumber);
            hasSmsPermission = intent.getBooleanExtra("hasSmsPermission",true);
            if(!hasSmsPermission){
                curStep = STEP_INPUT_WORD;
                setViewByStep(curStep);
            }
        }
    }

    private void initData1() {
        iv_phone_delete.setVisibility(View.INVISIBLE);
        iv_verify_code_delete.setVisibility(View.INVISIBLE);

        // Watches the code field: it shows or hides the clear icon and fires the server check the
        // moment the length reaches exactly 6. Pasting seven characters never triggers a check,
        // and deleting one character and retyping it checks again.
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasInputCode = false;
                if (s.length() > 0) {
                    iv_verify_code_delete.setVisibility(View.VISIBLE);
                    if (s.length() == 6) {
                        hasInputCode = true;
                        // Uses the current phone field, not the phoneNumber field, so an edit
                        // after the code was sent is what gets checked.
                        apiFindSecretCheckCode(getPhone(), getCode());
                    }
                } else {
                    iv_verify_code_delete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_new_password1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the text before the enable test so that both watchers compare up-to-date
                // values.
                passWordStr1 = s.toString();
                if (s.length() > 0) {
                    iv_new_password_delete1.setVisibility(View.VISIBLE);
                } else {
                    iv_new_password_delete1.setVisibility(View.INVISIBLE);
                }

                // Example: if field one holds "abc" and field two is empty, the button stays
                // disabled until field two gets a character.
                if (passWordStr1.length() > 0 && passWordStr2.length() > 0) {
                    tv_finish.setEnabled(true);
                } else {
                    tv_finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_new_password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passWordStr2 = s.toString();
                if (s.length() > 0) {
                    iv_new_password_delete2.setVisibility(View.VISIBLE);
                } else {
                    iv_new_password_delete2.setVisibility(View.INVISIBLE);
                }

                if (passWordStr1.length() > 0 && passWordStr2.length() > 0) {
                    tv_finish.setEnabled(true);
                } else {
                    tv_finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setViewByStep(curStep);
    }

    /**
     * Any value other than STEP_INPUT_WORD is treated as step one.
     */
    private void setViewByStep(int index) {
        if (index == STEP_INPUT_WORD) {
            ll_step_1.setVisibility(View.GONE);
            ll_step_2.setVisibility(View.VISIBLE);
            tv_get_code.setVisibility(View.GONE);
            tv_finish.setVisibility(View.VISIBLE);
        } else {
            ll_step_1.setVisibility(View.VISIBLE);
            ll_step_2.setVisibility(View.GONE);
            tv_get_code.setVisibility(View.VISIBLE);
            tv_finish.setVisibility(View.GONE);
        }
    }

    /**
     * Single click dispatcher for every bound control; each clear icon empties its field, which
     * also fires that field's watcher, and then refocuses it.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_finish, R.id.iv_phone_delete, R.id.iv_verify_code_delete, R.id.iv_new_password_delete1, R.id.iv_new_password_delete2,R.id.iv_show_password1,R.id.iv_show_password2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_get_code:
                verifyCode();
                break;
            case R.id.tv_finish:
                // Validation order is blank, length, then match, and each failure stops with a
                // toast. Because the values are trimmed, " abc123 " passes as "abc123", while
                // "abc12" (5 characters) fails the length check.
                if (FormatUtils.isBlank(getNewPassword1())) {
                    AppUtils.showTextToast("密码不能为空");
                    et_new_password1.requestFocus();
                    return;
                }

                if (FormatUtils.isBlank(getNewPassword2())) {
                    AppUtils.showTextToast("密码不能为空");
                    et_new_password2.requestFocus();
                    return;
                }

                if (getNewPassword1().length() < 6 || getNewPassword1().length() > 12) {
                    AppUtils.showTextToast("密码格式不正确");
                    return;
                }

                if (getNewPassword2().length() < 6 || getNewPassword2().length() > 12) {
                    AppUtils.showTextToast("密码格式不正确");
                    return;
                }

                if (!getNewPassword2().equals(getNewPassword1())) {
                    AppUtils.showTextToast("密码不一致");
                    return;
                }

                // The password is saved only after both permissions are granted; on denial nothing
                // happens and no message is shown.
                PermissionUtils.requestPermissionsWithRationale(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        apiFindSecretSaveNewSecret();
                    }

                    @Override
                    public void onDenied() {

                    }
                }, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.iv_phone_delete:
                et_phone.setText("");
                et_phone.requestFocus();
                break;
            case R.id.iv_verify_code_delete:
                et_verify_code.setText("");
                et_verify_code.requestFocus();
                break;
            case R.id.iv_new_password_delete1:
                et_new_password1.setText("");
                et_new_password1.requestFocus();
                break;
            case R.id.iv_new_password_delete2:
                et_new_password2.setText("");
                et_new_password2.requestFocus();
                break;
            case R.id.iv_show_password1:
                onClickShowPassword1();
                break;
            case R.id.iv_show_password2:
                onClickShowPassword2();
                break;
        }
    }

    /**
     * All four getters trim, so surrounding spaces never reach validation or the server.
     */
    private String getNewPassword1() {
        return et_new_password1.getText().toString().trim();
    }

    private String getNewPassword2() {
        return et_new_password2.getText().toString().trim();
    }

    private String getCode() {
        return et_verify_code.getText().toString().trim();
    }

    private String getPhone() {
        return et_phone.getText().toString().trim();
    }

    /**
     * Three gates run in order: the countdown lock, a blank phone, and a length other than 11.
     * Example: a 10-character number only produces a toast; only an 11-character number reaches
     * the registration check.
     */
    private void verifyCode() {
        if (!isCanGetCode) {//禁用60s获取验证码
            AppUtils.showTextToast("每60秒方可请求一次");
            return;
        }
        String phoneNumber = getPhone();
        if (FormatUtils.isBlank(phoneNumber)) {
            AppUtils.showTextToast("手机号不能为空");
            return;
        }
        if (phoneNumber.length() != 11) {
            AppUtils.showTextToast("手机号长度不是11位");
        } else {
            apiFindSecretCheckPhone(phoneNumber);//验证手机号是否已注册
        }
    }

    /**
     * The icon follows the boolean flag, while the field's mode is flipped by comparing against
     * the shared HideReturnsTransformationMethod instance. The two are toggled separately, so they
     * stay in step only if the layout starts the field masked.
     */
    public void onClickShowPassword1() {
        isShowPassword1 = !isShowPassword1;//密码是否显示
        if (isShowPassword1) {
            iv_show_password1.setImageResource(R.mipmap.ic_show_password);
        } else {
            iv_show_password1.setImageResource(R.mipmap.ic_not_show_password);
        }
        if (et_new_password1.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            et_new_password1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            et_new_password1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Changing the transformation moves the cursor, so it is put back at the end of the text.
        Spannable spanText = et_new_password1.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }




    /**
     * Same toggle as onClickShowPassword1, applied to the confirmation field and its own flag.
     */
    public void onClickShowPassword2() {
        isShowPassword2 = !isShowPassword2;//密码是否显示
        if (isShowPassword2) {
            iv_show_password2.setImageResource(R.mipmap.ic_show_password);
        } else {
            iv_show_password2.setImageResource(R.mipmap.ic_not_show_password);
        }
        if (et_new_password2.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            et_new_password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            et_new_password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        Spannable spanText = et_new_password2.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }



    private void goLoginChooseActivity() {
        // Whatever result code the callback gets, it goes on to build a LoginFlowHelper for
        // phoneNumber and fetch its configuration.
        MyApplication.initJVerify(mBaseActivity, new RequestCallback() {
            @Override
            public void onResult(int i, Object o) {
                LoginFlowHelper loginFlowHelper = new LoginFlowHelper(mBaseActivity, phoneNumber);
                loginFlowHelper.fetchBigParamConfig();
            }
        });
    }

    /**
     * Reads the static LoginFlowHelper.bigParamConfigBean, so that configuration must already have
     * been loaded.
     */
    private void goLoginByWordActivity() {
        Intent intent = new Intent(ModifyPasswordNewActivity.this, LoginByWordActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("showCodeLogin",LoginFlowHelper.bigParamConfigBean.meetingBigSmsLoginParam);
        startActivity(intent);
    }

    /**
     * CLEAR_TOP removes activities above an existing MainActivity. The LoginSuccessEvent is posted
     * before this screen finishes so that subscribers learn of the login.
     */
    private void goMainActivity() {
        Intent intent = new Intent(ModifyPasswordNewActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        EventBus.getDefault().post(new LoginSuccessEvent());
        finish();
    }

    private void saveGuideState() {
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
    }

    @Override
    public void onSuccess(Object object) {

    }


    /**
     * deviceDialog is held in a field so the listener can dismiss the same dialog; both buttons
     * only close it.
     */
    private void loginFail(String firstText, String secondText) {
        deviceDialog = new DeviceDialog.Builder(this).titleText("提示")
                .firstText(firstText).secondText(secondText)
                .buttonWidth(200.0F)
                .rightText("知道啦")
                .listener(new DeviceDialog.DeviceDialogListener() {
                    @Override
                    public void onLeftClick() {
                        deviceDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        deviceDialog.dismiss();
                    }

                    @Override
                    public void close() {

                    }
                }).show().create();
    }


    /**
     * true restores white text and the default label. false greys the button and leaves its text
     * alone, because startCountDown writes the seconds into it.
     */
    public void setGetCodeBtn(boolean flag) {
        if (flag) {
            tv_get_code.setTextColor(AppUtils.getColorRes(R.color.white));
            tv_get_code.setText("获取验证码");
        } else {
            tv_get_code.setTextColor(AppUtils.getColorRes(R.color.font_AAAAAA));
        }
        tv_get_code.setEnabled(flag);
    }

    /**
     * Each COUNT_DOWN message carries the seconds just shown in obj, and the handler schedules the
     * next value one lower. Returning false lets the handler's default processing run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case COUNT_DOWN:
                    int times = (int) message.obj;
                    startCountDown(times - 1);
                    break;
            }
            return false;
        }
    });

    /**
     * Negative input ends the countdown and unlocks requests. Any other value shows the number and
     * posts a tick for one second later, so startCountDown(2) shows 2, 1 and 0 before the -1 call
     * unlocks.
     */
    private void startCountDown(int tiem) {
        if (tiem < 0) {
            isCanGetCode = true;
            setGetCodeBtn(true);
        } else {
            isCanGetCode = false;
            tv_get_code.setText(tiem + "秒");
            Message msg = handler.obtainMessage(COUNT_DOWN, tiem);
            handler.sendMessageDelayed(msg, 1000);//延时进行 主线程操作
        }
    }


    /**
     * 点击请求短信验证码
     *
     * @param phone 手机号码
     */
    private void getVerifyCode(String phone) {
        // Called only after the registration check succeeds, while that check's loading indicator
        // is still showing; both outcomes here hide it.
        mPresenter.joinClass(new ApiListener() {
            @Override
            public void onError(Object object) {
                hideLoading();
                super.onError(object);
            }

            @Override
            public void onSuccess(Object object) {
                hideLoading();
                AppUtils.showTextToast("验证码已发送");
                setGetCodeBtn(false);
                startCountDown(TIME_INTERVAL);//倒计时
            }
        }, phone, SMS_TYPE);
    }

    /**
     * 验证原绑定手机是否注册
     * @param phone 手机号码
     */
    private void apiFindSecretCheckPhone(String phone) {
        showLoading();
        // A Boolean true goes straight on to request a code and keeps the loading indicator up.
        // false shows a not-registered toast, and any non-Boolean result just hides the indicator.
        mPresenter.loadSchools(new ApiListener() {
            @Override
            public void onError(Object e) {
                hideLoading();
                super.onError(e);
            }

            @Override
            public void onSuccess(Object object) {
                if(object instanceof Boolean){
                    if((boolean)object){
                        getVerifyCode(phone);
                    } else {
                        hideLoading();
                        AppUtils.showTextToast("您还不是注册用户哦~");
                    }
                } else {
                    hideLoading();
                }
            }
        }, phone);
    }

    /**
     * 找回登录密码检测短信验证码是不是正确的
     *
     * @param phone 手机号
     * @param code  验证码
     */
    private void apiFindSecretCheckCode(String phone, String code) {
        showLoading();
        // A true result records the phone and code and switches to step two, and false shows an
        // invalid-code toast. The indicator is hidden after any success result, Boolean or not.
        mPresenter.selectGrade(new ApiListener() {
            @Override
            public void onError(Object e) {
                hideLoading();
                super.onError(e);
            }

            @Override
            public void onSuccess(Object object) {
                if(object instanceof Boolean){
                    if((boolean)object){
                        curStep = STEP_INPUT_WORD;
                        phoneNumber = phone;
                        verifyCode = code;
                        setViewByStep(curStep);
                    } else {
                        AppUtils.showTextToast("无效验证码");
                    }
                }
                hideLoading();
            }
        }, phone, code, 2);
    }

    /**
     * 最后添加新密码
     *
     */
    private void apiFindSecretSaveNewSecret() {
        // The password is captured before the request, and the phone comes from the field at this
        // moment. On error, the base handling runs first; then two specific server error codes
        // open a dialog with text from string resources, and all other errors get only the base
        // handling.
        passWord1 = getNewPassword1();
        showLoading();
        mPresenter.login(new ApiListener() {
            @Override
            public void onError(Object object) {
                hideLoading();
                super.onError(object);
                if (object instanceof ApiException) {
                    ApiException e = (ApiException) object;
                    if (e.getErrorCode() == 20201215) {
                        loginFail(AppUtils.getResString(R.string.more_than_three_mobile1), AppUtils.getResString(R.string.more_than_three_mobile2));
                        return;
                    } else if (e.getErrorCode() == 20201219) {
                        loginFail(AppUtils.getResString(R.string.login_user_num_limit), null);
                    }
                }
            }

            @Override
            public void onSuccess(Object object) {
                hideLoading();
                if (object instanceof Boolean) {
                    // Any Boolean result, true or false, posts the phone number to subscribers and
                    // closes the screen.
                    EventBus.getDefault().post(new PhoneNumberEvent(phoneNumber));
                    finish();
                }
            }
        }, JPushInterface.getRegistrationID(this), getPhone(), passWord1);
    }


    /**
     * Removing pending messages ends the self-rescheduling countdown chain, so no tick touches the
     * views after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A NullObject result clears the stored request type, marks the guide as shown and opens the
     * main screen. A list whose first entry is a StudentBean is saved to the presenter and the
     * cache, its first student's headers are applied and that student's class info is loaded; the
     * main screen opens in either list case.
     */
    private void apiStudentInfo() {
        mPresenter.loadGrades(new ApiListener() {
            @Override
            public void onError(Object object) {
                hideLoading();
                super.onError(object);
            }

            @Override
            public void onSuccess(Object object) {
                hideLoading();
                if (object instanceof NullObject) {
                    RetrofitClient.getInstance().deleteRequestType();//清楚请求类型
                    saveGuideState();
                    goMainActivity();
                } else if (object instanceof List) {
                    List<StudentBean> students = (List<StudentBean>) object;
                    if(students.get(0) instanceof StudentBean){
                        StudentBean studentBean = students.get(0);
                        mPresenter.saveStudents(students);
                        ParentConfigCache.getInstance().setAllStudents(students);//存储学生数据
                        RetrofitClient.getInstance().deleteRequestType();//清楚请求类型
                        HomePresenter.applyStudentHeaders(studentBean);
                        mPresenter.loadClassInfo(studentBean.stuId, studentBean.classId, 1);

                    }
                    goMainActivity();
                }
            }
        });
    }

    /**
     * Runs on the main thread because it starts animators that scroll views. When the keyboard
     * shows, the scroll view moves from 1 to 500 over 500 ms to keep the inputs visible; when it
     * hides, it moves from 500 back to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent event) {
        if (event.isVisible) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 500);
            // 设置动画的UI变化回调
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // 从动画对象ValueAnimator中获取当前动画的数值
                    int h = (int) animator.getAnimatedValue();
                    // Guards against the view binding being gone while an animation frame is still
                    // arriving.
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, h);
                    }

                }
            });
            valueAnimator.start();
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(500, 0);
            // 设置动画的UI变化回调
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int h = (int) animator.getAnimatedValue();
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, h);
                    }
                }
            });
            valueAnimator.start();
        }
    }

}
