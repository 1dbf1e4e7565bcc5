/*
 * Groups the knowledge nodes shown for one ability of a package; each node is a SingleTreeNodeBean
 * with a name and an id.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class PackageKnowledgeShowBean extends BaseBean {

    public int abilityId;
    public String abilityName;
    public List<SingleTreeNodeBean> knowledgeNameAndIdDtos;
}
