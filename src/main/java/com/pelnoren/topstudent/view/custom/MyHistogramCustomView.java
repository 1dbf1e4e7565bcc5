/*
 * Plain ConstraintLayout whose three constructors each call initLayout; that method's body is
 * empty, so the view adds no children or behavior beyond its parent class.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MyHistogramCustomView extends ConstraintLayout {


    public MyHistogramCustomView(Context context) {
        super(context);
        initLayout(context);
    }


    public MyHistogramCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public MyHistogramCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }


    public void initLayout(Context context) {
    }
}
