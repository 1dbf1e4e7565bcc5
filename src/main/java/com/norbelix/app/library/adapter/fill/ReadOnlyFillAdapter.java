/*
 * Shows each blank of a fill-in question read-only in three TextViews, laid out per fillType. The
 * editable flag picks the source: true reads the standard answer fields (answer, answer2, answer3)
 * split on commas, and false reads the stored fill values (fillValue, fillValue2, fillValue3)
 * split on "&". Each row shows the entry at its list position, and a missing entry or an all-blank
 * source shows "无".
 */
package com.norbelix.app.library.adapter.fill;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbelix.app.library.R;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.FormatUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 *填空题展示列表
 *两种显示类型：标准答案、答题过程中存储的答案
 */
public class ReadOnlyFillAdapter extends CommonAdapter<String> {

    //普通题
    public static final int FILL_ANSWER_NORMAL = 0;
    //分数题
    public static final int FILL_ANSWER_FRACTION = 1;
    //带数字分数题
    public static final int FILL_ANSWER_WITH_FRACTIONS = 2;

    private QuestionBankBean questionBank;
    private int fillType;
    /**
     * Nothing becomes editable here; the flag only selects the source fields and the separator.
     */
    private boolean editable;//true显示标准答案，false显示存储的答案

    public ReadOnlyFillAdapter(Context context, int layoutId, List<String> datas, int fillType, QuestionBankBean questionBank, boolean editable) {
        super(context, layoutId, datas);
        this.fillType=fillType;
        this.questionBank=questionBank;
        this.editable=editable;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        // Without a question bean, the row is left as it was inflated or recycled.
        if(questionBank==null) return;
        TextView tvAnswer=holder.getView(R.id.tv_fill_answer);
        TextView tvSon=holder.getView(R.id.tv_fill_son);
        TextView tvMother=holder.getView(R.id.tv_fill_mother);
        if(fillType==FILL_ANSWER_NORMAL){
            holder.setVisible(R.id.ll_fraction,false);
            // The params are set back unchanged; the text is made multi-line and left-aligned so
            // that long answers can wrap.
            ViewGroup.LayoutParams layoutParams=tvAnswer.getLayoutParams();
            tvAnswer.setLayoutParams(layoutParams);
            tvAnswer.setSingleLine(false);
            tvAnswer.setGravity(Gravity.LEFT);
            if(editable&& FormatUtils.isBlank(questionBank.answer)){
                tvAnswer.setText("无");
                tvMother.setText("无");
            }else if(!editable&& FormatUtils.isBlank(questionBank.fillValue)){
                tvAnswer.setText("无");
            }else {
                // For example, with stored fillValue "x&y", row 1 shows "y" and row 2 shows "无";
                // the standard answer is split on commas instead.
                String[] answers=editable?questionBank.answer.split(","):questionBank.fillValue.split("&");
                if(answers.length>position)tvAnswer.setText(answers[position]);
                else tvAnswer.setText("无");
            }
        }else if(fillType==FILL_ANSWER_FRACTION){
            // Pure fraction: the scv_fill_answer group is hidden, and tvSon and tvMother share
            // tvAnswer's LayoutParams instance.
            holder.setVisible(R.id.scv_fill_answer,false);
            ViewGroup.LayoutParams layoutParams=tvAnswer.getLayoutParams();
            tvSon.setLayoutParams(layoutParams);
            tvMother.setLayoutParams(layoutParams);
            tvAnswer.setGravity(Gravity.CENTER);
            // "无" goes into both views only when both parts are blank; if just one part is blank,
            // the other still shows by position.
            if(editable&& FormatUtils.isBlank(questionBank.answer) && FormatUtils.isBlank(questionBank.answer2)){
                tvSon.setText("无");
                tvMother.setText("无");
            }else if(!editable && FormatUtils.isBlank(questionBank.fillValue) && FormatUtils.isBlank(questionBank.fillValue2)){
                tvSon.setText("无");
                tvMother.setText("无");
            }else {
                String sonText=editable?questionBank.answer:questionBank.fillValue;
                String motherText=editable?questionBank.answer2:questionBank.fillValue2;
                // A null part becomes an empty array, so that side shows "无" on every row; for
                // example, with fillValue "1&3" and fillValue2 null, row 0 shows "1" and "无".
                String[] answers=sonText==null?new String[0]:sonText.split(editable?",":"&");
                String[] answers2=motherText==null?new String[0]:motherText.split(editable?",":"&");
                if(answers.length>position)tvSon.setText(answers[position]);
                else tvSon.setText("无");
                if(answers2.length>position)tvMother.setText(answers2[position]);
                else tvMother.setText("无");
            }
        }else if(fillType==FILL_ANSWER_WITH_FRACTIONS){
            ViewGroup.LayoutParams layoutParams=tvAnswer.getLayoutParams();
            tvAnswer.setLayoutParams(layoutParams);
            tvSon.setLayoutParams(layoutParams);
            tvMother.setLayoutParams(layoutParams);
            tvAnswer.setGravity(Gravity.CENTER);
            // Mixed form with three parts; all three views show "无" only when all three source
            // strings are blank.
            if(editable&& FormatUtils.isBlank(questionBank.answer) && FormatUtils.isBlank(questionBank.answer2) && FormatUtils.isBlank(questionBank.answer3)){
                tvAnswer.setText("无");
                tvSon.setText("无");
                tvMother.setText("无");
            }else if(!editable && FormatUtils.isBlank(questionBank.fillValue) && FormatUtils.isBlank(questionBank.fillValue2) && FormatUtils.isBlank(questionBank.fillValue3)){
                tvAnswer.setText("无");
                tvSon.setText("无");
                tvMother.setText("无");
            }else {
                String answerText=editable?questionBank.answer:questionBank.fillValue;
                String sonText=editable?questionBank.answer2:questionBank.fillValue2;
                String motherText=editable?questionBank.answer3:questionBank.fillValue3;
                // Uses the same null-to-empty guard and per-row indexing as the fraction case, for
                // the integer, tvSon and tvMother parts.
                String[] answers=answerText==null?new String[0]:answerText.split(editable?",":"&");
                String[] answers2=sonText==null?new String[0]:sonText.split(editable?",":"&");
                String[] answers3=motherText==null?new String[0]:motherText.split(editable?",":"&");
                if(answers.length>position)tvAnswer.setText(answers[position]);
                else tvAnswer.setText("无");
                if(answers2.length>position)tvSon.setText(answers2[position]);
                else tvSon.setText("无");
                if(answers3.length>position)tvMother.setText(answers3[position]);
                else tvMother.setText("无");
            }
        }
    }
}
