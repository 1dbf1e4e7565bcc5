/*
 * A text view whose background is a GradientDrawable styled from XML attributes (fill, border with
 * optional dashes, single or per-corner radii, two- or three-color gradient), and whose text can
 * get a custom typeface, an outline stroke, strike-through and HTML content. The attribute
 * constructor reads values into fields, installs the drawable as background in init, then applies
 * the fields to it in applyStyles; the public setters later fetch that background again and change
 * it directly. When a font or stroke is set, a second TextView is created and is given the same
 * text, measure specs, bounds and layout params as this view. onDraw paints the stroke outline
 * first and lets the normal text draw over it.
 */
package com.norbelix.app.library.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.norbelix.app.library.R;
import com.norbelix.app.library.common.FontCache;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;

public class MyTextView extends AppCompatTextView {
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    // gradient
    private int gradientOrientation = 0;
    private int cornerRadius = 0;
    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomLeftRadius = 0;
    private int bottomRightRadius = 0;
    /**
     * 0xffffff has a zero alpha byte, so as a color int these defaults are fully transparent
     * white.
     */
    private int backgroundColor = 0xffffff;
    private int borderColor = 0xffffff;
    private int borderWidth = 0;
    /**
     * These flags record which color attributes were present; applyStyles checks them, not the
     * color values, to decide whether a fill or gradient is applied.
     */
    private boolean hasStartColor = false;
    private boolean hasMiddleColor = false;
    private boolean hasEndColor = false;
    private boolean hasBackgroundColor = false;
    private int startColor = 0xffffff;
    private int middleColor = 0xffffff;
    private int endColor = 0xffffff;
    /**
     * Most setters reassign this from getBackground(), so it stays the background object as long
     * as nothing else replaces the view's background.
     */
    protected GradientDrawable shapeDrawable;
    /**
     * -1 means no shape attribute was given, and applyStyles then keeps the RECTANGLE set by init.
     */
    private int shapeType = -1;

    private TextView overlayTextView = null;
    /**
     * fontType is compared with fontNone (0) to decide whether a font was requested.
     */
    private int fontNone = 0;
    private int fontStyleNormal = 1;
    private int fontType;

    private int strokeWidth = 0;
    private int strokeColor = 0xffffff;
    private int dashWidth, dashGap;
    /**
     * A separate paint for the outline pass in onDraw, so the view's own paint keeps its fill
     * style for the normal draw.
     */
    private TextPaint strokePaint;
    private boolean strikeThrough;
    private String htmlText;

    /**
     * Order matters: parseAttributes fills the fields that init reads (htmlText), and applyStyles
     * needs the background drawable that init installs.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        init();
        applyStyles();
    }
    /**
     * Without attributes only the plain rectangle background is installed; no styling, font or
     * overlay is set up until setters are called.
     */
    public MyTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Values of the text weight attribute; each is one branch in loadTypeface.
     */
    private int weightBold = 0;
    private int weightMedium = 1;
    private int weightRegular = 2;
    private int weightLight = 3;
    private int weightThin = 4;
    private int weightBlack = 5;
    private int weightExtra = 6;

