/*
 * Base callback for API requests that manages loading feedback and turns failures into app-wide
 * reactions. It shows one reusable wait dialog, but not while its refresh layout is already
 * refreshing or loading more, and onError first stops loading indicators and dismisses that
 * dialog. ApiException codes are then routed to EventBus events, toasts or silence, and the two
 * empty-result codes are sent to onSuccess as a NullObject. The finishLoading helpers end loading
 * for an activity, fragment or context, and bindAutoDispose ties subscriptions to the context's
 * ON_DESTROY.
 */
package com.norbelix.app.library.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.norbelix.app.library.dialog.WaitDialog;
import com.norbelix.app.library.event.ContentEvent;
import com.norbelix.app.library.event.EmptyEvent;
import com.norbelix.app.library.event.NotLoginEvent;
import com.norbelix.app.library.event.StepEvent;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * api请求状态监听基类
 */
public abstract class ApiListener implements BaseView {

    /**
     * Used for the dialog, event payloads and lifecycle binding; the no-arg constructor leaves it
     * null, which stops the dialog from showing and makes bindAutoDispose return null.
     */
    private Context context;
    private WaitDialog waitDialog;

    /**
     * Optional; when present, its state suppresses the wait dialog and onError finishes it.
     */
    private SmartRefreshLayout refreshLayout;



    public ApiListener() {
    }

    public ApiListener(Context context) {
        this.context = context;
    }

