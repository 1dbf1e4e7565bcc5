/*
 * Holds the text of one headline, as listed in IndexHomeBean.
 */
package com.pelnoren.topstudent.bean.main;

public class HeadlineBean{

    public String content;
}
