// Stand-in for MPAndroidChart, written for this app from its calls. What every chart
// shares: its data, description, legend, X axis and the growing-in animation.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;

public abstract class Chart<T> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    /** How far the values have grown in, 0 to 1. */
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** Grows the values in from 0 over that many ms. */
    public void animateY(int durationMillis) {
        animate(durationMillis, null);
    }

    /** The values grow in over durationMillisY ms, eased by easingY. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        animate(durationMillisY, easingY);
    }

    private void animate(int durationMillis, TimeInterpolator easing) {
        if (durationMillis <= 0) {
            mPhaseY = 1f;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** mPaint set up for the text of that component. */
    protected Paint textPaint(ComponentBase component) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(component.getTextColor());
        mPaint.setTextSize(dp(component.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        return mPaint;
    }
}
