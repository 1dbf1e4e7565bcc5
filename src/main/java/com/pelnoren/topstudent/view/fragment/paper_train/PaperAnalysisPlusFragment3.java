/*
 * Shows a paper's analysis screen: it asks the view model for analysis data by paper id and, when
 * the observer delivers it, fills in the paper name, the first ability with its weak test sites,
 * an expandable list of the remaining abilities, and a list of question stems. The first ability's
 * test sites go through updateSecondAbilityList and the other abilities through updateAbilityList.
 * Both cut any list longer than three down to three, flag the last shown entry so its row can draw
 * an "expand all" control, and number the entries from 1. Expand taps rebuild the shown lists from
 * the full lists kept in weakTestSiteList and firstAbilityList. Row taps open the improve, answer
 * or video screens, each carrying paperId.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.SerializeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean3;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainFirstAbilityBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainSecondAbilityBean;
import com.pelnoren.topstudent.bean.paper_train.VideoListBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.activity.paper_train.ImprovePerformanceActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainAnswerQuestionActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteVideoExerciseActivity2;
import com.pelnoren.topstudent.view.papertrain.AbilityExpandAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PaperAnalysisPlusFragment3 extends BaseLazyFragment<PaperTrainDataViewModel> implements BaseView {

    @BindView(R.id.cftv_analysis_plus_paper_name)
    CustomFontTextView cftv_analysis_plus_paper_name;
    @BindView(R.id.svga_analysis_plus_cask)
    SVGAImageView svga_analysis_plus_cask;
    @BindView(R.id.cftv_analysis_plus_ability_1_name)
    CustomFontTextView cftv_analysis_plus_ability_1_name;
    @BindView(R.id.aciv_analysis_plus_ability_1_img)
    AppCompatImageView aciv_analysis_plus_ability_1_img;
    @BindView(R.id.cftv_analysis_plus_ability_1_score)
    CustomFontTextView cftv_analysis_plus_ability_1_score;
    @BindView(R.id.rv_analysis_plus_ability_weak)
    RecyclerView rv_analysis_plus_ability_weak;
    @BindView(R.id.ll_analysis_plus_ability_weak1)
    LinearLayout ll_analysis_plus_ability_weak1;
    @BindView(R.id.mtv_analysis_plus_ability_1_weak)
    MyTextView mtv_analysis_plus_ability_1_weak;
    @BindView(R.id.vi_analysis_plus_ability_1_line)
    View vi_analysis_plus_ability_1_line;
    @BindView(R.id.rv_analysis_plus_6_ability_list)
    RecyclerView rv_analysis_plus_6_ability_list;
    @BindView(R.id.cl_analysis_plus_multiple_ability)
    ConstraintLayout cl_analysis_plus_multiple_ability;
    @BindView(R.id.rv_analysis_plus_multiple_ability_list)
    RecyclerView rv_analysis_plus_multiple_ability_list;

    /**
     * Read from the "paperId" argument in initView2 and left at 0 when there are no arguments; it
     * is sent with every load request and every screen opened from here.
     */
    private long paperId;
    /**
     * Last analysis delivered by the observer; while it is still null, initView2 requests a load.
     */
    private PaperAnalysisPlusBean3 analysisBean;
    // 能力模型列表
    private List<PaperTrainFirstAbilityBean> firstAbilityList = new ArrayList<>();

    // 能力模型列表
    private AbilityExpandAdapter abilityAdapter;
    /**
     * Backing list of abilityAdapter. updateAbilityList clears and refills this same list object,
     * so the adapter never needs a new reference.
     */
    private List<MultiItemEntity> abilityItems = new ArrayList<>();
    // 薄弱考点列表
    private BaseQuickAdapter<PaperTrainSecondAbilityBean, BaseViewHolder> weakAbilityAdapter;
    /**
     * Full test site list of the first ability, kept so the expand tap can rebuild the weak list
     * from every entry rather than from the trimmed three.
     */
    private List<PaperTrainSecondAbilityBean> weakTestSiteList = new ArrayList<>();
    /**
     * Entries actually shown by weakAbilityAdapter; updateSecondAbilityList refills it and hands
     * it over with setNewData.
     */
    private List<PaperTrainSecondAbilityBean> secondAbilityList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paper_analysis_plus3;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // No pull-to-refresh layout; data is only loaded through refreshData2.
        return null;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void loadMoreData() {

    }

    @OnClick({R.id.tv_analysis_plus_multiple_next})
    public void OnViewClicked(View view) {
        int i = view.getId();
        // The "next" button opens answering with type 1 and -1 for both answerStatus and
        // questionId, while a question stem tap uses type 2 with that stem's id.
        if (i == R.id.tv_analysis_plus_multiple_next) {//下一步
            openAnswerQuestion(-1, paperId, 1, -1);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // The presenter must exist and be attached before the observer is registered and
        // refreshData2 runs, since both go through it.
        presenter = new PaperTrainDataViewModel();

        presenter.attachView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            paperId = bundle.getLong("paperId");
        }

        // 分析数据监听
        observeAnalysisData();
        // 启动动画
        playCaskAnimation();

        // 一级能力列表
        rv_analysis_plus_6_ability_list.setLayoutManager(new XLinearLayoutManager(getContext()));
        abilityAdapter = new AbilityExpandAdapter(abilityItems);
        rv_analysis_plus_6_ability_list.setAdapter(abilityAdapter);
        // Child rows of an opened ability group first fetch video info, then decide which screen
        // to open.
        abilityAdapter.onChildItemClickListener = (bean) -> {
            jumpToAbilityVideo(bean);
        };
        // Expanding or collapsing rebuilds the whole ability list with forceExpand true, so each
        // group keeps whether it was open.
        abilityAdapter.onExpandClickListener = (expanded) -> {
            onAbilityExpandClick(expanded);
        };
        abilityAdapter.bindToRecyclerView(rv_analysis_plus_6_ability_list);


        // 薄弱考点
        (weakAbilityAdapter = new BaseQuickAdapter<PaperTrainSecondAbilityBean, BaseViewHolder>(R.layout.item_paper_analysis_plus_ability3) {
            @Override
            protected void convert(BaseViewHolder helper, PaperTrainSecondAbilityBean ability) {
                // Row label is the 1-based pos set by updateSecondAbilityList, a dot, then the
                // name; the second entry shows as "2." followed by its name.
                helper.setText(R.id.cftv_analysis_plus_ability_name, ability.pos + "." + ability.testSiteName);
                // A null or empty losePoint counts as 0. "1.5" parses to 1.5, which is above 0, so
                // the row reads "失分1.5分"; "0" or an empty value shows the praise text instead.
                float dropScore = Float.parseFloat(TextUtils.isEmpty(ability.losePoint) ? "0" : ability.losePoint);
                if (dropScore > 0) {
                    helper.setText(R.id.cftv_analysis_plus_ability_desc, "失分" + ability.losePoint + "分");
                } else {
                    helper.setText(R.id.cftv_analysis_plus_ability_desc, "没有失分，太棒了~");
                }
                // The expand control appears only on the last shown row, only when showExpand was
                // set (more than three entries), and only while collapsed. With 7 sites it reads
                // "展开全部 4". Once expanded, the control stays hidden.
                if (ability.isEnd) {
                    if (ability.showExpand) {
                        if (ability.expanded) {
                            helper.setGone(R.id.mtv_analysis_plus_ability_3_expanded, false);
                        } else {
                            helper.setText(R.id.mtv_analysis_plus_ability_3_expand, "展开全部 " + ability.expandCount);
                            helper.setGone(R.id.mtv_analysis_plus_ability_3_expanded, true);
                            helper.addOnClickListener(R.id.mtv_analysis_plus_ability_3_expanded);
                        }
                    } else {
                        helper.setGone(R.id.mtv_analysis_plus_ability_3_expanded, false);
                    }
                } else {
                    helper.setGone(R.id.mtv_analysis_plus_ability_3_expanded, false);
                }
                // The booster icon opens improve training for this test site; the click goes
                // through ThrottledClickListener.
                helper.getView(R.id.aciv_analysis_plus_ability_booster).setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        openImprovePerformance(paperId, ability.testSiteId, ability.abilityName);
                    }
                });
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                if (i == R.id.mtv_analysis_plus_ability_3_expanded) {
                    // Rebuilds from the full weakTestSiteList with expanded true, so every test
                    // site is listed.
                    updateSecondAbilityList(weakTestSiteList, true, true);
                }
            }
        });
        rv_analysis_plus_ability_weak.setLayoutManager(new XLinearLayoutManager(getContext()));
        rv_analysis_plus_ability_weak.setAdapter(weakAbilityAdapter);

        // 未加载到数据
        if (analysisBean == null) {
            // The load is requested only while analysisBean is unset; after the observer has
            // stored data, no new request is made here.
            refreshData2();
        }

    }

    /**
     * 打开提升训练
     */
    private void openImprovePerformance(long paperId, long testSiteId, String abilityName) {
        // Opens improve training for one test site, passing the paper id, the test site id and the
        // ability name as extras.
        startActivity(new Intent(getContext(), ImprovePerformanceActivity.class)
                .putExtra("paperId", paperId)
                .putExtra("testSiteId", testSiteId)
                .putExtra("abilityName", abilityName)
        );
    }

    /**
     * 进入作答页面
     */
    private void openAnswerQuestion(int answerStatus, long paperId, int type, long questionId) {
        // Opens answering; both callers pass -1 as answerStatus.
        startActivity(new Intent(getContext(), PaperTrainAnswerQuestionActivity.class)
                .putExtra("paperId", paperId)
                .putExtra("answerStatus", answerStatus)
                .putExtra("type", type)
                .putExtra("questionId", questionId));
    }

    /**
     * Rebuilds abilityItems from list. expanded chooses whether each group gets all its test sites
     * or only the first three. With forceExpand, each group's open state is copied by index from
     * the current items, which holds because every caller passes firstAbilityList, the same list
     * the items were built from. A null or empty list just clears the items.
     */
    private void updateAbilityList(List<PaperTrainFirstAbilityBean> list, boolean expanded, boolean forceExpand) {
        if (list != null && list.size() > 0) {
            List<PaperTrainFirstAbilityBean> oldList = new ArrayList<>();
            if (forceExpand)
                if (abilityItems.size() > 0) {
                    for (int i = 0; i < abilityItems.size(); i++) {
                        if (abilityItems.get(i) instanceof PaperTrainFirstAbilityBean) {
                            // Clones record each group's expanded flag before the loop below
                            // changes those same bean objects, which are shared with list.
                            oldList.add((PaperTrainFirstAbilityBean) ((PaperTrainFirstAbilityBean) abilityItems.get(i)).clone());
                        }
                    }
                }
            // The list is cleared in place so that abilityAdapter keeps the same list reference.
            abilityItems.clear();
            for (int i = 0; i < list.size(); i++) {
                PaperTrainFirstAbilityBean firstBean = list.get(i);
                if (i == 0) {
                    // The first group hides its top line. Nothing here sets showLine back to true.
                    firstBean.showLine = false;
                }
                if (forceExpand) {
                    firstBean.setExpanded(oldList.get(i).isExpanded());
                }
                // Flags are written to the list returned by SerializeUtils.deepCopy, not to
                // testSiteList itself, so the full source list keeps no isEnd or expandCount marks
                // between rebuilds.
                List<PaperTrainSecondAbilityBean> secondList = (List<PaperTrainSecondAbilityBean>) SerializeUtils.deepCopy(firstBean.testSiteList);
                // With 5 sites collapsed, 3 are shown and the third gets expandCount 2 and
                // showExpand true. Expanded, all 5 are shown and the fifth gets expandCount 2 and
                // expanded true.
                if (secondList != null && secondList.size() > 3) {
                    firstBean.showLevelList.clear();
                    if (expanded) {
                        firstBean.showLevelList.addAll(secondList);
                    } else {
                        if (forceExpand) {
                            // When collapsing a forced rebuild, the group is also marked closed so
                            // the re-expand loop below skips it.
                            firstBean.setExpanded(false);
                        }
                        firstBean.showLevelList.addAll(secondList.subList(0, 3));
                    }
                    if (firstBean.showLevelList.size() > 0) {
                        firstBean.showLevelList.get(firstBean.showLevelList.size() - 1).isEnd = true;
                        firstBean.showLevelList.get(firstBean.showLevelList.size() - 1).expandCount = secondList.size() - 3;
                        firstBean.showLevelList.get(firstBean.showLevelList.size() - 1).expanded = expanded;
                        firstBean.showLevelList.get(firstBean.showLevelList.size() - 1).showExpand = true;
                    }
                } else {
                    // For three or fewer sites, all are shown and only isEnd is set; expandCount
                    // and showExpand keep whatever the copied beans held.
                    if (secondList != null) {
                        firstBean.showLevelList.clear();
                        firstBean.showLevelList.addAll(secondList);
                        if (firstBean.showLevelList.size() > 0) {
                            firstBean.showLevelList.get(firstBean.showLevelList.size() - 1).isEnd = true;
                        }
                    }
                }
                // Numbering starts at 1 within each group.
                for (int m = 0; m < firstBean.showLevelList.size(); m++) {
                    PaperTrainSecondAbilityBean secondBean = firstBean.showLevelList.get(m);
                    secondBean.pos = m + 1;
                }
                // These become the child rows the adapter inserts when the group is opened.
                firstBean.setSubItems(firstBean.showLevelList);
                abilityItems.add(firstBean);
            }
        } else {
            abilityItems.clear();
        }
        // The rows are redrawn collapsed first. Then each group flagged as expanded has its flag
        // cleared and is reopened through expand(i, false), so its children show again.
        abilityAdapter.notifyDataSetChanged();
        // 检查是否有展开节点
        for (int i = 0; i < abilityItems.size(); i++) {
            if (abilityItems.get(i) instanceof PaperTrainFirstAbilityBean) {
                PaperTrainFirstAbilityBean abilityBean = (PaperTrainFirstAbilityBean) abilityItems.get(i);
                if (abilityBean.isExpanded()) {
                    abilityBean.setExpanded(false);
                    abilityAdapter.expand(i, false);
                }
            }
        }
    }

    /**
     * Fills secondAbilityList from list using the same three-entry rule and flags as
     * updateAbilityList. For a null or empty list, the old shown entries are kept, though they are
     * still renumbered and passed to the adapter again.
     */
    private void updateSecondAbilityList(List<PaperTrainSecondAbilityBean> list, boolean expanded, boolean forceExpand) {
        if (list != null && list.size() > 0) {
            secondAbilityList.clear();
            // Flags below are set on the list returned by deepCopy, so weakTestSiteList stays
            // unmarked and can be rebuilt expanded later.
            List<PaperTrainSecondAbilityBean> secondList = (List<PaperTrainSecondAbilityBean>) SerializeUtils.deepCopy(list);
            if (secondList != null && secondList.size() > 3) {
                if (expanded) {
                    secondAbilityList.addAll(secondList);
                } else {
                    // 最多展示三条
                    secondAbilityList.addAll(secondList.subList(0, 3));
                }

                if (secondAbilityList.size() > 0) {
                    secondAbilityList.get(secondAbilityList.size() - 1).isEnd = true;
                    // Counts the hidden entries. With 6 sites this is 3, and the row reads "展开全部
                    // 3".
                    secondAbilityList.get(secondAbilityList.size() - 1).expandCount = secondList.size() - 3;
                    secondAbilityList.get(secondAbilityList.size() - 1).expanded = expanded;
                    secondAbilityList.get(secondAbilityList.size() - 1).showExpand = true;
                }
            } else {
                if (secondList != null) {
                    secondAbilityList.addAll(secondList);
                    if (secondAbilityList.size() > 0) {
                        secondAbilityList.get(secondAbilityList.size() - 1).isEnd = true;
                    }
                }
            }
        }
        // 序号
        for (int i = 0; i < secondAbilityList.size(); i++) {
            PaperTrainSecondAbilityBean secondAbility = secondAbilityList.get(i);
            secondAbility.pos = i + 1;
        }
        // The same secondAbilityList object is passed on every call.
        weakAbilityAdapter.setNewData(secondAbilityList);
    }

    /**
     * 播放酒桶动画
     */
    private void playCaskAnimation() {
        // The animation is parsed from the app's assets asynchronously, so the result may arrive
        // after the views are unbound.
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("analysis_plus_cask.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                // unbind sets this field to null, so the check stops a late parse result from
                // touching a destroyed view.
                if (svga_analysis_plus_cask != null) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svga_analysis_plus_cask.setImageDrawable(drawable);
                    svga_analysis_plus_cask.setScaleType(ImageView.ScaleType.FIT_START);
                    // The last frame stays on screen if playback stops; with loops at
                    // Integer.MAX_VALUE it effectively keeps repeating.
                    svga_analysis_plus_cask.setClearsAfterStop(false);
                    svga_analysis_plus_cask.setLoops(Integer.MAX_VALUE);
                    svga_analysis_plus_cask.startAnimation();
                }
            }

            // If parsing fails, the view is left without a drawable.
            @Override
            public void onError() {

            }
        });
    }

    private void observeAnalysisData() {
        // Only successful states are handled; the observer is tied to this fragment's lifecycle.
        presenter.PaperAnalysisPlusData3.observeState(this, new StateDataObserver<PaperAnalysisPlusBean3>() {
            @Override
            protected void onSuccess(PaperAnalysisPlusBean3 analysis) {
                // Loading is ended before binding, then the result is stored so initView2 will not
                // request it again.
                finishRefreshing();
                analysisBean = analysis;
                bindAnalysisData(analysisBean);
            }
        });
    }

    /**
     * Fills every section from one analysis result; a null analysis leaves the screen as it was.
     */
    private void bindAnalysisData(PaperAnalysisPlusBean3 analysis) {
        if (analysis != null) {
            cftv_analysis_plus_paper_name.setText(analysis.pageName);

            List<PaperTrainFirstAbilityBean> abilities = analysis.abilityList;
            // The first ability is always shown on its own as the weak one, together with its test
            // sites. Any others go into the expandable list. With only one ability, the list's
            // visibility is left unchanged.
            if (abilities != null && abilities.size() > 0) {
                // 固定一项为薄弱能力，对应的薄弱考点一起展示
                bindFirstAbility(analysis.abilityList.get(0));
                // 其他能力模型
                if (analysis.abilityList.size() > 1) {
                    rv_analysis_plus_6_ability_list.setVisibility(View.VISIBLE);
                    firstAbilityList.clear();
                    // With 6 abilities, subList(1, 6) puts the last 5 into firstAbilityList, which
                    // expand taps later rebuild from.
                    firstAbilityList.addAll(analysis.abilityList.subList(1, analysis.abilityList.size()));

                    updateAbilityList(firstAbilityList, false, false);
                }
            }

            List<PaperAnalysisPlusBean3.QuestionStemBean> questionStemList = analysis.questionStemList;
            if (questionStemList != null && questionStemList.size() > 0) {
                cl_analysis_plus_multiple_ability.setVisibility(View.VISIBLE);
                // A new adapter is built on each bind. It reads analysis.questionStemList for the
                // divider check, so that list must match the adapter's data.
                BaseQuickAdapter<PaperAnalysisPlusBean3.QuestionStemBean, BaseViewHolder> adapter = new BaseQuickAdapter<PaperAnalysisPlusBean3.QuestionStemBean, BaseViewHolder>(R.layout.item_paper_analysis_plus_mutliple, analysis.questionStemList) {
                    @Override
                    protected void convert(BaseViewHolder helper, PaperAnalysisPlusBean3.QuestionStemBean stem) {
                        MyTextView mtv = helper.getView(R.id.mtv_analysis_plus_mutliple_index);
                        mtv.setText(stem.autoSequence + "");
                        // results 1 gives a blue badge, 0 gives red, and any other value gives
                        // orange.
                        if (stem.results == 1) {
                            mtv.setBackgroundColor(AppUtils.getColorRes(R.color.color_28B1FC));
                        } else if (stem.results == 0) {
                            mtv.setBackgroundColor(AppUtils.getColorRes(R.color.color_FF4E4E));
                        } else {
                            mtv.setBackgroundColor(AppUtils.getColorRes(R.color.color_FF8A15));
                        }
                        // ansType 2 is labeled fill-in, 1 is labeled true/false, and every other
                        // value is labeled multiple choice.
                        int ansType = stem.ansType;
                        helper.setText(R.id.tv_analysis_plus_mutliple_1,
                                ansType == 2 ? "填空题" : (ansType == 1 ? "判断题" : "选择题"));

                        // 标题
                        TextView tv = helper.getView(R.id.tv_analysis_plus_mutliple_2);
                        // Stem text is rendered as HTML, with 100dp converted to pixels as the
                        // size argument.
                        AppUtils.setHtmlTextWithSize(tv, stem.questionStem, DensityUtils.dp2px(100.0F));
                        // 标签列表
                        FlexboxLayout flexboxLayout = helper.getView(R.id.fb_analysis_plus_mutliple_topics);
                        // Rows are recycled, so old tags are removed before the current stem's
                        // tags are added.
                        flexboxLayout.removeAllViews();
                        if (stem.labelList != null && stem.labelList.size() > 0) {
                            for (int i = 0; i < stem.labelList.size(); i++) {
                                // Each label gets a tag view, even an empty one, which stays
                                // blank. A label like "计算能力" becomes "计算", and its colors are
                                // looked up by the shortened text.
                                View tagView = LayoutInflater.from(getContext()).inflate(R.layout.item_analysis_plus_flexbox, null);
                                MyTextView tagMtv = tagView.findViewById(R.id.mtv_ability_plus_tag);
                                String label = stem.labelList.get(i);
                                if (!TextUtils.isEmpty(label)) {
                                    label = label.replace("能力", "");
                                    tagMtv.setText(label);
                                    tagMtv.setBackgroundColor(AppUtils.getColorRes(PushNotificationHandler.getCategoryColor(label)));
                                    tagMtv.setTextColor(AppUtils.getColorRes(PushNotificationHandler.getCategoryTextColor(label)));
                                }
                                flexboxLayout.addView(tagView);
                            }
                        }

                        // 分割线
                        helper.setGone(R.id.view_analysis_plus_mutliple_divider, helper.getAdapterPosition() < analysis.questionStemList.size() - 1);
                    }
                };
                rv_analysis_plus_multiple_ability_list.setLayoutManager(new XLinearLayoutManager(getContext()));
                rv_analysis_plus_multiple_ability_list.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The stem is read from the adapter's own data at the tapped position and
                        // opened for answering with type 2.
                        PaperAnalysisPlusBean3.QuestionStemBean stem = (PaperAnalysisPlusBean3.QuestionStemBean) adapter.getData().get(position);
                        openAnswerQuestion(-1, paperId, 2, stem.questionStemId);
                    }
                });
            } else {
                // With no stems, the whole multiple-ability block is hidden.
                cl_analysis_plus_multiple_ability.setVisibility(View.GONE);
            }


        }
    }

    // 能力列表展开/收起
    private void onAbilityExpandClick(boolean expanded) {
        // Rebuilds from the full firstAbilityList, carrying each group's open state over by index.
        updateAbilityList(firstAbilityList, expanded, true);
    }

    // 绑定一级能力模型,并解析数据
    private void bindFirstAbility(PaperTrainFirstAbilityBean ability) {
        // Fills the weak ability header and its test site list; a null ability changes nothing.
        if (ability != null) {
            ll_analysis_plus_ability_weak1.setVisibility(View.VISIBLE);
            mtv_analysis_plus_ability_1_weak.setVisibility(View.VISIBLE);
            vi_analysis_plus_ability_1_line.setVisibility(View.GONE);
            // An empty name is passed through as is; otherwise "能力" is removed, turning "计算能力"
            // into "计算".
            cftv_analysis_plus_ability_1_name.setText(TextUtils.isEmpty(ability.abilityName) ? ability.abilityName : ability.abilityName.replace("能力", ""));
            // With total 20, score 15 and rate 75, this reads "总分20分，得分15分，得分率75%".
            cftv_analysis_plus_ability_1_score.setText("总分" + ability.abilityTotalScore + "分，得分" + ability.abilityScore + "分，得分率" + ability.abilityScoreRate + "%");
            aciv_analysis_plus_ability_1_img.setImageResource(PushNotificationHandler.getCategoryDrawable(ability.abilityName));
            // 考点列表
            weakTestSiteList.clear();
            weakTestSiteList.addAll(ability.testSiteList);
            // Starts collapsed, so at most three test sites show until the expand tap.
            updateSecondAbilityList(weakTestSiteList, false, false);
        }
    }

    @Override
    public void refreshData2() {
        // The result is not returned here; it arrives through the observer registered in
        // observeAnalysisData.
        presenter.loadPaperAnalysis3(paperId);
    }

    /**
     * 获取视频信息，并跳转
     */
    private void jumpToAbilityVideo(PaperTrainSecondAbilityBean ability) {
        // Asks for video info for this test site. When isJump is false, it opens the video
        // exercise for specialId at position 0 if the id is positive, or the special promote home
        // if not. When isJump is true, it opens improve training. A null result shows a toast.
        presenter.loadVideoListWithCallback(new ApiListener(getContext()) {
            @Override
            public void onSuccess(Object data) {
                // The loading state is ended first, whichever branch follows.
                finishLoadingInContext(getContext());
                VideoListBean videoListBean = (VideoListBean) data;
                if (videoListBean != null) {
                    if (!videoListBean.isJump) {
                        if (videoListBean.specialId != null && videoListBean.specialId > 0) {
                            startActivity(new Intent(getContext(), SpecialPromoteVideoExerciseActivity2.class)
                                    .putExtra("knowledgeId", videoListBean.specialId)
                                    .putExtra("knowledgeName", videoListBean.specialName)
                                    .putExtra("position", 0)
                            );
                        } else {
                            startActivity(new Intent(getContext(), SpecialPromoteHomeActivity.class));
                        }
                    } else {
                        openImprovePerformance(paperId, ability.testSiteId, ability.abilityName);
                    }
                } else {
                    AppUtils.showTextToast("数据错误，稍后再试！");
                }
            }
        }, paperId, ability.testSiteId, ability.abilityName);
    }
}
