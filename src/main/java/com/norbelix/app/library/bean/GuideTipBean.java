/*
 * Serializable set of flags, one per guide tip, each false until set.
 */
package com.norbelix.app.library.bean;

import java.io.Serializable;

public class GuideTipBean implements Serializable {
    public boolean ishowAbilityGuideTip;
    public boolean isShowAllChallengeGuideTip;
    public boolean isShowMainHomeGuideTip;
    public boolean isShowMainStudyRewardGuideTip;
    public boolean isShowStudyRewardGuideTip;
}
