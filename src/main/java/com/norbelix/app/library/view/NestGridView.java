/*
 * A GridView that swaps its parent's height constraint for a very large AT_MOST limit, so it
 * measures to the full height of its rows.
 */
package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestGridView extends GridView {
    public NestGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // let the grid take the full height of its content
        int widthSize = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // widthSize is passed as the height spec; Integer.MAX_VALUE >> 2 (536870911) fits in the
        // size bits a MeasureSpec keeps below its two mode bits.
        super.onMeasure(widthMeasureSpec, widthSize);
    }
}
