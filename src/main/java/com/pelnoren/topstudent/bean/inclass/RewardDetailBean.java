/*
 * Class reward details: a total amount and a list of entries, each giving the gift id, name, icon
 * URL and count earned.
 */
package com.pelnoren.topstudent.bean.inclass;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

//课堂奖励详情
public class RewardDetailBean extends BaseBean {

    public List<RewardDetailListBean> resultList;//奖励详细信息
    public int rewardAmount;//奖励总量

    public static class RewardDetailListBean implements Serializable {
        public long giftId;//图标id  3
        public String name;//图标名字
        public String icon;//图标url
        public int num;//获得这种图标的数量
    }
}
