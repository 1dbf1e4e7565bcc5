/*
 * Row model for the multi-type quick adapters. The type code given to the constructor comes back
 * from getItemType so the adapter can pick a layout. The question and mini-class stay null until
 * their setters are called.
 */
package com.pelnoren.topstudent.view.adapter2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;

public class AnswerDetailItem implements MultiItemEntity {
    /**
     * Type codes returned by getItemType; both question adapters register a layout only for
     * ITEM_ANSWER_DETAIL.
     */
    public static final int ITEM_ANSWER_DETAIL = 1;
    public static final int ITEM_VIDEO_LIST_ITEM = 2;
    private int itemType;
    private MinClassBean minClass;
    private QuestionBankBean questionBank;

    public AnswerDetailItem(int itemType) {
        this.itemType = itemType;
    }

    public MinClassBean getMinClass() {
        return minClass;
    }

    public QuestionBankBean getQuestionBank() {
        return questionBank;
    }

    public void setMinClass(MinClassBean minClass) {
        this.minClass = minClass;
    }

    public void setQuestionBank(QuestionBankBean questionBank) {
        this.questionBank = questionBank;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
