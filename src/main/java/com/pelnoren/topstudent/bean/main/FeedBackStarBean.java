/*
 * Describes one star-rating option as a value and text pair, with its parent id, description,
 * type, status and deleted flag.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class FeedBackStarBean extends BaseBean {

    public String value;
    public long id;
    public long parentId;
    public String description;
    public int status;
    public boolean deleted;
    public String type;
    public String text;
}
