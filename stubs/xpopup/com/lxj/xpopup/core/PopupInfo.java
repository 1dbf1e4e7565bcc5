// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options XPopup.Builder collects for one popup. Sizes are in pixels; 0 means "not set". */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public boolean enableShowWhenAppBackground = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isCenterHorizontal = false;
    /** Attached popups choose above or below by the anchor's half of the window. */
    public boolean positionByWindowCenter = false;
    /** The point an attached popup is placed at when it has no anchor view. */
    public PointF touchPoint;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    public View atView;

    /** The view an attached popup is placed next to, or null. */
    public View getAtView() {
        return atView;
    }
}
