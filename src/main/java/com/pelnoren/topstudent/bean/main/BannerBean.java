/*
 * Describes one banner with its name, cover, url, type, status, school, display weight, creator,
 * and creation and update times held as long values.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class BannerBean extends BaseBean {

    public String creator;
    public int appType;
    public String name;
    public int craetorId;
    public String url;
    public long createTime;
    public String cover;
    public int id;
    public int status;
    public long updateTime;

    public int type;
    public int schoolId;
    public float weight;
}
