/*
 * Holds one big-member entry: its id, name, and start and stop times as strings; id is a boxed
 * Long and can be null.
 */
package com.pelnoren.topstudent.bean.vip;

import java.io.Serializable;

public class BigVipDetailInfo implements Serializable {

    public Long id;
    public String startTime;
    public String stopTime;
    public String vipName;


}
