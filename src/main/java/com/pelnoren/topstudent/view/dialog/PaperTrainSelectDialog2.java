/*
 * Shows a bottom popup with four horizontal single-choice rows (topic, paper type, difficulty and
 * tag), each built from one list of a PaperSearchTreeBean. onCreate first marks the nodes whose
 * ids match the ids passed to the constructor. It then gives each row a BaseQuickAdapter over that
 * same list. Taps change the beans' isSelected flags and the matching selected field, and
 * renderNode draws each node from those flags. Pressing OK hands the four selected nodes to
 * OnSelectListener and closes the popup. The tree's beans are changed in place, so their
 * isSelected flags outlive the popup.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperSearchTreeBean;

public class PaperTrainSelectDialog2 extends BottomPopupView {


    @BindView(R.id.cftv_higher_special)
    CustomFontTextView cftv_higher_special;//名校专题
    @BindView(R.id.cftv_paper_type)
    CustomFontTextView cftv_paper_type;//试卷类型
    private BaseQuickAdapter higherSpecialAdapter;//名校专题adapter
    private BaseQuickAdapter kindAdapter;//试卷类型adapter
    private BaseQuickAdapter difficultyAdapter;//难度adapter
    private BaseQuickAdapter tagAdapter;//标签adapter
    @BindView(R.id.rv_higher_special)
    RecyclerView rv_higher_special;//名校专题
    @BindView(R.id.rv_higher_kind)
    RecyclerView rv_higher_kind;//试卷类型
    @BindView(R.id.rv_higher_difficult)
    RecyclerView rv_higher_difficult;//试卷难度
    @BindView(R.id.tv_title)
    CustomFontTextView tvTitle;
    @BindView(R.id.cftv_title_des)
    CustomFontTextView cftvTitleDes;
    @BindView(R.id.test_type)
    RecyclerView testType;
    @BindView(R.id.nsv_paper_train_higher)
    NestedScrollView nsvPaperTrainHigher;

    private PaperSearchTreeBean paperSearchTree;//试卷搜索树
    /**
     * The three ids here and tagId below are read only once, in onCreate, to preselect a node in
     * each list. Later taps do not update them.
     */
    private long specialId;//当前传过来的 名校专题id
    private long kindId;// 试卷类型id
    private long difficultyId;
    private final long tagId;
    /**
     * Each position starts at -1, which matches no adapter index. So the first tap on any enabled
     * item passes the repeat-tap check in its click handler, even a tap on the node preselected
     * from the ids.
     */
    private int higherSpecialPosition = -1;//名校专题选中的位置
    private int kindPosition = -1;//试卷类型选中的位置
    private int difficultyPosition = -1;//试卷难度选中的位置
    private int tagPosition = -1;


    /**
     * Each selection stays null until onCreate finds a node with the matching id, or until the
     * user taps an enabled node in that row.
     */
    private PaperSearchTreeBean.SearchTreeNodeBean selectedHigherSpecial;//选中的名校专题
    private PaperSearchTreeBean.SearchTreeNodeBean selectedKind;//选中的试卷类型
    private PaperSearchTreeBean.SearchTreeNodeBean selectedDifficulty;//选中的试卷难度
    private PaperSearchTreeBean.SearchTreeNodeBean selectedTag;

    /**
     * May be null. In that case OK only closes the popup.
     */
    private OnSelectListener listener;//确定选择回调

    @BindView(R.id.btn_ok)
    CustomFontTextView btnOk;

    @Override
    protected int getImplLayoutId() {
        return R.layout.paper_train_select_dialog2;
    }

    @OnClick({R.id.btn_ok})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // If any row has no selection, OK closes the popup without calling the listener.
                // For example, a kindId that is absent from kindList, with no tap in the type row,
                // gives this result.
                if (listener != null && selectedHigherSpecial != null && selectedKind != null && selectedDifficulty != null && selectedTag != null) {
                    listener.onSelect(selectedHigherSpecial, selectedKind, selectedDifficulty, selectedTag);
                }
                // Runs on every OK press, whether or not the listener was called.
                dismiss();//关闭
                break;
        }
    }


    /**
     * Only stores its arguments. Views and adapters are set up later, in onCreate, once the
     * popup's layout exists.
     */
    public PaperTrainSelectDialog2(@NonNull Context context, PaperSearchTreeBean paperSearchTree,
                                   long specialId, long kindId, long difficultyId, long tagId, OnSelectListener
                                           listener) {
        super(context);
        this.paperSearchTree = paperSearchTree;
        this.specialId = specialId;
        this.kindId = kindId;
        this.difficultyId = difficultyId;
        this.listener = listener;
        this.tagId = tagId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any bound field is touched. The label texts and RecyclerViews below
        // depend on it.
        ButterKnife.bind(this);
        ConstraintLayout cl_all = findViewById(R.id.cl_all);
        // The cast assumes cl_all's parent is a LinearLayout. Any other parent type would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cl_all.getLayoutParams();

        // Fixes the popup body at two thirds of the screen height, using integer division. For
        // example, a 2400 px screen gives 2400 * 2 / 3 = 1600 px.
        layoutParams.height = DensityUtils.getScreenHeight() * 2 / 3;
        cl_all.setLayoutParams(layoutParams);
        cftv_higher_special.setText(WordReplaceUtils.getAdmissionLabel() + "专题");
        cftv_paper_type.setText(WordReplaceUtils.getExamPaperLabel() + "类型");

        // With a null tree, no adapter is created and no row gets any items or click handling.
        if (paperSearchTree != null) {
            if (paperSearchTree.higherSchoolTopicList != null) {
                // Marks every node whose nodeId equals specialId and clears the flag on all
                // others. If two nodes share the id, both stay marked, but the later one becomes
                // selectedHigherSpecial. If no node matches, the selection stays null. The next
                // three loops apply the same rule to their own lists and ids.
                for (PaperSearchTreeBean.SearchTreeNodeBean searchTreeNodeBean : paperSearchTree.higherSchoolTopicList) {
                    if (searchTreeNodeBean.nodeId == specialId) {
                        selectedHigherSpecial = searchTreeNodeBean;
                        selectedHigherSpecial.isSelected = true;
                    } else {
                        searchTreeNodeBean.isSelected = false;
                    }
                }
            }
            if (paperSearchTree.kindList != null) {
                for (PaperSearchTreeBean.SearchTreeNodeBean searchTreeNodeBean : paperSearchTree.kindList) {
                    if (searchTreeNodeBean.nodeId == kindId) {
                        selectedKind = searchTreeNodeBean;
                        selectedKind.isSelected = true;
                    } else {
                        searchTreeNodeBean.isSelected = false;
                    }
                }
            }
            if (paperSearchTree.difficultyList != null) {
                for (PaperSearchTreeBean.SearchTreeNodeBean searchTreeNodeBean : paperSearchTree.difficultyList) {
                    if (searchTreeNodeBean.nodeId == difficultyId) {
                        selectedDifficulty = searchTreeNodeBean;
                        selectedDifficulty.isSelected = true;
                    } else {
                        searchTreeNodeBean.isSelected = false;
                    }
                }
            }

            if (paperSearchTree.tagList != null) {
                for (PaperSearchTreeBean.SearchTreeNodeBean searchTreeNodeBean : paperSearchTree.tagList) {
                    if (searchTreeNodeBean.nodeId == tagId) {
                        selectedTag = searchTreeNodeBean;
                        selectedTag.isSelected = true;
                    } else {
                        searchTreeNodeBean.isSelected = false;
                    }
                }
            }

            // The adapter wraps the same list object as the tree. isSelected changes made in the
            // click handler therefore show up after notifyDataSetChanged.
            higherSpecialAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R
                    .layout.paper_train_pop_item2, paperSearchTree.higherSchoolTopicList) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper,
                                       PaperSearchTreeBean.SearchTreeNodeBean item) {
                    renderNode(helper, item);
                }
            };
            rv_higher_special.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_higher_special.setAdapter(higherSpecialAdapter);
            higherSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view,
                                        int position) {
                    // adapter.getData() is the tree's own list, so this item is the bean that gets
                    // marked below.
                    PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                    // A node with showStatus 1 cannot be picked. A toast is shown and the current
                    // selection is left as it was.
                    if (item.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    // Tapping the node last picked by tap does nothing, so the list is not cleared
                    // and redrawn again.
                    if (higherSpecialPosition == position) {
                        return;
                    }
                    higherSpecialPosition = position;
                    // Clearing every flag before setting one keeps at most one node selected in
                    // this row.
                    for (PaperSearchTreeBean.SearchTreeNodeBean higherBean : paperSearchTree.higherSchoolTopicList) {
                        higherBean.isSelected = false;
                    }
                    item.isSelected = true;
                    selectedHigherSpecial = item;
                    // Redraws the whole row because both the old and the new node change state.
                    higherSpecialAdapter.notifyDataSetChanged();
                }
            });

            // The type row follows the same rules as the topic row: it preselects by kindId,
            // rejects showStatus 1 and ignores repeat taps.
            kindAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout
                    .paper_train_pop_item2, paperSearchTree.kindList) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper,
                                       PaperSearchTreeBean.SearchTreeNodeBean item) {
                    renderNode(helper, item);
                }
            };
            rv_higher_kind.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_higher_kind.setAdapter(kindAdapter);
            kindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view,
                                        int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                    if (item.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (kindPosition == position) {
                        return;
                    }
                    kindPosition = position;
                    for (PaperSearchTreeBean.SearchTreeNodeBean kindBean : paperSearchTree.kindList) {
                        kindBean.isSelected = false;
                    }
                    item.isSelected = true;
                    selectedKind = item;
                    kindAdapter.notifyDataSetChanged();
                }
            });
            // The difficulty row uses the same pattern, with difficultyPosition and
            // selectedDifficulty.
            difficultyAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R
                    .layout.paper_train_pop_item2, paperSearchTree.difficultyList) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper,
                                       PaperSearchTreeBean.SearchTreeNodeBean item) {
                    renderNode(helper, item);
                }
            };
            rv_higher_difficult.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                    false));
            rv_higher_difficult.setAdapter(difficultyAdapter);
            difficultyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view,
                                        int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                    if (item.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (difficultyPosition == position) {
                        return;
                    }
                    difficultyPosition = position;
                    for (PaperSearchTreeBean.SearchTreeNodeBean difficultyBean : paperSearchTree.difficultyList) {

                        difficultyBean.isSelected = false;
                    }
                    item.isSelected = true;
                    selectedDifficulty = item;
                    difficultyAdapter.notifyDataSetChanged();
                }
            });

            // Tag nodes are shown in the testType RecyclerView and follow the same single-choice
            // rules through tagPosition and selectedTag.
            tagAdapter = new BaseQuickAdapter<PaperSearchTreeBean.SearchTreeNodeBean, BaseViewHolder>(R.layout
                    .paper_train_pop_item2, paperSearchTree.tagList) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper,
                                       PaperSearchTreeBean.SearchTreeNodeBean item) {
                    renderNode(helper, item);
                }


            };
            testType.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            testType.setAdapter(tagAdapter);
            tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view,
                                        int position) {
                    PaperSearchTreeBean.SearchTreeNodeBean item = (PaperSearchTreeBean.SearchTreeNodeBean) adapter.getData().get(position);
                    if (item.showStatus == 1) {
                        AppUtils.showTextToast("资源加速准备中...");
                        return;
                    }
                    if (tagPosition == position) {
                        return;
                    }
                    tagPosition = position;
                    for (PaperSearchTreeBean.SearchTreeNodeBean tagBean : paperSearchTree.tagList) {
                        tagBean.isSelected = false;
                    }
                    item.isSelected = true;
                    selectedTag = item;
                    tagAdapter.notifyDataSetChanged();
                }

            });

        }
    }

    /**
     * Draws one node as a CheckBox. The label is showName, the checked state mirrors isSelected,
     * and the styling depends on showStatus.
     */
    private void renderNode(BaseViewHolder helper, PaperSearchTreeBean.SearchTreeNodeBean item) {
        CheckBox checkBox = helper.getView(R.id.cb);
        checkBox.setText(item.showName);
        checkBox.setChecked(item.isSelected);
        // Status 1 uses the "preparing" background and text colour, whether or not the node is
        // selected. Otherwise the text colour follows isSelected.
        if (item.showStatus == 1) {//准备中
            checkBox.setBackgroundResource(R.drawable.bg_paper_item_special_prepare);
            checkBox.setTextColor(AppUtils.getColorRes(R.color.app_paper_prepare_item_text_check_status_color));
        } else {
            checkBox.setBackgroundResource(R.drawable.paper_pop_item_check_status_color_bg);
            if (item.isSelected) {
                checkBox.setTextColor(AppUtils.getColorRes(R.color.paper_pop_item_text_selected));
            } else {
                checkBox.setTextColor(AppUtils.getColorRes(R.color.app_paper_item_text_check_status_color));
            }
        }
        helper.setGone(R.id.iv_vip, false);
    }


    /**
     * Called only when all four rows have a selection, in the order topic, paper type, difficulty,
     * tag. None of the arguments is null at that point.
     */
    public interface OnSelectListener {

        void onSelect(PaperSearchTreeBean.SearchTreeNodeBean paperSpecial, PaperSearchTreeBean.SearchTreeNodeBean paperType, PaperSearchTreeBean.SearchTreeNodeBean difficulty, PaperSearchTreeBean.SearchTreeNodeBean tag);
    }


}
