/*
 * Builds a detailed post-exam analysis screen for one paper, whose id comes from the "paperId"
 * extra. onRefresh asks the view model for three separate result sets, and each one arrives
 * through its own observer and fills one part of the page. The first fills the header, score, area
 * and question-type bars. The second fills the rating ladder and the timing and rank texts. The
 * third fills the weakest-ability card, the expandable ability list and the per-question list.
 * Shared lists back the adapters: handleData and handleData2 rebuild the visible rows with a
 * three-item fold, and a tapped test site fetches a video list that picks which screen opens next.
 * SVGA animations decorate the page, and a score progress bar animates once when the user first
 * scrolls it into view.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.GrayscaleTransformation;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.SerializeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean1;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean2;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean3;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainFirstAbilityBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainSecondAbilityBean;
import com.pelnoren.topstudent.bean.paper_train.VideoListBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteVideoExerciseActivity2;
import com.pelnoren.topstudent.view.papertrain.AbilityExpandAdapter;
import com.pelnoren.topstudent.view.papertrain.SiteAnalysisBarAdapter;
import com.pelnoren.topstudent.view.other.MyPieChart;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen driven by a PaperTrainDataViewModel used as its presenter. Views are bound by
 * ButterKnife, so the bound fields are only usable after the layout from getLayoutId is bound.
 */
