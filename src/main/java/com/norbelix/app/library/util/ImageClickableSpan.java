package com.norbelix.app.library.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norbelix.app.library.view.activity.PreviewPhotoActivity;

/**
 * 富文本里的图片点击：打开大图预览（PreviewPhotoActivity），再回调监听
 */
public class ImageClickableSpan extends ClickableSpan {

    private final Context context;
    private final String source;
    private final OnImageClickListener listener;

    public ImageClickableSpan(Context context, String source, OnImageClickListener listener) {
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, PreviewPhotoActivity.class);
        intent.putExtra("PHOTO_URL", source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (listener != null) {
            listener.onImageClick();
        }
    }

    /**
     * 图片不显示下划线与链接色
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }

    public interface OnImageClickListener {
        void onImageClick();
    }
}
