/*
 * Binds a mixed list of question and answer rows for a Q&A screen. The library asks convert for
 * each row, and convert uses the row's view type to pick the question or answer binder. Each
 * binder sets a fixed label, fills the item's rule text through AppUtils.setHtmlTextPlain, and
 * then applies any style overrides held in the fields. Answer rows also take the typeface
 * override, which question rows do not.
 */
package com.pelnoren.topstudent.view.adapter.qa;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.qa.QaItem;

import java.util.List;

public class QaTextAdapter extends BaseMultiItemQuickAdapter<QaItem, BaseViewHolder> {
    /**
     * A value of 0 means the colour is unset and the layout's own colour is kept. Any other value
     * is applied to both the label and the content.
     */
    private int questionColor;
    private int answerColor;
    /**
     * A value of 0 leaves the layout's text size as it is. Otherwise the value goes to
     * TextView.setTextSize(float), which reads it in scaled pixels.
     */
    private int questionTextSize;
    private int answerTextSize;
    /**
     * When this is null, answer rows keep the layout's font. Question rows never read this field.
     */
    private Typeface typeface = null;


    /**
     * Field initializers run before the rest of the constructor body, so this id is already set
     * when addItemType uses it.
     */
    int answerLayoutId = R.layout.item_qa_answer;

    private Context context;

    public QaTextAdapter(Context context, List<QaItem> data) {
        super(data);
        this.context = context;
        // A title item is a question row and a content item an answer row.
        addItemType(QaItem.ITEM_TITLE, R.layout.item_qa_question);
        addItemType(QaItem.ITEM_CONTENT, answerLayoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaItem item) {
        // The view type comes from the item type registered in the constructor. A row of any other
        // type is left unbound.
        switch (helper.getItemViewType()) {
            case QaItem.ITEM_TITLE:
                bindQuestionView(helper.getView(R.id.rl_question), item);
                break;
            case QaItem.ITEM_CONTENT:
                bindAnswerView(helper.getView(R.id.ll_answer), item);
                break;
            default:
                break;
        }
    }

    private void bindQuestionView(View view, QaItem item) {

        // 设置标签
        CustomFontTextView qLabel = view.findViewById(R.id.tv_q);
        qLabel.setText("Q：");

        // 设置内容
        CustomFontTextView qContent = view.findViewById(R.id.tv_question_content);
        AppUtils.setHtmlTextPlain(qContent, item.getRuleText().content, false);

        // 应用自定义样式
        if (questionColor != 0) {
            qLabel.setTextColor(questionColor);
            qContent.setTextColor(questionColor);
        }

        if (questionTextSize != 0) {
            qLabel.setTextSize(questionTextSize);
            qContent.setTextSize(questionTextSize);
        }

    }

    /**
     * 绑定答案
     */
    private void bindAnswerView(View view, QaItem item) {
        // 设置标签
        CustomFontTextView aLabel = view.findViewById(R.id.tv_a);
        aLabel.setText("A：");


        // 设置内容
        TextView aContent = view.findViewById(R.id.tv_answer_content);
        // The answer row reads the same getRuleText().content field as the question row, so only
        // the item type decides which layout shows the text.
        AppUtils.setHtmlTextPlain(aContent, item.getRuleText().content, false);

        // 应用自定义样式
        if (answerColor != 0) {
            aLabel.setTextColor(answerColor);
            aContent.setTextColor(answerColor);
        }

        if (answerTextSize != 0) {
            aLabel.setTextSize(answerTextSize);
            aContent.setTextSize(answerTextSize);
        }
        // Turning off font padding removes the extra space TextView reserves above and below the
        // glyphs, which keeps the custom font aligned with the label.
        if (typeface != null) {
            aLabel.setTypeface(typeface);
            aLabel.setIncludeFontPadding(false);
            aContent.setTypeface(typeface);
            aContent.setIncludeFontPadding(false);
        }
    }

}
