/*
 * Shows one item as a single styled text. Each constructor inflates item_gap_filling_1 into this
 * view and binds mText. The three setters pass HTML content, colour and size straight through to
 * that text view.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;

public class GapFillingItem1View extends LinearLayoutCompat {
    @BindView(R.id.text)
    CustomFontTextView mText;
    public GapFillingItem1View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GapFillingItem1View(Context context) {
        super(context);
        initView(context);
    }

    public GapFillingItem1View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        // Every constructor runs this, so mText is bound before any setter uses it.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_gap_filling_1, GapFillingItem1View.this,true));
    }
    public void setText(String content){
        // The content is rendered as HTML through the library helper rather than set as plain
        // text.
        AppUtils.setHtmlTextPlain(mText,content,true);

    }
    public void setTextColor(int color){
        mText.setTextColor(color);
    }
    public void setTextSize(float size){
        // TextView.setTextSize with a bare float interprets the value as scaled pixels.
        mText.setTextSize(size);
    }
}
