/*
 * One row of the invite ranking: student id, avatar, name, sex, rank, count and a display flag.
 */
package com.pelnoren.topstudent.bean.sign_in;

public class StudentRankBean {

    public int              stuId;
    public int              number;
    public int              rank;  //排名
    public String           stuAvatar;
    public String           stuName;   //名字
    public String           sex; //male(男)female(女)
    public boolean          isShow;  //是否显示上一名（头像、名字、人数，但是要正常显示排名和数量）


}
