/*
 * Stand-in for Matisse (Filter), written for this app from its calls: the base of the app's
 * picker filters (GifSizeFilter), with the library's abstract members. A filter names the types it
 * constrains and answers an IncompatibleItem for an item it refuses, else null. The platform picker
 * used here applies no filter.
 */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncompatibleItem;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    protected abstract Set<MimeType> constraintTypes();

    public abstract IncompatibleItem filter(Context context, Item item);

    /** Whether the item is of one of the types this filter constrains. */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
