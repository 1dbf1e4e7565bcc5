package com.pelnoren.topstudent.view.inclass.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.pelnoren.topstudent.bean.inclass.InClassMessageBean;

import java.util.List;

/**
 * Type 1 rows show a user name. Type 2 rows do not. Both show either an image or text, depending
 * on contentType.
 */
public class InClassMessageAdapter extends BaseMultiItemQuickAdapter<InClassMessageBean, BaseViewHolder> {
    private Context context;

    public InClassMessageAdapter(Context context, List<InClassMessageBean> data) {
        super(data);
        this.context = context;
        addItemType(1, 2131493493);
        addItemType(2, 2131493490);
    }

    /**
     * The avatar is loaded with a 50dp corner radius. The image view is registered for clicks even
     * when it ends up hidden.
     */
    private void bindContentMessage(BaseViewHolder helper, InClassMessageBean item) {
        GlideUtil.loadPlaceholderRounded(item.cover, 2131625134, (ImageView) helper.getView(2131297712), DensityUtils.dpToPx(50.0F));
        helper.addOnClickListener(2131297713);
        helper.setText(2131299723, item.userName);
        helper.setText(2131298666, item.time);
        // contentType 为 2 时显示图片
        if (item.contentType == 2) {
            // Both branches set the visibility of both views because holders are reused. Otherwise
            // a row could keep the image or text state of an earlier message.
            helper.setGone(2131299724, false);
            helper.setGone(2131297713, true);
            GlideUtil.load2(item.content, (ImageView) helper.getView(2131297713));
        } else {
            helper.setGone(2131299724, true);
            helper.setGone(2131297713, false);
            helper.setText(2131299724, item.content);
        }
    }

    /**
     * Same as the content binding, without the user name.
     */
    private void bindSimpleMessage(BaseViewHolder helper, InClassMessageBean item) {
        GlideUtil.loadPlaceholderRounded(item.cover, 2131625134, (ImageView) helper.getView(2131297692), DensityUtils.dpToPx(50.0F));
        helper.addOnClickListener(2131297693);
        helper.setText(2131298650, item.time);
        if (item.contentType == 2) {
            helper.setGone(2131299693, false);
            helper.setGone(2131297693, true);
            GlideUtil.load2(item.content, (ImageView) helper.getView(2131297693));
        } else {
            helper.setGone(2131299693, true);
            helper.setGone(2131297693, false);
            helper.setText(2131299693, item.content);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InClassMessageBean item) {
        // This is reset on every bind because a recycled holder may have been hidden by the
        // default branch below.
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
