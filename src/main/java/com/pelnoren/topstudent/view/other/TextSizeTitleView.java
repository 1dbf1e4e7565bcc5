package com.pelnoren.topstudent.view.other;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 页签标题：选中时用选中色和选中字号，未选中时用普通色和未选中字号（sp）。
 */
public class TextSizeTitleView extends SimplePagerTitleView {
    private float mTextSizeSelected;
    private float mTextSizeUnSelected;

    public TextSizeTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSelected);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeUnSelected);
    }

    public float getTextSizeSelected() {
        return mTextSizeSelected;
    }

    public void setTextSizeSelected(float textSizeSelected) {
        mTextSizeSelected = textSizeSelected;
    }

    public float getTextSizeUnSelected() {
        return mTextSizeUnSelected;
    }

    public void setTextSizeUnSelected(float textSizeUnSelected) {
        mTextSizeUnSelected = textSizeUnSelected;
    }
}
