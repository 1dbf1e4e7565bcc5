/*
 * Shows the user's certificates as pages under a tab strip, with a filter button that opens a
 * diploma search dialog on the first page and hands filtering to a certificate fragment on the
 * others. initView builds or reuses the page fragments, wires the indicator to the pager, and asks
 * the presenter for the exam tree and the home-page data; initApiData then registers the handlers
 * that store those results. The current page index, the last event-supplied background color and
 * the five diploma filter codes are shared state, read by the page listener, the filter click and
 * the color event handler. Activity results are also forwarded to the Umeng share API.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.contract.MainView;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.DiplomaSearchListBean;
import com.pelnoren.topstudent.event.main.CertificateColorEvent;
import com.pelnoren.topstudent.view.abilitylevel.FragmentListPagerAdapter;
import com.pelnoren.topstudent.view.dialog.DiplomaSearchDialog;
import com.pelnoren.topstudent.view.fragment.diploma.MyCertificateDiplomaFragment;
import com.pelnoren.topstudent.view.other.CertificateTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的证书
 */
public class MyCertificateActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.flRootView)
    ConstraintLayout flRootView;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    /**
     * Tab labels. The indicator shows one tab per entry, because getCount returns the size of this
     * list.
     */
    private List<String> mTitleDataList;

    private FragmentManager supportFragmentManager;
    /**
     * Pages in pager order; the adapter is built from this list.
     */
    private List<Fragment> fragments;
    private MyCertificateFragment singleCertificateFragment;//获奖情况
    private MyCertificateFragment comprehensiveCertificateFragment;//专业证书
    private MyCertificateDiplomaFragment mDiplomaFragment;//文凭
    /**
     * Index of the selected page, set in onPageSelected. 0 is the diploma page, and this value
     * decides both what the filter button does and whether a page color from an event is applied.
     */
    private int curPage = 0;
    @BindView(R.id.mTVRules)
    TextView mTVRules;
    @BindView(R.id.mTvRulesLl)
    MyLinearLayout mTvRulesLl;
    /**
     * 文凭标题筛选
     */
    public int certificateCode = 0;
    /**
     * Together with certificateCode, these hold the last diploma filter. They start at 0, seed the
     * search dialog when it is first created, and are overwritten on each selection.
     */
    public int yearCode = 0;
    public int monthCode = 0;
    public int scopeCode = 0;
    public int practiceCode = 0;
    /**
     * Created lazily on the first diploma filter click and then reused, so its initial selection
     * comes from the codes held at that moment.
     */
    DiplomaSearchDialog diplomaSearchDialog;
    /**
     * Diploma filter options from loadUserProgress. While this is null, the diploma filter click
     * does nothing.
     */
    private DiplomaSearchListBean searchData;
    /**
     * Latest home-page data from the presenter, exposed through the getter. It stays null until
     * the observer fires.
     */
    AbilityIndexHomeBean abilityIndexHomeBean;

    public AbilityIndexHomeBean getAbilityIndexHomeBean() {
        return abilityIndexHomeBean;
    }

    //ViewPager中fragment的tag
    private String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * loadUserProgress takes a callback, while the other two results arrive through the
     * presenter's observable fields. Those fields are observed with this activity as owner.
     */
    private void initApiData() {
        //获取文凭搜索条件
        mPresenter.loadUserProgress(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                // A null result leaves searchData unset, which keeps the diploma filter dialog
                // from opening.
                if (data != null) {
                    searchData = (DiplomaSearchListBean) data;
                }
            }
        });
        //获取考试树
        mPresenter.apiExamTreeListData.observe(this, new StateDataObserver<List<AbilityLevelTreeBean>>() {
            @Override
            protected void onSuccess(List<AbilityLevelTreeBean> abilityLevelTreeBeanList) {
                // Caching the tree globally lets initView and onClickFilter skip the request next
                // time.
                ParentConfigCache.getInstance().setAbilityLevelTreeBeanList(abilityLevelTreeBeanList);}
        });
        //获取首页数据
        mPresenter.apiIndexPageData.observe(this, new StateDataObserver<AbilityIndexHomeBean>() {
            @Override
            protected void onSuccess(AbilityIndexHomeBean indexHomeBean) {
                abilityIndexHomeBean=indexHomeBean;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_certificate;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, and it must be set before the requests at
        // the end of this method and before initApiData uses it.
        AbilityLevelGuidePresenter guidePresenter = new AbilityLevelGuidePresenter();
        guidePresenter.attachView(this);
        mPresenter=guidePresenter;

        supportFragmentManager = getSupportFragmentManager();
        mTitleDataList = new ArrayList<>();
        fragments = new ArrayList<>();
        // After recreation the fragment manager may already hold pages under the pager tags.
        // Reusing them avoids a second instance for the same position.
        MyCertificateFragment restoredSingleFragment = (MyCertificateFragment) supportFragmentManager.findFragmentByTag(makeFragmentName(R.id.viewPager, 0));
        if (singleCertificateFragment == null && restoredSingleFragment != null) {
            singleCertificateFragment = restoredSingleFragment;
        }
        if (singleCertificateFragment == null) {
            singleCertificateFragment = new MyCertificateFragment();
        }
        MyCertificateFragment restoredComprehensiveFragment = (MyCertificateFragment) supportFragmentManager.findFragmentByTag(makeFragmentName(R.id.viewPager, 1));
        if (comprehensiveCertificateFragment == null && restoredComprehensiveFragment != null) {
            comprehensiveCertificateFragment = restoredComprehensiveFragment;
        }
        if (comprehensiveCertificateFragment == null) {
            comprehensiveCertificateFragment = new MyCertificateFragment();
        }
        MyCertificateDiplomaFragment restoredDiplomaFragment = (MyCertificateDiplomaFragment) supportFragmentManager.findFragmentByTag(makeFragmentName(R.id.viewPager, 2));
        if (mDiplomaFragment == null && restoredComprehensiveFragment != null) {
            mDiplomaFragment = restoredDiplomaFragment;
        }
        if (mDiplomaFragment == null) {
            mDiplomaFragment = new MyCertificateDiplomaFragment();
        }
        mTitleDataList.add("     奖状       ");
        mTitleDataList.add("      证书    ");

        // The type selects which certificates each fragment handles.
        singleCertificateFragment.setCertificateType(MyCertificateFragment.TYPE_SINGLE_CERTIFICATE);
        comprehensiveCertificateFragment.setCertificateType(MyCertificateFragment.TYPE_COMPREHENSIVE_CERTIFICATE);
        // 左边是文凭页面，右边是奖状
        fragments.add(mDiplomaFragment);
        fragments.add(singleCertificateFragment);
        // Up to two pages on each side of the current one are kept alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curPage = position;
                if (position == 0) {
                    flRootView.setBackgroundColor(getResources().getColor(R.color.btn_blue));
                    flRootView.setBackground(getResources().getDrawable(R.mipmap.my_certificate_diploma_title_bg));
                    mTvRulesLl.setVisibility(View.VISIBLE);
                } else {
                    if (oldBgColor != -1) {
                        flRootView.setBackgroundColor(getResources().getColor(oldBgColor));
                    }
                    mTvRulesLl.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Null-safe count; getTitleView indexes the same list.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CertificateTitleView commonPagerTitleView = new CertificateTitleView(context);
                commonPagerTitleView.setText(mTitleDataList.get(index));
                commonPagerTitleView.setGravity(Gravity.CENTER);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(MyCertificateActivity.this, R.color.textColor_70));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(MyCertificateActivity.this, R.color.white));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab selects the page with the same index. ViewPagerHelper.bind
                        // below keeps the indicator in step with swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator shape is drawn under the tabs.
                return null;
            }

        });
        mIndicator.setNavigator(commonNavigator);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(supportFragmentManager, fragments);
        viewPager.setAdapter(adapter);
        ViewPagerHelper.bind(mIndicator, viewPager);
        // The exam tree is requested only when no cached copy exists, while the index data is
        // fetched on every creation.
        if (ParentConfigCache.getInstance().getAbilityLevelTreeBeanList() == null) {
            mPresenter.getExamTrees();
        }
        mPresenter.getAbilityIndex();
        initApiData();
    }

    private void reloadData(int certificateCode, int yearCode, int monthCode, int scopeCode, int practiceCode) {
        singleCertificateFragment.setQueryParams(certificateCode, yearCode, monthCode, scopeCode, practiceCode);
        comprehensiveCertificateFragment.setQueryParams(certificateCode, yearCode, monthCode, scopeCode, practiceCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng SDK finish flows that return through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @Override
    public void onSuccess(Object data) {

    }

    @OnClick(R.id.tvFilter)
    public void onClickFilter() {
        // Without the exam tree the filter is not shown. The click only starts a tree request, and
        // the user has to tap again.
        if (ParentConfigCache.getInstance().getAbilityLevelTreeBeanList() == null) {
            StudentRequests.getExamTreeList(this);
            return;
        }
        if (curPage == 0) {
            //跳出筛选条件dialog
            showDiplomaSearchDialog();
        } else {
            // Pages other than the diploma page hand off to a certificate fragment, passing the
            // page index so it knows which page asked.
            singleCertificateFragment.showFilterDialog(curPage);
        }
    }

    @OnClick(R.id.mTvRulesLl)
    public void onMTVRules() {
        startActivity(new Intent(MyCertificateActivity.this, CertificateRuleActivity.class));
    }

    private void showDiplomaSearchDialog() {
        // The dialog needs the options from loadUserProgress, so until they arrive the click is
        // ignored.
        if (searchData == null) {
            return;
        }
        if (diplomaSearchDialog == null) {
            diplomaSearchDialog = new DiplomaSearchDialog(this, searchData, certificateCode, yearCode, monthCode, scopeCode, practiceCode, new DiplomaSearchDialog.SelectListener() {
                @Override
                public void onSelected(int certificateCode, int yearCode, int monthCode, int scopeCode, int practiceCode) {
                    MyCertificateActivity.this.certificateCode = certificateCode;
                    MyCertificateActivity.this.yearCode = yearCode;
                    MyCertificateActivity.this.monthCode = monthCode;
                    MyCertificateActivity.this.scopeCode = scopeCode;
                    MyCertificateActivity.this.practiceCode = practiceCode;
                    mDiplomaFragment.applyFilter(MyCertificateActivity.this.certificateCode, MyCertificateActivity.this.yearCode, MyCertificateActivity.this.monthCode, MyCertificateActivity.this.scopeCode, MyCertificateActivity.this.practiceCode);
                }
            });
        }
        // A new popup builder wraps the same dialog instance each time, with drag-to-dismiss
        // turned off.
        new XPopup.Builder(this).enableDrag(false).asCustom(diplomaSearchDialog).show();
    }

    /**
     * Resource id of the last background color applied by refreshTitleBg; -1 means none has been
     * applied yet.
     */
    private int oldBgColor = -1;

    //设置刷新回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTitleBg(CertificateColorEvent event) {
        // A zero color means the event carries no value for it. The title color applies on any
        // page, but the page color applies only away from the diploma page (curPage > 0).
        // Whichever is applied last is remembered in oldBgColor; for example, with both non-zero
        // on page 1, the page color wins.
        if (event.getTitleBgColor() != 0) {
            oldBgColor = event.getTitleBgColor();
            flRootView.setBackgroundColor(getResources().getColor(event.getTitleBgColor()));
        }
        if (event.getPageBgColor() != 0 && curPage > 0) {
            oldBgColor = event.getPageBgColor();
            flRootView.setBackgroundColor(getResources().getColor(event.getPageBgColor()));
        }
    }

    //分享功能
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // With no platform chosen, only a log line is written. Otherwise a text share goes to
            // the chosen platform, with shareListener receiving its callbacks.
            if (share_media == null) {
                "umeng_sharebutton_custom".equalsIgnoreCase(snsPlatform.mKeyword);
                LogUtils.error("onclick:" + share_media);
            } else {
                new ShareAction(MyCertificateActivity.this).setPlatform(share_media).setCallback(shareListener)
                        .withText("多平台分享").share();
            }
        }
    };
    /**
     * Each callback only logs the platform.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.error("onStart:" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.error("onStart:" + share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.error("onStart:" + share_media);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.error("onStart:" + share_media);
        }
    };
}
