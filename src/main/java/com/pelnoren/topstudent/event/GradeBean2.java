/*
 * Public-field holder with only the default constructor, so every field starts unset.
 */
package com.pelnoren.topstudent.event;

public class GradeBean2 {
    /**
     * 年级
     */
    public int grade;

    /**
     * 标题
     */
    public String title;

    /**
     * 年级名称
     */
    public String gradeName;
}
