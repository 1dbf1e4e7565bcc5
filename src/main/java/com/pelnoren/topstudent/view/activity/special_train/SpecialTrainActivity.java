/*
 * Hosts the special-practice screen: a title, a back button that finishes the activity, and two
 * tabs over a ViewPager, each holding a SpecialTrainFragment. initView builds the unfinished-list
 * fragment and the finished-list fragment, sets each one's type, and hands both with their titles
 * to the SlidingTabLayout. The RefreshView methods do nothing here and getSmartRefreshLayout
 * returns null; listing and refreshing happen inside the fragments.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.contract.special.RefreshView;
import com.pelnoren.topstudent.presenter.special.SpecialTrainPresenter;

import java.util.ArrayList;

public class SpecialTrainActivity extends BaseMvpActivity<SpecialTrainPresenter> implements RefreshView {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView titleName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_train;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleName.setText("专项练习");
        ArrayList<Fragment> fragments = new ArrayList<>();
        SpecialTrainFragment specialTrainFragment1 = new SpecialTrainFragment();
        // The type is set now, before the pager attaches the fragment, because the fragment reads
        // it in its initView.
        specialTrainFragment1.setType(SpecialTrainFragment.TYPE_UNFINISHED);
        SpecialTrainFragment specialTrainFragment2 = new SpecialTrainFragment();
        specialTrainFragment2.setType(SpecialTrainFragment.TYPE_FINISHED);
        fragments.add(specialTrainFragment1);
        fragments.add(specialTrainFragment2);

        // Only a layout with no indicator width gets a computed one: the screen width split evenly
        // over the tabs, so a width of 1080 over two fragments gives 540.
        if (slidingTabLayout.getIndicatorWidth() == 0) {
            slidingTabLayout.setIndicatorWidth(DensityUtils.getScreenWidth() / fragments.size());
        }
        // Titles match fragments by index: first unfinished, second finished.
        slidingTabLayout.setViewPager(viewPager, new String[]{"待完成", "已完成"}, this, fragments);
    }

    @OnClick(R.id.btnBack)
    public void onBackClicked() {
        finish();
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
    public void onSuccess(Object data) {

    }
}
