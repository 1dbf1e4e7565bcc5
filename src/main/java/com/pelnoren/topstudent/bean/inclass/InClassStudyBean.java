package com.pelnoren.topstudent.bean.inclass;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;

//上课记录子项
public class InClassStudyBean implements Serializable {

    public String subjectName;//老师所教的科目 英语
    public String className;//课程名称
    public long classId;//课程id, 请求接口所用到的课程id 12551254
    public String endTime;//下课时间, 需要开始时间拼接, 用于判断课程状态 09:00
    public int categoryType;//大班课或一对一类型:1.大班课(口语课、文章课、视频课)，2.一对一(特训课，掌习课) 2
    public String classTypeName;//课程名称(如:文章课、特训课) 特训课
    public String classHeadTeacherNames;//班主任的名单，有多个会顿号分割
    public String socketUrl;//websocket url
    /**
     * Epoch milliseconds, e.g. 1550644200000. The course status is derived by combining this with
     * the endTime text such as "09:00".
     */
    public long classBeginTime;//开始时间, 时间戳, 前端拼接用于判断课程状态 1550644200000
    public String currencyNumPrice;//赚钱的学豆数量
    public boolean isExpire;//是否过期
    public String classNameDesc;//只做拼接班级名称使用 A003数学.初二年级
    public String totalCurrencyNumPrice;//赚钱的总学豆数量
    public int classTaskType;
    public boolean vipIsExpire;//vip体验是否过期 true
    public String weekDay;//周几 周一
    public boolean isPay;//是否已购买
    public String beginTime;//开始时间(09:00) 09:00

    public String classBeginDate;//课程开始日期
    public long classEndTime;//结束时间戳
    public int classNumber;
    public String classIntroduction;

    public long timeStamp;//倒计时时间戳
    public long timetableTaskId;//课堂ID 11102678
    public long classTeacherId;//老师ID 11127085
    public int onlineClassType;//对应消息中的type 1
    public int status;//课程状态：0-即将开始；1-正在上课；2-今日已结束
    public String classTeacherName;//教师名字
    public long classDuration;//课程时长 40
    public long classHeadTeacherId;//班主任ID 11415127

    public boolean usedAnsweringQuestionCard;
    public int identityType;//身份：1-学生；2-老师 1
    public int answeringQuestionSurplusNum;
    /**
     * Marked transient, so Java serialization drops it and a deserialized copy holds null here.
     * Dispose of or recreate the subscription on the live instance.
     */
    public transient Disposable subscribe;
    public int needAnsweringQuestionNum;
    public int classMode;//口语课-小班，文章课-大班，特训课-一对一  （小班、大班、一对一）
    public int classTimeNum;//签到次数, 会用于用户签到操作标识, 1
    public long onlineClassCourseId;
}
