/*
 * Holds one feedback entry: content, status, reporter, attachments both as one annex string and as
 * annexList, reward beans, timestamps and a nullable star rating.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class FeedBackNewBean extends BaseBean {

    public long stuId;
    public long id;
    public String content;
    public int status;
    public String reporter;
    public String annex;
    public String updateTime;
    public String createTime;
    public double giveBeans;
    public String actionContent;
    public List<String> annexList;
    public Integer star;
}
