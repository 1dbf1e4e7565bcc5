/*
 * Holds a completed total, a list of ChapterInfoBean entries, an untyped search tree, and a
 * display-name list that may be null.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class PreviewHomeBean extends BaseBean {

	/**
	 * totalCompleted : 0
	 * chapterInfoList : []
	 * displayNames : null
	 * searchTree : {}
	 */

	public int totalCompleted;
	public List<ChapterInfoBean> chapterInfoList;
	public Object searchTree;
	public List<String> displayNames;

}
