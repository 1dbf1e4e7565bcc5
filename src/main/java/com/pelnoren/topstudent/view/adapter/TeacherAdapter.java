/*
 * Binds each teacher to a row showing a labelled name and a center-cropped cover, and registers
 * the ask and detail views as child click targets.
 */
package com.pelnoren.topstudent.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.GlideUtil;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.main.TeacherBean;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    public TeacherAdapter(int layoutResId, List<TeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        helper.setText(R.id.tv_name, "姓名："+item.realName);
        // The default teacher icon is passed as the placeholder for the cover image load.
        GlideUtil.loadPlaceholderCenterCrop(item.cover,  R.drawable.icon_default_teacher, (ImageView) helper.getView(R.id.iv_cover));
        helper.addOnClickListener(R.id.tv_ask);
        helper.addOnClickListener(R.id.iv_detail);

    }
}
