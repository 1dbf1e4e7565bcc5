/*
 * Lists 32 menu and feature entries. Each carries a numeric value, a code string equal to its
 * constant name, a long description and a short label. Callers can identify an entry by value or
 * by code. The constructor takes the long text before the short label, which is the reverse of the
 * field names' order.
 */
package com.pelnoren.topstudent.bean.enum_obj;

import java.io.Serializable;

public enum MenuConfigInfoEnum implements Serializable {
    /**
     * Values run from 1 to 32 without gaps in declaration order, so value equals ordinal() plus
     * one. Inserting a constant out of order breaks that match.
     */
    CHOOSE_STUDENT(1, "CHOOSE_STUDENT", "选择同一账号下的其他学生或者同一学生下的其他班级", "学生选择"),
    GAME_ENTER(2, "GAME_ENTER", "学习家园入口", "家园入口"),
    NOTICE_ENTER(3, "NOTICE_ENTER", "包含作业提醒、订单提醒、活动消息、系统消息、安全提醒、荣誉提醒等一系列消息通知", "通知"),
    BANNER(4, "BANNER", "宣传图展示功能", "banner"),
    LAMP(5, "LAMP", "跑马灯展示功能", "跑马灯"),
    EXAM_ENTER(6, "EXAM_ENTER", "等考-知识能力等级挑战功能入口", "等考入口"),
    REAL_ENTER(7, "REAL_ENTER", "真题-真题训练考核提分功能入口", "真题入口"),
    SPECIAL_ENTER(8, "SPECIAL_ENTER", "专题-专题提升晋升秘籍功能入口", "专题入口"),
    SYNCHRO_ENTER(9, "SYNCHRO_ENTER", "同步-同步学习精讲巧练功能入口", "同步入口"),
    PREVIEW_ENTER(10, "PREVIEW_ENTER", "课前预习课后复习功能入口", "预习复习入口"),
    AFTER_CLASS_EXAMINE(11, "AFTER_CLASS_EXAMINE", "课后做练习功能入口", "会后考核入口"),
    ERROR_SOLIDIFY(12, "ERROR_SOLIDIFY", "错题改正功能入口", "错误巩固入口"),
    ERROR_LIST(13, "ERROR_LIST", "错题本功能入口", "错误单入口"),
    ONEKEY_EXAMINE(14, "ONEKEY_EXAMINE", "包含课后自动发练习或课后手动发练习功能入口", "一键考核入口"),
    SUBSCRIBE(15, "SUBSCRIBE", "预约功能入口", "预约"),
    MORE(16, "MORE", "包含筛选、日历、搜索、帮助等功能", "更多"),
    STUDY_SUMMARY(17, "STUDY_SUMMARY", "学情总结入口", "学情总结入口"),
    PERSONAL_INFO(18, "PERSONAL_INFO", "修改头像，个人信息等功能入", "个人信息入口"),
    DEVICE_MANAGE(19, "DEVICE_MANAGE", "管理登录设计功能入口", "设备管理入口"),
    ABILITY_ENTER(20, "ABILITY_ENTER", "学生六大能力水平信息展示功能入口", "能力入口"),
    CERTIFICATE_ENTER(21, "CERTIFICATE_ENTER", "学生学习获得的证书和奖状展示功能入口", "证书入口"),
    ORDER_ENTER(22, "ORDER_ENTER", "学生订单信息管理功能入口", "订单入口"),
    REWARD_ENTER(23, "REWARD_ENTER", "包含学习获得奖励、邀请有奖、九宫格抽奖、每日任务等功能入口", "奖励入口"),
    CURRENCY_ENTER(24, "CURRENCY_ENTER", "积分充值功能入口", "积分入口"),
    VIP_ENTER(25, "VIP_ENTER", "会员及权益功能入口", "会员入口"),
    MODIFY_PASSWORD(26, "MODIFY_PASSWORD", "修改密码功能入口", "修改密码入口"),
    VERSION_ENTER(27, "VERSION_ENTER", "查看及更新版本号功能入口", "版本号入口"),
    FEEDBACK_ENTER(28, "FEEDBACK_ENTER", "意见反馈及回复功能入口", "意见反馈入口"),
    PROBLEM_DIAGNOSIS(29, "PROBLEM_DIAGNOSIS", "问题诊断信息收集功能入口", "问题诊断入口"),
    PRIVACY_SECURITY(30, "PRIVACY_SECURITY", "包含用户协议、隐私政策、注销账号等功能入口", "隐私与安全入口"),
    RECOMMEND_APP(31, "RECOMMEND_APP", "推荐app功能入口", "推荐app入口"),
    LEARNING_BEAN(32, "LEARNING_BEAN", "获得信息及学豆充值功能入口", "我的学豆入口");

    /**
     * Fields are public and not final, so an assignment at runtime changes the shared constant for
     * every caller.
     */
    public int value;
    public String code;
    public String describe;
    public String msg;

    /**
     * The third argument is stored in msg, which holds the long description. The fourth is stored
     * in describe, which holds the short label. For example, BANNER gets msg "宣传图展示功能" and
     * describe "banner".
     */
    MenuConfigInfoEnum(int value, String code, String msg, String describe) {
        this.value = value;
        this.code = code;
        this.describe = describe;
        this.msg = msg;
    }
}
