/*
 * Single-text panel for a question stem: init inflates a layout holding one custom-font text view
 * and binds it, and setData hands the text and a display flag to a shared HTML formatting helper.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

/**
 * 试题解析 （ 题目）布局
 */
public class AnswerDetailTopicView extends ConstraintLayout {
    @BindView(R.id.cftv_content)
    CustomFontTextView cftv_content;


    public AnswerDetailTopicView(Context context) {
        super(context);
        init(context);
    }

    /**
     * @param text     题目内容
     */
    public void setData(String text, int showBack) {
        // Formatting is done entirely by AppUtils.setHtmlTextOptions; this view fixes the last two
        // arguments as false and true, so only the text and showBack vary per call.
        AppUtils.setHtmlTextOptions(cftv_content, text, showBack, false, true);
    }

    public void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_answer_detail_topic_normal_item, this, true);
        // bind receives this view because inflate with attachToRoot true returns the root, and
        // cftv_content is set only after this line.
        ButterKnife.bind(view);
    }

    public AnswerDetailTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerDetailTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
