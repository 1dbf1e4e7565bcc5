/*
 * Gives an AppCompatImageView a GradientDrawable background, drawn behind the image, shaped from
 * miv_ XML attributes or from setter calls. The two- and three-argument constructors parse the
 * attributes into fields, install a fresh rectangle GradientDrawable, and then apply the fields.
 * The one-argument constructor only installs the drawable. Most setters read getBackground() back
 * and cast it, so the background must still be a GradientDrawable when they run. Methods ending in
 * Dip pass their values through DensityUtils.dip2px first.
 */
package com.norbelix.app.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.norbelix.app.library.R;
import com.norbelix.app.library.util.DensityUtils;

public class MyImageView extends AppCompatImageView {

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
     * Set only for attributes present in XML. There is no such flag for the background color.
     */
    private boolean hasStartColor = false;
    private boolean hasMiddleColor = false;
    private boolean hasEndColor = false;
    private int startColor = 0x00ffffff;
    private int middleColor = 0x00ffffff;
    private int endColor = 0x00ffffff;
    private int strokeDashWidth;
    private int strokeDashGap;

    public MyImageView(Context context) {
        super(context);
        init();
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        // Parsing only fills fields, so it can come first. applyAttributes must follow init,
        // because its setters cast getBackground().
        init();

        applyAttributes();
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        parseAttributes(context, attrs);
        init();

        applyAttributes();
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // getIndexCount counts only the attributes actually present, so each branch runs only for
        // a given attribute and sets its has flag accordingly.
        final int n = a.getIndexCount();
        for (int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MyImageView_miv_border_color) {
                borderColor = a
                        .getColor(R.styleable.MyImageView_miv_border_color, borderColor);
            } else if (attr == R.styleable.MyImageView_miv_border_width) {
                borderWidth = a
                        .getDimensionPixelSize(R.styleable.MyImageView_miv_border_width, borderWidth);
            } else if (attr == R.styleable.MyImageView_miv_corners_raduis) {
                cornerRadius = a
                        .getDimensionPixelSize(R.styleable.MyImageView_miv_corners_raduis, 0);
            } else if (attr == R.styleable.MyImageView_miv_corners_topLeftRadius) {
                topLeftRadius = a
                        .getDimensionPixelSize(R.styleable.MyImageView_miv_corners_topLeftRadius, 0);
            } else if (attr == R.styleable.MyImageView_miv_corners_topRightRadius) {
                topRightRadius = a
                        .getDimensionPixelSize(R.styleable.MyImageView_miv_corners_topRightRadius, 0);
            } else if (attr == R.styleable.MyImageView_miv_corners_bottomLeftRadius) {
                bottomLeftRadius = a
                        .getDimensionPixelSize(R.styleable.MyImageView_miv_corners_bottomLeftRadius, 0);
            } else if (attr == R.styleable.MyImageView_miv_corners_bottomRightRadius) {
                bottomRightRadius = a
                        .getDimensionPixelSize(R.styleable.MyImageView_miv_corners_bottomRightRadius,
                                0);
            } else if (attr == R.styleable.MyImageView_miv_background_color) {
                backgroundColor = a
                        .getColor(R.styleable.MyImageView_miv_background_color, 0x00ffffff);
            } else if (attr == R.styleable.MyImageView_miv_bg_color_start) {
                hasStartColor = true;
                startColor = a
                        .getColor(R.styleable.MyImageView_miv_bg_color_start, 0X00ffffff);
            } else if (attr == R.styleable.MyImageView_miv_bg_color_middle) {
                hasMiddleColor = true;
                middleColor = a
                        .getColor(R.styleable.MyImageView_miv_bg_color_middle, 0X00ffffff);
            } else if (attr == R.styleable.MyImageView_miv_bg_color_end) {
                hasEndColor = true;
                endColor = a
                        .getColor(R.styleable.MyImageView_miv_bg_color_end, 0X00ffffff);
            } else if (attr == R.styleable.MyImageView_miv_bg_color_orientation) {
                backgroundOrientation = a
                        .getInt(R.styleable.MyImageView_miv_bg_color_orientation, 0);
            } else if (attr == R.styleable.MyImageView_miv_strokeDashWidth) {
                strokeDashWidth = a
                        .getDimensionPixelSize(R.styleable.MyImageView_miv_strokeDashWidth, 0);
            } else if (attr == R.styleable.MyImageView_miv_strokeDashGap) {
                strokeDashGap = a
                        .getDimensionPixelSize(R.styleable.MyImageView_miv_strokeDashGap, 0);
            }
        }
        // Returns the TypedArray to its pool, so it must not be read afterwards.
        a.recycle();
    }

    /**
     * Same order as the button's version, but with no shape step. A positive single radius is
     * replaced by any positive per-corner radius, and a gradient goes last so it replaces the
     * solid color.
     */
    private void applyAttributes() {
        if (borderWidth > 0) {
            setStroke(borderWidth, strokeDashWidth, strokeDashGap, borderColor);
        }
        // Runs even when no miv_background_color was given, in which case the 0x00ffffff field
        // default is applied.
        setBackgroundColor(backgroundColor);
        if (cornerRadius > 0) {
            setRaduis(cornerRadius);
        }
        if (topLeftRadius > 0 ||
                topRightRadius > 0 ||
                bottomLeftRadius > 0 ||
                bottomRightRadius > 0) {
            // Eight values form x/y pairs, clockwise from top-left. For example, bottomRight=6
            // alone gives {0,0,0,0,6,6,0,0}.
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
        // Both start and end are required. A middle color alone is ignored.
        if (hasStartColor && hasEndColor) {
            if (hasMiddleColor) {
                setColor(new int[]{startColor, middleColor, endColor});
            } else {
                setColor(new int[]{startColor, endColor});
            }
        }
    }


    private void init() {
        background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        ViewCompat.setBackground(this, background);
    }

    /**
     * Overrides View's version so the color goes onto the rounded drawable instead of replacing it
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
     * The colors are spaced evenly along the direction picked from backgroundOrientation. For
     * example, orientation 0 with {red, blue} runs from red at the top to blue at the bottom.
     * Values outside 0 to 7 keep the current direction.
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

    public void setPaddingByDip(float left, float right, float top, float bottom) {
        // The arguments are reordered into setPadding's left, top, right, bottom order.
        this.setPadding(
                DensityUtils.dip2px(getContext(), left),
                DensityUtils.dip2px(getContext(), top),
                DensityUtils.dip2px(getContext(), right),
                DensityUtils.dip2px(getContext(), bottom)
        );
    }

    public void setRaduis(float[] radii) {
        // Four corner values expand to eight. For example, {2,4,6,8} becomes {2,2,4,4,6,6,8,8}.
        // Other lengths must already hold the eight values setCornerRadii reads.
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

        // Converts in place, so an eight-value array from the caller is overwritten.
        for (int i = 0; i < radii.length; i++) {
            radii[i] = DensityUtils.dip2px(getContext(), radii[i]);
        }
        background = (GradientDrawable) getBackground();
        background.setCornerRadii(radii);
        invalidate();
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
     * The ColorStateList overload needs Lollipop or later, and callers must check the level
     * themselves.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setBackgroundColor(ColorStateList colors) {
        background = (GradientDrawable) getBackground();
        background.setColor(colors);
    }


    /**
     * GradientDrawable.setStroke takes the color before the dash sizes. A dash width of 0 draws a
     * solid stroke.
     */
    public void setStroke(int width, int dashWidth, int dashGap, int color) {
        background = (GradientDrawable) getBackground();
        background.setStroke(width, color, dashWidth, dashGap);
    }

    /**
     * Drops any per-corner radii set before, since GradientDrawable keeps only the latest of the
     * two.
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
