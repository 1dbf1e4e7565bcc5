/*
 * Runs the app's login entry. fetchBigParamConfig loads a remote config, and chooseLoginMethod
 * uses its flags to pick one-key carrier auth, SMS-code login or password login; the one-key path
 * opens the JVerification auth page. The SDK result comes back through LoginVerifyListener and
 * LoginVerifyRunnable, which call this helper either to open a fallback login screen or to
 * exchange the token in loginWithVerifyToken. A successful login may first show a trust-device
 * dialog, then stores the user, sets the token header, loads the student list and opens
 * MainActivity. The loading indicator is shown when auth starts and hidden on the error and
 * finishing paths, while the token header and caches live in shared getInstance() objects.
 */
package com.pelnoren.topstudent.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jpush.android.api.JPushInterface;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.dialog.DeviceDialog;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.ChapterRequests;
import com.pelnoren.topstudent.api2.UserRequests;
import com.pelnoren.topstudent.api2.VersionRequests;
import com.pelnoren.topstudent.bean.BigParamConfigBean;
import com.pelnoren.topstudent.bean.login.UserBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.main.HomeSignEvent;
import com.pelnoren.topstudent.view.activity.login.LoginByCodeActivity;
import com.pelnoren.topstudent.view.activity.login.LoginByWordActivity;
import com.pelnoren.topstudent.view.dialog.SafeChangeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the host activity and the phone number for the fallback screens. The activity is also the
 * Context for views, permissions, the device id and dialogs, and it shows the loading indicator
 * when it is a BaseMvpActivity.
 */
public class LoginFlowHelper {
    private final String loginCodeKey = "login_code";
    private final String loginContentKey = "login_content";
    private final String loginOperatorKey = "login_operator";
    private FragmentActivity activity;
    private final RegisterPresenter userRepository;
    /**
     * Bound to the main looper so LoginVerifyListener can post the SDK result here. The follow-up
     * work (opening screens, network calls, hiding loading) then runs on the UI thread, whatever
     * thread the callback arrives on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so that showSafeChangeDialog can skip building a second dialog while this one is
     * showing, and so that its button handlers can dismiss it.
     */
    private SafeChangeDialog safeChangeDialog;
    /**
     * Static, so the last fetched config outlives this helper. fetchBigParamConfig replaces it on
     * every response and uses a freshly constructed bean on error.
     */
    public static BigParamConfigBean bigParamConfigBean ;
    private String phoneNumber;
    /**
     * A field rather than a local, because the anonymous listener reads it at click time, after
     * the builder chain has assigned it.
     */
    private DeviceDialog deviceDialog;

    public LoginFlowHelper(FragmentActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        // This presenter is used only by setCommonDevice, to bind the account to this device.
        this.userRepository = new RegisterPresenter();
    }

    /**
     * Dismisses the SDK auth page before anything else, even when the activity is null. It then
     * opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an
     * existing MainActivity in the task, and posts LoginSuccessEvent for subscribers.
     */
    private void navigateToMain() {
        JVerificationInterface.dismissLoginAuthActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        EventBus.getDefault().post(new LoginSuccessEvent());
    }

