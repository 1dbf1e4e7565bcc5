/*
 * Pairs a filter name with a nullable status code.
 */
package com.pelnoren.topstudent.bean.main;

import java.io.Serializable;

public class StatusFilterBean implements Serializable{
    public String name;
    public Integer status;
}
