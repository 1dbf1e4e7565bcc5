package com.norbelix.app.library.view.swipe_recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a row, in the order they were added.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
