/*
 * Gives an AppCompatButton a GradientDrawable background that it owns and shapes from mb_ XML
 * attributes or from setter calls. The two-argument constructor reads the attributes into fields,
 * installs a fresh rectangle GradientDrawable as the background, and then applies the fields to
 * it. The one-argument constructor only installs the drawable. Most setters read getBackground()
 * back into the background field and cast it, so the view's background must still be a
 * GradientDrawable when they run. Methods ending in Dip pass their values through
 * DensityUtils.dip2px first, and the others take pixels.
 */
package com.norbelix.app.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.norbelix.app.library.R;
import com.norbelix.app.library.util.DensityUtils;

public class MyButton extends AppCompatButton {

    /**
     * Shared by all the drawable setters. Most of them reassign it from getBackground(), while
     * setBounds uses whatever it last held.
     */
    protected GradientDrawable background;
    private int backgroundOrientation = 0;
    private int cornerRadius = 0;
    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomLeftRadius = 0;
    private int bottomRightRadius = 0;
    private int backgroundColor = 0x00ffffff;
    private int borderColor = 0x00ffffff;
    private int borderWidth = 0;
    /**
     * Set only when the matching attribute appears in XML. applyAttributes uses these flags to
     * tell an absent color from one that happens to equal the default.
     */
    private boolean hasStartColor = false;
    private boolean hasMiddleColor = false;
    private boolean hasEndColor = false;
    private boolean hasBackgroundColor = false;
    private int startColor = 0x00ffffff;
    private int middleColor = 0x00ffffff;
    private int endColor = 0x00ffffff;
    private int strokeDashWidth;
    private int strokeDashGap;
    /**
     * -1 means no mb_shapeType was given. Any other value goes straight to
     * GradientDrawable.setShape, so it should be one of that class's shape constants.
     */
    private int shapeType = -1;

    public MyButton(Context context) {
        super(context);
        initBackground();
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Parsing only fills fields, so it can run before the drawable exists. applyAttributes
        // must come after initBackground, because its setters cast getBackground().
        parseAttributes(context, attrs);

        initBackground();

        applyAttributes();
    }

