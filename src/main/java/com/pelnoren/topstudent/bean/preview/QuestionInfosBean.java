package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;

/**
 * 看课习题视频里的习题信息的bean
 */
public class QuestionInfosBean extends BaseBean implements Serializable{

	/**
	 * treeId : 20
	 * questionId : 5263
	 * completed : true
	 * correct : false
	 * index : 5085
	 * pos : 300
	 */

	public int treeId;
	public int questionId;
	public boolean completed;
	public boolean correct;
	/**
	 * index and pos are separate from questionId; the sample gives index 5085 and pos 300.
	 */
	public int index;
	public int pos;

}
