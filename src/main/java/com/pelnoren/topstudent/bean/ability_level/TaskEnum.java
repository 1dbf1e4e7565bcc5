package com.pelnoren.topstudent.bean.ability_level;

/**
 * Achievement tasks a finished challenge can complete; the keys of
 * SubmitAllBean.studentCompleteTaskAchievementMap (JSON keys are the constant names).
 */
public enum TaskEnum {
    FIRST_CHALLENGE("首次挑战"),
    FULL_MARKS("满分通关"),
    CONTINUOUS_CHALLENGE("连续挑战");

    private final String name;

    TaskEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
