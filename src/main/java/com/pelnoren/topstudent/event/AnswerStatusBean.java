/*
 * Carries one boolean flag that is set at construction but stays publicly writable afterwards.
 */
package com.pelnoren.topstudent.event;

public class AnswerStatusBean {
    /**
     * 是否有答题记录
     */
    public boolean hasAnswerRecord;

    public AnswerStatusBean(boolean hasAnswerRecord) {
        this.hasAnswerRecord = hasAnswerRecord;
    }
}
