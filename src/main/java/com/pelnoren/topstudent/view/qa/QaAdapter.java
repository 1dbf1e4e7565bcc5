/*
 * Shows question-and-answer rules as a flat list: title items bind into the question layout under
 * a Q： prefix and content items into the answer layout under A：. Both binders strip the prefix and
 * simple paragraph tags from the rule text before display. Color and size overrides apply only
 * when their fields are non-zero, and the typeface applies only to answers and only when it is not
 * null.
 */
package com.pelnoren.topstudent.view.qa;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

import java.util.List;

public class QaAdapter  extends BaseMultiItemQuickAdapter<QaItem, BaseViewHolder> {

    private Typeface typeface = null;
    private Context context;

    public QaAdapter (Context context,List<QaItem> data) {
        super(data);
        this.context=context;

        addItemType(QaItem.ITEM_TITLE, R.layout.rule_introduction_header);
        // contentLayoutRes is a field initializer, which Java runs after super(data) and before
        // this line, so it already holds the item layout here.
        addItemType(QaItem.ITEM_CONTENT, contentLayoutRes);

    }

    int contentLayoutRes = R.layout.rule_introduction_item_content;
    private int questionTextColor,answerTextColor,questionTextSize,answerTextSize;


    @Override
    protected void convert(BaseViewHolder helper, QaItem item) {
        switch (helper.getItemViewType()) {
            case QaItem.ITEM_TITLE://题目
                bindQuestion(helper.getView(R.id.question_layout),item);
                break;
            case QaItem.ITEM_CONTENT:
                bindAnswer(helper.getView(R.id.answer_layout),item);
                break;

            default:
                break;
        }
    }


    private void bindQuestion(View view, QaItem item){

        CustomFontTextView byTestTextView = view.findViewById(R.id.by_test_text);
        byTestTextView.setText("Q：");
        CustomFontTextView questionBgTextView = view.findViewById(R.id.question_text);

        //去掉前缀和HTML标签
        String content=item.getRuleText().content.replace("Q：","");
        content= content.replaceAll("<p>","").replaceAll("</p>","\n").replaceAll("<br/>","");
        questionBgTextView.setText(content);

        //设置字体颜色
        if (questionTextColor!=0) {
            byTestTextView.setTextColor(questionTextColor);
            questionBgTextView.setTextColor(questionTextColor);
        }
        //字体大小
        if (questionTextSize!=0) {
            // The int size goes to setTextSize(float), which reads it in sp.
            byTestTextView.setTextSize(questionTextSize);
            questionBgTextView.setTextSize(questionTextSize);
        }

    }


    private void bindAnswer(View view,QaItem item){

        CustomFontTextView byTestTextView = view.findViewById(R.id.answer_prefix_text);
        byTestTextView.setText("A：");
        TextView questionBgTextView= view.findViewById(R.id.answer_text);

        //去掉前缀和HTML标签
        String content=item.getRuleText().content.replace("A：","");
        content= content.replaceAll("<p>","").replaceAll("</p>","\n").replaceAll("<br/>","");
        questionBgTextView.setText(content);

        if (answerTextColor!=0) {
            byTestTextView.setTextColor(answerTextColor);
            questionBgTextView.setTextColor(answerTextColor);
        }

        if (answerTextSize!=0) {
            byTestTextView.setTextSize(answerTextSize);
            questionBgTextView.setTextSize(answerTextSize);
        }
        //定制字体
        if (typeface!=null) {
            byTestTextView.setTypeface(typeface);
            byTestTextView.setIncludeFontPadding(false);
            questionBgTextView.setTypeface(typeface);
            questionBgTextView.setIncludeFontPadding(false);
        }

    }

}
