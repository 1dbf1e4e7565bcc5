/*
 * Holds one rank-rule entry as three strings, index, title and content, all set by the
 * constructor.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

public class WrongTopicRankRuleBean extends BaseBean {
    public WrongTopicRankRuleBean(String index, String title, String content){
        this.index = index;
        this.title = title;
        this.content = content;
    }
    public String index;
    public String title;
    public String content;
}
