/*
 * Shows a bottom sheet of single-choice practice filters built from a
 * PracticeStatusTypeFilterBean. The horizontal type row is always set up, while the status row is
 * set up only when setShowSecondFilter(true) is called before the popup is created. onCreate binds
 * the views, then setupViews flags the items whose code matches the initial codes and installs
 * click listeners that move the selection. Selection is kept in two places: the isSelected flag on
 * each list item, which bindFilterItem paints, and the selectedType/selectedStatus objects, which
 * confirm hands to FilterListener. The Builder creates the instance and shows it through XPopup.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.my_practice.PracticeStatusTypeFilterBean;

public class MyPracticeFilterDialog extends BottomPopupView {
    private Context context;
    private FilterListener filterListener;
    private PracticeStatusTypeFilterBean filterData; // 筛选条件数据
    /**
     * Codes are kept rather than items; setupViews resolves them against the lists, and taps
     * overwrite them.
     */
    private Integer selectedTypeCode; // 存储选中的练习类型code
    private Integer selectedStatusCode; // 存储选中的练习状态code
    /**
     * Both start at -1 so the first tap on any position is taken; they are set only by taps, not
     * from the preselected codes.
     */
    private int selectedTypePosition = -1; // 选中的练习类型项位置
    private int selectedStatusPosition = -1; // 选中的练习状态项位置
    private BaseQuickAdapter typeAdapter; // 练习类型的适配器
    private BaseQuickAdapter statusAdapter; // 练习状态的适配器
    /**
     * Read once in setupViews, so changing it after the popup is created does not change the rows.
     */
    private boolean showSecondFilter; // 控制第二筛选项显示的标志位

    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    @BindView(R.id.cftv_tag2)
    CustomFontTextView cftv_tag2;

    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;

    public MyPracticeFilterDialog(Context context, PracticeStatusTypeFilterBean filterData, Integer selectedTypeCode, Integer selectedStatusCode) {
        super(context);
        this.context = context;
        this.filterData = filterData;
        this.selectedTypeCode = selectedTypeCode;
        this.selectedStatusCode = selectedStatusCode;
    }

    /**
     * Example: with a screen height of 1920 px this returns 1280. The multiply comes first, so
     * integer division loses at most a fraction of a pixel.
     */
    @Override
    protected int getMaxHeight() {
        //一屏分成3份，占比2/3
        return (DensityUtils.getScreenHeight() * 2) / 3;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_my_practice_filter;
    }

    @OnClick({R.id.img_close, R.id.confirm, R.id.cancel})
    public void onClickView(View view) {
        // Close and cancel share one branch and only dismiss; nothing picked in the rows is
        // reported.
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                if (filterListener != null) {
                    // status is null whenever the second row is hidden, or no status code matched
                    // and none was tapped; type is null the same way when filterData was null or
                    // no type matched.
                    filterListener.onFilterSelected(selectedType, selectedStatus);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before setupViews, which uses recyclerView1, recyclerView2 and
        // cftv_tag2 as filled in by this call.
        ButterKnife.bind(this);
        setupViews();
    }
    
    /**
     * 设置是否显示第二筛选项
     */
    public void setShowSecondFilter(boolean show) {
        this.showSecondFilter = show;
    }

    // 适配器和数据绑定方法
    private void setupViews() {
        // 根据是否显示第二筛选项来调整UI
        if (showSecondFilter) {
            // Only ever switches these views on; when the flag is false they keep whatever
            // visibility the layout gives them.
            cftv_tag2.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.VISIBLE);
        }
        
        // With no filter data neither adapter is created, so both selections stay null and confirm
        // reports two nulls.
        if (filterData == null) return;
        
        // 设置练习类型筛选项
        typeAdapter = new BaseQuickAdapter<FilterBeanCommon, BaseViewHolder>(R.layout.item_my_practice_filter, filterData.practiceTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, FilterBeanCommon item) {
                bindFilterItem(helper, item);
            }
        };
        
        recyclerView1.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView1.setAdapter(typeAdapter);
        
        // 设置默认选中的练习类型
        selectedType = null;
        // Matches by code with no early exit, so every item with the matching code is flagged; if
        // codes repeat, selectedType ends as the last match. A null code clears every flag.
        if (filterData.practiceTypeList != null) {
            for (int i = 0; i < filterData.practiceTypeList.size(); i++) {
                FilterBeanCommon item = filterData.practiceTypeList.get(i);
                if (selectedTypeCode != null && item.code == selectedTypeCode.intValue()) {
                    item.isSelected = true;
                    selectedType = item;
                } else {
                    item.isSelected = false;
                }
            }
        }
        
        // Example: with type codes [1, 2, 3], tapping position 2 sets selectedTypeCode to 3,
        // clears all flags and flags that item. The full refresh then repaints every chip through
        // bindFilterItem.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterBeanCommon item = (FilterBeanCommon) adapter.getData().get(position);
                
                // 如果点击的是当前已选中的项，不做处理
                if (selectedTypePosition == position) {
                    // A tap on the already selected position is ignored, so a choice cannot be
                    // deselected by tapping it again.
                    return;
                }
                
                // 更新选中状态
                selectedTypePosition = position;
                selectedTypeCode = item.code;
                
                // 更新数据源中的选中状态
                for (FilterBeanCommon f : filterData.practiceTypeList) {
                    // Clearing the whole list also removes any flags set by the code match in
                    // setupViews, including those on repeated codes.
                    f.isSelected = false;
                }
                item.isSelected = true;
                
                // 更新选中对象
                selectedType = item;
                
                // 刷新适配器
                typeAdapter.notifyDataSetChanged();
            }
        });
        
        // 只有在showSecondFilter为true时才设置第二个筛选项
        if (showSecondFilter) {
            // 设置练习状态筛选项
            statusAdapter = new BaseQuickAdapter<FilterBeanCommon, BaseViewHolder>(R.layout.item_my_practice_filter, filterData.practiceStatusList) {
                @Override
                protected void convert(BaseViewHolder helper, FilterBeanCommon item) {
                    bindFilterItem(helper, item);
                }
            };
            
            recyclerView2.setLayoutManager(new XLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView2.setAdapter(statusAdapter);
            
            // 设置默认选中的练习状态
            selectedStatus = null;
            if (filterData.practiceStatusList != null) {
                for (int i = 0; i < filterData.practiceStatusList.size(); i++) {
                    FilterBeanCommon item = filterData.practiceStatusList.get(i);
                    // Uses the same code matching as the type row, with the same last-match rule
                    // for repeated codes.
                    if (selectedStatusCode != null && item.code == selectedStatusCode.intValue()) {
                        item.isSelected = true;
                        selectedStatus = item;
                    } else {
                        item.isSelected = false;
                    }
                }
            }
            
            statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterBeanCommon item = (FilterBeanCommon) adapter.getData().get(position);
                    
                    // 如果点击的是当前已选中的项，不做处理
                    if (selectedStatusPosition == position) {
                        return;
                    }
                    
                    // 更新选中状态
                    selectedStatusPosition = position;
                    selectedStatusCode = item.code;
                    
                    // 更新数据源中的选中状态
                    for (FilterBeanCommon f : filterData.practiceStatusList) {
                        f.isSelected = false;
                    }
                    item.isSelected = true;
                    
                    // 更新选中对象
                    selectedStatus = item;
                    
                    // 刷新适配器
                    statusAdapter.notifyDataSetChanged();
                }
            });
        }
    }
    
    // 绑定筛选项到视图
    private void bindFilterItem(BaseViewHolder helper, FilterBeanCommon item) {
        // The chip's checked state is rewritten from item.isSelected on every bind, so the model
        // flag, not the CheckBox, decides what is shown.
        CheckBox checkBox = helper.getView(R.id.cg_tag);
        checkBox.setText(item.name);
        checkBox.setChecked(item.isSelected);
        
        checkBox.setBackgroundResource(R.drawable.selector_tag_type);
        
        // 根据选中状态设置颜色
        if (item.isSelected) {
            checkBox.setTextColor(AppUtils.getColorRes(R.color.ckb_blue_txt));
        } else {
            checkBox.setTextColor(AppUtils.getColorRes(R.color.tag_text_0));
        }
        
        // 隐藏左侧图标
        helper.setGone(R.id.left_icon, false);
    }

    /**
     * 回调接口
     */
    public interface FilterListener {
        /**
         * Either argument may be null; see the confirm branch of onClickView.
         */
        void onFilterSelected(FilterBeanCommon type, FilterBeanCommon status);
    }

    /**
     * 设置回调
     */
    public void setFilterListener(FilterListener listener) {
        this.filterListener = listener;
    }
    
    // 记录当前选中的筛选项对象
    private FilterBeanCommon selectedType;
    /**
     * Both stay null until a code match in setupViews or a tap sets them, and are passed unchanged
     * to onFilterSelected.
     */
    private FilterBeanCommon selectedStatus;

    public static class Builder {
        Context context;
        private MyPracticeFilterDialog dialog;
        com.lxj.xpopup.interfaces.XPopupCallback popupInfo;

        public Builder(Context context, PracticeStatusTypeFilterBean filterData, Integer selectedTypeCode, Integer selectedStatusCode) {
            // The dialog is created here, so every setter on this builder acts on the same
            // instance that build and show() use.
            dialog = new MyPracticeFilterDialog(context, filterData, selectedTypeCode, selectedStatusCode);
            this.context = context;
        }

        public Builder setFilterListener(FilterListener listener) {
            dialog.setFilterListener(listener);
            return this;
        }

        /**
         * Returns the instance without showing it; the caller then shows it or uses show on this
         * builder.
         */
        public MyPracticeFilterDialog build() {
            return dialog;
        }

        public Builder show() {
            // Taps outside close the sheet but the back key does not; in both cases the filter
            // listener is not called.
            new XPopup.Builder(context)
                .dismissOnTouchOutside(Boolean.TRUE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setPopupCallback(popupInfo)
                .asCustom(dialog)
                .show();
            return this;
        }
        
        /**
         * Must be called before show, because the flag is read when the popup is created.
         */
        public Builder setShowSecondFilter(boolean show) {
            dialog.setShowSecondFilter(show);
            return this;
        }
    }
}
