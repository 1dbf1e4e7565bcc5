/*
 * Shows a student's challenge details from two serializable intent extras. initView reads both,
 * fills the header from the rank-list item, then builds one pager page and one custom tab per
 * challenge detail. Neither extra is null-checked, so a missing one throws when the header or
 * pages are filled. Pull-to-refresh is not supplied, onRefresh and onLoadMore are empty, and
 * onSuccess only ends the loading state.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.event.ImageLoadEvent;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.bean.ability_level.LeaderBoardDetailBean;
import com.pelnoren.topstudent.bean.ability_level.RankListItemBean;
import com.pelnoren.topstudent.ability.EmptyAbilityViewModel;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.view.abilitylevel.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已废弃
 */
@Deprecated
public class MyQuestionDetailActivity extends BaseMvpActivity<EmptyAbilityViewModel> implements
    MainView {

  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.iv_head)
  ImageView iv_head;
  @BindView(R.id.iv_title_icon)
  ImageView iv_title_icon;
  @BindView(R.id.tv_title_name)
  TextView tv_title_name;
  @BindView(R.id.tv_star_count)
  TextView tv_star_count;
  @BindView(R.id.tv_sigle_certificate)
  TextView tv_sigle_certificate;
  @BindView(R.id.tv_complex_certificate)
  TextView tv_complex_certificate;
  @BindView(R.id.iv_star)
  ImageView iv_star;
  @BindView(R.id.fl_bg)
  FrameLayout fl_bg;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPagerForScrollView viewPager;

  /**
   * Set once in initView from the "RankListItemBean" extra and used only to fill the header.
   */
  private RankListItemBean rankListItemBean;
  /**
   * Set once in initView from the "LeaderBoardDetailBean" extra; its challengeDetails list drives
   * both the pages and the tabs.
   */
  private LeaderBoardDetailBean leaderBoardDetailBean;
  private List<Fragment> fragments;
  private FragmentListPagerAdapter commonFragmentPagerAdapter;

  @Override
  public int getLayoutId() {
    // Must stay in step with the binding below.
    return R.layout.my_question_detail_activity_layout;
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    // No refresh layout is given, which fits the empty onRefresh and onLoadMore below.
    return null;
  }

  @Override
  public void initView(Bundle bundle) {
    tv_title.setText("做题详情");
    Intent intent = getIntent();
    rankListItemBean = (RankListItemBean) intent.getSerializableExtra("RankListItemBean");
    leaderBoardDetailBean = (LeaderBoardDetailBean) intent
        .getSerializableExtra("LeaderBoardDetailBean");
    // The header is filled before the pages; both calls dereference their bean directly.
    initViewByRankListItemBean(rankListItemBean);
    initViewLeaderBoardDetailBean(leaderBoardDetailBean);
  }

  private void initViewLeaderBoardDetailBean(LeaderBoardDetailBean leaderBoardDetailBean) {
    // The adapter and tab link are set up around an empty list; pages are added afterwards and
    // notifyDataSetChanged then refreshes the pager.
    fragments = new ArrayList<>();
    commonFragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),
        fragments);
    viewPager.setAdapter(commonFragmentPagerAdapter);
    // setupWithViewPager builds plain tabs from the adapter and rebuilds them when the adapter
    // changes, which is why the tabs are rebuilt by hand further down.
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setCurrentItem(0);

    tv_sigle_certificate.setText(String.valueOf(leaderBoardDetailBean.singleCertificatesCount));
    tv_complex_certificate.setText(String.valueOf(leaderBoardDetailBean.complexCertificatesCount));

    // Example: three challenge details give pages 0, 1 and 2, each holding its detail under
    // "INTENT_DATA" and registered with the pager by index. An empty list gives no pages and no
    // tabs.
    for (int i = 0; i < leaderBoardDetailBean.challengeDetails.size(); i++) {
      Fragment fragment = new MyQuestionDetailFragment(viewPager, i);
      Bundle bundle = new Bundle();
      bundle.putSerializable("INTENT_DATA", leaderBoardDetailBean.challengeDetails.get(i));
      fragment.setArguments(bundle);
      fragments.add(fragment);
      viewPager.registerPage(i);
    }
    commonFragmentPagerAdapter.notifyDataSetChanged();
    //用自定义布局重建 tab
    tabLayout.removeAllTabs();
    // removeAllTabs drops the tabs regenerated by notifyDataSetChanged; without it the custom tabs
    // would follow them. Tab i matches page i because both loops walk the same list in order.
    for (int i = 0; i < leaderBoardDetailBean.challengeDetails.size(); i++) {
      LeaderBoardDetailBean.ChallengeDetailsBean challengeDetailsBean = leaderBoardDetailBean.challengeDetails
          .get(i);
      TabLayout.Tab tab = tabLayout.newTab();
      // Each tab gets its own inflated view showing that detail's subject name.
      View view = LayoutInflater.from(this).inflate(R.layout.my_question_detail_activity_layout_2, null);
      TextView textView = view.findViewById(R.id.tv_tab_name);
      textView.setText(challengeDetailsBean.subjectName);
      tab.setCustomView(view);
      tabLayout.addTab(tab);
    }
  }

  /**
   * Fills the header. The avatar falls back to a sex-based default image, the title icon is sized
   * to 37dp, and the background is loaded through an ImageLoadEvent. An empty title name shows
   * "暂无称号".
   */
  private void initViewByRankListItemBean(RankListItemBean rankListItemBean) {
    //头像
    GlideUtil.loadPlaceholderCenterCrop(rankListItemBean.cover, AppUtils.getHeadPortraitRes(rankListItemBean.sex), iv_head);
    //称号
    GlideUtil
        .loadBitmapAdaptive(rankListItemBean.appellationIcon, R.layout.item_of_feedback_list, iv_title_icon,
            DensityUtils.dp2px(37.0F));
    //背景
    GlideUtil
        .loadEventBackground(new ImageLoadEvent(rankListItemBean.appellationTextIcon, R.layout.item_of_answer_card,
            fl_bg, 1));
    //设置称号
    tv_title_name.setText(
        TextUtils.isEmpty(rankListItemBean.appellationName) ? "暂无称号"
            : rankListItemBean.appellationName);
    //设置星星
    if (rankListItemBean.starNum > 0) {
      // Example: starNum 3 shows the star icon and "x3". A value of 0 or less hides both views.
      iv_star.setVisibility(View.VISIBLE);
      tv_star_count.setVisibility(View.VISIBLE);
      tv_star_count.setText("x" + rankListItemBean.starNum);
    } else {
      iv_star.setVisibility(View.GONE);
      tv_star_count.setVisibility(View.GONE);
    }
    tv_name.setText(rankListItemBean.studentName);
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void onSuccess(Object obj) {
    // The result object is ignored; only the loading state is ended.
    finishLoad();
  }

  @OnClick(R.id.iv_back)
  public void onClickBack() {
    finish();
  }
}
