/*
 * Shows an item with a topInt text in addition to the son and mother texts, the line view and the
 * and view, inflated from item_gap_filling_3. setText fills all three texts. It hides the line
 * only when son and mother are both empty, and shows the and view only for a positive count. The
 * colour and size setters apply to every text except the and view; the line is coloured through
 * its background.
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

public class GapFillingItem3View extends ConstraintLayout {

    @BindView(R.id.and)
    CustomFontTextView mAnd;
    @BindView(R.id.topInt)
    CustomFontTextView mTopInt;
    @BindView(R.id.son)
    CustomFontTextView mSon;
    @BindView(R.id.line)
    CustomFontTextView mLine;
    @BindView(R.id.mother)
    CustomFontTextView mMother;

    public GapFillingItem3View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GapFillingItem3View(Context context) {
        super(context);
        initView(context);
    }

    public GapFillingItem3View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_gap_filling_3, GapFillingItem3View.this, true));
    }

    /**
     * topInt plays no part in the visibility rules. Example: setText("2", "", "", 1) shows 2 and
     * the and view but hides the line.
     */
    public void setText(String topInt, String son, String mother,int and) {
        mTopInt.setText(topInt);
        mSon.setText(son);
        mMother.setText(mother);
        mLine.setVisibility(TextUtils.isEmpty(son)&&TextUtils.isEmpty(mother)?GONE:VISIBLE);
        mAnd.setVisibility(and>0?VISIBLE:GONE);
    }

    /**
     * Each view except mAnd takes the colour, with the line coloured by its background.
     */
    public void setTextColor(int color) {
        mSon.setTextColor(color);
        mLine.setBackgroundColor(color);
        mMother.setTextColor(color);
        mTopInt.setTextColor(color);
    }

    /**
     * mAnd and mLine keep their own sizes.
     */
    public void setTextSize(float size) {
        mTopInt.setTextSize(size);
        mSon.setTextSize(size);
        mMother.setTextSize(size);
    }
}
