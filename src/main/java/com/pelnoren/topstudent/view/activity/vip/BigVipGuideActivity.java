/*
 * Shows a twelve-step image guide in a pager, one BigVipGuideFragment per image, and lets those
 * fragments drive navigation through a callback. initView calls initViewPager, which fills
 * dataList with the image resources, builds a fragment for each image with its index and image id
 * as arguments, and hands the fragments plus index titles to a FragmentTitlePagerAdapter. A tap
 * reported by a fragment moves the pager one page forward. A tap on the last page, or a close
 * request from any page, finishes the activity.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.fragment.vip.BigVipGuideFragment;

import java.util.ArrayList;
import java.util.List;

public class BigVipGuideActivity extends BaseMvpActivity {

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;


    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> dataList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int curPage = 0;
    private BaseQuickAdapter baseQuickAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_big_guide;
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
    public void onSuccess(Object obj) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getIntent().getExtras();
        initViewPager();

    }


    private void initViewPager() {
        viewPager.setNoScroll(true);
        // List order is page order: index i in dataList becomes page i and that fragment's pos
        // argument.
        dataList.clear();
        dataList.add(R.mipmap.img_of_guide1);
        dataList.add(R.mipmap.img_of_guide2);
        dataList.add(R.mipmap.img_of_guide3);
        dataList.add(R.mipmap.img_of_guide4);
        dataList.add(R.mipmap.img_of_guide5);
        dataList.add(R.mipmap.img_of_guide6);
        dataList.add(R.mipmap.img_of_guide7);
        dataList.add(R.mipmap.img_of_guide8);
        dataList.add(R.mipmap.img_of_guide9);
        dataList.add(R.mipmap.img_of_guide10);
        dataList.add(R.mipmap.img_of_guide11);
        dataList.add(R.mipmap.img_of_guide12);

        fragmentList.clear();
        curPage = 0;
        // The callback reads fragmentList when it fires, not when it is created, so at click time
        // its size (12) decides which page counts as the last.
        for (int i = 0; i < dataList.size(); i++) {
            BigVipGuideFragment homeSubjectFragment = new BigVipGuideFragment(new BigVipGuideFragment.GuideListener() {
                @Override
                public void onClose() {
                    finish();
                }

                @Override
                public void onClick(int pos) {
                    // Worked case with 12 pages: pos 10 is below 11, so the pager moves to page
                    // 11. pos 11 equals 11, so the activity finishes. A pos above 11 does nothing.
                    if (pos < (fragmentList.size() - 1)) {
                        viewPager.setCurrentItem(pos + 1);
                    } else if (pos == (fragmentList.size() - 1)) {
                        finish();
                    }
                }
            });
            Bundle bundle = new Bundle();
            // These two keys are how each fragment receives its page index and image resource as
            // arguments.
            bundle.putInt("pos", i);
            bundle.putInt("imgResId", dataList.get(i));//图片资源
            homeSubjectFragment.setArguments(bundle);
            fragmentList.add(homeSubjectFragment);
            // Titles are just the page index as text, kept parallel to fragmentList for the
            // adapter.
            titles.add(i + "");
        }

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), titles, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(curPage);
        // ViewPager keeps up to three pages on each side of the current one alive, so nearby guide
        // pages are not rebuilt when stepping forward.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // curPage follows the scroll position; it is written only here and during setup.
                curPage = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
