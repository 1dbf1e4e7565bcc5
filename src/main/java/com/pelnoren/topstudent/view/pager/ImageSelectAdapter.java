package com.pelnoren.topstudent.view.pager;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.util.GlideUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class ImageSelectAdapter extends CommonAdapter<ImageSelectResult> {

    private int maxCount;

    public ImageSelectAdapter(Context context, int layoutId, List<ImageSelectResult> list, int maxCount) {
        super(context, layoutId, list);
        this.maxCount = maxCount;
        //确保最多显示maxCount个
        if (list.size() > maxCount) {
            // subList is a view backed by the caller's list, so later changes to that list show
            // through here.
            mDatas = mDatas.subList(0, maxCount);
        }
    }

    @Override
    protected void convert(ViewHolder viewHolder, ImageSelectResult imageSelectResult, int i) {

        ImageView imagePhoto = viewHolder.getView(R.id.iv_image);
        GlideUtil.loadWithPlaceholder(imageSelectResult.path, R.drawable.image_picker_default_placeholder_img, imagePhoto);
    }

    /**
     * Returns the held list. It is cut to maxCount items when the input was longer.
     */
    public List<ImageSelectResult> getImages() {
        return mDatas;
    }
}
