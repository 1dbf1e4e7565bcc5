/*
 * One challenge: its date window, whether it is in progress, its test papers, an order count and
 * totals.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class ChallengeDetailBean extends BaseBean {
    public ChallengeDateBean challengeDate;
    public int examInfoOrderCount;
    public int id;
    public boolean isProcess;
    public String name;
    public int setMealTotal;
    public List<TestPaperBean> testPaper;
    public int total;
}
