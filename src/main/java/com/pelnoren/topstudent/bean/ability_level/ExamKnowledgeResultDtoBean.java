/*
 * One ability map with its icon, animation source, fruit and knowledge-point counts, and
 * per-difficulty results in examDifficultyResultDtoList.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * 全部能力图谱
 */
public class ExamKnowledgeResultDtoBean extends BaseBean {

    public String abilityIcon;
    public String svgaSource;//动画图片
    public int id;//能力图谱id
    public int knowledgeFruitNum;//测试知识点果实数
    public int knowledgeNum;//总共知识点数量
    public String treeName;//能力图谱名称
    public List<ExamDifficultyResultDtoBean> examDifficultyResultDtoList;

}
