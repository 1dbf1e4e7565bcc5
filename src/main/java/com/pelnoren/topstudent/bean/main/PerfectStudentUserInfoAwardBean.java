/*
 * Wraps a list of AwardBean rewards behind a getter and setter. data starts as an empty ArrayList,
 * and setData replaces it with whatever list is passed.
 */
package com.pelnoren.topstudent.bean.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerfectStudentUserInfoAwardBean implements Serializable {
   private List<AwardBean> data = new ArrayList<>();

    public List<AwardBean> getData() {
        return data;
    }

    public void setData(List<AwardBean> data) {
        this.data = data;
    }
}
