/*
 * Binds a chat-style message list in two layouts: type 1 for messages from others, which show the
 * sender's name, and type 2 for the user's own, which do not. Each binder loads the avatar and
 * sets the time. It then shows either a picture or text from item.content, depending on
 * contentType, and registers the picture view for child clicks so the host can react to taps. Any
 * other view type is hidden.
 */
package com.pelnoren.topstudent.view.inclass.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.InClassMessageBean;

import java.util.List;

public class InClassMessageAdapter extends BaseMultiItemQuickAdapter<InClassMessageBean, BaseViewHolder> {
    private Context context;

    public InClassMessageAdapter(Context context, List<InClassMessageBean> data) {
        super(data);
        this.context = context;
        // convert dispatches on these same two values through the holder's view type.
        addItemType(1, R.layout.item_of_message_other);
        addItemType(2, R.layout.item_of_message_mine);
    }

    private void bindContentMessage(BaseViewHolder helper, InClassMessageBean item) {
        // item.cover is loaded into the avatar with pic_head_portrait_3 as the placeholder and a
        // 50dp radius converted to pixels.
        GlideUtil.loadPlaceholderRounded(item.cover, R.mipmap.pic_head_portrait_3, (ImageView) helper.getView(R.id.iv_other), DensityUtils.dpToPx(50.0F));
        helper.addOnClickListener(R.id.iv_other_content);
        helper.setText(R.id.helper_id_47, item.userName);
        helper.setText(R.id.helper_id_22, item.time);
        // contentType 为 2 时显示图片
        if (item.contentType == 2) {
            // With contentType 2, content is treated as an image address: the text view is hidden
            // and the picture shown. Otherwise it is the reverse, with content used as text. Both
            // views are set on every bind because holders are reused.
            helper.setGone(R.id.helper_id_48, false);
            helper.setGone(R.id.iv_other_content, true);
            GlideUtil.load2(item.content, (ImageView) helper.getView(R.id.iv_other_content));
        } else {
            helper.setGone(R.id.helper_id_48, true);
            helper.setGone(R.id.iv_other_content, false);
            helper.setText(R.id.helper_id_48, item.content);
        }
    }

    /**
     * Same steps as bindContentMessage, but for the user's own layout and without a sender name.
     */
    private void bindSimpleMessage(BaseViewHolder helper, InClassMessageBean item) {
        GlideUtil.loadPlaceholderRounded(item.cover, R.mipmap.pic_head_portrait_3, (ImageView) helper.getView(R.id.iv_mine), DensityUtils.dpToPx(50.0F));
        helper.addOnClickListener(R.id.iv_my_content);
        helper.setText(R.id.helper_id_21, item.time);
        if (item.contentType == 2) {
            helper.setGone(R.id.helper_id_44, false);
            helper.setGone(R.id.iv_my_content, true);
            GlideUtil.load2(item.content, (ImageView) helper.getView(R.id.iv_my_content));
        } else {
            helper.setGone(R.id.helper_id_44, true);
            helper.setGone(R.id.iv_my_content, false);
            helper.setText(R.id.helper_id_44, item.content);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InClassMessageBean item) {
        // Visibility is restored first, so only the default branch leaves a row hidden.
        helper.itemView.setVisibility(View.VISIBLE);
        switch (helper.getItemViewType()) {
            case 1:
                bindContentMessage(helper, item);
                break;
            case 2:
                bindSimpleMessage(helper, item);
                break;
            default:
                // 不合法的样式，直接隐藏。
                helper.itemView.setVisibility(View.GONE);
                break;
        }
    }
}
