/*
 * Text view that applies a bundled font, removes font padding and can draw an outline under its
 * text. Attributes pick a weight, stroke width and stroke colour. onDraw strokes each laid-out
 * line with a separate TextPaint, and then the normal fill is drawn over it. A private second
 * TextView mirrors this view's text, typeface, layout params, measure and layout calls.
 */
package com.norbelix.app.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbelix.app.library.R;
import com.norbelix.app.library.common.FontCache;

public class CustomFontTextView extends androidx.appcompat.widget.AppCompatTextView {
    public final static String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    /**
     * Weight codes 0 to 6 are matched against the ctv_text_weight attribute value.
     */
    private int weightThin = 0;
    private int weightLight = 1;
    private int weightMedium = 2;
    private int weightBold = 3;
    private int weightHeavy = 4;
    private int weightBlack = 5;
    private int weightExtraBold = 6;

    /**
     * Created in each constructor before initAttributes runs, because initAttributes sets its
     * typeface.
     */
    private TextView measureTextView = null;

    private TextPaint strokePaint;

    private int textWeight = weightBold;

    private int strokeWidth = 0;

    /**
     * 0xffffff has a zero alpha byte, so the default outline is fully transparent until a colour
     * with alpha is set.
     */
    private int strokeColor = 0xffffff;

    public CustomFontTextView(Context context) {
        super(context);

        measureTextView = new TextView(context);

        initAttributes(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        measureTextView = new TextView(context, attrs);

        initAttributes(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        measureTextView = new TextView(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            for (int i = 0, n = a.getIndexCount(); i < n; i++) {
                int attr = a.getIndex(i);

                if (attr == R.styleable.CustomFontTextView_ctv_text_weight) {
                    // Reads by the same index the branch tested; a missing value falls back to
                    // bold, code 3.
                    textWeight = a.getInt(R.styleable.CustomFontTextView_ctv_text_weight, weightBold);
                } else if (attr == R.styleable.CustomFontTextView_ctv_text_stroke_width) {
                    strokeWidth = a.getDimensionPixelSize(R.styleable.CustomFontTextView_ctv_text_stroke_width, 0);
                } else if (attr == R.styleable.CustomFontTextView_ctv_text_stroke_color) {
                    strokeColor = a.getColor(R.styleable.CustomFontTextView_ctv_text_stroke_color, 0xffffff);
                }
            }
            a.recycle();
        }

        // The typeface is shared by the view, the stroke paint and the mirror, so stroked and
        // filled glyphs have the same shapes.
        Typeface typeface = loadTypeface(context, textWeight);
        setTypeface(typeface);
        setIncludeFontPadding(false);

        strokePaint = new TextPaint();
        strokePaint.setTypeface(typeface);
        measureTextView.setTypeface(typeface);

    }

    /**
     * Every branch and the fallback, including code 6 and unknown codes, load the same asset
     * through FontCache, so the weight does not change the glyphs.
     */
    private Typeface loadTypeface(Context context, int textWeight) {
        if (textWeight == weightThin) {
            return FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        } else if (textWeight == weightLight) {
            return FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        } else if (textWeight == weightMedium) {
            return FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        } else if (textWeight == weightBold) {
            return FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        } else if (textWeight == weightHeavy) {
            return FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        } else if (textWeight == weightBlack) {
            return FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        }
        return FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint textPaint = getPaint();
        // Copied on every draw so that size and flag changes to the view's paint reach the
        // outline. setColor runs after setAlpha, so the outline's alpha comes from strokeColor.
        strokePaint.setTextSize(textPaint.getTextSize());
        strokePaint.setFlags(textPaint.getFlags());
        strokePaint.setAlpha(textPaint.getAlpha());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        // A width of 0 gives a one-pixel hairline stroke.
        strokePaint.setStrokeWidth(strokeWidth);

        Layout layout = getLayout();
        if (null != layout) {
            // Each line is placed where the view's own layout puts it, so alignment, padding and
            // wrapping match the filled text.
            CharSequence text = layout.getText();
            float xOffset = getTotalPaddingLeft();
            float yOffset = getTotalPaddingTop();
            for (int i = 0; i < layout.getLineCount(); i++) {
                canvas.drawText(text, layout.getLineStart(i), layout.getLineVisibleEnd(i),
                        xOffset + layout.getLineLeft(i), yOffset + layout.getLineBaseline(i), strokePaint);
            }
        }
        // Drawn after the stroke, so the fill covers the inner half of each outline and only the
        // outer part shows.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        measureTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        CharSequence text = measureTextView.getText();
        // The mirror's text is replaced only when it differs, and that change also schedules a
        // redraw.
        if (null == text || !text.equals(getText())) {
            measureTextView.setText(getText());
            postInvalidate();
        }

        measureTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Keeps the mirror's layout params in step with this view's.
        measureTextView.setLayoutParams(params);
    }

    /**
     * 定制字体描边颜色
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // Redraws only; the outline does not change the measured size.
        postInvalidate();
    }

    /**
     * 定制字体描边宽度
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        postInvalidate();
    }

}
