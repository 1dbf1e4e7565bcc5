package com.norbelix.app.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.R;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images (img_project, with an img_delete button each) ending in an empty entry
 * that shows as the add tile while fewer than maxCount images are picked. Clicks on both views
 * go to the item-child listener.
 */
public class SelectedImageAdapter extends BaseQuickAdapter<ImageSelectResult, BaseViewHolder> {

    private final int maxCount;

    public SelectedImageAdapter(Context context, int layoutId, List<ImageSelectResult> images, int maxCount) {
        super(layoutId, images);
        this.maxCount = maxCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageSelectResult item) {
        ImageView image = helper.getView(R.id.img_project);
        boolean addTile = TextUtils.isEmpty(item.path);
        if (addTile) {
            image.setImageResource(R.drawable.image_picker_default_placeholder_img);
        } else {
            GlideUtil.loadWithPlaceholder(item.path, R.drawable.image_picker_default_placeholder_img, image);
        }
        helper.setGone(R.id.img_delete, !addTile);
        helper.addOnClickListener(R.id.img_project, R.id.img_delete);
    }

    /**
     * Puts the picked images before the add tile, keeps at most maxCount images, and keeps the
     * add tile last while there is room for more.
     */
    public void addImages(List<ImageSelectResult> images) {
        List<ImageSelectResult> data = getData();
        List<ImageSelectResult> all = new ArrayList<>(data);
        if (!all.isEmpty() && TextUtils.isEmpty(all.get(all.size() - 1).path)) {
            all.remove(all.size() - 1);
        }
        all.addAll(images);
        if (all.size() < maxCount) {
            all.add(new ImageSelectResult());
        } else {
            all = all.subList(0, maxCount);
        }
        data.clear();
        data.addAll(all);
        notifyDataSetChanged();
    }
}
