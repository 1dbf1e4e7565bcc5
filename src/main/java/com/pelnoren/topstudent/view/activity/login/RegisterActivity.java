/*
 * Collects an 11-digit phone number, an SMS code and an optional invitation code, then submits
 * them for sign-up. A get-code tap first calls the presenter's checkParentPhone. When onSuccess
 * sees that response it calls sendCaptcha with the saved phone, and the register response opens
 * RegisterSuccessActivity. A main-thread Handler drives a countdown on the get-code button,
 * guarded by isCanGetCode. A text watcher on both fields keeps the buttons and the clear icon in
 * step with the input, and keyboard-visibility events animate the scroll view.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.umlink.R;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.bean.login.SmsLoginBean;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.login.LoginView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//注册页面
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.flDelete)
    FrameLayout flDelete;

    /**
     * Phone saved when a code is requested; onSuccess reuses it for sendCaptcha, so it holds the
     * number at request time, not whatever the field shows later.
     */
    private String phone;
    private boolean isCanGetCode = true; //调用一次后60秒后才可以再调用
    /**
     * Message what-code that marks countdown ticks in handler.
     */
    private static final int COUNT_DOWN = 0X58;

    /**
     * This page supplies no SmartRefreshLayout, so onRefresh and onLoadMore below are left empty.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }
    /**
     * Bound to the main looper so each tick runs on the UI thread and may update btnGetCode; each
     * COUNT_DOWN message carries the seconds just shown.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN) {
                // msg.obj is the boxed Integer passed to obtainMessage in startCountDown; the next
                // tick shows one second less.
                int len = (int) msg.obj;
                startCountDown(len - 1);
            }
        }
    };

    /**
     * Trimmed, so surrounding spaces don't count toward the 6-character length checks.
     */
    private String getCode() {
        return etCode.getText().toString().trim();
    }

    private String getInvitationCode() {
        return etInvitationCode.getText().toString().trim();
    }

    /**
     * Trimmed, so the 11-character checks ignore leading and trailing spaces.
     */
    private String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * Opens the shared web page activity with URL1 and a privacy-policy title; reached from the
     * tv_privacy_agreement2 tap.
     */
    private void goPrivacyAgrementActivity() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL1);
        intent.putExtra("key_load_title","学尖生用户隐私政策");
        startActivity(intent);
    }
    /**
     * Same as above but with URL2 and a user-service-agreement title; reached from the
     * tv_privacy_agreement tap.
     */
    private void goPrivacyAgrementActivity2() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL2);
        intent.putExtra("key_load_title","学尖生用户服务协议");
        startActivity(intent);
    }

    /**
     * finish() closes the registration form, so Back on the success page does not return to it.
     */
    private void goRegisterSuccessActivity() {
        Intent intent = new Intent(this, RegisterSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    //开始计时
    private void startCountDown(int i) {
        // Worked example: startCountDown(60) shows 60秒 at once, then 59 down to 0 one second
        // apart. The tick after 0 passes -1 and lands here about 61 seconds in, clearing the flag
        // and restoring the button.
        if (i < 0) {
            isCanGetCode = true;
            setGetCodeBten(true);
            return;
        }
        isCanGetCode = false;
        btnGetCode.setText(i + "秒");
        // The delayed message returns control through handleMessage, which calls this method again
        // with i - 1.
        Message msg = handler.obtainMessage(COUNT_DOWN, i);
        handler.sendMessageDelayed(msg, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        // The clear icon starts hidden; the text watcher shows it once the phone field has text.
        flDelete.setVisibility(View.INVISIBLE);
        // The same watcher is attached to both fields because the button states depend on both
        // lengths.
        etPhone.addTextChangedListener(new PhoneCodeTextWatcher(etPhone, etCode));
        etCode.addTextChangedListener(new PhoneCodeTextWatcher(etPhone, etCode));

        // Builds an HTML label: plain 同意 followed by the agreement title, which carries the
        // channel short name and is coloured #32C5FF.
        String textOne = "同意";
        String textTwo = "《" + WordReplaceUtils.getChannelShortName() + "用户协议及隐私政策》";
        textTwo = "<font color='#32C5FF'>" + textTwo + "</font>";
        AppUtils.setHtmlTextPlain(tv_privacy_agreement, (textOne + textTwo),false);
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_privacy_agreement)
    public void onClickPrivacyAgreement() {
        goPrivacyAgrementActivity2();
    }
    @OnClick(R.id.tv_privacy_agreement2)
    public void onClickPrivacyAgreement2() {
        goPrivacyAgrementActivity();
    }

    //获取验证码
    @OnClick(R.id.btn_get_code)
    public void onClickeGetCode() {
        // The flag, not only the button's enabled state, blocks repeats. The text watcher may
        // re-enable the button mid-countdown, but isCanGetCode stays false until the countdown
        // reaches -1.
        if (!isCanGetCode) {
            AppUtils.showTextToast("每60秒方可请求一次");
            return;
        }
        String phone = getPhone();
        if (FormatUtils.isBlank(phone)) {
            AppUtils.showTextToast("电话号码、验证码不能为空");
            return;
        }
        if (phone.length() != 11) {
            AppUtils.showTextToast("电话号码长度不是11位");
            return;
        }
        // Saved for onSuccess, which sends the captcha only after the checkParentPhone response
        // arrives.
        this.phone = phone;
        mPresenter.checkParentPhone(phone,"");
        // The button is disabled and the countdown starts immediately, before any server reply.
        setGetCodeBten(false);
        startCountDown(60);
    }

    @OnClick(R.id.flDelete)
    public void onClickedDelete() {
        etPhone.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so no queued message runs startCountDown after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent visibilityEvent) {
                if(visibilityEvent.isVisible){
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 500);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.setDuration(500);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int currentY = (Integer) animation.getAnimatedValue();
                            // scrollView may be null if the bindings are cleared while the
                            // animation is still running.
                            if(scrollView!=null){
                                scrollView.smoothScrollTo(0, currentY);
                            }
                        }
                    });
                valueAnimator.start();
            }else{
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(500, 0);
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.setDuration(500);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int currentY = (Integer) animation.getAnimatedValue();
                            if(scrollView!=null) {
                                scrollView.smoothScrollTo(0, currentY);
                            }
                        }
                    });
                    valueAnimator.start();
            }
    }

    @OnClick(R.id.btn_next)
    public void onNextClicked() {
        // Checks run in this order and stop at the first failure: agreement box, blank phone or
        // code, phone length 11, code length 6, then invitation code.
        if (!cbChoose.isChecked()) {
            AppUtils.showTextToast("未同意《" + WordReplaceUtils.getChannelShortName() + "用户协议及隐私政策》将不可注册");
            return;
        }
        String phone = getPhone();
        String code = getCode();
        String invitationCode = getInvitationCode();

        if (FormatUtils.isBlank(phone) || FormatUtils.isBlank(code)) {
            AppUtils.showTextToast("电话号码、验证码不能为空");
            return;
        }
        if (phone.length() != 11) {
            AppUtils.showTextToast("电话号码应为11位");
            return;
        }
        if (code.length() != 6) {
            AppUtils.showTextToast("应为6位验证码");
            return;
        }
        // The invitation code is optional: empty passes, but any non-empty value must be exactly 6
        // characters, so 12345 is rejected.
        if (!FormatUtils.isBlank(invitationCode) && invitationCode.length() != 6) {
            AppUtils.showTextToast("邀请码应为6位");
            return;
        }
        SmsLoginBean smsLoginBean = new SmsLoginBean();
        smsLoginBean.code = code;
        smsLoginBean.phone = phone;
        // May be an empty string when no invitation code was entered.
        smsLoginBean.recommenderCode = invitationCode;
        mPresenter.register(smsLoginBean);
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof NullObject) {
            NullObject nullObject = (NullObject) data;
            final String Register = "apiDefaultRegister";
            final String CaptCha = "apiCaptcha";
            final String CheckPhoneAndName = "apiCheckParentPhoneAndStuName";
            if (CaptCha.equalsIgnoreCase(nullObject.requestType)) {
                hideLoading();
                AppUtils.showTextToast("验证码发送成功");
                RetrofitClient.getInstance().deleteRequestType();
            } else if (Register.equalsIgnoreCase(nullObject.requestType)) {
                hideLoading();
                AppUtils.showTextToast("注册成功");
                RetrofitClient.getInstance().deleteRequestType();
                goRegisterSuccessActivity();
            } else if (CheckPhoneAndName.equalsIgnoreCase(nullObject.requestType)) {
                // First step of the get-code flow: a successful phone check triggers sendCaptcha
                // with the saved phone. Unlike the other two branches, this one does not call
                // hideLoading.
                RetrofitClient.getInstance().deleteRequestType();
                mPresenter.sendCaptcha(phone);
            }
        }
    }

    /**
     * Enabled gives green text and the default label. Disabled gives grey text but leaves the
     * label as is, so the countdown text set by startCountDown stays visible.
     */
    public void setGetCodeBten(boolean isEnable) {
        if (isEnable) {
            btnGetCode.setTextColor(AppUtils.getColorRes(R.color.green));
            btnGetCode.setText("获取验证码");
        } else {
            btnGetCode.setTextColor(Color.parseColor("#A9B2C8"));
        }
        btnGetCode.setEnabled(isEnable);
    }

    /**
     * Re-evaluates the form on every keystroke in either field, reading the values through the
     * activity's getPhone and getCode.
     */
    class PhoneCodeTextWatcher implements TextWatcher {

        private EditText phoneEdit;
        private EditText codeEdit;

        public PhoneCodeTextWatcher(EditText phoneEdit, EditText coddEdit) {
            this.phoneEdit = phoneEdit;
            this.codeEdit = coddEdit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: a 10-digit phone disables the get-code button; the eleventh digit enables
            // it.
            if (getPhone().length() == 11) {
                setGetCodeBten(true);
            } else {
                setGetCodeBten(false);
            }
            // Next is enabled only when both trimmed lengths match exactly, 11 and 6;
            // onNextClicked still repeats these checks on tap.
            if ((getPhone().length() == 11) && (getCode().length() == 6)) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }
            if (getPhone().length() > 0) {
                flDelete.setVisibility(View.VISIBLE);
            } else {
                flDelete.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Empty because this page has no refresh layout.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
