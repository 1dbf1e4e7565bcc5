/*
 * Holds a ranking list plus the current student's own rank entry, and turns the student's status
 * code into a hint line for the board.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;

import java.util.List;

/**
 * @desc 排行榜bean
 */

public class RankListBean extends BaseBean {

    public int status;
    public int vipStatus; //0表示不是会员/已过期，1表示是会员
    public List<RankListItemBean> rankList;
    public int rank;
    public int correctNum;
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

    /**
     * Maps status 1 to 6 to a hint, and any other status returns an empty string. Status 3 and 4
     * embed differenceQuestionNum, and status 5 embeds timeConsuming formatted by TimeUtils. Each
     * of these values is wrapped in a font tag, so the text must be rendered as HTML. For example,
     * status 4 with differenceQuestionNum 3 shows a highlighted 3 as the number of answers still
     * needed to pass the student ranked just above.
     */
    public String getRnkDesc() {
        String rankDesc = "";
        if (status == 1) {
            rankDesc = "亲爱的" + WordReplaceUtils.getMentorLabel() + "，你已经是排行榜第1了。";
        } else if (status == 2) {
            rankDesc = "参加1次能力挑战就可以上榜哦。";
        } else if (status == 3) {
            rankDesc = "亲爱的" + WordReplaceUtils.getMentorLabel() + "，距离前10名还需答对<font color='#FF8A2A'>" + differenceQuestionNum + "</font>题。";
        } else if (status == 4) {
            rankDesc = "亲爱的" + WordReplaceUtils.getMentorLabel() + "，距离上一名还需答对<font color='#FF8A2A'>" + differenceQuestionNum + "</font>题。";
        } else if (status == 5) {
            rankDesc = "获得本称号耗时<font color='#FF8A2A'>" + (TimeUtils.formatDuration(timeConsuming)) + "</font>。";
        } else if (status == 6) {
            rankDesc = "获得称号就可以上榜哦。";
        }
        return rankDesc;
    }

}
