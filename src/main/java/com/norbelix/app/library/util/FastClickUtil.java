package com.norbelix.app.library.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项视图的小工具：固定宽度、多行省略文本。（防重复点击见 ClickThrottle）
 */
public class FastClickUtil {

    /**
     * 把视图的布局宽度设为 width 像素
     */
    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
    }

    /**
     * 最多显示 maxLines 行，超出部分在末尾显示省略号；null 显示为空
     */
    public static void setEllipsizedText(TextView textView, int maxLines, String text) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(text == null ? "" : text);
    }
}
