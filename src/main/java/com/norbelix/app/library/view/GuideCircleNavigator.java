/*
 * Draws a row of equally spaced dots with one filled indicator dot that slides between them as a
 * pager scrolls, and reports taps on a dot to a click listener. The pager drives it through the
 * IPagerNavigator callbacks. When follow-touch is on, onPageScrolled moves the indicator
 * continuously; onPageSelected records the current index and, when follow-touch is off, jumps the
 * indicator there. Dot centers are cached in mCirclePoints by calculateCirclePoints, which runs on
 * layout, on notifyDataSetChanged and on radius or spacing changes. Drawing and tap hit testing
 * both read that cached list.
 */
package com.norbelix.app.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class GuideCircleNavigator extends View implements IPagerNavigator {
    private int mCircleCount;
    private int mCircleSpacing;
    private float mIndicatorX;
    private int mStrokeWidth;
    private int mRadius;
    private int mCircleColor;
    private int mDefaultCircleColor;
    /**
     * Dot centers in left-to-right order, one per circle; empty until calculateCirclePoints runs
     * with a positive count.
     */
    private List<PointF> mCirclePoints = new ArrayList();
    private Paint mPaint;
    /**
     * True: the indicator tracks scroll offsets frame by frame. False: it only jumps when a page
     * is selected.
     */
    private boolean mFollowTouch = true;
    /**
     * Shapes the indicator's progress between two dots; setStartInterpolator replaces null with a
     * linear one, so onPageScrolled can always call it.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    /**
     * Gates consuming ACTION_DOWN; unless the view is otherwise clickable, the ACTION_UP that
     * fires the click listener is not delivered without it.
     */
    private boolean mTouchable;
    /**
     * Position of the last consumed ACTION_DOWN, compared with ACTION_UP to tell a tap from a
     * drag.
     */
    private float mDownX;
    private float mDownY;
    private int mTouchSlop;
    private CircleNavigator.OnCircleClickListener mCircleClickListener;
    /**
     * Last selected page; calculateCirclePoints parks the indicator on this dot, so it must stay
     * below the circle count.
     */
    private int mCurrentIndex;

    public GuideCircleNavigator(Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so dots are drawn with smoothed edges.
        this.mPaint = new Paint(1);
        this.init(context);
    }

    /**
     * Paints each cached dot as a filled circle of mRadius in the default color, underneath the
     * indicator drawn afterwards.
     */
    private void drawCircles(Canvas canvas) {
        this.mPaint.setColor(this.mDefaultCircleColor);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setStrokeWidth((float) this.mStrokeWidth);
        int i = 0;

        for (int j = this.mCirclePoints.size(); i < j; ++i) {
            PointF pointf = (PointF) this.mCirclePoints.get(i);
            canvas.drawCircle(pointf.x, pointf.y, (float) this.mRadius, this.mPaint);
        }

    }

    private void drawIndicator(Canvas canvas) {
        this.mPaint.setColor(this.mCircleColor);
        this.mPaint.setStyle(Paint.Style.FILL);
        if (this.mCirclePoints.size() > 0) {
            // The vertical center is rounded the same way as in calculateCirclePoints, e.g. height
            // 25 gives 12.5 + 0.5 = 13, so the indicator lines up exactly with the dots.
            canvas.drawCircle(this.mIndicatorX, (float) ((int) ((float) this.getHeight() / 2.0F + 0.5F)), (float) this.mRadius, this.mPaint);
        }

    }

    /**
     * Defaults are radius 3 dp, spacing 8 dp and stroke 1 dp, converted to pixels for this
     * display; the touch slop is the platform's tap-versus-drag threshold.
     */
    private void init(Context context) {
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.mRadius = UIUtil.dip2px(context, 3.0D);
        this.mCircleSpacing = UIUtil.dip2px(context, 8.0D);
        this.mStrokeWidth = UIUtil.dip2px(context, 1.0D);
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            // AT_MOST and UNSPECIFIED both return the content height even when
            // it exceeds an AT_MOST limit. With radius 3 and stroke 1, that is 6 + 2 = 8 plus
            // padding.
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                size = this.mRadius * 2 + this.mStrokeWidth * 2 + this.getPaddingTop() + this.getPaddingBottom();
                return size;
            case MeasureSpec.EXACTLY:
                return size;
            default:
                return 0;
        }
    }

    /**
     * Content width is count dots, count - 1 gaps, two strokes and padding: 4 dots at radius 6 px,
     * spacing 16 px and stroke 2 px give 48 + 48 + 4 = 100 px plus horizontal padding, returned
     * even when AT_MOST allows less.
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                size = this.mCircleCount * this.mRadius * 2 + (this.mCircleCount - 1) * this.mCircleSpacing + this.getPaddingLeft() + this.getPaddingRight() + this.mStrokeWidth * 2;
                return size;
            case MeasureSpec.EXACTLY:
                return size;
            default:
                return 0;
        }
    }

    /**
     * First center sits one radius plus half the stroke (rounded) right of the left padding, then
     * each next one is 2 * radius + spacing further; radius 6, stroke 2, spacing 16 and no padding
     * give x = 7, 35, 63.
     */
    private void calculateCirclePoints() {
        // Cleared first so a smaller count leaves no stale points.
        this.mCirclePoints.clear();
        if (this.mCircleCount > 0) {
            int centerY = (int) ((float) this.getHeight() / 2.0F + 0.5F);
            int step = this.mRadius * 2 + this.mCircleSpacing;
            int x = this.mRadius + (int) ((float) this.mStrokeWidth / 2.0F + 0.5F) + this.getPaddingLeft();

            for (int index = 0; index < this.mCircleCount; x += step) {
                PointF pointf = new PointF((float) x, (float) centerY);
                this.mCirclePoints.add(pointf);
                ++index;
            }

            this.mIndicatorX = ((PointF) this.mCirclePoints.get(this.mCurrentIndex)).x;
        }

    }

    public CircleNavigator.OnCircleClickListener getCircleClickListener() {
        return this.mCircleClickListener;
    }

    public int getCircleColor() {
        return this.mCircleColor;
    }

    public int getCircleCount() {
        return this.mCircleCount;
    }

    public int getCircleSpacing() {
        return this.mCircleSpacing;
    }

    public int getRadius() {
        return this.mRadius;
    }

    public Interpolator getStartInterpolator() {
        return this.mStartInterpolator;
    }

    public int getStrokeWidth() {
        return this.mStrokeWidth;
    }

    /**
     * Call after setCircleCount so points are rebuilt from the current size and mCurrentIndex
     * before the redraw.
     */
    public void notifyDataSetChanged() {
        this.calculateCirclePoints();
        this.invalidate();
    }

    /**
     * Dots first, then the indicator, so the indicator paints over the dot it sits on.
     */
    protected void onDraw(Canvas canvas) {
        this.drawCircles(canvas);
        this.drawIndicator(canvas);
    }

    /**
     * Points depend on getHeight and padding, so they are recomputed on every layout pass.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.calculateCirclePoints();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(this.measureWidth(widthMeasureSpec), this.measureHeight(heightMeasureSpec));
    }

    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Moves the indicator from the dot at position toward the next one by the interpolated offset;
     * dots at 7 and 35 with offset 0.25 and a linear interpolator give 7 + 28 * 0.25 = 14.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.mFollowTouch) {
            if (this.mCirclePoints.isEmpty()) {
                return;
            }

            // Both indices are clamped to the last dot, so on the last page the start and end dots
            // coincide and the indicator stays put.
            position = Math.min(this.mCirclePoints.size() - 1, position);
            int nextIndex = Math.min(this.mCirclePoints.size() - 1, position + 1);
            PointF pointf = (PointF) this.mCirclePoints.get(position);
            PointF pointf1 = (PointF) this.mCirclePoints.get(nextIndex);
            float startX = pointf.x;
            this.mIndicatorX = startX + (pointf1.x - startX) * this.mStartInterpolator.getInterpolation(positionOffset);
            this.invalidate();
        }

    }

    /**
     * The index is always recorded so a later point rebuild keeps the indicator there; in follow
     * mode the scroll callbacks have already placed it.
     */
    public void onPageSelected(int position) {
        this.mCurrentIndex = position;
        if (!this.mFollowTouch) {
            this.mIndicatorX = ((PointF) this.mCirclePoints.get(position)).x;
            this.invalidate();
        }

    }

    public void onAttachToMagicIndicator() {
    }

    public void onDetachFromMagicIndicator() {
    }


    /**
     * Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions, and a DOWN while not touchable,
     * fall through to View's default handling.
     */
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        if (action != 0) {
            if (action == 1 && this.mCircleClickListener != null) {
                float dx = Math.abs(x - this.mDownX);
                float dy = Math.abs(y - this.mDownY);
                int touchSlop = this.mTouchSlop;
                // More than the slop on either axis counts as a drag, and no click is reported.
                if (dx <= (float) touchSlop && dy <= (float) touchSlop) {
                    // pick the circle whose center is horizontally closest to the tap
                    float minDistance = Float.MAX_VALUE;
                    int index = 0;
                    for (int i = 0; i < this.mCirclePoints.size(); ++i) {
                        float distance = Math.abs(((PointF) this.mCirclePoints.get(i)).x - x);
                        // The strict comparison means a tap exactly between two dots selects the
                        // lower index.
                        if (distance < minDistance) {
                            index = i;
                            minDistance = distance;
                        }
                    }

                    this.mCircleClickListener.onClick(index);
                }
            }
        } else if (this.mTouchable) {
            this.mDownX = x;
            this.mDownY = y;
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Installing a listener also switches touch handling on; a later null listener leaves
     * mTouchable true.
     */
    public void setCircleClickListener(CircleNavigator.OnCircleClickListener listener) {
        if (!this.mTouchable) {
            this.mTouchable = true;
        }

        this.mCircleClickListener = listener;
    }

    public void setCircleColor(int circleColor) {
        this.mCircleColor = circleColor;
        this.invalidate();
    }

    /**
     * Only stores the count; neither the points nor the measured size are recomputed until
     * notifyDataSetChanged or a layout pass.
     */
    public void setCircleCount(int circleCount) {
        this.mCircleCount = circleCount;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.mCircleSpacing = circleSpacing;
        this.calculateCirclePoints();
        this.invalidate();
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setDefaultCircleColor(int defaultCircleColor) {
        this.mDefaultCircleColor = defaultCircleColor;
    }

    public void setFollowTouch(boolean followTouch) {
        this.mFollowTouch = followTouch;
    }

    public void setRadius(int radius) {
        this.mRadius = radius;
        this.calculateCirclePoints();
        this.invalidate();
    }

    public void setStartInterpolator(Interpolator interpolator) {
        this.mStartInterpolator = interpolator;
        if (interpolator == null) {
            this.mStartInterpolator = new LinearInterpolator();
        }

    }

    /**
     * Redraws but does not rebuild points, so the dot centers keep the old half-stroke offset
     * until the next layout or notifyDataSetChanged.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.mStrokeWidth = strokeWidth;
        this.invalidate();
    }

    public void setTouchable(boolean touchable) {
        this.mTouchable = touchable;
    }


}
