/*
 * Rule text record looked up by type: name, content and an optional rule image URL, plus an int
 * type code, status and audit fields.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class GetRuleTextByTypeBean extends BaseBean {

    public String creator;
    public String content;
    public int creatorId;
    public String creatorTime;
    public String lastOperatorTime;
    public int type;
    public boolean deleted;
    public int id;
    public String name;
    public String lastOperator;
    public int lastOperatorId;
    public int status;
    public int lastOperatorSource;
    public String version;
    public String ruleImgUrl;
}
