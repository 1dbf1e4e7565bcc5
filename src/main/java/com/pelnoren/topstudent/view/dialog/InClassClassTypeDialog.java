/*
 * Shows a bottom sheet for choosing one class type, one subject and one class mode from an
 * InClassStudyFilterBean. The constructor stores the bean and the preselected ids. onCreate binds
 * the views, flags the matching items through updateSelections, and gives three labeled groups
 * plus the current picks to InClassFilterAdapter. OK hands the adapter's picks to the listener and
 * closes. Reset sets every id to -1, clears the flags and refreshes the list without closing. The
 * isSelected flags are written straight onto the beans in filterBean's lists, which are the same
 * lists the adapter shows.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
import com.lxj.xpopupext.R;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.inclass.InClassStudyFilterBean;
import com.pelnoren.topstudent.view.inclass.adapter.InClassFilterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 条件筛选弹框
 */
public class InClassClassTypeDialog extends BottomPopupView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnOk)
    CustomFontTextView btnOk;
    @BindView(R.id.btnReset)
    MyTextView btnReset;

    @BindView(R.id.cftv_title_des)
    CustomFontTextView cftv_title_des;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    private InClassFilterAdapter adapter;
    private InClassStudyFilterBean filterBean;
    private SelectionListener selectionListener;
    /**
     * A null id means nothing is preselected in that group; Reset sets each id to -1.
     */
    private Integer subjectId, classTypeId, classModeId;
    private FilterBeanCommon selectedClassType, selectedSubject, selectedClassMode;

    @Override
    protected int getImplLayoutId() {
        return R.layout.rf_dialog_bottom_select_group;
    }

    /**
     * 更新当前所选
     */
    private void updateSelections() {
        // An item is flagged when its code equals the id, and every other item is unflagged. If
        // codes repeat, every match is flagged but the last one becomes the selected reference.
        // All three lists in filterBean must be non-null.
        selectedClassType = null;
        for (FilterBeanCommon classtype : filterBean.classTypes) {
            if (classTypeId != null && classtype.code == classTypeId) {
                classtype.isSelected = true;
                selectedClassType = classtype;
            } else {
                classtype.isSelected = false;
            }
        }

        selectedSubject = null;
        for (FilterBeanCommon subject : filterBean.subjects) {
            if (subjectId != null && subject.code == subjectId) {
                subject.isSelected = true;
                selectedSubject = subject;
            } else {
                subject.isSelected = false;
            }
        }

        selectedClassMode = null;
        for (FilterBeanCommon classmode : filterBean.classModes) {
            if (classModeId != null && classmode.code == classModeId) {
                classmode.isSelected = true;
                selectedClassMode = classmode;
            } else {
                classmode.isSelected = false;
            }
        }
    }

    @OnClick({R.id.btnOk, R.id.iv_close, R.id.btnReset})
    public void onClickView(View v) {
        if (v.getId() == R.id.btnOk) {
            // The selections come from the adapter, not from the selected* fields, so changes made
            // in the list are what get returned. Without an adapter the dialog closes without
            // calling the listener.
            if (selectionListener != null && adapter != null)
                selectionListener.onSelected(adapter.getSelGradeBean(), adapter.getSelSubjectBean(), adapter.getSelModeBean());

            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.btnReset) {
            // With -1 ids, updateSelections unflags every item unless some item's code is -1.
            // Reset neither closes the dialog nor notifies the listener.
            classTypeId = -1;
            subjectId = -1;
            classModeId = -1;
            if (filterBean != null) {
                updateSelections();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Adjusts a shared layout: it shows the title and close icon, lets the list wrap its
        // content and pushes both buttons down 40dp. The casts require those parent layout types.
        cftv_title_des.setVisibility(VISIBLE);
        iv_close.setVisibility(VISIBLE);
        ((ConstraintLayout.LayoutParams) recyclerView.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((LinearLayoutCompat.LayoutParams) btnOk.getLayoutParams()).topMargin = DensityUtils.dp2px(40);
        ((LinearLayoutCompat.LayoutParams) btnReset.getLayoutParams()).topMargin = DensityUtils.dp2px(40);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        // Without filterBean no adapter is set, so OK only closes the dialog.
        if (filterBean == null) return;

        updateSelections();

        List<MultiItemEntity> list = new ArrayList<>();
        com.pelnoren.topstudent.bean.inclass.LabelGroupItemBean labelGroupClassType= new com.pelnoren.topstudent.bean.inclass.LabelGroupItemBean();
        labelGroupClassType.labelName = WordReplaceUtils.getClassLabel() + "类型";
        // The values 1, 2 and 3 tell the adapter which group each header and its items belong to.
        labelGroupClassType.type = 1;
        labelGroupClassType.list = filterBean.classTypes;
        list.add(labelGroupClassType);

        com.pelnoren.topstudent.bean.inclass.LabelGroupItemBean labelGroupSubject = new com.pelnoren.topstudent.bean.inclass.LabelGroupItemBean();
        labelGroupSubject.labelName = "选择" + WordReplaceUtils.getSubjectLabel();
        labelGroupSubject.type = 2;
        labelGroupSubject.list = filterBean.subjects;
        list.add(labelGroupSubject);

        com.pelnoren.topstudent.bean.inclass.LabelGroupItemBean labelGroupClassMode = new com.pelnoren.topstudent.bean.inclass.LabelGroupItemBean();
        labelGroupClassMode.labelName = WordReplaceUtils.getInClassLabel() + "方式";
        labelGroupClassMode.type = 3;
        labelGroupClassMode.list = filterBean.classModes;
        list.add(labelGroupClassMode);

        // The adapter receives the same item lists that updateSelections just flagged, together
        // with the selected bean for each group, which may be null.
        adapter = new InClassFilterAdapter(getContext(), list, selectedClassType, selectedSubject, selectedClassMode);
        recyclerView.setAdapter(adapter);
    }

    /**********************************
     * 构造方法
     *********************************/
    public InClassClassTypeDialog(Context context, InClassStudyFilterBean filterBean, Integer classTypeId, Integer subjectId,
                                  Integer classModeId, SelectionListener selectionListener) {
        // Only stores its arguments; all view work waits for onCreate, when the bound views exist.
        super(context);
        this.filterBean = filterBean;
        this.classTypeId = classTypeId;
        this.subjectId = subjectId;
        this.classModeId = classModeId;
        this.selectionListener = selectionListener;
    }

    /**
     * OK fills this with the adapter's current picks for class type, subject and class mode, in
     * that order.
     */
    public interface SelectionListener {
        void onSelected(FilterBeanCommon selectedClassType, FilterBeanCommon selectedSubject,
                        FilterBeanCommon selectedClassModeBean);
    }


}
