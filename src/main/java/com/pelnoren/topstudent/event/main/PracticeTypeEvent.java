/*
 * Carries a practice type code. The constants 1 to 4 name the known codes, and the no-argument
 * constructor leaves type at 0, which matches none of them.
 */
package com.pelnoren.topstudent.event.main;

public class PracticeTypeEvent {
    /**
     * 练习页面类型事件
     */

    public PracticeTypeEvent() {
    }

    public static final int TYPE_SPECIAL_COUNT = 1;        //专项练习
    public static final int TYPE_LIMITTIME_COUNT = 2;      //限时练习
    public static final int TYPE_ERRORPRACTICE_COUNT = 3;  //错题练习
    public static final int TYPE_TEACHER_COMMENTS_COUNT = 4;  //老师点评

    public PracticeTypeEvent(int type) {
        this.type = type;
    }

    public int type;
}
