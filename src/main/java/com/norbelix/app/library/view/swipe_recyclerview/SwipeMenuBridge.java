package com.norbelix.app.library.view.swipe_recyclerview;

/**
 * Handed to the menu click listener: closes the row's menu.
 */
public class SwipeMenuBridge {

    private final SwipeRecyclerView recyclerView;

    SwipeMenuBridge(SwipeRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void closeMenu() {
        recyclerView.closeMenu();
    }
}
