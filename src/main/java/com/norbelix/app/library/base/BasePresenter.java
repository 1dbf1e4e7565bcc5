/*
 * Holds the view a presenter reports to, a context taken from that view and, optionally, a refresh
 * layout; detachView clears only the view.
 */
package com.norbelix.app.library.base;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BasePresenter<V extends BaseView> {

    protected V view;

    protected Context context;

    protected SmartRefreshLayout refreshLayout;

    /**
     * context becomes the activity itself for a BaseMvpActivity and the fragment's current
     * activity for a BaseLazyFragment; for any other view, such as a BaseMvpFragment, it keeps its
     * earlier value.
     */
    public void attachView(V view) {
        this.view = view;
        if (view instanceof BaseMvpActivity) {
            this.context = (BaseMvpActivity) view;
        }
        if (view instanceof BaseLazyFragment) {
            this.context = ((BaseLazyFragment) view).getActivity();
        }
    }

    public void attachViewWithRefresh(V view, SmartRefreshLayout refreshLayout) {
        this.view = view;
        if (view instanceof BaseMvpActivity) {
            this.context = (BaseMvpActivity) view;
        }
        if (view instanceof BaseLazyFragment) {
            this.context = ((BaseLazyFragment) view).getActivity();
        }
        this.refreshLayout = refreshLayout;
    }

    public void detachView() {
        this.view = null;
    }
}
