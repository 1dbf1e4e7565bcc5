/*
 * Holds an int type, and TYPE_WRONG_SUBJECT_DETAIL_LIST (1) is the only value declared here.
 */
package com.pelnoren.topstudent.bean.wrong;

public class WrongDetailBean {
    public static final int TYPE_WRONG_SUBJECT_DETAIL_LIST = 1;
    public int type;

    public WrongDetailBean(int type) {
        this.type = type;
    }
}
