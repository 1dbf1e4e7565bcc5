/*
 * Knowledge points for an ability, an enable/disable flag and the student's fruit count.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class AbilityInfoBean extends BaseBean {
    public boolean enableOrDisableFlag;
    public List<KnowledgeBean> list;
    public int studentFruitNum;
}
