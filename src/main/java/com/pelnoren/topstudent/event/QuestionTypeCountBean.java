/*
 * Pairs a type code with a count, both set by the constructor, for example new
 * QuestionTypeCountBean(2, 8).
 */
package com.pelnoren.topstudent.event;

public class QuestionTypeCountBean {
    /**
     * 题型
     */
    public int type;

    /**
     * 数量
     */
    public int count;

    public QuestionTypeCountBean(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
