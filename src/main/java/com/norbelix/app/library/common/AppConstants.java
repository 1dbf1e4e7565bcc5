/*
 * Holds app-wide constants: intent extra keys, message-type codes for the message center, practice
 * page types, home toolbar indices, external storage paths and device-detection values. Groups
 * reuse the same numbers, so a value such as 1 has meaning only within its own group.
 */
package com.norbelix.app.library.common;

import android.os.Environment;

import java.io.File;

public class AppConstants {
    /**
     * Keys for extras passed between screens inside an Intent.
     */
    public final static String INTENT_DATA = "INTENT_DATA";
    public final static String INTENT_DATA_INDEX = "INTENT_DATA_INDEX";
    public final static String INTENT_DATA_TYPE = "INTENT_DATA_TYPE";

    /**
     * 消息中心 系统消息 类型code.
     */
    public final static int SYSTEM_MESSAGE = 0;

    /**
     * 未登录或未绑定学生时请求头使用的默认学生 id 与班级 id
     */
    public final static int DEFAULT_STU_ID = 1;
    public final static int DEFAULT_CLASS_ID = 1;

    /**
     * 购买学豆 消息类型
     */
    public final static int MSG_TYPE_RECHARGE = 1;
    /**
     * 开通会员 消息类型
     */
    public final static int MSG_TYPE_VIP_OPEN = 2;

    /**
     * These continue the same message-type numbering as the codes above; 15 and 16 are not
     * assigned in this class.
     */
    public final static int LIMIT_PRACTICE = 3;

    public final static int WRONG_CORRECTION = 4;

    /**
     * 错题纠正排行榜消息
     */
    public final static int ERROR_CORRECTION_RANK = 5;
    /**
     * 错题巩固消息
     */
    public final static int ERROR_QUESTION_REINFORCEMENT = 6;
    /**
     * 错题纠正本月学习报告
     */
    public final static int ERROR_CORRECTION_LEARN_MONTH_REPORT = 7;
    /**
     * 充值学豆成功消息
     */
    public final static int BEANS_RECHARGE_SUCCESS = 8;
    /**
     * 会员购买成功
     */
    public final static int VIP_BUY = 9;
    /**
     * 会员到期
     */

    public final static int VIP_EXPIRED = 10;

    public final static int COMPLETE_INFO = 11;
    public final static int ORDER = 12;

    public final static int SATISFY_WISH = 13;
    public final static int HONOR_REMINDER = 14;
    public final static int IN_CLASS_REMINDER = 17;

    /**
     * 答题预览
     */
    public final static int PREVIEW_PRACTICE = 1;

    /**
     * 专项巩固 也是自动批改页面
     */
    public final static int SPECIAL_PRACTICE = 2;

    /**
     * Home toolbar index, counted the same way as HOME_LEARNING_ICON_INDEX below.
     */
    public final static int HOME_SELF_STUDY_ICON_INDEX = 1;

    /**
     * 首页 工具栏 同步学习 下标
     */
    public final static int HOME_LEARNING_ICON_INDEX = 2;

    /**
     * 进度条最大的进度
     */
    public final static int PROGRESS_MAX = 100;


    public final static int delayTime = 50;


    /**
     * 录屏组件从主程序向服务发送消息
     */
    public final static int MESSAGE_FROM_CLIENT = 121;

    /**
     * 录屏组件从服务向主程序发送消息
     */
    public final static int MESSAGE_FROM_SERVICE = 122;


    /**
     * 临时目录
     */
    public static final String TEMP_DIR = Environment.getExternalStorageDirectory() + File.separator + "tmp" + File.separator;


    /**
     * 图片目录
     */
    public static final String IMAGES_DIR = Environment.getExternalStorageDirectory() + File.separator + "images" + File.separator;

    /**
     * 判断是否为海信设备
     */
    public static final String HISILICON = "TC01-E";


    /**
     * Not final, so code elsewhere can change this width at runtime and every reader sees the
     * current value.
     */
    public static int mPadWidthSize = 775;

    public final static int mHISILICONWidthSize = 575;//海信的TV widthSzie

    public static final String GETDEVICEBRAND = "HiDPT";


}
