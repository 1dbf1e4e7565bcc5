/*
 * Holds a student's member summary: name, type, status code, icons, expiry time as a long and a
 * red-dot count.
 */
package com.pelnoren.topstudent.bean.vip;

import com.norbelix.app.library.bean.BaseBean;

public class VipInfoBean extends BaseBean {
    public String stuName;
    public String vipType;
    public int vipStatus;//1 还未开通vip，2vip生效中，3vip已过期
    public String vipIcon;
    public String cover;//顶部大头像
    public long endTime;//到期时间
    public int deviceRedPotNum;//红点,0=不展示, >0 展示
}
