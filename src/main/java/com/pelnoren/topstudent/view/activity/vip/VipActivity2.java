/*
 * Hosts the membership screen as tabbed fragments inside a frame container, using gradeId, vipType
 * and page from the intent extras. initVip can put a big-member tab holding BigVipFragment first,
 * and always appends the regular member tab holding VipFragment. initView calls it with false, so
 * only the member tab is built and the tab bar is hidden. The requested page is clamped to the
 * last fragment index, and the first tab's title is tinted red when selected.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.BaseParentMvpActivity;
import com.pelnoren.topstudent.presenter.vip.VipPayPresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

import java.util.ArrayList;

public class VipActivity2 extends BaseParentMvpActivity<VipPayPresenter> implements BaseView {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;


    /**
     * -1 when the extra is missing or the intent has no extras.
     */
    private int gradeId = -1;
    private int vipType;
    /**
     * Tab index to open first; 0 when the extra is absent.
     */
    private int curPage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip2;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Returns null because this screen has no pull-to-refresh.
        return null;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new VipPayPresenter();
        mPresenter.attachView(this);

        // With no extras, the three fields keep their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gradeId = bundle.getInt("gradeId", -1);
            vipType = bundle.getInt("vipType");
            curPage = bundle.getInt("page");
        }

        initVip(false);
    }

    /**
     * The tab list and fragment list must be built in the same order, because setTabData pairs
     * them by index.
     */
    private void initVip(Boolean isBigVip) {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        if (isBigVip)
            tabList.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return "大会员";
                }

                @Override
                public int getTabSelectedIcon() {
                    return R.mipmap.ic_big_vip_select;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return R.mipmap.ic_big_vip_unselect;
                }
            });

        ArrayList<Fragment> fragments = new ArrayList<>();
        if (isBigVip) {
            BigVipFragment bigVipFragment = new BigVipFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("gradeId", gradeId);
            bundle.putInt("vipType", vipType);
            bigVipFragment.setArguments(bundle);
            fragments.add(bigVipFragment);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        tabList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "会员";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.ic_vip_static_yellow;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.ic_vip_static_grey;
            }
        });
        fragments.add(new VipFragment());

        // Example: page 1 with only the member tab gives a fragment list of size 1, so curPage
        // becomes 0.
        if (curPage > fragments.size() - 1) //大会员关闭的情况 有可能为1
            curPage = fragments.size() - 1;

        // Fragments are shown inside frameLayout, one per tab entry.
        tabLayout.setTabData(tabList, this, R.id.frameLayout, fragments);
        tabLayout.setCurrentTab(curPage);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the first tab's title gets the red tint on selection.
                if (position == 0)
                    tabLayout.getTitleView(position).setTextColor(AppUtils.getColorRes(R.color.dot_red));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The listener is registered after setCurrentTab, so the initial first-tab tint is applied
        // here.
        if (curPage == 0)
            tabLayout.getTitleView(0).setTextColor(AppUtils.getColorRes(R.color.dot_red));
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {
    }
}
