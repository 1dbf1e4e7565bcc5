/*
 * Draws a seal: a red outline circle, optional text laid along a smaller inner circle, and a
 * filled five-pointed star in the middle. Text, text color and text size come from the
 * Customer_Seal attributes, read once in the constructor chain, and text size falls back to 16sp.
 * Every onDraw recomputes all geometry from the current view size. The radii and star size follow
 * the width only, so a view that is far from square keeps its shapes sized by width while they
 * stay centered on both axes.
 */
package com.pelnoren.topstudent.view.activity.diploma;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.util.DensityUtils;

public class CustomerSealView extends View {
    private Context context;
    private String text;
    private int textColor;
    private int textSize;
    private int backgroundColor;
    private Paint paint;
    private int width;
    private int height;
    /**
     * Star tip angle in degrees; 36 gives the regular five-pointed star shape.
     */
    private final int angle = 36;

    public CustomerSealView(Context context) {
        this(context, null);
    }

    public CustomerSealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerSealView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Resolves the theme's colorBackground into backgroundColor; only index 0 of this
        // two-entry array is read.
        TypedArray themedAttributes = context.getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.colorBackground,
                android.R.attr.textColorPrimary});
        // 默认值为全透明的品红色
        backgroundColor = themedAttributes.getColor(0, 0x00FF00FF);
        themedAttributes.recycle();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.Customer_Seal, defStyle, 0);
        // Default text size of 16sp converted to pixels with the current display metrics; it is
        // kept if the layout sets no size.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        int n = a.getIndexCount();
        // Only attributes present in the layout are visited. Indexes 0, 1 and 2 of Customer_Seal
        // map to text, text color and text size, and any other index is ignored; textColor stays 0
        // when it is not set.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    text = a.getString(attr);
                    break;
                case 1:
                    textColor = a.getColor(attr, Color.BLACK);
                    break;
                case 2:
                    textSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                    break;
            }
        }
        a.recycle();
        paint = new Paint();
        // The configured size, or 16sp when the layout does not set one, is used on every draw.
        paint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Read on every draw, so the geometry follows the latest layout size.
        width = getWidth();    // 获得view的宽和高
        height = getHeight();

        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        Path circlePath = new Path();
        // Outer ring radius is two fifths of the width, centered in the view; for 400 by 400 that
        // is radius 160 around (200, 200). Integer division truncates odd sizes.
        circlePath.addCircle(width / 2, height / 2, width * 2 / 5, Path.Direction.CW);


        canvas.drawPath(circlePath, paint);

        paint.setStrokeWidth(0);
        paint.setColor(backgroundColor);
        Path textPath = new Path();
        // Guide path for the text, never drawn itself: a clockwise circle of radius width/4, for
        // example 100 for width 400.
        textPath.addCircle(width / 2, height / 2, width * 1 / 4, Path.Direction.CW);

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        if (text != null) {
            // Text starts 250 px along the guide circle and is offset by -width/30, about -13 for
            // width 400; nothing is drawn when no text attribute was set.
            canvas.drawTextOnPath(text, textPath, 250, -width / 30, paint);
        }


        // Star size derives from the width. Width 400 gives starWidth 70, starLeft 130 and starTop
        // height/2 minus 70; a width of 120 or less makes starWidth zero or negative.
        int starWidth = width / 4 - 30;
        int starLeft = width / 2 - starWidth;
        int starTop = height / 2 - starWidth;

        Path starPath = new Path();

        // With 36 degrees, halfAngle is 18 degrees and actrcot is sin(18°)·starWidth/cos(36°),
        // about 0.382·starWidth, or roughly 26.7 for starWidth 70; the vertex formulas below use
        // it.
        float starAngle = degreesToRadians(angle);
        double halfAngle = starAngle / 2.0F;
        float actrcot = (float) (Math.sin(halfAngle) * starWidth / Math.cos(starAngle));

        // 1 moveto
        starPath.moveTo((float) (Math.cos(halfAngle) * starWidth + starLeft), starTop);
        // 2 lineto
        starPath.lineTo((float) (Math.cos(halfAngle) * starWidth + Math.sin(starAngle) * actrcot + starLeft),
                (float) (starWidth - Math.sin(halfAngle) * starWidth + starTop));
        // 3 lineto
        starPath.lineTo((float) (Math.cos(halfAngle) * starWidth * 2.0 + starLeft),
                (float) (starWidth - Math.sin(halfAngle) * starWidth + starTop));
        // 4 lineto
        starPath.lineTo((float) (Math.cos(halfAngle) * starWidth + Math.cos(halfAngle) * actrcot + starLeft),
                (float) (Math.sin(halfAngle) * actrcot + starWidth + starTop));
        // 5 lineto
        starPath.lineTo((float) (Math.cos(halfAngle) * starWidth + Math.sin(starAngle) * starWidth + starLeft),
                (float) (Math.cos(starAngle) * starWidth + starWidth + starTop));

        // 6 lineto
        starPath.lineTo((float) (Math.cos(halfAngle) * starWidth + starLeft),
                starWidth + actrcot + starTop);
        // 7 lineto
        starPath.lineTo((float) (Math.cos(halfAngle) * starWidth - Math.sin(starAngle) * starWidth + starLeft),
                (float) (Math.cos(starAngle) * starWidth + starWidth + starTop));
        // 8 lineto
        starPath.lineTo((float) (Math.cos(halfAngle) * starWidth - Math.cos(halfAngle) * actrcot + starLeft),
                (float) (Math.sin(halfAngle) * actrcot + starWidth + starTop));
        // 9 lineto
        starPath.lineTo(starLeft, (float) (starWidth - Math.sin(halfAngle) * starWidth + starTop));

        // 10 lineto
        starPath.lineTo((float) (Math.cos(halfAngle) * starWidth - actrcot * Math.sin(starAngle) + starLeft),
                (float) (starWidth - Math.sin(halfAngle) * starWidth + starTop));
        // Ten vertices alternate between outer tips and inner corners. Closing joins point 10 back
        // to the top tip at x = cos(18°)·starWidth + starLeft, about 196.6 in the width-400
        // example.
        starPath.close();  // 首尾封闭

        // Drawn with the FILL style and text color left over from the text step, so the star is
        // solid in textColor, not red.
        canvas.drawPath(starPath, paint);
    }

    private float degreesToRadians(float degrees) {
        // Example: 36 degrees gives about 0.628 radians.
        return (float) (degrees * Math.PI / 180);
    }

}
