/*
 * Shows one leaderboard as a list: either a regular ranking, with a title or a correct-answer
 * count per row, or a battle ranking, chosen by the "type" argument read in initView2. initView2
 * builds the matching adapter and click handling. loadRankData then sends a request with this
 * fragment as callback, and onSuccess routes the reply bean to showRankList or showBattleRankList.
 * Those hand the full bean to the hosting ExamListActivity and list the entries from the fourth
 * on. The fragment reaches its host through casts of getActivity() to ExamListActivity, so it must
 * be hosted there. selectedChild, taken from ParentConfigCache and replaced by selectChild, picks
 * which level the ranking is requested for.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.AbilityLevelTreeBean;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.norbelix.app.library.event.ImageLoadEvent;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.RecyclerDividerDecoration;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.BattleRankListBean;
import com.pelnoren.topstudent.bean.ability_level.RankListBean;
import com.pelnoren.topstudent.bean.ability_level.RankListItemBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;
import com.pelnoren.topstudent.view.custom.AppellationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//普通排行榜、霸王排行榜
public class ExamListStudyOverlordFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Ranking kind from the "type" argument. TYPE_APPELLATION and TYPE_STUDY_OVERLORD use regular
     * rank rows and any other value uses battle rows; it also decides which request loadRankData
     * makes.
     */
    private int type = 0;
    /**
     * Raw-typed so it can hold either item kind; the casts in the click listener rely on the same
     * type test that chose the adapter in initView2.
     */
    private BaseQuickAdapter adapter;
    /**
     * Level whose ranking is loaded; when it is null, a logged-in loadRankData stops without
     * sending a request.
     */
    private TreeChildrenBean selectedChild;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_list_study_overlord;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {
        // Reloads without showing the loading indicator, since page is false.
        loadRankData(false);
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for an absent key, so a missing argument leaves type at 0.
            type = bundle.getInt("type");
        }
        selectedChild = ParentConfigCache.getInstance().getCurrentAbilityLevel();
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        // Regular rankings bind RankListItemBean rows; every other type binds battle rows, with
        // the same row layout for both.
        if (type == ExamListActivity.TYPE_APPELLATION || type == ExamListActivity.TYPE_STUDY_OVERLORD) {//普通考核
            adapter = new BaseQuickAdapter<RankListItemBean, BaseViewHolder>(R.layout.recycler_ability_leadboard_item) {
                @Override
                protected void convert(BaseViewHolder item, RankListItemBean itemT) {
                    convertRankItem(item, itemT);
                }
            };
        } else {//霸王
            adapter = new BaseQuickAdapter<BattleRankListBean.BattleRankItem, BaseViewHolder>(R.layout.recycler_ability_leadboard_item) {
                @Override
                protected void convert(BaseViewHolder item, BattleRankListBean.BattleRankItem itemT) {
                    convertBattleRankItem(item, itemT);
                }
            };
        }
        adapter.bindToRecyclerView(recyclerView);
        // Inflated without a parent, so explicit RecyclerView layout params give it full width and
        // a fixed height of dimen_200px.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_empty_view, null);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_200px)));
        adapter.setEmptyView(emptyView);
        // The empty view is read back from the adapter to set the no-ranking message.
        TextView tv_text = adapter.getEmptyView().findViewById(R.id.tv_text);
        tv_text.setText("暂无排行，快去参加能力挑战吧！");
        recyclerView.setAdapter(adapter);
        // The divider decoration is added only below Android 5.0 (Lollipop).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            RecyclerDividerDecoration itemDecoration = new RecyclerDividerDecoration(recyclerView);
            itemDecoration.setDividerHeight((int) getResources().getDimension(R.dimen.dimen_1px));
            recyclerView.addItemDecoration(itemDecoration);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_vip:
                        openVip();
                        break;
                    case R.id.ll_content:
                        // Rows are cast using the same type test that built the adapter, so the
                        // bean class matches the adapter's items.
                        if (type == ExamListActivity.TYPE_APPELLATION || type == ExamListActivity.TYPE_STUDY_OVERLORD) {//普通考核
                            RankListItemBean item = (RankListItemBean) adapter.getData().get(position);
                            if (getActivity() != null) {
                                ((ExamListActivity) getActivity()).getRankDetail(type, item);
                            }
                        } else {//霸王
                            BattleRankListBean.BattleRankItem item = (BattleRankListBean.BattleRankItem) adapter.getData().get(position);
                            if (getActivity() != null) {
                                ((ExamListActivity) getActivity()).getRankDetail(type, item);
                            }
                        }
                        break;
                }
            }
        });
        // Battle rankings are not loaded here; other types turn on the loading state and load at
        // once.
        if (type != ExamListActivity.TYPE_BATTLE) {
            setLoadingEnabled(true);
            loadRankData(true);
        }
    }

    private void convertRankItem(BaseViewHolder item, RankListItemBean itemT) {
        // Row color alternates by rank parity: rank 4 gets white_f7f7f7 and rank 5 gets
        // rank_odd_color.
        if (itemT.rank % 2 == 0) {//排名偶数
            item.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(getContext(), R.color.white_f7f7f7));
        } else {//排名奇数
            item.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(getContext(), R.color.rank_odd_color));
        }
        // Title rankings show the title view with its icon, background and stars. Other regular
        // rankings hide it and show the correct-answer count instead.
        if (type == ExamListActivity.TYPE_APPELLATION) {//普通考核
            item.setGone(R.id.student_appellation_view, true);
            item.setGone(R.id.ll_ability, false);
            AppellationView student_appellation_view = item.getView(R.id.student_appellation_view);
            GlideUtil.loadBitmapAdaptive(itemT.appellationIcon, R.mipmap.student_appellation_small_default_icon, student_appellation_view.getIv_title_icon_my(), DensityUtils.dp2px(37f));
            // The background is applied later through an ImageLoadEvent of type 1, which
            // onNineImageDrawableEvent handles.
            GlideUtil.loadEventBackground(new ImageLoadEvent(itemT.appellationTextIcon, R.mipmap.student_appellation_small_drawable, student_appellation_view.getFl_bg_my(), 1));
            student_appellation_view.getTv_title_my().setText(TextUtils.isEmpty(itemT.appellationName) ? "暂无称号" : itemT.appellationName);
            // The star icon and count are hidden when starNum is 0 or less.
            if (itemT.starNum > 0) {
                student_appellation_view.getIv_star_my().setVisibility(View.VISIBLE);
                student_appellation_view.getTv_star_count_my().setVisibility(View.VISIBLE);
                student_appellation_view.getTv_star_count_my().setText(String.valueOf(itemT.starNum));
            } else {
                student_appellation_view.getIv_star_my().setVisibility(View.GONE);
                student_appellation_view.getTv_star_count_my().setVisibility(View.GONE);
            }
        } else {
            item.setGone(R.id.student_appellation_view, false);
            item.setGone(R.id.ll_ability, true);
            item.setText(R.id.tv_ability_type, "答对题");
            item.setText(R.id.tv_ability_value, itemT.correctNum + "");
        }
        item.setText(R.id.tv_rank_number, itemT.rank + "");
        ImageView imageView = (ImageView) item.getView(R.id.iv_head);
        GlideUtil.loadPlaceholderCenterCrop(itemT.cover, AppUtils.getHeadPortraitRes(itemT.sex), imageView);
        item.setText(R.id.tv_name, itemT.studentName);
        // vipStatus 2 turns the name red and shows the VIP icon, whose click opens the VIP page.
        item.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), itemT.vipStatus == 2 ? R.color.red_EB3323 : R.color.textColorMain));
        item.setVisible(R.id.iv_vip, itemT.vipStatus == 2);
        item.addOnClickListener(R.id.iv_vip);
        // Elapsed time is hidden for study-overlord rows and shown, formatted by TimeUtils, for
        // title rows.
        if (type == ExamListActivity.TYPE_STUDY_OVERLORD) {
            item.setText(R.id.tv_time_consuming, "");
            item.setGone(R.id.tv_time_consuming, false);
        } else {
            item.setGone(R.id.tv_time_consuming, true);
            item.setText(R.id.tv_time_consuming, "共耗时" + TimeUtils.formatDuration(itemT.timeConsuming));
        }
        item.addOnClickListener(R.id.ll_content);
    }

    private void convertBattleRankItem(BaseViewHolder item, BattleRankListBean.BattleRankItem itemT) {
        // ranking is text; null becomes 0, so such a row takes the even color. Text that is not an
        // integer makes parseInt throw NumberFormatException.
        int rankPosition = Integer.parseInt(itemT.ranking == null ? "0" : itemT.ranking);
        if (rankPosition % 2 == 0) {//排名偶数
            if (getContext() != null) {
                item.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(getContext(), R.color.white_f7f7f7));
            }
        } else {//排名奇数
            if (getContext() != null) {
                item.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(getContext(), R.color.rank_odd_color));
            }
        }
        ImageView imageView = (ImageView) item.getView(R.id.iv_head);
        GlideUtil.loadPlaceholderCenterCrop(itemT.cover, AppUtils.getHeadPortraitRes(itemT.sex), imageView);
        // Battle rows reuse the ability area for the battle effectiveness value and hide the title
        // view and the time.
        item.setGone(R.id.ll_ability, true);
        item.setGone(R.id.student_appellation_view, false);
        item.setText(R.id.tv_name, itemT.studentName);
        item.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), itemT.vipStatus == 2 ? R.color.red_EB3323 : R.color.textColorMain));
        item.setVisible(R.id.iv_vip, itemT.vipStatus == 2);
        item.addOnClickListener(R.id.iv_vip);
        item.setGone(R.id.tv_time_consuming, false);
        item.setText(R.id.tv_rank_number, itemT.ranking + "");
        item.setText(R.id.tv_ability_value, itemT.battleEffectivenessValue + "");
        item.addOnClickListener(R.id.ll_content);
    }

    @Override
    public void onSuccess(Object success) {
        // Replies are told apart by bean class. Both kinds end refreshing and loading and notify
        // the host before the list is filled; any other object is ignored.
        if (success instanceof RankListBean) {
            finishRefreshing();
            setLoadingEnabled(false);
            if (getActivity() != null) {
                ((ExamListActivity) getActivity()).finishLoad();
            }
            showRankList((RankListBean) success);
        } else if (success instanceof BattleRankListBean) {
            finishRefreshing();
            setLoadingEnabled(false);
            if (getActivity() != null) {
                ((ExamListActivity) getActivity()).finishLoad();
            }
            showBattleRankList((BattleRankListBean) success);
        }
    }

    @Override
    public void onError(Object error) {
        // After the base class handles the error, loading is turned off and the host is told
        // loading finished, just as on success.
        super.onError(error);
        setLoadingEnabled(false);
        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).finishLoad();
        }
    }

    private void openVip() {
        startActivity(new Intent(getContext(), VipActivity2.class));
    }

    private void showBattleRankList(BattleRankListBean rankListBean) {
        // The host receives the whole bean, including the first three entries this list leaves
        // out.
        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).storeRankData(type, rankListBean);
        }
        List<BattleRankListBean.BattleRankItem> list = null;
        // Only entries from index 3 on are listed, so 10 entries give 7 rows. A null list, or one
        // of 3 or fewer, gives an empty list and so shows the empty view. subList is a view backed
        // by the bean's list.
        if (rankListBean.list != null && rankListBean.list.size() > 3) {
            list = rankListBean.list.subList(3, rankListBean.list.size());
        }

        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setNewData(list);
    }

    private void showRankList(RankListBean rankLBean) {
        if (getActivity() != null) {
            ((ExamListActivity) getActivity()).storeRankData(type, rankLBean);
        }
        List<RankListItemBean> rankListItemBeans = null;
        // Same rule as the battle list: the first three entries are skipped.
        if (rankLBean.rankList != null && rankLBean.rankList.size() > 3) {
            rankListItemBeans = rankLBean.rankList.subList(3, rankLBean.rankList.size());
        }
        if (rankListItemBeans == null) {
            rankListItemBeans = new ArrayList<>();
        }
        adapter.setNewData(rankListItemBeans);
    }

    /**
     * Finds the child with childId under the parent with parentId in the cached tree, then reloads
     * with loading shown.
     */
    public void selectChild(int parentId, int childId) {
        List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
        TreeChildrenBean childrenBean = null;
        for (AbilityLevelTreeBean bean : list) {
            if (bean.id == parentId) {
                for (TreeChildrenBean child :
                        bean.children) {
                    // The break leaves only the child loop, so later parents are still scanned. If
                    // nothing matches, selectedChild becomes null.
                    if (child.id == childId) {
                        childrenBean = child;
                        break;
                    }
                }
            }
        }
        selectedChild = childrenBean;
        loadRankData(true);
    }

    public TreeChildrenBean getSelectedChild() {
        return selectedChild;
    }

    //排行榜数据
    public void loadRankData(boolean page) {
        // Logged-in users get the ranking for selectedChild. Otherwise the fixed arguments 13 and
        // null are sent in place of the child id and the tree id. page only decides whether the
        // loading indicator is shown.
        if (PushNotificationHandler.checkLoginState(getActivity(), false, false, false)) {
            List<AbilityLevelTreeBean> list = ParentConfigCache.getInstance().getAbilityLevelTreeBeanList();
            // When logged in, a null selectedChild skips the load, and the cached tree list must be
            // non-empty. list.get(0) supplies the second request argument.
            if (selectedChild == null) {
                setLoadingEnabled(false);
                if (getActivity() != null) {
                    ((ExamListActivity) getActivity()).finishLoad();
                }
                return;
            }
            int childId = selectedChild.id;
            int entranceType = 0;
            int examType = type;
            // Battle requests carry entranceType 0. Regular requests carry examType 1 for study
            // overlord and 2 for any other regular type, in place of the raw type.
            if (type == ExamListActivity.TYPE_BATTLE) {
                if (page) {
                    setLoadingEnabled(true);
                    showLoading();
                }
                StudentRequests.getBattleRankList(this, childId, list.get(0).id, entranceType);
            } else {
                examType = type == ExamListActivity.TYPE_STUDY_OVERLORD ? 1 : 2;
                if (page) {
                    setLoadingEnabled(true);
                    showLoading();
                }
                StudentRequests.getRankList(this, childId, list.get(0).id, examType);
            }
        } else {
            int entranceType = 0;
            int examType = type;
            // Same split as the logged-in branch, but with the fixed arguments.
            if (type == ExamListActivity.TYPE_BATTLE) {
                if (page) {
                    setLoadingEnabled(true);
                    showLoading();
                }
                StudentRequests.getBattleRankList(this, 13, null, entranceType);
            } else {
                examType = type == ExamListActivity.TYPE_STUDY_OVERLORD ? 1 : 2;
                if (page) {
                    setLoadingEnabled(true);
                    showLoading();
                }
                StudentRequests.getRankList(this, 13, null, examType);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNineImageDrawableEvent(ImageLoadEvent s) {
        Drawable drawable = s.drawable;
        // Only events of type 1, the type given to the ImageLoadEvent built in convertRankItem,
        // are applied, and only when a drawable was loaded.
        if (drawable != null && s.type == 1) {
            s.view.setBackground(drawable);
        }
    }
}
