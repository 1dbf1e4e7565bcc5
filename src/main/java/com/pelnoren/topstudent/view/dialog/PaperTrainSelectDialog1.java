/*
 * Shows a bottom sheet where the user picks one path through a version, school-year and unit tree,
 * plus a difficulty and, optionally, a test type. It reports the picks through SelectListener when
 * OK is tapped. onCreate first marks the starting choices by writing isSelected onto the caller's
 * PaperSearchTreeBean nodes, then builds one adapter per row. Each row's click handler clears the
 * relevant flags, marks the tapped node and refreshes the rows below it. The version click refills
 * the school and unit rows, and the school click refills the unit row. All rows render from the
 * shared isSelected flags and the selected* fields, so these must be kept in step.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperSearchTreeBean;

import java.util.ArrayList;
import java.util.List;

//卷子-培训
public class PaperTrainSelectDialog1 extends BottomPopupView {

    @BindView(R.id.rv_unit_version)
    RecyclerView rv_unit_version;//版本
    @BindView(R.id.rv_unit_school)
    RecyclerView rv_unit_school;//学期
    @BindView(R.id.rv_unit_grade)
    RecyclerView rv_unit_grade;//单元或课
    @BindView(R.id.rv_unit_difficult)
    RecyclerView rv_unit_difficult;//难度
    @BindView(R.id.tvTitle)
    CustomFontTextView tvTitle;
    @BindView(R.id.cftvTitleDes)
    CustomFontTextView cftvTitleDes;

    /**
     * Horizontal tag row, shown only when canSelectTag is true; it stays in its layout default
     * otherwise.
     */
    @BindView(R.id.testType)
    RecyclerView testType;
    @BindView(R.id.nsv_paper_train_unit)
    NestedScrollView nsvPaperTrainUnit;
    @BindView(R.id.btnOk)
    CustomFontTextView btnOk;
    @BindView(R.id.testTypeName)
    CustomFontTextView testTypeName;
    @BindView(R.id.tv_select_material)
    CustomFontTextView tv_select_material;//选择教材

    /**
     * Adapters for the four tree-driven rows. The version click handler calls schoolAdapter and
     * gradeAdapter, which onCreate assigns after that handler is registered; this works only
     * because clicks arrive after onCreate returns.
     */
    private BaseQuickAdapter versionAdapter;
    private BaseQuickAdapter schoolAdapter;
    private BaseQuickAdapter gradeAdapter;
    private BaseQuickAdapter difficultyAdapter;

    /**
     * Current picks handed to the listener on OK; selectedGrade must be non-null and
     * selectedDifficulty must be non-null for the listener to be called.
     */
    private PaperSearchTreeBean.SearchTreeNodeBean selectedVersion;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedSchool;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedGrade;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedDifficulty;
    private PaperSearchTreeBean.SearchTreeNodeBean selectedTestType;

    private BaseQuickAdapter testTypeAdapter;
    /**
     * nodeId of the tag to start selected; if no tag matches it, selectedTestType stays null.
     */
    private final long testTypeId;

    /**
     * Children of the selected version and of the selected school, shown by the school and unit
     * rows; the click handlers replace these lists rather than editing them.
     */
    private List<PaperSearchTreeBean.SearchTreeNodeBean> schoolNodes = new ArrayList<>();
    private List<PaperSearchTreeBean.SearchTreeNodeBean> gradeNodes = new ArrayList<>();

    /**
     * Last tapped position per row, used only to ignore a repeat tap on the same item. They start
     * at -1 even when onCreate preselects an item, so the first tap on a preselected item still
     * runs the full handler.
     */
    private int versionIndex = -1;
    private int schoolIndex = -1;
    private int gradeIndex = -1;
    private int difficultyIndex = -1;
    private int testTypeIndex = -1;

    private PaperSearchTreeBean searchTree;
    /**
     * nodeId of the unit to preselect; any value below 0 skips the search and falls through to
     * auto-selecting the first version.
     */
    private long selectedUnitId;
    /**
     * nodeId of the difficulty to preselect, compared against every entry in difficultyList.
     */
    private long selectedDifficultyId;
    private SelectListener listener;
    private boolean showTestType = false;

    /**
     * Only stores the arguments; all view and tree work waits for onCreate. The Long
     * selectedUnitId is unboxed into a primitive long here.
     */
    public PaperTrainSelectDialog1(Context context, PaperSearchTreeBean searchTree, Long selectedUnitId, long selectedDifficultyId, long testTypeId, boolean canSelectTag, SelectListener listener) {
        super(context);
        this.searchTree = searchTree;
        this.selectedUnitId = selectedUnitId;
        this.selectedDifficultyId = selectedDifficultyId;
        this.listener = listener;
        this.testTypeId = testTypeId;
        this.showTestType = canSelectTag;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.paper_train_select_dialog1;
    }

    /**
     * Binds a node to the shared checkbox item layout used by the version, unit, difficulty and
     * tag rows. showStatus 1 gives a greyed, non-selector background whatever isSelected is.
     * Otherwise the selector background is used, with the primary color for a selected node and
     * black for the rest. The tvMore marker shows only for showStatus 2.
     */
    private void convertItem(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setText(item.showName);
        checkBox.setChecked(item.isSelected);

        if (item.showStatus == 1) {//资源加速中
            checkBox.setBackgroundResource(R.drawable.paper_search_button_noselect);
            checkBox.setTextColor(AppUtils.getColorRes(R.color.color_text_999999));
        } else {
            checkBox.setBackgroundResource(R.drawable.paper_search_button_selector);

            if (item.isSelected) {
                checkBox.setTextColor(AppUtils.getColorRes(R.color.color_primary));
            } else {
                checkBox.setTextColor(AppUtils.getColorRes(R.color.black_common));
            }
        }
        helper.setGone(R.id.tvMore, item.showStatus == 2);
    }

    /**
     * OK handler, reached through the debounced click listener set up in the ViewBinding class.
     */
    @OnClick({R.id.btnOk})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // With no listener the dialog just closes. With a listener, a missing unit keeps
                // the dialog open with a toast, while a missing difficulty closes it without
                // calling the listener at all.
                if (listener != null) {
                    if (selectedGrade == null) {
                        AppUtils.showTextToast("请选择" + WordReplaceUtils.getGradeLabel());
                        return;
                    }
                    if (selectedDifficulty != null) {
                        listener.onSelected(selectedVersion, selectedSchool, selectedGrade, selectedDifficulty, selectedTestType);
                    }
                    dismiss();
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Runs once after the layout is inflated; the binding must come first because every later step
     * uses the bound views.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Pins the sheet to two thirds of the screen height; e.g. a 1920 px screen gives 1920 * 2
        // / 3 = 1280 px. The cast assumes the constraintLayout's parent is a LinearLayout.
        ViewGroup constraintLayout = (ConstraintLayout) findViewById(R.id.constraintLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) constraintLayout.getLayoutParams();
        layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;
        constraintLayout.setLayoutParams(layoutParams);

        // The row headings are built from WordReplaceUtils labels, so the wording follows whatever
        // those helpers return.
        tv_select_material.setText("选择" + WordReplaceUtils.getTextbookLabel());
        testTypeName.setText(WordReplaceUtils.getExamPaperLabel() + "类型");
        // With a null tree nothing below runs, so no adapters exist and OK always shows the
        // missing-unit toast when a listener is set.
        if (searchTree != null) {
            if (showTestType) {
                testType.setVisibility(View.VISIBLE);
                testTypeName.setVisibility(View.VISIBLE);
                // Marks only the tag whose nodeId equals testTypeId; if several share that id, all
                // are checked and the last one visited becomes selectedTestType.
                List<PaperSearchTreeBean.SearchTreeNodeBean> tagList = searchTree.tagList;
                if (tagList != null) {
                    for (PaperSearchTreeBean.SearchTreeNodeBean tag : tagList) {
                        if (tag.nodeId == testTypeId) {
                            selectedTestType = tag;
                            tag.isSelected = true;
                        } else {
                            tag.isSelected = false;
                        }
                    }
                }
                // searchTree.tagList is handed straight to the adapter, so flag changes on those
                // nodes show after notifyDataSetChanged.
                testTypeAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_search_tree_item, searchTree.tagList) {
                    @Override
                    protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                        PaperTrainSelectDialog1.this.convertItem(helper, item);
                    }
                };
                testType.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                testType.setAdapter(testTypeAdapter);
                testTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tag taps follow the same pattern as the other rows: reject disabled
                        // nodes, ignore repeats, clear every flag in the list, mark the tapped
                        // node, then redraw.
                        PaperSearchTreeBean.SearchTreeNodeBean bean = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                        //showStatus  //1 禁用，2 有子节点
                        if (bean.showStatus == 1) {
                            AppUtils.showTextToast("资源加速准备中...");
                            return;
                        }
                        if (testTypeIndex == position) {//重复点击
                            return;
                        }
                        testTypeIndex = position;
                        for (PaperSearchTreeBean.SearchTreeNodeBean d : searchTree.tagList) {
                            d.isSelected = false;
                        }
                        bean.isSelected = true;
                        selectedTestType = bean;
                        testTypeAdapter.notifyDataSetChanged();
                    }
                });
            }

            // Walks all three levels (version, school, unit) to find the unit with nodeId
            // selectedUnitId. Every flag is cleared on the way, and the match also marks its
            // school and version and points schoolNodes and gradeNodes at their sibling lists. If
            // the id appears under more than one school, each match stays checked and the last one
            // visited becomes the selection.
            if (searchTree.nodeList != null) {
                boolean isSelect = false;
                for (PaperSearchTreeBean.SearchTreeNodeBean node : searchTree.nodeList) {
                    List<PaperSearchTreeBean.SearchTreeNodeBean> childNodes = node.childNodes;
                    node.isSelected = false;
                    if (childNodes != null) {
                        for (PaperSearchTreeBean.SearchTreeNodeBean schoolNode : childNodes) {
                            schoolNode.isSelected = false;
                            List<PaperSearchTreeBean.SearchTreeNodeBean> gradeList = schoolNode.childNodes;
                            if (gradeList != null) {
                                for (PaperSearchTreeBean.SearchTreeNodeBean d : gradeList) {
                                    if (selectedUnitId > -1l && d.nodeId == selectedUnitId) {
                                        d.isSelected = true;
                                        schoolNode.isSelected = true;
                                        node.isSelected = true;
                                        selectedVersion = node;
                                        selectedSchool = schoolNode;
                                        selectedGrade = d;
                                        schoolNodes = node.childNodes;
                                        gradeNodes = schoolNode.childNodes;
                                        isSelect = true;
                                    } else {
                                        d.isSelected = false;
                                    }
                                }
                            }
                        }
                    }
                }

                //自动选中第一个版本   第一个子年级
                if (!isSelect && searchTree.nodeList.size() > 0) {
                    // No unit matched, or none was requested: default to the first version and its
                    // first school.
                    searchTree.nodeList.get(0).isSelected = true;
                    selectedVersion = searchTree.nodeList.get(0);
                    schoolNodes = searchTree.nodeList.get(0).childNodes;
                    if (schoolNodes != null && schoolNodes.size() > 0) {
                        schoolNodes.get(0).isSelected = true;
                        selectedSchool = schoolNodes.get(0);
                        gradeNodes = schoolNodes.get(0).childNodes;
                        if (gradeNodes != null && gradeNodes.size() > 0) {
                            PaperSearchTreeBean.SearchTreeNodeBean d = gradeNodes.get(0);
                            // The first unit is taken only when it is not disabled; otherwise
                            // selectedGrade stays null and OK keeps asking for a unit until the
                            // user taps one.
                            if (d.showStatus != 1) {
                                selectedGrade = d;
                                d.isSelected = true;
                            }
                        }
                    }
                }
            }
            // An id that matches no entry leaves selectedDifficulty null, which makes OK close
            // without reporting.
            if (searchTree.difficultyList != null) {
                for (PaperSearchTreeBean.SearchTreeNodeBean d : searchTree.difficultyList) {
                    if (d.nodeId == selectedDifficultyId) {
                        d.isSelected = true;
                        selectedDifficulty = d;
                    } else {
                        d.isSelected = false;
                    }
                }
            }

            // The version row uses searchTree.nodeList directly, so its flags are the same objects
            // the tree walks above and below modify.
            versionAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_search_tree_item, searchTree.nodeList) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    PaperTrainSelectDialog1.this.convertItem(helper, item);
                }
            };
            //添加版本选择
            rv_unit_version.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_unit_version.setAdapter(versionAdapter);
            versionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean bean = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                    //showStatus  //1 禁用，2 有子节点
                    if (bean.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    // Repeat taps on the current version are ignored, keeping the school and unit
                    // picks intact.
                    if (versionIndex == position) {//重复点击
                        return;
                    }

                    // Changing version resets both lower rows; the -1 indexes make the first tap
                    // on any school or unit position count as new.
                    versionIndex = position;
                    schoolIndex = -1;
                    gradeIndex = -1;
                    selectedSchool = null;
                    selectedGrade = null;

                    // Clears every flag across all versions, schools and units, not just the old
                    // version's branch, so no stale unit from another version stays checked.
                    for (PaperSearchTreeBean.SearchTreeNodeBean node : searchTree.nodeList) {
                        List<PaperSearchTreeBean.SearchTreeNodeBean> childNodes = node.childNodes;
                        node.isSelected = false;
                        if (childNodes != null) {
                            for (PaperSearchTreeBean.SearchTreeNodeBean schoolNode : childNodes) {
                                schoolNode.isSelected = false;
                                List<PaperSearchTreeBean.SearchTreeNodeBean> gradeList = schoolNode.childNodes;
                                if (gradeList != null) {
                                    for (PaperSearchTreeBean.SearchTreeNodeBean d : gradeList) {
                                        d.isSelected = false;
                                    }
                                }

                            }
                        }
                    }

                    bean.isSelected = true;
                    selectedVersion = bean;
                    versionAdapter.notifyDataSetChanged();

                    //重新设置学年数据
                    schoolNodes = selectedVersion.childNodes;

                    // The first school of the new version is marked selected below, but no unit
                    // is, so selectedGrade stays null until the user taps a unit.
                    schoolAdapter.setNewData(schoolNodes);

                    //重新设置单元或课数据
                    if (schoolNodes != null && schoolNodes.size() > 0) {
                        // The school row is not notified after this flag is set; it shows the
                        // checked state only when that row is next rebound.
                        schoolNodes.get(0).isSelected = true;
                        selectedSchool = schoolNodes.get(0);
                        gradeNodes = schoolNodes.get(0).childNodes;
                    } else {
                        //清空单元或课数据
                        gradeNodes = new ArrayList<>();
                    }
                    // The unit row becomes a horizontal grid with 2 as the span count when there
                    // are more than three units, else 1; e.g. 5 units gives 2, 3 units gives 1. A
                    // null list also gives 1.
                    rv_unit_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes != null && gradeNodes.size() > 3 ? 2 : 1, RecyclerView.HORIZONTAL, false));
                    gradeAdapter.setNewData(gradeNodes);
                }
            });

            // School items use their own text-only layout: primary color when selected, grey
            // otherwise, and a tvSchoolMore marker for showStatus 2. Unlike the other rows, the
            // school click does not check showStatus 1.
            schoolAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_search_tree_currency_item, schoolNodes) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    helper.setText(R.id.name, item.showName);
                    helper.setTextColor(R.id.name, AppUtils.getColorRes(item.isSelected ? R.color.colorPrimary : R.color.color_text_999999));
                    helper.setGone(R.id.tvSchoolMore, item.showStatus == 2);
                }
            };
            //添加学年选择
            rv_unit_school.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_unit_school.setAdapter(schoolAdapter);
            schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The repeat check uses position only; after a version change resets
                    // schoolIndex to -1, tapping position 0 again reruns the handler and rebuilds
                    // the unit row.
                    if (schoolIndex == position) {//重复点击
                        return;
                    }
                    schoolIndex = position;
                    gradeIndex = -1;
                    selectedGrade = null;

                    PaperSearchTreeBean.SearchTreeNodeBean bean = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                    // Clears flags only inside the current version's schools and their units;
                    // other versions were already cleared when this version was picked.
                    for (PaperSearchTreeBean.SearchTreeNodeBean schoolNode : schoolNodes) {
                        List<PaperSearchTreeBean.SearchTreeNodeBean> childNodes = schoolNode.childNodes;
                        schoolNode.isSelected = false;
                        if (childNodes != null) {
                            for (PaperSearchTreeBean.SearchTreeNodeBean d : childNodes) {
                                d.isSelected = false;
                            }
                        }
                    }
                    bean.isSelected = true;
                    selectedSchool = bean;
                    schoolAdapter.notifyDataSetChanged();

                    //重新选中单元或课
                    gradeNodes = bean.childNodes;
                    // Same span rule as the version handler: more than three units gives 2,
                    // otherwise 1.
                    rv_unit_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes != null && gradeNodes.size() > 3 ? 2 : 1, RecyclerView.HORIZONTAL, false));
                    gradeAdapter.setNewData(gradeNodes);
                }
            });

            //添加单元或课选择
            gradeAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_search_tree_item, gradeNodes) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    PaperTrainSelectDialog1.this.convertItem(helper, item);
                }
            };
            // The initial span count is taken from whichever unit list the preselection step left
            // in gradeNodes.
            rv_unit_grade.setLayoutManager(new XGridLayoutManager(getContext(), gradeNodes != null && gradeNodes.size() > 3 ? 2 : 1, RecyclerView.HORIZONTAL, false));
            rv_unit_grade.setAdapter(gradeAdapter);
            gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean bean = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                    //showStatus  //1 禁用，2 有子节点
                    if (bean.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    // Tapping the current unit again changes nothing; a unit can be replaced but
                    // not unselected.
                    if (gradeIndex == position) {//重复点击
                        return;
                    }
                    gradeIndex = position;

                    // Clears unit flags across the entire tree, then marks the tapped one; the
                    // version and school flags are left as they are.
                    for (PaperSearchTreeBean.SearchTreeNodeBean node : searchTree.nodeList) {
                        List<PaperSearchTreeBean.SearchTreeNodeBean> childNodes = node.childNodes;
                        if (childNodes != null) {
                            for (PaperSearchTreeBean.SearchTreeNodeBean schoolNode : childNodes) {
                                List<PaperSearchTreeBean.SearchTreeNodeBean> gradeList = schoolNode.childNodes;
                                if (gradeList != null) {
                                    for (PaperSearchTreeBean.SearchTreeNodeBean d : gradeList) {
                                        d.isSelected = false;
                                    }
                                }

                            }
                        }
                    }

                    bean.isSelected = true;
                    selectedGrade = bean;
                    gradeAdapter.notifyDataSetChanged();
                }
            });

            // Difficulty is independent of the version tree and shows searchTree.difficultyList as
            // given.
            difficultyAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout.paper_search_tree_item, searchTree.difficultyList) {
                @Override
                protected void convert(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
                    PaperTrainSelectDialog1.this.convertItem(helper, item);
                }
            };
            //添加难度选择
            rv_unit_difficult.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_unit_difficult.setAdapter(difficultyAdapter);
            difficultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean bean = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                    //showStatus  //1 禁用，2 有子节点
                    if (bean.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (difficultyIndex == position) {//重复点击
                        return;
                    }
                    difficultyIndex = position;
                    // Single choice: every difficulty is cleared before the tapped one is marked,
                    // so exactly one stays checked after any tap.
                    for (PaperSearchTreeBean.SearchTreeNodeBean d : searchTree.difficultyList) {
                        d.isSelected = false;
                    }
                    bean.isSelected = true;
                    selectedDifficulty = bean;
                    difficultyAdapter.notifyDataSetChanged();
                }
            });

        }

    }


    /**
     * Receives the five picks when OK is tapped with both a unit and a difficulty chosen;
     * selectedTestType may be null, and selectedVersion and selectedSchool are whatever the dialog
     * last set.
     */
    public interface SelectListener {
        void onSelected(PaperSearchTreeBean.SearchTreeNodeBean selectedVersion, PaperSearchTreeBean.SearchTreeNodeBean selectedSchool, PaperSearchTreeBean.SearchTreeNodeBean selectedGrade, PaperSearchTreeBean.SearchTreeNodeBean selectedDifficulty, PaperSearchTreeBean.SearchTreeNodeBean selectedTagBean);
    }
}
