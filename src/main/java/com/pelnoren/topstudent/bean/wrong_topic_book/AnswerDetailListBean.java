/*
 * Holds one page of answered wrong questions with paging data and VIP flags. The class is
 * Serializable and so is its nested DTO, so the whole object, list included, can go through Java
 * serialization.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AnswerDetailListBean extends BaseBean implements Serializable {

    /**
     * title : 共1道
     * scope : 9月15日
     * questionTotal : 1
     * page : 1
     * limit : 10
     * hasNextPage : false
     * questionBanks : [{"questionId":322454,"difficultyStar":3,"knowledgeName":"水资源的利用","questionContent":"常见的金属材料有铁、铝、铜等的合金。","sourceName":"人口问题","wrongTime":"2023年09月15日 21：31","isCollected":false,"answerDetailId":3484,"collectId":0,"questionCollectionId":0,"source":0}]
     * educationBeans : 0
     * vipOpen : false
     * vipConfigOpen : false
     */

    public String title;
    public String scope;
    /**
     * Paging fields are boxed types, so each may be null. The sample shows questionTotal 1, page
     * 1, limit 10 and hasNextPage false, which is a single page.
     */
    public Integer questionTotal;
    public Integer page;
    public Integer limit;
    public Boolean hasNextPage;
    public Integer educationBeans;
    public Boolean vipOpen;
    public Boolean vipConfigOpen;
    public List<QuestionBanksDTO> questionBanks;

    /**
     * Must implement Serializable itself because the outer bean holds a List of it. Java
     * serialization fails on the first element that is not serializable.
     */
    public static class QuestionBanksDTO implements Serializable {
        /**
         * questionId : 322454
         * difficultyStar : 3
         * knowledgeName : 水资源的利用
         * questionContent : 常见的金属材料有铁、铝、铜等的合金。
         * sourceName : 人口问题
         * wrongTime : 2023年09月15日 21：31
         * isCollected : false
         * answerDetailId : 3484
         * collectId : 0
         * questionCollectionId : 0
         * source : 0
         */
        public int questionId;
        public int difficultyStar;
        public String knowledgeName;
        public String questionContent;
        public String sourceName;
        public String wrongTime;
        /**
         * Boxed, so it may be null when the data leaves it out. Check it before you unbox.
         */
        public Boolean isCollected;
        /**
         * A long even though the sample value fits in an int, so larger ids still parse.
         */
        public long answerDetailId;
        /**
         * Not in the sample record. It stays null unless it is set.
         */
        public Integer realTag;
        public Integer collectId;
        public long questionCollectionId;
        public int source;
    }
}
