/*
 * Runs a leaderboard screen with three tabs: battle value, appellation and study overlord, each
 * identified by its TYPE_* index. A swipeable ViewPager holds one list fragment per tab, and a
 * non-swipeable pager of top-three fragments follows its selected page. The list fragments call
 * storeRankData, which caches results per tab in two maps, fills the current user's ranking strip
 * when that tab is visible, and passes the first three entries to the matching top-three fragment.
 * Tapping an entry calls getRankDetail, which requests leaderboard detail; onSuccess builds the
 * certificate pages and slides the detail panel in, and back slides it out. The fields page,
 * isDetail, isDetailLoading and isAnimating are shared by these paths and decide what each
 * callback may do.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.dialog.FilterTreeDialog;
import com.norbelix.app.library.event.ImageLoadEvent;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.bean.ability_level.BattleRankListBean;
import com.pelnoren.topstudent.bean.ability_level.LeaderBoardDetailBean;
import com.pelnoren.topstudent.bean.ability_level.RankListBean;
import com.pelnoren.topstudent.bean.ability_level.RankListItemBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.custom.AppellationView;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.pelnoren.topstudent.view.pager.FragmentStateListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试界面
 */
public class ExamListActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    /**
     * Views for the logged-in user's own ranking strip, filled by setRankData or setNullData
     * whenever the visible tab or its cached data changes.
     */
    @BindView(R.id.iv_my_head)
    ImageView iv_my_head;
    @BindView(R.id.tv_my_name)
    CustomFontTextView tv_my_name;
    @BindView(R.id.tv_my_info)
    TextView tv_my_info;
    @BindView(R.id.tv_my_ranking)
    TextView tv_my_ranking;
    @BindView(R.id.tv_ranking)
    CustomFontTextView tv_ranking;
    @BindView(R.id.aciv_vip)
    AppCompatImageView aciv_vip;

    /**
     * Only one of the appellation view and the battle value block is visible at a time: the
     * appellation tab shows the appellation view, and the other two tabs show the numeric value
     * block with its label.
     */
    @BindView(R.id.av_rank_appellation_mine)
    AppellationView av_rank_appellation_mine;
    @BindView(R.id.ll_rank_battle_mine)
    LinearLayout ll_rank_battle_mine;
    @BindView(R.id.ctv_rank_battle_value)
    CustomFontTextView ctv_rank_battle_value;
    @BindView(R.id.tv_rank_battle_tag)
    CustomFontTextView tv_rank_battle_tag;
    /**
     * Per-tab ranking cache keyed by TYPE_* index. The first map only receives entries for
     * TYPE_APPELLATION and TYPE_STUDY_OVERLORD. The second map only receives TYPE_BATTLE, because
     * the battle list uses its own bean type.
     */
    private ArrayMap<Integer, RankListBean> rankArrayMap1 = new ArrayMap<>();
    private ArrayMap<Integer, BattleRankListBean> rankArrayMap2 = new ArrayMap<>();
    /**
     * Created on the first level change and reused afterwards, so its listener and its initial
     * selection come from that first call.
     */
    private FilterTreeDialog filterTreeDialog;

    /**
     * Tab header containers and labels; fillTab copies them into tabLLList and tabTVList in TYPE_*
     * order.
     */
    @BindView(R.id.ll_my_ranking)
    LinearLayout ll_my_ranking;
    @BindView(R.id.tv_tab_rank_battle)
    CustomFontTextView tv_tab_rank_battle;
    @BindView(R.id.tv_tab_rank_appellation)
    CustomFontTextView tv_tab_rank_appellation;
    @BindView(R.id.tv_tab_rank_study)
    CustomFontTextView tv_tab_rank_study;
    @BindView(R.id.ll_tab_rank_battle)
    LinearLayout ll_tab_rank_battle;
    @BindView(R.id.ll_tab_rank_study)
    LinearLayout ll_tab_rank_study;
    @BindView(R.id.ll_tab_rank_appellation)
    LinearLayout ll_tab_rank_appellation;

    /**
     * The main pager holding the three list fragments; its page changes drive every other per-tab
     * update.
     */
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The first adapter backs the top-three pager. The second is rebuilt for each detail view over
     * subjectFragments.
     */
    private FragmentPagerListAdapter commonFragmentPagerAdapter;
    private FragmentStateListAdapter subjectFragmentPagerAdapter;

    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.iv_next_step)
    ImageView iv_next_step;

    /**
     * Shown only while the battle tab is selected; the page listener and both detail animations
     * keep it in step with page.
     */
    @BindView(R.id.tv_rank_tips)
    CustomFontTextView tv_rank_tips;

    @BindView(R.id.tv_rank_title_top)
    CustomFontTextView tv_rank_title_top;
    /**
     * Refresh is switched off while the detail panel is open and switched back on when it closes.
     */
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    /**
     * Top-three pager; swiping is disabled, so it only moves when the main pager changes page.
     */
    @BindView(R.id.nsvp_rank_vp)
    NoScrollViewPager nsvp_rank_vp;
    /**
     * The first layout holds the list view and the second holds the detail panel; the detail
     * animations swap their visibility.
     */
    @BindView(R.id.rl_rank_content1)
    RelativeLayout rl_rank_content1;
    @BindView(R.id.rl_rank_content2)
    RelativeLayout rl_rank_content2;

    /**
     * Detail panel views, filled by setStudentInfo from the last clicked entry.
     */
    @BindView(R.id.iv_rank_detail_head)
    RoundedImageView iv_rank_detail_head;
    @BindView(R.id.tv_rank_detail_info)
    CustomFontTextView tv_rank_detail_info;
    @BindView(R.id.av_rank_detail)
    AppellationView av_rank_detail;
    @BindView(R.id.iv_rank_detail_crown)
    ImageView iv_rank_detail_crown;
    @BindView(R.id.ll_detail_ranking1)
    LinearLayout ll_detail_ranking1;
    @BindView(R.id.tv_detail_ranking1)
    CustomFontTextView tv_detail_ranking1;
    @BindView(R.id.ll_detail_ranking2)
    LinearLayout ll_detail_ranking2;
    @BindView(R.id.tv_detail_ranking2)
    CustomFontTextView tv_detail_ranking2;
    @BindView(R.id.tv_rank_detail_name)
    CustomFontTextView tv_rank_detail_name;
    @BindView(R.id.aciv_vip2)
    AppCompatImageView aciv_vip2;
    @BindView(R.id.rl_rank_top)
    RelativeLayout rl_rank_top;
    @BindView(R.id.sv_rank_detail)
    ScrollView sv_rank_detail;
    /**
     * Certificate tabs and pager in the detail panel, rebuilt by showDetailData for each detail
     * response.
     */
    @BindView(R.id.tab_rank_certificate)
    TabLayout tab_rank_certificate;
    @BindView(R.id.vpfsv_rank_certificate)
    ViewPagerForScrollView vpfsv_rank_certificate;
    @BindView(R.id.ll_rank_detail_certificate)
    LinearLayout ll_rank_detail_certificate;
    @BindView(R.id.tv_single_certificate)
    CustomFontTextView tv_single_certificate;
    @BindView(R.id.tv_complex_certificate)
    CustomFontTextView tv_complex_certificate;

    //战斗力
    private boolean battleFirst = true;
    /**
     * Index i holds the header for TYPE_* value i. startTabAnimation looks up entries directly by
     * page index, so the order set in fillTab matters.
     */
    private List<LinearLayout> tabLLList = new ArrayList();
    private List<TextView> tabTVList = new ArrayList<>();
    /**
     * Created with the looper of the thread that constructs the activity; startTabAnimation posts
     * its layout updates through it.
     */
    private Handler handler = new Handler();

    /**
     * Top-three fragments, one per tab. They also sit in topFragments at their TYPE_* index, which
     * storeRankData uses to reach them.
     */
    private RankTop123Fragment topAppellationFragment;
    private RankTop123Fragment topBattleFragment;
    private RankTop123Fragment topStudyOverlordFragment;
    /**
     * List fragments, one per tab, each given its TYPE_* value as the "type" argument.
     */
    private ExamListStudyOverlordFragment appellationFragment;
    private ExamListStudyOverlordFragment battleFragment;
    private ExamListStudyOverlordFragment studyOverlordFragment;
    ArrayList<Fragment> topFragments = new ArrayList<>();

    //当前选中的tab
    private int page;
    public static final int TYPE_BATTLE = 0;
    public static final int TYPE_APPELLATION = 1;
    public static final int TYPE_STUDY_OVERLORD = 2;
    /**
     * Last entry whose detail was requested, kept for setStudentInfo. Only one of the two fields
     * is read, chosen by page.
     */
    private RankListItemBean clickRankBean;
    private BattleRankListBean.BattleRankItem clickBattleRankBean;
    /**
     * isDetail is true while the detail panel is shown or opening. isDetailLoading blocks a second
     * detail request until showDetailAnimation or onError clears it.
     */
    private boolean isDetail = false;
    private boolean isDetailLoading = false;

    /**
     * Certificate pages for the current detail view; cleared and refilled on each showDetailData.
     */
    private List<Fragment> subjectFragments = new ArrayList<>();

    /**
     * True from the start of either detail animation until its last animation ends; onBackPressed
     * does nothing while it is set.
     */
    private boolean isAnimating = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_list;
    }

    /**
     * Called once, from initView. The add order must follow TYPE_BATTLE, TYPE_APPELLATION,
     * TYPE_STUDY_OVERLORD, because tab animations index these lists by page number.
     */
    private void fillTab() {
        tabLLList.add(ll_tab_rank_battle);
        tabLLList.add(ll_tab_rank_appellation);
        tabLLList.add(ll_tab_rank_study);
        tabTVList.add(tv_tab_rank_battle);
        tabTVList.add(tv_tab_rank_appellation);
        tabTVList.add(tv_tab_rank_study);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With a status bar height on record, the top bar is padded by that height minus 20dp. The
        // top-three pager gets a 50dp bottom margin, and the list block is pulled up 50dp to
        // overlap it.
        if (MyApplication.isStatusBarHeight) {
            rl_rank_top.setPadding(0, MyApplication.StatusBarHeight - DensityUtils.dp2px(20f), 0, 0);
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) nsvp_rank_vp.getLayoutParams();
            llp.bottomMargin = DensityUtils.dp2px(50f);
            RelativeLayout.LayoutParams llp2 = (RelativeLayout.LayoutParams) rl_rank_content1.getLayoutParams();
            llp2.topMargin = DensityUtils.dp2px(-50f);
        }
        // The screen starts with no automatic refresh and no loading indicator; detail requests
        // switch the indicator on.
        setAutoRefresh(false);
        setShowLoading(false);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The own-ranking strip and the level selector only appear for a logged-in user; the level
        // label starts from the cached current ability level.
        if (PushNotificationHandler.checkLoginState(this, false, false, false)) {
            ll_my_ranking.setVisibility(View.VISIBLE);
            tv_level.setVisibility(View.VISIBLE);
            TreeChildrenBean data = ParentConfigCache.getInstance().getCurrentAbilityLevel();
            if (data != null) {
                tv_level.setText(data.treeName);
            }
        } else {
            tv_level.setVisibility(View.GONE);
            ll_my_ranking.setVisibility(View.GONE);
        }
        fillTab();
        // Each list fragment learns its tab through the "type" argument, and the list order below
        // must match TYPE_* so that page index equals type.
        battleFragment = new ExamListStudyOverlordFragment();
        appellationFragment = new ExamListStudyOverlordFragment();
        studyOverlordFragment = new ExamListStudyOverlordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_BATTLE);
        battleFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", TYPE_APPELLATION);
        appellationFragment.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", TYPE_STUDY_OVERLORD);
        studyOverlordFragment.setArguments(bundle3);
        fragmentList.add(battleFragment);
        fragmentList.add(appellationFragment);
        fragmentList.add(studyOverlordFragment);
        // A limit of size minus one (2) keeps all three list fragments alive, so selecting a tab
        // does not recreate its list or lose its loaded data.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        // On Lollipop and above the pager is clipped to a rounded rectangle of its own visible
        // size with 12dp corners. Older versions get square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewPager.setOutlineProvider(new ViewOutlineProvider() {
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    outline.setRoundRect(new Rect(0, 0, rect.right - rect.left, rect.bottom - rect.top), DensityUtils.dp2px(12f));
                }
            });
            viewPager.setClipToOutline(true);
        }

        // The titles are empty strings because the tabs are labelled by the separate header views
        // in tabLLList.
        slidingTabLayout.setViewPager(viewPager, new String[]{"", "", ""}, ExamListActivity.this, fragmentList);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the top-three pager on the same index as the list pager.
                nsvp_rank_vp.setCurrentItem(i);
                // The tab animation gets the old page before page is overwritten; swapping these
                // two lines would make from and to equal, and the animation would return at once.
                startTabAnimation(page, i);
                page = i;
                if (page == TYPE_BATTLE) {
                    tv_rank_tips.setVisibility(View.VISIBLE);
                } else {
                    tv_rank_tips.setVisibility(View.GONE);
                }
                // The level label always comes from the battle fragment's selection, whatever tab
                // is shown; onConfirm sends the same choice to all three fragments.
                if (battleFragment.getSelectedChild() != null) {
                    tv_level.setText(battleFragment.getSelectedChild().treeName);
                }
                // Tabs 1 and 2 read the first cache and tab 0 reads the battle cache. A tab with
                // nothing cached yet gets null, which setRankData turns into the empty layout.
                if (i == 1 || i == 2) {
                    setRankData(i, rankArrayMap1.get(i));
                } else if (i == 0) {
                    setRankData(rankArrayMap2.get(i));
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //三个榜单的top3
        page = 0;
        topFragments.clear();
        topBattleFragment = new RankTop123Fragment();
        topAppellationFragment = new RankTop123Fragment();
        topStudyOverlordFragment = new RankTop123Fragment();
        Bundle topBattleBundle = new Bundle();
        topBattleBundle.putInt("type", TYPE_BATTLE);
        topBattleFragment.setArguments(topBattleBundle);

        Bundle topAppellationBundle = new Bundle();
        topAppellationBundle.putInt("type", TYPE_APPELLATION);
        topAppellationFragment.setArguments(topAppellationBundle);

        Bundle topStudyOverlordBundle = new Bundle();
        topStudyOverlordBundle.putInt("type", TYPE_STUDY_OVERLORD);
        topStudyOverlordFragment.setArguments(topStudyOverlordBundle);

        topFragments.add(topBattleFragment);
        topFragments.add(topAppellationFragment);
        topFragments.add(topStudyOverlordFragment);

        // The top fragments are added in TYPE_* order, so storeRankData can cast
        // topFragments.get(position) to RankTop123Fragment.
        commonFragmentPagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), topFragments);
        nsvp_rank_vp.setOffscreenPageLimit(topFragments.size() - 1);
        nsvp_rank_vp.setNoScroll(true);
        nsvp_rank_vp.setAdapter(commonFragmentPagerAdapter);

    }

    /**
     * Returns a new list with at most the first three entries. For example, 5 entries give entries
     * 0 to 2, 2 entries give both, and a null bean or null list gives an empty list.
     */
    private List<RankListItemBean> getTop123List(RankListBean rankBean) {
        List<RankListItemBean> rankList = new ArrayList<RankListItemBean>();
        if (rankBean != null && rankBean.rankList != null) {
            if (rankBean.rankList.size() > 3) {
                rankList.addAll(rankBean.rankList.subList(0, 3));
            } else {
                rankList.addAll(rankBean.rankList);
            }
        }
        return rankList;
    }

    @OnClick({R.id.iv_back, R.id.tv_level, R.id.ll_my_box, R.id.aciv_vip, R.id.aciv_vip2})
    public void onViewClicked(View view) {
        // Dispatches bound clicks: back goes through onBackPressed so an open detail panel closes
        // first, the level label opens the level dialog, and both VIP icons open the VIP screen.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_level:
                onClickChangeLevel();
                break;
            case R.id.ll_my_rank_detail:
                handleMyData();
                break;
            case R.id.aciv_vip2:
            case R.id.aciv_vip:
                goVipActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored during a panel animation, so the list and detail layouts cannot
        // end up half swapped.
        if (isAnimating) {
            return;
        }
        // isDetail is cleared before the closing animation starts, so a second back press after
        // the animation leaves the activity.
        if (isDetail) {
            isDetail = false;
            hideDetailAnimation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Only the visible tab's fragment is refreshed. A non-empty tag is taken as the sign that
        // the pager has attached the fragment; refreshData2 is skipped for a fragment without one.
        if (page == TYPE_BATTLE) {
            //战斗力
            if (!TextUtils.isEmpty(battleFragment.getTag())) {
                battleFragment.refreshData2();
            }
        } else if (page == TYPE_APPELLATION) {
            if (!TextUtils.isEmpty(appellationFragment.getTag())) {
                appellationFragment.refreshData2();
            }
        } else if (page == TYPE_STUDY_OVERLORD) {
            if (!TextUtils.isEmpty(studyOverlordFragment.getTag())) {
                studyOverlordFragment.refreshData2();
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Records the clicked entry even when a request is already running, then starts a new request
     * only if none is pending and the entry is non-null. The response arrives in onSuccess; a
     * failure arrives in onError, which clears isDetailLoading.
     */
    public void getRankDetail(int position, RankListItemBean rankBean) {
        clickRankBean = rankBean;
        if (!isDetailLoading) {
            if (rankBean != null) {
                isDetailLoading = true;
                setShowLoading(true);
                StudentRequests.getLeaderBoardDetail(this, rankBean.stuId);
            }
        }
    }

    /**
     * 展示详情数据
     */
    private void showDetailData(LeaderBoardDetailBean detailBean) {
        setStudentInfo();
        if (detailBean == null) {
            detailBean = new LeaderBoardDetailBean();
            detailBean.challengeDetails = new ArrayList<>();
        }
        subjectFragments.clear();
        // A fresh adapter is created for every detail view, so fragments from the previous student
        // are not reused.
        subjectFragmentPagerAdapter = new FragmentStateListAdapter(getSupportFragmentManager(), subjectFragments);
        vpfsv_rank_certificate.setSaveFromParentEnabled(false);
        vpfsv_rank_certificate.setAdapter(subjectFragmentPagerAdapter);
        tab_rank_certificate.setupWithViewPager(vpfsv_rank_certificate);
        vpfsv_rank_certificate.setCurrentItem(0);
        tv_single_certificate.setText(String.valueOf(detailBean.singleCertificatesCount));
        tv_complex_certificate.setText(String.valueOf(detailBean.complexCertificatesCount));
        // Each challenge detail becomes one page that holds its item under INTENT_DATA and is
        // registered with the pager by index through addPage.
        for (int i = 0; i < detailBean.challengeDetails.size(); i++) {
            Fragment fragment = new MyQuestionDetailFragment(vpfsv_rank_certificate, i);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("INTENT_DATA", detailBean.challengeDetails.get(i));
            fragment.setArguments(mBundle);// 传递数据
            subjectFragments.add(fragment);
            vpfsv_rank_certificate.addPage(i);
        }
        // With no challenge pages, the pager's recorded child views are cleared and its height set
        // to MATCH_PARENT, so no height from an earlier student is kept.
        if (subjectFragments.size() == 0) {
            vpfsv_rank_certificate.getmChildrenViews().clear();
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) vpfsv_rank_certificate.getLayoutParams();
            p.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            vpfsv_rank_certificate.setLayoutParams(p);
        }
        subjectFragmentPagerAdapter.notifyDataSetChanged();
        // setupWithViewPager fills tabs from the adapter. They are removed here and replaced with
        // custom views carrying the subject name, so this step must come after
        // notifyDataSetChanged.
        tab_rank_certificate.removeAllTabs();
        for (int i = 0; i < detailBean.challengeDetails.size(); i++) {
            LeaderBoardDetailBean.ChallengeDetailsBean challengeDetailsBean = detailBean.challengeDetails.get(i);
            TabLayout.Tab tab = tab_rank_certificate.newTab();
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_tab_number, null);
            ((CustomFontTextView) inflate.findViewById(R.id.tv_tab_title)).setText(challengeDetailsBean.subjectName);
            tab.setCustomView(inflate);
            tab_rank_certificate.addTab(tab);
        }

        // The scroll to the top is posted so that it runs after the rebuilt pages have been laid
        // out.
        sv_rank_detail.post(() -> {
            sv_rank_detail.smoothScrollTo(0, 0);
        });
        showDetailAnimation();
    }

    /**
     * Branches on page: the battle tab reads clickBattleRankBean, and the other tabs read
     * clickRankBean. It returns without changes when that field is null.
     */
    private void setStudentInfo() {
        if (page == TYPE_BATTLE) {
            if (clickBattleRankBean == null) {
                return;
            }
            GlideUtil.loadPlaceholderFitCenter(clickBattleRankBean.cover, AppUtils.getHeadPortraitRes(clickBattleRankBean.sex), iv_rank_detail_head);
            tv_rank_detail_name.setText(clickBattleRankBean.studentName);
            // A vipStatus of 2 gives a different name colour and shows the VIP icon; any other
            // value uses the plain colour and hides the icon.
            tv_rank_detail_name.setTextColor(ContextCompat.getColor(mBaseActivity, clickBattleRankBean.vipStatus == 2 ? R.color.color_CFC0B4 : R.color.color_666666));
            aciv_vip2.setVisibility(clickBattleRankBean.vipStatus == 2 ? View.VISIBLE : View.GONE);
            //排名
            String rank0 = clickBattleRankBean.ranking;
            // The battle ranking arrives as a string, and null is treated as "0". For example, "7"
            // selects the top-ten block, "15" uses the second block at size 20, and "0" or null
            // shows the unranked label at size 16.
            int rank = Integer.parseInt(rank0 == null ? "0" : rank0);
            if (rank > 0 && rank <= 10) {
                ll_detail_ranking1.setVisibility(View.VISIBLE);
                ll_detail_ranking2.setVisibility(View.GONE);
                tv_detail_ranking1.setText("" + clickBattleRankBean.ranking);
            } else {
                ll_detail_ranking1.setVisibility(View.GONE);
                ll_detail_ranking2.setVisibility(View.VISIBLE);
                if (rank == 0) {
                    tv_detail_ranking2.setTextSize(16);
                    tv_detail_ranking2.setText("未上榜");
                } else {
                    tv_detail_ranking2.setTextSize(20);
                    tv_detail_ranking2.setText("" + clickBattleRankBean.ranking);
                }
            }
            // The crown starts hidden with the thin border. Ranks 1 to 3 get their own crown
            // image, and any other rank hides the crown and uses the thicker border.
            iv_rank_detail_crown.setVisibility(View.INVISIBLE);
            iv_rank_detail_head.setBorderWidth(R.dimen.dp_7);
            if (rank == 1) {
                iv_rank_detail_crown.setVisibility(View.VISIBLE);
                iv_rank_detail_crown.setImageResource(R.mipmap.rank_crown1);
            } else if (rank == 2) {
                iv_rank_detail_crown.setVisibility(View.VISIBLE);
                iv_rank_detail_crown.setImageResource(R.mipmap.rank_crown2);
            } else if (rank == 3) {
                iv_rank_detail_crown.setVisibility(View.VISIBLE);
                iv_rank_detail_crown.setImageResource(R.mipmap.rank_crown3);
            } else {
                iv_rank_detail_head.setBorderWidth(R.dimen.dp_12);
            }
            // postInvalidate requests a redraw after the border change.
            iv_rank_detail_head.postInvalidate();
            av_rank_detail.setVisibility(View.GONE);
            tv_rank_detail_info.setText("战力值" + clickBattleRankBean.battleEffectivenessValue);
        } else {
            if (clickRankBean == null) {
                return;
            }
            GlideUtil.loadPlaceholderFitCenter(clickRankBean.cover, AppUtils.getHeadPortraitRes(clickRankBean.sex), iv_rank_detail_head);
            tv_rank_detail_name.setText(clickRankBean.studentName);
            tv_rank_detail_name.setTextColor(ContextCompat.getColor(mBaseActivity, clickRankBean.vipStatus == 2 ? R.color.color_CFC0B4 : R.color.color_666666));
            aciv_vip2.setVisibility(clickRankBean.vipStatus == 2 ? View.VISIBLE : View.GONE);
            //排名
            if (clickRankBean.rank > 0 && clickRankBean.rank <= 10) {
                ll_detail_ranking1.setVisibility(View.VISIBLE);
                ll_detail_ranking2.setVisibility(View.GONE);
                tv_detail_ranking1.setText("" + clickRankBean.rank);
            } else {
                ll_detail_ranking1.setVisibility(View.GONE);
                ll_detail_ranking2.setVisibility(View.VISIBLE);
                if (clickRankBean.rank == 0) {
                    tv_detail_ranking2.setTextSize(16);
                    tv_detail_ranking2.setText("未上榜");
                } else {
                    tv_detail_ranking2.setTextSize(20);
                    tv_detail_ranking2.setText("" + clickRankBean.rank);
                }
            }
            iv_rank_detail_crown.setVisibility(View.INVISIBLE);
            iv_rank_detail_head.setBorderWidth(R.dimen.dp_7);
            if (clickRankBean.rank == 1) {
                iv_rank_detail_crown.setVisibility(View.VISIBLE);
                iv_rank_detail_crown.setImageResource(R.mipmap.rank_crown1);
            } else if (clickRankBean.rank == 2) {
                iv_rank_detail_crown.setVisibility(View.VISIBLE);
                iv_rank_detail_crown.setImageResource(R.mipmap.rank_crown2);
            } else if (clickRankBean.rank == 3) {
                iv_rank_detail_crown.setVisibility(View.VISIBLE);
                iv_rank_detail_crown.setImageResource(R.mipmap.rank_crown3);
            } else {
                iv_rank_detail_head.setBorderWidth(R.dimen.dp_12);
            }
            iv_rank_detail_head.postInvalidate();
            // The appellation tab shows the title view and the time taken, leaving the text empty
            // when timeConsuming is 0. The star count is prefixed with "x" and hidden when it is
            // not positive. The study-overlord tab shows the correct-answer count instead.
            if (page == TYPE_APPELLATION) {
                av_rank_detail.setVisibility(View.VISIBLE);
                if (clickRankBean.timeConsuming == 0) {
                    tv_rank_detail_info.setText("");
                } else {
                    tv_rank_detail_info.setText("共耗时" + TimeUtils.formatDuration(clickRankBean.timeConsuming));
                }
                GlideUtil.loadBitmapAdaptive(clickRankBean.appellationIcon, R.mipmap.icon_no_appellation, av_rank_detail.getIv_title_icon_my(), DensityUtils.dp2px(37f));
                GlideUtil.loadEventBackground(new ImageLoadEvent(clickRankBean.appellationTextIcon, R.mipmap.bg_text_appellation, av_rank_detail.getFl_bg_my(), 1));
                av_rank_detail.getTv_title_my().setText(TextUtils.isEmpty(clickRankBean.appellationName) ? "暂无称号" : clickRankBean.appellationName);
                if (clickRankBean.starNum > 0) {
                    av_rank_detail.getIv_star_my().setVisibility(View.VISIBLE);
                    av_rank_detail.getTv_star_count_my().setVisibility(View.VISIBLE);
                    av_rank_detail.getTv_star_count_my().setText("x" + clickRankBean.starNum);
                } else {
                    av_rank_detail.getIv_star_my().setVisibility(View.GONE);
                    av_rank_detail.getTv_star_count_my().setVisibility(View.GONE);
                }
            } else if (page == TYPE_STUDY_OVERLORD) {
                av_rank_detail.setVisibility(View.GONE);
                tv_rank_detail_info.setText("答对题" + clickRankBean.correctNum);
            }
        }

    }

    /**
     * Starts the exit animations on the list-side views and the entry animation on the detail
     * panel at the same moment. The list-side views are only hidden when the detail animation
     * ends, so they stay visible while they animate.
     */
    private void showDetailAnimation() {
        isAnimating = true;
        //左上角
        Animation an = AnimationUtils.loadAnimation(ExamListActivity.this, R.anim.swipe_close_alpuha_lay);
        tv_level.startAnimation(an);
        // The same Animation instance drives both the level label and the battle tips, so they
        // move together.
        if (page == TYPE_BATTLE) {
            tv_rank_tips.startAnimation(an);
        }
        //渐隐
        Animation an2 = AnimationUtils.loadAnimation(ExamListActivity.this, R.anim.alpha_close_lay);
        nsvp_rank_vp.startAnimation(an2);
        //下到上
        Animation an3 = AnimationUtils.loadAnimation(ExamListActivity.this, R.anim.swipe_close_y_lay);
        rl_rank_content1.startAnimation(an3);
        //上到下
        Animation an4 = AnimationUtils.loadAnimation(ExamListActivity.this, R.anim.swipe_open_y_lay);
        an4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_level.setVisibility(View.GONE);
                if (page == TYPE_BATTLE) {
                    tv_rank_tips.setVisibility(View.GONE);
                }
                nsvp_rank_vp.setVisibility(View.GONE);
                rl_rank_content1.setVisibility(View.GONE);
                tv_rank_title_top.setText("详情");
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rl_rank_content2.setVisibility(View.VISIBLE);
        rl_rank_content2.startAnimation(an4);
        // Marks the detail as open, disables pull-to-refresh while it is shown, and frees the
        // detail request guard so another entry can be opened after a close.
        isDetail = true;
        smartRefreshLayout.setEnableRefresh(false);
        isDetailLoading = false;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * 点击更改等级
     */
    public void onClickChangeLevel() {
        // Uses the selection of the visible tab's fragment and does nothing when that fragment has
        // no selection yet.
        TreeChildrenBean data = battleFragment.getSelectedChild();
        if (page == TYPE_APPELLATION) {
            data = appellationFragment.getSelectedChild();
        } else if (page == TYPE_STUDY_OVERLORD) {
            data = studyOverlordFragment.getSelectedChild();
        }
        if (data == null) {
            return;
        }
        List subjectList = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        // The dialog is built once, with the selection id of that first call as its initial
        // choice; later calls only show the existing dialog.
        if (filterTreeDialog == null) {
            filterTreeDialog = new FilterTreeDialog(this, subjectList, false, true, true, true, data.id, -1);
            filterTreeDialog.setTitleText("请选择等级");
            filterTreeDialog.hideLevelTitle();
            filterTreeDialog.setOnFilterListener(new FilterTreeDialog.FilterDialogListener() {
                @Override
                public void onConfirm() {
                    //同时更改三个榜单汇总的数据
                    int yaerId = filterTreeDialog.getLevelId();
                    int subjectId = filterTreeDialog.getSubjectId();
                    if (!TextUtils.isEmpty(battleFragment.getTag())) {
                        battleFragment.selectChild(subjectId, yaerId);
                    }
                    if (!TextUtils.isEmpty(appellationFragment.getTag())) {
                        appellationFragment.selectChild(subjectId, yaerId);
                    }
                    if (!TextUtils.isEmpty(studyOverlordFragment.getTag())) {
                        studyOverlordFragment.selectChild(subjectId, yaerId);
                    }
                    if (battleFragment.getSelectedChild() != null) {
                        tv_level.setText(battleFragment.getSelectedChild().treeName);
                    }
                }

                @Override
                public void onClose() {

                }
            });
        }
        // Checking isShowing keeps a quick second tap from stacking another full-screen show.
        if (!filterTreeDialog.isShowing()) {
            filterTreeDialog.showFullScreen();
        }
    }

    /**
     * 开始切换动画
     *
     * @param fromPosition
     * @param toPosition
     */
    private void startTabAnimation(int fromPosition, int toPosition) {
        if (fromPosition == toPosition || fromPosition > 2 || toPosition > 2) {
            return;
        }
        float minHeight = getResources().getDimension(R.dimen.dp_45);
        float maxHeight = getResources().getDimension(R.dimen.dp_101);
        //动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, maxHeight - minHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's height change is posted to the handler, so the layout update runs
                // as a separate message after the animator callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams layoutParam2 = (LinearLayout.LayoutParams) tabLLList.get(toPosition).getLayoutParams();
                        layoutParam2.height = (int) (minHeight + (Float) animation.getAnimatedValue());
                        tabLLList.get(toPosition).requestLayout();
                        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) tabLLList.get(fromPosition).getLayoutParams();
                        layoutParam.height = (int) (maxHeight - (Float) animation.getAnimatedValue());
                        tabLLList.get(fromPosition).requestLayout();
                    }
                });
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation finishes, the backgrounds and text sizes are switched (14 for
                // the selected tab, 12 for the previous one), and the animator drops its listeners
                // so the finished closure is not kept.
                tabLLList.get(toPosition).setBackgroundResource(R.drawable.shape_of_rank_bg_selected_top_r12);
                tabLLList.get(fromPosition).setBackgroundResource(R.drawable.shape_of_rank_bg_unselected_top_r12);
                tabTVList.get(toPosition).setTextSize(14);
                tabTVList.get(fromPosition).setTextSize(12);
                valueAnimator.cancel();
                valueAnimator.removeAllListeners();
                valueAnimator.removeAllUpdateListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    private void goVipActivity() {
        Intent intent = new Intent(this, VipActivity2.class);
        startActivity(intent);
    }

    /**
     * 设置空榜单的数据
     */
    private void setNullData(int position) {
        GlideUtil.loadPlaceholderFitCenter("", AppUtils.getHeadPortraitRes(ParentConfigCache.getInstance().getCurrentStudent().sex), iv_my_head);
        tv_ranking.setText("未上榜");
        tv_my_name.setText("");
        aciv_vip.setVisibility(View.GONE);
        tv_my_info.setVisibility(View.GONE);
        // The appellation tab shows the appellation view. The other two tabs show the value block
        // with 0, labelled for correct answers or battle value by type.
        if (position == TYPE_APPELLATION) {
            av_rank_appellation_mine.setVisibility(View.VISIBLE);
            ll_rank_battle_mine.setVisibility(View.GONE);
        } else {
            //战斗力和学习大神
            av_rank_appellation_mine.setVisibility(View.GONE);
            ll_rank_battle_mine.setVisibility(View.VISIBLE);
            ctv_rank_battle_value.setText("0");
            if (position == TYPE_STUDY_OVERLORD) {
                tv_rank_battle_tag.setText("答对题");
            } else {
                //战斗力
                tv_rank_battle_tag.setText("战力值");
            }
        }
    }

    /**
     * 存储rankData
     *
     * @param position
     * @param rank
     */
    public void storeRankData(int position, RankListBean rank) {
        if (position == TYPE_APPELLATION || position == TYPE_STUDY_OVERLORD) {
            rankArrayMap1.put(position, rank);
            if (position == page) {
                setRankData(position, rank);
            }
            ((RankTop123Fragment) topFragments.get(position)).setRankList(getTop123List(rank));
        }
    }

    /**
     * Battle counterpart: only TYPE_BATTLE is accepted, and it uses the battle cache and the
     * battle setter of the top-three fragment.
     */
    public void storeRankData(int position, BattleRankListBean rank) {
        if (position == TYPE_BATTLE) {
            rankArrayMap2.put(position, rank);
            if (position == page) {
                setRankData(rank);
            }
            ((RankTop123Fragment) topFragments.get(position)).setBattleRankList(getTop123List(rank));
        }
    }

    /**
     * Same first-three rule as the other getTop123List, applied to the battle bean's list.
     */
    private List<BattleRankListBean.BattleRankItem> getTop123List(BattleRankListBean rankBean) {
        List<BattleRankListBean.BattleRankItem> rankList = new ArrayList<>();
        if (rankBean != null && rankBean.list != null) {
            if (rankBean.list.size() > 3) {
                rankList.addAll(rankBean.list.subList(0, 3));
            } else {
                rankList.addAll(rankBean.list);
            }
        }
        return rankList;
    }

    /**
     * 设置榜单数据
     *
     * @param rank
     */
    public void setRankData(int position, RankListBean rank) {
        try {
            if (rank == null) {
                setNullData(position);
                return;
            }
            GlideUtil.loadPlaceholderFitCenter(rank.cover, AppUtils.getHeadPortraitRes(rank.sex), iv_my_head);
            if (position == TYPE_APPELLATION) {
                av_rank_appellation_mine.setVisibility(View.VISIBLE);
                ll_rank_battle_mine.setVisibility(View.GONE);
                // The title falls back to a no-title text when appellationName is empty. Unlike
                // the detail panel, the star count here has no "x" prefix.
                av_rank_appellation_mine.getTv_title_my().setText(TextUtils.isEmpty(rank.appellationName) ? "暂无称号" : rank.appellationName);
                GlideUtil.loadBitmapAdaptive(rank.appellationIcon, R.mipmap.icon_no_appellation, av_rank_appellation_mine.getIv_title_icon_my(), DensityUtils.dp2px(37f));
                GlideUtil.loadEventBackground(new ImageLoadEvent(rank.appellationTextIcon, R.mipmap.bg_text_appellation, av_rank_appellation_mine.getFl_bg_my(), 1));
                if (rank.starNum > 0) {
                    av_rank_appellation_mine.getIv_star_my().setVisibility(View.VISIBLE);
                    av_rank_appellation_mine.getTv_star_count_my().setVisibility(View.VISIBLE);
                    av_rank_appellation_mine.getTv_star_count_my().setText(String.valueOf(rank.starNum));
                } else {
                    av_rank_appellation_mine.getIv_star_my().setVisibility(View.GONE);
                    av_rank_appellation_mine.getTv_star_count_my().setVisibility(View.GONE);
                }
            } else {
                //战斗力和学习大神
                av_rank_appellation_mine.setVisibility(View.GONE);
                ll_rank_battle_mine.setVisibility(View.VISIBLE);
                tv_rank_battle_tag.setText("答对题");
                ctv_rank_battle_value.setText("" + rank.correctNum);
            }
            // A positive rank shows the number, with the time taken on the appellation tab; the
            // study-overlord tab hides its info line. Rank 0 or below shows the unranked label and
            // a hint that differs by tab.
            if (rank.rank > 0) {
                tv_ranking.setText("" + rank.rank);
                if (position == TYPE_STUDY_OVERLORD) {
                    tv_my_info.setVisibility(View.GONE);
                    tv_my_info.setText("答对" + rank.correctNum + "道题");
                } else {
                    tv_my_info.setVisibility(View.VISIBLE);
                    tv_my_info.setText("共耗时" + TimeUtils.formatDuration(rank.timeConsuming));
                }
            } else {
                tv_ranking.setText("未上榜");
                tv_my_info.setVisibility(View.VISIBLE);
                tv_my_info.setText(position == TYPE_STUDY_OVERLORD ? "暂未参加任何挑战" : "获得称号就可以上榜哦");
            }
            tv_my_name.setText(rank.studentName);
            tv_my_name.setTextColor(ContextCompat.getColor(mBaseActivity, rank.vipStatus == 2 ? R.color.color_CFC0B4 : R.color.color_666666));
            aciv_vip.setVisibility(rank.vipStatus == 2 ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Battle counterpart: all own values come from rank.my. A null bean falls back to setNullData
     * for the current page, and exceptions are caught and printed.
     */
    public void setRankData(BattleRankListBean rank) {
        try {
            if (rank == null) {
                setNullData(page);
                return;
            }
            GlideUtil.loadPlaceholderFitCenter(rank.my.cover, AppUtils.getHeadPortraitRes(rank.my.sex), iv_my_head);

            // A battle value above 0 counts as ranked and shows the ranking string, or empty text
            // if it is null. Otherwise the unranked label and a hint about joining challenges are
            // shown.
            if (rank.my.battleEffectivenessValue > 0) {
                tv_ranking.setText(rank.my.ranking == null ? "" : rank.my.ranking);
                tv_my_info.setVisibility(View.GONE);
                tv_my_info.setText("");
            } else {
                tv_ranking.setText("未上榜");
                tv_my_info.setVisibility(View.VISIBLE);
                tv_my_info.setText("参加挑战可以获得战力值");
            }
            tv_my_name.setText(rank.my.studentName);
            tv_my_name.setTextColor(ContextCompat.getColor(mBaseActivity, rank.my.vipStatus == 2 ? R.color.color_CFC0B4 : R.color.color_666666));
            aciv_vip.setVisibility(rank.my.vipStatus == 2 ? View.VISIBLE : View.GONE);

            av_rank_appellation_mine.setVisibility(View.GONE);
            ll_rank_battle_mine.setVisibility(View.VISIBLE);
            tv_rank_battle_tag.setText("战力值");
            ctv_rank_battle_value.setText("" + rank.my.battleEffectivenessValue);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击我的数据时需要请求详情数据
     */
    private void handleMyData() {
        if (page == TYPE_BATTLE) {
            //战斗力
            BattleRankListBean rank = rankArrayMap2.get(page);
            if (rank != null && rank.my != null) {
                getRankDetail(TYPE_BATTLE, rank.my);
            }
        } else {
            RankListBean rank = rankArrayMap1.get(page);
            if (rank == null) {
                return;
            }
            // The other tabs cache a RankListBean, but getRankDetail and setStudentInfo take a
            // RankListItemBean. The fields are therefore copied one by one into a new item; a
            // field added to both beans must also be added here.
            RankListItemBean bean = new RankListItemBean();
            bean.stuId = rank.stuId;
            bean.rank = rank.rank;
            bean.correctNum = rank.correctNum;
            bean.appellationIcon = rank.appellationIcon;
            bean.appellationName = rank.appellationName;
            bean.appellationTextIcon = rank.appellationTextIcon;
            bean.cover = rank.cover;
            bean.credit = rank.credit;
            bean.differenceQuestionNum = rank.differenceQuestionNum;
            bean.hiddenScore = rank.hiddenScore;
            bean.rankList = rank.rankList;
            bean.starNum = rank.starNum;
            bean.studentName = rank.studentName;
            bean.timeConsuming = rank.timeConsuming;
            bean.totalTime = rank.totalTime;
            bean.vipStatus = rank.vipStatus;
            bean.cacheExpirationTime = rank.cacheExpirationTime;
            bean.sex = rank.sex;
            getRankDetail(page, bean);
        }
    }

    @Override
    public void onError(Object data) {
        super.onError(data);
        isDetailLoading = false;
    }

    /**
     * Reverses showDetailAnimation. The list-side views are made visible before their entry
     * animations start, and the detail panel is only hidden when its exit animation ends, which
     * also clears isAnimating.
     */
    private void hideDetailAnimation() {
        isAnimating = true;
        //左上角
        tv_level.setVisibility(View.VISIBLE);
        if (page == TYPE_BATTLE) {
            tv_rank_tips.setVisibility(View.VISIBLE);
        }
        Animation an = AnimationUtils.loadAnimation(ExamListActivity.this, R.anim.exam_list_activity_anim);
        tv_level.setVisibility(View.VISIBLE);
        tv_level.startAnimation(an);
        if (page == TYPE_BATTLE) {
            tv_rank_tips.setVisibility(View.VISIBLE);
            tv_rank_tips.startAnimation(an);
        }
        Animation an2 = AnimationUtils.loadAnimation(ExamListActivity.this, R.anim.alpha_open_lay);
        nsvp_rank_vp.setVisibility(View.VISIBLE);
        nsvp_rank_vp.startAnimation(an2);
        Animation an3 = AnimationUtils.loadAnimation(ExamListActivity.this, R.anim.swipe_open_y_lay);
        rl_rank_content1.setVisibility(View.VISIBLE);
        rl_rank_content1.startAnimation(an3);
        Animation an4 = AnimationUtils.loadAnimation(ExamListActivity.this, R.anim.swipe_close_y_lay);
        an4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_rank_content2.setVisibility(View.GONE);
                tv_rank_title_top.setText("榜单");
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rl_rank_content2.startAnimation(an4);
        // Pull-to-refresh is re-enabled at the start of the closing animation, not at its end.
        smartRefreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onSuccess(Object value) {
        // Only detail responses are handled here: the refresh and loading indicators are stopped
        // before the detail panel is built. Other success values are ignored.
        if (value instanceof LeaderBoardDetailBean) {
            finishLoad();
            setShowLoading(false);
            showDetailData((LeaderBoardDetailBean) value);
        }
    }

    //////////////// 战斗力 ///////

    public void getRankDetail(int position, BattleRankListBean.BattleRankItem rankBean) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        clickBattleRankBean = rankBean;
        if (!isDetailLoading) {
            if (rankBean != null) {
                isDetailLoading = true;
                setShowLoading(true);
                StudentRequests.getLeaderBoardDetail(this, rankBean.stuId);
            }
        }
    }
}
