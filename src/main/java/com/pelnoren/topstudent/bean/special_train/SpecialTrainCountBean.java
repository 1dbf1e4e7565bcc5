/*
 * Wraps one integer result code from a like, dislike or follow action.
 */
package com.pelnoren.topstudent.bean.special_train;

public class SpecialTrainCountBean {

    /**
     * 点赞或者点踩、关注或取消关注:0失败, 1成功
     */
    public int count;
}
