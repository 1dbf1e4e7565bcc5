/*
 * Draws a rounded progress line along the bottom of the view with a bitmap bubble above the filled
 * end showing "value/max". XML attributes supply the colors, line height, max, value, bubble
 * bitmap and text offset. computeLayout turns the view size into line endpoints and the pixel
 * width of one unit. Progress appears by animating progressEndX from the line start to start +
 * unitWidth * value, and onDraw centers the bubble on that moving end each frame. Every window
 * focus change restarts this animation, as does setProgressAndStartAnim.
 */
package com.norbelix.app.library.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norbelix.app.library.R;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.DensityUtils;

public class IndicatorProgressBar extends View {
    private Context context;

    /**
     * Attributes are read first because initPaints copies colors and height into the paints and
     * updateIndicatorSize reads the bitmap loaded from them.
     */
    public IndicatorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);
        initPaints();
        updateIndicatorSize();
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
        initPaints();
        updateIndicatorSize();
    }

    //draw
    private Paint backPaint;
    private Paint progressPaint;
    private Paint textPaint;

    //progress
    private final float defaultProgressHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    private final float horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());//内缩
    /**
     * Stroke width of both lines, also used as the gap between the line's center and the bubble's
     * bottom.
     */
    protected float progressHeight = defaultProgressHeight;
    private int backColor = ContextCompat.getColor(getContext(), R.color.color_E5E5E5);
    private int foreColorStart = ContextCompat.getColor(getContext(), R.color.color_FEB800);
    private int foreColorEnd = ContextCompat.getColor(getContext(), R.color.color_FEB800);

    private final int defaultMax = 100;
    protected float progressStartX = horizontalPadding;//进度线段开始X
    private float progressEndX = horizontalPadding;//进度线段结束X
    private int maxValue = defaultMax;//最大值
    protected float lineY;
    protected float lineEndX;//线段结束点
    /**
     * Pixels per unit of value; zero until the first onSizeChanged.
     */
    private float progressSingleWidth = 0;//单位长度
    private float progressValue = 0;//值

    //text
    private int textColor = ContextCompat.getColor(getContext(), R.color.white);
    private float textOffsetY = 0;


    //indicator-bitmap
    private Bitmap indicatorBitmap;
    private int indicatorLeft = 0;
    private int indicatorTop = 0;
    private int indicatorRight = 0;
    private int indicatorBottom = 0;
    /**
     * Starts at the bitmap width and is widened during animation to fit the text plus 5 dp on each
     * side; it is never narrowed.
     */
    private int indicatorWidth;//动态调整
    private int indicatorHeight;
    private int innerLeft = 0;
    private final float inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    private final float textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    private int textY = 0;
    private int innerRight = 0;
    private int innerTextEnd = 0;


    /**
     * Without a bitmap both sizes stay 0, so the bubble is zero-height and only gains width from
     * the text measurement.
     */
    private void updateIndicatorSize() {
        if (indicatorBitmap != null) {
            indicatorWidth = indicatorBitmap.getWidth();
            indicatorHeight = indicatorBitmap.getHeight();
        }
    }

    /**
     * Set after the first focus change; until then animation starts are posted 500 ms later.
     */
    private boolean focused;
    /**
     * Only the latest animator is kept so a restart can cancel one still running.
     */
    private ValueAnimator progressAnimator;

    /**
     * 启动动画
     * 1、加载本身时，直接绘制，等触发焦点逻辑后再做动画
     * 2、刷新时，通过本方法，直接做动画
     *
     * @param startFrom 开始点X坐标，一般为progressStartX
     * @param delay     动画开始前时间
     * @param duration  动画持续时间
     */
    private void startAnimation(float startFrom, long delay, long duration) {
        if (focused) {
            animateProgress(startFrom, delay, duration);
        } else {
            // The deferred run reads progressValue when it fires, not when it was posted.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateProgress(startFrom, delay, duration);
                }
            }, 500);
        }
    }

    /**
     * Target end is start + unitWidth * value: a 400 px line with max 100 and value 25 gives 4 px
     * per unit and an end 100 px past the start.
     */
    private void animateProgress(float startFrom, long delay, long duration) {
        float progressEndTo = progressSingleWidth * progressValue + startFrom;
        LogUtils.error("progressSingleWidth:" + progressSingleWidth + "," + startFrom + "," + progressEndTo + "," + progressValue);
        // Cancelling first stops two animators from writing progressEndX at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // The evaluator is linear; easing comes from the AccelerateDecelerate interpolator set
        // below.
        ValueAnimator animator = ValueAnimator.ofObject(new FloatEvaluator(), startFrom, progressEndTo);
        progressAnimator = animator;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressEndX = (float) animation.getAnimatedValue();

                invalidate();
                //如果text需要的width大于indicator的width，则动态加宽indicator
                String text = ((int) progressValue) + "/" + maxValue;
                float textWidth = (int) textPaint.measureText(text);
                // Text 40 px wide with 15 px padding each side needs 70 px, so a 60 px bitmap
                // bubble is widened to 70; the new width shows on the next frame since invalidate
                // already ran.
                if (textWidth + textPadding * 2 > indicatorWidth) {
                    indicatorWidth = (int) (textWidth + textPadding * 2);
                }
            }
        });
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * 绘制气泡及其中的进度文本
     */
    private void drawIndicator(Canvas canvas) {
        Rect dst = new Rect(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom);
        if (indicatorBitmap != null) {
            // A null source rect scales the whole bitmap into dst.
            canvas.drawBitmap(indicatorBitmap, null, dst, progressPaint);
        }

        String text = ((int) progressValue) + "/" + maxValue;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Half the font box height minus its bottom puts the text box's center on the bubble
        // center: top -30 and bottom 8 give 19 - 8 = 11, a baseline 11 px below center, before
        // textOffsetY shifts it.
        float v = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + textOffsetY;//进行适当的偏移
        float baseLine = dst.centerY() + v;
        canvas.drawText(text, dst.centerX(), baseLine, textPaint);
    }

    /**
     * 绘制进度条：先画背景线段，进度不在起点时再画渐变的进度线段
     */
    protected void drawProgress(Canvas canvas) {
        //线段背景色
        canvas.drawLine(progressStartX, lineY, lineEndX, lineY, backPaint);
        // progressEndX does not pass progressStartX before the first animation frame or at zero
        // progress, so then only the background is drawn. The gradient is rebuilt each draw to span
        // the filled part.
        if (progressEndX > progressStartX) {//线段起始点渐变色
            LinearGradient lineGradient = new LinearGradient(progressStartX, lineY, progressEndX, lineY, foreColorStart, foreColorEnd, Shader.TileMode.CLAMP);
            progressPaint.setShader(lineGradient);
            canvas.drawLine(progressStartX, lineY, progressEndX, lineY, progressPaint);
        }
    }

    /**
     * Only attributes present in the XML are visited, so absent ones keep their field
     * initializers.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorProgressBar);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.IndicatorProgressBar_ipb_progressHeight) {
                progressHeight = a.getDimension(attr, defaultProgressHeight);
            } else if (attr == R.styleable.IndicatorProgressBar_ipb_progressColorForeStart) {
                foreColorStart = a.getColor(attr, ContextCompat.getColor(context, R.color.color_FEB800));
            } else if (attr == R.styleable.IndicatorProgressBar_ipb_progressColorForeEnd) {
                foreColorEnd = a.getColor(attr, ContextCompat.getColor(context, R.color.color_FEB800));
            } else if (attr == R.styleable.IndicatorProgressBar_ipb_progressColorBack) {
                backColor = a.getColor(attr, ContextCompat.getColor(context, R.color.color_E5E5E5));
            } else if (attr == R.styleable.IndicatorProgressBar_ipb_progressMaxValue) {
                maxValue = a.getInt(attr, defaultMax);
            } else if (attr == R.styleable.IndicatorProgressBar_ipb_progressValue) {
                // Stored unclamped; the focus-triggered setProgressAndStartAnim clamps it later.
                progressValue = a.getInt(attr, 0);
            } else if (attr == R.styleable.IndicatorProgressBar_ipb_text_color) {
                textColor = a.getColor(attr, ContextCompat.getColor(context, R.color.white));
            } else if (attr == R.styleable.IndicatorProgressBar_ipb_progressBgNineImage) {//不需要九点图效果
                setBitmapIndicatorBg(a.getResourceId(attr, 0));
            } else if (attr == R.styleable.IndicatorProgressBar_ipb_text_offset_y) {
                textOffsetY = a.getDimension(attr, 0);
            }
        }
        a.recycle();
    }

    /**
     * Round caps extend each line by half the stroke past its endpoints, which computeLayout
     * compensates for.
     */
    private void initPaints() {
        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setColor(backColor);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setStrokeWidth(progressHeight);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(foreColorStart);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeWidth(progressHeight);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 11.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Width 480, padding 60 px and height 18 px on a 120 px view give start 69, end 411, lineY
     * 111, 3.42 px per unit for max 100, and a bubble bottom at 93 with its top one bitmap height
     * above.
     */
    private void computeLayout(int w, int h) {
        progressStartX = horizontalPadding + progressHeight / 2;//Cap.ROUND 半径单位
        lineEndX = w - horizontalPadding - progressHeight / 2;//内缩半径单位
        lineY = (float) (h - progressHeight / 2.0);
        progressSingleWidth = (lineEndX - progressStartX) / (float) maxValue;
        indicatorBottom = (int) (lineY - progressHeight);
        indicatorTop = indicatorBottom - indicatorHeight;
        textY = (int) (indicatorTop + inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawProgress(canvas);

        // Bubble bounds follow progressEndX and the possibly widened width on every frame, so the
        // bubble can extend past the line ends.
        indicatorLeft = (int) (progressEndX - indicatorWidth / 2);//可能已经扩大 所以使用动态计算
        indicatorRight = indicatorLeft + indicatorWidth;
        innerLeft = (int) (indicatorLeft + inset);
        innerRight = (int) (indicatorRight - inset);
        innerTextEnd = (int) (textY + (indicatorRight - indicatorLeft - 2 * inset));
        drawIndicator(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Line positions, including the progressStartX later used as the animation start, are
        // valid only after this runs.
        computeLayout(w, h);
    }


    /**
     * Runs on both gaining and losing focus and restarts the fill from the line start each time;
     * focused is set after the call, so the first run still goes through the 500 ms post.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        setProgressAndStartAnim((int) progressValue);
        focused = true;
    }

    //使用Bitmap代替九点图
    public void setBitmapIndicatorBg(int resId) {
        indicatorBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    public void setProgress(int progress) {
        // Clamps to 0..maxValue, and neither redraws nor animates.
        if (progress < 0) {
            progressValue = 0;
        } else if (progress > maxValue) {
            progressValue = maxValue;
        } else {
            progressValue = progress;
        }
    }

    /**
     * Clamps like setProgress but also shows a short toast for out-of-range input, then animates
     * for 800 ms with no delay from the line start.
     */
    public void setProgressAndStartAnim(int progress) {
        if (progress < 0) {
            progressValue = 0;
            Toast.makeText(context, "数值过小", Toast.LENGTH_SHORT).show();
        } else if (progress > maxValue) {
            progressValue = maxValue;
            Toast.makeText(context, "数值过大", Toast.LENGTH_SHORT).show();
        } else {
            progressValue = progress;
        }
        startAnimation(progressStartX, 0, 800);
    }


    /**
     * Linear float interpolation for ValueAnimator.ofObject: fraction 0.5 between 69 and 155 gives
     * 112.
     */
    class FloatEvaluator implements TypeEvaluator<Float> {

        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {
            return startValue + fraction * (endValue - startValue);
        }
    }
}
