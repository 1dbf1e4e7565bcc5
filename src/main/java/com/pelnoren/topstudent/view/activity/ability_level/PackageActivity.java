/*
 * Hosts two PackageFragment tabs for one ability, built from the launching intent's abilityId and
 * abilityName extras, and opens on the tab chosen by the type extra. It creates and attaches its
 * own presenter in initView and supplies no refresh layout. The success, refresh and load-more
 * callbacks are left empty. Tapping the back icon closes the activity.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

import java.util.ArrayList;

public class PackageActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_package;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        int id = getIntent().getIntExtra("abilityId", 0);
        int type = getIntent().getIntExtra("type", 0);
        String abilityName = getIntent().getStringExtra("abilityName");

        // Tab order is the reverse of the argument number: the mock package tab shows the fragment
        // given 2, and the ability package tab shows the fragment given 1.
        ArrayList<Fragment> fragments = new ArrayList<>();
        PackageFragment packageFragment1 = new PackageFragment();
        PackageFragment packageFragment2 = new PackageFragment();
        packageFragment1.setAbilityArgs(id, abilityName, 1);
        packageFragment2.setAbilityArgs(id, abilityName, 2);
        fragments.add(packageFragment2);
        fragments.add(packageFragment1);
        String[] titleArray = {"模拟套餐", "能力套餐"};

        slidingTabLayout.setViewPager(viewPager, titleArray, this, fragments);

        // Type 1 opens the second tab; any other value, including the default 0 when the extra is
        // absent, opens the first.
        viewPager.setCurrentItem(type==1?1:0);
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }



    @OnClick({R.id.iv_back})
    public void onClickBack() {
        finish();
    }
}
