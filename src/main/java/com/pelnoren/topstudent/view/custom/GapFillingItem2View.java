/*
 * Shows an item made of two texts, son and mother, with a line view and an and view, inflated from
 * item_gap_filling_2 in every constructor. setText fills both texts, hides the line when both are
 * empty, and shows the and view only for a positive count. setTextColor paints the two texts and
 * the line, and setTextSize resizes only the two texts.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.view.CustomFontTextView;

public class GapFillingItem2View extends ConstraintLayout {

    @BindView(R.id.and)
    CustomFontTextView mAnd;
    @BindView(R.id.son)
    CustomFontTextView mSon;
    @BindView(R.id.line)
    CustomFontTextView mLine;
    @BindView(R.id.mother)
    CustomFontTextView mMother;

    public GapFillingItem2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GapFillingItem2View(Context context) {
        super(context);
        initView(context);
    }

    public GapFillingItem2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_gap_filling_2, GapFillingItem2View.this, true));
    }

    public void setText(String son, String mother,int and) {
        mSon.setText(son);
        mMother.setText(mother);
        // TextUtils.isEmpty treats null and "" alike, so setText(null, "", 0) hides both the line
        // and the and view. The line stays visible if either text is non-empty.
        mLine.setVisibility(TextUtils.isEmpty(son)&&TextUtils.isEmpty(mother)?GONE:VISIBLE);
        // A count of zero or less hides the and view.
        mAnd.setVisibility(and>0?VISIBLE:GONE);
    }

    public void setTextColor(int color) {
        mSon.setTextColor(color);
        // The line takes the colour through its background, not its text colour, so it matches the
        // texts.
        mLine.setBackgroundColor(color);
        mMother.setTextColor(color);
    }

    /**
     * mAnd and mLine keep their own sizes.
     */
    public void setTextSize(float size) {
        mSon.setTextSize(size);
        mMother.setTextSize(size);
    }
}
