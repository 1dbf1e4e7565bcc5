// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.enums;

/** The show animations the app asks for. The stand-in keeps the choice; its popups appear at once. */
public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromRightTop,
    ScrollAlphaFromLeftTop,
    ScrollAlphaFromRightTop,
    ScrollAlphaFromLeftBottom,
    ScrollAlphaFromRightBottom
}
