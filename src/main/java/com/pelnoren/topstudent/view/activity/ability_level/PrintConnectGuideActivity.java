/*
 * Shows a two-tab printer connection guide. initView sets the title and builds one
 * PrintConnectGuideFragment per connection mode. It then hands them, with their tab labels, to the
 * SlidingTabLayout, which drives the ViewPager. The two fragments differ only by the connectType
 * argument they receive. The MainView refresh, load-more and result callbacks are empty, and
 * getSmartRefreshLayout returns null.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;

import java.util.ArrayList;

public class PrintConnectGuideActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Order matters: index 0 is the auto-connect guide and index 1 the manual one, matching the
     * tab label array in initView.
     */
    ArrayList<Fragment> fragmentList;


    @Override
    public int getLayoutId() {
        return R.layout.print_connect_guide_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tv_title.setText(WordReplaceUtils.getPrintTeachingLabel());
        fragmentList = new ArrayList<>();
        // The fragment manager may already hold a page fragment under the tag AppUtils builds from
        // the pager id and position 0. That instance is reused, and a fresh one is created only
        // when none is found.
        PrintConnectGuideFragment fragment1 = (PrintConnectGuideFragment) getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.viewPager, 0));
        if (null == fragment1) {
            fragment1 = new PrintConnectGuideFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("connectType", PrintConnectGuideFragment.CONNECT_TYPE_AUTO_CONNECT);
        // connectType decides which step list the fragment builds, so each page must get its own
        // bundle.
        fragment1.setArguments(bundle);
        fragmentList.add(fragment1);

        PrintConnectGuideFragment fragment2 = (PrintConnectGuideFragment) getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.viewPager, 1));
        if (null == fragment2) {
            fragment2 = new PrintConnectGuideFragment();
        }
        Bundle bundle2 = new Bundle();
        bundle2.putInt("connectType", PrintConnectGuideFragment.CONNECT_TYPE_MANUAL_CONNECT);
        fragment2.setArguments(bundle2);
        fragmentList.add(fragment2);
        // The label array and fragmentList must have the same length and order, or tabs and pages
        // will not line up.
        slidingTabLayout.setViewPager(viewPager, new String[]{"自动链接", "手动打印"}, this, fragmentList);
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View v) {
        // Only the back area is bound to this handler, so rl_back is the only case.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSuccess(Object obj) {

    }
}
