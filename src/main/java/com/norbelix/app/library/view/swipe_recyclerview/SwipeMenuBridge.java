package com.norbelix.app.library.view.swipe_recyclerview;

/**
 * Handed to the menu click listener: the index of the tapped button in its menu; closes the row's menu.
 */
public class SwipeMenuBridge {

    private final SwipeRecyclerView recyclerView;
    private final int position;

    SwipeMenuBridge(SwipeRecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        recyclerView.closeMenu();
    }
}
