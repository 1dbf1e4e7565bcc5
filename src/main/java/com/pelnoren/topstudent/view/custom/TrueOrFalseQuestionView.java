/*
 * Shows a true/false question's two option labels and, in result mode, marks the option that
 * flagResult names. setData writes both labels from flagTrue and flagFalse with "<br/>" removed
 * whenever the question is not null. With isResult it also sets the tick and cross icons from
 * flagResult and colors that option's text by the stored results code.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;

public class TrueOrFalseQuestionView extends LinearLayoutCompat {
    @BindView(R.id.choose_item_1)
    LinearLayout mChooseItem1;
    @BindView(R.id.img_item_true)
    ImageView mImgItemTrue;
    @BindView(R.id.item_true)
    TextView mItemTrue;
    @BindView(R.id.choose_item_2)
    LinearLayout mChooseItem2;
    @BindView(R.id.img_item_false)
    ImageView mImgItemFalse;
    @BindView(R.id.item_false)
    TextView mItemFalse;
    private QuestionBankBean questionBean;

    public TrueOrFalseQuestionView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_true_or_false_question, this, true);
        ButterKnife.bind(rootView);
    }

    /**
     * A null question changes nothing on screen. Without isResult only the labels change, so icons
     * and colors from an earlier result call stay as they were.
     */
    public void setData(QuestionBankBean questionBean, boolean isResult) {
        this.questionBean = questionBean;
        if (null!=questionBean){
            AppUtils.setHtmlTextPlain(mItemTrue,questionBean.flagTrue.replace("<br/>", ""), true);
            AppUtils.setHtmlTextPlain(mItemFalse,questionBean.flagFalse.replace("<br/>", ""), true);
            if (isResult){ // 已回答或者加载已有结果
                Integer result = questionBean.results;
                // Mapping null to -1 sends it to the default question_not_done color; 0 gives
                // color_10CD95 and 1 gives green, unlike OnlyAnswerView, where 0 gives
                // colorPrimary.
                if (null == result) result = -1;
                int answerColor;
                switch (result) {
                    case 0:
                        answerColor = getContext().getResources().getColor(R.color.color_10CD95);
                        break;
                    case 1:
                        answerColor = getContext().getResources().getColor(R.color.green);
                        break;
                    default:
                        answerColor = getContext().getResources().getColor(R.color.question_not_done);
                        break;
                }

                // flagResult 0 puts ic_choose_true on the true option and colors its text; any
                // other value does the reverse for the false option. Only the marked option's text
                // color is set, and the other label keeps whatever color it already had.
                if (questionBean.flagResult == 0){
                    mImgItemTrue.setImageResource(R.drawable.ic_choose_true);
                    mImgItemFalse.setImageResource(R.drawable.ic_choose_false);
                    mItemTrue.setTextColor(answerColor);
                }else {
                    mImgItemTrue.setImageResource(R.drawable.ic_choose_false);
                    mImgItemFalse.setImageResource(R.drawable.ic_choose_true);
                    mItemFalse.setTextColor(answerColor);
                }
            }
        }
    }

    public TrueOrFalseQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrueOrFalseQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