    /**
     * Opens the privacy policy in BaseWebActivity, passing its URL and title as extras; does
     * nothing when there is no activity.
     */
    private void openPrivacyPolicy() {
        if (activity == null) return;
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL1);
        intent.putExtra("key_load_title", "学尖生用户隐私政策");
        activity.startActivity(intent);
    }

    /**
     * Same as openPrivacyPolicy, but with the user service agreement URL and title.
     */
    private void openUserAgreement() {
        if (activity == null) return;
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL2);
        intent.putExtra("key_load_title", "学尖生用户服务协议");
        activity.startActivity(intent);
    }

    /**
     * Picks the login path from the config's two flags. If one-key is on and available, it
     * requests permissions and then starts one-key auth; otherwise it opens SMS-code login when
     * the SMS flag is set, else password login. A null config goes straight to password login.
     * Example: one-key true, SDK unavailable, SMS false leads to openPasswordLogin.
     */
    private void chooseLoginMethod(BigParamConfigBean config) {
        if (config == null) {
            openPasswordLogin();
            return;
        }
        if (config.meetingBigOneClickLoginParam) {
            // When the SDK reports one-key verification unusable here, the fallback is chosen
            // without asking for permissions.
            if (!JVerificationInterface.checkVerifyEnable(activity)) {
                if (config.meetingBigSmsLoginParam) {
                    openCodeLogin();
                } else {
                    openPasswordLogin();
                }
                return;
            }
            // Both permissions must be granted before the one-key page starts. The same config is
            // passed on, so later fallbacks use the same SMS flag.
            PermissionUtils.requestPermissionsWithRationale(activity,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startOneKeyAuth(config);
                        }

                        @Override
                        public void onDenied() {
                            // Denial shows a toast, then falls back to SMS-code or password login.
                            AppUtils.showTextToast("请打开电话、存储权限");
                            if (config.meetingBigSmsLoginParam) {
                                openCodeLogin();
                            } else {
                                openPasswordLogin();
                            }
                        }
                    },
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (config.meetingBigSmsLoginParam) {
            openCodeLogin();
        } else {
            openPasswordLogin();
        }
    }
    /**
     * Package-visible because LoginVerifyRunnable calls it. It hides the indicator only when the
     * host is a BaseMvpActivity and does nothing otherwise.
     */
    final void hideLoading2() {
        if (activity != null && activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).hideLoading();
        }
    }
    /**
     * Shows loading, installs the two auth page layouts and starts one-key auth. The result goes
     * to LoginVerifyListener, which keeps the config for the fallback choice. Both builders
     * receive false, so each builds its full custom layout.
     */
    private void startOneKeyAuth(BigParamConfigBean config) {
        showLoading2();
        JVerificationInterface.setCustomUIWithConfig(
                buildAuthUiConfigWithBean(false, config),
                buildAuthUiConfig(false));
        JVerificationInterface.loginAuth(activity, true, new LoginVerifyListener(this, config), new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                String message = "[onEvent]. [" + cmd + "]message=" + msg;
            }
        });
    }

    /**
     * Shows an informational dialog whose buttons only dismiss it, so the login flow stops here.
     * The subtitle is passed as null for the second error code in loginWithVerifyToken.
     */
    private void showDeviceDialog(String title, String subtitle) {
        deviceDialog = new DeviceDialog.Builder(activity)
                .titleText("提示")
                .firstText(title)
                .secondText(subtitle)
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
                })
                .show().create();
    }

    /**
     * On success this finishes login through onLoginSuccess. On error the base handler reports it
     * and login is still finished without binding.
     */
    private void setCommonDevice(UserBean user) {
        // The device id comes from DeviceUtils for the current activity, not from user.deviceId in
        // the response. The other arguments are the literal "3", the device name, an empty string,
        // the user's phone and true.
        userRepository.bindAccount(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                onLoginSuccess(user);
            }

            @Override
            public void onError(Object obj) {
                super.onError(obj);
                onLoginSuccess(user);
            }
        }, String.valueOf(3), DeviceUtils.getDeviceId(activity), AppUtils.getDeviceName(), "", user.phone, true);
    }

    /**
     * Stores GO_GUIDE as true in GuideConfig. loadStudentInfo calls it when the student request
     * returns NullObject.
     */
    private void markGuideShown() {
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
    }

    /**
     * Asks whether to trust this device. The left button binds it through setCommonDevice, and the
     * right button continues without binding; both lead to one onLoginSuccess call per click. The
     * early return stops a repeated call from stacking dialogs.
     */
    private void showSafeChangeDialog(UserBean user) {
        if (safeChangeDialog != null && safeChangeDialog.isShow()) return;
        safeChangeDialog = new SafeChangeDialog.Builder(activity)
                .setFirstTitle("当前设备为非常用设备，是否将该设备 设为常用设备？")
                .setSecondTitle("为了您的账号安全，在非您本人设备上登录时请点击下次再说")
                .setListener(new SafeChangeDialog.SafeChangeListener() {
                    @Override
                    public void onLeftClick() {
                        setCommonDevice(user);
                        safeChangeDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        onLoginSuccess(user);
                        safeChangeDialog.dismiss();
                    }
                })
                .show()
                .build();
    }

    /**
     * Counterpart of hideLoading2 with the same BaseMvpActivity check, so showing and hiding act
     * on the same host.
     */
    private void showLoading2() {
        if (activity != null && activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).showLoading();
        }
    }

    /**
     * Builds the first config passed to the SDK in startOneKeyAuth. Every setting sits inside the
     * !isPortrait branch, so passing true returns an unconfigured builder's result. From top to
     * bottom it places the logo, number and login button by builder offsets, three centred texts
     * at dp2px(108), dp2px(300) and dp2px(350) from the top, and the agreement links dp2px(18)
     * above the bottom.
     */
    private JVerifyUIConfig buildAuthUiConfigWithBean(boolean isPortrait, BigParamConfigBean config) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        if (!isPortrait) {
            builder.setSloganHidden(true);
            builder.setSloganTextColor(0xff999999);

            int logoW = 56;
            int logoH = 56;
            builder.setLogoWidth(logoW);
            builder.setLogoHeight(logoH);
            builder.setLogoOffsetY(40);
            ImageView logo = new ImageView(activity);
            logo.setImageResource(R.mipmap.ic_launcher);
            // Images are given to the SDK by resource name rather than by id.
            builder.setLogoImgPath("ic_launcher");
            // 设置手机号位置
            builder.setNumFieldOffsetY(190);
            // The later setPrivacyState(false) overrides this value, and that later value is the
            // one that takes effect.
            builder.setPrivacyState(true);
            // 导航栏透明
            builder.setNavTransparent(true);
            // 设置返回按钮
            logo.setImageResource(R.drawable.fm_close);
            builder.setNavReturnImgPath("ic_close_page");
            builder.setNavReturnBtnWidth(17);
            builder.setNavReturnBtnHeight(17);

            builder.setNumberSize(24);
            builder.setNumberTextBold(true);
            builder.setNumberColor(0xFF333333);
            logo.setImageResource(R.drawable.shape_oral_btn);
            builder.setLogBtnImgPath("umcsdk_login_btn_bg");
            builder.setLogBtnTextColor(Color.WHITE);
            builder.setLogBtnText("一键登录");
            builder.setLogBtnOffsetY(240);
            builder.setLogBtnWidth(300);
            builder.setLogBtnHeight(45);
            // 隐私复选框默认不勾选
            builder.setPrivacyState(false);
            builder.setPrivacyCheckboxSize(13);
            builder.setPrivacyOffsetY(40);
            builder.setPrivacyCheckboxInCenter(true);
            builder.setCheckedImgPath("selector_checkbox_round_button");
            builder.setUncheckedImgPath("selector_checkbox_round_button");


            builder.setAppPrivacyColor(
                    AppUtils.getColorRes(R.color.color_32c5ff),
                    AppUtils.getColorRes(R.color.color_333333));
            // Only the prefix word is set and the three link slots are left empty. The clickable
            // agreement names come from the custom bottom view instead.
            builder.setPrivacyText("同意", "", "", "");
            builder.setPrivacyCheckboxHidden(false);
            builder.setPrivacyTextCenterGravity(true);
            builder.setPrivacyTextSize(13);
            builder.setPrivacyNavColor(AppUtils.getColorRes(R.color.color_333333));// 隐私页面导航栏颜色

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils.dp2px(108), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            TextView navControlView = new TextView(activity);
            navControlView.setText("若该手机号未注册，我们将为您自动注册");
            navControlView.setTextColor(AppUtils.getColorRes(R.color.color_32c5ff));
            navControlView.setLayoutParams(layoutParams);

            // Informational text only, so its click callback does nothing; the next text view is
            // added the same way.
            builder.addCustomView(navControlView, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                }
            });
            RelativeLayout.LayoutParams protocolParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            protocolParams.setMargins(0, DensityUtils.dp2px(300), 0, 0);
            protocolParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            protocolParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            TextView protocoleTv = new TextView(activity);
            protocoleTv.setText("请先勾选同意下方的服务与隐私协议哦~");
            protocoleTv.setTextColor(AppUtils.getColorRes(R.color.color_32c5ff));
            protocoleTv.setLayoutParams(protocolParams);
            builder.addCustomView(protocoleTv, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                }
            });
            RelativeLayout.LayoutParams loginByWordLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loginByWordLayoutParams.setMargins(0, DensityUtils.dp2px(350), 0, 0);
            loginByWordLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            loginByWordLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            TextView loginByWordTv = new TextView(activity);
            loginByWordTv.setText("切换登录方式");
            loginByWordTv.setTextColor(AppUtils.getColorRes(R.color.color_333333));
            loginByWordTv.setLayoutParams(loginByWordLayoutParams);
            // Lets the user leave one-key login. It follows the same SMS flag as
            // chooseLoginMethod: SMS-code screen if set, otherwise password.
            builder.addCustomView(loginByWordTv, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    if(config.meetingBigSmsLoginParam){
                        openCodeLogin();
                    }else{
                        openPasswordLogin();
                    }
                }
            });

            // 自绘隐私协议（底部）
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomParams.setMargins(0, 0, 0, DensityUtils.dp2px(18));
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // Inflated without a parent, so the root's XML layout params are dropped.
            // bottomParams, set next, supply full width, bottom alignment and the bottom margin.
            View privacyView = LayoutInflater.from(activity).inflate(R.layout.layout_privacy_check, null);
            privacyView.setLayoutParams(bottomParams);
            TextView tvAgreement1 = privacyView.findViewById(R.id.tv_agreement_1);
            // The channel short name is inserted into each link; for example, short name S yields
            // 《S用户服务协议》 in the same blue used elsewhere on the page.
            String scheme = WordReplaceUtils.getChannelShortName();
            AppUtils.setHtmlTextPlain(tvAgreement1, "<font color='#32C5FF'>《" + scheme + "用户服务协议》</font>", false);
            tvAgreement1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserAgreement();
                }
            });
            TextView tvAgreement2 = privacyView.findViewById(R.id.tv_agreement_2);
            AppUtils.setHtmlTextPlain(tvAgreement2, "<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户隐私政策》</font>", false);
            tvAgreement2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrivacyPolicy();
                }
            });
            CheckBox cbPrivacy = privacyView.findViewById(R.id.cb_privacy);
            // The layout's own checkbox is hidden, and consent is taken by the SDK checkbox
            // configured above with setPrivacyCheckboxHidden(false).
            cbPrivacy.setVisibility(View.GONE);
            builder.addCustomView(privacyView, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {}
            });
        }

        return builder.build();
    }

    /**
     * Builds the second, more compact config passed to the SDK. It hides the status bar and puts
     * the logo at offset 20, the number at 110 and the login button at 165. The switch link goes
     * in the navigation bar at the top right. As in buildAuthUiConfigWithBean, passing true skips
     * every setting.
     */
    private JVerifyUIConfig buildAuthUiConfig(boolean isPortrait) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        if (!isPortrait) {
            // 隐藏状态栏
            builder.setStatusBarHidden(true);
            // 隐藏slogan
            builder.setSloganHidden(true);
            // 自定义slogan文字颜色
            builder.setSloganTextColor(0xFF999999);
            builder.setSloganOffsetY(145);

            // LOGO 图标设置
            builder.setLogoWidth(56);
            builder.setLogoHeight(56);
            builder.setLogoOffsetY(20);
            builder.setLogoImgPath("ic_launcher");

            // 设置手机号位置
            builder.setNumFieldOffsetY(110);
            // Superseded by the setPrivacyState(false) call further down.
            builder.setPrivacyState(true);

            // 导航栏透明
            builder.setNavTransparent(true);
            // 设置返回按钮
            builder.setNavReturnImgPath("ic_close_page");
            builder.setNavReturnBtnWidth(17);
            builder.setNavReturnBtnHeight(17);
            builder.setNumberSize(24);
            builder.setNumberTextBold(true);
            builder.setNumberColor(0xFF333333);
            builder.setLogBtnImgPath("umcsdk_login_btn_bg");
            builder.setLogBtnTextColor(Color.WHITE);
            builder.setLogBtnText("一键登录");
            builder.setLogBtnOffsetY(165);
            builder.setLogBtnWidth(300);
            builder.setLogBtnHeight(45);
            // 隐私复选框默认不勾选
            builder.setPrivacyState(false);
            builder.setPrivacyCheckboxSize(12);
            builder.setPrivacyOffsetY(40);
            builder.setPrivacyCheckboxInCenter(true);
            builder.setCheckedImgPath("selector_checkbox_round_button");
            builder.setUncheckedImgPath("selector_checkbox_round_button");


            builder.setAppPrivacyColor(
                    AppUtils.getColorRes(R.color.color_32c5ff),
                    AppUtils.getColorRes(R.color.color_333333));
            builder.setPrivacyText("同意", "", "", "");
            builder.setPrivacyCheckboxHidden(false);
            builder.setPrivacyTextCenterGravity(true);
            builder.setPrivacyTextSize(12);
            builder.setPrivacyNavColor(AppUtils.getColorRes(R.color.color_333333));// 隐私页面导航栏颜色

            // Right-aligned at the top with a dp2px(15) top margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils.dp2px(15), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            //添加自定义切换登录方式控件
            TextView navControlView = new TextView(activity);
            navControlView.setText("切换登录方式");
            navControlView.setTextColor(AppUtils.getColorRes(R.color.color_333333));
            navControlView.setLayoutParams(layoutParams);
            // This switch link always opens SMS-code login, without reading the config's SMS flag.
            builder.addNavControlView(navControlView, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    openCodeLogin();
                }
            });
            // 自绘隐私协议（底部）
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomParams.setMargins(0, 0, 0, DensityUtils.dp2px(18));
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // Same parentless inflation as in buildAuthUiConfigWithBean, so bottomParams are what
            // place the view at the bottom.
            View privacyView = LayoutInflater.from(activity).inflate(R.layout.layout_privacy_check, null);
            privacyView.setLayoutParams(bottomParams);
            TextView tvAgreement1 = privacyView.findViewById(R.id.tv_agreement_1);
            String scheme = WordReplaceUtils.getChannelShortName();
            AppUtils.setHtmlTextPlain(tvAgreement1, "<font color='#32C5FF'>《" + scheme + "用户服务协议》</font>", false);
            tvAgreement1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserAgreement();
                }
            });
            TextView tvAgreement2 = privacyView.findViewById(R.id.tv_agreement_2);
            AppUtils.setHtmlTextPlain(tvAgreement2, "<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户隐私政策》</font>", false);
            tvAgreement2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrivacyPolicy();
                }
            });
            CheckBox cbPrivacy = privacyView.findViewById(R.id.cb_privacy);
            cbPrivacy.setVisibility(View.GONE);
            builder.addCustomView(privacyView, false, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {}
            });
        }

        return builder.build();
    }

    /**
     * Exchanges the one-key token for a user session; LoginVerifyRunnable calls it on result 6000.
     * After the token come type 1, this device's id, the JPush registration id, three empty
     * strings and the device name.
     */
    final void loginWithVerifyToken(String token) {
        ChapterRequests.login(new ApiListener() {
            @Override
            public void onError(Object obj) {
                // Loading is hidden before the base handler reports the error. Code 20201215 opens
                // the device dialog with two lines of text and 20201219 opens it with one; any
                // other code gets only the base handling.
                hideLoading2();
                super.onError(obj);
                if (obj instanceof ApiException) {
                    if(((ApiException) obj).getErrorCode()==20201215){
                        showDeviceDialog(AppUtils.getResString(R.string.top_login_verify_no_device),AppUtils.getResString(R.string.top_login_verify_no_device1));
                    }else if(((ApiException) obj).getErrorCode()==20201219) {
                        showDeviceDialog(AppUtils.getResString(R.string.top_login_verify_device_limit),null);
                    }
                }
            }

            @Override
            public void onSuccess(Object obj) {
                UserBean user = (UserBean) obj;
                // On success, loading stays visible through the trust dialog and is hidden later
                // by loadStudentInfo; a null user only hides it.
                if (user != null) {
                    // The token header is set before either branch, so it is already in place when
                    // setCommonDevice or onLoginSuccess runs.
                    RetrofitClient.getInstance().updateHeader("token", user.token);
                    if (user.openTrustDeviceSelect) {
                        showSafeChangeDialog(user);
                    } else {
                        onLoginSuccess(user);
                    }
                } else {
                    hideLoading2();
                }
            }
        }, 1, token, DeviceUtils.getDeviceId(activity), JPushInterface.getRegistrationID(activity), "", "", "", AppUtils.getDeviceName());
    }

    /**
     * Fetches the student list after login and hides loading on both outcomes. NullObject clears
     * the request type and stores the guide flag, and no screen is opened. A list whose first
     * element is a StudentBean is cached, that student's headers are applied, its login is
     * reported and HomeSignEvent is posted; any list then leads to MainActivity.
     */
    private void loadStudentInfo() {
        UserRequests.getStudentInfo(new ApiListener() {
            @Override
            public void onError(Object obj) {
                hideLoading2();
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object obj) {
                hideLoading2();
                if (obj instanceof NullObject) {
                    RetrofitClient.getInstance().deleteRequestType();
                    markGuideShown();
                } else if (obj instanceof List) {
                    List<StudentBean> list = (List<StudentBean>) obj;
                    // Only the first element's type is checked before it is used for the headers,
                    // the login report and the fallback current student.
                    if (list.get(0) instanceof StudentBean) {
                        StudentBean student = (StudentBean) list.get(0);
                        saveStudentList(list);
                        ParentConfigCache.getInstance().setAllStudents(list);
                        RetrofitClient.getInstance().deleteRequestType();
                        HomePresenter.applyStudentHeaders(student);
                        reportStudentInfo(student);
                        EventBus.getDefault().post(new HomeSignEvent());
                    }
                    navigateToMain();
                }
            }
        });
    }

    /**
     * Casts the host activity to BaseView, so the host must implement it. The log is sent with the
     * student's id, class id and 1.
     */
    private void reportStudentInfo(StudentBean stuInfo) {
        ChapterRequests.getStudentLoginLog((BaseView) activity, stuInfo.stuId, stuInfo.classId, 1);
    }

    /**
     * Saves the server-issued device id only when it is non-empty, so an empty value keeps the
     * stored one. It then makes the token, phone and recommender code the current User, sets the
     * token header again from that User and loads student data.
     */
    private void onLoginSuccess(UserBean user) {
        if (!TextUtils.isEmpty(user.deviceId)) {
            DeviceUtils.saveDeviceId(activity, user.deviceId);
        }
        User appUser = new User();
        appUser.setToken(user.token);
        appUser.setPhone(user.phone);
        appUser.setRecommenderCode(user.recommenderCode);

        AppDataManager.getInstance().setCurrentUser(appUser);
        RetrofitClient.getInstance().updateHeader("token", appUser.getToken());
        loadStudentInfo();
    }

    /**
     * Package-visible for LoginVerifyRunnable; it forwards the phone number to the SMS-code
     * screen.
     */
    final void openCodeLogin() {
        if (activity == null) return;
        Intent intent = new Intent(activity, LoginByCodeActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        activity.startActivity(intent);
    }

    /**
     * Like openCodeLogin but for the password screen, with showCodeLogin passed as false.
     */
    final void openPasswordLogin() {
        if (activity == null) return;
        Intent intent = new Intent(activity, LoginByWordActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("showCodeLogin", false);
        activity.startActivity(intent);
    }

    /**
     * Entry point of the flow; does nothing without an activity. An error substitutes a new
     * BigParamConfigBean before choosing, so chooseLoginMethod sees null only if a success
     * delivers a null body, which it routes to password login. On error, the method is chosen
     * before the base handler runs.
     */
    public void fetchBigParamConfig() {
        if (activity == null) return;
        VersionRequests.getBigParamConfig(new ApiListener() {
            @Override
            public void onError(Object obj) {
                bigParamConfigBean = new BigParamConfigBean();
                chooseLoginMethod(bigParamConfigBean);
                super.onError(obj);
            }

            @Override
            public void onSuccess(Object obj) {
                bigParamConfigBean = (BigParamConfigBean) obj;
                chooseLoginMethod(bigParamConfigBean);
            }
        });
    }

    /**
     * Caches the list and keeps any current student already cached, otherwise selecting the first
     * entry. For example, list [A, B] with no cached current student makes A current. The list
     * must be non-empty when nothing is cached.
     */
    public void saveStudentList(List<StudentBean> list) {
        ParentConfigCache.getInstance().setAllStudents(list);
        StudentBean currentStudent = ParentConfigCache.getInstance().getCurrentStudent();
        if (currentStudent == null) {
            currentStudent = list.get(0);
        }
        ParentConfigCache.getInstance().setCurrentStudent(currentStudent);
    }
}
