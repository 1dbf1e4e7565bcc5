// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPermission;

/** Entry point: a Builder collects the options and hands them to the popup it shows. */
public class XPopup {

    /** Where the last long press happened; attached popups prefer it to their touch point. */
    public static PointF longClickPoint = null;

    private XPopup() {
    }

    /**
     * Answers whether the app may draw over other apps. The stand-in opens no settings screen: it
     * reports the permission as it stands now.
     */
    public static void requestOverlayPermission(Context context, XPermission.SimpleCallback callback) {
        boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /** The view an attached popup is placed next to. */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        /** Whether the rest of the window is dimmed behind the popup. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Drag-to-close of bottom popups; the stand-in has no dragging, so it only keeps the flag. */
        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        /** Kept; the stand-in always shows over the current activity. */
        public Builder enableShowWhenAppBackground(boolean enableShowWhenAppBackground) {
            popupInfo.enableShowWhenAppBackground = enableShowWhenAppBackground;
            return this;
        }

        /** Whether the popup is destroyed after its dismiss, so that its next show starts afresh. */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /** Gives the options to the app's own popup; show() on the result shows it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
