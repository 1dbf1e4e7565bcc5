/*
 * Shows a three-slot podium for the first three entries of either a rank list or a battle rank
 * list. Data may arrive before the views exist. The setters cache the list and render only once
 * viewReady is set, and initView2 sets that flag and then replays whatever was cached. Each render
 * first resets all three slots to their unknown placeholders and then fills one slot per item for
 * indexes 0 to 2. Tapping a filled head forwards the item and rankType to the hosting
 * ExamListActivity's getRankDetail, and tapping a VIP badge opens VipActivity2.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.event.ImageLoadEvent;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.ability_level.BattleRankListBean;
import com.pelnoren.topstudent.bean.ability_level.RankListItemBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.custom.AppellationView;

import java.util.List;

public class RankTop123Fragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {

    /**
     * Stays 0 unless the fragment arguments carry "type". It is compared with
     * ExamListActivity.TYPE_APPELLATION to pick what the info line shows, and it is passed
     * unchanged to getRankDetail.
     */
    private int rankType = 0; // 1:显示耗时和称号；其他:显示答对题数

    /**
     * The appellation slots are shown only in appellation mode; resetRankViews and the other modes
     * set them to GONE.
     */
    @BindView(R.id.rank_top123_fragment_id_4)
    AppellationView av_appellation_1;
    @BindView(R.id.rank_top123_fragment_id_5)
    AppellationView av_appellation_2;
    @BindView(R.id.rank_top123_fragment_id_6)
    AppellationView av_appellation_3;
    @BindView(R.id.iv_head_1)
    ImageView iv_head_1;
    @BindView(R.id.iv_head_2)
    ImageView iv_head_2;
    @BindView(R.id.iv_head_3)
    ImageView iv_head_3;
    /**
     * VIP badges are made INVISIBLE rather than GONE so the podium layout keeps its spacing.
     */
    @BindView(R.id.rank_top123_fragment_id)
    AppCompatImageView aciv_vip1;
    @BindView(R.id.rank_top123_fragment_id_2)
    AppCompatImageView aciv_vip2;
    @BindView(R.id.rank_top123_fragment_id_3)
    AppCompatImageView aciv_vip3;
    @BindView(R.id.fl_head_1)
    FrameLayout fl_head_1;
    @BindView(R.id.fl_head_2)
    FrameLayout fl_head_2;
    @BindView(R.id.fl_head_3)
    FrameLayout fl_head_3;
    @BindView(R.id.rank_top123_fragment_id_7)
    CustomFontTextView tv_rank_top_name_1;
    @BindView(R.id.rank_top123_fragment_id_8)
    CustomFontTextView tv_rank_top_name_2;
    @BindView(R.id.rank_top123_fragment_id_9)
    CustomFontTextView tv_rank_top_name_3;
    @BindView(R.id.rank_top123_fragment_id_10)
    CustomFontTextView tv_tv_rank_top_info_1;
    @BindView(R.id.rank_top123_fragment_id_11)
    CustomFontTextView tv_tv_rank_top_info_2;
    @BindView(R.id.rank_top123_fragment_id_12)
    CustomFontTextView tv_tv_rank_top_info_3;

    /**
     * Kept by reference so a list set before the views are ready can be drawn later by initView2.
     */
    private List<RankListItemBean> rankListItems;
    private List<BattleRankListBean.BattleRankItem> battleRankItems;
    /**
     * Set in initView2 and not cleared in this class. The show methods return without touching any
     * view while it is false.
     */
    private boolean viewReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.view_of_rank_top123;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View v) {
        // With no arguments, rankType keeps its default of 0.
        if(getArguments() != null){
            rankType = getArguments().getInt("type");
        }
        // The flag must be set before the replay below, or both show calls would return early.
        viewReady = true;
        if (rankListItems != null) {
            showRankList(rankListItems);
        }
        // If both lists were set, the battle list is drawn last and wins, because each show call
        // resets all three slots before filling them.
        if (battleRankItems != null) {
            showBattleRanks(battleRankItems);
        }
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Returns null, so this fragment hands the base class no refresh layout.
     */
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    /**
     * Starts VipActivity2 from the fragment's context; all six VIP click handlers route here.
     */
    private void openVipPage(){
        Intent p = new Intent(getContext(), VipActivity2.class);
        startActivity(p);
    }

    private void onClickBattleVip1() {
        openVipPage();
    }

    private void onClickBattleVip2() {
        openVipPage();
    }

    private void onClickBattleVip3() {
        openVipPage();
    }

    /**
     * getActivity is null once the fragment is detached, so a late tap does nothing. Otherwise the
     * host must be an ExamListActivity for the cast to succeed.
     */
    private void onClickBattleHead1(BattleRankListBean.BattleRankItem item) {
        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).getRankDetail(rankType, item);
        }
    }

    private void onClickBattleHead2(BattleRankListBean.BattleRankItem item) {
        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).getRankDetail(rankType, item);
        }
    }

    private void onClickBattleHead3(BattleRankListBean.BattleRankItem item) {
        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).getRankDetail(rankType, item);
        }
    }

    /**
     * The list is stored even when the views are not ready, so it can be drawn later; showRankList
     * ignores the call until then.
     */
    public void setRankList(List<RankListItemBean> list) {
        rankListItems = list;
        showRankList(list);
    }

    /**
     * Mirrors setRankList for battle data, with the same caching and deferred drawing.
     */
    public void setBattleRankList(List<BattleRankListBean.BattleRankItem> list) {
        battleRankItems = list;
        showBattleRanks(list);
    }

    /**
     * Draws rank-list entries into the podium. The info line and appellation view depend on
     * rankType.
     */
    private void showRankList(List<RankListItemBean> items) {
        if (!viewReady) {
            return;
        }
        // The reset comes first so a shorter list never leaves stale entries. For example, after 3
        // items and then 1, slots 2 and 3 go back to the unknown placeholders, with hidden names
        // and no head click.
        resetRankViews();
        // A null or empty list leaves the podium in its reset, all-unknown state.
        if (items == null || items.size() == 0) {
            return;
        }
        // Only indexes 0, 1 and 2 match a branch, so with 5 items the last two are read and
        // ignored.
        for (int i = 0; i < items.size(); i++) {
            RankListItemBean item = items.get(i);
            if (i == 0) {
                // The lambda captures this iteration's item, so each head opens the detail for its
                // own entry.
                fl_head_1.setOnClickListener(v -> {
                    onClickRankHead1(item);
                });
                tv_rank_top_name_1.setVisibility(View.VISIBLE);
                tv_rank_top_name_1.setText(item.studentName);
                // vipStatus 2 gives the highlight colour and a visible badge; any other value
                // gives white text and a hidden badge.
                tv_rank_top_name_1.setTextColor(ContextCompat.getColor(getContext(), item.vipStatus == 2 ? R.color.color_FBDF00 : R.color.white));
                aciv_vip1.setVisibility(item.vipStatus == 2 ? View.VISIBLE : View.INVISIBLE);
                aciv_vip1.setOnClickListener(v -> {
                    onClickRankVip1();
                });
                // The placeholder is picked by sex and stays in place while the cover loads.
                GlideUtil.loadPlaceholderFitCenter(item.cover, AppUtils.getHeadPortraitRes(item.sex), iv_head_1);
                tv_tv_rank_top_info_1.setVisibility(View.VISIBLE);
                // Appellation mode shows the time taken and the appellation; any other rankType
                // shows the correct-answer count instead.
                if (rankType == ExamListActivity.TYPE_APPELLATION) {
                    av_appellation_1.setVisibility(View.VISIBLE);
                    // timeConsuming is passed to TimeUtils.formatDuration and shown after the
                    // "共耗时" prefix.
                    tv_tv_rank_top_info_1.setText("共耗时" + TimeUtils.formatDuration(item.timeConsuming));
                    // The appellation icon is loaded to a size of 37dp converted to pixels, with a
                    // level-0 icon as the fallback.
                    GlideUtil.loadBitmapAdaptive(item.appellationIcon, R.mipmap.ic_title_level_0, av_appellation_1.getIv_title_icon_my(), DensityUtils.dp2px(37.0F));
                    GlideUtil.loadEventBackground(new ImageLoadEvent(item.appellationTextIcon, R.mipmap.ic_titel_level_bg_0, av_appellation_1.getFl_bg_my(),
                            1));
                    // A null or empty appellationName shows the fixed fallback text instead.
                    av_appellation_1.getTv_title_my().setText(TextUtils.isEmpty(item.appellationName) ? "暂无称号" : item.appellationName);
                    // The star icon and count appear only for a positive starNum; zero or a
                    // negative value hides both.
                    if(item.starNum > 0){
                        av_appellation_1.getIv_star_my().setVisibility(View.VISIBLE);
                        av_appellation_1.getTv_star_count_my().setVisibility(View.VISIBLE);
                        av_appellation_1.getTv_star_count_my().setText(String.valueOf(item.starNum));
                    } else{
                        av_appellation_1.getIv_star_my().setVisibility(View.GONE);
                        av_appellation_1.getTv_star_count_my().setVisibility(View.GONE);
                    }
                } else {
                    // Hides the appellation view again in case rankType differs, and shows
                    // correctNum after the "答对题" prefix.
                    av_appellation_1.setVisibility(View.GONE);
                    tv_tv_rank_top_info_1.setText("答对题" + item.correctNum);
                }

            } else if (i == 1) {
                // Slot 2 repeats slot 1's steps on the second set of views, so any change to one
                // slot must be copied to the other two.
                fl_head_2.setOnClickListener(v -> {
                    onClickRankHead2(item);
                });
                tv_rank_top_name_2.setVisibility(View.VISIBLE);
                tv_rank_top_name_2.setText(item.studentName);
                tv_rank_top_name_2.setTextColor(ContextCompat.getColor(getContext(), item.vipStatus == 2 ? R.color.color_FBDF00 : R.color.white));
                aciv_vip2.setVisibility(item.vipStatus == 2 ? View.VISIBLE : View.INVISIBLE);
                aciv_vip2.setOnClickListener(v -> {
                    onClickRankVip2();
                });
                GlideUtil.loadPlaceholderFitCenter(item.cover, AppUtils.getHeadPortraitRes(item.sex), iv_head_2);
                tv_tv_rank_top_info_2.setVisibility(View.VISIBLE);
                if (rankType == ExamListActivity.TYPE_APPELLATION) {
                    av_appellation_2.setVisibility(View.VISIBLE);
                    tv_tv_rank_top_info_2.setText("共耗时" + TimeUtils.formatDuration(item.timeConsuming));
                    GlideUtil.loadBitmapAdaptive(item.appellationIcon, R.mipmap.ic_title_level_0, av_appellation_2.getIv_title_icon_my(), DensityUtils.dp2px(37.0F));
                    GlideUtil.loadEventBackground(new ImageLoadEvent(item.appellationTextIcon, R.mipmap.ic_titel_level_bg_0, av_appellation_2.getFl_bg_my(),
                            1));
                    av_appellation_2.getTv_title_my().setText(TextUtils.isEmpty(item.appellationName) ? "暂无称号" : item.appellationName);
                    if(item.starNum > 0){
                        av_appellation_2.getIv_star_my().setVisibility(View.VISIBLE);
                        av_appellation_2.getTv_star_count_my().setVisibility(View.VISIBLE);
                        av_appellation_2.getTv_star_count_my().setText(String.valueOf(item.starNum));
                    } else{
                        av_appellation_2.getIv_star_my().setVisibility(View.GONE);
                        av_appellation_2.getTv_star_count_my().setVisibility(View.GONE);
                    }
                } else {
                    av_appellation_2.setVisibility(View.GONE);
                    tv_tv_rank_top_info_2.setText("答对题" + item.correctNum);
                }

            } else if (i == 2) {
                // Slot 3 repeats the same steps on the third set of views.
                fl_head_3.setOnClickListener(v -> {
                    onClickRankHead3(item);
                });
                tv_rank_top_name_3.setVisibility(View.VISIBLE);
                tv_rank_top_name_3.setText(item.studentName);
                tv_rank_top_name_3.setTextColor(ContextCompat.getColor(getContext(), item.vipStatus == 2 ? R.color.color_FBDF00 : R.color.white));
                aciv_vip3.setVisibility(item.vipStatus == 2 ? View.VISIBLE : View.INVISIBLE);
                aciv_vip3.setOnClickListener(v -> {
                    onClickRankVip3();
                });
                GlideUtil.loadPlaceholderFitCenter(item.cover, AppUtils.getHeadPortraitRes(item.sex), iv_head_3);
                tv_tv_rank_top_info_3.setVisibility(View.VISIBLE);
                if (rankType == ExamListActivity.TYPE_APPELLATION) {
                    av_appellation_3.setVisibility(View.VISIBLE);
                    tv_tv_rank_top_info_3.setText("共耗时" + TimeUtils.formatDuration(item.timeConsuming));
                    GlideUtil.loadBitmapAdaptive(item.appellationIcon, R.mipmap.ic_title_level_0, av_appellation_3.getIv_title_icon_my(), DensityUtils.dp2px(37.0F));
                    GlideUtil.loadEventBackground(new ImageLoadEvent(item.appellationTextIcon, R.mipmap.ic_titel_level_bg_0, av_appellation_3.getFl_bg_my(),
                            1));
                    av_appellation_3.getTv_title_my().setText(TextUtils.isEmpty(item.appellationName) ? "暂无称号" : item.appellationName);
                    if(item.starNum > 0){
                        av_appellation_3.getIv_star_my().setVisibility(View.VISIBLE);
                        av_appellation_3.getTv_star_count_my().setVisibility(View.VISIBLE);
                        av_appellation_3.getTv_star_count_my().setText(String.valueOf(item.starNum));
                    } else{
                        av_appellation_3.getIv_star_my().setVisibility(View.GONE);
                        av_appellation_3.getTv_star_count_my().setVisibility(View.GONE);
                    }
                } else {
                    av_appellation_3.setVisibility(View.GONE);
                    tv_tv_rank_top_info_3.setText("答对题" + item.correctNum);
                }
            }
        }
    }

    /**
     * Draws battle entries into the same views with the same readiness guard and reset. The info
     * line always shows the battle value whatever rankType is, so the appellation views stay GONE
     * from the reset.
     */
    private void showBattleRanks(List<BattleRankListBean.BattleRankItem> items) {
        if (!viewReady) {
            return;
        }
        resetRankViews();
        if (items == null || items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            BattleRankListBean.BattleRankItem item = items.get(i);
            if (i == 0) {
                // The tapped item still goes to getRankDetail together with the current rankType.
                fl_head_1.setOnClickListener(v -> {
                    onClickBattleHead1(item);
                });
                tv_rank_top_name_1.setVisibility(View.VISIBLE);
                tv_rank_top_name_1.setText(item.studentName);
                tv_rank_top_name_1.setTextColor(ContextCompat.getColor(getContext(), item.vipStatus == 2 ? R.color.color_FBDF00 : R.color.white));
                aciv_vip1.setVisibility(item.vipStatus == 2 ? View.VISIBLE : View.INVISIBLE);
                aciv_vip1.setOnClickListener(v -> onClickBattleVip1());
                GlideUtil.loadPlaceholderFitCenter(item.cover, AppUtils.getHeadPortraitRes(item.sex), iv_head_1);
                tv_tv_rank_top_info_1.setVisibility(View.VISIBLE);
                // battleEffectivenessValue is shown after the "战力值" prefix.
                tv_tv_rank_top_info_1.setText("战力值" + item.battleEffectivenessValue);
            } else if (i == 1) {
                // Slot 2 follows slot 1's steps with the second item and views.
                fl_head_2.setOnClickListener(v -> {
                    onClickBattleHead2(item);
                });
                tv_rank_top_name_2.setVisibility(View.VISIBLE);
                tv_rank_top_name_2.setText(item.studentName);
                tv_rank_top_name_2.setTextColor(ContextCompat.getColor(getContext(), item.vipStatus == 2 ? R.color.color_FBDF00 : R.color.white));
                aciv_vip2.setVisibility(item.vipStatus == 2 ? View.VISIBLE : View.INVISIBLE);
                aciv_vip2.setOnClickListener(v -> onClickBattleVip2());
                GlideUtil.loadPlaceholderFitCenter(item.cover, AppUtils.getHeadPortraitRes(item.sex), iv_head_2);
                tv_tv_rank_top_info_2.setVisibility(View.VISIBLE);
                tv_tv_rank_top_info_2.setText("战力值" + item.battleEffectivenessValue);
            } else if (i == 2) {
                // Slot 3 follows the same steps with the third item and views.
                fl_head_3.setOnClickListener(v -> {
                    onClickBattleHead3(item);
                });
                tv_rank_top_name_3.setVisibility(View.VISIBLE);
                tv_rank_top_name_3.setText(item.studentName);
                tv_rank_top_name_3.setTextColor(ContextCompat.getColor(getContext(), item.vipStatus == 2 ? R.color.color_FBDF00 : R.color.white));
                aciv_vip3.setVisibility(item.vipStatus == 2 ? View.VISIBLE : View.INVISIBLE);
                aciv_vip3.setOnClickListener(v -> onClickBattleVip3());
                GlideUtil.loadPlaceholderFitCenter(item.cover, AppUtils.getHeadPortraitRes(item.sex), iv_head_3);
                tv_tv_rank_top_info_3.setVisibility(View.VISIBLE);
                tv_tv_rank_top_info_3.setText("战力值" + item.battleEffectivenessValue);
            }
        }
    }

    /**
     * Uses the same detached-fragment check and ExamListActivity cast as the battle head handlers,
     * but passes a RankListItemBean.
     */
    private void onClickRankHead1(RankListItemBean item) {
        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).getRankDetail(rankType, item);
        }
    }

    private void onClickRankHead2(RankListItemBean item) {

        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).getRankDetail(rankType, item);
        }
    }

    private void onClickRankHead3(RankListItemBean item) {
        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).getRankDetail(rankType, item);
        }
    }

    /**
     * Each rank VIP badge opens the same VIP page as the battle badges.
     */
    private void onClickRankVip1() {
        openVipPage();
    }

    private void onClickRankVip2() {
        openVipPage();
    }

    private void onClickRankVip3() {
        openVipPage();
    }

    /**
     * Restores the empty podium. Head-frame clicks are removed, appellations are GONE, avatars
     * show per-position unknown images, and names, badges and info lines are INVISIBLE so the
     * layout keeps its space.
     */
    private void resetRankViews() {
        fl_head_1.setOnClickListener(null);
        fl_head_2.setOnClickListener(null);
        fl_head_3.setOnClickListener(null);
        av_appellation_1.setVisibility(View.GONE);
        av_appellation_2.setVisibility(View.GONE);
        av_appellation_3.setVisibility(View.GONE);
        // Each position has its own placeholder, so an empty slot still shows which place it
        // stands for.
        iv_head_1.setImageResource(R.mipmap.ic_get_first_unknown);
        iv_head_2.setImageResource(R.mipmap.ic_get_second_unknown);
        iv_head_3.setImageResource(R.mipmap.ic_get_third_unknown);
        tv_rank_top_name_1.setVisibility(View.INVISIBLE);
        tv_rank_top_name_2.setVisibility(View.INVISIBLE);
        tv_rank_top_name_3.setVisibility(View.INVISIBLE);
        aciv_vip1.setVisibility(View.INVISIBLE);
        aciv_vip2.setVisibility(View.INVISIBLE);
        aciv_vip3.setVisibility(View.INVISIBLE);
        tv_tv_rank_top_info_1.setVisibility(View.INVISIBLE);
        tv_tv_rank_top_info_2.setVisibility(View.INVISIBLE);
        tv_tv_rank_top_info_3.setVisibility(View.INVISIBLE);
    }
}
