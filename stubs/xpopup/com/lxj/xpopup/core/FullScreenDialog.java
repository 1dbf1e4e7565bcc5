// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.core;

/** The popup's window as its subclasses reach it (dialog.isShowing(), dialog.dismiss()). */
public class FullScreenDialog {
    private final BasePopupView popup;

    FullScreenDialog(BasePopupView popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup.isShow();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
