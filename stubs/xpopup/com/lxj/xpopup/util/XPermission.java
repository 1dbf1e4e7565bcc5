// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.util;

/** Holds the answer callback of XPopup.requestOverlayPermission. */
public final class XPermission {

    private XPermission() {
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
