package com.pelnoren.topstudent.other.inject;

/**
 * 练习题型名称：0 选择题，1 判断题，2 填空题，3 组合题；其他为空串
 */
public class AnswerTypeUtils {

    public static String getAnswerTypeName(int ansType) {
        switch (ansType) {
            case 0:
                return "选择题";
            case 1:
                return "判断题";
            case 2:
                return "填空题";
            case 3:
                return "组合题";
            default:
                return "";
        }
    }
}
