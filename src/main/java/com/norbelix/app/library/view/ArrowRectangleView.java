/*
 * Lays out children in a vertical stack beneath an upward arrow, and paints a rounded rectangle,
 * the arrow and an optional blurred shadow behind them. Sizes, colours and the arrow position come
 * from the ArrowRectangleView XML attributes, and each is zero when absent. onMeasure sums the
 * child heights below the arrow, and onLayout stacks the children just under it. dispatchDraw
 * paints the shape first and then lets the children draw on top.
 */
package com.norbelix.app.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norbelix.app.library.R;

/**
 * 带箭头的矩形布局
 */
public class ArrowRectangleView extends ViewGroup {
    private int arrowWidth = 0;//箭头宽度
    private int arrowHeight = 0;//箭头高度
    /**
     * Larger values move the arrow further left.
     */
    private int arrowOffset = 0;//箭头左端距右边缘的距离
    private int radius = 0;//圆角
    private int backgroundColor = 0;//背景颜色
    private int shadowColor = 0;//阴影颜色
    private int shadowThickness = 0;//阴影宽度

    /**
     * With no attributes every value stays 0, so the fill is transparent and the arrow has no
     * size.
     */
    public ArrowRectangleView(Context context) {
        super(context);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs) {
        super(context);

        initAttributes(context, attrs);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowRectangleView);

        // Visits only attributes set in XML; each lookup falls back to the field's current value
        // of 0.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.ArrowRectangleView_arrow_width) {
                this.arrowWidth = typedArray.getDimensionPixelSize(attr, this.arrowWidth);
            } else if (attr == R.styleable.ArrowRectangleView_arrow_height) {
                this.arrowHeight = typedArray.getDimensionPixelSize(attr, this.arrowHeight);
            } else if (attr == R.styleable.ArrowRectangleView_radius) {
                this.radius = typedArray.getDimensionPixelSize(attr, this.radius);
            } else if (attr == R.styleable.ArrowRectangleView_background_color) {
                this.backgroundColor = typedArray.getColor(attr, this.backgroundColor);
            } else if (attr == R.styleable.ArrowRectangleView_arrow_offset) {
                this.arrowOffset = typedArray.getDimensionPixelSize(attr, this.arrowOffset);
            } else if (attr == R.styleable.ArrowRectangleView_shadow_color) {
                this.shadowColor = typedArray.getColor(attr, this.shadowColor);
            } else if (attr == R.styleable.ArrowRectangleView_shadow_thickness) {
                this.shadowThickness = typedArray.getDimensionPixelSize(attr, this.shadowThickness);
            }
        }

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // Height starts with the arrow plus one radius. Each visible child adds its height and
        // vertical margins, then padding and shadow are added. For example, arrow 10, radius 8,
        // two 40 px children, no margins or padding and shadow 4 give 10+8+80+4 = 102. The measure
        // specs only reach the children; this view's own size ignores them.
        int height = arrowHeight + radius;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The cast needs MarginLayoutParams, which generateLayoutParams supplies for children
            // inflated from XML.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight() + shadowThickness;
        height += getPaddingTop() + getPaddingBottom() + shadowThickness;

        setMeasuredDimension(width, height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        // Children start half a radius below the arrow, and each child's top is its index times
        // its own measured height. For example, arrow 10 and radius 8 put child 1 of height 40 at
        // 14+40 = 54, so the stack is even only when children share one height. Every child, GONE
        // ones included, spans from x 0 to the width minus half the radius and the shadow.
        int firstTop = arrowHeight + radius / 2;
        for (int j = 0; j < count; j++) {
            View child = getChildAt(j);
            int childTop = firstTop + j * child.getMeasuredHeight();
            child.layout(0, childTop, right - left - radius / 2 - shadowThickness, childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Software rendering is set because BlurMaskFilter is not applied on hardware-accelerated
        // drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);

        paint.setStyle(Paint.Style.FILL);
        // DST_OVER paints only beneath pixels already drawn, so the fill and shadow sit behind
        // anything this view has drawn. The children, drawn afterwards by super.dispatchDraw, land
        // on top.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setColor(backgroundColor);

        {
            RectF rectF = new RectF(0, arrowHeight, getMeasuredWidth() - shadowThickness, getMeasuredHeight() - shadowThickness);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }

        {
            Path path = new Path();
            // With width 200, arrowOffset 40 and arrowWidth 20, the base runs from x 160 to 180 at
            // y arrowHeight, and the tip sits at (170, 0).
            int arrowLeft = getMeasuredWidth() - arrowOffset;
            path.moveTo(arrowLeft, arrowHeight);
            path.lineTo(arrowLeft + arrowWidth, arrowHeight);
            path.lineTo(arrowLeft + arrowWidth / 2, 0);
            path.close();
            canvas.drawPath(path, paint);
        }

        //设置阴影
        if (shadowThickness > 0) {
            // OUTER blur keeps only the halo outside the shape, spread by shadowThickness px. The
            // shadow rectangle is inset by shadowThickness on the left and top.
            paint.setMaskFilter(new BlurMaskFilter(shadowThickness, BlurMaskFilter.Blur.OUTER));
            paint.setColor(shadowColor);
            RectF rectF = new RectF(shadowThickness, arrowHeight + shadowThickness, getMeasuredWidth() - shadowThickness, getMeasuredHeight() - shadowThickness);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }

        super.dispatchDraw(canvas);
    }
}
