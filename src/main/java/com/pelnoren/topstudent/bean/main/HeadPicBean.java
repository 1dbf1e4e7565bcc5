/*
 * Describes one avatar choice with its image, creation time, status and type; selected marks the
 * chosen entry.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class HeadPicBean extends BaseBean {

    public int id;
    public String headPortrait;
    public String creatorTime;
    public int status;
    public int type;
    public boolean selected;
}
