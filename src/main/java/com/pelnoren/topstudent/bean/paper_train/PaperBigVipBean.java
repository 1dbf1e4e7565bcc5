/*
 * Two values: a member flag and a real-paper question count.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

public class PaperBigVipBean extends BaseBean {

    /**
     * bigVip : true
     * realQuestionVolumeNum : 6
     */

    //是否是大会员
    public boolean bigVip;

    //实卷使用题库量
    public int realQuestionVolumeNum;

}
