package com.pelnoren.topstudent.bean.inclass;

import com.norbelix.app.library.bean.BaseBean;

//获取草稿箱中的第一个草稿纸的详情
public class InClassNoteDraftDetailBean extends BaseBean {

    public String creatorTime;//草稿创建时间;
    public long id;//草稿id;
    /**
     * Integer rather than int, so a missing value stays null; null marks a first attempt.
     */
    public Integer sort;//第一页(最新的草稿)的sort, 不存在说明是第一次做
    public String stuName;//姓名;
    public String practiceName;//类型(课堂,作业,考试);
    public String picture;//草稿页
    public int isLike;//是否点赞, 0:未点赞, 1:已点赞;
    public int status;

    public boolean selected;//模拟选中状态
}
