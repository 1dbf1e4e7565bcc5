package com.norbelix.app.library.common;

import com.zhihu.matisse.filter.Filter;

/**
 * 图片选择过滤：GIF 至少 minWidth x minHeight 像素，最大 maxSize 字节
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }
}
