/*
 * Runs the phone-and-password login screen: two text watchers keep the typed phone and password in
 * fields and enable the login button only once both look long enough. A login tap passes local
 * checks and a permission request, then the presenter's registerStudent call either opens a
 * trusted-device verification screen, shows a dialog for two specific error codes, or saves the
 * user and token. After a successful save, loadGrades fetches the student list; a list is stored
 * and leads to the main screen, while an empty result only records a guide flag. Other taps open
 * agreement pages, switch to code login or password recovery, and an event subscriber scrolls the
 * form when the keyboard appears or hides.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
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
import com.umeng.umlink.R;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.common.AppConstants;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.base.AppConstants.AgreementConstants;
import com.pelnoren.topstudent.bean.login.UserBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.main.HomeSignEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.login.LoginView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密码登录
 */
public class LoginByWordActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss the instance that loginFail
     * built.
     */
    private DeviceDialog deviceDialog;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_password_delete)
    ImageView iv_password_delete;
    @BindView(R.id.iv_phone_delete)
    ImageView iv_phone_delete;
    @BindView(R.id.iv_show_password)
    ImageView iv_show_password;
    @BindView(R.id.tv_login_by_code)
    TextView tv_login_by_code;
    @BindView(R.id.tv_login_by_word)
    TextView tv_login_by_word;
    @BindView(R.id.tv_forget_pass_word)
    TextView tv_forget_pass_word;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;      //服务协议
    @BindView(R.id.tv_privacy_agreement2)
    TextView tv_privacy_agreement2;     //隐私政策

    /**
     * Tracks only the eye icon; the actual text masking is toggled by checking the field's current
     * transformation method.
     */
    private boolean isShowPassword = false;
    /**
     * Mirrors the phone field's text as the watcher sees it, untrimmed, and is refilled from the
     * intent extra in setData.
     */
    private String phoneNumber = "";
    /**
     * Mirrors the password field text; it starts empty, and setData writes this value back into
     * the field.
     */
    private String passWord = "";
    /**
     * Comes from the launching intent and decides whether the forgot-password and code-login links
     * are shown.
     */
    private boolean showCodeLogin = false;

    /**
     * The presenter is attached before any view work, and initData1 runs before setData, so the
     * text set from the intent already goes through the watchers.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        tv_title.setText(R.string.login_btn_text);
        initData1();
        setData(intent);
    }

    private void initData1() {
        iv_phone_delete.setVisibility(View.INVISIBLE);
        iv_password_delete.setVisibility(View.INVISIBLE);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneNumber = s.toString();
                if (s.length() > 0) {
                    iv_phone_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_phone_delete.setVisibility(View.INVISIBLE);
                }
                // The login button is enabled only when the phone has at least 11 characters and
                // the password at least 6; for example an 11-digit phone with a 5-character
                // password stays disabled until a sixth character is typed.
                if (phoneNumber.length() >= 11 && passWord.length() >= 6) {
                    tv_login_by_word.setEnabled(true);
                } else {
                    tv_login_by_word.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passWord = s.toString();
                if (s.length() > 0) {
                    iv_password_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_password_delete.setVisibility(View.INVISIBLE);
                }
                // Same enable rule as the phone watcher, so typing in either field re-evaluates it
                // using the other field's last mirrored value.
                if (phoneNumber.length() >= 11 && passWord.length() >= 6) {
                    tv_login_by_word.setEnabled(true);
                } else {
                    tv_login_by_word.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Builds the agreement label as HTML so the channel-specific name inside the brackets
        // renders in the accent colour.
        String a1 = "同意<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户服务协议》</font>";
        AppUtils.setHtmlTextPlain(tv_privacy_agreement, a1,false);
        String a2 = "<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户隐私政策》</font>";
        AppUtils.setHtmlTextPlain(tv_privacy_agreement2, a2,false);

    }

    /**
     * setText here fires the watchers registered in initData1, which rewrite phoneNumber from the
     * field text and recompute the button and delete-icon states.
     */
    private void setData(Intent intent) {
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
            et_phone.setText(phoneNumber);
            et_password.setText(passWord);

            // Missing extra defaults to false, which hides both links with GONE so they take no
            // layout space.
            showCodeLogin = intent.getBooleanExtra("showCodeLogin", false);
            tv_forget_pass_word.setVisibility(showCodeLogin ? View.VISIBLE : View.GONE);
            tv_login_by_code.setVisibility(showCodeLogin ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * setIntent makes later getIntent calls see the new intent, and setData refills the fields
     * from it while this instance is reused.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setData(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_word;
    }

    /**
     * Returning null means this screen has no pull-to-refresh layout, so the refresh and load-more
     * callbacks below stay empty.
     */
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

    /**
     * One handler serves every tappable view listed in the annotation and branches on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_forget_pass_word, R.id.tv_login_by_code, R.id.tv_login_by_word, R.id.tv_privacy_agreement, R.id.iv_phone_delete, R.id.iv_password_delete, R.id.iv_show_password, R.id.view_7, R.id.tv_privacy_agreement2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pass_word:
                goFindPasswordActivity();
                break;
            case R.id.tv_login_by_code:
                goLoginByCodeActivity();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_privacy_agreement:
                goPrivacyAgreementActivity();       //服务协议
                break;
            case R.id.tv_privacy_agreement2:
                goPrivacyAgreementActivity2();      //隐私政策
                break;
            case R.id.tv_login_by_word:
                onLoginClicked();
                break;
            case R.id.iv_phone_delete:
                // Clearing the field triggers its watcher, which hides the delete icon and
                // disables the login button again.
                et_phone.setText("");
                et_phone.requestFocus();
                break;
            case R.id.iv_password_delete:
                et_password.setText("");
                et_password.requestFocus();
                break;
            case R.id.iv_show_password:
                onClickShowPassword();
                break;
            case R.id.view_7:
                goLoginChooseActivity();
                break;
        }
    }

    /**
     * 去登录选择页面
     */
    private void goLoginChooseActivity() {
        // The callback ignores the result code, so the login flow helper starts after
        // initialisation whether it reported success or not.
        MyApplication.initJVerify(mBaseActivity, new RequestCallback() {
            @Override
            public void onResult(int code, Object obj) {
                LoginFlowHelper loginFlowHelper = new LoginFlowHelper(mBaseActivity, phoneNumber);
                loginFlowHelper.fetchBigParamConfig();
            }
        });
    }

    private void goPrivacyAgreementActivity() {
        // The service-agreement link opens URL2 and the privacy link below opens URL1, both in the
        // shared web activity with a fixed title.
        Intent data = new Intent(this, BaseWebActivity.class);
        data.putExtra("key_load_url", AgreementConstants.URL2);
        data.putExtra("key_load_title", "示例应用用户服务协议");
        startActivity(data);
    }

    private void goPrivacyAgreementActivity2() {
        Intent data = new Intent(this, BaseWebActivity.class);
        data.putExtra("key_load_url", AgreementConstants.URL1);
        data.putExtra("key_load_title", "示例应用用户隐私政策");
        startActivity(data);
    }

    /**
     * Flips the eye icon, then swaps between plain and masked text based on the method currently
     * installed on the field.
     */
    public void onClickShowPassword() {
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            iv_show_password.setImageResource(R.mipmap.ic_show_password);
        } else {
            iv_show_password.setImageResource(R.mipmap.ic_not_show_password);
        }
        if (et_password.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the caret, so it is put back at the end of
        // the existing text.
        Spannable etext = et_password.getText();
        if (etext != null) {
            Selection.setSelection(etext, etext.length());
        }
    }

    private void goFindPasswordActivity() {
        startActivity(new Intent(this, FindPasswordActivity.class)
                .putExtra("phoneNumber", getPhone())
        );
    }

    private void goLoginByCodeActivity() {
        startActivity(new Intent(this, LoginByCodeActivity.class)
                .putExtra("phoneNumber", getPhone())
        );
    }


    /**
     * Checks run in order: agreement checkbox, empty phone, phone length exactly 11, empty
     * password, then password length 6 to 12; the first failing check shows a toast and stops.
     */
    public void onLoginClicked() {
        if(!cbChoose.isChecked()){
            AppUtils.showTextToast("请勾选用户协议");
            return ;
        }

        if (FormatUtils.isBlank(getPhone())) {
            AppUtils.showTextToast("手机号不能为空");
            et_phone.requestFocus();
            return;
        }
        // Length is measured after trimming, so a 12-character entry with a trailing space passes
        // as 11 here.
        if (getPhone().length() != 11) {
            AppUtils.showTextToast("手机号长度不是11位");
            return;
        }

        if (FormatUtils.isBlank(getPassword())) {
            AppUtils.showTextToast("密码不能为空");
            et_password.requestFocus();
            return;
        }

        // Accepts 6 to 12 trimmed characters; for example a 13-character password shows the format
        // toast and no request is sent.
        if (getPassword().length() >= 6 && getPassword().length() <= 12) {
            // Rapid repeat taps are dropped here, before the permission request can start a second
            // login.
            if (ClickThrottle.isFastClick()) return;
            // The login request is sent only from onGranted; a denial ends the attempt silently.
            PermissionUtils.requestPermissionsWithRationale(mBaseActivity, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    apiAllUserLogin();
                }

                @Override
                public void onDenied() {
                }
            }, "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            AppUtils.showTextToast("密码格式不正确");
        }
    }

    /**
     * The density is reset for tablets or the specific device type before the loading dialog is
     * shown, so the dialog uses that scaling.
     */
    private void apiAllUserLogin() {
        if (AppUtils.isPad(this)) {
            AutoSize.autoConvertDensity(this, AppConstants.mPadWidthSize, true);
        } else if (AppUtils.isSpecificDevice()) {
            AutoSize.autoConvertDensity(this, 575f, true);
        }
        showLoading();
        // The token header is set as soon as a user comes back, even if trusted-device
        // verification still follows.
        mPresenter.registerStudent(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {

                UserBean user = (UserBean) obj;
                if (user != null) {
                    //set token
                    RetrofitClient.getInstance().updateHeader("token", user.token);

                    // With trusted-device verification on, the whole user object is handed to the
                    // verification screen and nothing is stored locally here.
                    if (user.openTrustDeviceSelect == true) {
                        //开启信任设备二次验证
                        hideLoading();
                        startActivity(new Intent(LoginByWordActivity.this, LoginSafetyVerificationActivity.class).putExtra("data", user));

                    } else {
                        // A device id from the server replaces the stored one only when it is
                        // non-empty.
                        if(!TextUtils.isEmpty(user.deviceId)){
                            DeviceUtils.saveDeviceId(mBaseActivity,user.deviceId);
                        }
                        User entity = new User();
                        entity.setToken(user.token);
                        entity.setPhone(user.phone);
                        entity.setRecommenderCode(user.recommenderCode);
                        // The current user must be set before apiStudentInfo, which depends on the
                        // token header set just below.
                        AppDataManager.getInstance().setCurrentUser(entity);

                        //set token
                        RetrofitClient.getInstance().updateHeader("token",entity.getToken());

                        // The loading dialog stays up across this second request and is hidden in
                        // its callbacks.
                        apiStudentInfo();
                    }

                } else {
                    // A null user hides the loading dialog and leaves the screen as it is.
                    hideLoading();
                }
            }

            @Override
            public void onError(Object obj) {
                hideLoading();
                super.onError(obj);
                // Only ApiException errors are inspected; the two listed codes open the dialog
                // with their string resources, and any other code gets only the base handling.
                if (obj instanceof ApiException) {
                    ApiException apiException = (ApiException) obj;
                    if (apiException.getErrorCode() == 20201215) {
                        loginFail(AppUtils.getResString(R.string.more_than_three_mobile1), AppUtils.getResString(R.string.more_than_three_mobile2));
                    } else if (apiException.getErrorCode() == 20201219) {
                        loginFail(AppUtils.getResString(R.string.login_user_num_limit), null);
                    }
                }
            }
        }, 2, "", DeviceUtils.getDeviceId(this), JPushInterface.getRegistrationID(this), getPhone(), getPassword(), "");

    }

    /**
     * Applies the same density adjustment as apiAllUserLogin, then shows a one-button dialog; tip3
     * may be null, as with the second error code.
     */
    private void loginFail(String tip2, String tip3) {
        if (AppUtils.isPad(this)) {
            AutoSize.autoConvertDensity(this, AppConstants.mPadWidthSize, true);
        } else if (AppUtils.isSpecificDevice()) {
            AutoSize.autoConvertDensity(this, 575f, true);
        }
        // Both button callbacks just dismiss the dialog, and close does nothing.
        deviceDialog = new DeviceDialog.Builder(this)
                .titleText("提示")
                .firstText(tip2)
                .secondText(tip3)
                .buttonWidth(200f)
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
                })
                .show()
                .create();
    }

    /**
     * Loads the student list after login; every outcome hides the loading dialog first.
     */
    private void apiStudentInfo() {
        mPresenter.loadGrades(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                // A NullObject result means no student data, so the request type is removed and
                // only the guide flag is stored; this branch starts no activity.
                if (obj instanceof NullObject) {
                    //用户无学生信息，需要引导填写
                    RetrofitClient.getInstance().deleteRequestType();
                    saveGuideState();
                } else if (obj instanceof List) {
                    List<StudentBean> list = (List) obj;
                    // Only the first element is checked and used as the current student for
                    // headers and class info; the whole list is saved and cached.
                    if (list.get(0) instanceof StudentBean) {
                        StudentBean students = list.get(0);
                        mPresenter.saveStudents(list);
                        ParentConfigCache.getInstance().setAllStudents(list);
                        RetrofitClient.getInstance().deleteRequestType();
                        HomePresenter.applyStudentHeaders(students);
                        mPresenter.loadClassInfo(students.stuId, students.classId, 1);
                        EventBus.getDefault().post(new HomeSignEvent());
                    }
                    // Reached for any list result, even when its first element is not a
                    // StudentBean.
                    goMainActivity();
                }
            }

            @Override
            public void onError(Object obj) {
                hideLoading();
                super.onError(obj);
            }
        });
    }

    /**
     * Opens the student-info form and finishes this screen so back does not return to login.
     */
    public void goPerfectStudentInfoActivity() {
        startActivity(new Intent(this, PerfectStudentInfoActivity.class));
        finish();
    }
    private void saveGuideState() {
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
    }
    /**
     * Closes any one-tap auth page, brings MainActivity to the top of the task, and announces the
     * login before finishing.
     */
    private void goMainActivity() {
        JVerificationInterface.dismissLoginAuthActivity();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        EventBus.getDefault().post(new LoginSuccessEvent());
        finish();
    }

    /**
     * Trimmed value used by every check and request, unlike the untrimmed mirror in phoneNumber.
     */
    private String getPhone() {
        return et_phone.getText().toString().trim();
    }

    private String getPassword() {
        return et_password.getText().toString().trim();
    }

    /**
     * Delivered on the main thread, so the animator and scroll calls run where views may be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent event) {
        if(event.isVisible){
            // Scrolls from 1 to 500 pixels over 500 ms to lift the form above the keyboard; the
            // null check skips updates when the bound view is gone.
            ValueAnimator animator = ValueAnimator.ofInt(1, 500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height = (int) animation.getAnimatedValue();
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0,height);
                    }
                }
            });
            animator.start();
        }else{
            // Animates back from 500 to 0 when the keyboard hides, restoring the top of the form.
            ValueAnimator animator = ValueAnimator.ofInt(500, 0);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height = (int) animation.getAnimatedValue();
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0,height);
                    }

                }
            });
            animator.start();
        }

    }

    /**
     * Left empty: the login and student requests report through their own ApiListener callbacks
     * instead of this view method.
     */
    @Override
    public void onSuccess(Object obj) {

    }
}
