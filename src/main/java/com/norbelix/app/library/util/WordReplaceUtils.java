/*
 * Supplies user-facing text and agreement URLs, some of which vary by app channel. A channel
 * counts as selected when its enum constant's value field equals 1. The URL, name and company
 * methods test the constants in a fixed order and return the first match or a default. As
 * declared, only BIG_XUE_JIAN_SHENG has value 1, so the URL methods take their first branch and
 * the channel selectors fall through to false or their defaults. The remaining getters return
 * fixed strings that do not depend on the channel.
 */
package com.norbelix.app.library.util;

import com.norbelix.app.library.net.ServerUrl;

public class WordReplaceUtils {

    /**
     * APP渠道枚举
     */
    public enum AppChannelEnum {

        /**
         * value is declared from 0 to 8 here, but the selector methods compare it to 1, so
         * whichever constant holds 1 is treated as the active channel.
         */
        DEFAULT(0, "示例应用"),
        BIG_XUE_JIAN_SHENG(1, "示例应用"),
        BIG_TALSATIA(2, "示例渠道甲"),
        BIG_DRAGON(3, "示例渠道乙"),
        BIG_STAR(4, "示例渠道丙"),
        BIG_BOUNDLESS(5, "示例渠道丁"),
        BIG_STUDY_CAT(6, "示例渠道戊"),
        BIG_LUO_QI_YOU_XUE(7, "示例渠道己"),
        BIG_ZHI_DUO_XUE(8, "示例渠道庚"),
        ;

        /**
         * This field is public and not final, so any code can reassign it at run time, which
         * changes the outcome of every channel check in this class.
         */
        public int value;
        /**
         * Display text of the constant; DEFAULT and BIG_XUE_JIAN_SHENG are declared with the same
         * text.
         */
        public String msg;

        AppChannelEnum(int value, String msg) {
            this.value = value;
            this.msg = msg;
        }
    }

    /**
     * 隐私协议URL
     */
    public static String getPrivacyAgreementUrl() {
        // If DEFAULT or BIG_XUE_JIAN_SHENG holds value 1, the first URL is chosen; otherwise the
        // second. Either way the result passes through ServerUrl.of before it is returned.
        if (1 == AppChannelEnum.DEFAULT.value || 1 == AppChannelEnum.BIG_XUE_JIAN_SHENG.value) {
            return ServerUrl.of("https://www.vendor.example/agreement/app/privacyAgreement.html");
        } else {
            return ServerUrl.of("https://partner.vendor.example/privacy/privacyAgreement.html");
        }
    }

    /**
     * 隐私政策URL
     */
    public static String getPrivacyPolicyUrl() {
        // Uses the same two-way choice as getPrivacyAgreementUrl, applied to the privacy policy
        // page.
        if (1 == AppChannelEnum.DEFAULT.value || 1 == AppChannelEnum.BIG_XUE_JIAN_SHENG.value) {
            return ServerUrl.of("https://www.vendor.example/privacy-policy.html");
        } else {
            return ServerUrl.of("https://partner.vendor.example/privacy/privacy-policy.html");
        }
    }

    /**
     * 服务协议URL
     */
    public static String getServiceAgreementUrl() {
        // Applies the same rule to the service agreement page; all three URL methods must stay in
        // step if the channel test changes.
        if (1 == AppChannelEnum.DEFAULT.value || 1 == AppChannelEnum.BIG_XUE_JIAN_SHENG.value) {
            return ServerUrl.of("https://www.vendor.example/agreement/app/serviceAgreement.html");
        } else {
            return ServerUrl.of("https://partner.vendor.example/privacy/serviceAgreement.html");
        }
    }

