/*
 * Phone-and-password login screen: the user must tick the agreement box and enter an 11-character
 * phone and a password before the presenter verifies them together with the device id. Replies
 * come back through onSuccess and are told apart by object type. A UserBean stores the user and
 * the token header, then asks for identity. A student list is cached and triggers the class-info
 * request tagged as the login log, and a NullObject with that tag opens the main screen. The
 * RetrofitClient request type is state shared between these steps: it is set before the class-info
 * call and cleared when a NullObject arrives.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.umlink.R;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseWebActivity;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.event.VisibilityEvent;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.login.UserBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.presenter.login.LoginView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class LoginActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {

    /**
     * Filled by LoginActivity_ViewBinding; unbind sets every bound field back to null, which is
     * why scrollView is null-checked in the animator.
     */
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.fl_delete)
    FrameLayout flDelete;
    @BindView(R.id.fl_delete_password)
    FrameLayout flDeletePassword;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.iv_show_password)
    ImageView iv_show_password;
    /**
     * Only decides which eye icon is shown; the masking itself is toggled from the EditText's
     * current transformation method.
     */
    private boolean isShowPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Trimmed, so surrounding spaces neither count toward the 11-character check nor reach the
     * request.
     */
    private String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * Trimmed as well, so a password of only spaces counts as blank.
     */
    private String getPassword() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before any click can call verifyIdentity, since its
        // replies come back to this view.
        mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);

        // Both fields start empty, so the clear buttons start hidden; INVISIBLE rather than GONE
        // keeps their space, so the layout does not shift when they appear.
        flDelete.setVisibility(View.INVISIBLE);
        flDeletePassword.setVisibility(View.INVISIBLE);

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Works from the text length after each edit: typing one digit shows the button,
                // and deleting the last one hides it.
                if (cs.length() > 0) {
                    flDelete.setVisibility(View.VISIBLE);
                } else {
                    flDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                if (cs.length() > 0) {
                    flDeletePassword.setVisibility(View.VISIBLE);
                } else {
                    flDeletePassword.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The agreement title is wrapped in a colored font tag and rendered as HTML in the
        // checkbox label.
        String privacyHtml = "同意<font color='#32C5FF'>《" + WordReplaceUtils.getChannelShortName() + "用户协议及隐私政策》</font>";
        AppUtils.setHtmlTextPlain(tv_privacy_agreement, privacyHtml, false);
    }

    @OnClick({R.id.loginButton})
    public void onLoginClicked() {
        // Checks run in this order and stop at the first failure with a toast: agreement box,
        // blank phone, phone length, blank password.
        if (!cbChoose.isChecked()) {
            AppUtils.showTextToast("点击“同意”后方可使用本软件");
            return;
        }

        if (FormatUtils.isBlank(getPhone())) {
            AppUtils.showTextToast("手机号不能为空");
            return;
        }
        // Only the length of the trimmed text is checked, with no digit check: "12345678901"
        // passes, and a 10-character entry is rejected.
        if (getPhone().length() != 11) {
            AppUtils.showTextToast("手机号长度不是11位");
            return;
        }

        if (FormatUtils.isBlank(getPassword())) {
            AppUtils.showTextToast("密码不能为空");
            return;
        }

        // Starts the chain handled in onSuccess; the device id is sent alongside the credentials.
        mPresenter.verifyIdentity(getPhone(), getPassword(), DeviceUtils.getDeviceId(this));
    }

    @OnClick(R.id.tv_back)
    public void onBackClicked() {
        finishCurActivity();
    }

    /**
     * After the default back handling, this still opens the login/register chooser, the same as
     * the back text does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishCurActivity();
    }

    /**
     * Posts LoginSuccessEvent after starting MainActivity so subscribers learn of the login;
     * finishing removes this screen from the back stack.
     */
    private void goMainActivity() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        //登录成功的事件
        EventBus.getDefault().post(new LoginSuccessEvent());
        finish();
    }

    public void goPerfectStudentInfoActivity() {
        startActivity(new Intent(LoginActivity.this, PerfectStudentInfoActivity.class));
        finish();
    }

    /**
     * This screen has no pull-to-refresh, so this returns null and the refresh callbacks below are
     * empty.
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
     * Each reply type drives the next step, in order: UserBean, then a student list, then
     * NullObject replies.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof UserBean) {
            UserBean userBean = ((UserBean) obj);
            User user = new User();
            user.setToken(userBean.token);
            user.setPhone(userBean.phone);
            user.setRecommenderCode(userBean.recommenderCode);
            // The current user and the token header are set before loadIdentity, so that request
            // and later ones carry the token.
            AppDataManager.getInstance().setCurrentUser(user);
            RetrofitClient.getInstance().updateHeader("token", user.getToken());
            mPresenter.loadIdentity();
        } else if (obj instanceof List) {
            AppDataManager.getInstance().getCurrentUser();
            List<StudentBean> students = (List<StudentBean>) obj;
            // Only the first student's ids and headers are used for the class-info request, while
            // the whole list is saved and cached.
            if (students.get(0) instanceof StudentBean) {
                StudentBean studentBean = students.get(0);
                mPresenter.saveStudents(students);
                //保存家长所有的学生对象
                ParentConfigCache.getInstance().setAllStudents(students);
                // Clears any earlier request type before the student headers are applied and the
                // next call is tagged.
                RetrofitClient.getInstance().deleteRequestType();
                HomePresenter.applyStudentHeaders(studentBean);
                // The login log's reply is told apart by this type and finishes the login below.
                RetrofitClient.getInstance().setRequestType("apiStudentLoginLog");
                mPresenter.loadClassInfo(studentBean.stuId, studentBean.classId, 1);
            }
        } else if (obj instanceof NullObject) {
            // Every NullObject stops loading, clears the request type and sets the guide flag,
            // whatever request produced it.
            finishLoad();
            RetrofitClient.getInstance().deleteRequestType();
            NullObject nullObject = ((NullObject) obj);
            //将进入APP 指导做成true
            saveGuideState();
            // Only a reply tagged apiStudentLoginLog opens the main screen; an apiIdentity or any
            // other NullObject leaves the user here.
            if (!"apiIdentity".equalsIgnoreCase(nullObject.requestType)
                    && "apiStudentLoginLog".equalsIgnoreCase(nullObject.requestType)) {
                //上传保存数据完毕
                goMainActivity();
            }
        }
    }

    /**
     * Stores GO_GUIDE as true in GuideConfig; called on every NullObject reply.
     */
    private void saveGuideState() {
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
    }

    @Override
    public void onError(Object obj) {
        super.onError(obj);
    }

    @OnClick(R.id.fl_delete)
    public void onClickedDelPhone() {
        etPhone.setText("");
    }

    @OnClick(R.id.fl_delete_password)
    public void onClickedDelPassword() {
        etPassword.setText("");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardVisible(VisibilityEvent event) {

        // Keyboard shown: animates the scroll target from 1 to 500 px over 500 ms with easing at
        // both ends, so near the midpoint the form is scrolled to about 250.
        if (event.isVisible) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 500);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cHeight = (int) animation.getAnimatedValue();
                    // The animation can still be running after unbind has nulled the field, so
                    // each frame checks it.
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, cHeight);
                    }
                }
            });
            valueAnimator.start();
        } else {
            // Keyboard hidden: animates from 500 back to 0, returning the form to the top.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(500, 0);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int cHeight = (int) animation.getAnimatedValue();
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, cHeight);
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * This label opens URL2 under the service agreement title, while tv_privacy_agreement2 below
     * opens URL1 under the privacy policy title.
     */
    @OnClick(R.id.tv_privacy_agreement)
    public void onClickPrivacyAgreement() {
        goPrivacyAgrementActivity2();
    }

    @OnClick(R.id.tv_privacy_agreement2)
    public void onClickPrivacyAgreement2() {
        goPrivacyAgrementActivity();
    }

    @OnClick(R.id.ll_show_password)
    public void onClickShowPassword() {
        // The flag flips on every click and only picks the icon.
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            iv_show_password.setImageResource(R.mipmap.ic_show_password);
        } else {
            iv_show_password.setImageResource(R.mipmap.ic_not_show_password);
        }
        //切换显示密码
        if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character.
        Spannable spanText = etPassword.getText();
        if (null != spanText) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    //跳转学尖生用户隐私政策
    private void goPrivacyAgrementActivity() {
        Intent intent = new Intent(LoginActivity.this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL1);
        intent.putExtra("key_load_title", "学尖生用户隐私政策");
        startActivity(intent);
    }

    //跳转学尖生用户服务协议
    private void goPrivacyAgrementActivity2() {
        Intent intent = new Intent(LoginActivity.this, BaseWebActivity.class);
        intent.putExtra("key_load_url", AppConstants.AgreementConstants.URL2);
        intent.putExtra("key_load_title", "学尖生用户服务协议");
        startActivity(intent);
    }

    /**
     * Both back paths come through here: open the login/register chooser, then close this screen.
     */
    private void finishCurActivity() {
        startActivity(new Intent(LoginActivity.this, LoginRegisterActivity.class));
        finish();
    }
}
