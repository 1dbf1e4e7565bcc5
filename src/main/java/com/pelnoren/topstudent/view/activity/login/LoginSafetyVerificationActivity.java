/*
 * Runs a login step that checks an SMS code for the phone carried in the intent's UserBean.
 * Tapping the send label calls the presenter's joinClass and starts a 60-second countdown. Typing
 * the sixth character submits the code with device details and the checkbox state. On success the
 * UserBean becomes the current user, its token goes into the request headers and the student list
 * is fetched. When students exist, they are cached before the main screen opens and a
 * LoginSuccessEvent is posted. The countdown subscription is shared by the timer callback and
 * onDestroy.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.login.UserBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.data.user.RegisterPresenter;
import com.pelnoren.topstudent.entity.User;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.main.HomeSignEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.login.LoginView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginSafetyVerificationActivity extends BaseMvpActivity<RegisterPresenter> implements LoginView {
  @BindView(com.lxj.xpopupext.R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_login_by_code)
  TextView tv_login_by_code;
  @BindView(R.id.et_verify_code)
  EditText et_verify_code;
  @BindView(R.id.box)
  CheckBox box;
  @BindView(R.id.iv_back)
  ImageView ivBack;

  /**
   * Holds the countdown subscription. The timer disposes it when it reaches zero, and onDestroy
   * disposes it if the screen closes first.
   */
  private Disposable disposable;
  /**
   * UserBean read from the "data" extra. Its phone, token, deviceId and recommenderCode feed every
   * later step.
   */
  private UserBean data;
  /**
   * Number of seconds shown on the resend countdown.
   */
  private int COUNTDOWNTIME = 60;
  /**
   * Type value sent with the phone when joinClass is called.
   */
  private final int SMS_TYPE = 8;


  @Override
  public int getLayoutId() {
    StatusBarKt.setBlackStatusBar(this);
    return R.layout.login_safety_verification_fragment;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    mPresenter = new RegisterPresenter();
    tv_title.setText("登录");
    setListener();
    // data is dereferenced right away and in every later request, so the extra has to be present.
    data = (UserBean) getIntent().getSerializableExtra("data");
    if (data.phone != null) {
      // Masks the middle of the number for the hint. It keeps the first three characters and
      // everything from index 7, so 12345678901 becomes 123****8901.
      String substring = data.phone.substring(0, 3);
      String substring1 = data.phone.substring(7, data.phone.length());
      String concat = substring.concat("****").concat(substring1);
      et_verify_code.setHint("请输入".concat(concat).concat("收到的验证码"));
    }
    ivBack.setOnClickListener(v->finish());
  }

  private void setListener() {
    // The label is disabled at once and is enabled again only when the countdown ends. Success and
    // error both start that countdown.
    tv_login_by_code.setOnClickListener(v -> {
      tv_login_by_code.setEnabled(false);
      mPresenter.joinClass(new ApiListener() {
        @Override
        public void onSuccess(Object data) {
          startTimeDown();
        }

        @Override
        public void onError(Object data) {
          startTimeDown();
        }
      }, data.phone, SMS_TYPE);
    });
    et_verify_code.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Submits whenever the field holds exactly six characters after a change. Any other length
        // does nothing. Deleting from seven characters back to six submits again.
        if (s.length() == 6) {
          setShowLoading(true);
          showLoading();
          loginByCode(s);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * Sends the literal "2", the device id and name, the typed code, the phone from the intent and
   * whether the box is ticked. The box is read at the moment of submitting.
   */
  private void loginByCode(CharSequence s) {
    boolean isChecked = box.isChecked();
    mPresenter.bindAccount(new ApiListener() {
      @Override
      public void onSuccess(Object data) {
        hideLoading();
        setCheckSuccess();
      }

      @Override
      public void onError(Object data) {
        hideLoading();
        // Only an ApiException with the COOD_ERROR code shows its message. Any other error just
        // hides the loading indicator.
        if (data instanceof ApiException) {
          ApiException exception = (ApiException) data;
          if (exception.getErrorCode() == ApiException.COOD_ERROR) {
            AppUtils.showTextToast(exception.getErrorMsg());
          }
        }
      }
    }, String.valueOf(2), DeviceUtils.getDeviceId(this), AppUtils.getDeviceName(), s.toString(), this.data.phone, isChecked);
  }

  /**
   * Builds the session from the intent's UserBean, not from the bindAccount result. The token
   * header is updated before apiStudentInfo, so the grade request carries it.
   */
  private void setCheckSuccess() {
    if (!TextUtils.isEmpty(data.deviceId)) {
      DeviceUtils.saveDeviceId(mBaseActivity, data.deviceId);
    }
    User user = new User();
    user.setToken(data.token);
    user.setPhone(data.phone);
    user.setRecommenderCode(data.recommenderCode);
    AppDataManager.getInstance().setCurrentUser(user);
    RetrofitClient.getInstance().updateHeader("token", user.getToken());
    apiStudentInfo();
  }

  private void apiStudentInfo() {
    mPresenter.loadGrades(new ApiListener() {
      @Override
      public void onSuccess(Object data) {
        hideLoading();
        // A NullObject result clears the request type and sets the guide flag, without opening the
        // main screen.
        if (data instanceof NullObject) {
          RetrofitClient.getInstance().deleteRequestType();
          saveGuideState();
        } else if (data instanceof List) {
          List studentBeans = (List) data;
          // Only the first element is checked. If it is a StudentBean, the whole list is saved and
          // cached, and that student's ids set the headers and load class info. The main screen
          // opens for any list result.
          if (studentBeans.get(0) instanceof StudentBean) {
            StudentBean bean = (StudentBean) studentBeans.get(0);
            mPresenter.saveStudents(studentBeans);
            ParentConfigCache.getInstance().setAllStudents(studentBeans);
            RetrofitClient.getInstance().deleteRequestType();
            HomePresenter.applyStudentHeaders(bean);
            mPresenter.loadClassInfo(bean.stuId, bean.classId, 1);
            EventBus.getDefault().post(new HomeSignEvent());
          }
          goMainActivity();
        }
      }

      @Override
      public void onError(Object data) {
        hideLoading();
        // Hides the loading indicator, then defers to ApiListener's own error handling.
        super.onError(data);
      }
    });
  }

  private void saveGuideState() {
    GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
  }

  private void goMainActivity() {
    // Closes the JVerification auth page and opens MainActivity with CLEAR_TOP. It then posts
    // LoginSuccessEvent so other login screens finish too.
    JVerificationInterface.dismissLoginAuthActivity();
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    EventBus.getDefault().post(new LoginSuccessEvent());
    finish();
  }

  /**
   * Ticks once per second, starting one second after subscribing, with aLong counting from 0. With
   * COUNTDOWNTIME 60, the label reads 60s, 59s and so on down to 1s at aLong 59. At aLong 60 the
   * label resets, the send label is re-enabled and the subscription disposes itself.
   */
  private void startTimeDown() {
    disposable = Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            if (COUNTDOWNTIME - aLong < 1) {
              tv_login_by_code.setText("获取验证码");
              tv_login_by_code.setEnabled(true);
              disposable.dispose();
            } else {
              tv_login_by_code.setText("重新发送(" + (COUNTDOWNTIME - aLong) + "s)");
            }
          }
        });
  }

  @Override
  public void onSuccess(Object data) {
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    return null;
  }

  @Override
  public void onDestroy() {
    // Stops a running countdown so its callback no longer sets text on this destroyed activity's
    // views.
    super.onDestroy();
    if (disposable != null) {
      disposable.dispose();
    }
  }
}
