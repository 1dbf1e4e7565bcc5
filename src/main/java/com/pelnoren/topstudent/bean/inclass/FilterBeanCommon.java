package com.pelnoren.topstudent.bean.inclass;

import java.io.Serializable;

/**
 * One option of a filter list (subject, grade, type, status...): the server's code and name, and
 * whether the option is chosen in the dialog that shows it.
 */
public class FilterBeanCommon implements Serializable {

    public int code;
    public String name;
    public boolean isSelected;

    /** The name, as the screens show a list of chosen options ("A, B"). */
    @Override
    public String toString() {
        return name;
    }
}
