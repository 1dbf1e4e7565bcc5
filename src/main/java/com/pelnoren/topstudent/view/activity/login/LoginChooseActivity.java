/*
 * Runs a login screen that offers one-tap carrier login through the JVerification SDK, with a
 * switch to code login and links to two agreement pages. initView attaches the presenter, fills in
 * the texts and starts a pre-login. Tapping the one-click button checks the agreement box and asks
 * for phone-state and storage permissions. It then opens the SDK auth page, styled by the portrait
 * and landscape configs. A success code passes the returned token to registerStudent; the result's
 * token goes into the request header, and an optional trusted-device dialog can bind the device
 * first. doLoginSuccess then stores the user and loads the student list, which either routes to
 * the main screen or only sets the guide flag.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.presenter.login.LoginView;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.bean.login.UserBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.view.dialog.SafeChangeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class LoginChooseActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {
    /**
     * Does nothing; every presenter call here passes its own ApiListener, and results are handled
     * in those callbacks.
     */
    @Override
    public void onSuccess(Object data) {

    }
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Trusted-device dialog. It is kept so showDialogCheck can skip opening a second one while one
     * is showing, and so its listener can dismiss it.
     */
    private SafeChangeDialog builder;
    /**
     * 一键登录
     */
    @BindView(R.id.mtv_login_one_click)
    TextView mtv_login_one_click;

    @BindView(R.id.cftv_login_text1)
    CustomFontTextView cftv_login_text1;
    /**
     * 选择框
     */
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;

    /**
     * Keys for the Bundle that loginAuth builds from each SDK result.
     */
    private static final String LOGIN_CODE = "login_code";
    private static final String LOGIN_CONTENT = "login_content";
    private static final String LOGIN_OPERATOR = "login_operator";
    /**
     * Static, so it is shared by every instance. loginAuth replaces it with each result, and the
     * preLogin callback sets it to null.
     */
    private static Bundle savedLoginState = new Bundle();
    /**
     * Kept in a field so the dialog's own listener can dismiss it.
     */
    private DeviceDialog deviceDialog;

    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;

    /**
     * Read from the launching or new intent and forwarded to the code-login screen; stays null
     * when the extra is absent.
     */
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_choose;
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
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before any click can fire, because every network call
        // below goes through mPresenter.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        iv_back.setImageResource(R.mipmap.ic_close_page);
        tv_title.setText("");
        // The label contains HTML font tags, so it goes through setHtmlTextPlain instead of
        // setText to render the colored span.
        String text = "同意<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户协议及隐私政策》</font>";
        AppUtils.setHtmlTextPlain(tv_privacy_agreement, text, false);
        cftv_login_text1.setText("欢迎登录" + WordReplaceUtils.getChannelShortName());
        setData(intent);
        // Pre-login starts as soon as the screen opens, well before the user taps the one-click
        // button.
        preLogin();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent, and setData refreshes
        // phoneNumber, for example when a reused instance is opened with a different number.
        setIntent(intent);
        setData(intent);
    }

    private void setData(Intent intent) {
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 预登录，回调后清空保存的登录结果
     */
    private void preLogin() {
        // Unlike loginAuth, which shows a toast, this returns silently when the device cannot use
        // verification, because the user has not asked for anything yet.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            return;
        }
        // The 5000 ms is the timeout handed to the SDK.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                savedLoginState = null;
            }
        });
    }

    private void loginAuth() {
        // Checked again at tap time; on failure only a toast appears and no loading indicator is
        // shown.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            AppUtils.showTextToast(getString(R.string.str_no_sim_tips));
            return;
        }
        // The loading indicator must be hidden on every path. A code other than 6000 hides it at
        // once; 6000 leaves it up until the registerStudent and loadGrades chain finishes or
        // fails.
        showLoading();
        // 自定义授权界面
        JVerificationInterface.setCustomUIWithConfig(getPortraitBuilder(false), getLandscapeBuilder(false));
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                String tempLog = "[" + code + "]" + "message=" + content + ", operator=" + operator;
                final Bundle infos = new Bundle();
                infos.putInt(LOGIN_CODE, code);
                infos.putString(LOGIN_CONTENT, content);
                infos.putString(LOGIN_OPERATOR, operator);
                // Overwrites the shared bundle with this attempt's code, content and operator.
                savedLoginState = infos;

                // The SDK callback may arrive off the main thread, so posting to a view's queue
                // runs the branch, with its loading and dialog calls, on the UI thread.
                mtv_login_one_click.post(new Runnable() {
                    @Override
                    public void run() {

                        // When the code is 6000, content is the token sent to the server. Any
                        // other code only hides the loading indicator, with no message.
                        if (code == 6000) {
                            // 认证成功，用返回的内容调用登录接口
                            allUserLogin(content);
                        } else {
                            hideLoading();
                        }

                    }
                });

            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int type, String content) {
                String tempLog = "[onEvent]. " + "[" + type + "]message=" + content;

            }
        });
    }

    private void oneClickLogin() {
        // Nothing happens until the agreement box is checked: no permission request and no SDK
        // call.
        if (!cbChoose.isChecked()) {
            AppUtils.showTextToast("请勾选用户协议");
            return;
        }
        // loginAuth runs only after both permissions are granted. On denial nothing further
        // happens and no message is shown.
        PermissionUtils.requestPermissionsWithRationale(mBaseActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                loginAuth();
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    }

    /**
     * 调用登录接口
     */
    private void allUserLogin(String loginToken) {
        // Sends type 1, the SDK token, the stored device id and the push registration id, followed
        // by three empty strings.
        mPresenter.registerStudent(new ApiListener() {
            @Override
            public void onError(Object error) {
                hideLoading();
                super.onError(error);
                // Only the two listed error codes open the dialog. Other ApiExceptions and non-API
                // errors go only to the base handler, after loading is hidden.
                if (error instanceof ApiException) {
                    ApiException apiException = (ApiException) error;
                    int errorCode = apiException.getErrorCode();
                    if (errorCode == 20201215) {
                        loginFail(AppUtils.getResString(R.string.more_than_three_mobile1), AppUtils.getResString(R.string.more_than_three_mobile2));
                    } else if (errorCode == 20201219) {
                        // This case passes null as the second line, so the dialog shows just one
                        // message.
                        loginFail(AppUtils.getResString(R.string.login_user_num_limit), null);
                    }
                }
            }

            @Override
            public void onSuccess(Object data) {
                UserBean userBean = (UserBean) data;
                // A null body hides loading and stops there, so the user stays on this screen.
                if (userBean != null) {
                    // The header is set right away so a bindAccount call on the trusted-device
                    // path already carries the new token. doLoginSuccess sets it again later.
                    RetrofitClient.getInstance().updateHeader("token", userBean.token);

                    // openTrustDeviceSelect decides whether the user first picks between binding
                    // this device and logging in directly.
                    if (userBean.openTrustDeviceSelect) {
                        showDialogCheck(userBean);
                    } else {
                        doLoginSuccess(userBean);
                    }
                } else {
                    hideLoading();
                }

            }
        }, 1, loginToken, DeviceUtils.getDeviceId(this), JPushInterface.getRegistrationID(this), "", "", "");
    }

    /**
     * 登录成功后应该做的事情
     */
    private void doLoginSuccess(UserBean userBean) {
        // The server's device id replaces the stored one only when it is non-empty; an empty or
        // null value keeps the local id.
        if (!TextUtils.isEmpty(userBean.deviceId)) {
            DeviceUtils.saveDeviceId(mBaseActivity, userBean.deviceId);

        }


        // Only the token, phone and recommender code are copied into the current user.
        User user = new User();
        user.setToken(userBean.token);
        user.setPhone(userBean.phone);
        user.setRecommenderCode(userBean.recommenderCode);

        AppDataManager.getInstance().setCurrentUser(user);
        RetrofitClient.getInstance().updateHeader("token", user.getToken());

        // Loading stays visible until a callback of apiStudentInfo runs.
        apiStudentInfo();
    }

    private void apiStudentInfo() {
        mPresenter.loadGrades(new ApiListener() {
            @Override
            public void onError(Object error) {
                hideLoading();
                super.onError(error);
            }

            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // NullObject means no student list. The request type is cleared and the guide flag
                // set, but no navigation starts from here. Any other non-list data only hides
                // loading.
                if (data instanceof NullObject) {
                    // 清理之前的请求类型
                    RetrofitClient.getInstance().deleteRequestType();
                    saveGuideState();//是否进入引导页
                } else if (data instanceof List) {

                    List<StudentBean> list = (List<StudentBean>) data;
                    // The instanceof check guards the unchecked cast. The first student becomes
                    // the current one: the list is saved and cached, that student's headers are
                    // applied, and class info is requested.
                    if (list.get(0) instanceof StudentBean) {
                        StudentBean studentBean = list.get(0);
                        mPresenter.saveStudents(list);
                        ParentConfigCache.getInstance().setAllStudents(list);
                        RetrofitClient.getInstance().deleteRequestType();
                        HomePresenter.applyStudentHeaders(studentBean);
                        // The class-info request is only started; goMainActivity runs right after
                        // without waiting for it.
                        mPresenter.loadClassInfo(studentBean.stuId, studentBean.classId, 1);
                    }
                    // Reached for any list result, even when the first element is not a
                    // StudentBean.
                    goMainActivity();
                }
            }
        });
    }

    public void goPerfectStudentInfoActivity() {
        startActivity(new Intent(this, PerfectStudentInfoActivity.class));
        // finish removes this screen so Back from the next screen does not return to it.
        finish();
    }

    /**
     * 竖屏授权页配置
     */
    private JVerifyUIConfig getPortraitBuilder(boolean configFlag) {

        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        // The settings below apply only when configFlag is false; otherwise build() works on an
        // untouched builder.
        if (!configFlag) {
            uiConfigBuilder.setSloganHidden(true);
            uiConfigBuilder.setSloganTextColor(0xFF999999);

            uiConfigBuilder.setLogoWidth(147);
            uiConfigBuilder.setLogoHeight(56);
            uiConfigBuilder.setLogoOffsetY(40);
            uiConfigBuilder.setLogoImgPath("ic_launcher");
            uiConfigBuilder.setNumFieldOffsetY(190);

            uiConfigBuilder.setPrivacyState(true);
            uiConfigBuilder.setNavTransparent(true);
            uiConfigBuilder.setNavReturnImgPath("ic_close_page");
            uiConfigBuilder.setNavReturnBtnWidth(17);
            uiConfigBuilder.setNavReturnBtnHeight(17);
            uiConfigBuilder.setNumberSize(24);
            uiConfigBuilder.setNumberTextBold(true);
            uiConfigBuilder.setNumberColor(0xFF333333);
            uiConfigBuilder.setLogBtnImgPath("umcsdk_login_btn_bg");


            uiConfigBuilder.setLogBtnTextColor(0xFFFFFFFF);
            uiConfigBuilder.setLogBtnText("一键登录");

            uiConfigBuilder.setLogBtnOffsetY(240);
            uiConfigBuilder.setLogBtnWidth(300);
            uiConfigBuilder.setLogBtnHeight(45);

            uiConfigBuilder.setPrivacyCheckboxSize(13);
            uiConfigBuilder.setPrivacyOffsetY(40);
            uiConfigBuilder.setPrivacyCheckboxInCenter(true);
            uiConfigBuilder.setCheckedImgPath("selector_checkbox_round_button");
            uiConfigBuilder.setUncheckedImgPath("selector_checkbox_round_button");

            uiConfigBuilder.setAppPrivacyColor(AppUtils.getColorRes(R.color.color_A9B2C8), AppUtils.getColorRes(R.color.colorPrimary));

            // Only the leading word is given and the three other parts are empty; the agreement
            // links come from the custom bottom panel instead.
            uiConfigBuilder.setPrivacyText("同意", "", "", "");
            uiConfigBuilder.setPrivacyCheckboxHidden(false);
            uiConfigBuilder.setPrivacyTextCenterGravity(true);
            uiConfigBuilder.setPrivacyTextSize(13);

            uiConfigBuilder.setPrivacyNavColor(AppUtils.getColorRes(R.color.colorPrimary));


            RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The switch-method link sits 310 dp from the top, centered horizontally, below the
            // login button offset set above.
            textViewParams.setMargins(0, DensityUtils.dp2px(this, 310.0F), 0, 0);
            textViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            TextView textView = new TextView(this);
            textView.setText("切换登录方式");
            textView.setTextColor(AppUtils.getColorRes(R.color.color_A9B2C8));
            textView.setLayoutParams(textViewParams);

            uiConfigBuilder.addCustomView(textView, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    goLoginByCodeActivity();
                }
            });


            // Full-width panel anchored to the bottom with an 18 dp bottom margin; it holds the
            // two agreement links.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(18.0F));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            View inflate = LayoutInflater.from(this).inflate(R.layout.view_of_login_bottom, null);
            inflate.setLayoutParams(layoutParams);

            TextView tv_uv = inflate.findViewById(R.id.tv_privacy_agreement);
            String html = "<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户服务协议》</font>";
            AppUtils.setHtmlTextPlain(tv_uv, html, false);

            TextView tv_pv = inflate.findViewById(R.id.tv_privacy_agreement2);
            String html2 = "<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户隐私政策》</font>";
            AppUtils.setHtmlTextPlain(tv_pv, html2, false);

            // This is the panel's own checkbox, separate from the bound cbChoose field. It is
            // hidden, and the SDK page shows its own privacy checkbox instead
            // (setPrivacyCheckboxHidden(false)).
            CheckBox cbChoose = inflate.findViewById(R.id.cb_choose);
            cbChoose.setVisibility(View.GONE);
            cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AppUtils.showTextToast("isChecked：" + isChecked);
                }
            });
            // The click callback is tied to the whole inflated panel, so it cannot tell the two
            // links apart and always opens the service-agreement page.
            uiConfigBuilder.addCustomView(inflate, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    goPrivacyAgreementActivity();
                }
            });
        }
        return uiConfigBuilder.build();
    }

    /**
     * 横屏授权页配置
     */
    private JVerifyUIConfig getLandscapeBuilder(boolean configFlag) {

        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        // Same styling as portrait but with the status bar hidden and smaller offsets and privacy
        // sizes. The switch link goes into the nav bar, and no bottom panel is added.
        if (!configFlag) {
            uiConfigBuilder.setStatusBarHidden(true);
            uiConfigBuilder.setSloganHidden(true);
            uiConfigBuilder.setSloganTextColor(0xFF999999);
            uiConfigBuilder.setSloganOffsetY(145);

            uiConfigBuilder.setLogoWidth(147);
            uiConfigBuilder.setLogoHeight(56);
            uiConfigBuilder.setLogoOffsetY(20);
            uiConfigBuilder.setLogoImgPath("ic_launcher");
            uiConfigBuilder.setNumFieldOffsetY(110);

            uiConfigBuilder.setPrivacyState(true);
            uiConfigBuilder.setNavTransparent(true);
            uiConfigBuilder.setNavReturnImgPath("ic_close_page");
            uiConfigBuilder.setNavReturnBtnWidth(17);
            uiConfigBuilder.setNavReturnBtnHeight(17);
            uiConfigBuilder.setNumberSize(24);
            uiConfigBuilder.setNumberTextBold(true);
            uiConfigBuilder.setNumberColor(0xFF333333);
            uiConfigBuilder.setLogBtnImgPath("umcsdk_login_btn_bg");


            uiConfigBuilder.setLogBtnTextColor(0xFFFFFFFF);
            uiConfigBuilder.setLogBtnText("一键登录");

            uiConfigBuilder.setLogBtnOffsetY(165);
            uiConfigBuilder.setLogBtnWidth(300);
            uiConfigBuilder.setLogBtnHeight(45);

            uiConfigBuilder.setPrivacyCheckboxSize(12);
            uiConfigBuilder.setPrivacyCheckboxInCenter(true);
            uiConfigBuilder.setCheckedImgPath("selector_checkbox_round_button");
            uiConfigBuilder.setUncheckedImgPath("selector_checkbox_round_button");

            uiConfigBuilder.setAppPrivacyColor(AppUtils.getColorRes(R.color.color_A9B2C8), AppUtils.getColorRes(R.color.colorPrimary));

            uiConfigBuilder.setPrivacyText("同意", "", "", "");
            uiConfigBuilder.setPrivacyCheckboxHidden(false);
            uiConfigBuilder.setPrivacyTextCenterGravity(true);
            uiConfigBuilder.setPrivacyTextSize(12);
            uiConfigBuilder.setPrivacyOffsetY(18);

            uiConfigBuilder.setPrivacyNavColor(AppUtils.getColorRes(R.color.colorPrimary));


            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the link at the top right with 15 dp top and right margins.
            layoutParams.setMargins(0, DensityUtils.dp2px(this, 15.0F), DensityUtils.dp2px(this, 15.0F), 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            TextView textView = new TextView(this);
            textView.setText("切换登录方式");
            textView.setTextColor(AppUtils.getColorRes(R.color.color_A9B2C8));
            textView.setLayoutParams(layoutParams);

            uiConfigBuilder.addNavControlView(textView, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    goLoginByCodeActivity();
                }
            });
        }
        return uiConfigBuilder.build();
    }

    private void loginFail(String firstText, String secondText) {
        // The listener reads deviceDialog only when clicked, which happens after this assignment
        // has completed. Both buttons just dismiss the dialog, and the user stays on this screen.
        deviceDialog = new DeviceDialog.Builder(this)
                .titleText("提示")
                .firstText(firstText)
                .secondText(secondText)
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

    private void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing MainActivity. The success
        // event is posted after the start and before this screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        EventBus.getDefault().post(new LoginSuccessEvent());//通知成功
        finish();
    }

    private void goPrivacyAgreementActivity() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        // Both agreement methods open BaseWebActivity with a URL and a title extra. This one uses
        // URL2 and the service-agreement title; the next uses URL1 and the privacy title.
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL2);
        intent.putExtra("key_load_title", "学尖生用户服务协议");
        startActivity(intent);
    }

    private void goPrivacyAgreementActivity2() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL1);
        intent.putExtra("key_load_title", "学尖生用户隐私政策");
        startActivity(intent);
    }

    private void saveGuideState() {
        // This flag is the only outcome of a login whose student list comes back as NullObject.
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
    }

    private void goLoginByCodeActivity() {
        // This screen is not finished, so Back returns here from code login.
        startActivity(new Intent(this, LoginByCodeActivity.class).putExtra("phoneNumber", phoneNumber));
    }

    @OnClick({R.id.iv_back, R.id.mtv_login_one_click, R.id.tv_code_login, R.id.tv_privacy_agreement, R.id.tv_privacy_agreement2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.mtv_login_one_click:
                // Only the one-click and code-login taps go through ClickThrottle; Back and the
                // agreement links do not.
                if (ClickThrottle.isFastClick()) return;
                oneClickLogin();
                break;
            case R.id.tv_code_login:
                if (ClickThrottle.isFastClick()) return;
                goLoginByCodeActivity();
                break;
            case R.id.tv_privacy_agreement:
                goPrivacyAgreementActivity();
                break;
            case R.id.tv_privacy_agreement2:
                goPrivacyAgreementActivity2();
                break;
            default:
                break;
        }
    }

    private void showDialogCheck(UserBean userBean) {
        // Returns early while a dialog is showing, so a repeated success callback does not stack a
        // second one.
        if (builder != null) {
            if (builder.isShow()) {
                return;
            }
        }
        builder = new SafeChangeDialog.Builder(this)
                .setFirstTitle("当前设备为非常用设备，是否将该设备 设为常用设备？")
                .setSecondTitle("为了您的账号安全，在非您本人设备上登录时请点击下次再说")
                .setListener(new SafeChangeDialog.SafeChangeListener() {
                    @Override
                    public void onLeftClick() {
                        // The left button binds the device and then completes login; the right
                        // button completes login without binding. Each dismisses the dialog after
                        // starting its call.
                        loginSetUse(userBean);
                        builder.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        doLoginSuccess(userBean);
                        builder.dismiss();
                    }
                })
                .show()
                .build();

    }

    /**
     * doLoginSuccess runs only after the bind succeeds. On error the spinner is hidden and the
     * error goes to the base handler, so login does not complete.
     */
    private void loginSetUse(UserBean user1) {
        // The request carries the token header already set in allUserLogin, along with this
        // device's id and name and the user's phone.
        mPresenter.bindAccount(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                doLoginSuccess(user1);
            }

            @Override
            public void onError(Object data) {
                hideLoading();
                super.onError(data);
            }
        }, "3", DeviceUtils.getDeviceId(this), AppUtils.getDeviceName(), "", user1.phone, true);
    }
}
