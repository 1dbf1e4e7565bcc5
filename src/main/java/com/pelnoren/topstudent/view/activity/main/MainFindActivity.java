/*
 * Shows a new SignInFragment in the fl_activity_main_find container when the view is initialised.
 * The ReportView callbacks do nothing.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.os.Bundle;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.SignInFragment;

public class MainFindActivity extends BaseMvpActivity<HomePresenter> implements ReportView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_find;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment();
    }

    /**
     * Uses replace, so any fragment already in the container is removed. Each call creates a new
     * fragment instance and does not look up an existing one by tag.
     */
    private void addFragment() {
        SignInFragment checkWorkFragment = new SignInFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_activity_main_find, checkWorkFragment).commit();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onLoadMore() {

    }

}
