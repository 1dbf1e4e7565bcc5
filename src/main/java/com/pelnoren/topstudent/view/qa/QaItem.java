/*
 * Pairs one rule-text bean with the view type QaAdapter uses to choose the question or answer
 * layout.
 */
package com.pelnoren.topstudent.view.qa;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;

public class QaItem implements MultiItemEntity {
    public static final int ITEM_TITLE = 1;//题目
    public static final int ITEM_CONTENT = 2; //答案

    /**
     * Package-private and possibly null; the adapter reads its content field without a null check.
     */
    GetRuleTextByTypeBean ruleText;

    /**
     * Defaults to 0, which matches neither constant, so setItemType must be called before the item
     * is shown.
     */
    private int itemType;

    public GetRuleTextByTypeBean getRuleText() {
        return ruleText;
    }

    public void setRuleText(GetRuleTextByTypeBean ruleText) {
        this.ruleText = ruleText;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
