/*
 * Binds each chat entry to a list row, filling the title, content and time views straight from the
 * bean's fields.
 */
package com.pelnoren.topstudent.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.preview.ChatBean;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {
    public ChatAdapter(int layoutResId, List<ChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
            // Only an isMessage of exactly 1 picks the first title; any other value, including 0,
            // shows the second.
            helper.setText(R.id.tv_title, item.isMessage == 1 ? "系统消息" : "消息");
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.createTime);
    }
}
