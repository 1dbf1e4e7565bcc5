package com.norbelix.app.library.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

/**
 * LinearLayout whose background is a GradientDrawable, like MyView: setBackgroundColor fills it
 * and setStroke draws its border, so both can be changed at run time without a drawable file.
 */
public class MyLinearLayout extends LinearLayout {

    private GradientDrawable shapeDrawable;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        // A background colour given in XML is kept as the fill.
        if (getBackground() instanceof ColorDrawable) {
            shapeDrawable.setColor(((ColorDrawable) getBackground()).getColor());
        } else {
            shapeDrawable.setColor(0x00ffffff);
        }
        ViewCompat.setBackground(this, shapeDrawable);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (shapeDrawable == null) {
            super.setBackgroundColor(color);
            return;
        }
        shapeDrawable.setColor(color);
        invalidate();
    }

    public void setStroke(int width, int color) {
        shapeDrawable.setStroke(width, color);
        invalidate();
    }
}
