// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** Window sizes and popup sizing, in pixels. */
public final class XPopupUtils {

    private XPopupUtils() {
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The whole screen's height, system bars included. */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return getWindowHeight(context);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * On the next main-loop turn, measures content within its parent (or the window) and fixes its
     * width and height: popupWidth/popupHeight when set, else capped at maxWidth/maxHeight when set.
     * Then runs afterApplySize, if any, with content measured at its final size.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight,
                                      final int popupWidth, final int popupHeight, final Runnable afterApplySize) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = content.getContext();
                View parent = (View) content.getParent();
                int availWidth = parent != null && parent.getWidth() > 0 ? parent.getWidth() : getWindowWidth(context);
                int availHeight = parent != null && parent.getHeight() > 0 ? parent.getHeight() : getWindowHeight(context);
                ViewGroup.LayoutParams params = content.getLayoutParams();
                measure(content, params, availWidth, availHeight);
                if (popupWidth > 0) {
                    params.width = popupWidth;
                } else if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) {
                    params.width = maxWidth;
                    // a content laid out wider than that is fitted to it, not cut off
                    for (int i = 0; i < content.getChildCount(); i++) {
                        ViewGroup.LayoutParams child = content.getChildAt(i).getLayoutParams();
                        if (child.width > maxWidth) child.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                if (popupHeight > 0) {
                    params.height = popupHeight;
                } else if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) {
                    params.height = maxHeight;
                }
                content.setLayoutParams(params);
                measure(content, params, availWidth, availHeight);
                if (afterApplySize != null) afterApplySize.run();
            }
        });
    }

    private static void measure(View view, ViewGroup.LayoutParams params, int availWidth, int availHeight) {
        view.measure(spec(params.width, availWidth), spec(params.height, availHeight));
    }

    private static int spec(int size, int avail) {
        if (size >= 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(avail, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(avail, View.MeasureSpec.AT_MOST);
    }
}
