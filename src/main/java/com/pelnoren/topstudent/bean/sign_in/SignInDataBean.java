/*
 * Sign-in page state: today's sign flag, continuous and total day counts, the current day of the
 * cycle, the draw count, rule text, a per-day SignDayInfoBean list and the attached
 * SignInDrawInfo. Most values are boxed (Boolean, Integer, Long), so a field absent from the data
 * stays null and must be null-checked before unboxing. existsNoReceiveReward is the one primitive
 * flag here and defaults to false.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class SignInDataBean extends BaseBean {

    /**
     * continuousSignDays : 11
     * currentDay : 17
     * drawActivity : {"drawConsumeType":1,"drawRule":"规则","endTime":1631970982830,"generalDrawPrice":10,"id":1,"name":"test","period":1,"startTime":1629378982830,"type":1,"vipDrawPrice":15}
     * existsNoReceiveReward : true
     * inventoryNumber : 6
     * signDayInfos : [{"day":1,"hasContinuousReward":true,"isCurrentDay":true,"isSign":true},{"day":1,"hasContinuousReward":true,"isCurrentDay":true,"isSign":true},{"day":2,"hasContinuousReward":true,"isCurrentDay":true,"isSign":true},{"day":3,"hasContinuousReward":true,"isCurrentDay":false,"isSign":false},{"day":4,"hasContinuousReward":false,"isCurrentDay":false,"isSign":true},{"day":5,"hasContinuousReward":false,"isCurrentDay":false,"isSign":true},{"day":6,"hasContinuousReward":false,"isCurrentDay":true,"isSign":true},{"day":6,"hasContinuousReward":false,"isCurrentDay":true,"isSign":true},{"day":7,"hasContinuousReward":true,"isCurrentDay":true,"isSign":true},{"day":8,"hasContinuousReward":true,"isCurrentDay":false,"isSign":true},{"day":9,"hasContinuousReward":false,"isCurrentDay":false,"isSign":false},{"day":10,"hasContinuousReward":false,"isCurrentDay":true,"isSign":true},{"day":10,"hasContinuousReward":false,"isCurrentDay":false,"isSign":true},{"day":11,"hasContinuousReward":true,"isCurrentDay":true,"isSign":true},{"day":12,"hasContinuousReward":true,"isCurrentDay":false,"isSign":true},{"day":13,"hasContinuousReward":false,"isCurrentDay":false,"isSign":true},{"day":14,"hasContinuousReward":false,"isCurrentDay":true,"isSign":false},{"day":15,"hasContinuousReward":true,"isCurrentDay":false,"isSign":false}]
     * signRuleInfo : 签到规则
     * todayAlreadySign : true
     * totalReceiveBeansShort : 1200
     * totalSignDays : 200
     */

    public Boolean   todayAlreadySign;
    public Integer   continuousSignDays; // 连续签到天数
    public Integer   currentDay;         //当前周期日期
    public Integer   inventoryNumber;    //抽奖次数
    public Integer   totalSignDays;      //累计签到天数
    public String    signRuleInfo;       //签到规则
    /**
     * Kept as text, for example 1200 in the sample, so it can be shown exactly as received.
     */
    public String    totalReceiveBeansShort;
    /**
     * The sample repeats day numbers 1, 6 and 10 and marks several entries as current, so code
     * cannot assume one entry per day or a single current entry.
     */
    public List<SignDayInfoBean> signDayInfos; //签到信息
    /**
     * Uses its own boxed SignInDrawInfo rather than DrawActivityBean. It has no day-string fields,
     * so only the millisecond times are available here.
     */
    public SignInDrawInfo        drawActivity; //抽奖信息
    public boolean existsNoReceiveReward;//是否存在未领取的连续签到奖励

    /**
     * Draw activity as embedded in sign-in data. Every field is boxed, so any of them may be null.
     */
    public static class SignInDrawInfo {

        /**
         * drawConsumeType : 1
         * drawRule : 规则
         * endTime : 1631970982830
         * generalDrawPrice : 10
         * id : 1
         * name : test
         * period : 1
         * startTime : 1629378982830
         * type : 1
         * vipDrawPrice : 15
         */

        public Integer drawConsumeType;
        /**
         * Per-draw price for ordinary users next to vipDrawPrice. This sample gives 10 and 15, so
         * neither price can be assumed lower.
         */
        public Integer generalDrawPrice;
        public Integer id;
        public Integer period;
        public Integer status;//活动状态（0：未开始，1：进行中，2：已结束）
        public Integer threshold;//活动所需签到次数
        public Integer type;
        public Integer vipDrawPrice;
        /**
         * Epoch milliseconds, boxed like startTime. Unboxing a missing value throws, so null-check
         * it before comparing times.
         */
        public Long    endTime;
        public Long    startTime;
        public String  drawRule;
        public String  name;
    }

    /**
     * One day cell in the sign-in list. Every field is boxed, so a missing key leaves null, and
     * using it directly in a condition throws.
     */
    public static class SignDayInfoBean {

        /**
         * day : 1
         * hasContinuousReward : false
         * isCurrentDay : false
         * isSign : false
         */
        public Boolean hasContinuousReward; //是否存在连续签到奖励，true：有，false：没有，考虑到3天和7天都会签到，所以判断当前日期，连续签到显示礼盒图标
        public Boolean isCurrentDay;        //是否当前日期
        public Boolean isSign;              //是否完成当日签到，true：是，false：否，isSign=ture且isCurrentDay=ture才是今日已签到
        public Integer day;                 //第几天

    }
}
