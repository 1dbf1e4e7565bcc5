package com.norbelix.app.library.base;

/**
 * 带刷新与加载更多的页面
 */
public interface RefreshView extends BaseView {

    void refreshData2();

    void loadMoreData();
}
