/*
 * Presents a bottom popup that picks one node from each level of a four-level tree (kind, school,
 * grade, season) plus one tag, and an ability child when the tag allows it. The caller's tree is
 * changed in place: every level's isSelected flags decide both how rows are drawn and which nodes
 * are reported. onCreate first marks a starting path from the grade and season ids given to the
 * constructor, or else the first usable nodes, then builds one horizontal list per level. A tap on
 * a higher level clears everything below it, swaps the lower adapters' data and selects the first
 * entries again. The confirm button sends the selected nodes to the listener once grade, season,
 * school, kind and tag are all set.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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

public class PaperTrainSelectDialog3 extends BottomPopupView {
    @BindView(R.id.rv_expand_kind)
    RecyclerView rv_expand_kind;
    @BindView(R.id.rv_expand_school)
    RecyclerView rv_expand_school;
    @BindView(R.id.cftv_title_des)
    CustomFontTextView cftvTitleDes;
    @BindView(R.id.rv_expand_grade)
    RecyclerView rv_expand_grade;
    @BindView(R.id.rv_expand_season)
    RecyclerView rv_expand_season;

    /**
     * Shared row binder for the kind, grade, season, tag and ability lists. showStatus 1 renders
     * the node greyed with a fixed grey text colour whether or not it is selected, and any other
     * status uses the selector background with white text when selected and dark text otherwise.
     */
    private void bindNodeItem(BaseViewHolder holder, PaperSearchTreeBean.SearchTreeNodeBean item) {
        CheckBox cbNode = holder.getView(R.id.cb_node_item);
        cbNode.setText(item.showName);
        cbNode.setChecked(item.isSelected);
        // The same showStatus 1 value makes the click handlers below reject the tap with a toast,
        // so greyed rows are never picked by a tap.
        if(item.showStatus == 1) {
            cbNode.setBackgroundResource(R.drawable.shape_f9_corners_4);
            cbNode.setTextColor(AppUtils.getColorRes(R.color.color_99));
        }else{
            cbNode.setBackgroundResource(R.drawable.selector_paper_expand_btn_day);
            if(item.isSelected) {
                cbNode.setTextColor(AppUtils.getColorRes(R.color.color_white));
            }else{
                cbNode.setTextColor(AppUtils.getColorRes(R.color.color_3D));
            }
        }
        // In the BaseViewHolder used here, the lock icon is shown only for showStatus 2; such
        // nodes still stay selectable.
        holder.setGone(R.id.iv_item_locked, item.showStatus == 2);
    }
    @BindView(R.id.btn_ok)
    CustomFontTextView btnOk;
    @BindView(R.id.ns_v_paper_train_expand)
    NestedScrollView nsvPaperTrainExpand;
    @BindView(R.id.tv_title)
    CustomFontTextView tvTitle;
    @BindView(R.id.cftv_paper_type)
    CustomFontTextView cftv_paper_type;
    @BindView(R.id.rv_type)
    RecyclerView testType;
    /**
     * The tree shown and edited by the dialog; its nodes' isSelected flags are overwritten in
     * onCreate and by every tap.
     */
    private PaperSearchTreeBean searchTree;
    private long sourceId;
    /**
     * Node id of the grade to select first; only values above -1 are matched in onCreate.
     */
    private long selectedNodeId;
    /**
     * Node id of the season to select first under that grade; only values above 0 are matched,
     * otherwise the first season is used.
     */
    private long selectedChildId;
    /**
     * Current choice at each level, passed to onConfirm; each stays null until a node at that
     * level is picked.
     */
    private PaperSearchTreeBean.SearchTreeNodeBean selectedKind;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedSchool;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedGrade;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedSeason;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedTag;
    private OnPaperSelectListener listener;
    private BaseQuickAdapter kindAdapter;
    private BaseQuickAdapter schoolAdapter;
    private BaseQuickAdapter gradeAdapter;
    private BaseQuickAdapter seasonAdapter;
    private BaseQuickAdapter tagAdapter;
    private BaseQuickAdapter abilityAdapter;
    /**
     * The child lists of the selected parents, shared with the adapters through setNewData so the
     * click handlers can clear selection in the same objects the rows are drawn from.
     */
    private List<PaperSearchTreeBean.SearchTreeNodeBean> schoolNodes = new ArrayList<>();
    private List<PaperSearchTreeBean.SearchTreeNodeBean> gradeNodes = new ArrayList<>();
    private List<PaperSearchTreeBean.SearchTreeNodeBean> seasonNodes = new ArrayList<>();
    /**
     * Last tapped row position per level, used only to ignore a second tap on the same row.
     * onCreate never sets them, so the first tap on a row that was preselected there still runs
     * the full handler; selecting a parent resets the lower indices to -1.
     */
    private int kindIndex = -1;
    private int schoolIndex = -1;
    private int gradeIndex = -1;
    private int seasonIndex = -1;
    private int tagIndex = -1;
    /**
     * Tag and ability ids selected when the dialog opens; a tag whose nodeId equals tagNodeId is
     * marked, and abilityNodeId is matched only under that tag.
     */
    private final long tagNodeId;
    private long abilityNodeId;
    @BindView(R.id.rv_ability)
    RecyclerView rvAbility;
    /**
     * Ability child of the selected tag, or null when the tag has no ability list; onConfirm may
     * receive it as null.
     */
    private PaperSearchTreeBean.SearchTreeNodeBean selectedAbility;

    /**
     * Only stores the arguments; all selection work waits for onCreate. selectedNodeId is unboxed
     * on assignment, so passing null throws NullPointerException.
     */
    public PaperTrainSelectDialog3(Context context, PaperSearchTreeBean searchTree, long sourceId, Long selectedNodeId,
                                   long selectedChildId, long tagNodeI, long abilityNodeId, OnPaperSelectListener listener) {
        super(context);
        this.searchTree = searchTree;
        this.sourceId = sourceId;
        this.selectedNodeId = selectedNodeId;
        this.selectedChildId = selectedChildId;
        this.listener = listener;
        this.tagNodeId = tagNodeI;
        this.abilityNodeId = abilityNodeId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.paper_train_dialog_select3;
    }

    /**
     * Confirm handler. With a listener, the checks run in order and the first missing choice stops
     * it: grade and season get a toast, school, kind and tag return silently and leave the dialog
     * open. Without a listener it just dismisses.
     */
    @OnClick(R.id.btn_ok)
    public void onClickView(View view) {
        if(view.getId() == R.id.btn_ok){
            // 确定按钮
            if(listener != null){
                if (selectedGrade == null) {
                    AppUtils.showTextToast("请选择" + WordReplaceUtils.getGradeLabel());
                    return;
                }
                if (selectedSeason == null) {
                    AppUtils.showTextToast("请选择季节");
                    return;
                }
                if (selectedSchool == null){
                    return;
                }
                if (selectedKind == null || selectedGrade == null){
                    return;
                }
                if (selectedTag == null){
                    return;
                }
                // Dismisses only after the listener returns, so the listener sees the dialog still
                // showing.
                listener.onConfirm(selectedKind,selectedSchool,selectedGrade,selectedSeason, selectedTag, selectedAbility);
                dismiss();
            }else{
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // 修改dialog的高度
        ConstraintLayout frameLayout = findViewById(R.id.cl_expand_root);
        // The cast requires the root's parent to be a LinearLayout, or a ClassCastException is
        // thrown here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        // Fixed at two thirds of the screen, for example 2400 px tall gives 1600 px; integer
        // division drops any remainder.
        layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;
        frameLayout.setLayoutParams(layoutParams);
        cftv_paper_type.setText(WordReplaceUtils.getExamPaperLabel()+"类型");
        // The ability row stays hidden unless the selected tag is the ability type with children,
        // shown further down.
        rvAbility.setVisibility(View.GONE);
        if (searchTree != null){
            if (searchTree.nodeList != null){
                boolean isSetSelectNode = false;
                // Pass one clears kind and school flags and looks for the grade whose nodeId
                // equals selectedNodeId; on a match it selects that whole path and stores its
                // child lists for the adapters. If several grades share the id, the last one
                // visited wins.
                for (PaperSearchTreeBean.SearchTreeNodeBean kindItem : searchTree.nodeList) {
                    kindItem.isSelected = false;
                    if (kindItem.childNodes != null){
                        for (PaperSearchTreeBean.SearchTreeNodeBean schoolItem : kindItem.childNodes) {
                            schoolItem.isSelected = false;
                            if (schoolItem.childNodes != null){
                                for (PaperSearchTreeBean.SearchTreeNodeBean gradeItem : schoolItem.childNodes) {
                                    if (selectedNodeId > -1 && gradeItem.nodeId == selectedNodeId){
                                        kindItem.isSelected = true;
                                        schoolItem.isSelected = true;
                                        gradeItem.isSelected = true;
                                        selectedKind = kindItem;
                                        selectedSchool = schoolItem;
                                        selectedGrade = gradeItem;
                                        schoolNodes = kindItem.childNodes;
                                        gradeNodes = schoolItem.childNodes;
                                        seasonNodes = gradeItem.childNodes;
                                        isSetSelectNode = true;
                                        // Season flags are rewritten only under the matched grade:
                                        // the one equal to selectedChildId is selected, all others
                                        // cleared, e.g. with seasons 11, 12, 13 and
                                        // selectedChildId 12 the second is picked, and with 0 or
                                        // an unknown id the first.
                                        if (seasonNodes!= null && seasonNodes.size() > 0){
                                            boolean isSelectedChildId = false;
                                            for (PaperSearchTreeBean.SearchTreeNodeBean node : seasonNodes) {
                                                if (selectedChildId > 0 && selectedChildId == node.nodeId){
                                                    // 默认选择哪个季节
                                                    node.isSelected = true;
                                                    selectedSeason = node;
                                                    isSelectedChildId = true;
                                                }else {
                                                    node.isSelected = false;
                                                }
                                            }
                                            if (!isSelectedChildId){
                                                // 默认选择第一个
                                                seasonNodes.get(0).isSelected = true;
                                                selectedSeason = seasonNodes.get(0);
                                            }
                                        }
                                        continue;
                                    }else{
                                        gradeItem.isSelected = false;
                                    }
                                }
                            }
                        }
                    }
                }
                // Fallback when no grade matched: select the first kind and its first school
                // without checking their showStatus, then the first grade only if it is not
                // greyed.
                if (!isSetSelectNode && searchTree.nodeList.size() > 0){
                    // 默认选择第一个节点
                    searchTree.nodeList.get(0).isSelected = true;
                    selectedKind = searchTree.nodeList.get(0);
                    schoolNodes = searchTree.nodeList.get(0).childNodes;
                    if (schoolNodes!= null && schoolNodes.size() > 0) {
                        schoolNodes.get(0).isSelected = true;
                        selectedSchool = schoolNodes.get(0);
                        gradeNodes = schoolNodes.get(0).childNodes;
                        if (gradeNodes != null && gradeNodes.size() > 0) {
                            // 默认选择默认节点
                            PaperSearchTreeBean.SearchTreeNodeBean gradeItem = gradeNodes.get(0);
                            // A greyed first grade leaves selectedGrade and selectedSeason null
                            // and seasonNodes as it was, so confirm later asks for a grade.
                            if (gradeItem.showStatus != 1) {
                                selectedGrade = gradeItem;
                                gradeItem.isSelected = true;
                                seasonNodes = gradeItem.childNodes;
                                // 默认选择年份第一个
                                if (seasonNodes != null && seasonNodes.size() > 0) {
                                    boolean isSelectedChildId = false;
                                    for (PaperSearchTreeBean.SearchTreeNodeBean node : seasonNodes) {
                                        if (selectedChildId > 0 && selectedChildId == node.nodeId) {
                                            // 默认选择哪个季节
                                            node.isSelected = true;
                                            selectedSeason = node;
                                            isSelectedChildId = true;
                                        } else {
                                            node.isSelected = false;
                                        }
                                    }
                                    if (!isSelectedChildId) {
                                        seasonNodes.get(0).isSelected = true;
                                        selectedSeason = seasonNodes.get(0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kinds come straight from the tree's top list; their selection was set in the pass
            // above.
            kindAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_train_item_cb_expand, searchTree.nodeList) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    bindNodeItem(helper, item);
                }
            };
            rv_expand_kind.setLayoutManager(new XLinearLayoutManager(getContext(),  RecyclerView.HORIZONTAL, false));
            rv_expand_kind.setAdapter(kindAdapter);
            // Choosing another kind clears selection in the whole tree, not only in that kind's
            // branch, then re-selects the first school, first usable grade and first season
            // beneath it.
            kindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean clickKindNode = (PaperSearchTreeBean.SearchTreeNodeBean)adapter.getData().get(position);
                    if (clickKindNode.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    // A second tap on the same position does nothing; kindIndex starts at -1 so
                    // any first tap passes.
                    if (kindIndex == position){
                        // 单选模式，为同一个就不处理
                        return;
                    }
                    kindIndex = position;
                    schoolIndex = -1;
                    gradeIndex = -1;
                    seasonIndex = -1;
                    selectedSchool = null;
                    selectedGrade = null;
                    selectedSeason = null;
                    // Clearing the kind flags alone is repeated in the full walk below, which also
                    // clears every school, grade and season so no stale flag from another branch
                    // stays marked.
                    for (PaperSearchTreeBean.SearchTreeNodeBean kindItem : searchTree.nodeList){
                        kindItem.isSelected = false;
                    }
                    // 选择文章类型
                    for (PaperSearchTreeBean.SearchTreeNodeBean kindItem : searchTree.nodeList){
                        kindItem.isSelected = false;
                        if (kindItem.childNodes != null){
                            for (PaperSearchTreeBean.SearchTreeNodeBean schoolItem : kindItem.childNodes){
                                schoolItem.isSelected = false;
                                if (schoolItem.childNodes != null){
                                    for (PaperSearchTreeBean.SearchTreeNodeBean gradeItem : schoolItem.childNodes){
                                        gradeItem.isSelected = false;
                                        if (gradeItem.childNodes != null){
                                            for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : gradeItem.childNodes){
                                                seasonItem.isSelected = false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    clickKindNode.isSelected = true;
                    selectedKind = clickKindNode;
                    kindAdapter.notifyDataSetChanged();
                    // 选择学校
                    schoolNodes = clickKindNode.childNodes;
                    // A kind without children gives null here; gradeNodes then becomes an empty
                    // list, so the grade and season lists are emptied and their selections stay
                    // null.
                    schoolAdapter.setNewData(schoolNodes);
                    // 默认选择第一个
                    if (schoolNodes != null && schoolNodes.size() > 0){
                        schoolNodes.get(0).isSelected = true;
                        selectedSchool = schoolNodes.get(0);
                        gradeNodes = schoolNodes.get(0).childNodes;
                    }else{
                        gradeNodes = new ArrayList<>();
                    }
                    // Grades lie in a horizontal grid with two rows when there are more than
                    // three, one row otherwise; for example 5 grades give 2 rows of up to 3, and 3
                    // grades give a single row.
                    rv_expand_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes!=null && gradeNodes.size() > 3 ? 2 : 1,  RecyclerView.HORIZONTAL, false));
                    gradeAdapter.setNewData(gradeNodes);
                    // 默认选择年级
                    if (gradeNodes != null && gradeNodes.size() > 0){
                        PaperSearchTreeBean.SearchTreeNodeBean gradeItem = gradeNodes.get(0);
                        // The first grade is auto-selected only if it is not greyed; otherwise the
                        // season list is emptied and the user must pick a grade.
                        if (gradeItem.showStatus != 1) {
                            gradeItem.isSelected = true;
                            selectedGrade = gradeNodes.get(0);
                            seasonNodes = gradeNodes.get(0).childNodes;
                        }else{
                            seasonNodes = new ArrayList<>();
                        }
                    }else{
                        seasonNodes = new ArrayList<>();
                    }
                    // 设置季节的默认选中
                    if (seasonNodes != null && seasonNodes.size() > 0){
                        seasonNodes.get(0).isSelected = true;
                        selectedSeason = seasonNodes.get(0);
                    }
                    seasonAdapter.setNewData(seasonNodes);
                }
            });

            // 初始化选择学校的adapter
            schoolAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_train_item_tv_expand, schoolNodes) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    helper.setText(R.id.tv_item, item.showName);
                    helper.setTextColor(R.id.tv_item, AppUtils.getColorRes(item.isSelected ? R.color.color_transparent : R.color.color_99));
                    helper.setGone(R.id.iv_locked, item.showStatus == 2);
                }
            };
            rv_expand_school.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_expand_school.setAdapter(schoolAdapter);
            // School taps have no greyed check. Choosing one clears the schools of the current
            // kind and all their grades and seasons, then reselects the first usable grade and its
            // first season, as the kind handler does.
            schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (schoolIndex == position) {
                        return;
                    }
                    schoolIndex = position;
                    gradeIndex = -1;
                    seasonIndex = -1;
                    selectedGrade = null;
                    selectedSeason = null;
                    PaperSearchTreeBean.SearchTreeNodeBean clickNode = (PaperSearchTreeBean.SearchTreeNodeBean)adapter.getData().get(position);
                    for (PaperSearchTreeBean.SearchTreeNodeBean schoolItem : schoolNodes) {
                        schoolItem.isSelected = false;
                        if (schoolItem.childNodes != null) {
                            for (PaperSearchTreeBean.SearchTreeNodeBean gradeItem : schoolItem.childNodes) {
                                gradeItem.isSelected = false;
                                if (gradeItem.childNodes != null) {
                                    for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : gradeItem.childNodes) {
                                        seasonItem.isSelected = false;
                                        // 取消掉所有年份的选中状态
                                    }
                                }
                            }
                        }
                    }
                    clickNode.isSelected = true;
                    selectedSchool = clickNode;
                    schoolAdapter.notifyDataSetChanged();

                    // The grade grid's row count is recomputed because the new school may hold a
                    // different number of grades.
                    gradeNodes = clickNode.childNodes;
                    rv_expand_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes!=null && gradeNodes.size() > 3 ? 2 : 1,  RecyclerView.HORIZONTAL, false));
                    gradeAdapter.setNewData(gradeNodes);
                    // 默认选择年级
                    if (gradeNodes != null && gradeNodes.size() > 0){
                        PaperSearchTreeBean.SearchTreeNodeBean gradeItem = gradeNodes.get(0);
                        if (gradeItem.showStatus != 1){
                            gradeItem.isSelected = true;
                            selectedGrade = gradeNodes.get(0);
                            seasonNodes = gradeNodes.get(0).childNodes;
                        }else{
                            seasonNodes = new ArrayList<>();
                        }
                    }else{
                        seasonNodes = new ArrayList<>();
                    }
                    // 设置季节的默认选中
                    if (seasonNodes != null && seasonNodes.size() > 0){
                        seasonNodes.get(0).isSelected = true;
                        selectedSeason = seasonNodes.get(0);
                    }
                    seasonAdapter.setNewData(seasonNodes);
                }
            });

            // 初始化选择年级的adapter
            gradeAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_train_item_cb_expand, gradeNodes) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    bindNodeItem(helper, item);
                }
            };
            rv_expand_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes!=null && gradeNodes.size() > 3 ? 2 : 1,  RecyclerView.HORIZONTAL, false));
            rv_expand_grade.setAdapter(gradeAdapter);
            // Choosing a grade clears grade and season flags across the current school, then
            // auto-selects the first season of the tapped grade; a grade without seasons leaves
            // selectedSeason null.
            gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean clickNode = (PaperSearchTreeBean.SearchTreeNodeBean)adapter.getData().get(position);
                    if (clickNode.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (gradeIndex == position) {
                        return;
                    }
                    gradeIndex = position;
                    seasonIndex = -1;
                    selectedSeason = null;
                    // Walks gradeNodes, the list the adapter is showing, so only the current
                    // school's branch is cleared.
                    for (PaperSearchTreeBean.SearchTreeNodeBean gradeItem : gradeNodes) {
                        gradeItem.isSelected = false;
                        if (gradeItem.childNodes != null){
                            for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : gradeItem.childNodes) {
                                seasonItem.isSelected = false;
                            }
                        }
                    }
                    clickNode.isSelected = true;
                    selectedGrade = clickNode;
                    gradeAdapter.notifyDataSetChanged();

                    // seasonNodes may become null here; seasonAdapter.setNewData then receives
                    // null, and the loops that read seasonNodes run only after a later setNewData.
                    seasonNodes = clickNode.childNodes;
                    // 设置季节的默认选中
                    if (seasonNodes != null && seasonNodes.size() > 0){
                        seasonNodes.get(0).isSelected = true;
                        selectedSeason = seasonNodes.get(0);
                    }
                    seasonAdapter.setNewData(seasonNodes);
                }
            });

            // Season rows are single-select among the tapped grade's children; a greyed season
            // shows a toast and is ignored.
            seasonAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_train_item_cb_expand, seasonNodes) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    bindNodeItem(helper, item);
                }
            };
            rv_expand_season.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_expand_season.setAdapter(seasonAdapter);
            seasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean clickNode = (PaperSearchTreeBean.SearchTreeNodeBean)adapter.getData().get(position);
                    if (clickNode.showStatus == 1){
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (seasonIndex == position){
                        return;
                    }
                    seasonIndex = position;
                    // Single select: clear all seasons, mark the tapped one, redraw the list.
                    for (PaperSearchTreeBean.SearchTreeNodeBean seasonItem : seasonNodes){
                        seasonItem.isSelected = false;
                    }
                    clickNode.isSelected = true;
                    selectedSeason = clickNode;
                    seasonAdapter.notifyDataSetChanged();
                }
            });


            // 试卷类型
            tagAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_train_item_cb_expand, searchTree.tagList) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    bindNodeItem(helper, item);
                }
            };
            testType.setLayoutManager(new XLinearLayoutManager(getContext(),  RecyclerView.HORIZONTAL, false));
            testType.setAdapter(tagAdapter);
            tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean clickTagNode = (PaperSearchTreeBean.SearchTreeNodeBean)adapter.getData().get(position);
                    if (clickTagNode.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (tagIndex == position){
                        // 单选模式，为同一个就不处理
                        return;
                    }
                    tagIndex = position;

                    for (PaperSearchTreeBean.SearchTreeNodeBean tagItem : searchTree.tagList){
                        tagItem.isSelected = false;
                    }
                    clickTagNode.isSelected = true;
                    selectedTag = clickTagNode;
                    tagAdapter.notifyDataSetChanged();
                    // Only a tag whose showName is exactly "能力类型" and has children opens the
                    // ability row, selecting its first child; any other tag hides the row and
                    // clears selectedAbility.
                    if("能力类型".equals(clickTagNode.showName) && !CollectionUtils.isEmpty(clickTagNode.childNodes)){
                        rvAbility.setVisibility(View.VISIBLE);
                        for(PaperSearchTreeBean.SearchTreeNodeBean item : clickTagNode.childNodes){
                            item.isSelected = false;
                        }
                        // The ability flags were all cleared just above, so exactly one ability is
                        // marked after this step.
                        selectedAbility = clickTagNode.childNodes.get(0);
                        selectedAbility.isSelected = true;
                        abilityAdapter.setNewData(clickTagNode.childNodes);
                    }else{
                        rvAbility.setVisibility(View.GONE);
                        selectedAbility = null;
                    }
                }
            });

            // 初始化能力类型
            abilityAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_train_item_cb_expand) {
                @Override
                protected void convert(BaseViewHolder holder, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    bindNodeItem(holder, item);
                }
            };
            rvAbility.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rvAbility.setAdapter(abilityAdapter);
            abilityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean clickNode = (PaperSearchTreeBean.SearchTreeNodeBean)adapter.getData().get(position);
                    // The tapped row's own flag is used instead of an index to ignore repeat taps,
                    // so it stays correct whichever tag filled the list. Greyed abilities are not
                    // blocked here.
                    if (clickNode.isSelected){
                        return;
                    }
                    List<PaperSearchTreeBean.SearchTreeNodeBean> list = adapter.getData();
                    for(PaperSearchTreeBean.SearchTreeNodeBean item : list){
                        item.isSelected = false;
                    }
                    clickNode.isSelected = true;
                    selectedAbility = clickNode;
                    abilityAdapter.notifyDataSetChanged();
                }
            });

            // Starting tag pass: marks the tag whose nodeId equals tagNodeId and clears every
            // other. With no match selectedTag stays null and confirm returns silently until a tag
            // is tapped.
            List<PaperSearchTreeBean.SearchTreeNodeBean> tagList = searchTree.tagList;
            if(tagList != null){
                for(PaperSearchTreeBean.SearchTreeNodeBean item : tagList){
                    if(item.nodeId == tagNodeId){
                        selectedTag = item;
                        item.isSelected = true;
                    }else{
                        item.isSelected = false;
                    }
                    // isSelected is tested after being set in this same iteration, so only the
                    // matched ability-type tag fills the ability row. The ability equal to
                    // abilityNodeId is marked, with no fallback to the first, so an unknown id
                    // leaves selectedAbility null.
                    if("能力类型".equals(item.showName) && !CollectionUtils.isEmpty(item.childNodes) && item.isSelected){
                        for(PaperSearchTreeBean.SearchTreeNodeBean ability : item.childNodes){
                            if(ability.nodeId == abilityNodeId){
                                ability.isSelected = true;
                                selectedAbility = ability;
                            }else{
                                ability.isSelected = false;
                            }
                        }
                        rvAbility.setVisibility(View.VISIBLE);
                        abilityAdapter.setNewData(item.childNodes);
                    }
                }
            }

        }
    }

    /**
     * Receives the chosen node at each level; kind, school, grade, season and tag are non-null
     * when called from the confirm button, and selectedAbility may be null.
     */
    public interface OnPaperSelectListener{
        void onConfirm(PaperSearchTreeBean.SearchTreeNodeBean selectedKind, PaperSearchTreeBean.SearchTreeNodeBean selectedSchool,
                           PaperSearchTreeBean.SearchTreeNodeBean selectedGrade, PaperSearchTreeBean.SearchTreeNodeBean selectedSeason,
                           PaperSearchTreeBean.SearchTreeNodeBean selectedTag, PaperSearchTreeBean.SearchTreeNodeBean selectedAbility);
    }
}
