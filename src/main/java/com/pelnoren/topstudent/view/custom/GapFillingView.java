/*
 * Custom ConstraintLayout that inflates a layout holding a FlexboxLayout and binds that box into
 * mFlexBox; every constructor runs the same inflate-and-bind step, and the class adds nothing
 * beyond that.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvelin.googboys.parent.R;

import com.google.android.flexbox.FlexboxLayout;

@Deprecated
public class GapFillingView extends ConstraintLayout {


    @BindView(R.id.mFlexBox)
    FlexboxLayout mFlexBox;

    public GapFillingView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context){
        // Inflating with this as root and attachToRoot true returns this view itself, so binding
        // it fills mFlexBox from the children just attached.
        View view=LayoutInflater.from(context).inflate(R.layout.view_gap_filling,this,true);
        ButterKnife.bind(view);
    }

    public GapFillingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GapFillingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
