/*
 * Fixed in-class reminders. Each constant holds a numeric code, a title and a message text. The
 * message is built when the enum initialises, by joining fixed text with labels from
 * WordReplaceUtils.
 */
package com.pelnoren.topstudent.bean.inclass;

import com.norbelix.app.library.util.WordReplaceUtils;

//学生上课时接收的消息
public enum InClassPushEnum {

    /**
     * The labels are read once, when the enum class initialises, so later label changes do not
     * reach these message strings.
     */
    ANSWERING(1, "提示", "你还有进行中答题未完成，请立即前往我的" + WordReplaceUtils.getStudyRoomLabel() + "完成"),
    ROLL_CALLING(2, "提示", "你还未完成签到，请立即前往我的" + WordReplaceUtils.getStudyRoomLabel() + "完成"),
    /**
     * The ${timeDesc} token stays as literal text in msgContent; nothing in this enum replaces it.
     */
    SINGING(3, "提示", "${timeDesc}的" + WordReplaceUtils.getSelfStudyLabel() + "即将开始，请尽快进入" + WordReplaceUtils.getStudyRoomLabel() + "进行签到");

    Integer code;
    String msgTitle;
    String msgContent;

    private InClassPushEnum(Integer code, String msgTitle, String msgContent) {
        this.code = code;
        this.msgTitle = msgTitle;
        this.msgContent = msgContent;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Each constant is a single shared instance, so a setter call changes the value for every user
     * of that constant.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
