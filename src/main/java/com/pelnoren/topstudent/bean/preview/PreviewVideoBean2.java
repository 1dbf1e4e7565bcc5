/*
 * Holds a display name, a practice type, a reward status, lists of videos and question entries,
 * and a map of question statistics keyed by string.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.MinClassBean;

import java.util.List;
import java.util.Map;

/**
 * 课前预习第二版接收的展示视频
 */
public class PreviewVideoBean2 extends BaseBean {
	public String displayName;
	public int practiceType;
	public int rewardStatus;
	public List<MinClassBean> videoInfos;
	public List<QuestionInfosBean> questionInfos;
	/**
	 * Each QuestionStats value groups a total, correct and error counts, a status and its own list
	 * of question entries. It is null if the source leaves the map out.
	 */
	public Map<String, QuestionStats> questionMap;

	public static class QuestionStats {

		public int allQuestionNumber;
		public int correctNumber;
		public int errorNumber;
		public int status;

		public List<QuestionInfosBean> questionInfos;
		public int questionNumber;
	}


}
