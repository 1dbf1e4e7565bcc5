// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup's life: onCreated once, then beforeShow and onShow on every show; beforeDismiss and
 * onDismiss on every dismiss. onBackPressed returns true when it has handled the back key itself.
 * The stand-in has no soft-keyboard tracking or drag, so it never calls the last two.
 */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);

    default void onKeyBoardStateChanged(BasePopupView popupView, int height) {
    }

    default void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
    }
}
