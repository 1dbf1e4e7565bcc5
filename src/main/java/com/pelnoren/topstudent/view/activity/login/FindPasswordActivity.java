/*
 * Runs a two-step password-reset screen. Step one takes a phone number and an SMS code, and step
 * two takes the new password twice. Requesting a code first asks the presenter whether the number
 * is registered, then asks it to send the code, and then starts a Handler countdown that blocks
 * new requests until it runs out. Typing the sixth code character, or ticking the agreement box
 * after that, sends the code for checking, and a true result moves curStep to the password step.
 * Submitting valid passwords sends the push registration ID, phone and password, then opens
 * LoginByWordActivity and closes this screen.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.Manifest;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.base.AppConstants.AgreementConstants;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.login.LoginView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindPasswordActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_phone_delete)
    ImageView iv_phone_delete;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.ll_step_1)
    LinearLayout ll_step_1;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.iv_verify_code_delete)
    ImageView iv_verify_code_delete;
    @BindView(R.id.ll_step_2)
    LinearLayout ll_step_2;
    @BindView(R.id.et_new_password1)
    EditText et_new_password1;
    @BindView(R.id.iv_new_password_delete1)
    ImageView iv_new_password_delete1;
    @BindView(R.id.et_new_password2)
    EditText et_new_password2;
    @BindView(R.id.iv_new_password_delete2)
    ImageView iv_new_password_delete2;
    @BindView(R.id.iv_show_password1)
    ImageView iv_show_password1;
    @BindView(R.id.iv_show_password2)
    ImageView iv_show_password2;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.tv_privacy_agreement2)
    TextView tv_privacy_agreement2;

    /**
     * Sent as the last argument of the code-sending request in getVerifyCode.
     */
    private final int SMS_TYPE = 6;

    /**
     * Holds the trimmed first password as read when the save request starts.
     */
    private String passWord1;
    /**
     * Filled from the launching intent, and overwritten with the checked phone once the code
     * passes; goLoginChooseActivity and goLoginByWordActivity pass it on.
     */
    private String phoneNumber;
    private String verifyCode;
    /**
     * These mirror the raw, untrimmed text of the two password fields. They start as "" so each
     * watcher can test the other field's length before the user has typed in it.
     */
    private String passWordStr1 = "";
    private String passWordStr2 = "";

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private DeviceDialog deviceDialog;
    /**
     * Tracks which eye icon is shown. It flips on each tap, separately from the field's
     * transformation method.
     */
    private boolean isShowPassword1;
    private boolean isShowPassword2;

    private final int STEP_GET_CODE = 1;
    private final int STEP_INPUT_WORD = 2;
    /**
     * Picks which layout is visible through setViewByStep. Code checks are sent only while this is
     * STEP_GET_CODE, and back presses on STEP_INPUT_WORD return to step one.
     */
    private int curStep = STEP_GET_CODE;

    /**
     * Cleared by startCountDown for each second that is still counting, and set again only when
     * the count drops below zero.
     */
    private boolean isCanGetCode = true;//倒计时期间不能再次获取验证码

    /**
     * Set only when the code field holds exactly six characters, so the checkbox listener knows
     * whether a check can be retried.
     */
    private boolean hasInputCode = false;//是否已经输入验证码
    /**
     * COUNT_DOWN is the message tag for countdown ticks, and TIME_INTERVAL is the number of
     * seconds the countdown starts from.
     */
    private static final int COUNT_DOWN = 88;
    private static final int TIME_INTERVAL = 60;
    /**
     * Each COUNT_DOWN message carries the second value just displayed. The callback passes one
     * less to startCountDown, which posts the next tick, so the chain runs itself down. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN) {
                startCountDown((int) msg.obj - 1);
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pass_word;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter is created and attached here, so every API call below assumes initView has
        // run.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        tv_title.setText(R.string.str_find_password);
        initData1();

        setData(intent);
    }

    /**
     * Hides the delete icons and installs all field watchers and the agreement checkbox listener.
     * It also builds the coloured agreement labels and shows the layout for the starting step.
     */
    private void initData1() {
        iv_phone_delete.setVisibility(View.INVISIBLE);
        iv_verify_code_delete.setVisibility(View.INVISIBLE);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The get-code button is enabled only while no countdown is running and the text
                // is at least 11 characters long. For example, 11 digits with isCanGetCode true
                // enables it, 10 digits disables it, and any length during a countdown disables
                // it.
                if (charSequence.length() > 0) {
                    iv_phone_delete.setVisibility(View.VISIBLE);
                    //判断是否可以获取验证码
                    if (isCanGetCode && charSequence.length() >= 11) {
                        tv_get_code.setEnabled(true);
                    } else {
                        tv_get_code.setEnabled(false);
                    }
                } else {
                    iv_phone_delete.setVisibility(View.INVISIBLE);
                    tv_get_code.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reset on every edit, so deleting a digit clears the flag. The check fires only
                // when the length becomes exactly 6: pasting six characters triggers one check,
                // and a seventh character triggers none.
                hasInputCode = false;
                if (charSequence.length() > 0) {
                    iv_verify_code_delete.setVisibility(View.VISIBLE);
                    if (charSequence.length() == 6) {
                        hasInputCode = true;
                        // The check is sent at once without a button press. If the agreement box
                        // is unticked, apiFindSecretCheckCode shows a toast and returns, and the
                        // checkbox listener later retries.
                        apiFindSecretCheckCode(getPhone(), getCode());
                    }
                } else {
                    iv_verify_code_delete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_new_password1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The raw text is stored, so a field of spaces still counts as non-empty here and
                // enables finish. The trimmed blank check at submit rejects it.
                passWordStr1 = charSequence.toString();
                if (charSequence.length() > 0) {
                    iv_new_password_delete1.setVisibility(View.VISIBLE);
                } else {
                    iv_new_password_delete1.setVisibility(View.INVISIBLE);
                }
                // The finish button is enabled only when both fields are non-empty. Both watchers
                // apply the same test using the stored copies, so editing either field keeps the
                // button in sync.
                if (passWordStr1.length() > 0 && passWordStr2.length() > 0) {
                    tv_finish.setEnabled(true);
                } else {
                    tv_finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_new_password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                passWordStr2 = charSequence.toString();
                if (charSequence.length() > 0) {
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
            public void afterTextChanged(Editable editable) {

            }
        });
        // When the user ticks the box after typing a six-character code that was rejected for the
        // missing agreement, the check is re-sent. It is only re-sent while still on step one, so
        // ticking on step two does nothing.
        cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b && hasInputCode && curStep == STEP_GET_CODE) {
                    apiFindSecretCheckCode(getPhone(), getCode());
                }
            }
        });
        //协议链接文字处理
        String agreementText = "同意<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户服务协议》</font>";
        // The label text carries an HTML font tag for the link colour, and the channel short name
        // is inserted into the title.
        AppUtils.setHtmlTextPlain(tv_privacy_agreement, agreementText, false);
        //隐私链接文字处理
        String agreementText2 = "<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户隐私政策》</font>";
        AppUtils.setHtmlTextPlain(tv_privacy_agreement2, agreementText2, false);
        // curStep starts as STEP_GET_CODE, so the screen opens on the phone and code layout.
        setViewByStep(curStep);
    }


    /**
     * A null intent is skipped. A missing "phoneNumber" extra leaves phoneNumber null and the
     * phone field empty.
     */
    private void setData(Intent intent) {
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
            et_phone.setText(phoneNumber);
        }
    }

    /**
     * Swaps the whole layout between the two steps: step one shows the code inputs and the
     * get-code button, and step two shows the password inputs and the finish button.
     */
    private void setViewByStep(int curStep) {
        if (curStep == STEP_INPUT_WORD) {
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

    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_get_code, R.id.tv_finish, R.id.iv_phone_delete, R.id.iv_verify_code_delete, R.id.iv_new_password_delete1, R.id.iv_new_password_delete2, R.id.iv_show_password1, R.id.iv_show_password2, R.id.tv_privacy_agreement, R.id.tv_privacy_agreement2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // This goes through the overridden onBackPressed, so on the password step it
                // returns to step one instead of leaving.
                onBackPressed();
                break;
            case R.id.tv_login:
                goLoginChooseActivity();
                break;
            case R.id.iv_phone_delete:
                // Clearing the text runs the watcher, which hides the delete icon and disables the
                // get-code button.
                et_phone.setText("");
                et_phone.requestFocus();
                break;
            case R.id.iv_verify_code_delete:
                // Clearing the code also resets hasInputCode through its watcher.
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
            case R.id.tv_privacy_agreement://跳转到协议页面
                goPrivacyAgreementActivity();
                break;
            case R.id.tv_privacy_agreement2://跳转到隐私页面
                goPrivacyAgreementActivity2();
                break;
            case R.id.tv_get_code:
                verifyCode();
                break;
            // The checks run in order: agreement ticked, neither trimmed password blank, each 6 to
            // 12 characters inclusive, then both equal. The first failure shows a toast and stops.
            // For example, "abc12" (5 characters) fails the length check, while "abc123" typed
            // twice passes.
            case R.id.tv_finish:
                //判断同意协议
                if (!cbChoose.isChecked()) {
                    AppUtils.showTextToast("请勾选用户协议");
                    return;
                }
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
                // The save request is sent only if both permissions are granted. A denial does
                // nothing further.
                PermissionUtils.requestPermissionsWithRationale(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        apiFindSecretSaveNewSecret();
                    }

                    @Override
                    public void onDenied() {
                    }
                }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    //设置验证码按钮状态
    public void setGetCodeBtn(boolean canClick) {
        // The "get code" label is restored only when enabling. When disabling, the countdown text
        // written by startCountDown stays in place.
        if (canClick) {
            tv_get_code.setTextColor(AppUtils.getColorRes(R.color.white));
            tv_get_code.setText("获取验证码");
        } else {
            tv_get_code.setTextColor(AppUtils.getColorRes(R.color.font_AAAAAA));
        }
        tv_get_code.setEnabled(canClick);
    }

    //设置是否显示明文密码
    public void onClickShowPassword1() {
        // The icon follows the flag, while the transformation is switched by comparing it with the
        // shared HideReturnsTransformationMethod instance. The two are toggled independently of
        // each other.
        isShowPassword1 = !isShowPassword1;
        if (isShowPassword1) {
            iv_show_password1.setImageResource(R.mipmap.ic_show_password);
        } else {
            iv_show_password1.setImageResource(R.mipmap.ic_not_show_password);
        }
        //设置密码显示或者隐藏
        if (et_new_password1.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            et_new_password1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            et_new_password1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Moves the caret to the end of the text after the transformation changes, so the user
        // keeps typing at the end.
        Spannable spannable = et_new_password1.getText();
        if (spannable != null) {
            Selection.setSelection(spannable, spannable.length());
        }
    }

    /**
     * Does the same as onClickShowPassword1 for the second password field and its own flag and
     * icon.
     */
    public void onClickShowPassword2() {
        isShowPassword2 = !isShowPassword2;
        if (isShowPassword2) {
            iv_show_password2.setImageResource(R.mipmap.ic_show_password);
        } else {
            iv_show_password2.setImageResource(R.mipmap.ic_not_show_password);
        }
        //设置密码显示或者隐藏
        if (et_new_password2.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            et_new_password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            et_new_password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        Spannable spannable = et_new_password2.getText();
        if (spannable != null) {
            Selection.setSelection(spannable, spannable.length());
        }
    }

    //跳转到协议页面
    private void goPrivacyAgreementActivity() {
        // BaseWebActivity reads the page address and title from the "key_load_url" and
        // "key_load_title" extras. This link uses AgreementConstants.URL2 with the
        // service-agreement title.
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AgreementConstants.URL2);
        intent.putExtra("key_load_title", "示例学堂用户服务协议");
        startActivity(intent);
    }

    //跳转到隐私页面
    private void goPrivacyAgreementActivity2() {
        // Uses AgreementConstants.URL1 with the privacy-policy title.
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AgreementConstants.URL1);
        intent.putExtra("key_load_title", "示例学堂用户隐私政策");
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setData(intent);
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
     * Runs the checks in order: agreement ticked, no countdown running, phone not blank, and a
     * trimmed phone of exactly 11 characters. For example, a 10-digit entry gets the length toast.
     * Only after all pass are permissions requested before the network call.
     */
    private void verifyCode() {
        //判断同意协议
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
        // The registration check starts only after both permissions are granted. A denial leaves
        // the screen unchanged.
        PermissionUtils.requestPermissionsWithRationale(mBaseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                apiFindSecretCheckPhone(phone);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //获取验证码
    private void apiFindSecretCheckPhone(final String phone) {
        // The density is adapted before the loading dialog appears: tablets use
        // AppConstants.mPadWidthSize, and the specific device check uses a width of 575.
        // apiFindSecretCheckCode and apiFindSecretSaveNewSecret repeat the same two branches.
        if (AppUtils.isPad(this)) {
            AutoSize.autoConvertDensity(FindPasswordActivity.this, AppConstants.mPadWidthSize, true);
        } else if (AppUtils.isSpecificDevice()) {
            AutoSize.autoConvertDensity(FindPasswordActivity.this, 575, true);
        }
        showLoading();
        // A true Boolean leads to getVerifyCode, with the loading dialog left open so
        // getVerifyCode's callbacks can hide it. False hides the dialog, redoes the density step
        // and reports that the number is not registered. Any non-Boolean result just hides the
        // dialog.
        mPresenter.loadSchools(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof Boolean) {
                    Boolean result = (Boolean) data;
                    if (result) {
                        getVerifyCode(phone);
                    } else {
                        hideLoading();
                        if (AppUtils.isPad(FindPasswordActivity.this)) {
                            AutoSize.autoConvertDensity(FindPasswordActivity.this, AppConstants.mPadWidthSize, true);
                        } else if (AppUtils.isSpecificDevice()) {
                            AutoSize.autoConvertDensity(FindPasswordActivity.this, 575, true);
                        }
                        AppUtils.showTextToast("您还不是注册用户哦~");
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onError(Object data) {
                // The dialog is hidden before the base listener's error handling runs.
                hideLoading();
                super.onError(data);
            }
        }, phone);
    }

    private void getVerifyCode(final String phone) {
        // On success, the code button is disabled and startCountDown(TIME_INTERVAL) begins the
        // 60-second countdown. On error, only the dialog is hidden and the base error handling
        // runs.
        mPresenter.joinClass(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                AppUtils.showTextToast("验证码已发送");
                setGetCodeBtn(false);
                startCountDown(TIME_INTERVAL);
            }

            @Override
            public void onError(Object data) {
                hideLoading();
                super.onError(data);
            }
        }, phone, SMS_TYPE);
    }

    //校验验证码
    private void apiFindSecretCheckCode(final String phone, final String code) {
        //判断同意协议
        if (!cbChoose.isChecked()) {
            AppUtils.showTextToast("请勾选用户协议");
            return;
        }
        // Reached only with the agreement ticked, since the guard above returns first. That guard
        // is why the checkbox listener can retry a check.
        if (AppUtils.isPad(this)) {
            AutoSize.autoConvertDensity(FindPasswordActivity.this, AppConstants.mPadWidthSize, true);
        } else if (AppUtils.isSpecificDevice()) {
            AutoSize.autoConvertDensity(FindPasswordActivity.this, 575, true);
        }
        showLoading();
        // A true Boolean switches to the password step and records the phone and code that passed.
        // False shows an invalid-code toast and stays on step one. The loading dialog is hidden in
        // both cases and also for non-Boolean data.
        mPresenter.selectGrade(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof Boolean) {
                    Boolean result = (Boolean) data;
                    if (result) {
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

            @Override
            public void onError(Object data) {
                hideLoading();
                super.onError(data);
            }
        }, phone, code, STEP_GET_CODE);
    }

    /**
     * Trimmed, so a code with surrounding spaces reaches six characters only after trimming in
     * this getter. The watcher itself counts raw characters.
     */
    private String getCode() {
        return et_verify_code.getText().toString().trim();
    }

    private void goLoginChooseActivity() {
        // The callback ignores the result code and argument, so the login flow continues whether
        // or not the initialisation succeeded. It goes through LoginFlowHelper with the current
        // phoneNumber.
        MyApplication.initJVerify(mBaseActivity, new RequestCallback() {
            @Override
            public void onResult(int i, Object o) {
                new LoginFlowHelper(mBaseActivity, phoneNumber).fetchBigParamConfig();
            }
        });
    }

    private void goLoginByWordActivity() {
        // Reads LoginFlowHelper.bigParamConfigBean directly. This relies on that static value
        // having been set before the save request succeeds.
        startActivity(new Intent(this, LoginByWordActivity.class).putExtra("phoneNumber", phoneNumber)
                .putExtra("showCodeLogin", LoginFlowHelper.bigParamConfigBean.meetingBigSmsLoginParam));
    }

    //保存新密码提交服务器
    private void apiFindSecretSaveNewSecret() {
        // The password is read here, after the permission grant, so it reflects the field at save
        // time.
        passWord1 = getNewPassword1();
        if (AppUtils.isPad(this)) {
            AutoSize.autoConvertDensity(FindPasswordActivity.this, AppConstants.mPadWidthSize, true);
        } else if (AppUtils.isSpecificDevice()) {
            AutoSize.autoConvertDensity(FindPasswordActivity.this, 575, true);
        }
        showLoading();
        // The arguments are the JPush registration ID for this device, the trimmed phone and the
        // new password.
        mPresenter.login(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // Any Boolean result counts as success, whatever its value. finish() follows the
                // start, so the back button from the next screen does not return here.
                if (data instanceof Boolean) {
                    goLoginByWordActivity();
                    finish();
                }
            }

            @Override
            public void onError(Object data) {
                // The base error handling runs first. Then two specific error codes open the
                // notice dialog with resource strings, the second with no second line. Any other
                // code gets no dialog.
                hideLoading();
                super.onError(data);
                if (data instanceof ApiException) {
                    ApiException apiException = (ApiException) data;
                    if (apiException.getErrorCode() == 20201215) {
                        loginFail(AppUtils.getResString(R.string.more_than_three_mobile1), AppUtils.getResString(R.string.more_than_three_mobile2));
                    } else if (apiException.getErrorCode() == 20201219) {
                        loginFail(AppUtils.getResString(R.string.login_user_num_limit), null);
                    }
                }
            }
        }, JPushInterface.getRegistrationID(this), getPhone(), passWord1);
    }

    /**
     * Trimmed, and used by both the code check and the save, so the phone the server sees never
     * has surrounding spaces.
     */
    private String getPhone() {
        return et_phone.getText().toString().trim();
    }

    /**
     * Starting from 60, the button shows "60秒", then one tick per second down to "0秒". The next
     * tick passes -1, which re-enables requests and restores the button, about 61 seconds after
     * the code was sent.
     */
    private void startCountDown(int sec) {
        if (sec < 0) {
            isCanGetCode = true;
            setGetCodeBtn(true);
            return;
        } else {
            isCanGetCode = false;
            tv_get_code.setText(sec + "秒");
            Message message = handler.obtainMessage(COUNT_DOWN, sec);
            // Each tick posts only one delayed message, so there is never more than one pending
            // tick per countdown.
            handler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending countdown tick, so startCountDown never touches views after the screen
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Both getters trim, so the 6 to 12 length rule and the equality check apply to the trimmed
     * text, and the trimmed value is what gets saved.
     */
    private String getNewPassword1() {
        return et_new_password1.getText().toString().trim();
    }

    private String getNewPassword2() {
        return et_new_password2.getText().toString().trim();
    }

    //登录失败弹窗-----------------begin--------------------------------------------------------------
    private void loginFail(String firstText, String secondText) {
        // Both dialog buttons simply dismiss it, and close does nothing.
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

    //登录失败弹窗-----------------end----------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // On the password step, back returns to the code step and keeps the typed phone and code.
        // Only on the code step does it leave the screen.
        if (curStep == STEP_INPUT_WORD) {
            curStep = STEP_GET_CODE;
            setViewByStep(curStep);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent visibilityEvent) {
        if (visibilityEvent.isVisible) {
            ValueAnimator suckAnimator = ValueAnimator.ofInt(1, 500);
            suckAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            suckAnimator.setDuration(500);
            suckAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int y = (Integer) animation.getAnimatedValue();
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, y);
                    }
                }
            });
            suckAnimator.start();
        } else {
            ValueAnimator suckAnimator = ValueAnimator.ofInt(500, 0);
            suckAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            suckAnimator.setDuration(500);
            suckAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int y = (Integer) animation.getAnimatedValue();
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, y);
                    }
                }
            });
            suckAnimator.start();
        }
    }


    private void apiStudentInfo() {
        mPresenter.loadGrades(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                if (data instanceof NullObject) {
                    RetrofitClient.getInstance().deleteRequestType();
                    saveGuideState();
                    goMainActivity();
                } else if (data instanceof List) {
                    List<StudentBean> studentBeans = (List<StudentBean>) data;
                    if (studentBeans.get(0) instanceof StudentBean) {
                        StudentBean studentBean = StudentBean.class.cast(studentBeans.get(0));
                        mPresenter.saveStudents(studentBeans);
                        //更新学生信息到缓存到内存
                        ParentConfigCache.getInstance().setAllStudents(studentBeans);

                        RetrofitClient.getInstance().deleteRequestType();
                        HomePresenter.applyStudentHeaders(studentBean);

                        mPresenter.loadClassInfo(studentBean.stuId, studentBean.classId, 2);
                    }
                    goMainActivity();
                }
            }

            @Override
            public void onError(Object data) {
                hideLoading();
                super.onError(data);
            }
        });
    }

    private void saveGuideState() {
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
    }

    //登录成功,跳转到主界面
    private void goMainActivity() {
        JVerificationInterface.dismissLoginAuthActivity();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        EventBus.getDefault().post(new LoginSuccessEvent());
        finish();
    }
}
