/*
 * Holds one big-member purchase record: order number, payment time, type and amount, buyer
 * details, end times and a selection flag.
 */
package com.pelnoren.topstudent.bean.vip;

import com.norbelix.app.library.bean.BaseBean;

public class BigVipRecordBean extends BaseBean {

    public String endTime;
    public long id;
    public String orderEndTime;
    public String orderNo;
    public String payTime;
    public int payType;
    public String phone;
    public String realPay;
    public int status;
    public String stuName;
    public String unit;
    public String vipName;

    public boolean isSelected;
}
