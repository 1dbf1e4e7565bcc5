/*
 * Pairs a display name with a list of ChapterInfoBean entries, reusing the chapter shape for
 * subsections.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class SubsectionBean extends BaseBean {

	/**
	 * displayName : 2.1 有理数
	 * subsectionInfoList : []
	 */

	public String displayName;
	public List<ChapterInfoBean> subsectionInfoList;

}
