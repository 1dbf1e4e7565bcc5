/*
 * Provides a base activity for MVP screens. It wires an optional SmartRefreshLayout to the
 * subclass's onRefresh and onLoadMore, and drives a wait dialog that is allowed only when
 * isShowLoading is set. It turns errors from onError into EventBus events, toasts, logs or
 * NullObject results passed to onSuccess. In onCreate, getSmartRefreshLayout is called before
 * initView, and after initView the auto-refresh setting decides whether the refresh header or the
 * wait dialog will show progress. finishLoad closes both kinds of progress. A main-thread handler
 * dismisses the dialog after a delay, and onDestroy detaches the presenter and clears that
 * handler.
 */
package com.norbelix.app.library.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.norbelix.app.library.dialog.WaitDialog;
import com.norbelix.app.library.event.ContentEvent;
import com.norbelix.app.library.event.EmptyEvent;
import com.norbelix.app.library.event.NotLoginEvent;
import com.norbelix.app.library.event.StepEvent;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GestureListener;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    /**
     * Message code for the delayed dialog dismissal queued by hideLoading(false).
     */
    private final static int MSG_HIDE_LOADING = 100;

    protected AppCompatActivity mBaseActivity;
    /**
     * Made on the thread that builds the activity. The callback returns false, so
     * Handler.handleMessage still runs after it. The field is set to null in onDestroy, which is
     * why each use checks for null.
     */
    private Handler HANDLER = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_HIDE_LOADING && waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            return false;
        }
    });

    /**
     * Gates every showLoading call. onCreate sets it from the refresh layout and auto-refresh
     * setting.
     */
    private boolean isShowLoading = false;
    /**
     * Read only after initView, so a subclass can call setAutoRefresh(false) inside initView and
     * still have it take effect.
     */
    private boolean isAutoRefresh = true;

    /**
     * True from a pull-to-refresh or load-more until finishLoad resets it.
     */
    private boolean isSmartRefreshing = false;
    private SmartRefreshLayout smartRefreshLayout;

    protected T mPresenter;

    private WaitDialog waitDialog;

    private boolean mNeedCustomGesture = false;
    GestureDetector mGestureDetector;
    private GestureListener.ResultListener mResultListener;

    private T getInstanceOfT() {
        // Reads the type argument of the direct generic superclass. If the concrete class does not
        // directly extend BaseMvpActivity with a concrete presenter type, the cast throws.
        // Creating the instance needs a public no-argument constructor, and any failure is
        // rethrown as a RuntimeException.
        Class clazz = (Class)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T instance = null;
        try {
            instance = (T)clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return instance;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBaseActivity = this;

        // Called before initView, so the subclass must return the layout without depending on
        // initView.
        smartRefreshLayout = getSmartRefreshLayout();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The refreshing flag is also passed to an InterceptSmartRefreshLayout before
                    // the subclass is asked to load more.
                    isSmartRefreshing = true;
                    if (smartRefreshLayout instanceof InterceptSmartRefreshLayout) {
                        ((InterceptSmartRefreshLayout)smartRefreshLayout).setSmartRefreshing(true);
                    }
                    BaseMvpActivity.this.onLoadMore();
                }
            });

            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    isSmartRefreshing = true;
                    if (smartRefreshLayout instanceof InterceptSmartRefreshLayout) {
                        ((InterceptSmartRefreshLayout)smartRefreshLayout).setSmartRefreshing(true);
                    }
                    BaseMvpActivity.this.onRefresh();
                }
            });

            // Load-more starts disabled, and a subclass enables it when it pages. Pull-to-refresh
            // starts enabled.
            smartRefreshLayout.setEnableAutoLoadMore(false);
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.setEnableRefresh(true);
        }

        initView(savedInstanceState);

        if (smartRefreshLayout != null) {
            // For example, with auto-refresh on, the dialog is suppressed and the refresh header
            // shows progress. With it off, or with no refresh layout, showLoading may show the
            // dialog.
            if (isAutoRefresh) {
                setShowLoading(false);
                smartRefreshLayout.autoRefresh();
            } else {
                setShowLoading(true);
            }
        } else {
            setShowLoading(true);
        }
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        isAutoRefresh = autoRefresh;
    }

    public abstract SmartRefreshLayout getSmartRefreshLayout();

    public void finishLoad() {
        // Closes the dialog at once and ends both the refresh and load-more animations, whichever
        // one was started.
        hideLoading();
        if (smartRefreshLayout != null) {
            isSmartRefreshing = false;
            if (smartRefreshLayout instanceof InterceptSmartRefreshLayout) {
                ((InterceptSmartRefreshLayout)smartRefreshLayout).setSmartRefreshing(false);
            }
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    public abstract void onLoadMore();

    public abstract void onRefresh();

    public void setNoMoreData() {
        if (smartRefreshLayout != null) {
            // Puts a ClassicsFooter in place before marking that no more data remains.
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
            smartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mNeedCustomGesture) {
            // With custom gestures on, an event the detector consumes is not dispatched to the
            // views.
            return mGestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * The detector is built only once, so a later call with another listener keeps the first one.
     * Passing false only stops its use.
     */
    public final void setNeedCustomGesture(boolean enable, GestureListener.ResultListener resultListener) {
        mNeedCustomGesture = enable;
        if (enable) {
            mResultListener = resultListener;
            initGestureDetector();
        }
    }

    private void initGestureDetector() {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getApplicationContext(),
                    new GestureListener(this, mResultListener));
        }
    }

    @Override
    public void onError(Object object) {
        // Progress is always closed first, whatever kind of error arrives.
        finishLoad();

        if (object instanceof ApiException) {

            ApiException apiException = (ApiException)object;
            int errCode = apiException.getErrorCode();

            switch (errCode) {
            case ApiException.HTTP_NULL_OBJECT:
            case ApiException.HTTP_NULL_LIST:
                // An empty object becomes NullObject type 1 and an empty list type 2. Each carries
                // the request type, so onSuccess can tell which request was empty.
                if (apiException.getErrorCode() == ApiException.HTTP_NULL_OBJECT) {
                    onSuccess(new NullObject(1, apiException.getRequestType()));
                } else {
                    onSuccess(new NullObject(2, apiException.getRequestType()));
                }
                break;
            case ApiException.NOT_SHOW_ERROR_MESSAGE:
            case ApiException.UNKNOWN:
            case ApiException.REPEAT:
            case ApiException.SOCKET_TIMEOUT:
                // do nothing
                break;
            case ApiException.NOT_LOGIN:
            case ApiException.LOGIN_INVALID:
                // Falls through, so a login error posts both NotLoginEvent and the ContentEvent
                // below.
                EventBus.getDefault().post(new NotLoginEvent());
                // falls through
            case ApiException.ERROR_APP_VERSION:
                EventBus.getDefault().post(new ContentEvent(mBaseActivity,
                        AppUtils.getErrorMessage(errCode), AppUtils.getVersionErrorMessage(errCode)));
                break;
            case ApiException.MORE_THAN_THREE_MOBILE:
            case ApiException.LOGIN_USER_NUM_LIMIT:
                // do nothing
                break;
            case ApiException.CHANGE_USER_INFO:
                EventBus.getDefault().post(new EmptyEvent());
                break;
            case ApiException.ACTIVE_USER_OFFLINE:
            case ApiException.DEVICE_GOES_OFFLINE:
            case ApiException.CHANGE_SECRET_OFFLINE:
                EventBus.getDefault().post(new ContentEvent(mBaseActivity,
                        AppUtils.getErrorMessage(errCode), AppUtils.getVersionErrorMessage(errCode)));
                break;
            // This code and any code not listed take the default path.
            case 99990301:
            default:
                // USER_INFO_CHANGED posts StepEvent(1) and shows no toast.
                if (errCode == ApiException.USER_INFO_CHANGED) {
                    EventBus.getDefault().post(new StepEvent(1));
                    return;
                }
                if (errCode == ApiException.CONNECT_EXCEPTION) {
                    return;
                }
                // network errors are shown only when enabled
                if (errCode == ApiException.NETWORK_ERROR ||
                        errCode == ApiException.CONNECT_EXCEPTION) {
                    // A network error is toasted only while ApiException.isShowNetworkError
                    // returns true.
                    if (!ApiException.isShowNetworkError()) {
                        return;
                    }
                }
                // Every other code is logged with its request type and URL, and its message is
                // shown as a toast.
                String msg = apiException.getErrorMsg();
                LogUtils.error("onError:" + msg + " ,RequestType:" + apiException.getRequestType() +
                        " ,Url:" + apiException.getRequestUrl());
                AppUtils.showTextToast(msg);
                break;
            }
        } else if (object instanceof Throwable) {
            Throwable throwable = (Throwable)object;
            // Other throwables and objects are only logged, and the user sees nothing.
            LogUtils.error("throwable:" + throwable.getMessage());
        } else {
            LogUtils.error("onError:" + (object != null ? object.toString() : null));
        }
    }

    public Drawable getDrawableById(int id) {
        return getResources().getDrawable(id);
    }

    @Override
    public void showLoading() {
        showLoading(null, true);
    }

    @Override
    public void showLoading(boolean isCancelable) {
        showLoading(null, isCancelable);
    }

    public void showLoading(String text) {
        showLoading(text, true);
    }

    public void showLoading(String text, boolean isCancelable) {
        // When isShowLoading is false, every showLoading overload does nothing.
        if (!isShowLoading) {
            return;
        }
        if (HANDLER != null) {
            // Cancels a pending delayed hide, so it cannot dismiss the dialog that is about to
            // show.
            HANDLER.removeMessages(MSG_HIDE_LOADING);
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        if (!TextUtils.isEmpty(text)) {
            waitDialog.setMessage(text);
        } else {
            // A fixed default message is used when text is null or empty.
            waitDialog.setMessage("努力加载中，请稍候...");
        }
        waitDialog.setCancelable(isCancelable);
        // Showing can throw if the activity window is no longer valid, so the error is logged
        // instead of crashing.
        try {
            if (!waitDialog.isShowing()) {
                waitDialog.show();
            }
        } catch (Throwable throwable) {
            LogUtils.error("showLoading:" + throwable.getMessage());
        }
    }

    public void hideLoading() {
        hideLoading(true);
    }

    /**
     * With isImmed false, the dialog closes after 500 ms unless a showLoading call in between
     * cancels the message.
     */
    public void hideLoading(boolean isImmed) {
        if (isImmed) {
            if (waitDialog != null) {
                waitDialog.dismiss();
            }
            if (HANDLER != null) {
                HANDLER.removeMessages(MSG_HIDE_LOADING);
            }
        } else {
            if (HANDLER != null) {
                HANDLER.sendEmptyMessageDelayed(MSG_HIDE_LOADING, 500);
            }
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes whichever view has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // The presenter is detached before the handler is cleared and the base class finishes
            // destruction.
            mPresenter.detachView();
        }
        if (HANDLER != null) {
            HANDLER.removeMessages(MSG_HIDE_LOADING);
            // Clears every pending message and callback. Setting the field to null makes later
            // show and hide calls skip the handler.
            HANDLER.removeCallbacksAndMessages(null);
            HANDLER = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics expects onResume and onPause to be called in pairs, matched in onPause
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Closing the dialog on pause means it does not reappear on resume until showLoading is
        // called again.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * Receives normal results and the NullObject values that onError builds for empty responses.
     */
    @Override
    public abstract void onSuccess(Object data);
}
