/*
 * Shows coupon usage records as two swipeable tabs. initView attaches a VipPayPresenter, sets the
 * title and builds the pager. The pager holds two CouponsRecordFragment instances that differ only
 * in their "type" argument and are paired by index with their tab titles. The sliding tab strip is
 * then linked to that pager. The refresh and result callbacks do nothing.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.fragment.CouponsRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponsRecordActivity extends BaseMvpActivity<VipPayPresenter> implements BaseView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * fragmentList and title are parallel: the fragment at index i is shown under the title at
     * index i.
     */
    private List<Fragment> fragmentList;
    private List<String> title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The presenter is created and attached before anything else in this screen can use it.
        mPresenter = new VipPayPresenter();
        mPresenter.attachView(this);

        tv_title.setText("卡券使用记录");
        initViewPager();
    }

    private void initViewPager() {
        // Because fragmentList is set inside this block, the setup runs once per activity instance
        // and later calls do nothing.
        if (fragmentList ==null){
            fragmentList = new ArrayList<>();
            title=new ArrayList<>();
            Fragment fragment1 = new CouponsRecordFragment();
            Bundle bundle = new Bundle();
            // Type 0 goes with the first tab (已使用) and type 1 with the second (已失效).
            bundle.putInt("type",0);
            fragment1.setArguments(bundle);
            fragmentList.add(fragment1);
            title.add("已使用");
            Fragment fragment2 = new CouponsRecordFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type",1);
            fragment2.setArguments(bundle2);
            fragmentList.add(fragment2);
            title.add("已失效");

            FragmentTitlePagerAdapter adapter=new FragmentTitlePagerAdapter(getSupportFragmentManager(),title,fragmentList);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // With only two pages, a limit of 2 keeps the hidden page alive instead of recreating
            // it on each swipe.
            viewPager.setOffscreenPageLimit(2);

            // The tab strip is linked after the adapter is set so it can build one tab per page
            // title.
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view){
        if(view.getId() == R.id.iv_back){
            onBackPressed();
        }
    }
}
