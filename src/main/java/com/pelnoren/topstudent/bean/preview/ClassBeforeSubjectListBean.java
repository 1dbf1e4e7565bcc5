/*
 * Holds a list of per-subject entries. Each entry has a subject id and name, a count of practices
 * still to do, and a reward flag.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class ClassBeforeSubjectListBean extends BaseBean {

    /**
     * subjectId : 1
     * subjectName : 语文
     * practiceNum : 4
     * hasReward : true
     */

    public List<SubjectInfo> subjectList;


    public static class SubjectInfo {
        /**
         * Boxed Integer and Boolean stay null when a value is absent, while the primitive
         * practiceNum falls back to 0.
         */
        public Integer subjectId;
        public String subjectName;
        //待完成数量
        public int practiceNum;
        public Boolean hasReward;
    }


}
