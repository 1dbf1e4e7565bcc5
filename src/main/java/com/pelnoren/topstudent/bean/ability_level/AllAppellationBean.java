package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class AllAppellationBean extends BaseBean {
    public String appellationIcon;//称号图标
    public String appellationTextIcon;//称号题图标
    public String appellationName; //称号名称
    public int credit;//能力值 战斗力
    public int id;//称号id
    /**
     * These flags all default to false until a value is assigned.
     */
    public boolean isCurrent;//是否选中
    public boolean isGet;//是否获取
    public boolean isGetAll;//是否全部获取
    public boolean isNullTitle;//是否无称号
}
