/*
 * Carries one answer for submission: record, question and collection ids, answer text and time
 * used.
 */
package com.pelnoren.topstudent.bean.paper_train;

import java.io.Serializable;

public class SubmiteAnswerOneBean implements Serializable {



    public int answerRecordId;
    public String answer;
    public long timeConsuming;
    public int questionId;

    public int questionCollectionId;

}
