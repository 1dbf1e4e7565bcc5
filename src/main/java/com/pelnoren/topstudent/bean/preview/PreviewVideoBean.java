/*
 * Holds one lesson's display name, reward and completion status, totals for questions and videos,
 * correct and error counts, and lists of question entries and MinClassBean videos.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.MinClassBean;

import java.util.List;

/**
 * 看课习题的bean
 */
public class PreviewVideoBean extends BaseBean {
	public String displayName;
	public int rewardStatus;
	public int allQuestionNumber;
	public int allVideoNumber;
	public int correctNumber;
	public int errorNumber;
	public int status;

	public List<QuestionInfosBean> questionInfos;
	public int questionNumber;
	public List<MinClassBean> videoInfos;
}
