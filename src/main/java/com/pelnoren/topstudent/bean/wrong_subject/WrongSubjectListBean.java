/*
 * Holds one subject row for the wrong-question list: its id, name, practice count and reward flag.
 */
package com.pelnoren.topstudent.bean.wrong_subject;

import com.norbelix.app.library.bean.BaseBean;

/**错题本科目列表
 */
public class WrongSubjectListBean extends BaseBean {
    /**
     * subjectId:decision
     * subjectName:决策判断
     *practiceNum : 5
     * hasReward:
     */

    public Integer subjectId;
    public String subjectName;

    public int practiceNum;
    /**
     * A boxed Boolean, so it can be null. Unbox it only after a null check.
     */
    public Boolean hasReward;
}