    public ApiListener(Context context, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void showLoading() {
        showWaitDialog(null, true);
    }

    @Override
    public void showLoading(boolean isshow) {
        showWaitDialog(null, isshow);
    }

    public void dismissLoading() {
        dismissWaitDialog(true);
    }

    public void dismissWaitDialog(boolean isForced) {
        if ( waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    public void showWaitDialog(String content, boolean isCancel) {
        // Nothing happens without a context or while the dialog is already showing, so repeated
        // calls don't stack dialogs.
        if (context != null && (waitDialog == null || !waitDialog.isShowing())) {
            // A running pull-to-refresh or load-more already gives feedback, so no dialog is added
            // on top of it.
            if (refreshLayout != null && (refreshLayout.getState() == RefreshState.Loading || refreshLayout.getState() == RefreshState.Refreshing))
                return;
            if (waitDialog == null) {
                waitDialog = new WaitDialog(context);
            }
            if (!TextUtils.isEmpty(content)) {
                waitDialog.setMessage(content);
            } else {
                waitDialog.setMessage("努力加载中，请稍候...");
            }
            waitDialog.setCancelable(isCancel);
            // Any failure while showing the dialog is logged instead of being thrown out of the
            // request callback.
            try {
                if (!waitDialog.isShowing()) waitDialog.show();
            } catch (Throwable e) {
                LogUtils.error("showLoading:" + e.getMessage());
            }
        }
    }



    @Override
    public void onError(Object error) {
        // Loading is stopped before any code-specific handling, so spinners end even for the
        // silent codes.
        if (context instanceof BaseMvpActivity) {
            ((BaseMvpActivity) context).finishLoad();
        }
        if(refreshLayout!=null){
            // A zero delay ends the refresh and load-more animations immediately.
            refreshLayout.finishLoadMore(0);
            refreshLayout.finishRefresh(0);
        }
        dismissLoading();
        int errorCode;
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            errorCode = apiException.getErrorCode();
            switch (errorCode) {
                case ApiException.HTTP_NULL_OBJECT:
                case ApiException.HTTP_NULL_LIST:
                    //交由onSuccess处理
                    onSuccess(new NullObject(errorCode == ApiException.HTTP_NULL_OBJECT ? 1 : 2,apiException.getRequestType()));
                    break;
                // Session problems post NotLoginEvent and then a ContentEvent carrying that code's
                // message texts.
                case ApiException.NOT_LOGIN:
                case ApiException.LOGIN_INVALID:
                    EventBus.getDefault().post(new NotLoginEvent());
                    EventBus.getDefault().post(new ContentEvent(context, AppUtils.getErrorMessage(errorCode), AppUtils.getVersionErrorMessage(errorCode)));
                    break;
                // These codes end here with no message and no event.
                case ApiException.NOT_SHOW_ERROR_MESSAGE:
                case ApiException.UNKNOWN:
                case ApiException.REPEAT:
                case ApiException.SOCKET_TIMEOUT:
                    break;
                case ApiException.ACTIVE_USER_OFFLINE:
                case ApiException.DEVICE_GOES_OFFLINE:
                case ApiException.CHANGE_SECRET_OFFLINE:
                    EventBus.getDefault().post(new ContentEvent(context, AppUtils.getErrorMessage(errorCode), AppUtils.getVersionErrorMessage(errorCode)));
                    break;
                case ApiException.CHANGE_USER_INFO:
                    EventBus.getDefault().post(new EmptyEvent());
                    break;
                case ApiException.MORE_THAN_THREE_MOBILE:
                case ApiException.LOGIN_USER_NUM_LIMIT:
                    break;
                // This literal code is handled exactly like any code not listed above.
                case 99990301:
                default:
                    // Inside default, USER_INFO_CHANGED, ERROR_APP_VERSION and CONNECT_EXCEPTION
                    // are taken out first; the remaining codes reach the toast logic below.
                    if (errorCode == ApiException.USER_INFO_CHANGED) {
                        EventBus.getDefault().post(new StepEvent(1));
                        break;
                    }
                    if (errorCode == ApiException.ERROR_APP_VERSION) {
                        EventBus.getDefault().post(new ContentEvent(context, AppUtils.getErrorMessage(errorCode),AppUtils.getVersionErrorMessage(errorCode)));
                        break;
                    }
                    if (errorCode == ApiException.CONNECT_EXCEPTION) {
                        break;
                    }
                    //网络错误仅在允许时提示
                    if (errorCode == ApiException.NETWORK_ERROR || errorCode == ApiException.CONNECT_EXCEPTION) {
                        if (ApiException.isShowNetworkError()) {
                            String msg = apiException.getErrorMsg();
                            LogUtils.error("onError:" + msg+" ,"+"RequestType:"+ apiException.getRequestType()+" ,"+"Url:"+ apiException.getRequestUrl());
                            AppUtils.showTextToast(msg);
                        }
                    } else {
                        String msg = apiException.getErrorMsg();
                        LogUtils.error("onError:" + msg+" ,"+"RequestType:"+ apiException.getRequestType()+" ,"+"Url:"+ apiException.getRequestUrl());
                        AppUtils.showTextToast(msg);
                    }
            }
        } else if ( error instanceof Throwable) {
            // Non-API failures are only logged and never shown to the user.
            LogUtils.error("throwable:" + ((Throwable) error).getMessage());
        } else {
            LogUtils.error("onError:" + (error != null ? error.toString() : null));
        }

    }

    /**
     * For a BaseMvpActivity, the activity's own refresh layout is finished instead of this
     * listener's; a null or other context falls back to the dialog plus this listener's layout.
     */
    public void finishLoadingInContext(Context context) {

        if (context == null) {
            dismissLoading();
            finishRefreshLayout(refreshLayout);
            return;
        }
        if (context instanceof BaseMvpActivity) {
            finishLoadingInActivity((BaseMvpActivity) context);
        } else {
            dismissLoading();
            finishRefreshLayout(refreshLayout);
        }
    }

    public void finishLoadingInActivity(BaseMvpActivity baseActivity) {
        dismissLoading();
        if (baseActivity == null) {
            return;
        }
        finishRefreshLayout(baseActivity.getSmartRefreshLayout());
    }

    public void finishLoadingInRefreshHost(BaseLazyFragment hostFragment) {
        dismissLoading();
        if (hostFragment == null) {
            return;
        }
        // Finishes whatever layout the fragment's createRefreshLayout returns.
        finishRefreshLayout(hostFragment.createRefreshLayout());
    }

    private void finishRefreshLayout(SmartRefreshLayout refreshLayout) {

        if (refreshLayout == null) {
            return;
        }
        // That subclass also has its smart-refreshing flag cleared, in addition to the standard
        // finish calls.
        if (refreshLayout instanceof InterceptSmartRefreshLayout) {
            ((InterceptSmartRefreshLayout) refreshLayout).setSmartRefreshing(false);
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Disposal is bound to the context's ON_DESTROY; callers get null when the context is not
        // a LifecycleOwner, so they must check for it.
        if(context instanceof LifecycleOwner){
            return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY));
        }
        return null;
    }
}
