package com.norbelix.app.library.common;

import com.zhihu.matisse.filter.Filter;

/**
 * 选图过滤条件：GIF 图至少 minWidth × minHeight 像素，且不超过 maxSize 字节
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }
}
