/*
 * Aggregates the home screen data in one object. It holds unread and new counts, version info,
 * students, banners and headlines. It also holds practice counts by kind, experience-card state,
 * sign-in state and error-correction mini-classes.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.VersionBean;
import com.norbelix.app.library.bean.question.MinClassBean;

import java.util.List;

public class IndexHomeBean extends BaseBean {

    public boolean hasNewWrongWeekReport;
    public int commentsUnReadCount;
    public int systemMessageNotReadNum;
    public int vipEnable;
    public int invitationStatus;
    public boolean versionFlag;
    /**
     * An object field, so it stays null unless set; versionFlag is held separately.
     */
    public VersionBean newVersion;
    public List<StudentBean> studentList;
    public List<BannerBean> bannerList;
    public int newWrongQuestionNum;
    public List<HeadlineBean> examSystemMessageHeadlinesList;
    public int passPracticeId;
    public int previewCount;
    public int unfinishedPracticeCount;
    public int coursePracticeCount;
    public int errorPracticeCount;
    public int specialPracticeCount;
    public int limitPracticeCount;
    public int experienceCardValidDay;
    public boolean canReceiveExperienceCard;
    /**
     * Two lists of the same element type are kept as separate fields; nothing here relates them.
     */
    public List<MinClassBean> errorCorrectionMinClasses;
    public List<MinClassBean> errorCorrectionMinClassResponseList;
    public boolean hasNewSpecialElevate;
    public boolean todayIsSign;
}
