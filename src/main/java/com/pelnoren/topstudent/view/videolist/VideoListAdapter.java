/*
 * Binds MinClassBean video entries to list rows. Each bind sizes the cover to a given width, loads
 * the cover with a placeholder, and fills in the grade, title and description. It also registers
 * child clicks, which the base adapter routes to its item-child click listener.
 */
package com.pelnoren.topstudent.view.videolist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.util.FastClickUtil;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<MinClassBean, BaseViewHolder> {
    /**
     * Public and read on every bind, so a new value applies to rows bound afterwards.
     */
    public int videoViewVidth;

    public VideoListAdapter(int layoutResId, List<MinClassBean> data, int videoViewVidth) {
        super(layoutResId, data);
        this.videoViewVidth = videoViewVidth;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MinClassBean item) {
        FastClickUtil.setViewWidth(baseViewHolder.getView(R.id.image_videoCover), videoViewVidth);
        GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.mipmap.default_placeholder_bg, baseViewHolder.getView(R.id.image_videoCover));

        // The grade line joins a label and the grade name with a full-width colon.
        baseViewHolder.setText(R.id.text_videoGrade, WordReplaceUtils.getGradeLabel() + "：" + item.gradeName);
        baseViewHolder.setText(R.id.text_videoTitle, item.videoName);
        baseViewHolder.setText(R.id.text_videoDesc, item.videoDescribe);
        baseViewHolder.addOnClickListener(R.id.layout_video);
        baseViewHolder.addOnClickListener(R.id.image_praise);
    }
}
