/*
 * A plain view whose background is a GradientDrawable styled from XML attributes: fill color, an
 * optionally dashed border, single or per-corner radii, and a two- or three-color gradient. The
 * attribute constructors read values into fields, install the drawable as background in init, then
 * apply the fields to it in applyStyles. The public setters later fetch that background again and
 * change it directly. Gradient colors are applied last, so they replace the solid fill.
 */
package com.norbelix.app.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.norbelix.app.library.R;
import com.norbelix.app.library.util.DensityUtils;

public class MyView extends View {
    // gradient
    private int gradientOrientation = 0;
    private int cornerRadius = 0;
    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomLeftRadius = 0;
    private int bottomRightRadius = 0;
    /**
     * 0xffffff has a zero alpha byte, so unless the fill attribute is set, applyStyles fills the
     * background with transparent.
     */
    private int backgroundColor = 0xffffff;
    private int borderColor = 0xffffff;
    private int borderWidth = 0;
    /**
     * Only these presence flags decide whether a gradient is applied; the fill color has no such
     * flag.
     */
    private boolean hasStartColor = false;
    private boolean hasMiddleColor = false;
    private boolean hasEndColor = false;
    private int startColor = 0xffffff;
    private int middleColor = 0xffffff;
    private int endColor = 0xffffff;

    protected GradientDrawable shapeDrawable;

    private int dashWidth, dashGap;

