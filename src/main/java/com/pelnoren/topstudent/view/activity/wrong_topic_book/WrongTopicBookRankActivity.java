/*
 * Hosts three swipeable ranking pages and a header that shows the current student's own entry for
 * whichever page is visible. Each page fragment reports its loaded data through a shared listener;
 * the data is cached per page index and used to fill the header when that page is current. The
 * all-time/weekly switch, the five star tabs and the subject/grade filter dialog all change shared
 * fields and then ask all three fragments to reload. A separate request fetches the reward state,
 * which drives the gift button; it is shown only on the weekly ranking. Another request fetches
 * the filter options that the grade dialog needs.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookRankBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicRankSearchBean;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2;
import com.pelnoren.topstudent.view.dialog.RewardGetCenterDialog;
import com.pelnoren.topstudent.view.dialog.WrongTopicRankFilterDialog;
import com.pelnoren.topstudent.view.fragment.wrong_topic_book.WrongTopicRankFragment2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as a RankDataListener so that a fragment can report data to the activity itself; those
 * reports are forwarded to myDataListener.
 */
public class WrongTopicBookRankActivity extends BaseMvpActivity<WrongTopicBookPresenter> implements BaseView, WrongTopicRankFragment2.RankDataListener {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.riv_my_head)
    RoundedImageView riv_my_head;
    @BindView(R.id.cftv_my_name)
    CustomFontTextView cftv_my_name;
    @BindView(R.id.cftv_my_des)
    CustomFontTextView cftv_my_des;
    @BindView(R.id.cftv_my_text1)
    CustomFontTextView cftv_my_text1;
    @BindView(R.id.cftv_my_text2)
    CustomFontTextView cftv_my_text2;
    @BindView(R.id.cftv_my_text3)
    CustomFontTextView cftv_my_text3;
    @BindView(R.id.cftv_my_ranking)
    CustomFontTextView cftv_my_ranking;
    @BindView(R.id.mll_wrong_topic_rank_tab)
    MyLinearLayout mll_wrong_topic_rank_tab;
    @BindView(R.id.cftv_rank_all)
    CustomFontTextView cftv_rank_all;
    @BindView(R.id.cftv_rank_week)
    CustomFontTextView cftv_rank_week;
    @BindView(R.id.cl_title_top)
    ConstraintLayout cl_title_top;
    @BindView(R.id.cl_root)
    ConstraintLayout cl_root;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.cftv_wrong_topic_rank_tips)
    CustomFontTextView cftv_wrong_topic_rank_tips;
    @BindView(R.id.cftv_start_tab1)
    CustomFontTextView cftv_start_tab1;
    @BindView(R.id.cftv_start_tab2)
    CustomFontTextView cftv_start_tab2;
    @BindView(R.id.cftv_start_tab3)
    CustomFontTextView cftv_start_tab3;
    @BindView(R.id.cftv_start_tab4)
    CustomFontTextView cftv_start_tab4;
    @BindView(R.id.cftv_start_tab5)
    CustomFontTextView cftv_start_tab5;
    //选择年纪弹窗
    private WrongTopicRankFilterDialog wrongTopicRankFilterDialog;
    /**
     * Filter options for the subject/grade dialog. Stays null until the search request succeeds,
     * and the dialog is not opened while it is null.
     */
    private WrongTopicRankSearchBean wrongTopicRankSearchBean;
    //tab分页
    private float bigTextSize = 18;
    private float smallTextSize = 16;
    /**
     * Index of the visible page (0, 1 or 2). It starts at 0 and is the key used in rankArrayMap.
     */
    private int curPage;

    /**
     * Last bean each page reported, keyed by page index. Switching pages restores the header from
     * here without a new request, and gives null if that page has not reported yet.
     */
    private ArrayMap<Integer, WrongTopicBookRankBean> rankArrayMap = new ArrayMap<>();
    private WrongTopicRankFragment2 rankFragment1, rankFragment2, rankFragment3;
    /**
     * Created in initView and passed to all three fragments. It stays null before that, which is
     * why onRankDataReady checks it.
     */
    private WrongTopicRankFragment2.RankDataListener myDataListener;

    //排行类型：所有、本周
    private final int RANK_TITLE_TYPE_ALL = 0;
    private final int RANK_TITLE_TYPE_WEEK = 1;

    //当前排行类型
    private int type = 1;
    //星等级
    private int starId = 1;
    /**
     * Holds the five star tabs in order, so list position i maps to starId i + 1.
     */
    private List<CustomFontTextView> tabTVList = new ArrayList<>();

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_topic_book_rank;
    }

    /**
     * Wires the star tabs. Tapping tab i sets starId to i + 1 (so 1 to 5), restyles every tab,
     * highlights the tapped one and reloads all pages with the new star level.
     */
    private void fillDifStarAndClick() {
        tabTVList.add(cftv_start_tab1);
        tabTVList.add(cftv_start_tab2);
        tabTVList.add(cftv_start_tab3);
        tabTVList.add(cftv_start_tab4);
        tabTVList.add(cftv_start_tab5);

        for (int i = 0; i < tabTVList.size(); i++) {
            CustomFontTextView tabView = tabTVList.get(i);
            // A per-iteration copy of the loop counter, so that the click callback captures a
            // fixed value.
            int index = i;
            tabView.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    starId = index + 1;
                    // Clears every tab first so that only the tapped one is left highlighted.
                    for (CustomFontTextView textView : tabTVList) {
                        textView.setBackground(null);
                        textView.setTextColor(AppUtils.getColorRes(R.color.color_ff9000));
                    }
                    tabView.setBackgroundResource(R.drawable.shape_ffc300_ffbb00_r20);
                    tabView.setTextColor(AppUtils.getColorRes(R.color.white));
                    // Reloads all three fragments with the current type, subject, grade and the
                    // new starId.
                    reGetWrongTopicRankList();
                }
            });
        }
    }

    /**
     * Delivered on the main thread, so the views touched by the reward callback can be updated
     * directly. It repeats only the reward and filter requests, not the ranking lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRewardEvent(HomeRefreshEvent event) {
        onRefresh();
    }

    //接口
    @Override
    public void onRefresh() {
        // Loads only the reward state and the filter options. The ranking lists themselves are
        // loaded by the fragments.
        apiHasRankReward();
        apiRankingListSearch();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //状态栏高度
        if (MyApplication.isStatusBarHeight) {
            // Pushes the content down by the stored status bar height minus 40 when that height is
            // flagged as available.
            cl_root.setPadding(0, (MyApplication.StatusBarHeight - 40), 0, 0);
        }
        // The presenter must be attached before onRefresh below, because both requests it starts
        // go through mPresenter.
        mPresenter = new WrongTopicBookPresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            subjectId = intent.getIntExtra("subjectId", 0);
        }
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if (studentBean != null) {
            // Without a current student, gradeId keeps its default of 0.
            gradeId = studentBean.gradeId;
        }

        // This colour is replaced right away by setRankTitle, because type starts as weekly.
        cl_root.setBackgroundColor(AppUtils.getColorRes(R.color.color_19ABFF));
        fillDifStarAndClick();

        // Starts the reward and filter requests before the fragments exist. The fragments load
        // their own lists from the arguments set below.
        onRefresh();
        setShowLoading(true);
        //配置本周排行样式
        setRankTitle(type, false);

        List<String> titles = new ArrayList<>();
        ArrayList<Fragment> mFragmentList = new ArrayList<>();

        // Caches every report under its page index, but repaints the header only when the
        // reporting page is the visible one. The lambda parameter curPage shadows the field, so
        // this.curPage is the visible page. Example: page 2 reports while page 0 is shown, so it
        // is only cached until the user swipes to page 2.
        myDataListener = (curPage, bean) -> {
            rankArrayMap.put(curPage, bean);
            if (this.curPage == curPage) {
                setRankMyData(curPage, bean);
            }
        };
        rankFragment1 = new WrongTopicRankFragment2(myDataListener);
        rankFragment2 = new WrongTopicRankFragment2(myDataListener);
        rankFragment3 = new WrongTopicRankFragment2(myDataListener);

        //传参数
        Bundle b1 = new Bundle();
        // rankType matches the page index (0, 1, 2), which setRankMyData relies on to pick the
        // header fields. All three bundles carry the filters as they stand at creation; later
        // changes reach the fragments only through requestRankData.
        b1.putInt("rankType", 0);
        b1.putInt("type", type);
        b1.putInt("subjectId", subjectId);
        b1.putInt("gradeId", gradeId);
        b1.putInt("starId", starId);
        rankFragment1.setArguments(b1);

        Bundle b2 = new Bundle();
        b2.putInt("rankType", 1);
        b2.putInt("type", type);
        b2.putInt("subjectId", subjectId);
        b2.putInt("gradeId", gradeId);
        b2.putInt("starId", starId);
        rankFragment2.setArguments(b2);

        Bundle b3 = new Bundle();
        b3.putInt("rankType", 2);
        b3.putInt("type", type);
        b3.putInt("subjectId", subjectId);
        b3.putInt("gradeId", gradeId);
        b3.putInt("starId", starId);
        rankFragment3.setArguments(b3);


        mFragmentList.add(rankFragment1);
        mFragmentList.add(rankFragment2);
        mFragmentList.add(rankFragment3);

        // With three pages the limit is 2, so every page stays alive and keeps reporting data.
        // This is why reloading all three at once works.
        viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        titles.add("纠错高手榜");
        titles.add("视频观看榜");
        titles.add("纠错勤奋榜");

        //tab分页监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the only place curPage changes after setup, and setRankMyData and the
                // page-1 check below both depend on it.
                curPage = position;
                //切换标题的大小样式
                for (int i = 0; i < titles.size(); i++) {
                    slidingTabLayout.getTitleView(i).setTextSize(smallTextSize);
                }
                // Enlarges only the newly selected title after all titles are reset to the small
                // size.
                slidingTabLayout.getTitleView(position).setTextSize(bigTextSize);
                //设置头部数据
                setRankMyData(curPage, rankArrayMap.get(position));

                // The star tabs are hidden on page 1 and shown on pages 0 and 2.
                if (curPage == 1) {
                    mll_wrong_topic_rank_tab.setVisibility(View.GONE);
                } else {
                    mll_wrong_topic_rank_tab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }


        });

        slidingTabLayout.setViewPager(viewPager, titles.toArray(new String[0]), this, mFragmentList);
        // onPageSelected is not relied on for the first page, so the current tab and its enlarged
        // title are set by hand here.
        slidingTabLayout.setCurrentTab(curPage);

        //设置当前标题大小
        slidingTabLayout.getTitleView(curPage).setTextSize(bigTextSize);
    }

    //领取学习礼弹窗
    private RewardGetCenterDialog rewardGetCenterDialog;
    /**
     * Three states: null hides the gift button, true means a reward is waiting, and false means it
     * has been claimed.
     */
    private Boolean hasReward;

    @OnClick({R.id.cftv_rank_all, R.id.cftv_rank_week, R.id.cftv_change_grade, R.id.mll_gift, R.id.iv_back, R.id.tv_rules})
    public void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cftv_rank_all:
                //所有
                type = RANK_TITLE_TYPE_ALL;
                // The gift button depends on type, so it is re-evaluated before the new ranking
                // type is applied.
                setRewardState(hasReward);
                setRankTitle(type, true);
                break;
            case R.id.cftv_rank_week:
                //本周
                type = RANK_TITLE_TYPE_WEEK;
                setRewardState(hasReward);
                setRankTitle(type, true);
                break;
            case R.id.cftv_change_grade:
                //选择科目年级
                if (wrongTopicRankSearchBean == null) {
                    // If the options have not loaded yet, this click only requests them; the
                    // dialog opens on a later click once the request has stored them.
                    apiRankingListSearch();
                } else {
                    showChangeGradeDialog();
                }
                break;
            case R.id.mll_gift:
                // 判断是否有待领取
                //排行榜（type=0的时候是所有时间：没礼物，全部隐藏）
                if (hasReward != null && hasReward) {
                    // A Boolean that is null or false does nothing here. Checking for null first
                    // avoids unboxing a null value.
                    goStudyGiftCenterActivity();
                }
                break;
            case R.id.tv_rules:
                // 跳转到规则页面
                startActivity(new Intent(this, WrongTopicRankRuleActivity.class));
                break;
            default:
                break;
        }
    }

    //领取奖励
    private void goStudyGiftCenterActivity() {
        startActivity(new Intent(this, StudyGiftCenterActivity2.class));
    }

    //请求是否有奖励
    private void apiHasRankReward() {
        //纠错本榜单--是否有奖励
        mPresenter.loadWrongTopicBase(new ApiListener() {
            @Override
            public void onSuccess(Object bean) {
                // A NullObject response is treated as "no reward info", which hides the gift
                // button; any other response is cast to Boolean.
                if (bean instanceof NullObject) {
                    //为空隐藏
                    hasReward = null;
                } else {
                    hasReward = (Boolean) bean;
                }
                setRewardState(hasReward);
            }
        });
    }

    //请求领取奖励
    private void apiReceiveReward() {
        showLoading();
        //纠错排行--学习礼-领取
        mPresenter.loadWrongTopicSummary(new ApiListener() {
            @Override
            public void onError(Object o) {
                finishLoad2();
                super.onError(o);
                //90000011: 周榜已更新
                if (o instanceof ApiException && ((ApiException) o).getErrorCode() == 90000011) {
                    AppUtils.showTextToast("纠错周榜已更新，请重新进入哦~");
                    finish();
                }
            }

            @Override
            public void onSuccess(Object o) {
                finishLoad2();
                hasReward = false;
                List list = (List) o;
                showRewardGetDialog(list);
            }
        });
    }

    //获取筛选条件
    private void apiRankingListSearch() {
        mPresenter.loadWrongTopicExtra(new ApiListener() {
            @Override
            public void onSuccess(Object bean) {
                // Only stores the options and does not open the dialog.
                wrongTopicRankSearchBean = (WrongTopicRankSearchBean) bean;
            }
        });
    }

    private void finishLoad2() {
        finishLoad();
    }

    //科目和年级
    private int subjectId;
    private int gradeId;

    /**
     * Each fragment is asked to reload with the same shared filters. The null checks cover calls
     * made before initView has created the fragments.
     */
    private void reGetWrongTopicRankList() {
        if (rankFragment1 != null) {
            rankFragment1.requestRankData(type, subjectId, gradeId, starId);
        }
        if (rankFragment2 != null) {
            rankFragment2.requestRankData(type, subjectId, gradeId, starId);
        }
        if (rankFragment3 != null) {
            rankFragment3.requestRankData(type, subjectId, gradeId, starId);
        }
    }


    //设置我的排行数据
    @SuppressLint("SetTextI18n")
    private void setRankMyData(int curPage, WrongTopicBookRankBean bean) {
        // With no bean, or no student entry in it, the header is reset to an unranked placeholder.
        // It uses the default avatar for the current student's sex, or for an empty sex when there
        // is no student.
        if (bean == null || bean.rankingVO == null) {
            StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
            GlideUtil.loadHeadImage("", AppUtils.getHeadPortraitRes(studentBean == null ? "" : studentBean.sex), riv_my_head);
            cftv_my_ranking.setText("未上榜");
            cftv_my_name.setText("");
            cftv_my_des.setText("");
            cftv_my_text1.setVisibility(View.GONE);
            cftv_my_text2.setText("");
            cftv_my_text2.setVisibility(View.GONE);
            cftv_my_text3.setVisibility(View.GONE);
            return;
        }
        GlideUtil.loadHeadImage(bean.rankingVO.stuAvatar, AppUtils.getHeadPortraitRes(bean.rankingVO.sex), riv_my_head);
        cftv_my_name.setText(bean.rankingVO.stuName);
        //rankType，0高手榜，1视频观看，2纠错勤奋(题目数量）
        if (curPage == 1) {
            // The main number depends on the page: page 1 shows the watch count, page 2 shows the
            // answered count, and page 0 shows the correct rate. Empty strings become "0", so a
            // correctRate of "" shows "0%" and "85" shows "85%".
            cftv_my_text2.setText(TextUtils.isEmpty(bean.rankingVO.watchCount) ? "0" : bean.rankingVO.watchCount);
        } else if (curPage == 2) {
            cftv_my_text2.setText(bean.rankingVO.answeredNum + "");
        } else {
            // Page 0, and any other index, falls into this branch.
            cftv_my_text2.setText((TextUtils.isEmpty(bean.rankingVO.correctRate) ? "0" : bean.rankingVO.correctRate) + "%");
        }

        // Pages 1 and 2 show a unit after the number and hide cftv_my_text1; page 0 shows
        // cftv_my_text1 and hides the unit.
        if (curPage == 1) {
            cftv_my_text1.setVisibility(View.GONE);
            cftv_my_text2.setVisibility(View.VISIBLE);
            cftv_my_text3.setVisibility(View.VISIBLE);
            cftv_my_text3.setText("次观看");
        } else if (curPage == 2) {
            cftv_my_text1.setVisibility(View.GONE);
            cftv_my_text2.setVisibility(View.VISIBLE);
            cftv_my_text3.setVisibility(View.VISIBLE);
            cftv_my_text3.setText("题");
        } else {
            cftv_my_text1.setVisibility(View.VISIBLE);
            cftv_my_text2.setVisibility(View.VISIBLE);
            cftv_my_text3.setVisibility(View.GONE);
        }

        // A null rank means the student is not ranked; the description text also changes with it.
        if (bean.rankingVO.rank == null) {
            cftv_my_ranking.setText("未上榜");
            cftv_my_des.setText("快快学习上榜哦～");
        } else {
            cftv_my_des.setText("快快加油哟~");
            // Ranks above 1000 show a fixed phrase instead of a number. Ranks from 11 to 1000 show
            // as plain numbers.
            if (bean.rankingVO.rank > 1000) {
                cftv_my_ranking.setText("千里之外");
            } else if (bean.rankingVO.rank > 10) {
                cftv_my_ranking.setText(bean.rankingVO.rank + "");
            } else {
                // Ranks below 10 are zero-padded to two digits, so 3 shows as "03", while 10 shows
                // as "10". A rank of 0 or below would also get a leading "0".
                String rank = (bean.rankingVO.rank < 10 ? ("0" + bean.rankingVO.rank) : (bean.rankingVO.rank + ""));
                cftv_my_ranking.setText(rank);
            }
        }
    }

    //本周排行是传type=1
    private void setRankTitle(int type, boolean isRefreshData) {
        // Both labels are first reset to the dim 16 style, and then only the selected one is
        // raised to white at 18.
        cftv_rank_all.setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
        cftv_rank_all.setTextSize(16);
        cftv_rank_week.setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
        cftv_rank_week.setTextSize(16);
        //底色
        if (type == RANK_TITLE_TYPE_WEEK) {
            //本周
            cftv_rank_week.setTextColor(AppUtils.getColorRes(R.color.white));
            cftv_rank_week.setTextSize(18);
            //背景色
            cl_root.setBackgroundColor(AppUtils.getColorRes(R.color.color_01C0E4));
            //头部动画svga
            setSVGImageView(this, svgaImageView, "wrong_topic_rank_top_week.svga");
            //tips
            cftv_wrong_topic_rank_tips.setText(R.string.str_wrong_topic_tip_week);
        } else {
            //所有
            cftv_rank_all.setTextColor(AppUtils.getColorRes(R.color.white));
            cftv_rank_all.setTextSize(18);
            //背景色
            cl_root.setBackgroundColor(AppUtils.getColorRes(R.color.color_19ABFF));
            //头部动画svga
            setSVGImageView(this, svgaImageView, "wrong_topic_rank_top_all.svga");
            //tips
            cftv_wrong_topic_rank_tips.setText(R.string.str_wrong_topic_tip_all);
        }
        // The first call from initView passes false, because the fragments then take the type from
        // their arguments. The later clicks pass true to reload all pages.
        if (isRefreshData) {
            //请求数据
            reGetWrongTopicRankList();
        }
    }

    private void showRewardGetDialog(List<RewardGetBean> list) {
        rewardGetCenterDialog = new RewardGetCenterDialog.Builder(this)
                .setRewards(list)
                .setListener(new RewardGetCenterDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                })
                .show(new XPopupCallback() {
                    @Override
                    public void onDrag(BasePopupView popupView, int position, float positionOffset, boolean isOffsetLeft) {

                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int position) {

                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // 一旦消失就没了
                        setRewardState(false);
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }


                }).build();
    }


    //切换奖励领取状态 true 待领取
    private void setRewardState(Boolean hasReward) {
        // The parameter shadows the field, and callers pass the field or false. A null value hides
        // the button whatever the type is.
        if (hasReward != null) {
            // The gift button is shown only on the weekly ranking; on the all-time ranking it is
            // always hidden.
            if (type == RANK_TITLE_TYPE_WEEK) {
                mll_gift.setVisibility(View.VISIBLE);
                //true 待领取 false:显示已领取
                if (hasReward) {
                    mll_gift.setBackgroundColor(AppUtils.getColorRes(R.color.color_FFBB00));
                    aciv_gift_img.setImageResource(R.mipmap.ic_not_received_gift);
                    cftv_gift_text.setTextColor(AppUtils.getColorRes(R.color.white));
                    cftv_gift_text.setText("待领取");
                } else {
                    mll_gift.setBackgroundColor(AppUtils.getColorRes(R.color.color_transparent_white_30));
                    aciv_gift_img.setImageResource(R.mipmap.ic_received_gift);
                    cftv_gift_text.setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
                    cftv_gift_text.setText("已领取");
                }
            } else {
                mll_gift.setVisibility(View.GONE);
            }
        } else {
            mll_gift.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.mll_gift)
    MyLinearLayout mll_gift;
    @BindView(R.id.aciv_gift_img)
    AppCompatImageView aciv_gift_img;
    @BindView(R.id.cftv_gift_text)
    CustomFontTextView cftv_gift_text;
    //选择年纪

    private void showChangeGradeDialog() {
        // A tap while the dialog is showing does nothing, which prevents a second copy from
        // stacking.
        if (wrongTopicRankFilterDialog != null && wrongTopicRankFilterDialog.isShow()) {

        } else {
            wrongTopicRankFilterDialog = new WrongTopicRankFilterDialog(this, wrongTopicRankSearchBean, subjectId, gradeId, new WrongTopicRankFilterDialog.OnFilterConfirmListener() {
                @Override
                public void onFilterConfirmed(int subjectIdNew, int gradeIdNew) {
                    // Only subject and grade change here; type and starId keep their current
                    // values for the reload.
                    subjectId = subjectIdNew;
                    gradeId = gradeIdNew;
                    wrongTopicRankFilterDialog.dismiss();
                    // After the dialog closes, all three pages reload with the new subject and
                    // grade.
                    reGetWrongTopicRankList();
                }
            });
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .asCustom(wrongTopicRankFilterDialog)
                    .show();
        }
    }

    /**
     * Decodes the named SVGA file from assets on each call, and plays it once decoding completes.
     */
    private void setSVGImageView(Context context, SVGAImageView svgaImageView, String svgName) {
        if (svgaImageView != null) {
            // A new parser is created on each switch between weekly and all-time, so switching
            // again decodes the file again.
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromAssets(svgName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // With clearing turned off, the drawable is not removed when the animation
                    // stops.
                    svgaImageView.setClearsAfterStop(false);
                    svgaImageView.startAnimation();
                }

                // On a decode failure nothing changes, so the previous animation, if any, stays in
                // place.
                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Reached by a rank fragment the system recreated without a listener; forwards to
     * myDataListener.
     */
    @Override
    public void onRankDataReady(int type, WrongTopicBookRankBean data) {
        // Guards against reports that arrive before initView has created the listener; those
        // reports are dropped rather than cached.
        if (myDataListener != null) {
            myDataListener.onRankDataReady(type, data);
        }
    }
}
