/*
 * Fills one mini-class card row: it sizes the cover to a 16:9 box, loads the cover image, labels
 * and colours the price type, picks the title, shows the view count and registers the download and
 * copy buttons for the adapter's child-click callback.
 */
package com.pelnoren.topstudent.other;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class MinClassCardBinder {

    public static void bind(BaseViewHolder holder, MinClassBean item,boolean displayKnowledgeName){
        ImageView coverImage = holder.getView(R.id.iv_cover);
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        // Taking the smaller of screen width and height keeps the card the same size in either
        // orientation; e.g. a 1080x2340 screen at density 3 gives 1080 - 90 = 990 px wide and 990
        // * 9 / 16 = 556 px tall after truncation.
        int coverWidth = Math.min(DensityUtils.getScreenWidth(BaseApplication.getAppContext()), DensityUtils.getScreenHeight(BaseApplication.getAppContext())) - DensityUtils.dip2px(BaseApplication.getAppContext(), 30.0f);
        params.width = coverWidth;
        params.height = (int) (coverWidth * 9f / 16f);
        coverImage.setLayoutParams(params);
        GlideUtil.load2(item.coverUrl, coverImage);

        MyTextView labelView = holder.getView(R.id.txt_type);
        // Type 0 reads free, 1 reads paid, and any other value falls through to limited-time free;
        // the background colour on the next line follows the same three cases.
        labelView.setText(item.type == 0 ? "免费" : item.type == 1 ? "收费" : "限时免费");
        labelView.setBackgroundColor(item.type == 0 ? AppUtils.getColorRes(R.color.colorPrimary) : AppUtils.getColorRes(item.type == 1 ? R.color.colorProfitGreen : R.color.colorRedWarn));

        // The knowledge name replaces the video name only when the caller asks for it and the name
        // is not blank.
        holder.setText(R.id.txt_title, displayKnowledgeName && !FormatUtils.isBlank(item.knowledgeName) ? item.knowledgeName : item.videoName);
        holder.setText(R.id.txt_view, String.valueOf(item.videoView));

        holder.addOnClickListener(R.id.tv_download);
        holder.addOnClickListener(R.id.tv_copy);
    }
}
