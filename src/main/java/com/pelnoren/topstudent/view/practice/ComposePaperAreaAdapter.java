/*
 * Renders a tree of paper areas as nested RecyclerViews. Each row shows one ComposePaperAreaBean,
 * and its own recyclerView holds a new ComposePaperAreaAdapter over that bean's children, so the
 * same convert logic repeats level by level. Expanding, collapsing and checking change fields on
 * the beans themselves. Checking also records the choice in MyPracticePaperAreaActivity.checkData
 * and posts a ComposePaperEvent on the default EventBus.
 */
package com.pelnoren.topstudent.view.practice;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.my_practice.ComposePaperAreaBean;
import com.pelnoren.topstudent.event.my_practice.ComposePaperEvent;
import com.pelnoren.topstudent.view.activity.my_practice.MyPracticePaperAreaActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComposePaperAreaAdapter extends BaseQuickAdapter<ComposePaperAreaBean, BaseViewHolder> {
    /**
     * Kept so that child adapters and their layout managers are built with the same context.
     */
    private Context context;
    private List<ComposePaperAreaBean> items;


    public ComposePaperAreaAdapter(Context context, int layoutResId, List<ComposePaperAreaBean> items) {
        super(layoutResId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ComposePaperAreaBean bean) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // The arrow image reflects two flags at once, expanded or collapsed and checked or not,
        // giving four possible images.
        if (bean.expand) {
            baseViewHolder.setImageResource(R.id.image_arrow, bean.check ? R.mipmap.checkbox_open_check : R.mipmap.checkbox_open_normal);
            //显示下级
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.setImageResource(R.id.image_arrow, bean.check ? R.mipmap.checkbox_close_check : R.mipmap.checkbox_close_normal);
            //隐藏下级
            recyclerView.setVisibility(View.GONE);
        }

        if (bean.check) {
            //设置选择
            baseViewHolder.setImageResource(R.id.image_checkBox,R.mipmap.checkbox_check);
            //文字颜色
            baseViewHolder.setTextColor(R.id.text_selectItem, AppUtils.getColorRes(R.color.colorPrimary));
        }  else {
            //设置未选择
            baseViewHolder.setImageResource(R.id.image_checkBox,R.mipmap.checkbox_normal);
            //文字颜色
            baseViewHolder.setTextColor(R.id.text_selectItem,AppUtils.getColorRes(R.color.color_2E3D55));
        }

        //是否显示"展开，收缩箭头"
        boolean unShowArrowRight = bean.level != 1 && (bean.children == null || bean.children.size() <= 0);
        // The arrow hides only for rows below level 1 that have no children. For example, a
        // level-2 leaf hides it, while a level-1 row with no children still shows an arrow that
        // does nothing when tapped.
        baseViewHolder.setVisible(R.id.image_arrow, !unShowArrowRight);

        baseViewHolder.setText(R.id.text_selectItem, bean.name);
        // A fresh child adapter is built on every bind, so each notifyDataSetChanged rebuilds the
        // whole subtree under this level from the beans' current fields.
        ComposePaperAreaAdapter adapter = new ComposePaperAreaAdapter(context, R.layout.item_compose_paper_area, bean.children);
        recyclerView.setLayoutManager(new XLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        //展开收缩
        baseViewHolder.getView(R.id.image_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without children cannot expand, so the arrow tap is ignored.
                if (bean.children == null || bean.children.size() <= 0) {
                    return;
                }
                bean.expand = !bean.expand;
                notifyDataSetChanged();
            }
        });

        //打开下一级
        baseViewHolder.getView(R.id.text_selectItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the name behaves exactly like tapping the arrow.
                if (bean.children == null || bean.children.size() <= 0) {
                    return;
                }
                bean.expand = !bean.expand;
                notifyDataSetChanged();
            }
        });
        //选择 没有下级
        baseViewHolder.getView(R.id.image_checkBox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this bean's check flag changes; its children are not touched here. The map
                // is keyed by knowledgeId with a value of id, dash and name, so 12 and Algebra
                // give "12-Algebra".
                bean.check = !bean.check;
                if (bean.check) {
                    MyPracticePaperAreaActivity.checkData.put(bean.knowledgeId, bean.knowledgeId + "-" + bean.name);
                } else {
                    MyPracticePaperAreaActivity.checkData.remove(bean.knowledgeId);
                }
                EventBus.getDefault().post(new ComposePaperEvent(bean));
            }
        });
    }
}
