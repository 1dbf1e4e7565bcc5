/*
 * Renders a list of answered questions in a RecyclerView that has two row kinds. Type 1 rows show
 * one question. Type 2 rows show a stem, with its child questions in a nested list. bindQuestion
 * turns the stored answer codes into display text, then acts on the answer type. For true/false
 * questions (ansType 1) it marks two buttons. For choice questions (ansType 0) it calls
 * bindChoices to mark the options. For ansType 2 it hides the choice area. In both marking cases
 * the correct answer gets the correct background and a wrong student pick gets the error
 * background. Row views are recycled, so every bind resets checks and backgrounds before setting
 * them.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.QuestionAnswerBean;

import java.util.List;

public class QuestionAnswerAdapter extends BaseMultiItemQuickAdapter<QuestionAnswerBean, BaseViewHolder> {

    /**
     * Background for the correct answer. wrongBackground marks a student's wrong pick.
     */
    private int correctBackground = R.drawable.selector_checkbox_question_checked_unchecked_green_r25;
    private int wrongBackground = R.drawable.selector_checkbox_question_error2_r25;
    /**
     * Pixel width passed to setHtmlTextWithSize for the true/false labels, computed once from
     * 120dp.
     */
    private int itemWidth =  DensityUtils.dp2px(120.0F);


    /**
     * A nested adapter for one type 2 row. Children are bound with isChild true, so they show no
     * question time.
     */
    private BaseQuickAdapter newChildAdapter() {
        return new BaseQuickAdapter<QuestionAnswerBean, BaseViewHolder>(R.layout.item_of_question_record2_1) {

            @Override
            protected void convert(BaseViewHolder helper, QuestionAnswerBean item) {
                bindQuestion(helper, item, true);
                // This runs after bindQuestion, so it overwrites the question number with the
                // child's 1-based position; the first child reads 附题干1内容.
                helper.setText(R.id.helper_id_9, "附题干" + (helper.getLayoutPosition() + 1) + "内容");
            }
        };
    }

    /**
     * Maps view types 1 and 2 to their layouts. BaseMultiItemQuickAdapter reads each item's type
     * from the bean itself.
     */
    public QuestionAnswerAdapter(List<QuestionAnswerBean> data) {
        super(data);
        addItemType(1, R.layout.item_of_question_record);
        addItemType(2, R.layout.item_of_question_record2);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswerBean item) {
        // A view type other than 1 or 2 leaves the row's views as they were.
        int itemViewType = helper.getItemViewType();
        if (1 == itemViewType) {
            bindQuestion(helper, item, false);
        } else if (2 == itemViewType) {
            helper.setText(R.id.helper_id_9, "题号：" + item.num);
            AppUtils.setHtmlTextPlain((TextView) helper.getView(R.id.cftv_title), item.askQuestion, false);
            helper.setText(R.id.helper_id_13, "抽问时间：" + item.lastOperatorTime);
            RecyclerView rv_other = helper.getView(R.id.rv_other);
            // Each type 2 row attaches an adapter of its own and fills it with its children.
            BaseQuickAdapter childAdapter = newChildAdapter();
            rv_other.setAdapter(childAdapter);
            // The nested list gets a vertical layout manager built from the outer RecyclerView's
            // context. Its data is set only after the adapter and the manager are attached.
            rv_other.setLayoutManager(new XLinearLayoutManager(getRecyclerView().getContext(), LinearLayoutManager.VERTICAL, false));
            childAdapter.setNewData(item.childrenQuestions);
        }
    }

    private void bindQuestion(BaseViewHolder helper, QuestionAnswerBean data, boolean isChild) {
        // Option labels come from the comma-separated chooseText, or from the default chooseItems
        // when it is empty. For example, chooseText "P,Q" gives the labels P and Q.
        String[] items = TextUtils.isEmpty(data.chooseText) ? QuestionAnswerBean.chooseItems : data.chooseText.split(",");
        String myAnswer = data.answer;
        // For true/false, flagResult 0 shows the first label as the answer, and any other value
        // shows the second.
        if (data.ansType == 1) {
            myAnswer = data.flagResult == 0 ? items[0] : items[1];
        } else if (data.ansType == 0) {
            // chooseResult holds comma-separated letters. Each letter's code minus 65 (the code of
            // 'A') indexes the labels. For example, "A,C" becomes the labels at index 0 and 2,
            // joined by a comma.
            String[] usRightChar = data.chooseResult.split(",");
            myAnswer = "";
            for (int i = 0; i < usRightChar.length; i++) {
                String s = usRightChar[i];
                // Only the first character of each part is used. It must be an upper-case letter
                // whose index falls within the label count.
                char myRightChar = s.toCharArray()[0];
                int myRightIndex = myRightChar - 65;
                myAnswer += items[myRightIndex] + (i < usRightChar.length - 1 ? "," : "");
            }
        }
        helper.setText(R.id.helper_id_9, "题号：" + data.num);
        helper.setText(R.id.helper_id_19, "(" + data.getQuestionTypeText() + ")");
        // The single/multiple tag shows only for choice questions. It reads 多选 when chooseResult
        // contains a comma, meaning more than one letter.
        helper.setGone(R.id.helper_id_18, data.ansType == 0);
        helper.setText(R.id.helper_id_18, (data.ansType == 0) ? (data.chooseResult.contains(",") ? "多选" : "单选") : "单选");
        AppUtils.setHtmlTextPlain((TextView) helper.getView(R.id.cftv_title), data.askQuestion, false);
        AppUtils.setHtmlTextPlain((TextView) helper.getView(R.id.question_answer_adapter_id), myAnswer, false);
        if (!isChild) {
            helper.setText(R.id.helper_id_13, "抽问时间：" + data.lastOperatorTime);
        }
        if (data.ansType == 2) {
            helper.setGone(R.id.flChooseAndJudge, false);
        } else if (data.ansType == 1) {
            helper.setGone(R.id.flChooseAndJudge, true);
            helper.setGone(R.id.judgeQuesion, true);
            helper.setGone(R.id.question_answer_adapter_id_2, false);
            RadioButton rb_true = helper.getView(R.id.rb_true);
            RadioButton rb_false = helper.getView(R.id.rb_false);
            rb_true.setClickable(false);
            rb_false.setClickable(false);
            // Both buttons, their check and mark, are reset first because row views are reused between items.
            rb_true.setChecked(false);
            rb_false.setChecked(false);
            rb_true.setBackground(null);
            rb_false.setBackground(null);
            AppUtils.setHtmlTextWithSize(rb_true, items[0] + "、" + data.flagTrue, itemWidth);
            AppUtils.setHtmlTextWithSize(rb_false, items[1] + "、" + data.flagFalse, itemWidth);
            RadioButton rbChoose = null;
            // flagResult picks the correct button: 0 means true and 1 means false. Unless
            // stuResult is 2, that button is checked with the correct background.
            switch (data.flagResult) {
                case 0:
                    if (data.stuResult != 2) {
                        rb_true.setChecked(true);
                        rb_true.setBackgroundResource(correctBackground);
                    }
                    // stuResult 0 points at the correct button and stuResult 1 at the other
                    // button. stuResult 2 leaves no student button.
                    switch (data.stuResult) {
                        case 0:
                            rbChoose = rb_true;
                            break;
                        case 1:
                            rbChoose = rb_false;
                            break;
                        case 2:
                            break;
                    }
                    break;
                case 1:
                    if (data.stuResult != 2) {
                        rb_false.setChecked(true);
                        rb_false.setBackgroundResource(correctBackground);
                    }
                    switch (data.stuResult) {
                        case 0:
                            rbChoose = rb_false;
                            break;
                        case 1:
                            rbChoose = rb_true;
                            break;
                        case 2:
                            rbChoose = null;
                            break;
                    }
                    break;
            }
            // Marks the student's button. It gets the correct background when stuResult is 0 and
            // the error background when it is 1, so a wrong pick shows beside the correct one. For
            // example, flagResult 1 with stuResult 1 leaves false marked correct and true marked
            // wrong.
            if (rbChoose != null) {
                switch (data.stuResult) {
                    case 0:
                        rbChoose.setChecked(true);
                        rbChoose.setBackgroundResource(correctBackground);
                        break;
                    case 1:
                        rbChoose.setChecked(true);
                        rbChoose.setBackgroundResource(wrongBackground);
                        break;
                }
            }
        } else if (data.ansType == 0) {
            // Choice questions show the option group and hide the true/false group.
            helper.setGone(R.id.flChooseAndJudge, true);
            helper.setGone(R.id.judgeQuesion, false);
            helper.setGone(R.id.question_answer_adapter_id_2, true);
            bindChoices(helper, data);
        }
    }

    // 绑定答案数据
    private void bindChoices(BaseViewHolder helper, QuestionAnswerBean data) {
        String[] items = TextUtils.isEmpty(data.chooseText) ? QuestionAnswerBean.chooseItems :
                data.chooseText.split(",");
        // A chooseNum of 0 defaults to 4 options. The default is written back into the bean, so
        // later binds of the same item see 4.
        if (data.chooseNum == 0) {
            data.chooseNum = 4;
        }
        int chooseNum = data.chooseNum;
        int textWidth =  DensityUtils.dp2px(120.0F);
        // Option views from chooseNum upward are hidden and those below it shown, as a reused row
        // may have hidden them. A chooseNum above the array length shows all of them.
        for (int i = chooseNum; i < QuestionAnswerBean.chooseItems.length; i++) {
            helper.setGone(QuestionAnswerBean.chooseItemViewId[i], false);
        }
        for (int i = 0; i < QuestionAnswerBean.chooseItems.length; i++) {
            if (i >= chooseNum) {
                break;
            }
            String chooseItem = QuestionAnswerBean.chooseItems[i];
            helper.setGone(QuestionAnswerBean.chooseItemViewId[i], true);
            RadioButton rb_choice = helper.getView(QuestionAnswerBean.chooseItemViewId[i]);
            rb_choice.setClickable(false);
            // A reused row's option may still carry the last item's mark.
            rb_choice.setChecked(false);
            rb_choice.setBackground(null);
            String chooseItemText = "";
            // Each option's text comes from the bean field for its letter. A letter outside A to H
            // leaves the text empty.
            if ("A".equalsIgnoreCase(chooseItem)) {
                chooseItemText = data.chooseA;
            } else if ("B".equalsIgnoreCase(chooseItem)) {
                chooseItemText = data.chooseB;
            } else if ("C".equalsIgnoreCase(chooseItem)) {
                chooseItemText = data.chooseC;
            } else if ("D".equalsIgnoreCase(chooseItem)) {
                chooseItemText = data.chooseD;
            } else if ("E".equalsIgnoreCase(chooseItem)) {
                chooseItemText = data.chooseE;
            } else if ("F".equalsIgnoreCase(chooseItem)) {
                chooseItemText = data.chooseF;
            } else if ("G".equalsIgnoreCase(chooseItem)) {
                chooseItemText = data.chooseG;
            } else if ("H".equalsIgnoreCase(chooseItem)) {
                chooseItemText = data.chooseH;
            }
            String text = items[i] + "、" + chooseItemText;
            AppUtils.setHtmlTextWithSize(rb_choice, text, textWidth);
            boolean isRight = false;
            // An option counts as correct when chooseResult contains its letter as a substring.
            // When stuResult is 2, no option is marked.
            if (data.chooseResult.contains(chooseItem) && data.stuResult != 2) {
                rb_choice.setChecked(true);
                rb_choice.setBackgroundResource(correctBackground);
                isRight = true;
            }
            // Student picks are read from stuAnswer. With stuResult 0 each picked option gets the
            // correct background. With stuResult 1 only picks that are not correct get the error
            // background. With stuResult 2 nothing is added. For example, answer "B", stuAnswer
            // "C" and stuResult 1 leave B marked correct and C marked wrong.
            if ((data.stuAnswer != null) && data.stuAnswer.contains(chooseItem)) {
                switch (data.stuResult) {
                    case 0:
                        rb_choice.setBackgroundResource(correctBackground);
                        rb_choice.setChecked(true);
                        break;
                    case 1:
                        if (!isRight) {
                            rb_choice.setBackgroundResource(wrongBackground);
                            rb_choice.setChecked(true);
                        }
                        break;
                }
            }
        }
    }
}
