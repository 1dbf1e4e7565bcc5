/*
 * Shows one leaderboard chosen by the integer "type" argument: mode 1 ranks by watchCount, mode 2
 * by answeredNum, and any other value by correctRate as a percentage. initView2 creates the
 * presenter, builds the list adapter, subscribes to the presenter's three LiveData results and,
 * for modes 1 and 2, starts the load. Each successful result goes through showRankData, which
 * fills a podium of three fixed views for the first three entries and hands the rest to the
 * RecyclerView. The list adapter and showRankData share remainingRankItems, so that list must be
 * changed in place and then signalled with notifyDataSetChanged.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookRankBean;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WrongTopicRankFragment extends BaseLazyFragment<WrongTopicBookPresenter> implements BaseView {

    /**
     * Callback that receives each loaded ranking before it is drawn, with the fixed index 0, 1 or
     * 2 of the observer that delivered it and the bean, which may be null.
     */
    public interface OnRankResultListener {
        void onRankResult(int rankType, WrongTopicBookRankBean data);
    }

    @BindView(R.id.riv_rank_top1)
    RoundedImageView riv_rank_top1;
    @BindView(R.id.riv_rank_top2)
    RoundedImageView riv_rank_top2;
    @BindView(R.id.riv_rank_top3)
    RoundedImageView riv_rank_top3;
    @BindView(R.id.cftv_rank_top1_name)
    CustomFontTextView cftv_rank_top1_name;
    @BindView(R.id.cftv_rank_top2_name)
    CustomFontTextView cftv_rank_top2_name;
    @BindView(R.id.cftv_rank_top3_name)
    CustomFontTextView cftv_rank_top3_name;
    @BindView(R.id.cftv_rank_top1_text1)
    CustomFontTextView cftv_rank_top1_text1;
    @BindView(R.id.cftv_rank_top1_text2)
    CustomFontTextView cftv_rank_top1_text2;
    @BindView(R.id.cftv_rank_top1_text3)
    CustomFontTextView cftv_rank_top1_text3;
    @BindView(R.id.cftv_rank_top2_text1)
    CustomFontTextView cftv_rank_top2_text1;
    @BindView(R.id.cftv_rank_top2_text2)
    CustomFontTextView cftv_rank_top2_text2;
    @BindView(R.id.cftv_rank_top2_text3)
    CustomFontTextView cftv_rank_top2_text3;
    @BindView(R.id.cftv_rank_top3_text1)
    CustomFontTextView cftv_rank_top3_text1;
    @BindView(R.id.cftv_rank_top3_text2)
    CustomFontTextView cftv_rank_top3_text2;
    @BindView(R.id.cftv_rank_top3_text3)
    CustomFontTextView cftv_rank_top3_text3;
    @BindView(R.id.rv_wrong_topic_rank_list)
    RecyclerView rv_wrong_topic_rank_list;

    /**
     * Renders ranks four and onward; it is built over remainingRankItems and keeps reading that
     * same list instance.
     */
    private BaseQuickAdapter<WrongTopicBookRankBean.RankingItem, BaseViewHolder> rankAdapter;
    /**
     * Backing list of the adapter, holding every ranking entry after the first three; it is
     * refilled in place by showRankData.
     */
    private List<WrongTopicBookRankBean.RankingItem> remainingRankItems = new ArrayList<>();
    /**
     * Display mode from the "type" argument: 1 is watch count, 2 is answered count, anything else
     * is correct rate. It stays 0 when no arguments are given.
     */
    private int rankType;
    private OnRankResultListener rankResultListener;

    /**
     * No refresh layout is supplied to the base fragment.
     */
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrongtopic_rank;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter must exist and be attached before observeRankData, which reads its
        // LiveData fields.
        presenter = new WrongTopicBookPresenter();
        presenter.attachView(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            rankType = arguments.getInt("type");
        }
        // In each row, BaseQuickAdapter's setGone shows the view when the second argument is true
        // and removes it when false.
        rankAdapter = new BaseQuickAdapter<WrongTopicBookRankBean.RankingItem, BaseViewHolder>(R.layout.wrongtopic_layout_rank_item, remainingRankItems) {
            @Override
            protected void convert(BaseViewHolder helper, WrongTopicBookRankBean.RankingItem item) {
                // isShow picks between a white row with black text and a grey row with translucent
                // text.
                if (item.isShow) {
                    helper.setBackgroundColor(R.id.ll_root, AppUtils.getColorRes(R.color.white));
                    helper.setBackgroundColor(R.id.view_line, AppUtils.getColorRes(R.color.ED5C6487));
                    helper.setBackgroundRes(R.id.tv_rank, R.drawable.wrongtopic_rank_bg1);
                    helper.setTextColor(R.id.tv_name, AppUtils.getColorRes(R.color.black));
                    helper.setTextColor(R.id.tv_score, AppUtils.getColorRes(R.color.black));
                    helper.setTextColor(R.id.tv_unit, AppUtils.getColorRes(R.color.black));
                } else {
                    helper.setBackgroundColor(R.id.ll_root, AppUtils.getColorRes(R.color.CDD1DE));
                    helper.setBackgroundColor(R.id.view_line, AppUtils.getColorRes(R.color.ED5C7278));
                    helper.setBackgroundRes(R.id.tv_rank, R.drawable.wrongtopic_rank_bg2);
                    helper.setTextColor(R.id.tv_name, AppUtils.getColorRes(R.color.AB000000));
                    helper.setTextColor(R.id.tv_score, AppUtils.getColorRes(R.color.AB000000));
                    helper.setTextColor(R.id.tv_unit, AppUtils.getColorRes(R.color.AB000000));
                }
                // Ranks below ten get a leading zero, so 7 becomes "07" while 12 stays "12"; a
                // null rank leaves the badge empty.
                helper.setText(R.id.tv_rank, item.rank != null ? (item.rank < 10 ? ("0" + item.rank) : ("" + item.rank)) : "");

                GlideUtil.loadPlaceholderFitCenter(item.stuAvatar, AppUtils.getHeadPortraitRes(item.sex), helper.getView(R.id.iv_head_portrait));
                helper.setText(R.id.tv_name, item.stuName);
                // The row format follows the rankType field, not the index of the observer that
                // delivered the data.
                if (rankType == 1) {
                    helper.setGone(R.id.tv_score, false);
                    helper.setGone(R.id.tv_score_value, true);
                    // An empty or null watchCount is shown as "0".
                    helper.setText(R.id.tv_score_value, !TextUtils.isEmpty(item.watchCount) ? item.watchCount : "0");
                    helper.setGone(R.id.tv_unit, true);
                    helper.setText(R.id.tv_unit, "次观看");
                } else if (rankType == 2) {
                    helper.setGone(R.id.tv_score, false);
                    helper.setGone(R.id.tv_score_value, true);
                    // String concatenation turns answeredNum into text; a null value would print
                    // as "null".
                    helper.setText(R.id.tv_score_value, item.answeredNum + "");
                    helper.setGone(R.id.tv_unit, true);
                    helper.setText(R.id.tv_unit, "题");
                } else {
                    helper.setGone(R.id.tv_score, true);
                    helper.setGone(R.id.tv_score_value, true);
                    helper.setText(R.id.tv_score_value, TextUtils.isEmpty(item.correctRate) ? "0%" : item.correctRate + "%");
                    helper.setGone(R.id.tv_unit, false);
                }
            }
        };
        rv_wrong_topic_rank_list.setLayoutManager(new XLinearLayoutManager(getContext()));
        rv_wrong_topic_rank_list.setAdapter(rankAdapter);
        // Observers are registered before any request is sent, so the first result is not missed.
        observeRankData();
        // For mode 0 no request starts here; refreshData2 sends loadWrongTopicRankFirst when it is
        // called.
        if (rankType != 0) {
            refreshData2();
        }
    }

    /**
     * The listener gets the bean first, even when it is null. The podium is then filled and the
     * list rebuilt. The podium uses the rankType parameter here, while list rows use the field.
     */
    private void showRankData(int rankType, WrongTopicBookRankBean data) {
        if (rankResultListener != null) {
            rankResultListener.onRankResult(rankType, data);
        }
        // Clearing before the null checks means the list is emptied whenever a result arrives,
        // even one with no entries.
        remainingRankItems.clear();
        if (data != null) {
            if (data.rankingList != null) {
                // Example with five entries: indices 0 to 2 go to the podium and indices 3 and 4
                // go to the list. With three or fewer, all go to the podium and the list stays
                // empty.
                if (data.rankingList.size() > 3) {//前三名单独显示
                    // addAll copies the sub-list's elements, so remainingRankItems does not stay
                    // tied to a view of the bean's list.
                    remainingRankItems.addAll(data.rankingList.subList(3, data.rankingList.size()));//查找列表中第3到第N个数据
                    bindTopRanks(rankType, data.rankingList.subList(0, 3));//查找列表中第0到第2个数据
                } else {
                    bindTopRanks(rankType, data.rankingList);
                }
            }
        } else {
            // A null bean still calls bindTopRanks, so the podium returns to its empty state.
            bindTopRanks(rankType, null);
        }
        // The adapter holds remainingRankItems itself, so only a full redraw is needed after the
        // in-place refill.
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Each of the three presenter results has its own observer and always passes a fixed index, 0,
     * 1 or 2, as the rank type. Only success is handled here.
     */
    private void observeRankData() {
        presenter.wrongTopicBookRankData1.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                // Any refresh in progress is ended before redrawing.
                finishRefreshing();
                showRankData(0, data);
            }
        });
        presenter.wrongTopicBookRankData2.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                finishRefreshing();
                showRankData(1, data);
            }
        });
        presenter.wrongTopicBookRankData3.observeState(this, new StateDataObserver<WrongTopicBookRankBean>() {
            @Override
            protected void onSuccess(WrongTopicBookRankBean data) {
                finishRefreshing();
                showRankData(2, data);
            }
        });
    }

    /**
     * Rank results reach this screen through the observers in observeRankData, not through this
     * generic callback.
     */
    @Override
    public void onSuccess(Object data) {

    }

    /**
     * Puts the podium into its empty state: default avatar, blank names, and all nine stat texts
     * removed. Slots without an entry then stay blank.
     */
    private void resetTopViews() {
        // Passing an empty sex value picks the default avatar from AppUtils.getHeadPortraitRes.
        riv_rank_top1.setImageResource(AppUtils.getHeadPortraitRes(""));
        riv_rank_top2.setImageResource(AppUtils.getHeadPortraitRes(""));
        riv_rank_top3.setImageResource(AppUtils.getHeadPortraitRes(""));
        cftv_rank_top1_name.setText("");
        cftv_rank_top2_name.setText("");
        cftv_rank_top3_name.setText("");
        cftv_rank_top1_text1.setVisibility(View.GONE);
        cftv_rank_top1_text2.setVisibility(View.GONE);
        cftv_rank_top1_text3.setVisibility(View.GONE);
        cftv_rank_top2_text1.setVisibility(View.GONE);
        cftv_rank_top2_text2.setVisibility(View.GONE);
        cftv_rank_top2_text3.setVisibility(View.GONE);
        cftv_rank_top3_text1.setVisibility(View.GONE);
        cftv_rank_top3_text2.setVisibility(View.GONE);
        cftv_rank_top3_text3.setVisibility(View.GONE);
    }

    /**
     * Works in two passes. First it resets the podium and, for each slot that has an entry, sets
     * which stat views are visible, with a placeholder value and unit. Then the loop writes the
     * avatar, the name and the real value for up to three entries.
     */
    private void bindTopRanks(int rankType, List<WrongTopicBookRankBean.RankingItem> topRanks) {
        resetTopViews();
        // Null or empty input leaves the podium in the reset state from resetTopViews.
        if (topRanks == null || topRanks.size() == 0) {
            return;
        }
        // Each size check opens one more slot, so two entries fill the first and second places and
        // leave the third hidden.
        if (rankType == 1) {
            if (topRanks.size() > 0) {
                cftv_rank_top1_text1.setVisibility(View.GONE);
                cftv_rank_top1_text2.setVisibility(View.VISIBLE);
                cftv_rank_top1_text2.setText("0");
                cftv_rank_top1_text3.setVisibility(View.VISIBLE);
                cftv_rank_top1_text3.setText("次观看");
            }
            if (topRanks.size() > 1) {
                cftv_rank_top2_text1.setVisibility(View.GONE);
                cftv_rank_top2_text2.setVisibility(View.VISIBLE);
                cftv_rank_top2_text2.setText("0");
                cftv_rank_top2_text3.setVisibility(View.VISIBLE);
                cftv_rank_top2_text3.setText("次观看");
            }
            if (topRanks.size() > 2) {
                cftv_rank_top3_text1.setVisibility(View.GONE);
                cftv_rank_top3_text2.setVisibility(View.VISIBLE);
                cftv_rank_top3_text2.setText("0");
                cftv_rank_top3_text3.setVisibility(View.VISIBLE);
                cftv_rank_top3_text3.setText("次观看");
            }
        } else if (rankType == 2) {
            if (topRanks.size() > 0) {
                cftv_rank_top1_text1.setVisibility(View.GONE);
                cftv_rank_top1_text2.setVisibility(View.VISIBLE);
                cftv_rank_top1_text2.setText("0");
                cftv_rank_top1_text3.setVisibility(View.VISIBLE);
                cftv_rank_top1_text3.setText("题");
            }
            if (topRanks.size() > 1) {
                cftv_rank_top2_text1.setVisibility(View.GONE);
                cftv_rank_top2_text2.setVisibility(View.VISIBLE);
                cftv_rank_top2_text2.setText("0");
                cftv_rank_top2_text3.setVisibility(View.VISIBLE);
                cftv_rank_top2_text3.setText("题");
            }
            if (topRanks.size() > 2) {
                cftv_rank_top3_text1.setVisibility(View.GONE);
                cftv_rank_top3_text2.setVisibility(View.VISIBLE);
                cftv_rank_top3_text2.setText("0");
                cftv_rank_top3_text3.setVisibility(View.VISIBLE);
                cftv_rank_top3_text3.setText("题");
            }
        } else {
            if (topRanks.size() > 0) {
                cftv_rank_top1_text1.setVisibility(View.VISIBLE);
                cftv_rank_top1_text2.setVisibility(View.VISIBLE);
                cftv_rank_top1_text2.setText("0%");
                cftv_rank_top1_text3.setVisibility(View.GONE);
            }
            if (topRanks.size() > 1) {
                cftv_rank_top2_text1.setVisibility(View.VISIBLE);
                cftv_rank_top2_text2.setVisibility(View.VISIBLE);
                cftv_rank_top2_text2.setText("0%");
                cftv_rank_top2_text3.setVisibility(View.GONE);
            }
            if (topRanks.size() > 2) {
                cftv_rank_top3_text1.setVisibility(View.VISIBLE);
                cftv_rank_top3_text2.setVisibility(View.VISIBLE);
                cftv_rank_top3_text2.setText("0%");
                cftv_rank_top3_text3.setVisibility(View.GONE);
            }
        }
        // Indices past 2 match no branch and are skipped; callers pass at most three entries.
        for (int i = 0; i < topRanks.size(); i++) {
            WrongTopicBookRankBean.RankingItem rankItem = topRanks.get(i);
            if (i == 0) {
                GlideUtil.loadPlaceholderFitCenter(rankItem.stuAvatar, AppUtils.getHeadPortraitRes(rankItem.sex), riv_rank_top1);
                cftv_rank_top1_name.setText(rankItem.stuName);
                if (rankType == 1) {
                    // The same empty-to-"0" fallback as the list rows, so the podium and the list
                    // agree on a missing count.
                    cftv_rank_top1_text2.setText(!TextUtils.isEmpty(rankItem.watchCount) ? rankItem.watchCount : "0");
                } else if (rankType == 2) {
                    cftv_rank_top1_text2.setText(rankItem.answeredNum + "");
                } else {
                    // An empty correctRate shows "0%"; otherwise the sign is appended, so "92" is
                    // shown as "92%".
                    cftv_rank_top1_text2.setText(TextUtils.isEmpty(rankItem.correctRate) ? "0%" : rankItem.correctRate + "%");
                }
            } else if (i == 1) {
                GlideUtil.loadPlaceholderFitCenter(rankItem.stuAvatar, AppUtils.getHeadPortraitRes(rankItem.sex), riv_rank_top2);
                cftv_rank_top2_name.setText(rankItem.stuName);
                if (rankType == 1) {
                    cftv_rank_top2_text2.setText(!TextUtils.isEmpty(rankItem.watchCount) ? rankItem.watchCount : "0");
                } else if (rankType == 2) {
                    cftv_rank_top2_text2.setText(rankItem.answeredNum + "");
                } else {
                    cftv_rank_top2_text2.setText(TextUtils.isEmpty(rankItem.correctRate) ? "0%" : rankItem.correctRate + "%");
                }
            } else if (i == 2) {
                GlideUtil.loadPlaceholderFitCenter(rankItem.stuAvatar, AppUtils.getHeadPortraitRes(rankItem.sex), riv_rank_top3);
                cftv_rank_top3_name.setText(rankItem.stuName);
                if (rankType == 1) {
                    cftv_rank_top3_text2.setText(!TextUtils.isEmpty(rankItem.watchCount) ? rankItem.watchCount : "0");
                } else if (rankType == 2) {
                    cftv_rank_top3_text2.setText(rankItem.answeredNum + "");
                } else {
                    cftv_rank_top3_text2.setText(TextUtils.isEmpty(rankItem.correctRate) ? "0%" : rankItem.correctRate + "%");
                }
            }
        }
    }

    @Override
    public void refreshData2() {
        if (rankType == 1) {
            presenter.loadWrongTopicRankSecond();
        } else if (rankType == 2) {
            presenter.loadWrongTopicRankThird();
        } else {
            presenter.loadWrongTopicRankFirst();
        }
    }

    @Override
    public void loadMoreData() {

    }
}
