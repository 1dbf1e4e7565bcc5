// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup is a full-window layer added to its activity's decor view, so the activity's own view
 * tree holds its views. The first child is the content view (the popup kind's container with the
 * layout of getImplLayoutId() inside). Show: initPopupContent, onCreate (first show only) with
 * onCreated, beforeShow, then onShow with the callback's onShow once the content is in place.
 * Dismiss: beforeDismiss, removal from the window, onDismiss and the callback's onDismiss, then the
 * runnable given to dismissWith. A touch outside the content and the back key dismiss it as
 * popupInfo allows; the back key is offered to the callback's onBackPressed first.
 */
public class BasePopupView extends FrameLayout {
    private static final int DISMISSED = 0;
    private static final int SHOWING = 1;
    private static final int SHOWN = 2;
    private static final int DISMISSING = 3;

    public PopupInfo popupInfo;
    /** The window the popup shows in, as the app's popups ask it: showing, and dismiss. */
    public final FullScreenDialog dialog = new FullScreenDialog(this);
    private PopupAnimator popupContentAnimator;
    private int status = DISMISSED;
    private boolean created;
    private Runnable dismissWithRunnable;
    private OnBackPressedCallback backCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout the popup shows; each popup gives its own. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width cap in pixels, 0 for none. */
    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    /** Height cap in pixels, 0 for none. */
    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    public int getAnimationDuration() {
        return 300;
    }

    /** The animator for the content view, or null for none. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The container that holds the popup's layout. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The popup's own layout, inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    /** Puts the content in place; runs on every show, before onCreate. */
    protected void initPopupContent() {
    }

    /** Runs once, on the first show, with the layout inflated: find and bind the views here. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The view group the layout of getImplLayoutId() is inflated into. */
    ViewGroup implContainer() {
        return (ViewGroup) getPopupContentView();
    }

    /** True when the popup starts its show itself once it has placed its content. */
    boolean showsAfterPlacing() {
        return false;
    }

    public BasePopupView show() {
        if (status != DISMISSED) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity();
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity to show over");
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        status = SHOWING;
        initPopupContent();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        if (callback != null) callback.beforeShow(this);
        if (!showsAfterPlacing()) initAndStartAnimation();
        return this;
    }

    /** Shows the content through its animator and reports the popup shown (once per show). */
    public void initAndStartAnimation() {
        if (status != SHOWING) return;
        popupContentAnimator = getPopupAnimator();
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
        status = SHOWN;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    }

    public boolean isShow() {
        return status == SHOWING || status == SHOWN;
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (!isShow()) return;
        status = DISMISSING;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        clearFocus();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        status = DISMISSED;
        onDismiss();
        if (callback != null) callback.onDismiss(this);
        Runnable after = dismissWithRunnable;
        dismissWithRunnable = null;
        if (after != null) after.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Dismisses, then runs the runnable. */
    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, Math.max(0, delay));
    }

    /** Drops the inflated layout, so a later show inflates it and runs onCreate again. */
    private void destroy() {
        ViewGroup container = implContainer();
        if (container != null) container.removeAllViews();
        created = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the content's own clickable views never get here; the rest is checked
        // against the content's bounds.
        if (event.getAction() == MotionEvent.ACTION_UP && status == SHOWN
                && popupInfo.isDismissOnTouchOutside && !isInContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean isInContent(float x, float y) {
        View content = getPopupContentView();
        if (content == null) return false;
        Rect rect = new Rect();
        content.getHitRect(rect);
        return rect.contains((int) x, (int) y);
    }

    private void onBackKey() {
        if (!isShow()) return;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null && callback.onBackPressed(this)) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    private Activity findActivity() {
        Activity activity = activityOf(getContext());
        if (activity == null && popupInfo.getAtView() != null) {
            activity = activityOf(popupInfo.getAtView().getContext());
        }
        return activity;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
