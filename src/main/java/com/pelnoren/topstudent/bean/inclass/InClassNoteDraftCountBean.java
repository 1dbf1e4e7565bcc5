/*
 * Draft-box counts: total notes and sheets, plus a breakdown by practice that gives each
 * practice's name, id and draft count.
 */
package com.pelnoren.topstudent.bean.inclass;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

//草稿箱题数
public class InClassNoteDraftCountBean extends BaseBean {

    public int notesCount;//草稿箱题目总数
    public int draftCount; //草稿纸总数
    public List<NoteDraftListBean> draftPracticeList;

    public static class NoteDraftListBean implements Serializable {

        public String practiceName;//比如：课堂（课堂练某题）   作业（作业的练某题（就是课后的练某题）） 考试（考试的练某题）
        public long practiceId;
        public int count;//草稿数量
    }
}
