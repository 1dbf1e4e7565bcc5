/*
 * Lists MinClassBean cards and hands all row drawing to MinClassCardBinder with false as its flag.
 * updateVideoView copies a videoView onto the card whose id matches, then redraws the list.
 */
package com.pelnoren.topstudent.view.pager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.other.MinClassCardBinder;

import java.util.List;

public class MinClassAdapter extends BaseQuickAdapter<MinClassBean, BaseViewHolder> {

    public MinClassAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinClassBean minClassBean) {
        MinClassCardBinder.bind(helper, minClassBean, false);
    }

    public void updateVideoView(VideoViewBean videoViewBean) {
        // Stops at the first card with a matching id and refreshes every row. With no match,
        // nothing changes and no refresh is made.
        for (MinClassBean minClassBean : mData) {
            if (minClassBean.id == videoViewBean.id) {
                minClassBean.videoView = videoViewBean.videoView;
                notifyDataSetChanged();
                break;
            }
        }
    }
}
