package com.pelnoren.topstudent.view.other.diploma;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.lanvelin.googboys.parent.R;

/**
 * 奖状视图（diplomaview_layout），按 WITH × HEIGHT（dp）画成图片后展示和保存。
 */
public class DiplomaView extends FrameLayout {
    public static final int WITH = 360;
    public static final int HEIGHT = 500;

    public DiplomaView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.diplomaview_layout, this, true);
    }
}
