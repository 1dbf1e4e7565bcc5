package com.norbelix.app.library.view.swipe_recyclerview;

/**
 * Told when a swipe menu button is clicked (menuBridge.getPosition() is its index); adapterPosition is its row.
 */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
