package com.pelnoren.topstudent.view.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.FormatUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.message.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean item) {

        // Only the first row gets the push icon and the unread badge; other rows leave both as the
        // layout has them.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setVisible(R.id.text_countRedMessage, item.isHaveNews());
            baseViewHolder.setImageResource(R.id.image_icon, R.mipmap.icon_push);
        }

        baseViewHolder.setText(R.id.text_title, item.getTitle());
        //通知内容
        if (!FormatUtils.isBlank(item.getContent())) {
            baseViewHolder.setText(R.id.text_content, item.getContent());
        }

        //通知时间
        if (!TextUtils.isEmpty(item.getSendTimeText())) {
            baseViewHolder.setText(R.id.text_time, item.getSendTimeText());
        } else {
            baseViewHolder.setText(R.id.text_time, "");
        }
    }
}
