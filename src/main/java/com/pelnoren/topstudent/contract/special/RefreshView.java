package com.pelnoren.topstudent.contract.special;

import com.norbelix.app.library.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A special-training page that refreshes through its SmartRefreshLayout (null when it has none):
 * a pull or the first show calls onRefresh, a pull-up calls onLoadMore.
 */
public interface RefreshView extends BaseView {

    SmartRefreshLayout getSmartRefreshLayout();

    void onRefresh();

    void onLoadMore();
}
