/*
 * Id, name and icon of one ability map, with a fixed serialVersionUID so its serialized form stays
 * stable.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class AbilityIconDtoBean extends BaseBean {
    private static final long serialVersionUID = 5463665799179948999L;
    public Long abilityId; //能力图谱id
    public String abilityName; //能力图谱名称
    public String abilityIcon; //能力图谱图标
}
