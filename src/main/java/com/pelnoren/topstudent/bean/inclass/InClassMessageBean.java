package com.pelnoren.topstudent.bean.inclass;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.bean.BaseBean;

public class InClassMessageBean extends BaseBean implements MultiItemEntity {

    public static final int TEACHER = 1;//左
    public static final int STUDENT = 2;//右


    public int type;//类型
    public String cover;//头像
    public String content;//内容
    public String time;//时间 15:49
    public String userName;//老师名字
    public int contentType;
    /*0:文字
     * 1:抢答提醒
     * 2:老师点赞
     * 3:老师签收
     * 4:老师点赞
     * 5:老师撤消点赞
     * 6:老师警告
     * */

    @Override
    public int getItemType() {
        // type doubles as the adapter view type: TEACHER (1) is shown on the left and STUDENT (2)
        // on the right.
        return type;
    }
}
