// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app from its calls.
package com.scwang.smartrefresh.layout.constant;

/** What a SmartRefreshLayout is doing: nothing, bringing out its header before a refresh, refreshing, or loading more. */
public enum RefreshState {
    None,
    Opening,
    Refreshing,
    Loading
}
