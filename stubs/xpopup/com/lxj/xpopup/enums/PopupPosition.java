// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.enums;

/** Where an attached popup goes relative to its anchor. */
public enum PopupPosition {
    Top,
    Bottom
}