    private void initBackground() {
        background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // Replaces any background the superclass constructor set from XML, so the later casts to
        // GradientDrawable hold.
        ViewCompat.setBackground(this, background);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyButton);
        // getIndexCount counts only the attributes actually present, so each branch below runs
        // only for a given attribute, and the has flags mark exactly those.
        final int n = a.getIndexCount();
        for (int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MyButton_mb_border_color) {
                borderColor = a
                        .getColor(R.styleable.MyButton_mb_border_color, borderColor);
            } else if (attr == R.styleable.MyButton_mb_border_width) {
                borderWidth = a
                        .getDimensionPixelSize(R.styleable.MyButton_mb_border_width, borderWidth);
            } else if (attr == R.styleable.MyButton_mb_corners_raduis) {
                cornerRadius = a
                        .getDimensionPixelSize(R.styleable.MyButton_mb_corners_raduis, 0);
            } else if (attr == R.styleable.MyButton_mb_corners_topLeftRadius) {
                topLeftRadius = a
                        .getDimensionPixelSize(R.styleable.MyButton_mb_corners_topLeftRadius, 0);
            } else if (attr == R.styleable.MyButton_mb_corners_topRightRadius) {
                topRightRadius = a
                        .getDimensionPixelSize(R.styleable.MyButton_mb_corners_topRightRadius, 0);
            } else if (attr == R.styleable.MyButton_mb_corners_bottomLeftRadius) {
                bottomLeftRadius = a
                        .getDimensionPixelSize(R.styleable.MyButton_mb_corners_bottomLeftRadius, 0);
            } else if (attr == R.styleable.MyButton_mb_corners_bottomRightRadius) {
                bottomRightRadius = a
                        .getDimensionPixelSize(R.styleable.MyButton_mb_corners_bottomRightRadius,
                                0);
            } else if (attr == R.styleable.MyButton_mb_background_color) {
                hasBackgroundColor = true;
                backgroundColor = a
                        .getColor(R.styleable.MyButton_mb_background_color, 0x00ffffff);
            } else if (attr == R.styleable.MyButton_mb_bg_color_start) {
                hasStartColor = true;
                startColor = a
                        .getColor(R.styleable.MyButton_mb_bg_color_start, 0X00ffffff);
            } else if (attr == R.styleable.MyButton_mb_bg_color_middle) {
                hasMiddleColor = true;
                middleColor = a
                        .getColor(R.styleable.MyButton_mb_bg_color_middle, 0X00ffffff);
            } else if (attr == R.styleable.MyButton_mb_bg_color_end) {
                hasEndColor = true;
                endColor = a
                        .getColor(R.styleable.MyButton_mb_bg_color_end, 0X00ffffff);
            } else if (attr == R.styleable.MyButton_mb_bg_color_orientation) {
                backgroundOrientation = a
                        .getInt(R.styleable.MyButton_mb_bg_color_orientation, 0);
            } else if (attr == R.styleable.MyButton_mb_shapeType) {
                shapeType = a
                        .getInt(R.styleable.MyButton_mb_shapeType, -1);
            } else if (attr == R.styleable.MyButton_mb_strokeDashWidth) {
                strokeDashWidth = a
                        .getDimensionPixelSize(R.styleable.MyButton_mb_strokeDashWidth, 0);
            } else if (attr == R.styleable.MyButton_mb_strokeDashGap) {
                strokeDashGap = a
                        .getDimensionPixelSize(R.styleable.MyButton_mb_strokeDashGap, 0);
            }
        }
        // Returns the TypedArray to its pool, so it must not be read after this point.
        a.recycle();
    }

    /**
     * Order matters. A positive single radius is applied first, and then any positive per-corner
     * radius replaces it with a full radii array. The gradient goes last, so setColors replaces
     * the solid color. Zero or negative sizes count as not set.
     */
    private void applyAttributes() {
        if (shapeType != -1) {
            setShape(shapeType);
        }
        if (borderWidth > 0) {
            setStroke(borderWidth, strokeDashWidth, strokeDashGap, borderColor);
        }
        if (hasBackgroundColor) {
            setBackgroundColor(backgroundColor);
        }
        if (cornerRadius > 0) {
            setRaduis(cornerRadius);
        }
        if (topLeftRadius > 0 ||
                topRightRadius > 0 ||
                bottomLeftRadius > 0 ||
                bottomRightRadius > 0) {
            // GradientDrawable reads eight values as x/y pairs, clockwise from top-left, so each
            // corner is written twice. For example, topLeft=8 alone gives {8,8,0,0,0,0,0,0}, and
            // the other three corners stay square.
            float[] cornerRadii = new float[8];
            cornerRadii[0] = topLeftRadius;
            cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = topRightRadius;
            cornerRadii[3] = topRightRadius;
            cornerRadii[4] = bottomRightRadius;
            cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = bottomLeftRadius;
            cornerRadii[7] = bottomLeftRadius;
            setRaduis(cornerRadii);
        }
        // A gradient needs both ends. A middle color without them is ignored, and start plus end
        // alone makes a two-stop gradient.
        if (hasStartColor && hasEndColor) {
            if (hasMiddleColor) {
                setColor(new int[]{startColor, middleColor, endColor});
            } else {
                setColor(new int[]{startColor, endColor});
            }
        }
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Overrides View's version so the color lands on the rounded drawable instead of replacing it
     * with a plain color background.
     */
    @Override
    public void setBackgroundColor(int color) {
        background = (GradientDrawable) getBackground();
        background.setColor(color);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        background.setBounds(left, top, right, bottom);
    }

    /**
     * The colors are spaced evenly, in array order, along the direction picked from
     * backgroundOrientation. For example, orientation 6 with {red, blue} runs from red at the left
     * to blue at the right. Values outside 0 to 7 keep the drawable's current direction.
     */
    public void setColor(int[] colors) {
        background = (GradientDrawable) getBackground();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            switch (backgroundOrientation) {
                case 0:
                    background.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    break;
                case 1:
                    background.setOrientation(GradientDrawable.Orientation.TR_BL);
                    break;
                case 2:
                    background.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                    break;
                case 3:
                    background.setOrientation(GradientDrawable.Orientation.BR_TL);
                    break;
                case 4:
                    background.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                    break;
                case 5:
                    background.setOrientation(GradientDrawable.Orientation.BL_TR);
                    break;
                case 6:
                    background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    break;
                case 7:
                    background.setOrientation(GradientDrawable.Orientation.TL_BR);
                    break;
                default:
                    break;
            }
            background.setColors(colors);
        } else {
            // Before JELLY_BEAN only colors[0] is used, as a solid fill.
            background.setColor(colors[0]);
        }
        invalidate();
    }

    public void setLefeBottomRaduisDip(float leftRadius) {
        // Stores the converted value and then reruns applyAttributes. That rebuilds the per-corner
        // array from all four stored corners and also re-applies every other setting that came
        // from XML.
        this.bottomLeftRadius = DensityUtils.dip2px(getContext(), leftRadius);
        applyAttributes();
    }

    public void setPaddingByDip(float left, float right, float top, float bottom) {
        // setPadding takes left, top, right, bottom, so the arguments are reordered from this
        // method's left, right, top, bottom.
        this.setPadding(
                DensityUtils.dip2px(getContext(), left),
                DensityUtils.dip2px(getContext(), top),
                DensityUtils.dip2px(getContext(), right),
                DensityUtils.dip2px(getContext(), bottom)
        );
    }

    public void setRaduis(float[] radii) {
        // Four values, in the order top-left, top-right, bottom-right, bottom-left, expand to
        // eight. For example, {4,0,0,4} becomes {4,4,0,0,0,0,4,4}. Any other length passes through
        // unchanged and must already hold the eight values setCornerRadii reads.
        if (radii.length == 4) {//四个角
            float[] realRadii = new float[8];
            for (int i = 0; i < radii.length; i++) {
                realRadii[i * 2] = radii[i];
                realRadii[i * 2 + 1] = radii[i];
            }
            radii = realRadii;
        }
        background = (GradientDrawable) getBackground();
        background.setCornerRadii(radii);
        invalidate();
    }

    public void setRaduisByDip(float[] radii) {
        if (radii.length == 4) {//四个角
            float[] realRadii = new float[8];
            for (int i = 0; i < radii.length; i++) {
                realRadii[i * 2] = radii[i];
                realRadii[i * 2 + 1] = radii[i];
            }
            radii = realRadii;
        }
        // Converts in place. An eight-value array from the caller is overwritten, while a
        // four-value one was already copied above.
        for (int i = 0; i < radii.length; i++) {
            radii[i] = DensityUtils.dip2px(getContext(), radii[i]);
        }
        background = (GradientDrawable) getBackground();
        background.setCornerRadii(radii);
        invalidate();
    }

    public void setRightBottomRaduisDip(float rightRadius) {
        this.bottomRightRadius = DensityUtils.dip2px(getContext(), rightRadius);
        applyAttributes();
    }

    public void setShape(int shape) {
        background = (GradientDrawable) getBackground();
        background.setShape(shape);
    }

    public void setStroke(int width, int color) {
        background = (GradientDrawable) getBackground();
        background.setStroke(width, color);
    }

    public void setStrokeByDip(float width, int color) {
        background = (GradientDrawable) getBackground();
        background.setStroke(DensityUtils.dip2px(getContext(), width), color);
    }

    /**
     * GradientDrawable's ColorStateList overload needs Lollipop or later. The annotation does not
     * check the level, so callers must.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setBackgroundColor(ColorStateList colors) {
        background = (GradientDrawable) getBackground();
        background.setColor(colors);
    }

    /**
     * The argument order differs from GradientDrawable.setStroke, which takes the color before the
     * dash sizes. A dash width of 0 draws a solid stroke.
     */
    public void setStroke(int width, int dashWidth, int dashGap, int color) {
        background = (GradientDrawable) getBackground();
        background.setStroke(width, color, dashWidth, dashGap);
    }

    /**
     * GradientDrawable keeps only the latest of a single radius and a radii array, so calling this
     * drops any per-corner setting made earlier.
     */
    public void setRaduis(float radius) {
        background = (GradientDrawable) getBackground();
        background.setCornerRadius(radius);
        invalidate();
    }

    public void setRaduisByDip(float radius) {
        background = (GradientDrawable) getBackground();
        background.setCornerRadius(DensityUtils.dip2px(getContext(), radius));
        invalidate();
    }

}
