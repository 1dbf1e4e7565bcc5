/*
 * Holds the text of one filter option.
 */
package com.pelnoren.topstudent.bean.main;

import java.io.Serializable;

public class FilterItemBean implements Serializable {
    public String filterText;
}
