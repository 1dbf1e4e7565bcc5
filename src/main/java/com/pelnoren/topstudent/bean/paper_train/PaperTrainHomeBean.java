/*
 * Lists subjects for the paper-training home beside an untyped paperTypeList.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PaperTrainHomeBean extends BaseBean implements Serializable {

    public List<SubjectListBean> subjectList;
    public List<?> paperTypeList;

    public static class SubjectListBean implements Serializable {
        public long subjectId;
        public String subjectName;

        /**
         * Declaring this constructor removes the implicit no-argument one, so the nested class has
         * none.
         */
        public SubjectListBean(long subjectId, String subjectName) {
            this.subjectId = subjectId;
            this.subjectName = subjectName;
        }
    }
}
