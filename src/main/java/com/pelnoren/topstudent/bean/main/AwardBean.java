/*
 * Pairs an award icon with its reward number, both set by the constructor. It is Serializable, so
 * lists of it can sit inside PerfectStudentUserInfoAwardBean.
 */
package com.pelnoren.topstudent.bean.main;

import java.io.Serializable;

public class AwardBean implements Serializable {

    public String icon;
    public Integer rewardNumber;

    public AwardBean(String icon, Integer rewardNumber) {
        this.icon = icon;
        this.rewardNumber = rewardNumber;
    }
}
