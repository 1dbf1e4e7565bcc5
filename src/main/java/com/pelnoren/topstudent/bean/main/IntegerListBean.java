/*
 * Wraps a list of integers that starts empty rather than null.
 */
package com.pelnoren.topstudent.bean.main;

import java.util.ArrayList;

public class IntegerListBean {
    public ArrayList<Integer> arrayList = new ArrayList<>();
}
