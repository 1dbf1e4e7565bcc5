/*
 * Pairs a type code with a count, both set by the constructor, for example new
 * ReviewTypeCountBean(3, 4).
 */
package com.pelnoren.topstudent.event;

public class ReviewTypeCountBean {
    /**
     * 题型
     */
    public int type;

    /**
     * 数量
     */
    public int count;

    public ReviewTypeCountBean(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
