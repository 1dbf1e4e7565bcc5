/*
 * Describes one big-member privilege: display text, checked and unchecked icons, audit fields for
 * its creator and last operator, and an isSelected flag.
 */
package com.pelnoren.topstudent.bean.vip;

import java.io.Serializable;

public class BigVipPrivilegeBean implements Serializable {

    public String checkIcon;
    public String content;
    public String creator;
    public long creatorId;
    public String creatorTime;
    public boolean deleted;
    public String description;
    public String icon;
    public int id;
    public String lastOperator;
    public long lastOperatorId;
    public String lastOperatorSource;
    public String lastOperatorTime;
    public String notCheckIcon;
    public int status;
    public String version;
    public boolean isSelected;
}
