/*
 * Names a time range whose start and end times are held as strings.
 */
package com.pelnoren.topstudent.bean.main;

public class TimeRangeBean {
    public String name;
    public String startTime;
    public String endTime;

}
