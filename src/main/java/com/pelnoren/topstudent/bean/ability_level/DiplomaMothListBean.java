/*
 * Monthly score list with a summary text. Each item gives a month label, its score, its question
 * count and start and stop times, all as strings.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class DiplomaMothListBean extends BaseBean {
    public List<MonthScoreItem> list;
    public String totalText;

    public static class MonthScoreItem {
        public String dateDesc;//月份 xx年x月
        public String dateScore;//月份分数
        public String monthTotal;//月份题数
        public String startTime;//开始时间
        public String stopTime;//结束时间
    }
}
