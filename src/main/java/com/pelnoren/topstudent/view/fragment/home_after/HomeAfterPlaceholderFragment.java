/*
 * Lazy-loading fragment on the shared refresh-and-list layout whose callbacks all do nothing: it
 * handles no result, builds no view content, loads no pages and hands the base class no refresh
 * layout.
 */
package com.pelnoren.topstudent.view.fragment.home_after;

import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.data.student.HomePresenter;

public class HomeAfterPlaceholderFragment extends BaseLazyFragment<HomePresenter> {
    @Override
    protected int getLayoutId() {
        // Uses the same refresh-and-list layout as both history fragments in this package.
        return R.layout.fragment_all_smartrefresh;
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    protected void initView2(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Returns no layout, unlike the history fragments, which return their bound
        // SmartRefreshLayout here.
        return null;
    }
}