    /**
     * Order matters: applyStyles works on the drawable that init installs, using the fields that
     * parseAttributes has filled.
     */
    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        init();
        applyStyles();
	}

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        init();
        applyStyles();
    }


    /**
     * Without attributes the background is a plain rectangle with no color, border or radius.
     */
    public MyView(Context context) {
        super(context);
        init();
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;
        // Only attributes that have a value are visited, so the others keep their field
        // initializers.
        TypedArray typedArray  = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.MyView_mv_border_color) {
                borderColor = typedArray.getColor(attr, borderColor);
            } else if (attr == R.styleable.MyView_mv_border_width) {
                borderWidth = typedArray.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == R.styleable.MyView_mv_corners_raduis) {
                cornerRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyView_mv_corners_topLeftRadius) {
                topLeftRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyView_mv_corners_topRightRadius) {
                topRightRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyView_mv_corners_bottomLeftRadius) {
                bottomLeftRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyView_mv_corners_bottomRightRadius) {
                bottomRightRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyView_mv_background_color) {
                backgroundColor = typedArray.getColor(attr, backgroundColor);

            } else if (attr == R.styleable.MyView_mv_bg_color_start) {
                startColor = typedArray.getColor(attr, startColor);
                hasStartColor = true;
            } else if (attr == R.styleable.MyView_mv_bg_color_middle) {
                middleColor = typedArray.getColor(attr, middleColor);
                hasMiddleColor = true;
            } else if (attr == R.styleable.MyView_mv_bg_color_end) {
                endColor = typedArray.getColor(attr, endColor);
                hasEndColor = true;
            } else if (attr == R.styleable.MyView_mv_bg_color_orientation) {
                gradientOrientation = typedArray.getInt(attr, 0);
            }  else if (attr == R.styleable.MyView_mv_strokeDashWidth) {
                dashWidth = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyView_mv_strokeDashGap) {
                dashGap = typedArray.getDimensionPixelSize(attr, 0);
            }
        }
        typedArray.recycle();
    }

    private void init() {
        shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        ViewCompat.setBackground(this, shapeDrawable);
    }

    private void applyStyles() {
        if (borderWidth > 0) {
            setStroke(borderWidth, dashWidth, dashGap, borderColor);
        }
        // Runs every time, using the transparent default when no fill attribute was given.
        setBackgroundColor(backgroundColor);

        if (cornerRadius > 0) {
            setRaduis(cornerRadius);
        }
        if (topLeftRadius >0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            // Eight values as x/y pairs for top-left, top-right, bottom-right, bottom-left; this
            // replaces the single radius set above.
            float[] dim = { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius,  bottomLeftRadius };
            setRaduis(dim);
        }
        // A gradient needs both start and end colors and replaces the fill set above; a middle
        // color on its own is ignored.
        if (hasStartColor && hasEndColor) {
            if (hasMiddleColor) {
                setColor(new int[] { startColor, middleColor, endColor });
            } else {
                setColor(new int[] { startColor, endColor });
            }
        }
    }

	@Override
	public void setBackgroundColor(int color) {
		// The setters require the background to still be the GradientDrawable from init; any other
		// drawable makes this cast throw ClassCastException.
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setColor(color);
	}

	public void setBounds(int left, int top, int right, int bottom) {
		// Uses the cached field without reading the background again.
		shapeDrawable.setBounds(left, top, right, bottom);
	}

	public void setColor(int[] color) {
		shapeDrawable = (GradientDrawable) this.getBackground();

		// Below API 16 only the first color is used, as a solid fill. Orientation codes 0 to 7
		// pick one of eight directions, and other values keep the current orientation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			switch (gradientOrientation) {
				case 0:
					shapeDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
					break;
				case 1:
					shapeDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
					break;
				case 2:
					shapeDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
					break;
				case 3:
					shapeDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
					break;
				case 4:
					shapeDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
					break;
				case 5:
					shapeDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
					break;
				case 6:
					shapeDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
					break;
				case 7:
					shapeDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
					break;
			}
			shapeDrawable.setColors(color);
		} else {
			shapeDrawable.setColor(color[0]);
		}
		invalidate();
	}

	public void setPaddingByDip(float left, float right, float top, float bottom) {
		// The parameters come as left, right, top, bottom but are passed in setPadding's left,
		// top, right, bottom order.
		setPadding(DensityUtils.dip2px(getContext(), left), DensityUtils.dip2px(getContext(), top), DensityUtils.dip2px(getContext(), right), DensityUtils.dip2px(getContext(), bottom));
	}

	public void setRaduis(float raduis) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setCornerRadius(raduis);
		invalidate();
	}

	public void setRaduis(float[] raduis) {
		// One radius per corner is expanded into x/y pairs, so {4,8,0,0} becomes
		// {4,4,8,8,0,0,0,0}; other lengths are passed on unchanged.
		if (raduis.length == 4) {
			float[] convertRadius = new float[8];
			for (int i = 0; i < raduis.length; i++) {
				convertRadius[(i * 2)] = raduis[i];
                convertRadius[(i * 2 + 1)] = raduis[i];
			}
			raduis = convertRadius;
		}
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setCornerRadii(raduis);
		invalidate();
	}

	public void setRaduisByDip(float raduis) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setCornerRadius(DensityUtils.dip2px(getContext(), raduis));
		invalidate();
	}

	public void setRaduisByDip(float[] raduis) {
		if (raduis.length == 4) {
			float[] convertRadius = new float[8];
			for (int i = 0; i < raduis.length; i++) {
				convertRadius[(i * 2)] = raduis[i];
				convertRadius[(i * 2 + 1)] = raduis[i];
			}
			raduis = convertRadius;
		}
		// When eight values are passed, the caller's array is converted from dp to px in place.
		for (int i = 0; i < raduis.length; i++)
			raduis[i] = DensityUtils.dip2px(getContext(), raduis[i]);
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setCornerRadii(raduis);
		invalidate();
	}

	@TargetApi(21)
	public void setBackgroundColor(ColorStateList color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setColor(color);
	}

	/**
	 * The dash values come before the color here, while GradientDrawable.setStroke takes the color
	 * first.
	 */
	public void setStroke(int width, int dashWidth, int dashGap, int color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setStroke(  width, color, dashWidth, dashGap );
	}

	public void setStroke(int width, int color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setStroke(width, color);
	}

	public void setStrokeByDip(float width, int color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setStroke(DensityUtils.dip2px(getContext(), width), color);
	}
}
