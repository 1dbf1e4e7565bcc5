/*
 * Shows a row of identical star images inside a FlexboxLayout. The constructors chain to
 * initAttributes, which inflates the layout and binds mFlexBox. It then reads the star count and
 * image from XML attributes and draws the first row. setCount can later rebuild the row with a new
 * count, using the same image.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvelin.googboys.parent.R;

import com.google.android.flexbox.FlexboxLayout;
import com.norbelix.app.library.util.DensityUtils;

public class MyStarView extends ConstraintLayout {


    @BindView(R.id.mFlexBox)
    FlexboxLayout mFlexBox;
    /**
     * Drawable resource id applied to every star; it is set in initAttributes before any setCount
     * call.
     */
    int starImage;
    private Context context;

    public MyStarView(Context context) {
        this(context, null);
    }


    /* 设置星星 */
    public void setCount(int count) {
        // Clearing first makes setCount replace the row rather than append, and a count of 0 or
        // below leaves it empty. Example: setCount(3) yields three images, each with a 3dp right
        // margin.
        mFlexBox.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Inflating with a null root leaves the item without layout params, which is why
            // explicit WRAP_CONTENT params are set below.
            View view = LayoutInflater.from(context).inflate(R.layout.start, null);
            ((ImageView) view.findViewById(R.id.mStartImage)).setImageResource(starImage);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DensityUtils.dp2px(3.0F), 0);
            view.setLayoutParams(layoutParams);
            mFlexBox.addView(view);
        }
    }


    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        // setCount inflates with this stored context, so it must be set before setCount is
        // reached.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_starview, this);
        ButterKnife.bind(this);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.startView);
        // The image falls back to app_release_2, and a count of 0 skips setCount.
        int starCount = styledAttributes.getInt(R.styleable.startView_starCount, 0);
        starImage = styledAttributes.getResourceId(R.styleable.startView_starImage, R.drawable.app_release_2);
        styledAttributes.recycle();
        if (starCount == 0) {
            return;
        }
        setCount(starCount);
    }

    public MyStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MyStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }


}