    /**
     * True when a partner channel (neither DEFAULT nor BIG_XUE_JIAN_SHENG) has value 1.
     */
    public static boolean isCustomChannel() {
        // Scans every constant, skipping the pair the URL methods treat as default, and returns
        // true at the first other constant whose value is 1. As declared, those others hold 2 to
        // 8, so the loop ends false.
        for (AppChannelEnum channel : AppChannelEnum.values()) {
            if (channel != AppChannelEnum.DEFAULT && channel != AppChannelEnum.BIG_XUE_JIAN_SHENG && 1 == channel.value) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断：BIG_DRAGON渠道
     */
    public static boolean isBigDragonChannel() {
        // Returns true only while BIG_DRAGON's value is 1; as declared it holds 3, so this returns
        // false.
        return 1 == AppChannelEnum.BIG_DRAGON.value;
    }

    /**
     * 渠道名称
     */
    public static String getChannelName() {
        // Checks run in declaration order from BIG_TALSATIA down, so if several constants held 1,
        // the earliest would win. DEFAULT and BIG_XUE_JIAN_SHENG are not tested and end in the
        // final default.
        if (1 == AppChannelEnum.BIG_TALSATIA.value) {
            return "示例渠道甲";
        } else if (1 == AppChannelEnum.BIG_DRAGON.value) {
            return "示例渠道乙";
        } else if (1 == AppChannelEnum.BIG_STAR.value) {
            return "示例渠道丙";
        } else if (1 == AppChannelEnum.BIG_BOUNDLESS.value) {
            return "示例渠道丁";
        } else if (1 == AppChannelEnum.BIG_STUDY_CAT.value) {
            return "示例渠道戊";
        } else if (1 == AppChannelEnum.BIG_LUO_QI_YOU_XUE.value) {
            return "示例渠道己";
        } else if (1 == AppChannelEnum.BIG_ZHI_DUO_XUE.value) {
            return "示例渠道庚";
        } else {
            return "示例品牌";
        }
    }

    /**
     * 渠道名称短名称
     */
    public static String getChannelShortName() {
        // Uses the same order as getChannelName; only the default text differs.
        if (1 == AppChannelEnum.BIG_TALSATIA.value) {
            return "示例渠道甲";
        } else if (1 == AppChannelEnum.BIG_DRAGON.value) {
            return "示例渠道乙";
        } else if (1 == AppChannelEnum.BIG_STAR.value) {
            return "示例渠道丙";
        } else if (1 == AppChannelEnum.BIG_BOUNDLESS.value) {
            return "示例渠道丁";
        } else if (1 == AppChannelEnum.BIG_STUDY_CAT.value) {
            return "示例渠道戊";
        } else if (1 == AppChannelEnum.BIG_LUO_QI_YOU_XUE.value) {
            return "示例渠道己";
        } else if (1 == AppChannelEnum.BIG_ZHI_DUO_XUE.value) {
            return "示例渠道庚";
        } else {
            return "示例应用";
        }
    }

    /**
     * 公司渠道名称
     */
    public static String getChannelCompanyName() {
        // Uses the same selection order again and returns the company text for the matched
        // channel, or the default company text.
        if (1 == AppChannelEnum.BIG_TALSATIA.value) {
            return "示例公司甲";
        } else if (1 == AppChannelEnum.BIG_DRAGON.value) {
            return "示例公司乙";
        } else if (1 == AppChannelEnum.BIG_STAR.value) {
            return "示例公司丙";
        } else if (1 == AppChannelEnum.BIG_BOUNDLESS.value) {
            return "示例公司丁";
        } else if (1 == AppChannelEnum.BIG_STUDY_CAT.value) {
            return "示例公司戊";
        } else if (1 == AppChannelEnum.BIG_LUO_QI_YOU_XUE.value) {
            return "示例公司己";
        } else if (1 == AppChannelEnum.BIG_ZHI_DUO_XUE.value) {
            return "示例公司庚";
        } else {
            return "示例品牌公司";
        }
    }

    /**
     * 学情分析 - Title
     */
    public static String getLearningAnalysisTitle() {
        // This getter and the others from here to the end return one fixed string, whatever value
        // any channel constant holds.
        return "学情分析";
    }

    /**
     * 登录提示
     */
    public static String getLoginPrompt() {
        return "登录后才能查看学情对比哦~";
    }

    /**
     * 教材
     */
    public static String getTextbookLabel() {
        return "教材";
    }

    /**
     * 试卷
     */
    public static String getExamPaperLabel() {
        return "试卷";
    }

    /**
     * 家长
     */
    public static String getParentLabel() {
        return "家长";
    }

    /**
     * 练习
     */
    public static String getPracticeLabel() {
        return "练习";
    }

    /**
     * 小学
     */
    public static String getPrimarySchoolLabel() {
        return "小学";
    }

    /**
     * 打印连接教学
     */
    public static String getPrintTeachingLabel() {
        return "打印连接教学";
    }

    /**
     * 公立校
     */
    public static String getPublicSchoolLabel() {
        return "公立校";
    }

    /**
     * 习题
     */
    public static String getExerciseLabel() {
        return "习题";
    }

    /**
     * 习题解析
     */
    public static String getExerciseAnalysisLabel() {
        return "习题解析";
    }

    /**
     * 答题榜
     */
    public static String getAnswerRankingLabel() {
        return "答题榜";
    }

    /**
     * 学校
     */
    public static String getSchoolLabel() {
        return "学校";
    }

    /**
     * 自习
     */
    public static String getSelfStudyLabel() {
        return "自习";
    }

    /**
     * 自习室
     */
    public static String getStudyRoomLabel() {
        return "自习室";
    }

    /**
     * 学生
     */
    public static String getStudentLabel() {
        return "学生";
    }

    /**
     * 同学
     */
    public static String getClassmateLabel() {
        return "同学";
    }

    /**
     * 学业管理
     */
    public static String getAcademicManagementLabel() {
        return "学业管理";
    }

    /**
     * 学科
     */
    public static String getSubjectLabel() {
        return "学科";
    }

    /**
     * 教师
     */
    public static String getTeacherLabel() {
        return "教师";
    }

    /**
     * 指导师
     */
    public static String getMentorLabel() {
        return "指导师";
    }

    /**
     * 学管师
     */
    public static String getStudyManagerLabel() {
        return "学管师";
    }

    /**
     * 教学宗旨
     */
    public static String getTeachingMottoLabel() {
        return "教学宗旨";
    }

    /**
     * 课本
     */
    public static String getCoursebookLabel() {
        return "课本";
    }

    /**
     * 考勤
     */
    public static String getAttendanceLabel() {
        return "考勤";
    }

    /**
     * 顶尖生
     */
    public static String getTopStudentLabel() {
        return "顶尖生";
    }

    /**
     * AI答疑
     */
    public static String getAiAnswerLabel() {
        return "AI答疑";
    }

    /**
     * 培训班
     */
    public static String getTrainingClassLabel() {
        return "培训班";
    }

    /**
     * AI自习
     */
    public static String getAiSelfStudyLabel() {
        return "AI自习";
    }

    /**
     * 培训校
     */
    public static String getTrainingSchoolLabel() {
        return "培训校";
    }

    /**
     * 课后
     */
    public static String getAfterClassLabel() {
        return "课后";
    }

    /**
     * 错题强化
     */
    public static String getMistakeReinforceLabel() {
        return "错题强化";
    }

    /**
     * 答疑
     */
    public static String getQaLabel() {
        return "答疑";
    }

    /**
     * 错题本
     */
    public static String getMistakeBookLabel() {
        return "错题本";
    }

    /**
     * 答疑券
     */
    public static String getQaCouponLabel() {
        return "答疑券";
    }

    /**
     * 家长问候语
     */
    public static String getParentNoticeText() {
        // The app name is written into this text directly rather than taken from
        // getChannelShortName, so it reads the same on every channel.
        return "您孩子有一份专属学习规划待领取，扫码下载示例应用，学习规划师在里面等您。";
    }

    /**
     * 老师提示
     */
    public static String getTeacherArrivalText() {
        return "您孩子的学习规划师来了！";
    }

    /**
     * 上课
     */
    public static String getInClassLabel() {
        return "上课";
    }

    /**
     * 课前
     */
    public static String getPreClassLabel() {
        return "课前";
    }

    /**
     * 班级
     */
    public static String getClassLabel() {
        return "班级";
    }

    /**
     * 课程
     */
    public static String getCourseLabel() {
        return "课程";
    }

    /**
     * 家人
     */
    public static String getFamilyLabel() {
        return "家人";
    }

    /**
     * 年级
     */
    public static String getGradeLabel() {
        return "年级";
    }

    /**
     * 宣传语1
     */
    public static String getSloganOne() {
        // Each slogan has its own getter with no shared list, so adding or reordering slogans
        // means editing these methods.
        return "完成学业如虎添翼";
    }

    /**
     * 宣传语2
     */
    public static String getSloganTwo() {
        return "一键组题千变万化";
    }

    /**
     * 宣传语3
     */
    public static String getSloganThree() {
        return "妈妈再也不用狮子吼";
    }

    /**
     * 宣传语4
     */
    public static String getSloganFour() {
        return "能力挑战提升学习水平";
    }

    /**
     * 宣传语5
     */
    public static String getSloganFive() {
        return "海量题库任意遨游";
    }

    /**
     * 宣传语6
     */
    public static String getSloganSix() {
        return "边看视频边做题";
    }

    /**
     * 升学
     */
    public static String getAdmissionLabel() {
        return "升学";
    }

    /**
     * 课次
     */
    public static String getLessonSessionLabel() {
        return "课次";
    }

    /**
     * 课中
     */
    public static String getInLessonLabel() {
        return "课中";
    }

    /**
     * 初中
     */
    public static String getMiddleSchoolLabel() {
        return "初中";
    }

    /**
     * 学情
     */
    public static String getLearningStatusLabel() {
        // Like the labels above, this string can change without affecting any channel check.
        return "学情";
    }
}
