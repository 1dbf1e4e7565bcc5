/*
 * Draws a single vertical bar whose height is a fraction of the view's height, anchored to the
 * bottom edge. onMeasure caches the measured size. setRatio and setColor rebuild the bar drawable
 * and invalidate, and onDraw scales and places that drawable.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import cn.lanvelin.googboys.parent.R;

public class HistogramView extends View {
    private GradientDrawable drawable;
    private double ratio = 1;

    private int width;
    private int height;

    /**
     * Holds a color resource id, not an ARGB value; setBarColor resolves it through
     * getResources().
     */
    private int color = R.color.green_4fd4ad;

    public HistogramView(Context context) {
        super(context);

        setBarColor(color);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBarColor(color);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBarColor(color);
    }


    private void setBarColor(int colorId) {
        // Both gradient stops use the same color, so the bar is filled flat. The top corners get a
        // 35px radius and the bottom corners stay square.
        int[] color = new int[]{getResources().getColor(colorId), getResources().getColor(colorId)};

        drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, color);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        float[] radius = new float[8];
        radius[0] = 35;//左上角的xy半径
        radius[1] = 35;
        radius[2] = 35;//右上角
        radius[3] = 35;
        radius[4] = 0;//右下角
        radius[5] = 0;
        radius[6] = 0;//左下角
        radius[7] = 0;
        drawable.setCornerRadii(radius);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // A zero ratio skips drawing entirely, leaving the view empty.
        if (ratio != 0) {
            //柱高(四舍五入)
            int height = (int) (this.height * ratio + 0.5);

            // Example: a measured height of 200 and a ratio of 0.42 give an 84px bar (84.5
            // truncated). The canvas shifts down 116px so the bar ends flush with the bottom.
            canvas.translate(0, this.height - height);

            drawable.setBounds(0, 0, width, height);

            drawable.draw(canvas);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * 设置柱状条颜色
     *
     * @param color
     */
    public void setColor(int color) {
        setBarColor(color);
        invalidate();
    }

    /**
     * @param ratio 比例
     * @param color 颜色
     */
    public void setRatio(double ratio, int color) {
        // color is a resource id here too, since it goes through setBarColor; the ratio takes
        // effect on the next onDraw.
        this.ratio = ratio;

        setBarColor(color);
        invalidate();
    }

}
