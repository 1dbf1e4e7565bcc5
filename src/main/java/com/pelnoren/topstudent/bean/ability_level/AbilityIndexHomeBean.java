package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * An instance of this is shared through AppConstants.abilityIndexHomeBean, so changes to it are
 * seen by every reader.
 */
public class AbilityIndexHomeBean extends BaseBean {
    public int allBattleEffectiveness;//总战斗力
    public String appellationIcon;//称号图标
    public String appellationTextIcon;//称号题图标
    public String appellationName;//称号名称
    public int checkLevelId;//选择年级id
    public String cover;//封面url
    public int credit;//战斗力
    public int currentLearningBeans;//当前学习豆荚数量
    //各个能力图谱
    public List<ExamKnowledgeResultDtoBean> examKnowledgeResultDtoList;
    public int hiddenScore;//隐形分数
    public int starNum;//星星数量
    public String studentName;//学生姓名
    public String studentSex;//性别
    public int titleProgress;//拥有称号的进度
    public boolean titleUpperLimit;//是否称号上限
    public int vipStatus;//vip 状态

}
