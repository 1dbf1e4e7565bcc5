/*
 * Shows one tab and pager page per reward module, each page holding a fragment that receives its
 * module as arguments. initView attaches a SignInPresenter, reads the practiceType extra,
 * registers an observer on the presenter's module data and then asks for unreceived modules. A
 * non-empty result reaches initViewPaper, which builds the titles and fragments and links the tab
 * and pager so the selected title is drawn larger. It also marks tabs that have rewards and picks
 * the starting page. hideMsg and showStudyRewardGuideTip are public so other code can clear a
 * tab's dot or show the reward guide once per screen.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.common.GuideConfig;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.CollectionUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.sign_in.RewardModuleBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.sign_in.SignInPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：学习累计奖励
 *
 * @deprecated
 */
@Deprecated
public class StudyGiftCenterActivity extends BaseMvpActivity<SignInPresenter> implements BaseView {
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles in module order; index i matches tab i, page i and fragmentList entry i, and the
     * array length bounds both title-resizing loops.
     */
    private String[] mTitles;
    /**
     * Title sizes in sp: the selected tab gets bigTextSize and every other tab gets smallTextSize.
     */
    private float bigTextSize = 18;
    private float smallTextSize = 16;
    /**
     * Module to open first; 0 when the intent or the extra is absent, which means no preference.
     */
    private int practiceType;
    private ArrayList<Fragment> fragmentList;
    /**
     * Becomes true the first time the guide is posted, so later calls in this activity return
     * early.
     */
    public boolean isShowStudyRewardGuideTip = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter must exist and be attached before initApiData reads its LiveData and
        // onRefresh sends the request.
        mPresenter = new SignInPresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            practiceType = intent.getIntExtra("practiceType", 0);
        }

        // 领取中的礼品码
        initApiData();
        onRefresh();

    }


    /**
     * Called only with a non-empty list. For each module it records practiceTypeName as the title
     * and gives the fragment the module, the unreceived state and its index. It then wires the tab
     * and pager listeners and chooses the page to show.
     */
    private void initViewPaper(List<RewardModuleBean> rewardModuleBeans) {
        mTitles = new String[rewardModuleBeans.size()];
        fragmentList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTitles[i] = rewardModuleBeans.get(i).practiceTypeName;
            StudyGiftCenterFragment fragment = (StudyGiftCenterFragment) BaseLazyFragment.findOrCreateFragment(this, StudyGiftCenterFragment.class, R.id.mTabLayout, i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("RewardModuleBean", rewardModuleBeans.get(i));
            // Every page is told to show the unreceived state, matching the state onRefresh asks
            // for.
            bundle.putInt("state", RewardModuleBean.STATE_UNRECEIVE);
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // Tab clicks move the pager and resize the titles; onPageSelected below does the same for
        // swipes, so both paths leave the selected title large.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                for (int i = 0; i < mTitles.length; i++) {
                    if (position == i) {
                        mTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                    } else {
                        mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                for (int i = 0; i < mTitles.length; i++) {
                    if (position == i) {
                        mTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                    } else {
                        mTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The title views styled in the loop below are the tabs built here from mTitles.
        mTabLayout.setViewPager(viewPager, mTitles, this, fragmentList);
        viewPager.setCurrentItem(0);
        //判断是否有专属礼品展示
        if (practiceType > 0) {
            //需要有专属礼品展示
            for (int i = 0; i < rewardModuleBeans.size(); i++) {
                RewardModuleBean rewardModuleBean = rewardModuleBeans.get(i);
                if (rewardModuleBean.practiceType == practiceType) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
        // Index of the first module with a reward, or -1 if none. For hasReward false, true, true,
        // the dots go on tabs 1 and 2 and tmpPosition becomes 1.
        int tmpPosition = -1;
        for (int i = 0; i < rewardModuleBeans.size(); i++) {
            RewardModuleBean rewardModuleBean = rewardModuleBeans.get(i);
            if (rewardModuleBean.hasReward) {
                mTabLayout.showDot(i);
                if (tmpPosition == -1) {
                    tmpPosition = i;
                }
            } else {
                mTabLayout.hideMsg(i);
            }
            mTabLayout.getTitleView(i).setTypeface(FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", this));
            mTabLayout.getTitleView(i).setIncludeFontPadding(false);
        }
        // The first rewarded tab is chosen only when no practiceType was passed, so an explicit
        // module takes precedence.
        if (practiceType == 0 && tmpPosition >= 0) {
            viewPager.setCurrentItem(tmpPosition);
        }
    }

    @Override
    public void onRefresh() {
        // Only unreceived modules are requested; the reply arrives through the observer set in
        // initApiData, not as a return value.
        mPresenter.getRewardListModule(RewardModuleBean.STATE_UNRECEIVE);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_gift_center;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen has no pull-to-refresh layout, so null is returned.
        return null;
    }

    @Override
    public void onSuccess(Object obj) {

    }


    @OnClick({R.id.tv_right_btn, R.id.tv_help, R.id.iv_close})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_right_btn:
                goStudyGiftCenterRecordActivity();
                break;
            case R.id.tv_help:
                goStudyGiftHelpActivity();
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    private void goStudyGiftCenterRecordActivity() {
        Intent intent = new Intent(this, StudyGiftCenterRecordActivity.class);
        startActivity(intent);
    }

    private void goStudyGiftHelpActivity() {
        Intent intent = new Intent(this, StudyGiftHelpActivity.class);
        startActivity(intent);
    }

    /**
     * Clears the dot or message badge on the tab at index.
     */
    public void hideMsg(int index) {
        mTabLayout.hideMsg(index);
    }

    //领取中的礼品码
    private void initApiData() {
        mPresenter.apiRewardListModuleData.observe(this, new StateDataObserver<List<RewardModuleBean>>() {
            @Override
            protected void onSuccess(List<RewardModuleBean> data) {
                // A null or empty list leaves the tabs as they are.
                if (CollectionUtils.isEmpty(data)) {
                    return;
                }
                initViewPaper(data);
            }
        });
    }


    /**
     * 显示获得奖励的引导
     */
    public void showStudyRewardGuideTip(int index, RecyclerView recyclerView) {
        // The guide shows at most once per activity, and not at all once the global guide config
        // records it as shown.
        if (isShowStudyRewardGuideTip) {
            return;
        }
        if (GuideConfig.getInstance().getGuideTip().isShowStudyRewardGuideTip) {
            return;
        }
        isShowStudyRewardGuideTip = true;
        // Posted so the presenter gets the RecyclerView after the work already queued on the UI
        // thread.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.showStudyRewardGuide(recyclerView);
            }
        });
    }

}
