/*
 * Groups the first-level knowledge rows for one grade, season and subject; knowledgeList starts
 * empty rather than null.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.norbelix.app.library.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeLevelBean extends BaseBean {

    public int grade;
    public String gradeName;
    public int season;
    public int subject;
    public String subjectName;
    public List<KnowledgeFirstLevelBean> knowledgeList = new ArrayList<>();

}
