package com.norbelix.app.library.view.swipe_recyclerview;

/**
 * Fills the menus of a row of the given view type.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
