/*
 * Content-change event carrying a Context and two content strings.
 */
package com.norbelix.app.library.event;

import android.content.Context;

/**
 * 内容变更事件
 */
public class ContentEvent {
    public Context context;
    /**
     * The empty defaults are overwritten by the constructor, so a null argument stays null.
     */
    public String content1 = "";
    public String content2 = "";

    public ContentEvent(Context context, String content1, String content2) {
        this.context = context;
        this.content1 = content1;
        this.content2 = content2;
    }
}
