/*
 * Inflates the video_layout_bg_view layout into this ConstraintLayout in every constructor and
 * adds no behavior or bound fields, so its look comes entirely from that layout.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnoren.topstudent.R;

public class VideoLayoutBgView extends ConstraintLayout {
    public VideoLayoutBgView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // The returned view is not kept, because attachToRoot true has already added the layout's
        // views as children of this view.
        LayoutInflater.from(context).inflate(R.layout.video_layout_bg_view, this, true);
    }

    public VideoLayoutBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoLayoutBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
