/*
 * Lists one subject with its paper types. Each nested entry carries an id, code, name, intro,
 * icon, an unsubmitted-paper flag, and a participant count with its text form.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LearningHomeBean extends BaseBean {

    /**
     * subjectId : 25001
     * subjectName : 语文
     */

    public int subjectId;
    public String subjectName;
    public List<PaperTypeListBean> paperTypeList;

    /**
     * Declared Serializable so a single entry can go through Java serialization on its own.
     */
    public static class PaperTypeListBean implements Serializable{
        /**
         * paperTypeCode:试卷类型码
         * paperTypeName:试卷类型名称
         * hasUnCommitPaper是否有未提交的试卷，true有，false无
         */

        public int paperTypeId;
        public int paperTypeCode;
        public String paperTypeName;
        public String paperTypeIntroduce;
        public String icon;
        public boolean hasUnCommitPaper;
        public int participants;//根据这个值进行排序
        public String participantsStr;//根据这个值进行排序
    }
}
