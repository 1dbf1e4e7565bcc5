/*
 * Teacher entry with code, avatar URL and name, plus a client-side isSelected flag.
 */
package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

public class BigTeacherInfoBean implements Serializable {
    /**
     * code : 23
     * headImg : url
     */

    public int code;
    public String headImg;
    public String name;
    public boolean isSelected;
}
