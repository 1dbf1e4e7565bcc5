/*
 * A challenge window: the start date and the start and end times, all as strings.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class ChallengeDateBean extends BaseBean {
    public String endTime;
    public String startDate;
    public String startTime;
}
