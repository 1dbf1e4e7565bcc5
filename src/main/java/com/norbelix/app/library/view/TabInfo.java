package com.norbelix.app.library.view;

import android.graphics.drawable.Drawable;

/**
 * One tab of a SlidingTabLayout: its icon when not selected and when selected, its title, and the
 * title's colour when selected.
 */
public class TabInfo {

    public Drawable normalIcon;
    public Drawable selectedIcon;
    public String title;
    public int selectedColor;

    public TabInfo(Drawable normalIcon, Drawable selectedIcon, String title, int selectedColor) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.title = title;
        this.selectedColor = selectedColor;
    }
}
