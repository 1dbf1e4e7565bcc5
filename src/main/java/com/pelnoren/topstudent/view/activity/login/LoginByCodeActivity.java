/*
 * Runs a phone-number and SMS-code login screen. Text watchers on the two fields show the delete
 * icons, enable the code button and submit the login by themselves once six code characters are
 * typed. verifyCode checks its inputs and asks the presenter to send a code, then drives a
 * countdown through delayed Handler messages. loginByCode calls registerStudent; on success the
 * token goes into the request headers, a trusted-device dialog may appear, and doLoginSuccess
 * stores the user and loads students before opening MainActivity. The countdown and the phone
 * watcher share isCanGetCode, and the code watcher and the agreement checkbox share hasInputCode.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.AppConstants.AgreementConstants;
import com.pelnoren.topstudent.bean.login.UserBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.main.HomeSignEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.dialog.SafeChangeDialog;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.login.LoginView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginByCodeActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {

    /**
     * Countdown start in seconds. startCountDown shows 60 down to 0 and re-enables the button on
     * the step after 0, so the wait is about 61 one-second ticks.
     */
    private static final int TIME_INTERVAL = 60;
    /**
     * The `what` value the handler uses to recognise countdown ticks among its messages.
     */
    private static final int COUNT_DOWN = 88;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_phone_delete)
    ImageView iv_phone_delete;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.iv_verify_code_delete)
    ImageView iv_verify_code_delete;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.tv_login_by_code)
    TextView tv_login_by_code;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.tv_privacy_agreement2)
    TextView tv_privacy_agreement2;
    /**
     * Filled from the launching intent's "phoneNumber" extra. The one-key login click overwrites
     * it with the edited field so LoginFlowHelper receives the number currently shown.
     */
    private String phoneNumber;
    private DeviceDialog deviceDialog;


    /**
     * Passed with the phone number to joinClass when a code is requested.
     */
    private final int SMS_TYPE = 5;
    /**
     * False while a countdown runs. The phone watcher reads it so editing the number cannot
     * re-enable the button mid-countdown, and verifyCode refuses requests while it is false.
     */
    private boolean isCanGetCode = true;
    /**
     * True only while the code field holds exactly six characters. It lets the checkbox listener
     * submit as soon as the agreement is ticked after the code was typed.
     */
    private boolean hasInputCode = false;


    /**
     * A null intent leaves the field untouched. Setting the text fires the phone watcher, so
     * button enablement follows the prefilled number.
     */
    private void setData(Intent intent) {
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
            et_phone.setText(phoneNumber);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the new intent, and setData then refills
        // the phone field from it.
        super.onNewIntent(intent);
        setIntent(intent);
        setData(intent);
    }


    /**
     * Holds the trusted-device dialog so showDialogCheck can detect one already open and its
     * listeners can dismiss it.
     */
    private SafeChangeDialog builder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter is created and attached before initData1 installs listeners that call it.
        // initData1 runs before setData so the prefilled number passes through the phone watcher.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        tv_title.setText(R.string.verification_code_login);
        initData1();
        setData(intent);

    }

    /**
     * Hides both delete icons at first, then wires the field watchers, the agreement checkbox and
     * the HTML agreement labels.
     */
    private void initData1() {
        iv_phone_delete.setVisibility(View.INVISIBLE);
        iv_verify_code_delete.setVisibility(View.INVISIBLE);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: an 11-character entry with no countdown running enables the button, and
                // 10 characters keeps it disabled. Longer entries also enable it, and verifyCode
                // later rejects any length other than 11.
                int length = s.length();
                if (length > 0) {
                    iv_phone_delete.setVisibility(View.VISIBLE);
                    if (isCanGetCode && s.length() >= 11) {
                        tv_login_by_code.setEnabled(true);
                    } else {
                        tv_login_by_code.setEnabled(false);
                    }
                } else {
                    iv_phone_delete.setVisibility(View.INVISIBLE);
                    tv_login_by_code.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared on every change, so deleting one character from a six-character code
                // drops the flag.
                hasInputCode = false;
                int length = s.length();
                if (length > 0) {
                    iv_verify_code_delete.setVisibility(View.VISIBLE);
                    // Reaching exactly six characters starts a login at once. Each later edit that
                    // returns the field to six characters starts another attempt.
                    if (s.length() == 6) {
                        hasInputCode = true;
                        loginByCode();
                    }
                } else {
                    iv_verify_code_delete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does nothing. Checking submits only when a six-character code is
                // already present, which covers a code typed while the box was unticked, when
                // loginByCode showed a toast and returned.
                if (isChecked) {
                    if (hasInputCode) {
                        loginByCode();
                    }
                }
            }
        });

        // Each agreement label is HTML with a coloured span around the channel short name. Taps on
        // these labels are routed through onViewClicked.
        String action1 = "同意<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户服务协议》</font>";
        AppUtils.setHtmlTextPlain(tv_privacy_agreement, action1, false);

        String action2 = "<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户隐私政策》</font>";
        AppUtils.setHtmlTextPlain(tv_privacy_agreement2, action2, false);

    }


    /**
     * The agreement checkbox must be ticked, then both permissions must be granted before
     * loginByCode2 runs. The denied callback is empty, so a refused permission ends the attempt
     * without a message.
     */
    public void loginByCode() {
        if (!cbChoose.isChecked()) {
            AppUtils.showTextToast("请勾选用户协议");
            return;
        }
        PermissionUtils.requestPermissionsWithRationale(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                loginByCode2();
            }

            @Override
            public void onDenied() {

            }
        }, "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void loginByCode2() {
        //手机设备屏幕适配
        if (AppUtils.isPad(LoginByCodeActivity.this)) {
            AutoSize.autoConvertDensity(LoginByCodeActivity.this, AppConstants.mPadWidthSize, true);
        } else if (AppUtils.isSpecificDevice()) {
            AutoSize.autoConvertDensity(LoginByCodeActivity.this, 575, true);
        }


        showLoading();
        // The arguments are the login type 3, two empty strings, the device id, the JPush
        // registration id, and the trimmed phone and code from the fields.
        mPresenter.registerStudent(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                UserBean bean = (UserBean) data;
                if (bean != null) {

                    // The token goes into the headers at once, so the bindAccount or loadGrades
                    // call that follows carries it.
                    RetrofitClient.getInstance().updateHeader("token", bean.token);
                    // openTrustDeviceSelect chooses between asking about a trusted device first
                    // and finishing the login directly.
                    if (bean.openTrustDeviceSelect) {
                        showDialogCheck(bean);
                    } else {
                        doLoginSuccess(bean);
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(Object o) {
                hideLoading();
                super.onError(o);
                // Only an ApiException with one of these two codes opens a dialog. The first code
                // shows two lines and the second shows one line. Any other failure gets only the
                // base ApiListener.onError handling.
                if (o instanceof ApiException) {
                    ApiException apiException = (ApiException) o;
                    if (apiException.getErrorCode() == 20201215) {
                        loginFail(AppUtils.getResString(R.string.no_device_id_login), AppUtils.getResString(R.string.please_contract_school));
                    } else if (apiException.getErrorCode() == 20201219) {
                        loginFail(AppUtils.getResString(R.string.no_trust_device), null);
                    }
                }
            }
        }, 3, "", DeviceUtils.getDeviceId(this), JPushInterface.getRegistrationID(this), getPhone(), "", getVerifyCode());
    }

    /**
     * Builds a DeviceDialog with one or two lines of text. Both buttons only dismiss it, and the
     * field keeps a reference so the listener can reach the dialog.
     */
    private void loginFail(String firstText, String secondText) {
        if (AppUtils.isPad(LoginByCodeActivity.this)) {
            AutoSize.autoConvertDensity(LoginByCodeActivity.this, AppConstants.mPadWidthSize, true);
        } else if (AppUtils.isSpecificDevice()) {
            AutoSize.autoConvertDensity(LoginByCodeActivity.this, 575, true);
        }
        deviceDialog = new DeviceDialog.Builder(this)
                .titleText("提示")
                .firstText(firstText)
                .secondText(secondText)
                .buttonWidth(200)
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

    private void showDialogCheck(UserBean bean) {
        // Stops a second dialog from stacking on one that is still showing.
        if (builder != null && builder.isShow()) {
            return;
        }
        builder = new SafeChangeDialog.Builder(LoginByCodeActivity.this)
                .setFirstTitle("当前设备为非常用设备，是否将该设备 设为常用设备？")
                .setSecondTitle("为了您的账号安全，在非您本人设备上登录时请点击下次再说")
                .setListener(new SafeChangeDialog.SafeChangeListener() {
                    @Override
                    public void onLeftClick() {
                        // The left button binds this device through loginSetUse before continuing.
                        // The right button continues without binding. Both buttons close the
                        // dialog.
                        loginSetUse(bean);
                        builder.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        doLoginSuccess(bean);
                        builder.dismiss();
                    }
                }).show().build();
    }

    /**
     * Calls bindAccount with type "3", the device id, the device name, an empty string, the user's
     * phone and true. The login finishes only when the bind succeeds; on error the user stays here
     * with the dialog already dismissed.
     */
    private void loginSetUse(UserBean bean) {
        mPresenter.bindAccount(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                doLoginSuccess(bean);
            }

            @Override
            public void onError(Object o) {
                super.onError(o);
            }
        }, String.valueOf(3), DeviceUtils.getDeviceId(this), AppUtils.getDeviceName(), "", bean.phone, true);
    }


    private void doLoginSuccess(UserBean bean) {
        // Stores a server-sent device id only when it is non-empty, so an empty value keeps the
        // one already saved.
        if (!TextUtils.isEmpty(bean.deviceId)) {
            DeviceUtils.saveDeviceId(mBaseActivity, bean.deviceId);
        }
        User user = new User();
        user.setToken(bean.token);
        user.setPhone(bean.phone);
        user.setRecommenderCode(bean.recommenderCode);
        // The new User becomes the current user before the token is set again and the student list
        // is fetched.
        AppDataManager.getInstance().setCurrentUser(user);

        RetrofitClient.getInstance().updateHeader("token", user.getToken());  //将token添加到请求头
        apiStudentInfo();
    }

    /**
     * Fetches the student list after the login. Both results end with hideLoading; only the List
     * branch navigates away.
     */
    private void apiStudentInfo() {
        mPresenter.loadGrades(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // A NullObject result means no student data. The request type is cleared and the
                // GO_GUIDE flag is set, and this branch then stays on the screen.
                if (data instanceof NullObject) {
                    RetrofitClient.getInstance().deleteRequestType();
                    saveGuideState();
                } else if (data instanceof List) {
                    List<StudentBean> resultBeans = (List<StudentBean>) data;
                    // The first entry becomes the current student. Its headers are applied and its
                    // class info loaded, the whole list is saved and cached, and the home screen
                    // is signalled through HomeSignEvent.
                    if (resultBeans.get(0) instanceof StudentBean) {
                        StudentBean currentStudent = resultBeans.get(0);

                        mPresenter.saveStudents(resultBeans);
                        ParentConfigCache.getInstance().setAllStudents(resultBeans);
                        RetrofitClient.getInstance().deleteRequestType();

                        HomePresenter.applyStudentHeaders(currentStudent);
                        mPresenter.loadClassInfo(currentStudent.stuId, currentStudent.classId, 1);
                        EventBus.getDefault().post
                                (new HomeSignEvent());

                    }
                    // Runs for any List result, even when its first entry is not a StudentBean.
                    goMainActivity();
                }
            }

            @Override
            public void onError(Object o) {
                hideLoading();
                super.onError(o);
            }
        });

    }

    private void saveGuideState() {
        // Marks GO_GUIDE as true in GuideConfig when the account has no student data.
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
    }

    public void goPerfectStudentInfoActivity() {
        Intent intent = new Intent(this, PerfectStudentInfoActivity.class);
        startActivity(intent);
        // Finishes this screen after starting the next one, so back does not return to login.
        finish();
    }


    /**
     * Hands the typed phone number and the showCodeLogin flag to the password screen. This
     * activity is not finished, so it stays in the back stack.
     */
    private void goLoginByWordActivity() {
        startActivity(
                new Intent(this, LoginByWordActivity.class)
                        .putExtra("phoneNumber", getPhone()).putExtra("showCodeLogin", true)
        );
    }

    private void goLoginChooseActivity() {
        // Starts JVerify, then runs the LoginFlowHelper config fetch with phoneNumber whatever
        // result code the callback receives.
        MyApplication.initJVerify(mBaseActivity, new RequestCallback() {
            @Override
            public void onResult(int i, Object o) {
                new LoginFlowHelper(mBaseActivity, phoneNumber).fetchBigParamConfig();
            }
        });
    }

    private void goMainActivity() {
        // Closes any open JVerification auth page, clears activities above MainActivity, tells
        // subscribers the login succeeded and finishes this screen.
        JVerificationInterface.dismissLoginAuthActivity();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        EventBus.getDefault().post(new LoginSuccessEvent());
        finish();
    }

    private void goPrivacyAgreementActivity() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        // Opens the service agreement page at URL2 with a fixed title. The privacy policy below
        // uses URL1.
        intent.putExtra("key_load_url", AgreementConstants.URL2);
        intent.putExtra("key_load_title", "学尖生用户服务协议");
        startActivity(intent);
    }

    private void goPrivacyAgreementActivity2() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AgreementConstants.URL1);
        intent.putExtra("key_load_title", "学尖生用户隐私政策");
        startActivity(intent);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {

    }


    /**
     * Sends the SMS code request. The countdown starts only on success, so after a failure the
     * button stays usable and isCanGetCode stays true.
     */
    private void getVerificationCode(String phone) {
        //手机设备屏幕适配
        if (AppUtils.isPad(LoginByCodeActivity.this)) {
            AutoSize.autoConvertDensity(LoginByCodeActivity.this, AppConstants.mPadWidthSize, true);
        } else if (AppUtils.isSpecificDevice()) {
            AutoSize.autoConvertDensity(LoginByCodeActivity.this, 575, true);
        }
        showLoading();
        mPresenter.joinClass(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                AppUtils.showTextToast("验证码已发送");
                setGetCodeBtn(false);
                startCountDown(TIME_INTERVAL);
            }

            @Override
            public void onError(Object o) {
                hideLoading();
                super.onError(o);
            }
        }, phone, SMS_TYPE);
    }


    private String getPhone() {
        return et_phone.getText().toString().trim();
    }

    private String getVerifyCode() {
        return et_verify_code.getText().toString().trim();
    }

    /**
     * Checks run in order: agreement ticked, no countdown running, phone not blank, phone exactly
     * 11 characters. Example: a 10-character entry passes the first three checks and stops at the
     * length toast.
     */
    private void verifyCode() {
        if (!cbChoose.isChecked()) {
            AppUtils.showTextToast("请勾选用户协议");
            return;
        }
        if (!isCanGetCode) {
            AppUtils.showTextToast("每60秒方可请求一次");
            return;
        }

        String phone = getPhone();
        if (FormatUtils.isBlank(phone)) {
            AppUtils.showTextToast("手机号不能为空");
            return;
        }
        if (phone.length() != 11) {
            AppUtils.showTextToast("手机号长度不是11位");
            return;
        }

        // phone is captured as a local before the permission request, so the request uses the
        // number as it was when the user tapped.
        PermissionUtils.requestPermissionsWithRationale(mBaseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                getVerificationCode(phone);
            }

            @Override
            public void onDenied() {

            }
        }, "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");

    }


    /**
     * Each COUNT_DOWN message carries the remaining seconds in obj. The handler calls
     * startCountDown with one less, so one delayed message is pending per second until the count
     * drops below zero.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case COUNT_DOWN:
                    startCountDown((int) msg.obj - 1);
                    break;
            }
            return false;
        }
    });


    /**
     * 设置按钮文字
     * enabled 是否可点击
     */
    public void setGetCodeBtn(boolean enabled) {
        if (enabled) {
            tv_login_by_code.setTextColor(AppUtils.getColorRes(R.color.cFF6B1E));
            tv_login_by_code.setText("获取验证码");
        } else {
            tv_login_by_code.setTextColor(AppUtils.getColorRes(R.color.c999B9D));
        }
        tv_login_by_code.setEnabled(enabled);
    }

    /**
     * 开始倒计时
     *
     * @param count
     */
    private void startCountDown(int count) {
        if (count < 0) {
            isCanGetCode = true;
            // Re-enables the button whatever the current phone length is. The length is checked
            // again in verifyCode.
            setGetCodeBtn(true);
            return;
        }
        //禁用获取验证码按钮，延迟 1秒发送 handler消息
        isCanGetCode = false;
        tv_login_by_code.setText(count + "秒");
        Message message = handler.obtainMessage(COUNT_DOWN, count);
        handler.sendMessageDelayed(message, 1000);
    }

    @Override
    public void onDestroy() {
        // Drops any queued countdown tick so none reaches views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent event) {


        if (event.isVisible) {
            ValueAnimator animator = ValueAnimator.ofInt(1, 500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int top = (Integer) animation.getAnimatedValue();
                    // The null check keeps updates from failing once the scroll view is no longer
                    // bound.
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, top);
                    }
                }
            });
            animator.start();


        } else {
            ValueAnimator animator = ValueAnimator.ofInt(500, 0);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int top = (Integer) animation.getAnimatedValue();
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, top);
                    }
                }
            });
            animator.start();
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_login_by_code, R.id.tv_go_login_word, R.id.tv_privacy_agreement, R.id.iv_phone_delete, R.id.iv_verify_code_delete, R.id.login_by_key, R.id.tv_privacy_agreement2})
    public void onViewClicked(View view) {
        // Routes taps from the back icon, the code button, the password-login and one-key links,
        // the two agreement labels and the two delete icons.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_login_by_code:
                verifyCode();
                break;
            case R.id.tv_go_login_word:
                goLoginByWordActivity();
                break;
            case R.id.tv_privacy_agreement:
                goPrivacyAgreementActivity();
                break;
            case R.id.iv_phone_delete:
                // Clearing the text fires the matching watcher, which hides the delete icon. It
                // also disables the button for the phone field, or clears hasInputCode for the
                // code field.
                et_phone.setText("");
                et_phone.requestFocus();
                break;
            case R.id.iv_verify_code_delete:
                et_verify_code.setText("");
                et_verify_code.requestFocus();
                break;
            case R.id.tv_privacy_agreement2:
                goPrivacyAgreementActivity2();
                break;
            case R.id.login_by_key:
                // One-key login starts only when JVerification reports that it is available. The
                // current field value is copied into phoneNumber for the flow.
                if (!JVerificationInterface.checkVerifyEnable(mBaseActivity)) {
                    AppUtils.showTextToast(getString(R.string.login_not_supported));
                    return;
                }
                phoneNumber = getPhone();
                goLoginChooseActivity();
                break;
        }
    }
}
