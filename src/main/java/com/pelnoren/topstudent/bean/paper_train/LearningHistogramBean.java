/*
 * Describes one histogram bar: its color, its ratio, the score range it covers and the text shown
 * above it.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

public class LearningHistogramBean extends BaseBean {

    //颜色
    public int color;

    //百分比
    public double ratio;

    //分数区间
    public String scoreInterval;

    //柱状条顶部描述
    public String upText;

    /**
     * Argument order is ratio, color, range, text, which is not the field order.
     */
    public LearningHistogramBean(double ratio, int color, String scoreInterval, String upText) {
        this.ratio = ratio;
        this.color = color;
        this.scoreInterval = scoreInterval;
        this.upText = upText;
    }
}
