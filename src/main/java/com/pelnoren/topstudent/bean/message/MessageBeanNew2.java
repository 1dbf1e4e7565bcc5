package com.pelnoren.topstudent.bean.message;

import com.norbelix.app.library.bean.BaseBean;

/**
 * desc:消息中心二级界面
 */
public class MessageBeanNew2 extends BaseBean {

    public long id;//业务id
    public int objType;//1：消息；2：通知
    public String title;
    public String content;
    /**
     * type and subType are plain ints. The codes listed on each field are the only mapping here,
     * with no enum or range check.
     */
    public int type;//推送通知类型, 1:控制台通知, 2:答疑消息, 3:审批通知, 4:课后作业, 5:报告, 6:报名推送通知
    public int subType;//推送通知子类型, 1:退费审批, 2:病假审批, 3:事假审批, 4:补卡申请, 5:特殊事件申请, 6:请假申请, 7:转班申请, 8: 学习报告, 9:诊断报告, 10:预习反馈
    public long pushTime;
    public String pushTimeStr;
    public boolean isRead;//阅读状态
    public String image;


}
