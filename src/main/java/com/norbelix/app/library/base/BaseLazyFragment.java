/*
 * Base fragment that holds back its first data refresh until it has passed onActivityCreated and
 * setUserVisibleHint has reported it visible. It also wires an optional SmartRefreshLayout, a
 * reused wait dialog and shared API error handling. onActivityCreated posts dispatchLazyLoad
 * through the handler, and setUserVisibleHint calls it each time the fragment becomes visible;
 * only the first dispatch that finds both flags set uses up firstLoad. When a refresh layout
 * exists and needRefresh is true, onCreateView starts autoRefresh, whose listener calls
 * refreshData2, so the lazy path skips that call; otherwise the lazy path calls refreshData2
 * itself. Errors first end refreshing, then map ApiException codes to EventBus events, a
 * NullObject success or a toast.
 */
package com.norbelix.app.library.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
 * 用来懒加载的Fragment
 */
public abstract class BaseLazyFragment<T extends BasePresenter> extends BaseFragment implements BaseView, CustomAdapt {

    /**
     * Written only by setUserVisibleHint. dispatchLazyLoad reads it when the posted runnable runs
     * and whenever the fragment becomes visible.
     */
    protected boolean visible;//当前Fragment是否可见
    protected T presenter;
    /**
     * Public flag toggled only by onFragmentSelected and onFragmentUnselected; it is kept apart
     * from visible and does not trigger any loading.
     */
    public boolean isFragmentSelected;
    /**
     * Built by the first showWaitDialog call that passes its checks and reused after that; it is
     * null until then, which every dismiss path checks.
     */
    private WaitDialog loadingDialog;
    /**
     * Main-thread handler with two jobs: message 100 is the delayed dismiss sent by
     * dismissLoading(false), and onActivityCreated posts the lazy-load runnable on it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The isShowing check makes a delayed dismiss that arrives after another path already
            // closed the dialog do nothing.
            if (msg.what == 100 && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return false;
        }
    });
    /**
     * markCreated also sets this flag; once it is true, onActivityCreated no longer posts the lazy
     * dispatch.
     */
    private boolean created = false; //是否调用过onActivityCreated方法
    /**
     * Keeps onFirstActivityCreated to one run per instance, even when onActivityCreated runs again
     * after the view is recreated.
     */
    private boolean initialized = false;
    /**
     * Cleared by the first dispatchLazyLoad that passes its checks; later dispatches pass false to
     * refreshWhenVisible, which then does nothing.
     */
    private boolean firstLoad = true;//是否第一次加载
    /**
     * Read in onCreateView and refreshWhenVisible. True means the refresh layout's autoRefresh
     * does the first load; false means the lazy dispatch does it. It must be set before
     * onCreateView to affect the first load.
     */
    private boolean needRefresh = true;//是否需要刷新
    /**
     * Gates showWaitDialog; onCreateView sets it false while autoRefresh runs the first load, so
     * showLoading calls then are ignored, and sets it true in every other case.
     */
    private boolean loadingEnabled = false;
    private SmartRefreshLayout refreshLayout;
    private boolean refreshing = false;

    /**
     * Looks up a fragment by the tag FragmentPagerAdapter gives a page, built from the container
     * id and index; for example, layoutId 7 and index 2 give "android:switcher:7:2". If none is
     * found it creates one through the no-arg constructor without adding it to the manager, and it
     * returns null if that constructor throws.
     */
    public static <T extends Fragment> T findOrCreateFragment(FragmentActivity activity, Class<T> cla, int layoutId, int index) {
        final String tag = "android:switcher:" + layoutId + ":" + index;
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = cla.newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return fragment;
    }

    /**
     * 是否需要刷新
     */
    public void setNeedRefresh(boolean needRefresh){
        this.needRefresh = needRefresh;
    }

