/*
 * Data holder for one grade record: code, name, sort sequence, status, linked subject id, and
 * creator and update audit data. It has no methods of its own.
 */
package com.pelnoren.topstudent.bean.common;

import com.norbelix.app.library.bean.BaseBean;

public class GradeBean extends BaseBean {
    /**
     * 年级代码
     */
    public String code;
    /**
     * Timestamps stay as Strings, and nothing here parses them.
     */
    public String createTime;
    public String creator;
    public int creatorId;
    /**
     * 年级id
     */
    public int id;
    /**
     * 年级名称
     */
    public String name;
    public String remark;
    /**
     * 排序
     */
    public int sequence;
    /**
     * 状态
     */
    public int status;
    /**
     * 科目id
     */
    public int subjectId;
    public int type;
    public String updateTime;
}