public class PaperTrainLearningAnalysisPlusActivity2 extends
        BaseMvpActivity<PaperTrainDataViewModel> implements BaseView {

    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.cftv_analysis_plus_paper_name)
    CustomFontTextView cftv_analysis_plus_paper_name;
    @BindView(R.id.cftv_analysis_plus_stu_name)
    CustomFontTextView cftv_analysis_plus_stu_name;
    @BindView(R.id.aciv_analysis_plus_state)
    AppCompatImageView aciv_analysis_plus_state;
    @BindView(R.id.cftv_analysis_plus_state_des)
    CustomFontTextView cftv_analysis_plus_state_des;
    @BindView(R.id.cftv_analysis_plus_area)
    CustomFontTextView cftv_analysis_plus_area;
    @BindView(R.id.cftv_analysis_plus_number)
    CustomFontTextView cftv_analysis_plus_number;
    @BindView(R.id.cftv_analysis_plus_rank_text)
    CustomFontTextView cftv_analysis_plus_rank_text;
    @BindView(R.id.cftv_analysis_plus_rank_des)
    CustomFontTextView cftv_analysis_plus_rank_des;
    @BindView(R.id.cftv_analysis_plus_average_score)
    CustomFontTextView cftv_analysis_plus_average_score;
    @BindView(R.id.cftv_analysis_plus_score)
    CustomFontTextView cftv_analysis_plus_score;
    @BindView(R.id.cftv_analysis_plus_score2)
    CustomFontTextView cftv_analysis_plus_score2;
    @BindView(R.id.cftv_analysis_plus_time)
    CustomFontTextView cftv_analysis_plus_time;
    @BindView(R.id.cftv_analysis_plus_rank_tips)
    CustomFontTextView cftv_analysis_plus_rank_tips;
    @BindView(R.id.cftv_analysis_plus_king)
    CustomFontTextView cftv_analysis_plus_king;
    @BindView(R.id.cftv_analysis_plus_rank2)
    CustomFontTextView cftv_analysis_plus_rank2;
    @BindView(R.id.aciv_analysis_plus_king_img)
    AppCompatImageView aciv_analysis_plus_king_img;
    @BindView(R.id.cftv_analysis_plus_myscore)
    CustomFontTextView cftv_analysis_plus_myscore;
    @BindView(R.id.cftv_analysis_plus_level)
    CustomFontTextView cftv_analysis_plus_level;
    @BindView(R.id.mtv_analysis_plus_ability_1_weak)
    MyTextView mtv_analysis_plus_ability_1_weak;
    @BindView(R.id.cftv_analysis_plus_ability_1_name)
    CustomFontTextView cftv_analysis_plus_ability_1_name;
    @BindView(R.id.cftv_analysis_plus_ability_1_score)
    CustomFontTextView cftv_analysis_plus_ability_1_score;
    @BindView(R.id.aciv_analysis_plus_ability_1_img)
    AppCompatImageView aciv_analysis_plus_ability_1_img;
    @BindView(R.id.vi_analysis_plus_ability_1_line)
    View vi_analysis_plus_ability_1_line;
    @BindView(R.id.nsv_analysis_plus2)
    NestedScrollView nsv_analysis_plus2;
    @BindView(R.id.cl_analysis_plus_multiple_ability)
    ConstraintLayout cl_analysis_plus_multiple_ability;
    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;
    @BindView(R.id.pb_analysis_plus_myscore)
    ContentLoadingProgressBar pb_analysis_plus_myscore;
    @BindView(R.id.rv_analysis_plus_ratio)
    RecyclerView rv_analysis_plus_ratio;
    @BindView(R.id.rv_analysis_plus_rank)
    RecyclerView rv_analysis_plus_rank;
    @BindView(R.id.rv_analysis_plus_ability_weak)
    RecyclerView rv_analysis_plus_ability_weak;
    @BindView(R.id.ll_analysis_plus_ability_weak1)
    LinearLayout ll_analysis_plus_ability_weak1;
    @BindView(R.id.rv_analysis_plus_6_ability_list)
    RecyclerView rv_analysis_plus_6_ability_list;
    @BindView(R.id.rv_analysis_plus_multiple_ability_list)
    RecyclerView rv_analysis_plus_multiple_ability_list;


    @BindView(R.id.svga_analysis_plus_think)
    SVGAImageView svga_analysis_plus_think;
    @BindView(R.id.svga_analysis_plus_level1)
    SVGAImageView svga_analysis_plus_level1;
    @BindView(R.id.svga_analysis_plus_level2)
    SVGAImageView svga_analysis_plus_level2;
    @BindView(R.id.svga_analysis_plus_cask)
    SVGAImageView svga_analysis_plus_cask;

    private List<MyPieChart.PieSlice> chartBeanList = new ArrayList<>();
    /**
     * Recreated each time a first result arrives, over paperTypeBeanList.
     */
    private SiteAnalysisBarAdapter testSiteRatioAdapter;
    private List<PaperAnalysisPlusBean1.PaperAnalysisTestSiteBean> paperTypeBeanList = new ArrayList<>();//题型占比
    /**
     * Backed by rankList. A rating whose isShow is 1 is drawn as the highlighted one, and
     * showRankData moves that mark step by step.
     */
    private BaseQuickAdapter<PaperAnalysisPlusBean2.RatingTestSiteBean, BaseViewHolder> rankAdapter;
    private List<PaperAnalysisPlusBean2.RatingTestSiteBean> rankList = new ArrayList<>();
    /**
     * Expandable adapter over abilityShowList, which handleData clears and refills in place before
     * notifying.
     */
    private AbilityExpandAdapter paperAnalysis6AbilityAdapter;
    private List<PaperTrainFirstAbilityBean> abilityList = new ArrayList<>();//6大能力维度数据源
    /**
     * Holds one PaperTrainFirstAbilityBean per ability, each carrying its folded test-site rows as
     * sub-items.
     */
    private List<MultiItemEntity> abilityShowList = new ArrayList<>();//6大能力维度展示数据
    private BaseQuickAdapter<PaperTrainSecondAbilityBean, BaseViewHolder> weakBaseQuickAdapter;
    /**
     * Raw test sites of the weakest ability, as copied by showWeakAbility.
     */
    private List<PaperTrainSecondAbilityBean> secondAbilityList = new ArrayList<>();
    /**
     * Folded, numbered copy of secondAbilityList that is handed to weakBaseQuickAdapter.
     */
    private List<PaperTrainSecondAbilityBean> secondAbilityShowList = new ArrayList<>();

    /**
     * Latest results, kept so later steps such as setProgressData can read them after the observer
     * has returned.
     */
    private PaperAnalysisPlusBean1 paperAnalysisPlusBean1;
    private PaperAnalysisPlusBean2 paperAnalysisPlusBean2;
    private PaperAnalysisPlusBean3 paperAnalysisPlusBean3;
    /**
     * Stays 0 when the starting intent lacks the "paperId" extra, and that 0 is then sent to all
     * three loads.
     */
    private long paperId;

    /**
     * Fires three independent loads. Their results can come back in any order, and each is handled
     * by its own observer in initObserveData, which also calls finishLoad.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadPaperAnalysis1(paperId);
        mPresenter.loadPaperAnalysis2(paperId);
        mPresenter.loadPaperAnalysis3(paperId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_train_analysis_plus2;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    /**
     * The order of steps matters here: the presenter is created and attached, the paper id is
     * read, the adapters are built, the observers are registered, and only then are the loads
     * started.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist and be attached before initObserveData subscribes to its data
        // and onRefresh starts loading.
        mPresenter = new PaperTrainDataViewModel();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            paperId = intent.getLongExtra("paperId", 0);
        }
        fl_page_bg.setBackgroundResource(R.drawable.shape_00bfe3_01c0e4);
        tv_title.setText("深度" + WordReplaceUtils.getLearningStatusLabel());
        initCaskSVG();
        // initData runs before the observers and loads start, because the result handlers call
        // rankAdapter and paperAnalysis6AbilityAdapter, which would still be null otherwise.
        initData();
        initObserveData();
        onRefresh();
    }

    /**
     * Decodes two asset animations asynchronously and plays each in an endless loop. A failed
     * decode simply leaves that view empty.
     */
    private void initCaskSVG() {
        SVGAParser parser = new SVGAParser(mBaseActivity);
        parser.decodeFromAssets("analysis_plus_think.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                // The decode completes later in a callback, so the bound field is checked before
                // it is used.
                if (svga_analysis_plus_think != null) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svga_analysis_plus_think.setImageDrawable(drawable);
                    svga_analysis_plus_think.setScaleType(ImageView.ScaleType.FIT_START);
                    // Keeps the last frame drawn instead of clearing the view if playback stops.
                    svga_analysis_plus_think.setClearsAfterStop(false);
                    // Integer.MAX_VALUE loops make the animation effectively endless.
                    svga_analysis_plus_think.setLoops(Integer.MAX_VALUE);
                    svga_analysis_plus_think.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        });

        parser.decodeFromAssets("analysis_plus_cask.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svga_analysis_plus_cask != null) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svga_analysis_plus_cask.setImageDrawable(drawable);
                    svga_analysis_plus_cask.setScaleType(ImageView.ScaleType.FIT_START);
                    svga_analysis_plus_cask.setClearsAfterStop(false);
                    svga_analysis_plus_cask.setLoops(Integer.MAX_VALUE);
                    svga_analysis_plus_cask.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        });

        // Puts the page back at its top after setup.
        nsv_analysis_plus2.scrollTo(0, 0);
    }

    /**
     * Builds the adapters and layout managers for the rating grid, the expandable ability list and
     * the weak test-site list. Their data arrives later through the observers.
     */
    private void initData() {

        rankAdapter = new BaseQuickAdapter<PaperAnalysisPlusBean2.RatingTestSiteBean, BaseViewHolder>(R.layout.item_of_analysis_plus_rank2, rankList) {
            @Override
            protected void convert(BaseViewHolder helper, PaperAnalysisPlusBean2.RatingTestSiteBean item) {
                // Both texts of the row swap colour together, based on whether this rating is the
                // highlighted one (isShow == 1).
                helper.setTextColor(R.id.actv_item_paper_train_learning_analysis_rank1, AppUtils.getColorRes(item.isShow == 1 ? R.color.font_FF8A2A : R.color.font_848585));
                helper.setTextColor(R.id.actv_item_paper_train_learning_analysis_rank2, AppUtils.getColorRes(item.isShow != 1 ? R.color.font_848585 : R.color.font_FF8A2A));
                helper.setText(R.id.actv_item_paper_train_learning_analysis_rank1, item.testSiteName);
                helper.setText(R.id.actv_item_paper_train_learning_analysis_rank2, item.testSitePercentage);

                // setGone shows the icon when its flag is true, so it appears in the first two
                // columns of each three-column row and is hidden in the third. For example,
                // positions 0 and 1 show it, 2 hides it, 3 and 4 show it again.
                helper.setGone(R.id.aciv_item_paper_train_learning_analysis_rank1, (helper.getAdapterPosition() % 3) < 2);
            }

            // The badge is set every time a row's view is attached, reading the item from rankList
            // by adapter position.
            @Override
            public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                PaperAnalysisPlusBean2.RatingTestSiteBean item = rankList.get(holder.getAdapterPosition());
                SVGAImageView svga_rank_level = holder.getView(R.id.svga_rank_level);
                if (item.isShow == 1) {
                    // the highlighted rating plays its animated badge
                    svga_rank_level.setPadding(0, 0, 0, 0);
                    svga_rank_level.postInvalidate();
                    // Every "1" in the rank animation name is replaced by "2" to pick the looping
                    // variant. setSVGImageView replays an existing drawable instead of decoding
                    // again.
                    setSVGImageView(holder.itemView.getContext(), svga_rank_level,
                            PushNotificationHandler.getRankSvgaName(item.ratingId).replace("1", "2"));
                } else {
                    // Ratings that are not highlighted get 8dp of padding and a static level icon
                    // turned grey by the Glide transformation.
                    int padding = DensityUtils.dp2px(8.0F);
                    svga_rank_level.setPadding(padding, padding, padding, padding);
                    svga_rank_level.postInvalidate();
                    Glide.with(BaseApplication.getAppContext())
                            .load(Integer.valueOf(PushNotificationHandler.getLevelIcon(item.ratingId)))
                            .transform(new GrayscaleTransformation())
                            .into(svga_rank_level);
                }
            }
        };
        // Three columns, matching the position % 3 test used for the icon in convert.
        rv_analysis_plus_rank.setLayoutManager(new XGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rv_analysis_plus_rank.addItemDecoration(new GridSpacingItemDecoration(3, 0, DensityUtils.dp2px(20.0F), false));
        rv_analysis_plus_rank.setAdapter(rankAdapter);

        //六大能力
        rv_analysis_plus_6_ability_list.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        paperAnalysis6AbilityAdapter = new AbilityExpandAdapter(abilityShowList);
        rv_analysis_plus_6_ability_list.setAdapter(paperAnalysis6AbilityAdapter);
        //测点
        paperAnalysis6AbilityAdapter.onChildItemClickListener = item -> {
            apiPointsCheats2(paperId, item.testSiteId, item.abilityName);
        };
        //展开
        paperAnalysis6AbilityAdapter.onExpandClickListener = expanded -> {
            handleData(abilityList, expanded, true);
        };
        paperAnalysis6AbilityAdapter.bindToRecyclerView(rv_analysis_plus_6_ability_list);

        //薄弱能力列表
        weakBaseQuickAdapter = new BaseQuickAdapter<PaperTrainSecondAbilityBean, BaseViewHolder>(R.layout.item_of_analysis_plus_ability_2) {
            @Override
            protected void convert(BaseViewHolder helper, PaperTrainSecondAbilityBean item) {
                // pos is the 1-based index written by handleData2.
                helper.setText(R.id.cftv_analysis_plus_weak_name2, item.pos + "." + item.testSiteName);
                // An empty losePoint counts as 0, which shows the "no points lost" note instead of
                // the lost-points amount.
                float lossPoint = Float.parseFloat(TextUtils.isEmpty(item.losePoint) ? "0" : item.losePoint);
                if (lossPoint > 0) {
                    helper.setText(R.id.cftv_analysis_plus_weak_note, "失分" + item.losePoint + "分");
                } else {
                    helper.setText(R.id.cftv_analysis_plus_weak_note, "没有失分，太棒了~");
                }

                // The "expand all N" footer appears only on the last row (isEnd) of a folded list
                // (showExpand) that is not yet expanded. For example, 5 sites fold to 3 rows, and
                // the third row carries expandCount 2.
                if (item.isEnd) {
                    if (item.showExpand) {
                        if (item.expanded) {
                            helper.setGone(R.id.fl_basequickadapter_expand_container, false);
                        } else {
                            helper.setText(R.id.actv_item_base_expand_recycleview_title, "展开全部 " + item.expandCount);
                            helper.setGone(R.id.fl_basequickadapter_expand_container, true);
                            helper.addOnClickListener(R.id.fl_basequickadapter_expand_container);
                        }
                    } else {
                        helper.setGone(R.id.fl_basequickadapter_expand_container, false);
                    }

                } else {
                    helper.setGone(R.id.fl_basequickadapter_expand_container, false);
                }
                // The listener is set again on every bind, so a recycled row always acts on the
                // item currently bound to it.
                helper.getView(R.id.aciv_item_paper_train_learning_analysis_plus_weak2_img).setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View view) {
                        apiPointsCheats2(paperId, item.testSiteId, item.abilityName);
                    }
                });
            }
        };
        weakBaseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The footer only expands. Once expanded is true, the footer is hidden and no
                // collapse path remains in this list.
                if (view.getId() == R.id.fl_basequickadapter_expand_container) {
                    handleData2(secondAbilityList, true, true);
                }
            }
        });
        rv_analysis_plus_ability_weak.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        rv_analysis_plus_ability_weak.setAdapter(weakBaseQuickAdapter);
    }

    /**
     * Requests the video list for a test site and routes on the result. isJump opens
     * ImprovePerformanceActivity. Otherwise a positive specialId opens that video exercise, and a
     * missing specialId opens the special-promotion home filtered by ability name. A null result
     * shows a toast.
     */
    private void apiPointsCheats2(long paperId, long testSiteId, String abilityName) {
        mPresenter.loadVideoListWithCallback(new ApiListener(mBaseActivity) {
            @Override
            public void onSuccess(Object result) {
                // The loading state is ended before the result is inspected, so it is also ended
                // on the toast path.
                finishLoadingInActivity(PaperTrainLearningAnalysisPlusActivity2.this);

                VideoListBean bean = (VideoListBean) result;
                if (bean != null) {
                    if (bean.isJump) {
                        goImprovePerformanceActivity(paperId, testSiteId, abilityName);
                    } else {
                        // specialId is an Integer, so it is checked for null before the comparison
                        // unboxes it.
                        if (bean.specialId != null && bean.specialId > 0) {
                            goSpecialPromoteVideoExerciseActivity(bean.specialId, bean.specialName);//直接跳转视频练习
                        } else {
                            goSpecialPromoteHomeActivity(bean.abilityName);//课程视频专项列表
                        }
                    }
                } else {
                    AppUtils.showTextToast("数据错误，稍后再试！");
                }
            }
        }, paperId, testSiteId, abilityName);
    }

    private void goImprovePerformanceActivity(long paperId, long testSiteId, String abilityName) {
        startActivity(new Intent(mBaseActivity, ImprovePerformanceActivity.class)
                .putExtra("paperId", paperId)
                .putExtra("testSiteId", testSiteId)
                .putExtra("abilityName", abilityName)
        );
    }

    private void goSpecialPromoteHomeActivity(String abilityName) {
        startActivity(new Intent(mBaseActivity, SpecialPromoteHomeActivity.class)
                .putExtra("abilityName", abilityName));
    }

    private void goSpecialPromoteVideoExerciseActivity(Integer knowledgeId, String knowledgeName) {
        startActivity(new Intent(mBaseActivity, SpecialPromoteVideoExerciseActivity2.class)
                .putExtra("knowledgeId", knowledgeId)
                .putExtra("knowledgeName", knowledgeName)
                .putExtra("position", 0));
    }

    /**
     * Rebuilds abilityShowList from list, folding each ability's test sites to three unless
     * expanded is true, then re-opens the abilities that were open. With a null or empty list, the
     * shown list is cleared.
     */
    private void handleData(List<PaperTrainFirstAbilityBean> list, boolean expanded, boolean keepExpand) {
        if (list != null && list.size() > 0) {
            List<PaperTrainFirstAbilityBean> beans = new ArrayList<>();
            // With keepExpand, the displayed abilities are cloned first so their open or closed
            // flags survive the clear below. The copy is read by index i, which relies on
            // abilityShowList holding the same abilities in the same order as list.
            if (keepExpand && abilityShowList.size() > 0) {
                for (int i = 0; i < abilityShowList.size(); i++) {
                    if (abilityShowList.get(i) instanceof PaperTrainFirstAbilityBean) {
                        beans.add((PaperTrainFirstAbilityBean) ((PaperTrainFirstAbilityBean) abilityShowList.get(i)).clone());
                    }
                }
            }
            abilityShowList.clear();
            for (int i = 0; i < list.size(); i++) {
                PaperTrainFirstAbilityBean bean = list.get(i);
                // The first ability is drawn without its separator line.
                if (i == 0) {
                    bean.showLine = false;
                }
                if (keepExpand) {
                    bean.setExpanded(beans.get(i).isExpanded());
                }
                // The deep copy lets the isEnd, expandCount, expanded, showExpand and pos flags
                // written below land on copies. Each rebuild therefore starts from clean source
                // items.
                List<PaperTrainSecondAbilityBean> testSiteList = (List<PaperTrainSecondAbilityBean>) SerializeUtils.deepCopy(bean.testSiteList);
                // Folding example: with 7 sites, collapsed shows 3 and expanded shows 7. Either
                // way, the last shown row gets expandCount 4, showExpand true and the current
                // expanded flag.
                if (testSiteList != null && testSiteList.size() > 3) {//超过限制
                    bean.showLevelList.clear();
                    if (expanded) {//展开
                        bean.showLevelList.addAll(testSiteList);
                    } else {//折叠
                        // Collapsing while keeping state also marks the ability as closed, so it
                        // is not re-opened below.
                        if (keepExpand) {
                            bean.setExpanded(false);
                        }
                        bean.showLevelList.addAll(testSiteList.subList(0, 3));
                    }
                    if (bean.showLevelList.size() > 0) {
                        bean.showLevelList.get(bean.showLevelList.size() - 1).isEnd = true;
                        bean.showLevelList.get(bean.showLevelList.size() - 1).expandCount = testSiteList.size() - 3;
                        bean.showLevelList.get(bean.showLevelList.size() - 1).expanded = expanded;
                        bean.showLevelList.get(bean.showLevelList.size() - 1).showExpand = true;
                    }
                } else if (testSiteList != null) {
                    bean.showLevelList.clear();
                    bean.showLevelList.addAll(testSiteList);
                    if (bean.showLevelList.size() > 0) {
                        bean.showLevelList.get(bean.showLevelList.size() - 1).isEnd = true;
                    }
                }
                // Numbers the shown rows from 1 in display order.
                for (int i1 = 0; i1 < bean.showLevelList.size(); i1++) {
                    bean.showLevelList.get(i1).pos = i1 + 1;
                }
                // The expandable adapter takes these rows as the ability's children.
                bean.setSubItems(bean.showLevelList);
                abilityShowList.add(bean);
            }
        } else {
            abilityShowList.clear();
        }
        // The list is redrawn collapsed first; the loop below then re-opens the marked abilities.
        paperAnalysis6AbilityAdapter.notifyDataSetChanged();

        //展开能力
        for (int i = 0; i < abilityShowList.size(); i++) {
            if (abilityShowList.get(i) instanceof PaperTrainFirstAbilityBean) {
                PaperTrainFirstAbilityBean bean = (PaperTrainFirstAbilityBean) abilityShowList.get(i);
                // The flag is cleared before expand(i, false) so the adapter does not treat the
                // ability as already open. The instanceof check skips any child rows met during
                // the walk.
                if (bean.isExpanded()) {//展开
                    bean.setExpanded(false);
                    paperAnalysis6AbilityAdapter.expand(i, false);
                }
            }
        }
    }

    /**
     * Same three-item fold as handleData, applied to the single list of weak test sites. With null
     * or empty input, the rows already shown stay in place and are only renumbered.
     */
    private void handleData2(List<PaperTrainSecondAbilityBean> list, boolean expanded, boolean keepExpand) {
        if (list != null && list.size() > 0) {
            secondAbilityShowList.clear();
            // Deep-copied so the flags set below never touch secondAbilityList. A later expand
            // therefore starts from unflagged items.
            List<PaperTrainSecondAbilityBean> testSiteList = (List<PaperTrainSecondAbilityBean>) SerializeUtils.deepCopy(list);
            if (testSiteList != null && testSiteList.size() > 3) {//超过限制
                if (expanded) {//展开
                    secondAbilityShowList.addAll(testSiteList);
                } else {//折叠
                    secondAbilityShowList.addAll(testSiteList.subList(0, 3));
                }
                if (secondAbilityShowList.size() > 0) {
                    // Example: 6 sites collapsed shows 3 rows, and the third gets expandCount 3,
                    // expanded false and showExpand true.
                    secondAbilityShowList.get(secondAbilityShowList.size() - 1).isEnd = true;
                    secondAbilityShowList.get(secondAbilityShowList.size() - 1).expandCount = testSiteList.size() - 3;
                    secondAbilityShowList.get(secondAbilityShowList.size() - 1).expanded = expanded;
                    secondAbilityShowList.get(secondAbilityShowList.size() - 1).showExpand = true;
                }
            } else if (testSiteList != null) {
                secondAbilityShowList.addAll(testSiteList);
                if (secondAbilityShowList.size() > 0) {
                    secondAbilityShowList.get(secondAbilityShowList.size() - 1).isEnd = true;
                }
            }
        }
        for (int i1 = 0; i1 < secondAbilityShowList.size(); i1++) {
            secondAbilityShowList.get(i1).pos = i1 + 1;
        }
        // The same list instance is handed over after each rebuild.
        weakBaseQuickAdapter.setNewData(secondAbilityShowList);
    }

    private void initObserveData() {
        // Each observer stores its result in a field before rendering, so later steps can read the
        // latest data.
        mPresenter.PaperAnalysisPlusData1.observeData(this, new StateDataObserver<PaperAnalysisPlusBean1>() {
            @Override
            protected void onSuccess(PaperAnalysisPlusBean1 result) {
                finishLoad();
                paperAnalysisPlusBean1 = result;
                initAnalysisPlusData1(paperAnalysisPlusBean1);
            }
        });
        mPresenter.PaperAnalysisPlusData2.observeData(this, new StateDataObserver<PaperAnalysisPlusBean2>() {
            @Override
            protected void onSuccess(PaperAnalysisPlusBean2 result) {
                finishLoad();
                paperAnalysisPlusBean2 = result;
                initAnalysisPlusData2(paperAnalysisPlusBean2);
            }
        });
        mPresenter.PaperAnalysisPlusData3.observeData(this, new StateDataObserver<PaperAnalysisPlusBean3>() {
            @Override
            protected void onSuccess(PaperAnalysisPlusBean3 result) {
                finishLoad();
                paperAnalysisPlusBean3 = result;
                initAnalysisPlusData3(paperAnalysisPlusBean3);
            }
        });

        // Starts the score bar animation the first time the bar is at least partly visible, using
        // a 10dp threshold. It only starts if rating data has already filled rankList, and the
        // flag keeps it to one run. If the bar is already visible with no scroll, it waits for the
        // next scroll event.
        nsv_analysis_plus2.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect rect = new Rect();
                nsv_analysis_plus2.getHitRect(rect);
                // getLocalVisibleRect writes the bar's own visible part into rect, replacing the
                // hit rect just stored, and returns whether any part is visible.
                if (pb_analysis_plus_myscore.getLocalVisibleRect(rect)) {
                    if (AppUtils.isViewPartiallyVisible(pb_analysis_plus_myscore, DensityUtils.dp2px(10.0F))) {
                        if (!progressViewIsStartAnimation && rankList.size() > 0) {
                            progressViewIsStartAnimation = true;
                            setProgressData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the header from the first result: paper and student name, the rank animation, rating
     * and score lines, the comparison with the last attempt, area, participant count, rank,
     * average score and question-type bars. A null result leaves the page unchanged.
     */
    private void initAnalysisPlusData1(PaperAnalysisPlusBean1 bean) {
        if (bean == null) {
            return;
        }
        cftv_analysis_plus_paper_name.setText(bean.pageName);
        // The classmate label is appended only when the name does not already end with the student
        // or classmate label.
        if (bean.stuName != null && !bean.stuName.endsWith(WordReplaceUtils.getStudentLabel()) && !bean.stuName.endsWith(WordReplaceUtils.getClassmateLabel())) {
            cftv_analysis_plus_stu_name.setText(bean.stuName + WordReplaceUtils.getClassmateLabel());
        } else {
            // A null name is set as it is.
            cftv_analysis_plus_stu_name.setText(bean.stuName);
        }
        // Starts the two-stage rank animation: one pass of the named asset, then the looping "2"
        // variant.
        initRankSVG1(PushNotificationHandler.getRankSvgaName(bean.ratingId));
        // The custom myfont tag carries a pixel size converted from dp, presumably rendered by
        // AppUtils.setHtmlTextPlain.
        AppUtils.setHtmlTextPlain(cftv_analysis_plus_level, "恭喜你在本次考试中成绩获得<myfont color='#FF8A2A' size='" + DensityUtils.dp2px(18.0F) + "'>" + bean.ratingName + "</myfont>评级！", false);
        AppUtils.setHtmlTextPlain(cftv_analysis_plus_score, "考试得分：<font color='#32C5FF'>" + bean.score + "</font><myfont color='#32C5FF' size='" + DensityUtils.dp2px(12.0F) + "'>分</myfont>", false);

        aciv_analysis_plus_state.setVisibility(View.VISIBLE);
        cftv_analysis_plus_state_des.setVisibility(View.VISIBLE);
        // A scoreCompared of 1 shows the up icon and 2 shows the down icon. Any other value hides
        // both the icon and its text.
        if (bean.scoreCompared == 1) {
            aciv_analysis_plus_state.setImageResource(R.mipmap.icon_analysis_up);
            cftv_analysis_plus_state_des.setText("比上次分数高哦~");
        } else if (bean.scoreCompared == 2) {
            aciv_analysis_plus_state.setImageResource(R.mipmap.icon_analysis_down);
            cftv_analysis_plus_state_des.setText("比上次分数低哦~");
        } else {
            aciv_analysis_plus_state.setVisibility(View.GONE);
            cftv_analysis_plus_state_des.setVisibility(View.GONE);
        }

        // A missing province or city becomes an empty string, and the two parts are joined by a
        // space.
        AppUtils.setHtmlTextPlain(cftv_analysis_plus_area, "所属地区：<font color='#32C5FF'>" + (TextUtils.isEmpty(bean.provinceName) ? "" : bean.provinceName) + " " + (!TextUtils.isEmpty(bean.cityName) ? bean.cityName : "") + "</font>", false);
        AppUtils.setHtmlTextPlain(cftv_analysis_plus_number, "参与人数：<font color='#32C5FF'>" + bean.referenceNumber + "</font><myfont color='#32C5FF' size='" + DensityUtils.dp2px(12.0F) + "'>人次</myfont>", false);
        cftv_analysis_plus_rank_text.setText("第" + bean.examRanking + "名(前" + bean.examRankingercentage + "%)");
        // The text is set even when hidden; beyondNumber of 0 or less hides the line.
        cftv_analysis_plus_rank_des.setVisibility(bean.beyondNumber > 0 ? View.VISIBLE : View.GONE);
        cftv_analysis_plus_rank_des.setText("还有" + bean.beyondNumber + "人等你去超越！");
        AppUtils.setHtmlTextPlain(cftv_analysis_plus_average_score, "平均得分：<myfont color='#32C5FF' size='" + DensityUtils.dp2px(18.0F) + "'>" + bean.averageScore + "</myfont><myfont color='#32C5FF' size='" + DensityUtils.dp2px(12.0F) + "'>分</myfont>", false);

        // The question-type rows are replaced, and a fresh adapter and layout manager are
        // installed for each result.
        paperTypeBeanList.clear();
        paperTypeBeanList.addAll(bean.paperTypeList);
        testSiteRatioAdapter = new SiteAnalysisBarAdapter(R.layout.item_of_analysis_plus_test_site, paperTypeBeanList);
        rv_analysis_plus_ratio.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
        rv_analysis_plus_ratio.setAdapter(testSiteRatioAdapter);
    }

    /**
     * Fills the rating section from the second result: the prompt, rank and timing sentences, the
     * "reach rank one" hint, the score label and the rating grid.
     */
    private void initAnalysisPlusData2(PaperAnalysisPlusBean2 bean) {
        if (bean == null) {
            return;
        }
        cftv_analysis_plus_paper_name.setText(bean.pageName);
        cftv_analysis_plus_rank_tips.setVisibility(bean.isShowPrompt == 1 ? View.VISIBLE : View.GONE);
        AppUtils.setHtmlTextPlain(cftv_analysis_plus_rank2, "你本次考试成绩为<font color='#FF8A2A'>" + bean.score + "</font>分，获得<font color='#FF8A2A'>" + bean.ratingName + "</font>评级，在本段位" + bean.currentRankNumber + "人中排在第" + bean.currentRanking + "名。", false);
        // Highlights only the number in the formatted duration. Text ending in minutes keeps a
        // minutes unit, text ending in seconds keeps a seconds unit, and any other ending yields
        // an empty part, so the sentence shows no duration.
        String minute1 = AppUtils.formatDuration(bean.timeConsuming).endsWith("分钟") ? "<font color='#FF8A2A'>" + AppUtils.formatDuration(bean.timeConsuming).replace("分钟", "") + "</font>分钟" : AppUtils.formatDuration(bean.timeConsuming).endsWith("秒") ? "<font color='#FF8A2A'>" + AppUtils.formatDuration(bean.timeConsuming).replace("秒", "") + "</font>秒" : "";
        // A currentRankFast of 0 drops the clause saying what percentage of students were faster.
        AppUtils.setHtmlTextPlain(cftv_analysis_plus_time, "你本次考试耗时" + minute1 + "，同级别" + WordReplaceUtils.getStudentLabel() + "平均考试耗时" + AppUtils.formatDuration(bean.currentRankTimeConsuming) + "。" + (bean.currentRankFast == 0 ? "" : bean.currentRankFast + "%的人比你更快，说明你的知识水平还要加强提高哦~"), false);
        AppUtils.setHtmlTextPlain(cftv_analysis_plus_score2, "当前有" + bean.useCheatsNumber + "人正在使用<font color='#FF8A2A'>提分秘籍</font>学习，如果不及时查缺补漏，你将被他们超越哦~", false);

        // First place hides the hint. Otherwise, a score equal to totalScore asks for faster
        // answering, and any other score shows boostScore with every minus sign removed; for
        // example, "-5" reads 5.
        if (bean.currentRanking == 1) {
            aciv_analysis_plus_king_img.setVisibility(View.GONE);
            cftv_analysis_plus_king.setVisibility(View.GONE);
        } else {
            aciv_analysis_plus_king_img.setVisibility(View.VISIBLE);
            cftv_analysis_plus_king.setVisibility(View.VISIBLE);
            AppUtils.setHtmlTextPlain(cftv_analysis_plus_king, (!TextUtils.isEmpty(bean.score) && bean.score.equals(bean.totalScore)) ? "加快答题时间，你就能超越<font color='#FF8A2A'>" + bean.boostScoreNumber + "</font>人排名第1哦~" : "再提升<font color='#FF8A2A'>" + bean.boostScore.replace("-", "") + "</font>分，你就能超越" + bean.boostScoreNumber + "人并获得<font color='#FF8A2A'>" + bean.boostRank + "</font>评级。", false);
        }

        AppUtils.setHtmlTextPlain(cftv_analysis_plus_myscore, "我的成绩<font color='#32C5FF'>" + bean.score + "</font>分", false);
        // Appends this result's ratings to rankList and redraws the grid. A non-empty rankList
        // also enables the scroll-started score animation.
        rankList.addAll(bean.scoreRatingList);
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the ability section from the third result. The first ability becomes the weak-ability
     * card, the rest go to the expandable list collapsed, and each question stem gets its own row.
     * For example, 6 abilities give one card and 5 list entries.
     */
    private void initAnalysisPlusData3(PaperAnalysisPlusBean3 bean) {
        if (bean == null) {
            return;
        }
        cftv_analysis_plus_paper_name.setText(bean.pageName);
        if (bean.abilityList != null && bean.abilityList.size() > 0) {
            showWeakAbility(bean.abilityList.get(0));
            // With only one ability, the expandable list keeps its previous visibility and
            // contents.
            if (bean.abilityList.size() > 1) {
                rv_analysis_plus_6_ability_list.setVisibility(View.VISIBLE);
                abilityList.clear();
                abilityList.addAll(bean.abilityList.subList(1, bean.abilityList.size()));
                handleData(abilityList, false, false);
            }
        }
        if (bean.questionStemList != null && bean.questionStemList.size() > 0) {
            cl_analysis_plus_multiple_ability.setVisibility(View.VISIBLE);
            // Built anew for each result over bean.questionStemList, which the divider test below
            // also reads.
            BaseQuickAdapter<PaperAnalysisPlusBean3.QuestionStemBean, BaseViewHolder> adapter = new BaseQuickAdapter<PaperAnalysisPlusBean3.QuestionStemBean, BaseViewHolder>(R.layout.item_of_analysis_plus_multi_ability, bean.questionStemList) {
                @Override
                protected void convert(BaseViewHolder helper, PaperAnalysisPlusBean3.QuestionStemBean item) {
                    MyTextView mtv_item_paper_train_paper_analysis_plus_num2_num = helper.getView(R.id.mtv_item_paper_train_paper_analysis_plus_num2_num);
                    mtv_item_paper_train_paper_analysis_plus_num2_num.setText(item.autoSequence + "");
                    // A results value of 1, a value of 0 and any other value each get their own
                    // background colour on the number badge.
                    if (item.results == 1) {
                        mtv_item_paper_train_paper_analysis_plus_num2_num.setBackgroundColor(AppUtils.getColorRes(R.color.color_FF6560));
                    } else if (item.results == 0) {
                        mtv_item_paper_train_paper_analysis_plus_num2_num.setBackgroundColor(AppUtils.getColorRes(R.color.colorPrimary));
                    } else {
                        mtv_item_paper_train_paper_analysis_plus_num2_num.setBackgroundColor(AppUtils.getColorRes(R.color.black_3));
                    }

                    helper.setText(R.id.cftv_item_paper_train_paper_analysis_plus_theme_type,
                            item.ansType == 2 ? "填空题" : item.ansType == 1 ? "判断题" : "选择题");
                    AppUtils.setHtmlTextWithSize(helper.getView(R.id.atv_item_paper_train_paper_analysis_plus_name), item.questionStem, DensityUtils.dp2px(110.0F));
                    FlexboxLayout fl_item_paper_train_paper_analysis_plus_ability_labels_parent = helper.getView(R.id.fl_item_paper_train_paper_analysis_plus_ability_labels_parent);
                    // Recycled rows still hold labels from their previous item, so the labels are
                    // cleared before new ones are added.
                    fl_item_paper_train_paper_analysis_plus_ability_labels_parent.removeAllViews();
                    if (item.labelList != null && item.labelList.size() > 0) {
                        for (int i = 0; i < item.labelList.size(); i++) {
                            View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.view_of_ability_label, null);
                            MyTextView mtv_item_paper_train_paper_analysis_plus_label2 = view.findViewById(R.id.mtv_item_paper_train_paper_analysis_plus_label2);
                            String label = item.labelList.get(i);
                            if (!TextUtils.isEmpty(label)) {
                                // The word "能力" is stripped from each label before it is shown and
                                // before the colours are chosen. An empty label still adds an
                                // unstyled label view.
                                label = label.replace("能力", "");
                                mtv_item_paper_train_paper_analysis_plus_label2.setText(label);
                                mtv_item_paper_train_paper_analysis_plus_label2.setBackgroundColor(AppUtils.getColorRes(PushNotificationHandler.getCategoryColor(label)));
                                mtv_item_paper_train_paper_analysis_plus_label2.setTextColor(AppUtils.getColorRes(PushNotificationHandler.getCategoryTextColor(label)));
                            }
                            fl_item_paper_train_paper_analysis_plus_ability_labels_parent.addView(view);
                        }
                    }
                    // Every row except the last shows the bottom divider.
                    helper.setGone(R.id.view_paper_train_paper_analysis_plus_bottom_divider, helper.getAdapterPosition() < bean.questionStemList.size() - 1);
                }
            };
            rv_analysis_plus_multiple_ability_list.setLayoutManager(new XLinearLayoutManager(mBaseActivity));
            rv_analysis_plus_multiple_ability_list.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperAnalysisPlusBean3.QuestionStemBean stemBean = (PaperAnalysisPlusBean3.QuestionStemBean) adapter.getData().get(position);
                    // Opens the answer screen for this question with answerStatus -1 and type 2.
                    goPaperTrainAnswerQuestionActivity(-1, paperId, 2, stemBean.questionStemId);
                }
            });
        } else {
            cl_analysis_plus_multiple_ability.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the card for the weakest ability and lists its test sites folded to three. A rate of
     * 100 or more hides the weak badge and shows the "all correct" text instead of the score
     * breakdown.
     */
    private void showWeakAbility(PaperTrainFirstAbilityBean item) {
        if (item != null) {
            ll_analysis_plus_ability_weak1.setVisibility(View.VISIBLE);
            mtv_analysis_plus_ability_1_weak.setVisibility(item.abilityScoreRate < 100 ? View.VISIBLE : View.GONE);
            vi_analysis_plus_ability_1_line.setVisibility(View.GONE);
            // The word "能力" is stripped from a non-empty name, while an empty or null name is set
            // as it is.
            cftv_analysis_plus_ability_1_name.setText(!TextUtils.isEmpty(item.abilityName) ? item.abilityName.replace("能力", "") : item.abilityName);
            if (item.abilityScoreRate >= 100) {
                cftv_analysis_plus_ability_1_score.setText("全对，请继续加油~");
            } else {
                cftv_analysis_plus_ability_1_score.setText("总分" + item.abilityTotalScore + "分，得分" + item.abilityScore + "分，得分率" + item.abilityScoreRate + "%");
            }
            aciv_analysis_plus_ability_1_img.setImageResource(PushNotificationHandler.getCategoryDrawable(item.abilityName));

            secondAbilityList.clear();
            secondAbilityList.addAll(item.testSiteList);
            // Calling with expanded false starts the list collapsed; its footer later calls with
            // expanded true.
            handleData2(secondAbilityList, false, false);
        }
    }

    /**
     * Plays the named asset once in the first view. After 1000 ms, handleData's shared handler
     * loads the looping variant into the second view, whose name has every "1" replaced by "2". An
     * empty name skips both stages.
     */
    private void initRankSVG1(String svgName) {
        if (TextUtils.isEmpty(svgName)) {
            return;
        }

        SVGAParser parser = new SVGAParser(mBaseActivity);
        parser.decodeFromAssets(svgName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svga_analysis_plus_level1 != null) {
                    svga_analysis_plus_level1.setVisibility(View.VISIBLE);
                    svga_analysis_plus_level2.setVisibility(View.GONE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svga_analysis_plus_level1.setImageDrawable(drawable);
                    svga_analysis_plus_level1.setScaleType(ImageView.ScaleType.FIT_START);
                    svga_analysis_plus_level1.setClearsAfterStop(false);
                    svga_analysis_plus_level1.setLoops(1);
                    svga_analysis_plus_level1.startAnimation();

                    // handler is a field initialised when the activity is constructed, so it
                    // exists before any decode finishes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initRankSVG2(svgName.replace("1", "2"));
                        }
                    }, 1000);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Second stage of the rank animation. On success, it hides the first view, shows this one and
     * loops endlessly.
     */
    final void initRankSVG2(String svgName) {
        if (TextUtils.isEmpty(svgName)) {
            return;
        }

        SVGAParser parser = new SVGAParser(mBaseActivity);
        parser.decodeFromAssets(svgName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svga_analysis_plus_level2 != null) {
                    svga_analysis_plus_level1.setVisibility(View.GONE);
                    svga_analysis_plus_level2.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svga_analysis_plus_level2.setImageDrawable(drawable);
                    svga_analysis_plus_level2.setScaleType(ImageView.ScaleType.FIT_START);
                    svga_analysis_plus_level2.setClearsAfterStop(false);
                    svga_analysis_plus_level2.setLoops(Integer.MAX_VALUE);
                    svga_analysis_plus_level2.startAnimation();

                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Held as a field so onDestroy can detach its listeners.
     */
    private ValueAnimator valueAnimator;

    /**
     * Animates the score bar from 0 to the student's score over two seconds, using the second
     * result. An empty score counts as 0. totalScore is parsed as a float and truncated, so "98.5"
     * gives a maximum of 98; a total of 0 leaves the bar's existing maximum.
     */
    private void setProgressData() {
        if (paperAnalysisPlusBean2 == null) {
            return;
        }
        float myscore = Float.parseFloat(TextUtils.isEmpty(paperAnalysisPlusBean2.score) ? "0" : paperAnalysisPlusBean2.score);
        int totalScore = Float.valueOf(TextUtils.isEmpty(paperAnalysisPlusBean2.totalScore) ? "0" : paperAnalysisPlusBean2.totalScore).intValue();
        if (totalScore > 0) {
            pb_analysis_plus_myscore.setMax(totalScore);
        }

        valueAnimator = ValueAnimator.ofFloat(0, myscore);
        valueAnimator.setDuration(2 * 1000L);
        valueAnimator.addUpdateListener(animation -> {
            if (pb_analysis_plus_myscore != null) {
                // Progress is integral, so each animated value is truncated; for example, 87.6
                // shows as 87.
                pb_analysis_plus_myscore.setProgress(((Float) animation.getAnimatedValue()).intValue());
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Once finished, the animator drops its listeners so they no longer hold the bar
                // or this activity.
                valueAnimator.removeAllListeners();
                valueAnimator.removeAllUpdateListeners();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    /**
     * The back arrow leaves the screen, and view_30 opens the answer screen for the whole paper.
     * The other bound ids fall through without action.
     */
    @OnClick({R.id.iv_title_back, R.id.view_30, R.id.view_23, R.id.view_8})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.view_30:
                // type 1 with questionId -1 opens the paper rather than a single question.
                goPaperTrainAnswerQuestionActivity(-1, paperId, 1, -1);
                break;
            case R.id.view_23:
                break;
        }
    }

    /**
     * Shared launcher for the answer screen. It passes the paper, answer status, type and question
     * id as extras.
     */
    private void goPaperTrainAnswerQuestionActivity(int answerStatus, long paperId, int type, long questionId) {
        startActivity(new Intent(mBaseActivity, PaperTrainAnswerQuestionActivity.class)
                .putExtra("paperId", paperId).putExtra("answerStatus", answerStatus).putExtra("type", type).putExtra("questionId", questionId));
    }

    /**
     * Detaches the animator's listeners so a running animation stops updating the bar once the
     * screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
        }
    }

    private boolean RvViewIsStartAnimation = false;
    /**
     * Set once by the scroll listener so the score bar animates only on the first qualifying
     * scroll.
     */
    private boolean progressViewIsStartAnimation = false;

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * Index of the rating to highlight at the end of the stepping, or -1 when none is marked.
     */
    private int curRankPos = -1;
    /**
     * Next index that showRankData will highlight.
     */
    private int curRankAnimPos = 0;
    /**
     * A message with what == 1 advances the rating highlight by one step; returning false leaves
     * the message to default handling.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                showRankData();
            }
            return false;
        }
    });

    /**
     * Records the first rating marked isShow == 1 and starts the stepping. With no marked rating,
     * curRankPos stays -1 and the first step does nothing.
     */
    private void setRankData() {
        if (paperAnalysisPlusBean2 != null && rankList.size() > 0) {
            for (int i = 0; i < rankList.size(); i++) {
                if (rankList.get(i).isShow == 1) {
                    curRankPos = i;
                    break;
                }
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Moves the highlight one rating forward every 400 ms until it reaches curRankPos. For
     * example, with curRankPos 2 it highlights index 0, then 1, then 2, and the next step sees 3 >
     * 2 and stops. Each step clears every isShow flag so only one rating stays highlighted.
     */
    private void showRankData() {
        if (curRankAnimPos <= curRankPos) {
            Iterator<PaperAnalysisPlusBean2.RatingTestSiteBean> it = rankList.iterator();
            while (it.hasNext()) {
                PaperAnalysisPlusBean2.RatingTestSiteBean next = it.next();
                next.isShow = 0;
            }
            rankList.get(curRankAnimPos).isShow = 1;
            rankAdapter.notifyDataSetChanged();
            curRankAnimPos++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            }, 400);
        }
    }

    /**
     * Replays the view's current drawable if it has one. Otherwise it decodes the asset and starts
     * it stretched to fit, with the loop count left at the view's own setting. A null view is
     * ignored.
     */
    private void setSVGImageView(Context context, final SVGAImageView imageView, String fileName) {
        if (imageView != null) {
            if (imageView.getDrawable() != null) {
                imageView.startAnimation();
            } else {
                SVGAParser parser = new SVGAParser(context);
                parser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        imageView.setImageDrawable(drawable);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setClearsAfterStop(false);
                        imageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }
}
