/*
 * Shows a three-page swipeable intro and then moves on to the main screen. initView builds one
 * GuideBean per page from an image and two slogan strings, feeds them to a pager, and links a
 * circle page indicator to that pager. A page-change listener swaps the indicator for an "enter"
 * button on the last page. Tapping that button stores a flag in GuideConfig, opens MainActivity
 * and closes this screen.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.GuideCircleNavigator;
import com.pelnoren.topstudent.MainActivity;
import com.pelnoren.topstudent.bean.login.GuideBean;
import com.pelnoren.topstudent.view.banner.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GuideActivity extends BaseMvpActivity {

    /**
     * These three fields are filled by GuideActivity_ViewBinding before initView runs.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.m_indicator)
    MagicIndicator mIndicator;

    @BindView(R.id.tv_immediately_into)
    TextView tvImmediatelyInto;

    /**
     * Set in initView; holds the page data handed to the pager adapter.
     */
    private List<GuideBean> guideBeans = null;

    /**
     * The circle count of 3 is fixed and must match the number of pages added in initView.
     * ViewPagerHelper.bind feeds the pager's scroll and selection events into the indicator so the
     * highlighted circle follows the swipe.
     */
    private void initMagicIndicator() {
        GuideCircleNavigator navigator = new GuideCircleNavigator(this);
        navigator.setCircleCount(3);
        navigator.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimary2));
        navigator.setDefaultCircleColor(ContextCompat.getColor(this, R.color.color_25_000000));
        // Radius and stroke are given in dp and converted to pixels; a zero stroke width stays
        // zero after conversion.
        navigator.setRadius(DensityUtils.dp2px(4.0F));
        navigator.setStrokeWidth(DensityUtils.dp2px(0.0F));
        mIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Saves the GO_GUIDE flag as true before navigating. finish() removes the guide from the back
     * stack, so Back from MainActivity does not return here.
     */
    public void goMainActivity() {
        GuideConfig.getInstance().putBoolean("GO_GUIDE", true);
        startActivity(new Intent(GuideActivity.this, MainActivity.class));
        finish();
    }

    /**
     * The guide screen supplies no refresh layout; the refresh and load-more callbacks below are
     * left empty to match.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * No data is loaded for this screen, so there is nothing to handle here.
     */
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Page order is fixed: each entry pairs a guide image with two slogan strings. Adding or
        // removing an entry requires changing the circle count and the last-page index below.
        guideBeans = new ArrayList<GuideBean>();
        guideBeans.add(new GuideBean(R.mipmap.guide_first, WordReplaceUtils.getSloganFour(), WordReplaceUtils.getSloganOne()));
        guideBeans.add(new GuideBean(R.mipmap.guide_second, WordReplaceUtils.getSloganFive(), WordReplaceUtils.getSloganTwo()));
        guideBeans.add(new GuideBean(R.mipmap.guide_third, WordReplaceUtils.getSloganSix(), WordReplaceUtils.getSloganThree()));
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(this, guideBeans);
        // The listener is registered before the adapter is set. It fires only on page changes, so
        // the first page's button and indicator visibility comes from the layout.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the "enter" button replaces the indicator on the last page
                if (position == 2) {
                    tvImmediatelyInto.setVisibility(View.VISIBLE);
                    mIndicator.setVisibility(View.GONE);
                } else {
                    tvImmediatelyInto.setVisibility(View.GONE);
                    mIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(bannerPagerAdapter);
        initMagicIndicator();

    }

    /**
     * The click reaches this method through the listener set in the binding class.
     */
    @OnClick({R.id.tv_immediately_into})
    public void onViewClicked() {
        goMainActivity();
    }

}
