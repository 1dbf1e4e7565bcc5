/*
 * Hosts a MainAbilityFragment in the fl_content container and reuses an instance the fragment
 * manager already holds under a fixed tag. All ReportView callbacks are left empty.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.MainAbilityFragment;

public class MainAbilityActivity extends BaseMvpActivity<HomePresenter> implements ReportView {

    MainAbilityFragment mAbilityFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_ability;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // The tag uses the "android:switcher:<pager id>:<position>" form that FragmentPagerAdapter
      // uses, here for position 1 of vp_fragment, so an existing instance under that tag is found
      // and reused.
      mAbilityFragment = (MainAbilityFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_fragment + ":1");
      if (mAbilityFragment == null)
        mAbilityFragment = new MainAbilityFragment();
      // The fragment is added and committed only when it is not already attached. Otherwise the
      // transaction begun above is left uncommitted and nothing changes.
      if (!mAbilityFragment.isAdded()) {
        transaction.add(R.id.fl_content, mAbilityFragment, "android:switcher:" + R.id.vp_fragment + ":1");
        transaction.commit();
      }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no refresh layout, so null is returned.
        return null;
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onLoadMore() {

    }

}
