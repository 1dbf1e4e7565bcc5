package com.pelnoren.topstudent.view.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.message.MessageSystemResponseBean;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageSystemResponseBean.PageBean.MessageSystemBean, BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId, List<MessageSystemResponseBean.PageBean.MessageSystemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageSystemResponseBean.PageBean.MessageSystemBean item) {
        //系统消息 头像
        GlideUtil.loadPlaceholderCenterCrop(item.getIcon(), R.mipmap.icon_push, baseViewHolder.getView(R.id.image_icon));

        //系统消息 来自什么系统
        baseViewHolder.setText(R.id.text_title, item.getTitle());

        //系统消息 什么内容
        baseViewHolder.setText(R.id.text_content, item.getContent());

        //系统消息 什么时间
        if (!TextUtils.isEmpty(item.getCreatorTime())) {
            // The server time must match "yyyy-MM-dd HH:mm:ss" to be parsed, and is then
            // reformatted for display. An empty value clears the time view.
            String formatDate = TimeUtils.formatTime(TimeUtils.parseTime(item.getCreatorTime(), "yyyy-MM-dd HH:mm:ss"));
            baseViewHolder.setText(R.id.text_time, formatDate);
        } else {
            baseViewHolder.setText(R.id.text_time, "");
        }
    }
}
