/*
 * Describes one member right with its description, icon, creation time and status.
 */
package com.pelnoren.topstudent.bean.vip;

import com.norbelix.app.library.bean.BaseBean;

public class VipRightBean extends BaseBean {

    public String description;
    public String icon;
    public String createTime;
    public int id;
    public int status;
}
