/*
 * Holds one row of a ranking list, with the same student fields as RankListBean. Here rankDesc is
 * a plain stored string, not computed, and rankList nests further rows of this same type.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class RankListItemBean extends BaseBean {

    public int vipStatus; //0表示不是会员/已过期，1表示是会员
    public List<RankListItemBean> rankList;
    public int rank;
    public String rankDesc;
    public int correctNum; //答对题数
    public String studentName;
    public String cover;
    public int credit;
    public String totalTime; // 耗时
    public int hiddenScore;
    public int differenceQuestionNum;
    public long timeConsuming;
    public String sex; //M表示男生，否则表示女生
    public int starNum; //星数
    public String appellationName; //称号名称
    public String appellationIcon;  //称号黑白icon
    public String appellationTextIcon;  //称号文字黑白icon
    public int stuId;
}
