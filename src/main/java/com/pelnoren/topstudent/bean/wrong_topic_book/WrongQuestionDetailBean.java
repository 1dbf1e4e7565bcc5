/*
 * Holds one wrong question's full detail next to the student's answer record. questionDetail
 * carries the options, fill values, scores and solution text. answer carries up to three answer
 * strings and picture data.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class WrongQuestionDetailBean extends BaseBean {
    /**
     * Both nested objects stay null unless they are set, so check each one before reading it.
     */
    public QuestionDetail questionDetail;
    public AnswerRecord answer;

    /**
     * The stored answer: three answer strings, pictures with their count, result and status codes,
     * and the collection it belongs to.
     */
    public static class AnswerRecord {
        public String answer3;
        public String answer2;
        public int source;
        public int results;
        public boolean deleted;
        public int id;
        public int pictureAmount;
        public int status;

        public int type;
        public String answer;
        public int wrongQuestionCollectionId;
        public String pictures;
    }

    /**
     * Question content with choice options A to D, three fill values with a fill type, the true
     * and false flag texts, and both a String and an int form of the score.
     */
    public static class QuestionDetail {
        public String questionCode;
        public int autoSequence;
        public int status;
        public String flagTrue;
        public int flagResult;
        public String flagFalse;
        public int ansType;
        public String chooseResult;
        public String questionContent;
        public boolean isCollected;
        public int sequence;
        public String chooseC;
        public String chooseA;
        /**
         * Holds the score as an int, while questionScore below holds it as a String.
         */
        public int intQuestionScore;
        public int questionId;
        public int fillType;
        public String questionAbbr;
        public String resolutionProcess;
        public String questionScore;
        public String fillValue3;
        public String chooseD;
        public String fillValue2;
        public String abilityName;
        public String clickUnit;
        public String unit;
        public int id;
        public String chooseB;
        /**
         * A long, as in the other wrong-book beans that carry questionCollectionId.
         */
        public long questionCollectionId;
        public String knowledgeName;
        public String fillValue;
        public boolean correct;
        /**
         * An untyped list. Its elements have no declared type here, so cast them with care.
         */
        public List<?> videoList;
    }
}
