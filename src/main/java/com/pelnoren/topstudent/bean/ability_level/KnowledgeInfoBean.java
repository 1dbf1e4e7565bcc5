package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

/**
 * @desc 知识点详情
 */
public class KnowledgeInfoBean extends BaseBean {

    public String knowledgeName;		// 知识点名称
    public String difficultyName;		//难易度名称
    public int difficultyCode;		//难易度code 从1开始
    /**
     * Both durations are in minutes; QualificationBean.toQualificationBean copies exactly one of
     * them, chosen by exam type.
     */
    public int examDuration;			//练习考点题时长 分钟
    public int simulationDuration;	//模拟考点题时长 分钟
    public int examQualificationNum;			// 考点获得认证书的个数
    public int simulationQualificationNum;	// 模拟考获得认证书的个数
    public int knowledgeId;
    public String abilityName;		//已点亮能力
    public int abilityId;     		//能力id
    public int difficultyId;		// 难易磨具id
    public boolean passFlag;		//是否通关
    /**
     * These two flags are separate, so either, both or neither may be set.
     */
    public boolean isCanExam;		//考点练是否可点亮
    public boolean isCanSimulation;	//模拟考是否可点亮
    public boolean examInProgress;
    public boolean simulationInProgress;
    public int challengeNum;			//已挑战次数 排除查看报告次数

    public boolean isShowPracticeExam; //是否显示考点练
}
