/*
 * Shows a bottom sheet where the user picks a class type, a subject and, optionally, a class mode,
 * then reports the picks to a listener. The constructor only stores the starting codes. onCreate
 * binds the views, runs restoreSelection to flag the list items whose code matches, and builds two
 * or three label groups for InClassFilterAdapter. The OK button reads the current picks back from
 * the adapter. Reset clears the codes and reruns restoreSelection, which rewrites the isSelected
 * flags on the same bean objects that the adapter displays.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.inclass.InClassStudyFilterBean;
import com.pelnoren.topstudent.bean.inclass.LabelGroupItemBean;
import com.pelnoren.topstudent.view.inclass.adapter.InClassFilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class InClassClassTypeDialog2 extends BottomPopupView {
    /**
     * This ID comes from the xpopupext library's R class, not the app's R, so the view must exist
     * in the popup layout under that library ID.
     */
    @BindView(com.lxj.xpopupext.R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.cftv_title_des) CustomFontTextView cftv_title_des;
    @BindView(R.id.iv_close) ImageView iv_close;

    @BindView(R.id.btn_ok) CustomFontTextView btnOk;
    @BindView(R.id.btn_reset) MyTextView btnReset;

    private InClassFilterAdapter adapter;
    /**
     * Read only when onCreate builds the group list, so changing it after the popup is created has
     * no visible effect.
     */
    private boolean showModeSection = true; // controls whether classMode block is added
    private InClassStudyFilterBean filterData;
    private OnFilterSelectedListener listener;
    
    /**
     * These three hold the matched beans for each group, rebuilt by restoreSelection; each stays
     * null when no item in its list matches.
     */
    private FilterBeanCommon selectedClassType;
    private FilterBeanCommon selectedSubject;
    private FilterBeanCommon selectedClassMode;

    /**
     * A null code selects nothing in its group; reset uses -1, which matches only an item whose
     * code is -1.
     */
    private Integer classTypeCode; // 班级类型选中代码
    private Integer subjectCode; // 学科选中代码
    private Integer classModeCode; // 班型选中代码
    /**
     * Switches the type and subject group labels between the class-labelled wording and the
     * knowledge-only wording.
     */
    private boolean isKnowledgeOnly;

    public interface OnFilterSelectedListener {
        void onSelected(FilterBeanCommon classType, FilterBeanCommon subject, FilterBeanCommon classMode);
    }

    /**
     * Views do not exist yet here; a null filterData is accepted, and onCreate then creates no
     * adapter.
     */
    public InClassClassTypeDialog2(Context context, InClassStudyFilterBean filterData,
                                   Integer classTypeCode, Integer subjectCode, Integer classModeCode,
                                   boolean showModeSection, boolean isKnowledgeOnly, OnFilterSelectedListener listener) {
        super(context);
        this.filterData = filterData;
        this.classTypeCode = classTypeCode;
        this.subjectCode = subjectCode;
        this.classModeCode = classModeCode;
        this.showModeSection = showModeSection;
        this.isKnowledgeOnly = isKnowledgeOnly;
        this.listener = listener;
    }

    /**
     * 根据传入的代码恢复选中状态（若能匹配到数据）
     */
    private void restoreSelection() {
        // For each group, every item's flag is rewritten, so an earlier pick is cleared. For
        // example, with classTypeCode 3 and items coded 1, 3 and 5, only the second is flagged and
        // becomes selectedClassType. filterData itself must be non-null, so callers check it
        // first.
        selectedClassType = null;
        if (filterData.classTypes != null) {
            for (FilterBeanCommon ft : filterData.classTypes) {
                // The null check comes first so that intValue is never called on a null code.
                if (classTypeCode != null && ft.code == classTypeCode.intValue()) {
                    ft.isSelected = true;
                    selectedClassType = ft;
                } else {
                    ft.isSelected = false;
                }
            }
        }
        selectedSubject = null;
        if (filterData.subjects != null) {
            for (FilterBeanCommon ft : filterData.subjects) {
                if (subjectCode != null && ft.code == subjectCode.intValue()) {
                    ft.isSelected = true;
                    selectedSubject = ft;
                } else {
                    ft.isSelected = false;
                }
            }
        }
        selectedClassMode = null;
        if (filterData.classModes != null) {
            for (FilterBeanCommon ft : filterData.classModes) {
                if (classModeCode != null && ft.code == classModeCode.intValue()) {
                    ft.isSelected = true;
                    selectedClassMode = ft;
                } else {
                    ft.isSelected = false;
                }
            }
        }
    }

    @OnClick({R.id.btn_ok,R.id.iv_close,R.id.btn_reset})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.btn_ok) {
            // adapter is null when onCreate returned early for missing data; OK then just
            // dismisses without a callback.
            if (listener != null && adapter != null) {
                listener.onSelected(adapter.getSelGradeBean(), adapter.getSelSubjectBean(), adapter.getSelModeBean());
            }
            dismiss();
            return;
        } else if (id == R.id.iv_close) {
            dismiss();
            return;
        } else if (id == R.id.btn_reset) {
            // After these are set to -1, restoreSelection clears every flag unless some item is
            // coded -1.
            classTypeCode = -1;
            subjectCode = -1;
            classModeCode = -1;
            if (filterData != null) {
                restoreSelection();
            }

            if (adapter != null) {
                // The adapter's stored selection fields are overwritten with the cleared beans so
                // they agree with the reset flags.
                adapter.notifyDataSetChanged();
                // update adapter state
                adapter.selGradeBean = selectedClassType;
                adapter.selSubjectBean = selectedSubject;
                adapter.selModeBean = selectedClassMode;
            }
        }
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Both views are shown explicitly, whatever visibility the shared layout gives them.
        cftv_title_des.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.VISIBLE);
        // The list takes the height of its rows.
        ConstraintLayout.LayoutParams recyclerViewLp = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerViewLp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;

        LinearLayoutCompat.LayoutParams btnOkLp = (LinearLayoutCompat.LayoutParams) btnOk.getLayoutParams();
        // Both buttons get a 40dp top margin, converted to pixels by DensityUtils.
        btnOkLp.topMargin = DensityUtils.dp2px(40.0F);
        LinearLayoutCompat.LayoutParams btnResetLp = (LinearLayoutCompat.LayoutParams) btnReset.getLayoutParams();
        btnResetLp.topMargin = DensityUtils.dp2px(40.0F);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        // With no data, no adapter is set, and the OK and reset handlers skip their adapter work.
        if (filterData == null) return;

        // 初始化并恢复选中状态
        restoreSelection();

        // Each group entry carries a type of 1, 2 or 3 that tells the adapter which section it is.
        List<com.chad.library.adapter.base.entity.MultiItemEntity> list = new ArrayList<>();

        // 类型组
        LabelGroupItemBean typeGroup = new LabelGroupItemBean();
        // When not knowledge-only, the label is the replaceable class label followed by "类型";
        // otherwise it is just "类型".
        typeGroup.labelName = !isKnowledgeOnly?WordReplaceUtils.getClassLabel()+"类型":"类型";
        typeGroup.type = 1;
        // The group holds the same list object as filterData, so flags set by restoreSelection are
        // what the adapter renders.
        typeGroup.list = filterData.classTypes;
        list.add(typeGroup);

        // 学科组
        LabelGroupItemBean subjectGroup = new LabelGroupItemBean();
        subjectGroup.labelName = isKnowledgeOnly ? "知识" : "选择知识";
        subjectGroup.type = 2;
        subjectGroup.list = filterData.subjects;
        list.add(subjectGroup);

        // Without this section the list has only two groups.
        if (showModeSection) {
        // 班型组
        LabelGroupItemBean modeGroup = new LabelGroupItemBean();
        modeGroup.labelName = WordReplaceUtils.getInClassLabel() + "方式";
        modeGroup.type = 3;
        modeGroup.list = filterData.classModes;
        list.add(modeGroup);
        }

        // The adapter starts with the beans matched above, which may be null.
        adapter = new InClassFilterAdapter(getContext(), list, selectedClassType, selectedSubject, selectedClassMode);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_special_promote2;
    }
}
