/*
 * Shows a bottom popup where the user builds a set of paper-practice filters from a search tree: a
 * four-level cascade (kind, school, grade, season) plus flat difficulty and status rows, and an
 * ability row that appears only under one tag. onCreate first turns the incoming ids into
 * isSelected flags on the tree's own nodes and into the selected* fields. It then builds one
 * adapter per row. Each row's click handler keeps the two in step: choosing a higher level clears
 * every flag below it and picks the first child at each lower level. The OK button checks the
 * selected* fields and hands them all to OnConfirmListener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperSearchTreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one node per filter row. The search tree passed in is changed in place, because selection
 * is stored in each node's isSelected flag and the adapters draw from those flags.
 */
public class PaperTrainSelectDialog4 extends BottomPopupView {

    /**
     * The tree whose nodeList, difficultyList, statusList and tagList feed the rows. If it is
     * null, the popup shows no rows.
     */
    private PaperSearchTreeBean searchTree;
    /**
     * nodeId is the grade node to restore. Any value of -1 or lower restores nothing. seasonId is
     * only matched when it is above 0.
     */
    private long subjectId, nodeId, seasonId;
    /**
     * Matched by exact nodeId against difficultyList and statusList. There is no fallback to the
     * first item, so an id that matches nothing leaves that selection null.
     */
    private long difficultyId, statusId;
    /**
     * The one tag in tagList to mark as selected. If that tag is the ability tag, it also decides
     * whether the ability row is shown.
     */
    private final long tagId;
    /**
     * Set by the ability row's restore step or by its click handler. It can be null when OK is
     * pressed.
     */
    private PaperSearchTreeBean.SearchTreeNodeBean selectedAbility;
    @BindView(R.id.tvTitle)
    CustomFontTextView tvTitle;
    @BindView(R.id.cftv_title_des)
    CustomFontTextView cftvTitleDes;
    @BindView(R.id.btnOk)
    CustomFontTextView btnOk;
    @BindView(R.id.rv_expand_kind)
    RecyclerView rv_expand_kind;
    @BindView(R.id.rv_expand_school)
    RecyclerView rv_expand_school;
    @BindView(R.id.rv_expand_grade)
    RecyclerView rv_expand_grade;
    @BindView(R.id.rv_expand_season)
    RecyclerView rv_expand_season;
    @BindView(R.id.test_type)
    RecyclerView testType;
    @BindView(R.id.test_status)
    RecyclerView testStatus;
    @BindView(R.id.rv_ability)
    RecyclerView rvAbility;
    @BindView(R.id.nsv_paper_train_expand)
    NestedScrollView nsvPaperTrainExpand;
    /**
     * adapter
     */
    private BaseQuickAdapter kindAdapter;
    /**
     * Each adapter draws one row. Click handlers call setNewData on the lower-level adapters, so
     * all of them must exist before the user can tap anything.
     */
    private BaseQuickAdapter schoolAdapter;
    private BaseQuickAdapter gradeAdapter;
    private BaseQuickAdapter seasonAdapter;
    private BaseQuickAdapter typeAdapter;
    private BaseQuickAdapter statusAdapter;
    /**
     * Built with no data. It only gets the ability tag's children during the tag restore at the
     * end of onCreate.
     */
    private BaseQuickAdapter abilityAdapter;

    /**
     * When this is null, OK closes the popup without any checks.
     */
    private OnConfirmListener listener;

    /**
     * These mirror the node flags that are currently true and are the values sent to onConfirm.
     * Changing a parent level sets the lower-level fields to null, then fills them again with the
     * defaults.
     */
    private PaperSearchTreeBean.SearchTreeNodeBean selectedKind;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedSchool;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedGrade;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedSeason;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedDifficulty;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedStatus;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedTag;
    // 能力 ID（用于初始选中能力，可选）
    private long abilityId;

    /**
     * 各个选中场景内容
     */
    private List<PaperSearchTreeBean.SearchTreeNodeBean> schoolNodes = new ArrayList<>();
    /**
     * gradeNodes and seasonNodes point at the child lists of the currently selected school and
     * grade, not at copies. Clearing flags through them therefore writes into searchTree itself.
     */
    private List<PaperSearchTreeBean.SearchTreeNodeBean> gradeNodes = new ArrayList<>();
    private List<PaperSearchTreeBean.SearchTreeNodeBean> seasonNodes = new ArrayList<>();

