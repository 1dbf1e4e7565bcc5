package com.pelnoren.topstudent.view.activity.special_train;

import android.os.Bundle;
import android.view.View;

import com.norbelix.app.library.base.BaseMvpFragment;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.contract.special.RefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The base fragment form these special-training pages are written in: the view set up in
 * initView, the refresh layout from getSmartRefreshLayout, a pull calling onRefresh (the first
 * show too, through the layout's auto refresh) and a pull-up onLoadMore, on BaseMvpFragment's
 * hooks.
 */
public abstract class RefreshMvpFragment<T extends BasePresenter> extends BaseMvpFragment<T> implements RefreshView {

    protected T mPresenter;

    protected abstract void initView(Bundle savedInstanceState, View view);

    @Override
    protected void initView2(Bundle savedInstanceState, View v) {
        initView(savedInstanceState, v);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return getSmartRefreshLayout();
    }

    @Override
    public void refreshData() {
        onRefresh();
    }

    @Override
    public void loadMore() {
        onLoadMore();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
