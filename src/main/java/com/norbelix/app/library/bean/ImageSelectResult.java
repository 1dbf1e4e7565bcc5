package com.norbelix.app.library.bean;

import android.net.Uri;

/**
 * 选中的图片：内容 Uri 与本地文件路径。无参构造的空对象用作“添加图片”按钮占位。
 */
public class ImageSelectResult {
    public Uri uri;
    public String path;

    public ImageSelectResult() {
    }

    public ImageSelectResult(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