    /**
     *  各个选中位置
     */
    private int kindPosition = -1;
    /**
     * Each holds the index last tapped in its row, so a second tap on the same index is ignored. A
     * parent change resets them to -1, so any index in the new child list counts as a change. They
     * start at -1 rather than at the restored index, so the first tap on a pre-selected item still
     * runs its handler.
     */
    private int schoolPosition = -1;
    private int gradePosition = -1;
    private int seasonPosition = -1;
    private int typePosition = -1;
    private int statusPosition = -1;

    /**
     * nodeId is a boxed Long that is unboxed into a long field, so passing null throws a
     * NullPointerException here.
     */
    public PaperTrainSelectDialog4(Context context, PaperSearchTreeBean searchTree, long subjectId, Long nodeId, long seasonId, long tagId, long difficultyId, long statusId, OnConfirmListener listener) {
        super(context);
        this.searchTree = searchTree;
        this.subjectId = subjectId;
        this.nodeId = nodeId;
        this.seasonId = seasonId;
        this.listener = listener;
        this.tagId = tagId;
        this.difficultyId = difficultyId;
        this.statusId = statusId;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every view bound with @BindView, plus cl_container and btn_ok.
        return R.layout.pw_paper_train_select_expand5;
    }

    /**
     * Shared by every checkbox row. With showStatus 1 the item uses the deny background and deny
     * text colour whether or not it is selected. Any other status uses the theme selector, with
     * white text when selected and the default colour when not. The no-bind badge shows only for
     * showStatus 2. So a selected item with status 2 gets white text and a visible badge.
     */
    private void bindItem(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item){
        CheckBox cb_item = helper.getView(R.id.cb_item);
        cb_item.setText(item.showName);
        cb_item.setChecked(item.isSelected);
        /**
         * 0：正常展示 1：灰色态 2：未绑定态
         */
        if (item.showStatus == 1){
            cb_item.setBackgroundResource(R.drawable.btn_deny_bg_selector);
            cb_item.setTextColor(AppUtils.getColorRes(R.color.default_deny));
        }else{
            cb_item.setBackgroundResource(R.drawable.search_tree_item_selector);
            if (item.isSelected){
                cb_item.setTextColor(AppUtils.getColorRes(R.color.white));
            }else{
                cb_item.setTextColor(AppUtils.getColorRes(R.color.default_color));
            }
        }
        helper.setGone(R.id.iv_item_no_bind, item.showStatus == 2);
    }

