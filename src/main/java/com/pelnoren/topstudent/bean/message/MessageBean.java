/*
 * Holds one message record in private fields, each reached only through a plain getter and setter
 * that copy the value in or out with no check or conversion. Times are strings in two forms: a raw
 * field such as sendTime and a matching Text field. Both are set on their own, so nothing keeps
 * them equal. Grade and class ids are single strings that this class never splits, and status sits
 * beside a separate statusText.
 */
package com.pelnoren.topstudent.bean.message;

import com.norbelix.app.library.bean.BaseBean;

/**
 * Extends BaseBean; every method below only reads or writes one field.
 */
public class MessageBean extends BaseBean {

    /**
     * id : 17008
     * schoolId : 56
     * missionId : 1
     * title : 测试报名推送1
     * content : 流平测试报名
     * scope : 2
     * types : 1
     * gradeIds : 20200000002061
     * classesIds : 20200900150504
     * subjectId : 0
     * target : 21
     * sender :
     * sendTime : 2020-01-02 11:00
     * expireBeginTime : 2020-05-01 18:00
     * expireEndTime : 2020-05-15 16:59
     * createTime : 2020-01-02 10:53
     * updateTime : 2020-01-02 10:59
     * status : 2
     * sendTimeText : 2020-01-02 11:00
     * expireBeginTimeText : 2020-05-01 18:00
     * expireEndTimeText : 2020-05-15 16:59
     * statusText :
     * isHaveNews : false
     */

    private int id;
    /**
     * Object fields start as null and int fields as 0 until a setter or parser fills them, so
     * callers should not assume a title or time is present.
     */
    private int schoolId;
    private String title;
    private String content;
    private int scope;
    private int types;
    /**
     * A String: the sample value has 14 digits, beyond the range of an int.
     */
    private String gradeIds;
    /**
     * Same string form as gradeIds; the sample again holds one 14-digit id.
     */
    private String classesIds;
    private int subjectId;
    private int target;
    private String creator;
    private int creatorId;
    private String sender;
    /**
     * Held as text in the sample's yyyy-MM-dd HH:mm form; nothing here parses or validates it, and
     * a malformed value is stored as given.
     */
    private String sendTime;
    private String expireBeginTime;
    private String expireEndTime;
    private String createTime;
    private String updateTime;
    /**
     * A bare int code; statusText is a separate field and is not derived from it.
     */
    private int status;
    /**
     * Set independently of sendTime; in the sample both hold the same text, but no code here
     * copies one to the other.
     */
    private String sendTimeText;
    private String expireBeginTimeText;
    private String expireEndTimeText;
    private String statusText;
    private boolean isHaveNews;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(String gradeIds) {
        this.gradeIds = gradeIds;
    }

    public String getClassesIds() {
        return classesIds;
    }

    public void setClassesIds(String classesIds) {
        this.classesIds = classesIds;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getExpireBeginTime() {
        return expireBeginTime;
    }

    public void setExpireBeginTime(String expireBeginTime) {
        this.expireBeginTime = expireBeginTime;
    }

    public String getExpireEndTime() {
        return expireEndTime;
    }

    public void setExpireEndTime(String expireEndTime) {
        this.expireEndTime = expireEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSendTimeText() {
        return sendTimeText;
    }

    public void setSendTimeText(String sendTimeText) {
        this.sendTimeText = sendTimeText;
    }

    public String getExpireBeginTimeText() {
        return expireBeginTimeText;
    }

    public void setExpireBeginTimeText(String expireBeginTimeText) {
        this.expireBeginTimeText = expireBeginTimeText;
    }

    public String getExpireEndTimeText() {
        return expireEndTimeText;
    }

    public void setExpireEndTimeText(String expireEndTimeText) {
        this.expireEndTimeText = expireEndTimeText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Named isHaveNews, matching the field, so the getter reads as isHaveNews while the setter
     * drops the prefix as setHaveNews.
     */
    public boolean isHaveNews() {
        return isHaveNews;
    }

    /**
     * Assigns the field directly; the parameter name differs, so no this qualifier is needed.
     */
    public void setHaveNews(boolean haveNews) {
        isHaveNews = haveNews;
    }
}
