/*
 * Shows filter groups as rows, each a title above a horizontal strip of checkable chips, and
 * tracks one chosen chip per group. Every outer item is cast to LabelGroupItemBean and gets a
 * fresh inner adapter over its chip list. The row's item type (1 grade, 2 subject, 3 mode) decides
 * which selection field a tap overwrites. Chip state lives in each FilterBeanCommon's isSelected
 * flag, so the click handler clears and sets flags and both adapters redraw from them. Callers
 * pass the starting selections to the constructor and read the latest ones through the getters or
 * the public fields.
 */
package com.pelnoren.topstudent.view.inclass.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.inclass.LabelGroupItemBean;

import java.util.List;

public class InClassFilterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context context;
    /**
     * Starts as the constructor argument and is replaced by the tapped chip when a type 1 row is
     * clicked. The subject and mode fields below follow the same rule for types 2 and 3.
     */
    public FilterBeanCommon selGradeBean;
    public FilterBeanCommon selSubjectBean;
    public FilterBeanCommon selModeBean;

    public InClassFilterAdapter(Context context, List<MultiItemEntity> data, FilterBeanCommon selGradeBean, FilterBeanCommon selSubjectBean, FilterBeanCommon selModeBean) {
        super(data);
        this.context = context;
        this.selGradeBean = selGradeBean;
        this.selSubjectBean = selSubjectBean;
        this.selModeBean = selModeBean;
        // All three types share one layout, so the type only decides which selection field a chip
        // click updates.
        addItemType(1, R.layout.item_special_promote_change_grade);
        addItemType(2, R.layout.item_special_promote_change_grade);
        addItemType(3, R.layout.item_special_promote_change_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        final int itemType = item.getItemType();
        // Every item must be a LabelGroupItemBean, or this cast throws ClassCastException.
        LabelGroupItemBean lebelBean = (LabelGroupItemBean) item;
        helper.setText(R.id.helper_id_30, lebelBean.labelName);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are built on each bind over the same
        // lebelBean.list objects. Chip state therefore survives rebinding only through their
        // isSelected flags.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<FilterBeanCommon, BaseViewHolder> adapter = new BaseQuickAdapter<FilterBeanCommon, BaseViewHolder>(R.layout.item_special_promote_change_season_item, lebelBean.list) {
            @Override
            protected void convert(BaseViewHolder helper, FilterBeanCommon item) {
                CheckBox checkBox = helper.getView(R.id.checkBox);
                checkBox.setText(item.name);
                checkBox.setBackgroundResource(R.drawable.selector_btn_f6f6f6_32c5ff_r100);
                // From API 23 the text color is a state list that follows the checked state. Older
                // versions get a fixed color here, and white is set by hand for the selected chip
                // below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkBox.setTextColor(context.getResources().getColorStateList(R.color.selector_btn_text_464f63_white));
                } else {
                    checkBox.setTextColor(AppUtils.getColorRes(R.color.color_464F63));
                }
                helper.setVisible(R.id.v_red_dot, false);
                // Checked state is set in both branches because a recycled chip view keeps
                // whatever the previous item left.
                if (item.isSelected) {
                    checkBox.setChecked(true);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        checkBox.setTextColor(AppUtils.getColorRes(R.color.white));
                    }
                } else {
                    checkBox.setChecked(false);
                }

                // Without this registration the onItemChildClick handler below never fires for the
                // chip.
                helper.addOnClickListener(R.id.checkBox);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // itemType is captured from the outer row at bind time, so each strip's listener
                // knows which group it belongs to.
                switch (itemType) {
                    case 1://年级筛选
                        // Single choice per row: tapping position 2 in a grade strip stores
                        // data[2], clears every chip's flag in that strip, then sets data[2] back
                        // to true. Flags in other rows are untouched.
                        selGradeBean = (FilterBeanCommon) baseQuickAdapter.getData().get(position);
                        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                            FilterBeanCommon filterBeanCommon = (FilterBeanCommon) baseQuickAdapter.getData().get(i);
                            filterBeanCommon.isSelected = false;
                        }
                        selGradeBean.isSelected = true;
                        break;
                    case 2://学科筛选
                        selSubjectBean = (FilterBeanCommon) baseQuickAdapter.getData().get(position);
                        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                            FilterBeanCommon filterBeanCommon = (FilterBeanCommon) baseQuickAdapter.getData().get(i);
                            filterBeanCommon.isSelected = false;
                        }
                        selSubjectBean.isSelected = true;
                        break;
                    case 3://模式筛选
                        selModeBean = (FilterBeanCommon) baseQuickAdapter.getData().get(position);
                        for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
                            FilterBeanCommon filterBeanCommon = (FilterBeanCommon) baseQuickAdapter.getData().get(i);
                            filterBeanCommon.isSelected = false;
                        }
                        selModeBean.isSelected = true;
                        break;
                }
                // The outer refresh rebinds every row, rebuilding each strip from the updated
                // flags. The inner call redraws the tapped strip.
                notifyDataSetChanged();
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    public FilterBeanCommon getSelGradeBean() {
        return selGradeBean;
    }

    public FilterBeanCommon getSelModeBean() {
        return selModeBean;
    }

    public FilterBeanCommon getSelSubjectBean() {
        return selSubjectBean;
    }
}
