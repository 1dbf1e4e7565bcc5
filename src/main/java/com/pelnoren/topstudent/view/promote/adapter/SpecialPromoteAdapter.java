/*
 * Renders two kinds of picker rows. Each outer row is a GradeListBean whose childNodes feed a
 * nested option list that is built in convert: type 1 as a three-column grid, type 2 as a
 * horizontal strip. Tapping an option clears the selected flag on every option in all outer rows
 * of the same type. It then marks the tapped option, stores it in firstSelected or secondSelected,
 * and redraws both the outer and the nested lists. Callers read the current choices through the
 * two getters. Type-1 options with showStatus 1 are drawn as unavailable and refuse selection with
 * a toast.
 */
package com.pelnoren.topstudent.view.promote.adapter;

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
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.special_promote.GradeListBean;
import com.pelnoren.topstudent.bean.special_promote.SeasonListBean;

import java.util.List;

public class SpecialPromoteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    //当前上下文
    Context context;

    //第一层已选中
    SeasonListBean firstSelected;
    //第二层已选中
    SeasonListBean secondSelected;

    /**
     * Returns the last type-1 option tapped, or the firstId passed to the constructor until a tap
     * happens, so it is null if the caller passed null.
     */
    public SeasonListBean getFirstSelected() {
        return firstSelected;
    }

    /**
     * Returns the last type-2 option tapped, or the constructor's secondId until a tap happens.
     */
    public SeasonListBean getSecondSelected() {
        return secondSelected;
    }

    /**
     * firstId and secondId only seed the getters; they are not marked selected here, and the
     * checked boxes drawn come solely from each bean's isSelected flag.
     */
    public SpecialPromoteAdapter(Context context, List<MultiItemEntity> data, SeasonListBean firstId, SeasonListBean secondId) {
        super(data);
        this.context = context;
        this.firstSelected = firstId;
        this.secondSelected = secondId;
        //绑定不同的布局
        addItemType(1, R.layout.item_select_class);
        // Both row types use item_select_class, which holds tv_level_name and the nested
        // recyclerView; they differ only in the layout manager and option layout chosen in
        // convert.
        addItemType(2, R.layout.item_select_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every bind creates a fresh nested adapter and layout manager for the recycled row, so
        // selection survives only in the beans' selected flags, not in the views.
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                // Items of type 1 must be GradeListBean instances, or this cast throws
                // ClassCastException.
                final GradeListBean myLevel1Item = (GradeListBean) item;
                RecyclerView recycleView_level1 = helper.getView(R.id.recyclerView);
                helper.setText(R.id.tv_level_name, myLevel1Item.showName);
                recycleView_level1.setLayoutManager(new XGridLayoutManager(context, 3));
                //第一层版本
                BaseQuickAdapter<SeasonListBean, BaseViewHolder> adpater_level1 = new BaseQuickAdapter<SeasonListBean, BaseViewHolder>(R.layout.item_special_version_first, myLevel1Item.childNodes) {
                    @Override
                    protected void convert(BaseViewHolder helper, SeasonListBean item) {
                        CheckBox checkBox = helper.getView(R.id.tv_version_name);
                        checkBox.setText(item.showName);
                        // showStatus 1 marks an option as unavailable: bordered unusable
                        // background, a fixed colorFFDE00 text color and no corner badge. The
                        // click handler below also rejects it.
                        if (item.showStatus==1) {
                            checkBox.setBackgroundResource(R.drawable.shape_border_cfcfcf_solid_transparent_btn_bg_unuseable);
                            checkBox.setTextColor(AppUtils.getColorRes(R.color.colorFFDE00));
                            helper.setVisible(R.id.iv_subscript_hour,false);
                        }else {
                            checkBox.setBackgroundResource(R.drawable.state_list_box_select_bg);
                            // From API 23 (M) a color state list is used so the text color follows
                            // the checked state; older versions get plain black here, and the
                            // selected branch below turns it red instead.
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                                checkBox.setTextColor(context.getResources().getColorStateList(R.color.selector_color_blackcolorffde007d7d7d));
                            }else{
                                checkBox.setTextColor(AppUtils.getColorRes(R.color.black));
                            }
                            // showStatus 2 shows the iv_subscript_hour badge; any other value
                            // except 1 hides it.
                            if (item.showStatus==2){
                                helper.setVisible(R.id.iv_subscript_hour,true);
                            }else {
                                helper.setVisible(R.id.iv_subscript_hour,false);
                            }
                        }
                        if (item.isSelected()){
                            checkBox.setChecked(true);
                            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                                checkBox.setTextColor(AppUtils.getColorRes(R.color.red));
                            }
                        }else {
                            checkBox.setChecked(false);
                        }
                        // Registers tv_version_name as a child view, so taps on the check box
                        // reach the OnItemChildClickListener below.
                        helper.addOnClickListener(R.id.tv_version_name);
                    }
                };
                recycleView_level1.setAdapter(adpater_level1);
                //第一层小版本onClick
                adpater_level1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        //获取当前点击的item
                        SeasonListBean seasonListBean = (SeasonListBean) adapter.getData().get(position);
                        //判断当前点击的item的状态
                        if (seasonListBean.showStatus == 1) {
                            // The tap is rejected before any flags change, so firstSelected keeps
                            // its previous value.
                            AppUtils.showTextToast("资源加速准备中...");
                            return;
                        }

                        //先将所有的item设置为false  在改变当前点击的item状态
                        for (int i = 0; i < getData().size(); i++) {
                            // getData() here belongs to the outer adapter, because the listener is
                            // not nested inside the option adapter. The loop therefore clears
                            // options in every type-1 row, keeping one selection across all
                            // sections. Example: two type-1 rows with 3 options each means all 6
                            // are cleared, then only the tapped one is set.
                            MultiItemEntity entity = getData().get(i);
                            if (entity instanceof GradeListBean) {
                                GradeListBean grade = (GradeListBean) entity;
                                if (grade.getItemType() == 1) {
                                    for (SeasonListBean childNode : grade.childNodes) {
                                        childNode.setSelected(false);
                                    }
                                }
                            }
                        }
                        // This must come after the clearing loop, which would otherwise reset it.
                        seasonListBean.setSelected(true);
                        firstSelected=seasonListBean;
                        //刷新状态
                        notifyDataSetChanged();
                        // The outer notify rebinds every row, so other sections redraw their
                        // cleared boxes; the nested notify refreshes this grid itself.
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 2:
                // Items of type 2 must also be GradeListBean instances.
                final GradeListBean myLevel2Item = (GradeListBean) item;
                RecyclerView recycleView_level2 = helper.getView(R.id.recyclerView);
                helper.setText(R.id.tv_level_name, myLevel2Item.showName);
                // A single horizontal, non-reversed row of subject options.
                recycleView_level2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                //第二层科目
                BaseQuickAdapter<SeasonListBean, BaseViewHolder> adpater_level2 = new BaseQuickAdapter<SeasonListBean, BaseViewHolder>(R.layout.item_special_subject, myLevel2Item.childNodes) {
                    @Override
                    protected void convert(BaseViewHolder helper, SeasonListBean item) {
                        CheckBox checkBox = helper.getView(R.id.tv_version_name);
                        checkBox.setText(item.showName);
                        // Level 2 has no unavailable state: showStatus 1 is drawn like any other
                        // value, and any value except 2 hides the badge.
                        checkBox.setBackgroundResource(R.drawable.state_list_box_select_bg);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                            checkBox.setTextColor(context.getResources().getColorStateList(R.color.selector_color_blackcolorffde007d7d7d));
                        }else {
                            checkBox.setTextColor(AppUtils.getColorRes(R.color.black));
                        }
                        if (item.showStatus==2){
                            helper.setVisible(R.id.iv_subscript_hour,true);
                        }else {
                            helper.setVisible(R.id.iv_subscript_hour,false);
                        }

                        if (item.isSelected()){
                            checkBox.setChecked(true);
                            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                                checkBox.setTextColor(AppUtils.getColorRes(R.color.red));
                            }
                        }else {
                            checkBox.setChecked(false);
                        }
                        helper.addOnClickListener(R.id.tv_version_name);
                    }
                };
                recycleView_level2.setAdapter(adpater_level2);
                //第二层小科目onClick
                adpater_level2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        //获取当前点击的item
                        secondSelected = (SeasonListBean) adapter.getData().get(position);
                        //先将所有的item设置为false  在改变当前点击的item状态
                        for (int i = 0; i < getData().size(); i++) {
                            MultiItemEntity entity = getData().get(i);
                            if (entity instanceof GradeListBean) {
                                GradeListBean grade = (GradeListBean) entity;
                                if (grade.getItemType() == 2) {
                                    for (SeasonListBean childNode : grade.childNodes) {
                                        childNode.setSelected(false);
                                    }
                                }
                            }
                        }
                        // secondSelected was assigned before the loop, and the loop cleared it
                        // along with every type-2 option. Re-marking it here is what leaves
                        // exactly one option checked, so this step must stay after the loop.
                        secondSelected.setSelected(true);
                        //刷新状态
                        notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }
}
