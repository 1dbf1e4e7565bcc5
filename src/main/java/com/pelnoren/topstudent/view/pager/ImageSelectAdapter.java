/*
 * Shows picked images in a grid, where a trailing entry with an empty path acts as the add tile.
 * Construction trims the list to maxCount, and the read-only constructor first drops that tile.
 * addImages rebuilds the list: it removes the tile, appends the new picks and puts the tile back
 * only when fewer than maxCount entries result. getImages exposes the current list, including the
 * tile when one is present.
 */
package com.pelnoren.topstudent.view.pager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.bean.ImageSelectResult;
import com.norbelix.app.library.util.GlideUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends CommonAdapter<ImageSelectResult> {

    /**
     * Upper bound on the entries shown, with the add tile counted.
     */
    private int maxCount;

    public ImageSelectAdapter(Context context, int layoutId, List<ImageSelectResult> list, int maxCount) {
        super(context, layoutId, list);
        this.maxCount = maxCount;
        //确保最多显示maxCount个
        if (list.size() > maxCount) {
            // Keeps a view of the first maxCount entries; for example, 12 entries with maxCount 9
            // leaves 9.
            mDatas = mDatas.subList(0, maxCount);
        }
    }

    /**
     * With readOnly, a trailing empty entry (the add tile) is left out.
     */
    public ImageSelectAdapter(Context context, int layoutId, List<ImageSelectResult> list, int maxCount, boolean readOnly) {
        this(context, layoutId, readOnly ? withoutAddTile(list) : list, maxCount);
    }

    private static List<ImageSelectResult> withoutAddTile(List<ImageSelectResult> list) {
        // Works on a copy, so the caller's list keeps its add tile.
        List<ImageSelectResult> images = new ArrayList<>(list);
        if (!images.isEmpty() && TextUtils.isEmpty(images.get(images.size() - 1).path)) {
            images.remove(images.size() - 1);
        }
        return images;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ImageSelectResult imageSelectResult, int position) {

        ImageView imagePhoto = viewHolder.getView(R.id.iv_image);
        // Every entry, the add tile included, is loaded by its path with the picker placeholder.
        GlideUtil.loadWithPlaceholder(imageSelectResult.path, R.drawable.image_picker_default_placeholder_img, imagePhoto);
    }

    public List<ImageSelectResult> getImages() {
        return mDatas;
    }

    /**
     * Puts the picked images before the add tile, keeps at most maxCount images, and keeps the
     * add tile last while there is room for more.
     */
    public void addImages(List<ImageSelectResult> images) {
        // Copies the current list before editing it, then drops the old tile so that the new
        // images go ahead of it.
        List<ImageSelectResult> all = new ArrayList<>(mDatas);
        if (!all.isEmpty() && TextUtils.isEmpty(all.get(all.size() - 1).path)) {
            all.remove(all.size() - 1);
        }
        all.addAll(images);
        // Example with maxCount 9: 3 images plus 4 new ones gives 7, so a tile is added, for 8
        // entries. 3 images plus 7 new ones gives 10, so the list is cut to 9 and no tile is left.
        if (all.size() < maxCount) {
            all.add(new ImageSelectResult());
        } else {
            all = all.subList(0, maxCount);
        }
        mDatas = all;
        notifyDataSetChanged();
    }
}