    /**
     * If the weight attribute is absent this keeps its default 0, which equals weightBold.
     */
    private int textWeight;

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;
        // getIndexCount and getIndex visit only attributes that have a value, so fields for absent
        // attributes keep their initializers.
        TypedArray typedArray  = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.MyTextView_mtv_border_color) {
                borderColor = typedArray.getColor(attr, borderColor);
            } else if (attr == R.styleable.MyTextView_mtv_border_width) {
                borderWidth = typedArray.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == R.styleable.MyTextView_mtv_corners_raduis) {
                cornerRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_corners_topLeftRadius) {
                topLeftRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_corners_topRightRadius) {
                topRightRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_corners_bottomLeftRadius) {
                bottomLeftRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_corners_bottomRightRadius) {
                bottomRightRadius = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_background_color) {
                backgroundColor = typedArray.getColor(attr, backgroundColor);
                hasBackgroundColor= true;
            } else if (attr == R.styleable.MyTextView_mtv_bg_color_start) {
                startColor = typedArray.getColor(attr, startColor);
                hasStartColor = true;
            } else if (attr == R.styleable.MyTextView_mtv_bg_color_middle) {
                middleColor = typedArray.getColor(attr, middleColor);
                hasMiddleColor = true;
            } else if (attr == R.styleable.MyTextView_mtv_bg_color_end) {
                endColor = typedArray.getColor(attr, endColor);
                hasEndColor = true;
            } else if (attr == R.styleable.MyTextView_mtv_bg_color_orientation) {
                gradientOrientation = typedArray.getInt(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_shapeType) {
                shapeType = typedArray.getInt(attr, -1);
            } else if (attr == R.styleable.MyTextView_mtv_strokeDashWidth) {
                dashWidth = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_strokeDashGap) {
                dashGap = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_html_text) {
                htmlText = typedArray.getString(attr);
            } else if (attr == R.styleable.MyTextView_mtv_text_weight) {
                textWeight = typedArray.getInt(attr, weightLight);
            }else if (attr == R.styleable.MyTextView_mtv_text_stroke_width) {
                strokeWidth = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MyTextView_mtv_text_stroke_color) {
                strokeColor = typedArray.getColor(attr, 0xffffff);
            } else if (attr == R.styleable.MyTextView_mtv_text_font) {
                fontType = typedArray.getInt(attr, fontNone);
            } else if (attr == R.styleable.MyTextView_mtv_strike) {
                strikeThrough = typedArray.getBoolean(attr, false);
            }
        }
        typedArray.recycle();

        // 防止文字顶部有空隙
        setIncludeFontPadding(false);

        // The overlay view and strokePaint are created here when this holds at construction, or
        // later by setStrokeWidth.
        // onDraw, onLayout, onMeasure and setLayoutParams use them under the same test, so these
        // conditions must stay in step.
        if (fontType != fontNone || strokeWidth > 0) {
            // Built from the same AttributeSet, so the overlay picks up the same XML text
            // attributes as this view.
            overlayTextView = new TextView(context, attrs);
            strokePaint = new TextPaint();
            // The same typeface goes to this view, the stroke paint and the overlay, so the
            // outline pass measures and draws the same glyph shapes as the fill.
            if (fontType != fontNone) {
                Typeface typeface = loadTypeface(context, textWeight);
                setTypeface(typeface);
                strokePaint.setTypeface(typeface);
                overlayTextView.setTypeface(typeface);
            }
        }
    }

    private void init() {
        shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        ViewCompat.setBackground(this, shapeDrawable);
        // htmlText is set only in parseAttributes, so this applies only in the attribute
        // constructor, after the fields have been read.
        if (!TextUtils.isEmpty(htmlText))
            AppUtils.setHtmlText(this, htmlText);
    }

    /**
     * Later steps override earlier ones on the same drawable: per-corner radii replace the single
     * corner radius, and a gradient replaces the solid fill color.
     */
    private void applyStyles() {
        if (shapeType != -1) {
            setShape(shapeType);
        }
        if (borderWidth > 0) {
            setBorder(borderWidth, dashWidth, dashGap, borderColor);
        }
        if (hasBackgroundColor) {
            setBackgroundColor(backgroundColor);
        }
        if (cornerRadius > 0) {
            setRaduis(cornerRadius);
        }
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            // GradientDrawable takes eight values as x/y radius pairs in the order top-left,
            // top-right, bottom-right, bottom-left; each corner uses one value for both axes, so
            // topLeft 8 and the rest 0 gives {8,8,0,0,0,0,0,0}.
            float[] dim = { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius,  bottomLeftRadius };
            setRaduis(dim);
        }
        // A gradient needs both a start and an end color; a middle color on its own is ignored.
        if (hasStartColor && hasEndColor) {
            if (hasMiddleColor) {
                setColor(new int[] { startColor, middleColor, endColor });
            } else {
                setColor(new int[] { startColor, endColor });
            }
        }
    }

    /**
     * Every branch loads the same font asset through FontCache, so the weight value does not
     * change the result.
     */
    private Typeface loadTypeface(Context context,int textWeight) {
        Typeface typeface;
        if (textWeight == weightBold){
            typeface = FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        }else if (textWeight == weightMedium){
            typeface = FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        }else if (textWeight == weightRegular){
            typeface = FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        }else if (textWeight == weightLight){
            typeface = FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        }else if (textWeight == weightThin){
            typeface = FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        }else if (textWeight == weightBlack){
            typeface = FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        }else {
            typeface = FontCache.loadTypeface("ResourceHanRoundedCN-Bold.ttf", context);
        }
        return typeface;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Outline pass: size, flags and alpha are copied from the view's paint so the stroke
        // matches the text that super.onDraw paints over it afterwards.
        if (strokeWidth > 0) {
            TextPaint paint = getPaint();
            strokePaint.setTextSize(paint.getTextSize());
            strokePaint.setFlags(paint.getFlags());
            strokePaint.setAlpha(paint.getAlpha());

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);

            // The whole text is drawn as one line, centered horizontally on the view's baseline:
            // with a width of 200 and measured text of 80, it starts at x = 60; gravity and
            // padding are not consulted.
            String string = getText().toString();
            float myTextWidth = strokePaint.measureText(string);
            float textStartX = (getWidth() - myTextWidth) / 2;

            canvas.drawText(string, textStartX, getBaseline(), strokePaint);
        }
        if (strikeThrough) {
            // The flag is added to the view's paint before the normal draw, and it is only ever
            // added here, so the paint keeps it.
            getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Same guard as where the overlay is created; the overlay gets this view's bounds.
        if (strokeWidth > 0 || fontType != fontNone) {
			overlayTextView.layout(left, top, right, bottom);
		}
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (strokeWidth > 0 || fontType != fontNone) {
            CharSequence overlayText = overlayTextView.getText();
            // The text is copied into the overlay only when it differs, and a redraw is requested
            // from within the measure pass.
            if (overlayText == null || !overlayText.equals(getText())) {
                overlayTextView.setText(getText());
                postInvalidate();
            }
            overlayTextView.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }
	
	@Override
	public void setBackgroundColor(int color) {
		// These setters require the background to still be the GradientDrawable from init, because
		// another drawable type makes this cast throw ClassCastException; the color is not stored
		// in backgroundColor.
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setColor(color);
	}

	public void setBorder(int width, int color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setStroke(width, color);
	}

	public void setBorderByDip(float width, int color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setStroke(DensityUtils.dip2px(getContext(), width), color);
	}

	public void setBorderColor(int color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		// Reuses the stored width and dash values; the new color is not stored, so a later
		// applyStyles restores borderColor.
		shapeDrawable.setStroke(borderWidth, color, dashWidth, dashGap);
	}

	public void setBounds(int left, int top, int right, int bottom) {
		// Uses the cached field without reading the background again.
		shapeDrawable.setBounds(left, top, right, bottom);
	}

	public void setColor(int[] color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		// Below API 16 only the first color is used, as a solid fill. Orientation codes 0 to 7 map
		// to the eight directions, and any other value keeps the drawable's current orientation.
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
			}
			// With no offsets set, GradientDrawable spreads the two or three colors evenly along
			// the chosen direction.
			shapeDrawable.setColors(color);
		} else {
			shapeDrawable.setColor(color[0]);
		}
		invalidate();
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		// Same guard as in parseAttributes, so the overlay exists whenever this runs after a font
		// or positive stroke was set.
		if (fontType != fontNone || strokeWidth > 0) {
			overlayTextView.setLayoutParams(params);
		}
	}

	public void setLefeBottomRaduisDip(float raduis) {
		bottomLeftRadius = DensityUtils.dip2px(getContext(), raduis);
		// Re-runs all the attribute styling from the fields, so drawable values that were set only
		// through other setters may be replaced by the stored ones.
		applyStyles();
	}

	public void setMTvBackgroundColor(int startColor) {
	}

	public void setPaddingByDip(float left, float right, float top, float bottom) {
		// The parameters come as left, right, top, bottom, but setPadding receives them in its own
		// left, top, right, bottom order.
		setPadding(DensityUtils.dip2px(getContext(), left), DensityUtils.dip2px(getContext(), top), DensityUtils.dip2px(getContext(), right), DensityUtils.dip2px(getContext(), bottom));
	}

	public void setRaduis(float raduis) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setCornerRadius(raduis);
		invalidate();
	}

	public void setRaduis(float[] raduis) {
		// Four values are one radius per corner (top-left, top-right, bottom-right, bottom-left)
		// and are expanded into x/y pairs, so {4,8,0,0} becomes {4,4,8,8,0,0,0,0}; other lengths
		// go to setCornerRadii unchanged.
		if (raduis.length == 4) {
			float[] dim = new float[8];
			for (int i = 0; i < raduis.length; i++) {
				dim[(i * 2)] = raduis[i];
				dim[(i * 2 + 1)] = raduis[i];
			}
			raduis = dim;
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
			float[] dim = new float[8];
			for (int i = 0; i < raduis.length; i++) {
				dim[(i * 2)] = raduis[i];
				dim[(i * 2 + 1)] = raduis[i];
			}
			raduis = dim;
		}
		// When eight values are passed, the caller's own array is converted from dp to px in
		// place.
		for (int i = 0; i < raduis.length; i++)
			raduis[i] = DensityUtils.dip2px(getContext(), raduis[i]);
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setCornerRadii(raduis);
		invalidate();
	}

	public void setRightBottomRaduisDip(float raduis) {
		bottomRightRadius = DensityUtils.dip2px(getContext(), raduis);
		applyStyles();
	}

	public void setShape(int shape) {
	    shapeDrawable = (GradientDrawable) this.getBackground();
        shapeDrawable.setShape(shape);
    }

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		// postInvalidate can be called off the UI thread; onDraw reads the new color on the next
		// draw.
		postInvalidate();
	}

	/**
	 * onDraw uses strokePaint whenever the width is positive, so a positive width creates that
	 * paint and the overlay view if parseAttributes did not.
	 */
	public void setStrokeWidth(int strokeWidth) {
		if (strokeWidth > 0 && strokePaint == null) {
			// Unlike the overlay from parseAttributes, this one is built without attributes.
			overlayTextView = new TextView(getContext());
			strokePaint = new TextPaint();
		}
		this.strokeWidth = strokeWidth;
		postInvalidate();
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
	public void setBorder(int width, int dashWidth, int dashGap, int color) {
		shapeDrawable = (GradientDrawable) this.getBackground();
		shapeDrawable.setStroke(  width, color, dashWidth, dashGap );
	}

}