    @OnClick({ R.id.btn_ok})
    public void onClickView(View view) {
        // Only btn_ok is wired to this method through @OnClick.
        switch (view.getId()) {
            case R.id.btn_ok:
                if (listener != null) {
                    // Grade is checked before season, so a missing grade shows only the grade
                    // toast. The label comes from WordReplaceUtils rather than a fixed word.
                    if (selectedGrade == null) {
                        AppUtils.showTextToast("请选择" + WordReplaceUtils.getGradeLabel());
                        return;
                    }
                    if (selectedSeason == null) {
                        AppUtils.showTextToast("请选择季节");
                        return;
                    }
                    // Tag and ability are not required. If kind, school, difficulty or status is
                    // still null, nothing happens and the popup stays open with no toast.
                    if (selectedSchool != null && selectedKind != null && selectedGrade != null && selectedDifficulty != null && selectedStatus != null) {
                        listener.onConfirm(selectedKind, selectedSchool, selectedGrade, selectedSeason, selectedTag,selectedAbility, selectedDifficulty, selectedStatus);
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound view is used below.
        ButterKnife.bind(this);

        /**
         * 最大高度
         */
        ConstraintLayout clContainer = (ConstraintLayout) findViewById(R.id.cl_container);
        // The cast requires cl_container's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) clContainer.getLayoutParams();
        // Caps the popup body at two thirds of the screen. For example, a 1920 px tall screen
        // gives 1280 px.
        params.height = DensityUtils.getScreenHeight() * 2 / 3;
        clContainer.setLayoutParams(params);
        
        // 默认隐藏能力行，除非存在能力节点
        rvAbility.setVisibility(View.GONE);

        // 默认选中回显
        if (searchTree != null && searchTree.nodeList != null) {
            // 是否找到选中的项
            boolean matchFlag = false;
            // Restore pass: searches every kind and school for a grade whose nodeId equals nodeId,
            // clearing kind and school flags first. Grade flags are cleared except on the match,
            // and season flags are only touched under the matched grade.
            for (PaperSearchTreeBean.SearchTreeNodeBean kindItem : searchTree.nodeList) {
                kindItem.isSelected = false;
                if (kindItem.childNodes == null) {
                    continue;
                }
                for (PaperSearchTreeBean.SearchTreeNodeBean schoolItem : kindItem.childNodes) {
                    schoolItem.isSelected = false;
                    if (schoolItem.childNodes == null) {
                        continue;
                    }
                    for (PaperSearchTreeBean.SearchTreeNodeBean gradeItem : schoolItem.childNodes) {
                        // The check against -1 keeps a "no grade" id from matching a node whose id
                        // happens to be -1.
                        if (nodeId > -1 && gradeItem.nodeId == nodeId) {
                            kindItem.isSelected = true;
                            schoolItem.isSelected = true;
                            gradeItem.isSelected = true;
                            selectedKind = kindItem;
                            selectedSchool = schoolItem;
                            selectedGrade = gradeItem;

                            // Keeps the three child lists of the matched path, so the adapters
                            // built later open on that branch.
                            schoolNodes = kindItem.childNodes;
                            gradeNodes = schoolItem.childNodes;
                            seasonNodes = gradeItem.childNodes;
                            // 检查并设置季节默认值
                            if (seasonNodes != null && seasonNodes.size() > 0){
                                boolean seasonFound = false;
                                for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : seasonNodes) {
                                    if (seasonId > 0 && seasonId == seasonItem.nodeId) {
                                        seasonItem.isSelected = true;
                                        selectedSeason = seasonItem;
                                        seasonFound = true;
                                    } else {
                                        seasonItem.isSelected = false;
                                    }
                                }
                                // 如果没有找到匹配的季节，默认选中第一个
                                if (!seasonFound) {
                                    seasonNodes.get(0).isSelected = true;
                                    selectedSeason = seasonNodes.get(0);
                                }
                            }
                            matchFlag = true;
                        } else {
                            gradeItem.isSelected = false;
                        }
                    }
                }
            }
            // With no restored grade, the first kind and its first school are chosen. The first
            // grade is taken only if it is not greyed out (showStatus 1). Otherwise grade and
            // season stay null, and OK will show the grade toast.
            if (!matchFlag) {
                if (searchTree.nodeList.size() > 0) {// 默认选中{科目}
                    searchTree.nodeList.get(0).isSelected = true;
                    selectedKind = searchTree.nodeList.get(0);
                    schoolNodes = searchTree.nodeList.get(0).childNodes;
                    if (schoolNodes != null && schoolNodes.size() > 0) {// 默认选中{科目}下的第一个类型
                        schoolNodes.get(0).isSelected = true;
                        selectedSchool = schoolNodes.get(0);
                        gradeNodes = schoolNodes.get(0).childNodes;
                        if (gradeNodes != null && gradeNodes.size() > 0) {
                            PaperSearchTreeBean.SearchTreeNodeBean gradeItem = gradeNodes.get(0);
                            if (gradeItem.showStatus != 1) {
                                selectedGrade = gradeItem;
                                gradeItem.isSelected = true;
                                seasonNodes = gradeItem.childNodes;
                                // 检查并设置季节默认值
                                if (seasonNodes != null && seasonNodes.size() > 0){
                                    boolean seasonFound = false;
                                    for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : seasonNodes) {
                                        if (seasonId > 0 && seasonId == seasonItem.nodeId) {
                                            seasonItem.isSelected = true;
                                            selectedSeason = seasonItem;
                                            seasonFound = true;
                                        } else {
                                            seasonItem.isSelected = false;
                                        }
                                    }
                                    // 如果没有找到匹配的季节，默认选中第一个
                                    if (!seasonFound) {
                                        seasonNodes.get(0).isSelected = true;
                                        selectedSeason = seasonNodes.get(0);
                                    }
                                }

                            }
                        }
                    }
                }

            }
            // 设置难度默认选中
            if (searchTree.difficultyList != null){
                for (PaperSearchTreeBean.SearchTreeNodeBean difficultyItem : searchTree.difficultyList) {
                    if (difficultyId == difficultyItem.nodeId) {
                        difficultyItem.isSelected = true;
                        selectedDifficulty = difficultyItem;
                    } else {
                        difficultyItem.isSelected = false;
                    }
                }
            }
            if (searchTree.statusList != null){
                for (PaperSearchTreeBean.SearchTreeNodeBean statusItem : searchTree.statusList) {
                    if (statusId == statusItem.nodeId) {
                        statusItem.isSelected = true;
                        selectedStatus = statusItem;
                    } else {
                        statusItem.isSelected = false;
                    }
                }
            }
        }

        // Every adapter below reads fields of searchTree, so a null tree ends setup here with
        // empty rows.
        if (searchTree == null) {
            return;
        }

        // 科目
        kindAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.pi_cb, searchTree.nodeList) {
            @Override
            protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                bindItem(helper,item);
            }
        };
        rv_expand_kind.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_expand_kind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Greyed items (showStatus 1) only show a toast and change nothing.
                PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                if(item.showStatus == 1){
                    AppUtils.showTextToast("资源加速准备中...");
                    return;
                }
                if (kindPosition == position) {
                    return;
                }
                // The type and status positions are reset too, but their selected nodes are kept,
                // so only a repeat-tap check is lost.
                kindPosition = position;
                schoolPosition = -1;
                gradePosition = -1;
                seasonPosition = -1;
                typePosition = -1;
                statusPosition = -1;
                selectedSchool = null;
                selectedGrade = null;
                selectedSeason = null;
                for (PaperSearchTreeBean.SearchTreeNodeBean kindItem : searchTree.nodeList) {
                    kindItem.isSelected = false;
                }
                // Clears flags across the whole tree down to the seasons, not only the old branch,
                // so no stale true flag is left anywhere.
                for (PaperSearchTreeBean.SearchTreeNodeBean kindItem : searchTree.nodeList) {
                    kindItem.isSelected = false;
                    if (kindItem.childNodes == null) {
                        continue;
                    }
                    for (PaperSearchTreeBean.SearchTreeNodeBean schoolItem : kindItem.childNodes) {
                        schoolItem.isSelected = false;
                        if (schoolItem.childNodes == null) {
                            continue;
                        }
                        for (PaperSearchTreeBean.SearchTreeNodeBean gradeItem : schoolItem.childNodes) {
                            gradeItem.isSelected = false;
                            if (gradeItem.childNodes == null) {
                                continue;
                            }
                            for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : gradeItem.childNodes) {
                                seasonItem.isSelected = false;
                            }
                        }
                    }
                }
                item.isSelected = true;
                selectedKind = item;
                kindAdapter.notifyDataSetChanged();
                // The school row refreshes before its first item is flagged. This works because
                // the adapter holds the same list objects, whose flags are read when rows are next
                // bound.
                schoolNodes = item.childNodes;
                schoolAdapter.setNewData(schoolNodes);
                if (schoolNodes != null && schoolNodes.size() > 0) {
                    schoolNodes.get(0).isSelected = true;
                    selectedSchool = schoolNodes.get(0);
                    gradeNodes = schoolNodes.get(0).childNodes;
                } else {
                    gradeNodes = new ArrayList<>();
                }
                // The layout manager is replaced before the data, so the span count fits the new
                // list. For example, 5 grades give 2 rows and 3 grades give 1 row.
                rv_expand_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes != null && gradeNodes.size() >3 ? 2 : 1, LinearLayoutManager.HORIZONTAL, false));
                gradeAdapter.setNewData(gradeNodes);
                if (gradeNodes != null && gradeNodes.size() > 0) {
                    // A greyed first grade is not selected, and its season row is emptied.
                    if (gradeNodes.get(0).showStatus != 1) {
                        gradeNodes.get(0).isSelected = true;
                        selectedGrade = gradeNodes.get(0);
                        seasonNodes = gradeNodes.get(0).childNodes;

                    } else {
                        seasonNodes = new ArrayList<>();
                    }
                } else {
                    seasonNodes = new ArrayList<>();
                }
                // The first season is selected without checking its showStatus.
                if (seasonNodes != null && seasonNodes.size() > 0) {
                    seasonNodes.get(0).isSelected = true;
                    selectedSeason = seasonNodes.get(0);
                }
                seasonAdapter.setNewData(seasonNodes);

            }
        });

        // 类型
        schoolAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.pi_tv, schoolNodes) {
            @Override
            protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                helper.setText(R.id.tv_item, item.showName);
                helper.setTextColor(R.id.tv_item, AppUtils.getColorRes(item.isSelected ? R.color.default_color_theme : R.color.default_deny));
                helper.setGone(R.id.iv_no_bind, item.showStatus == 2);
            }
        };
        rv_expand_school.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_expand_school.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the other rows, this handler does not check showStatus, so a greyed
                // school can be chosen.
                if (schoolPosition == position) {
                    return;
                }
                schoolPosition = position;
                gradePosition = -1;
                seasonPosition = -1;
                selectedGrade = null;
                selectedSeason = null;

                PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                // Only the current kind's schools and their grades and seasons are cleared. Other
                // kinds were already cleared when this kind was chosen or restored.
                for (PaperSearchTreeBean.SearchTreeNodeBean schoolItem : schoolNodes) {
                    // 取消年级、季节
                    schoolItem.isSelected = false;
                    if (schoolItem.childNodes == null) {
                        continue;
                    }
                    for (PaperSearchTreeBean.SearchTreeNodeBean gradeItem : schoolItem.childNodes) {
                        gradeItem.isSelected = false;
                        if (gradeItem.childNodes == null) {
                            continue;
                        }
                        for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : gradeItem.childNodes) {
                            seasonItem.isSelected = false;
                        }
                    }
                }
                item.isSelected = true;
                selectedSchool = item;
                schoolAdapter.notifyDataSetChanged();
                gradeNodes = item.childNodes;
                // Uses the same row rule as the kind handler: more than 3 grades gives a 2-row
                // grid.
                rv_expand_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes != null && gradeNodes.size() > 3 ? 2: 1, LinearLayoutManager.HORIZONTAL, false));
                gradeAdapter.setNewData(gradeNodes);
                if (gradeNodes != null && gradeNodes.size() > 0) {
                    if (gradeNodes.get(0).showStatus != 1) {
                        gradeNodes.get(0).isSelected = true;
                        selectedGrade = gradeNodes.get(0);
                        seasonNodes = gradeNodes.get(0).childNodes;
                    } else {
                        seasonNodes = new ArrayList<>();
                    }
                } else {
                    seasonNodes = new ArrayList<>();
                }
                if (seasonNodes != null && seasonNodes.size() > 0) {
                    seasonNodes.get(0).isSelected = true;
                    selectedSeason = seasonNodes.get(0);
                }
                seasonAdapter.setNewData(seasonNodes);
            }
        });

        // 年级：
        gradeAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.pi_cb, gradeNodes) {
            @Override
            protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                bindItem(helper,item);
            }
        };
        // The first span count comes from the restored gradeNodes, with the same threshold of more
        // than 3 items.
        rv_expand_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes != null && gradeNodes.size() > 3 ? 2: 1, LinearLayoutManager.HORIZONTAL, false));
        rv_expand_grade.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Greyed grades only show a toast. A repeat tap on the same index is ignored.
                PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                if(item.showStatus == 1){
                    AppUtils.showTextToast("资源加速准备中...");
                    return;
                }
                if (gradePosition == position) {
                    return;
                }
                gradePosition = position;
                seasonPosition = -1;
                selectedSeason = null;
                // gradeNodes is the list this adapter shows, so this clears the grade flags and
                // all their season flags.
                for (PaperSearchTreeBean.SearchTreeNodeBean gradeItem : gradeNodes) {
                    gradeItem.isSelected = false;
                    if (gradeItem.childNodes == null) {
                        continue;
                    }
                    for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : gradeItem.childNodes) {
                        seasonItem.isSelected = false;
                    }
                }
                item.isSelected = true;
                selectedGrade = item;
                gradeAdapter.notifyDataSetChanged();
                // Any season selected earlier under another grade was cleared above. If the new
                // grade has no seasons, selectedSeason stays null and OK will show the season
                // toast.
                seasonNodes = item.childNodes;
                if (seasonNodes != null && seasonNodes.size() > 0) {
                    seasonNodes.get(0).isSelected = true;
                    selectedSeason = seasonNodes.get(0);
                }
                seasonAdapter.setNewData(seasonNodes);
            }
        });

        // 季节
        seasonAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.pi_cb, seasonNodes) {
            @Override
            protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                bindItem(helper,item);
            }
        };
        rv_expand_season.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_expand_season.setAdapter(seasonAdapter);
        seasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                if(item.showStatus == 1){
                    AppUtils.showTextToast("资源加速准备中...");
                    return;
                }
                if (seasonPosition == position) {
                    return;
                }
                seasonPosition = position;
                // seasonNodes is the list this adapter shows, so exactly one season ends up
                // flagged.
                for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : seasonNodes) {
                    seasonItem.isSelected = false;
                }
                item.isSelected = true;
                selectedSeason = item;
                seasonAdapter.notifyDataSetChanged();
            }
        });

        // 题目类型
        typeAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.pi_cb, searchTree.difficultyList) {
            @Override
            protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                bindItem(helper,item);
            }
        };
        testType.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        testType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                if(item.showStatus == 1){
                    AppUtils.showTextToast("资源加速准备中...");
                    return;
                }
                if (typePosition == position) {
                    return;
                }
                typePosition = position;
                // Clears the whole difficulty list, then flags the tapped item, so exactly one
                // difficulty is selected.
                for (PaperSearchTreeBean.SearchTreeNodeBean typeItem : searchTree.difficultyList) {
                    typeItem.isSelected = false;
                }
                item.isSelected = true;
                selectedDifficulty = item;
                typeAdapter.notifyDataSetChanged();
            }
        });
        // 测试状态
        statusAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.pi_cb, searchTree.statusList) {
            @Override
            protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                bindItem(helper,item);
            }
        };
        
        testStatus.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        testStatus.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                if(item.showStatus == 1){
                    AppUtils.showTextToast("资源加速准备中...");
                    return;
                }
                if (statusPosition == position) {
                    return;
                }
                statusPosition = position;
                for (PaperSearchTreeBean.SearchTreeNodeBean statusItem : searchTree.statusList) {
                    statusItem.isSelected = false;
                }
                item.isSelected = true;
                selectedStatus = item;
                statusAdapter.notifyDataSetChanged();
            }
        });
        // 能力

        abilityAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.pi_cb) {
            @Override
            protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                bindItem(helper, item);
            }
        };
        
        // 初始化能力行
        rvAbility.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvAbility.setAdapter(abilityAdapter);
        
        abilityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeat taps are caught through the item's flag instead of a stored position,
                // because this row is filled after the position fields are set up.
                PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                if (item.isSelected) {
                    return; // 已选中的不需要处理
                }
                
                // 清除其他能力选中状态
                List<PaperSearchTreeBean.SearchTreeNodeBean> abilityList = (List<PaperSearchTreeBean.SearchTreeNodeBean>) adapter.getData();
                for (PaperSearchTreeBean.SearchTreeNodeBean abilityItem : abilityList) {
                    abilityItem.isSelected = false;
                }
                
                // 选中当前能力
                item.isSelected = true;
                selectedAbility = item;
                abilityAdapter.notifyDataSetChanged();

            }
        });

        // tag 选中能力，如果能力选了那么就有一个能力id的tag
        if (searchTree.tagList != null) {
            for (PaperSearchTreeBean.SearchTreeNodeBean tagNode : searchTree.tagList) {
                if(tagNode.nodeId == tagId){
                    selectedTag = tagNode;
                    tagNode.isSelected = true;
                }else{
                    tagNode.isSelected = false;
                }
                // 如果是能力节点，单独处理能力列表
                if ("能力类型".equals(tagNode.showName)&&!CollectionUtils.isEmpty(tagNode.childNodes)&&tagNode.isSelected==true) {
                    // 设置能力的默认选中
                    for (PaperSearchTreeBean.SearchTreeNodeBean abilityItem : tagNode.childNodes) {
                        // Abilities are matched against the abilityId field with no fallback to
                        // the first item, so with no match selectedAbility stays null.
                        if (abilityItem.nodeId == abilityId) {
                            abilityItem.isSelected = true;
                            selectedAbility = abilityItem;
                        } else {
                            abilityItem.isSelected = false;
                        }
                    }
                    // 显示能力行
                    rvAbility.setVisibility(View.VISIBLE);
                    // 设置能力数据
                    abilityAdapter.setNewData(tagNode.childNodes);
                }
            }
        }
    }


    /**
     * Called from onClickView with arguments in this order: kind, school, grade, season, tag,
     * ability, difficulty, status. Tag and ability may be null. The other six are never null.
     */
    public interface OnConfirmListener {
        void onConfirm(PaperSearchTreeBean.SearchTreeNodeBean kind, PaperSearchTreeBean.SearchTreeNodeBean school, PaperSearchTreeBean.SearchTreeNodeBean grade, PaperSearchTreeBean.SearchTreeNodeBean season, PaperSearchTreeBean.SearchTreeNodeBean tag,PaperSearchTreeBean.SearchTreeNodeBean ability, PaperSearchTreeBean.SearchTreeNodeBean difficulty, PaperSearchTreeBean.SearchTreeNodeBean statu);
    }
}
