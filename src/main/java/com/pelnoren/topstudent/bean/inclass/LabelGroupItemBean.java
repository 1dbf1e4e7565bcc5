/*
 * Labelled group of filter options for a multi-type list. getItemType returns type, so values 0
 * and 1 select different row layouts.
 */
package com.pelnoren.topstudent.bean.inclass;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LabelGroupItemBean implements MultiItemEntity {
    public String labelName;//年级或科目
    public int type;//role ID 0--年级, 1--科目,
    public List<FilterBeanCommon> list;

    @Override
    public int getItemType() {
        return type;
    }
}
