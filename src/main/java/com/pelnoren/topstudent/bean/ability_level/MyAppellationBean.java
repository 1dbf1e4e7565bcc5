/*
 * Describes the student's current title and the next one: icons, names, the rule and the credit
 * needed, plus star count, accuracy and flags.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class MyAppellationBean extends BaseBean {

    public String appellationName; //称号名称
    public String appellationIcon;  //称号黑白icon
    public String appellationTextIcon;  //称号文字黑白icon
    public String nextLevelAppellationIcon; //下一级称号黑白icon
    public String nextLevelAppellationName; //下一级称号名称
    public String nextLevelAppellationTextIcon; //下一级称号文字黑白icon
    public String nextAppellationRule; //下一级称号获得规则
    /**
     * currentCredit and nextLevelCredit are independent ints; any progress ratio is left to the
     * caller, who must guard against a zero nextLevelCredit.
     */
    public int currentCredit; //当前积分
    public int nextLevelCredit; //下级称号需要积分
    public int id;
    public int starNum; //星数
    public int hiddenScore;
    public String difficulty;
    public int accuracyRate; //正确率
    public int abilityRuleNum;
    public boolean isGet; //未获得/已获得称号
    public boolean ruleFlag;//获得称号的规则 false为最后一个称号 可以隐藏下一级称号规则
    public boolean topFlag; //是否是第一名
}
