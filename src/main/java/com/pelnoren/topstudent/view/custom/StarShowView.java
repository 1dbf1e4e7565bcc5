/*
 * Shows a row of identical StarView icons in a FlexboxLayout; setStarCount rebuilds the whole row
 * on each call.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;

public class StarShowView extends LinearLayoutCompat {
    @BindView(R.id.flex_box)
    FlexboxLayout mFlexBox;
    /**
     * Context kept from initView so setStarCount can create the stars.
     */
    private Context mContext;

    public StarShowView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_star_show, this, true);
        ButterKnife.bind(rootView);
    }

    /**
     * Removes every earlier star, then adds starCount new ones, so zero or a negative count leaves
     * the row empty. Every star gets 2dp on its right and every star but the first 2dp on its
     * left, so the row starts flush and neighbours sit 4dp apart; three stars take their own
     * widths plus 0+2+2+2+2+2 = 10dp.
     */
    public void setStarCount(int starCount) {
        mFlexBox.removeAllViews();
        for (int ii = 0; ii < starCount; ii++) {
            StarView view = new StarView(mContext);
            ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ii == 0 ? 0 : DensityUtils.dp2px(2.0F), 0, DensityUtils.dp2px(2.0F), 0);
            view.setLayoutParams(layoutParams);
            mFlexBox.addView(view);
        }
    }

    public StarShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StarShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
