/*
 * Inflates a layout and wraps it in a CustomPopWindow with the background dimmed to 0.75 alpha, an
 * animation style, a fixed size and an optional dismiss listener. Callers use the popup to show it
 * and use the content view to find and bind child views.
 */
package com.norbelix.app.library.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.zhouwei.library.CustomPopWindow;

public class PopupWindowHelper {
    private CustomPopWindow popWindow;
    private View contentView;

    /**
     * Instances come only from the factory methods, which set both fields before returning.
     */
    private PopupWindowHelper() {
    }

    public static PopupWindowHelper create2(Context context, int contentId, int styleRes, int width, int height) {
        // Same as createWithListener but with no dismiss listener.
        return createWithListener(context, contentId, styleRes, width, height, null);
    }

    public static PopupWindowHelper createWithListener(Context context, int contentId, int styleRes, int width, int height, PopupWindow.OnDismissListener onDismissListener) {
        PopupWindowHelper helper = new PopupWindowHelper();
        // With a null parent, the root view's own layout parameters are dropped; the size comes
        // from width and height passed to the builder.
        helper.contentView = LayoutInflater.from(context).inflate(contentId, null);
        helper.popWindow = new CustomPopWindow.PopupWindowBuilder(context).setView(helper.contentView)
                .enableBackgroundDark(true).setBgDarkAlpha(0.75f)
                .setAnimationStyle(styleRes)
                .size(width, height).setOnDissmissListener(onDismissListener)
                .create();
        return helper;
    }

    public CustomPopWindow getPopWindow() {
        return popWindow;
    }

    public View getContentView() {
        return contentView;
    }
}
