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
}
