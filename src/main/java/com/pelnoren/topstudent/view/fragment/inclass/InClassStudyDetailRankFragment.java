/*
 * Shows a ranking list for one class task, with the current student's own row pinned in a header.
 * The "type" and "timetableTaskId" arguments decide which presenter request each refresh runs,
 * which item stats are shown and which empty-view text appears. Every reply goes through
 * updateRankList, which fills rankList1 or rankList2, then looks up the student's row in the list
 * picked by rankTab and swaps between content and the empty view. Only type 3 uses both lists: it
 * sends two requests per refresh, and a radio group switches which list and which own row are
 * shown without reloading.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.inclass.InClassStudyDetailRankBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.presenter.AskRecordViewModel;
import com.pelnoren.topstudent.view.activity.inclass.InClassRewardDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InClassStudyDetailRankFragment extends BaseLazyFragment<AskRecordViewModel> implements BaseView {


    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_text)
    CustomFontTextView tv_text;

    @BindView(R.id.iv_rank_head)
    RoundedImageView iv_rank_head;
    @BindView(R.id.cftv_rank_name)
    CustomFontTextView cftv_rank_name;
    @BindView(R.id.cftv_rank_num)
    CustomFontTextView cftv_rank_num;
    @BindView(R.id.iv_rank_num)
    ImageView iv_rank_num;

    @BindView(R.id.ll_answer)
    LinearLayoutCompat ll_answer;
    @BindView(R.id.cftv_rank_score)
    CustomFontTextView cftv_rank_score;
    @BindView(R.id.cftv_rank_consuming)
    CustomFontTextView cftv_rank_consuming;
    @BindView(R.id.cftv_rank_flower)
    CustomFontTextView cftv_rank_flower;
    @BindView(R.id.cftv_rank_handup)
    CustomFontTextView cftv_rank_handup;
    @BindView(R.id.cftv_rank_like)
    CustomFontTextView cftv_rank_like;

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.rg_rank)
    RadioGroup rg_rank;

    /**
     * adapter1 renders rankList1 and adapter2 renders rankList2; the adapters hold those same list
     * objects, so updates clear and refill the lists in place and then notify, rather than
     * replacing them.
     */
    private BaseQuickAdapter adapter1;
    private BaseQuickAdapter adapter2;
    /**
     * 0 selects recyclerView1/rankList1 and 1 selects recyclerView2/rankList2; only the radio
     * group changes it, and that listener is set only for type 3.
     */
    private int rankTab = 0;
    private List<InClassStudyDetailRankBean> rankList1 = new ArrayList<>();
    private List<InClassStudyDetailRankBean> rankList2 = new ArrayList<>();
    /**
     * The entry flagged as the current student in the selected list, or null when none is flagged.
     */
    private InClassStudyDetailRankBean myRank;
    /**
     * Stays 0 when no arguments are given, which leads every type branch below to its final else
     * case.
     */
    private int type;
    private long timetableTaskId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_class_study_detail_rank;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View v) {
        // The presenter must exist before the first refresh, since every load method calls it.
        presenter = new AskRecordViewModel();
        presenter.attachView(this);

        // Arguments are read before any view setup because the empty text, the tabs, the header
        // and item binding all branch on type.
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("type");//0答题，1打赏，2互动，3点赞
            timetableTaskId = bundle.getLong("timetableTaskId");
        }

        iv_image.setImageResource(R.mipmap.img_no_data_4);

        if (type == 1) {
            tv_text.setText("你还未获得奖励，请积极参与互动，\n下次争取获得更多奖励哦~");
        } else if (type == 2) {
            tv_text.setText("暂无互动信息，请积极参与互动，\n争取获得更多赠送哦~");
        } else if (type == 3) {
            tv_text.setText("暂未获得点赞，请多上传优质草稿与笔记，\n下次争取获得更多点赞哦~");
        } else {
            tv_text.setText("暂时还没有排行榜数据哦~");
        }
        tv_text.setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));

        // Adapters are created before any reply can arrive; updateRankList still checks them for
        // null.
        initAdapters();
        initRankTabs();

        // Fills the header from the cached student before rank data exists; later replies change
        // the number, avatar and stats but never the name.
        showMyHeader();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void refreshData2() {
        loadRankData();
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object t) {

    }

    /**
     * For type 3, two requests run in parallel: the one sent with 1 fills rankList1 and the one
     * sent with 2 fills rankList2, in whichever order the replies arrive.
     */
    private void loadRankData() {
        if (type == 1) {
            loadRewardRank();
        } else if (type == 2) {
            loadHandUpRank();
        } else if (type == 3) {
            loadLikeRank(1);
            loadLikeRank(2);
        } else {
            loadAnswerRank();
        }
    }

    private void loadRewardRank() {
        Map<String, Object> map = new HashMap<>();
        map.put("timetableTaskId", timetableTaskId);
        presenter.fetchAskTotals(new ApiListener() {
            @Override
            public void onError(Object t) {
                // Refreshing is finished first on both paths, so the indicator stops whether the
                // request fails or succeeds.
                onRequestDone();
                super.onError(t);
            }

            @Override
            public void onSuccess(Object t) {
                onRequestDone();
                List<InClassStudyDetailRankBean> list = null;
                // A null or NullObject payload becomes a null list, which updateRankList treats as
                // "keep the current rows".
                if (null != t && !(t instanceof NullObject)) {
                    // The payload is cast without checking its element type, so this presenter
                    // call must deliver a list of rank beans.
                    list = (List) t;
                }
                updateRankList(0, list);
            }
        }, map);
    }

    private void loadAnswerRank() {
        Map<String, Object> map = new HashMap<>();
        map.put("timetableTaskId", timetableTaskId);
        // The answer ranking always sends type 1, independent of the field type.
        map.put("type", 1);
        presenter.fetchAskRecordList(new ApiListener() {
            @Override
            public void onError(Object t) {
                onRequestDone();
                super.onError(t);
            }

            @Override
            public void onSuccess(Object t) {
                onRequestDone();
                List<InClassStudyDetailRankBean> list = null;
                if (null != t && !(t instanceof NullObject)) {
                    list = (List) t;
                }
                updateRankList(0, list);
            }
        }, map);
    }

    private void loadHandUpRank() {
        Map<String, Object> map = new HashMap<>();
        map.put("timetableTaskId", timetableTaskId);
        presenter.fetchAskDetail(new ApiListener() {
            @Override
            public void onError(Object t) {
                onRequestDone();
                super.onError(t);
            }

            @Override
            public void onSuccess(Object t) {
                onRequestDone();
                List<InClassStudyDetailRankBean> list = null;
                if (null != t && !(t instanceof NullObject)) {
                    list = (List) t;
                }
                updateRankList(0, list);
            }
        }, map);
    }

    /**
     * The parameter shadows the type field, so inside this method type is the like tab (1 or 2),
     * not the fragment's mode.
     */
    private void loadLikeRank(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("timetableTaskId", timetableTaskId);
        map.put("type", type);
        presenter.fetchAskSummary(new ApiListener() {
            @Override
            public void onError(Object t) {
                onRequestDone();
                super.onError(t);
            }

            @Override
            public void onSuccess(Object t) {
                onRequestDone();
                List<InClassStudyDetailRankBean> list = null;
                if (null != t && !(t instanceof NullObject)) {
                    list = (List) t;
                }
                // Passes the tab value on as the routing key: 2 goes to rankList2, anything else
                // to rankList1.
                updateRankList(type, list);
            }
        }, map);
    }

    private void initRankTabs() {
        // Only type 3 shows and listens to the radio group; other modes keep rankTab at 0 and use
        // only the first list.
        if (type == 3) {
            rg_rank.setVisibility(View.VISIBLE);
            rg_rank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // first and second tab buttons of the rank switch
                    switch (checkedId) {
                        case R.id.in_class_study_detail_rank_fragment_id:
                            // A checked id other than these two leaves rankTab unchanged, but the
                            // list and header are still refreshed.
                            rankTab = 0;
                            break;
                        case R.id.in_class_study_detail_rank_fragment_id_2:
                            rankTab = 1;
                            break;
                    }
                    // Switching tabs swaps the visible list and recomputes the header from the
                    // newly selected list, using data already loaded.
                    refreshListVisibility();
                    myRank = findMyRank();
                    showMyRank(myRank);
                }
            });
        } else {
            rg_rank.setVisibility(View.GONE);
        }
    }

    private void initAdapters() {
        // Applies the starting rankTab of 0, so recyclerView1 is visible before any data arrives.
        refreshListVisibility();

        recyclerView1.setLayoutManager(new XLinearLayoutManager(getActivity()));
        // Both adapters use the same item layout and bindRankItem; they differ only in the list
        // they render.
        adapter1 = new BaseQuickAdapter<InClassStudyDetailRankBean, BaseViewHolder>(R.layout.item_of_study_detail_rank, rankList1) {
            @Override
            protected void convert(BaseViewHolder helper, InClassStudyDetailRankBean bean) {
                bindRankItem(helper, bean);
            }
        };
        recyclerView1.setAdapter(adapter1);
        adapter1.bindToRecyclerView(recyclerView1);

        recyclerView2.setLayoutManager(new XLinearLayoutManager(getActivity()));
        adapter2 = new BaseQuickAdapter<InClassStudyDetailRankBean, BaseViewHolder>(R.layout.item_of_study_detail_rank, rankList2) {
            @Override
            protected void convert(BaseViewHolder helper, InClassStudyDetailRankBean bean) {
                bindRankItem(helper, bean);
            }
        };
        recyclerView2.setAdapter(adapter2);
        adapter2.bindToRecyclerView(recyclerView2);
    }

    private void bindRankItem(BaseViewHolder helper, final InClassStudyDetailRankBean bean) {
        // A null entry is left unbound, keeping whatever the recycled holder last showed.
        if (null == bean) {
            return;
        }
        // Both rank indicators are hidden first because holders are reused and may carry the
        // previous row's state; then exactly one is shown. For example num 2 shows the second
        // medal image, while num 7 shows the text "7".
        helper.setVisible(R.id.cftv_rank_num, false);
        helper.setVisible(R.id.iv_rank_num, false);

        // The number text is set even for places one to three, where it stays hidden behind the
        // image.
        helper.setText(R.id.cftv_rank_num, bean.num + "");
        helper.setText(R.id.cftv_rank_name, bean.stuName);
        if (bean.num == 1) {
            helper.setVisible(R.id.iv_rank_num, true);
            helper.setImageResource(R.id.iv_rank_num, R.mipmap.img_of_detail_rank1);
        } else if (bean.num == 2) {
            helper.setVisible(R.id.iv_rank_num, true);
            helper.setImageResource(R.id.iv_rank_num, R.mipmap.img_of_detail_rank2);
        } else if (bean.num == 3) {
            helper.setVisible(R.id.iv_rank_num, true);
            helper.setImageResource(R.id.iv_rank_num, R.mipmap.img_of_detail_rank3);
        } else {
            helper.setVisible(R.id.cftv_rank_num, true);
        }
        GlideUtil.loadPlaceholderFitCenter(bean.imgCover, R.mipmap.pic_head_portrait_3, (ImageView) helper.getView(R.id.iv_rank_head));

        // setGone with false hides each stat view; the branch below shows only the one that
        // matches the fragment's type.
        helper.setGone(R.id.ll_answer, false);
        helper.setGone(R.id.cftv_rank_flower, false);
        helper.setGone(R.id.cftv_rank_handup, false);
        helper.setGone(R.id.cftv_rank_like, false);
        if (type == 1) {
            helper.setGone(R.id.cftv_rank_flower, true);
            helper.setText(R.id.cftv_rank_flower, "x " + bean.rewardNum);
            // The click listener is replaced on every bind, so a reused holder opens the reward
            // detail of the student it now shows.
            helper.getView(R.id.cftv_rank_flower).setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    openRewardDetail(bean.stuId);
                }
            });
        } else if (type == 2) {
            helper.setGone(R.id.cftv_rank_handup, true);
            helper.setText(R.id.cftv_rank_handup, bean.handNum + "次");
        } else if (type == 3) {
            helper.setGone(R.id.cftv_rank_like, true);
            helper.setText(R.id.cftv_rank_like, bean.likeNum + "次");
            // Both like tabs show the same count; rankTab has no effect here.
            if (rankTab == 0) {
            } else if (rankTab == 1) {
            }
        } else {
            helper.setGone(R.id.ll_answer, true);
            // Score and time are wrapped in colored font tags and set through the HTML text
            // helper, so they render in color after plain labels.
            String s = "<font color='#FF9B3F'>" + FormatUtils.formatOneDecimal(bean.totalScore) + "分</font>";
            AppUtils.setHtmlTextPlain((TextView) helper.getView(R.id.cftv_rank_score), "得分 " + s, false);
            String s2 = "<font color='#32C5FF'>" + bean.timeConsumingStr + "</font>";
            AppUtils.setHtmlTextPlain((TextView) helper.getView(R.id.cftv_rank_consuming), "耗时 " + s2, false);
        }
    }

    /**
     * The header name is set only here, in the primary color, so it stays the cached student's
     * name even after showMyRank replaces the avatar with the rank row's image.
     */
    private void showMyHeader() {
        cftv_rank_name.setTextColor(AppUtils.getColorRes(R.color.colorPrimary2));
        StudentBean bean = ParentConfigCache.getInstance().getCurrentStudent();
        // With no current student, the name and avatar keep what the layout gives them.
        if (bean != null) {
            cftv_rank_name.setText(bean.stuName);
            GlideUtil.loadPlaceholderFitCenter(bean.stuCover, R.mipmap.pic_head_portrait_3, iv_rank_head);
        }

        // Only the stat view for this type is made visible; its text stays empty until showMyRank
        // fills it.
        ll_answer.setVisibility(View.GONE);
        cftv_rank_flower.setVisibility(View.GONE);
        cftv_rank_handup.setVisibility(View.GONE);
        cftv_rank_like.setVisibility(View.GONE);

        if (type == 1) {
            cftv_rank_flower.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            cftv_rank_handup.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            cftv_rank_like.setVisibility(View.VISIBLE);
        } else {
            ll_answer.setVisibility(View.VISIBLE);
        }
    }

    private void showMyRank(final InClassStudyDetailRankBean bean) {
        // With no own row, all stats and both rank indicators are hidden, while the name and
        // avatar keep their last values.
        if (null == bean) {
            ll_answer.setVisibility(View.GONE);
            cftv_rank_flower.setVisibility(View.GONE);
            cftv_rank_handup.setVisibility(View.GONE);
            cftv_rank_like.setVisibility(View.GONE);

            // INVISIBLE instead of GONE keeps the indicators' layout space, so the name and avatar
            // do not shift.
            cftv_rank_num.setVisibility(View.INVISIBLE);
            iv_rank_num.setVisibility(View.INVISIBLE);
            return;
        }

        // Both indicators are reset before one is shown again, since the header is updated on
        // every reply and on every tab switch.
        cftv_rank_num.setVisibility(View.INVISIBLE);
        iv_rank_num.setVisibility(View.INVISIBLE);

        cftv_rank_num.setText(bean.num + "");
        if (bean.num == 1) {
            iv_rank_num.setVisibility(View.VISIBLE);
            iv_rank_num.setImageResource(R.mipmap.img_of_detail_rank1);
        } else if (bean.num == 2) {
            iv_rank_num.setVisibility(View.VISIBLE);
            iv_rank_num.setImageResource(R.mipmap.img_of_detail_rank2);
        } else if (bean.num == 3) {
            iv_rank_num.setVisibility(View.VISIBLE);
            iv_rank_num.setImageResource(R.mipmap.img_of_detail_rank3);
        } else {
            // For places beyond three, the image is cleared and the number text is shown in its
            // place.
            iv_rank_num.setImageDrawable(null);
            cftv_rank_num.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadPlaceholderFitCenter(bean.imgCover, R.mipmap.pic_head_portrait_3, iv_rank_head);

        if (type == 1) {
            cftv_rank_flower.setVisibility(View.VISIBLE);
            cftv_rank_flower.setText("x " + bean.rewardNum);
            // The listener is set again on each update, so it always carries the current row's
            // student id.
            cftv_rank_flower.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    openRewardDetail(bean.stuId);
                }
            });
        } else if (type == 2) {
            cftv_rank_handup.setVisibility(View.VISIBLE);
            cftv_rank_handup.setText(bean.handNum + "次");
        } else if (type == 3) {
            cftv_rank_like.setVisibility(View.VISIBLE);
            cftv_rank_like.setText(bean.likeNum + "次");
            if (rankTab == 0) {
            } else if (rankTab == 1) {
            }
        } else {
            ll_answer.setVisibility(View.VISIBLE);
            String s = "<font color='#FF9B3F'>" + FormatUtils.formatOneDecimal(bean.totalScore) + "分</font>";
            AppUtils.setHtmlTextPlain(cftv_rank_score, "得分 " + s, false);
            String s2 = "<font color='#32C5FF'>" + bean.timeConsumingStr + "</font>";
            AppUtils.setHtmlTextPlain(cftv_rank_consuming, "耗时 " + s2, false);
        }
    }

    /**
     * rankTab 1 shows the second list; any other value shows the first.
     */
    private void refreshListVisibility() {
        if (rankTab == 1) {
            recyclerView1.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            recyclerView1.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
        }
    }

    /**
     * The type parameter shadows the field and acts only as a routing key: 2 fills rankList2, any
     * other value fills rankList1. A null or empty list leaves both lists as they are, so an empty
     * reply never clears rows shown earlier.
     */
    private void updateRankList(int type, List<InClassStudyDetailRankBean> list) {
        if (null != list && list.size() > 0) {
            if (type == 2) {
                rankList2.clear();
                rankList2.addAll(list);
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            } else {
                rankList1.clear();
                rankList1.addAll(list);
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
            }
        }
        // The header is recomputed after every reply; in type 3 this runs once per reply and reads
        // whichever list rankTab selects.
        myRank = findMyRank();
        showMyRank(myRank);
        // The empty view is shown only when both lists are empty; with likes only in rankList2 and
        // rankTab 0, the content stays visible with an empty first list.
        if (rankList1.size() == 0 && rankList2.size() == 0) {
            cl_content.setVisibility(View.GONE);
            ll_empty_view.setVisibility(View.VISIBLE);
        } else {
            cl_content.setVisibility(View.VISIBLE);
            ll_empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * Called at the start of every callback; in type 3 it runs twice per refresh, once for each
     * reply.
     */
    private void onRequestDone() {
        finishRefreshing();
    }

    /**
     * Returns the first entry with isMeFlag in the list selected by rankTab, or null if there is
     * none or the list is empty.
     */
    private InClassStudyDetailRankBean findMyRank() {
        if (rankTab == 1) {
            for (InClassStudyDetailRankBean rankBean : rankList2) {
                if (rankBean.isMeFlag) {
                    return rankBean;
                }
            }
        } else {
            for (InClassStudyDetailRankBean rankBean : rankList1) {
                if (rankBean.isMeFlag) {
                    return rankBean;
                }
            }
        }
        return null;
    }

    /**
     * Reached from the reward count both in list rows and in the header, and only in type 1; it
     * passes the task id and the clicked student's id as extras.
     */
    private void openRewardDetail(long stuId) {
        startActivity(new Intent(getContext(), InClassRewardDetailActivity.class)
                .putExtra("timetableTaskId", timetableTaskId)
                .putExtra("stuId", stuId)
        );
    }
}
