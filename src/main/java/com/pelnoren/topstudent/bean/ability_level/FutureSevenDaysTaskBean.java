/*
 * One day of an upcoming challenge schedule, plus getChallengeInfo, which turns a list of such
 * days into display lines.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.util.WordReplaceUtils;

import java.util.ArrayList;
import java.util.List;

public class FutureSevenDaysTaskBean extends BaseBean {

    public  boolean isTaskOrFalse;
    public  String specificDay;
    public  String specificDate;
    public  String startTime;
    public  String endTime;
    public  boolean isProcessingOrFalse;

    /**
     * Walks the days in order and adds one line for each day that is in progress or has a task.
     * Other days are skipped. dayBeans must not be null.
     */
    public static List<String> getChallengeInfo(List<FutureSevenDaysTaskBean> dayBeans) {
        List<String> list = new ArrayList<>();
        {
            for (int i = 0; i < dayBeans.size(); i++) {
                FutureSevenDaysTaskBean sevenDaysTaskBean = dayBeans.get(i);
                String showDay = "";
                // The first two positions get the 天 suffix and the rest get 号. For example,
                // specificDay "12" at index 2 becomes "12号".
                if (i == 0 || i == 1) {
                    showDay = sevenDaysTaskBean.specificDay + "天";
                } else {
                    showDay = sevenDaysTaskBean.specificDay + "号";
                }
                if (sevenDaysTaskBean.isProcessingOrFalse) {
                    list.add("挑战时间为 " + showDay + " " + sevenDaysTaskBean.startTime + "-" + sevenDaysTaskBean.endTime);
                } else {
                    if (sevenDaysTaskBean.isTaskOrFalse) {
                        list.add("挑战时间为 " + showDay + " " + sevenDaysTaskBean.startTime + "-" + sevenDaysTaskBean.endTime);
                    }
                }
            }
            // Covers both an empty input and one where no day qualifies, so the returned list
            // always holds at least one line.
            if (list.size() == 0) {
                list.add("离最近一个挑战周期还有一段时间，请勤加" + WordReplaceUtils.getPracticeLabel()+"~");
            }
        }
        return list;
    }
}
