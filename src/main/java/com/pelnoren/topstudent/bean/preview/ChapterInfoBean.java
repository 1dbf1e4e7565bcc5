package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;

/**
 * Start and end dates come twice: showStarTime and showEndTime as ready-made text (sample
 * "09月01日"), starTime and endTime as long (sample 0 for both).
 */
public class ChapterInfoBean extends BaseBean implements Serializable {

	/**
	 * treeId : 150
	 * treeName : 12.4 用整式乘法解决一些题目
	 * showStarTime : 09月01日
	 * showEndTime : 09月11日
	 * subsectionCount : 2
	 * questionCount : 0
	 * videoCount : 2
	 * completionNumber : 0
	 * starTime : 0
	 * endTime : 0
	 * inProgress : false
	 * completed : false
	 * rewardStatus : 0
	 * status : 1
	 * previewId : 17
	 * over : false
	 */

	public int treeId;
	public String treeName;
	public String showStarTime;
	public String showEndTime;
	public int subsectionCount;
	public int questionCount;
	public int videoCount;
	public int completionNumber;
	public long starTime;
	public long endTime;
	public boolean inProgress;
	public boolean completed;
	public int rewardStatus;
	public int status;
	public int previewId;
	public boolean over;

}
