/*
 * Pairs a type code with a count, both set by the constructor, for example new
 * PracticeTypeCountBean(1, 5).
 */
package com.pelnoren.topstudent.event;

public class PracticeTypeCountBean {
    /**
     * 题型
     */
    public int type;

    /**
     * 数量
     */
    public int count;

    public PracticeTypeCountBean(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