    /**
     * Setting created before onActivityCreated makes that callback skip the posted dispatch, which
     * leaves setUserVisibleHint(true) as the only path to the lazy load.
     */
    public void markCreated(){
        this.created = true;
    }
    public void setLoadingEnabled(boolean enable) {
        this.loadingEnabled = enable;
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
     * Returns silently while loading is disabled or the fragment has no context. A null or empty
     * msg falls back to the default text, the dialog is shown only if it is not already showing,
     * and a failure from show() is logged rather than thrown.
     */
    public void showWaitDialog(String msg, boolean enableCancel) {
        if (!loadingEnabled || getContext() == null) {
            return;
        }
        if (handler != null) {
            // Cancels a pending delayed dismiss so that it cannot close the dialog being shown
            // now.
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

    /**
     * 记录当前Fragment是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility; becoming visible dispatches the lazy load, hiding calls onInvisible.
        if (this.getUserVisibleHint()) {
            visible = true;
            dispatchLazyLoad();
        } else {
            visible = false;
            onInvisible();
        }
    }

    /**
     * 刷新 只加载可见的 Fragment
     *
     * @param isFirstLoad 是否第一次加载
     */
    public void refreshWhenVisible(boolean isFirstLoad) {
        // With isFirstLoad true, refreshData2 runs here when there is no refresh layout or
        // needRefresh is false, because onCreateView then did not start autoRefresh. With a layout
        // and needRefresh true, the autoRefresh listener has already called refreshData2, so it is
        // skipped to avoid a second request. When isFirstLoad is false, this method does nothing.
        if (isFirstLoad && (refreshLayout == null || !needRefresh)) {
            refreshData2();
        }
    }

    public abstract void refreshData2();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again when the view is recreated; this flag limits the hook to
        // the first time.
        if (!initialized) {
            onFirstActivityCreated();
            initialized = true;
        }
        if (!created) {
            created = true;
            if (handler != null) {
                // Posted, not called, so the dispatch runs after the current main-thread message.
                // It loads only if visible is true at that moment; else setUserVisibleHint loads it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchLazyLoad();
                    }
                });
            }
        }
    }

    public void onFirstActivityCreated() {

    }

    /**
     * Does nothing until both created and visible are true, then passes true only on its first
     * successful run. Example: a setUserVisibleHint(true) that arrives before onActivityCreated is
     * ignored here, and the runnable posted later finds both flags set and loads.
     */
    private void dispatchLazyLoad() {
        if (created && visible) {
            if (firstLoad) {
                firstLoad = false;
                refreshWhenVisible(true);
            } else {
                refreshWhenVisible(false);
            }
        }
    }

    /**
     * 不可见时的生命周期方法
     */
    public void onInvisible() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design width for AutoSize: AppConstants.mPadWidthSize on pads, 575 on devices matched by
        // isSpecificDevice, and 0 otherwise.
        if (AppUtils.isPad(getActivity())) {
            return AppConstants.mPadWidthSize;
        } else if (com.norbelix.app.library.util.AppUtils.isSpecificDevice()) {
            return 575;
        }
        return 0;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed at the fragment's own ON_DESTROY, not when its
        // view is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 隐藏网络请求加载动画
     */
    public void hideLoading() {
        dismissLoading(true);
    }

    /**
     * true closes the dialog at once and cancels any pending delayed dismiss. false sends message
     * 100 after 500 ms, and a showWaitDialog call within those 500 ms cancels that dismiss.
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

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A subclass returns null to have no pull-to-refresh; every later use of refreshLayout
        // checks for null.
        refreshLayout = createRefreshLayout();
        if (refreshLayout != null) {
            // Both listeners set refreshing and tell an InterceptSmartRefreshLayout that it is
            // refreshing before handing off to the subclass.
            refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
                onLoadMoreRequested(refreshLayout1);
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshing = true;
                    if (BaseLazyFragment.this.refreshLayout instanceof InterceptSmartRefreshLayout) {
                        ((InterceptSmartRefreshLayout) BaseLazyFragment.this.refreshLayout).setSmartRefreshing(true);
                    }
                    refreshData2();
                }
            });
            // Load-more starts disabled; subclasses turn it on through the layout when they need
            // paging.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        }
        // initView2 runs after the listeners are set and before autoRefresh, so a subclass can
        // change needRefresh or the layout settings here.
        initView2(savedInstanceState, rootView);
        if (refreshLayout != null) {
            // autoRefresh fires the onRefresh listener above, which calls refreshData2; this is
            // the first load that refreshWhenVisible skips.
            if (needRefresh) {
                setLoadingEnabled(false);
                refreshLayout.autoRefresh();
            } else {
                setLoadingEnabled(true);
            }
        } else {
            setLoadingEnabled(true);
        }
        return rootView;
    }

    /**
     * Uses the window token of the activity's decor view, so the keyboard is hidden whichever view
     * has focus; returns early when the fragment is detached.
     */
    public void hideKeyboard() {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public abstract SmartRefreshLayout createRefreshLayout();

    private void onLoadMoreRequested(RefreshLayout refresh) {
        refreshing = true;
        if (refreshLayout instanceof InterceptSmartRefreshLayout) {
            ((InterceptSmartRefreshLayout) refreshLayout).setSmartRefreshing(true);
        }
        loadMoreData();
    }

    public abstract void loadMoreData();

    /**
     * Called when a request ends: closes the dialog at once, clears the intercept flag and ends
     * both the load-more and the refresh animation.
     */
    public void finishRefreshing() {
        hideLoading();
        if (refreshLayout != null) {
            refreshing = false;
            if (refreshLayout instanceof InterceptSmartRefreshLayout) {
                ((InterceptSmartRefreshLayout) refreshLayout).setSmartRefreshing(false);
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's view reference, and removeCallbacksAndMessages also
        // drops a lazy-load runnable that has not run yet.
        if (presenter != null) {
            presenter.detachView();
        }
        if (handler != null) {
            handler.removeMessages(100);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onError(Object object) {
        // Ends refreshing first, so the header and the dialog stop on every error, whichever
        // branch follows.
        finishRefreshing();
        Log.e("onError", object.toString());
        if (object instanceof com.norbelix.app.library.net.exception.ApiException) {
            com.norbelix.app.library.net.exception.ApiException apiException = (com.norbelix.app.library.net.exception.ApiException) object;
            int errorCode = apiException.getErrorCode();
            // 根据错误类型进行对应的处理
            switch (errorCode) {
                case ApiException.HTTP_NULL_OBJECT:
                case ApiException.HTTP_NULL_LIST:
                    // These two codes become a success carrying a NullObject, whose first argument
                    // is 1 when errorCode is 9999 and 2 otherwise, plus the request type;
                    // onSuccess handles them instead of a toast.
                    onSuccess(new NullObject(errorCode != 9999 ? 2 : 1, apiException.getRequestType()));
                    break;
                case ApiException.NOT_LOGIN:
                case ApiException.LOGIN_INVALID:
                    // Posts a NotLoginEvent, followed by a ContentEvent with the error texts for
                    // this code.
                    EventBus.getDefault().post(new NotLoginEvent());
                    EventBus.getDefault().post(new ContentEvent(
                            getActivity(), AppUtils.getErrorMessage(errorCode), AppUtils.getVersionErrorMessage(errorCode)));
                    break;
                case ApiException.NOT_SHOW_ERROR_MESSAGE:
                case ApiException.UNKNOWN:
                case ApiException.REPEAT:
                case ApiException.SOCKET_TIMEOUT:
                    // These codes are dropped without a toast or a log.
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
                case ApiException.CONNECT_EXCEPTION:
                    break;
                case ApiException.NETWORK_ERROR:
                    // When network errors are to be shown, this falls through to the default
                    // toast; otherwise the method returns.
                    if (!com.norbelix.app.library.net.exception.ApiException.isShowNetworkError()) {
                        return;
                    }
                default:
                    // Every code not listed above logs the message, request type and URL, then
                    // toasts the error message.
                    String errorMsg = apiException.getErrorMsg();
                    LogUtils.error("onError:" + errorMsg + " ,RequestType:" + apiException.getRequestType() + " ,Url:" + apiException.getRequestUrl());
                    AppUtils.showTextToast(errorMsg);
                    break;
            }
        } else if (object instanceof Throwable) {
            // Throwables that are not ApiException, and any other objects, are only logged.
            LogUtils.error("throwable:" + ((Throwable) object).getMessage());
        } else {
            LogUtils.error("onError:" + object.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog on pause without touching a pending message 100, which then finds the
        // dialog hidden and does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void onFragmentSelected() {
        isFragmentSelected = true;
    }

    public void onFragmentUnselected() {
        isFragmentSelected = false;
    }
}
