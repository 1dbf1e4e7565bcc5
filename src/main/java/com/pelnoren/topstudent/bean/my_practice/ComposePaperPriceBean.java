package com.pelnoren.topstudent.bean.my_practice;

import com.norbelix.app.library.bean.BaseBean;

public class ComposePaperPriceBean extends BaseBean {

    /**
     * "volumeNum":2, // 整卷题数
     * "needVolumeNum":1, // 需要自定义题数
     * "beanBalance":100  // 豆子余额
     * "needBeanBalance":10  // 所需豆子
     * "mostQuestion":50 	//组卷最多题目
     * "payWay":1 因最多题目扣费 0：不扣费  1：扣费
     *
     */
    public int volumeNum;
    public int needVolumeNum;
    public int beanBalance;
    public int needBeanBalance;
    public int mostQuestion;
    public int payWay;
}
