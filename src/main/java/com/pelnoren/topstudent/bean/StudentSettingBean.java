/*
 * Per-student settings. Both red dot fields start as fresh instances, so neither is null.
 */
package com.pelnoren.topstudent.bean;

import java.io.Serializable;

public class StudentSettingBean implements Serializable {

    public boolean isShowVideoFirstGuide;   //学生首次查看视频详情
    public RedDotBean challengeRedDot = new RedDotBean();    //挑战红点
    public RedDotBean rankRedDot = new RedDotBean();   //排行榜红点
}
