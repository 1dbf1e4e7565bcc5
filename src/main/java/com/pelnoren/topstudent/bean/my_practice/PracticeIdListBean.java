/*
 * Wraps a list of practice ids, created empty so callers can add directly.
 */
package com.pelnoren.topstudent.bean.my_practice;

import java.util.ArrayList;

public class PracticeIdListBean {

    /**
     * 练习id列表，list 未完成 id数量，未选中为-1
     */
    public ArrayList<Integer> arrayList = new ArrayList<>();

}
