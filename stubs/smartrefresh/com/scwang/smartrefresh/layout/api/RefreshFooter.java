// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app from its calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown under the content while more is loading, or when there is no more. */
public interface RefreshFooter {
    View getView();

    /** Shows the footer for loading (true) or idle (false), or for no more data. */
    void onStateChanged(boolean loading, boolean noMoreData);
}
