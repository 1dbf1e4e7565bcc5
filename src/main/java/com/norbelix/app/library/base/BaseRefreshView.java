package com.norbelix.app.library.base;

/**
 * 带下拉刷新 / 上拉加载的页面
 */
public interface BaseRefreshView extends BaseView {

    void onRefresh();

    void onLoadMore();
}
