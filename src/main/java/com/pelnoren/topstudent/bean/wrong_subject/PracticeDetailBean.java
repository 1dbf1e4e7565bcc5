/*
 * Holds one practice's type code, its question detail list and a reward status code.
 */
package com.pelnoren.topstudent.bean.wrong_subject;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * 错题科目练习详情
 */
public class PracticeDetailBean extends BaseBean {

    public int practiceType;
    //详情
    public List<WrongSubjectExerciseDetail> questionList;

    public int rewardStatus;

}
