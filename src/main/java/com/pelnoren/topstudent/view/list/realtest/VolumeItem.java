package com.pelnoren.topstudent.view.list.realtest;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a volume page: {@link VolumeAdapter#TYPE_SUMMARY} for the volume's summary, {@link
 * VolumeAdapter#TYPE_CHAPTER} for a chapter.
 */
public class VolumeItem implements MultiItemEntity {
    private final int itemType;

    public VolumeItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
