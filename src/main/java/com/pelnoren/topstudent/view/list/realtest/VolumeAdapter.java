package com.pelnoren.topstudent.view.list.realtest;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;

import java.util.List;

/**
 * Rows of a volume page: the summary (how many chapters the volume has), then its chapters, numbered
 * from 1 in the order given.
 */
public class VolumeAdapter extends BaseMultiItemQuickAdapter<VolumeItem, BaseViewHolder> {
    public static final int TYPE_SUMMARY = 1;
    public static final int TYPE_CHAPTER = 2;

    public VolumeAdapter(List<VolumeItem> data) {
        super(data);
        addItemType(TYPE_SUMMARY, R.layout.item_real_test_practice_summary);
        addItemType(TYPE_CHAPTER, R.layout.item_real_test_practice_chapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolumeItem item) {
        int chapters = 0;
        int number = 0;
        for (VolumeItem volumeItem : getData()) {
            if (volumeItem.getItemType() == TYPE_CHAPTER) {
                chapters++;
                if (volumeItem == item) {
                    number = chapters;
                }
            }
        }
        if (item.getItemType() == TYPE_SUMMARY) {
            helper.setText(R.id.tv_content, "共" + chapters + "单元");
        } else {
            helper.setText(R.id.tv_chapter_name, "第" + number + "单元");
        }
    }
}
