/*
 * Base MVP fragment that runs loadData once, the first time it is both visible through
 * setUserVisibleHint and past onActivityCreated. It also provides an optional SmartRefreshLayout,
 * a wait dialog and shared API error handling. Either of those two callbacks can be the one that
 * triggers the load, through tryLoadData and loadDataIfReady, and loadDataIfReady also accepts a
 * forced reload. When a refresh layout exists, onCreateView starts autoRefresh so its listener
 * calls refreshData, while pull-to-refresh and load-more go to refreshData and loadMore. The
 * handler is released in onDestroyView and rebuilt in onCreateView, and onError ends refreshing
 * before it dispatches on the ApiException code.
 */
package com.norbelix.app.library.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.norbelix.app.library.common.AppConstants;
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

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * 带MVP模式的Fragment
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView, CustomAdapt {

    /**
     * Starts false and is written only in setUserVisibleHint, so loadData waits for
     * setUserVisibleHint(true).
     */
    protected boolean visible;
    /**
     * Set in onActivityCreated and never cleared, so a recreated view does not have to wait for it
     * again.
     */
    protected boolean created;
    /**
     * Set after loadData returns; while it is true, only a forced loadDataIfReady calls loadData
     * again.
     */
    protected boolean loaded;
    protected T presenter;
    /**
     * Built on first use by showWaitDialog and reused after that.
     */
    private WaitDialog loadingDialog;
    /**
     * Handles message 100, the delayed dismiss; onDestroyView sets it to null and onCreateView
     * rebuilds it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = createHandler();
    /**
     * With its initial value true, onCreateView starts autoRefresh whenever a refresh layout
     * exists.
     */
    private boolean firstLoad = true;
    /**
     * False during the autoRefresh first load, so showLoading calls are ignored then; true in
     * every other case.
     */
    private boolean loadingEnabled = false;
    private boolean refreshPending = false;
    private boolean refreshing = false;
    private SmartRefreshLayout refreshLayout;

    public void setLoadingEnabled(boolean enable) {
        this.loadingEnabled = enable;
    }

    /**
     * Builds the handler whose callback closes the dialog on message 100, but only if the dialog
     * is still showing.
     */
    private Handler createHandler() {
        return new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 100 && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void showLoading() {
        showWaitDialog(null, true);
    }

    @Override
    public void showLoading(boolean enableCancel) {
        showWaitDialog(null, enableCancel);
    }

    /**
     * Ignored while loading is disabled or the fragment is detached. Otherwise it cancels a
     * pending delayed dismiss, reuses one dialog, falls back to the default text for a null or
     * empty msg, and logs instead of throwing if show() fails.
     */
    public void showWaitDialog(String msg, boolean enableCancel) {
        if (!loadingEnabled || getContext() == null) {
            return;
        }
        if (handler != null) {
            handler.removeMessages(100);
        }
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog(getContext());
        }
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        } else {
            loadingDialog.setMessage("努力加载中，请稍候...");
        }
        loadingDialog.setCancelable(enableCancel);
        try {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Throwable e) {
            LogUtils.error("showLoading:" + e.getMessage());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshWhenVisible runs before visible is updated, and with false as its argument it
        // never calls refreshData.
        if (isVisibleToUser) {
            refreshWhenVisible(false);
        } else {
            onInvisible();
        }
        visible = isVisibleToUser;
        // Covers the order where onActivityCreated ran first: onActivityCreated sets created true
        // but finds visible false, so nothing loads, and then setUserVisibleHint(true) makes this
        // call load.
        tryLoadData();
    }

    /**
     * Returns true only if loadData actually ran.
     */
    public boolean tryLoadData() {
        return loadDataIfReady(false);
    }

    /**
     * 刷新 只加载可见的 Fragment
     *
     * @param firstLoad 是否第一次加载
     */
    public void refreshWhenVisible(boolean firstLoad) {
        //可见时且需要加载的Fragment加载数据
        if (firstLoad && (refreshLayout == null || !this.firstLoad)) {
            // refreshData runs only when the argument is true and either there is no refresh
            // layout or the firstLoad field is false. The shown callers pass false, and with a
            // layout the first refresh comes from autoRefresh instead.
            refreshData();
        }
    }

    /**
     * 加载数据
     */
    public boolean loadDataIfReady(boolean force) {
        // Needs both visible and created. force true reloads even after an earlier load, and false
        // loads at most once. loaded is set only after loadData returns, so an exception thrown by
        // loadData leaves it false.
        if (visible && created && (force || !loaded)) {
            loadData();
            loaded = true;
            return true;
        }
        return false;
    }

    /**
     * 懒加载
     */
    public abstract void loadData();

    /**
     * Called by the refresh listener, including the refresh started by autoRefresh in
     * onCreateView.
     */
    public abstract void refreshData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks created, then tries the load in case setUserVisibleHint(true) came first.
        created = true;
        tryLoadData();
    }

    /**
     * 解析Bundle
     */
    public void initArguments(Bundle bundle) {

    }

    /**
     * 不可见时的生命周期方法
     */
    public void onInvisible() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments only sees an argument bundle that is non-null and non-empty; otherwise it
        // is not called.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.size() > 0) {
            initArguments(bundle);
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design width for AutoSize: mPadWidthSize on pads, 575 where isSpecificDevice holds, and
        // 0 otherwise; the pad check here uses getContext.
        if (AppUtils.isPad(getContext())) {
            return AppConstants.mPadWidthSize;
        } else if (AppUtils.isSpecificDevice()) {
            return 575;
        }
        return 0;
    }

    /**
     * 隐藏网络请求加载动画
     */
    public void hideLoading() {
        dismissLoading(true);
    }

    /**
     * true closes the dialog at once and cancels a pending delayed dismiss. false queues message
     * 100 for 500 ms later, and does nothing while handler is null after onDestroyView.
     */
    public void dismissLoading(boolean immediately) {
        if (immediately) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (handler != null) {
                handler.removeMessages(100);
            }
        } else {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(100, 500);
            }
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // onDestroyView sets the handler to null, so a recreated view gets a fresh one here.
        if (handler == null) {
            handler = createHandler();
        }
        refreshLayout = createRefreshLayout();
        if (this.refreshLayout != null) {
            // Both listeners set refreshing and the intercept flag before calling loadMore or
            // refreshData.
            this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshing = true;
                    if (BaseMvpFragment.this.refreshLayout instanceof InterceptSmartRefreshLayout) {
                        ((InterceptSmartRefreshLayout) BaseMvpFragment.this.refreshLayout).setSmartRefreshing(true);
                    }
                    loadMore();
                }
            });
            this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshing = true;
                    if (BaseMvpFragment.this.refreshLayout instanceof InterceptSmartRefreshLayout) {
                        ((InterceptSmartRefreshLayout) BaseMvpFragment.this.refreshLayout).setSmartRefreshing(true);
                    }
                    refreshData();
                }
            });
            this.refreshLayout.setEnableAutoLoadMore(false);
            //默认不开启加载更多
            this.refreshLayout.setEnableLoadMore(false);
        }
        // initView2 runs after the listeners are set and before autoRefresh starts.
        initView2(savedInstanceState, rootView);
        if (this.refreshLayout != null) {
            // autoRefresh triggers the onRefresh listener, so refreshData does the first load
            // while the wait dialog is disabled.
            if (firstLoad) {
                setLoadingEnabled(false);
                this.refreshLayout.autoRefresh();
            } else {
                setLoadingEnabled(true);
            }
        } else {
            setLoadingEnabled(true);
        }
        return rootView;
    }

    public abstract SmartRefreshLayout createRefreshLayout();

    public abstract void loadMore();

    /**
     * Closes the dialog at once and ends load-more and refresh with a 0 ms delay; the
     * refresh-layout steps are skipped when there is no layout.
     */
    public void stopRefreshing() {
        hideLoading();
        if (this.refreshLayout != null) {
            refreshing = false;
            if (refreshLayout instanceof InterceptSmartRefreshLayout) {
                ((InterceptSmartRefreshLayout) refreshLayout).setSmartRefreshing(false);
            }
            this.refreshLayout.finishLoadMore(0);
            this.refreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Detaching clears the presenter's view reference.
            presenter.detachView();
        }
        if (handler != null) {
            handler.removeMessages(100);
            handler.removeCallbacksAndMessages(null);
            // With handler null, later showWaitDialog and dismissLoading calls skip their message
            // steps, and a delayed dismiss is dropped, until onCreateView creates a new handler.
            handler = null;
        }
    }

    /**
     * 请求失败回调
     * 这里利用 EventBus 分发事件
     *
     * @param object 错误对象
     */
    @Override
    public void onError(Object object) {
        // Ends refreshing on every error before dispatching on the code.
        stopRefreshing();
        if (object instanceof ApiException) {
            ApiException apiException = (ApiException) object;
            int errorCode = apiException.getErrorCode();
            // 根据错误类型进行对应的处理
            switch (errorCode) {
                case ApiException.HTTP_NULL_OBJECT:
                case ApiException.HTTP_NULL_LIST:
                    // These two codes become a success with a NullObject, whose first argument is
                    // 1 when errorCode is 9999 and 2 otherwise, together with the request type.
                    onSuccess(new NullObject(errorCode != 9999 ? 2 : 1, apiException.getRequestType()));
                    break;
                case ApiException.NOT_LOGIN:
                case ApiException.LOGIN_INVALID:
                    EventBus.getDefault().post(new NotLoginEvent());
                    EventBus.getDefault().post(new ContentEvent(
                            getActivity(), AppUtils.getErrorMessage(errorCode), AppUtils.getVersionErrorMessage(errorCode)));
                    break;
                // These codes are dropped without a toast or a log.
                case ApiException.NOT_SHOW_ERROR_MESSAGE:
                case ApiException.UNKNOWN:
                case ApiException.REPEAT:
                    break;
                case ApiException.ACTIVE_USER_OFFLINE:
                case ApiException.DEVICE_GOES_OFFLINE:
                case ApiException.CHANGE_SECRET_OFFLINE:
                    EventBus.getDefault().post(new ContentEvent(
                            getActivity(), AppUtils.getErrorMessage(errorCode), AppUtils.getVersionErrorMessage(errorCode)));
                    break;
                case ApiException.CHANGE_USER_INFO:
                    EventBus.getDefault().post(new EmptyEvent());
                    break;
                case ApiException.MORE_THAN_THREE_MOBILE:
                case ApiException.LOGIN_USER_NUM_LIMIT:
                    break;
                case ApiException.USER_INFO_CHANGED:
                    EventBus.getDefault().post(new StepEvent(1));
                    break;
                case ApiException.ERROR_APP_VERSION:
                    EventBus.getDefault().post(new ContentEvent(
                            getActivity(), AppUtils.getErrorMessage(errorCode), AppUtils.getVersionErrorMessage(errorCode)));
                    break;
                // Network and connect errors fall through to the default toast only when
                // isShowNetworkError is true; otherwise the method returns.
                case ApiException.NETWORK_ERROR:
                case ApiException.CONNECT_EXCEPTION:
                    if (!ApiException.isShowNetworkError()) {
                        return;
                    }
                default:
                    String errorMsg = apiException.getErrorMsg();
                    LogUtils.error("onError:" + errorMsg + " ,RequestType:" + apiException.getRequestType() + " ,Url:" + apiException.getRequestUrl());
                    AppUtils.showTextToast(errorMsg);
                    break;
            }
        } else if (object instanceof Throwable) {
            LogUtils.error("throwable:" + ((Throwable) object).getMessage());
        } else {
            // A null object is logged as null instead of failing.
            LogUtils.error("onError:" + (object != null ? object.toString() : null));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //显示
            refreshWhenVisible(false);
        } else {
            onInvisible();
        }
    }

    @Override
    public void onPause() {
        // Closes the dialog on pause; a later delayed dismiss then finds it hidden and does
        // nothing.
        super.onPause();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
