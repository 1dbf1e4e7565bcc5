/*
 * Describes a knowledge outline for one grade, subject, volume and textbook as a two-level list
 * built for an expandable multi-item list. Top-level KnowledgeListBean entries extend
 * AbstractExpandableItem, report level 0 and the parent item type, and pass their children to the
 * expandable base through setSecondLevelList. ChildKnowledgeBean entries report the child item
 * type and carry per-item counts and rates. Both item classes are Serializable and share counters
 * such as video, question, played-video and done-question counts.
 */
package com.pelnoren.topstudent.bean.preview;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.bean.BaseBean;
import com.pelnoren.topstudent.view.adapter.preview.KnowledgeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 知识点讲解的bean类
 */
public class PreviewKnowledgeBean extends BaseBean {

	/**
	 * grade : 7
	 * subject : 数学
	 * gradeName : 初一
	 * volume : 1
	 * textbook : 1
	 * knowledgeList : [{"secondLevelList":[{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.1 字母表示数","videoPlayRate":0,"knowledgeId":10,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.2 用字母表示数量关系","videoPlayRate":0,"knowledgeId":11,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.3 代数式中的运算规定","videoPlayRate":0,"knowledgeId":12,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.4 代数式的值","videoPlayRate":0,"knowledgeId":13,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.5 单项式的和","videoPlayRate":0,"knowledgeId":14,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"知识点测试：代数式","videoPlayRate":0,"knowledgeId":0,"playVideoCount":0}],"knowledgeName":"第三章","index":2,"knowledgeId":2},{"secondLevelList":[],"knowledgeName":"第四章 图形认识初步","index":3,"knowledgeId":3},{"secondLevelList":[],"knowledgeName":"第五章 相交线与平行线","index":4,"knowledgeId":5},{"secondLevelList":[],"knowledgeName":"第六章 平面直角坐标系","index":5,"knowledgeId":6},{"secondLevelList":[],"knowledgeName":"第七章 实数","index":6,"knowledgeId":7},{"secondLevelList":[],"knowledgeName":"第八章 函数","index":8,"knowledgeId":8}]
	 */

	private int grade;
	private String subject;
	private String gradeName;
	private int volume;
	private int textbook;
	/**
	 * Null if the source leaves the field out. Code walking the outline should also expect
	 * top-level entries whose child list is empty.
	 */
	private List<KnowledgeListBean> knowledgeList;

	public int getGrade() {
		return grade;
	}

	public String getGradeName() {
		return gradeName;
	}

	public List<KnowledgeListBean> getKnowledgeList() {
		return knowledgeList;
	}

	public String getSubject() {
		return subject;
	}

	public int getTextbook() {
		return textbook;
	}

	public int getVolume() {
		return volume;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
		this.knowledgeList = knowledgeList;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTextbook(int textbook) {
		this.textbook = textbook;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	/**
	 * One outline chapter that the expandable adapter can open and close. Its children are the
	 * ChildKnowledgeBean entries set through setSecondLevelList.
	 */
	public static class KnowledgeListBean extends AbstractExpandableItem<ChildKnowledgeBean> implements MultiItemEntity , Serializable{
		/**
		 * secondLevelList : [{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.1 字母表示数","videoPlayRate":0,"knowledgeId":10,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.2 用字母表示数量关系","videoPlayRate":0,"knowledgeId":11,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.3 代数式中的运算规定","videoPlayRate":0,"knowledgeId":12,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.4 代数式的值","videoPlayRate":0,"knowledgeId":13,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"3.5 单项式的和","videoPlayRate":0,"knowledgeId":14,"playVideoCount":0},{"doneQuestionCount":0,"videoCount":2,"questionCount":0,"index":1,"knowledgeName":"知识点测试：代数式","videoPlayRate":0,"knowledgeId":0,"playVideoCount":0}]
		 * knowledgeName : 第三章
		 * index : 2
		 * knowledgeId : 2
		 */

		private int index;
		private String knowledgeName;
		private int knowledgeId;
		private int doneQuestionCount;
		/**
		 * No matching key appears in the sample data, so this stays 0 unless something sets it
		 * explicitly.
		 */
		private int doneRate;
		private int videoCount;
		private int questionCount;
		/**
		 * The same list is also held by the expandable base once setSecondLevelList has run. This
		 * field and the base's sub-items then refer to one list.
		 */
		private List<ChildKnowledgeBean> secondLevelList;
		private int videoPlayRate;

		public int getDoneQuestionCount() {
			return doneQuestionCount;
		}

		public int getDoneRate() {
			return doneRate;
		}

		public int getIndex() {
			return index;
		}

		public int getKnowledgeId() {
			return knowledgeId;
		}

		public String getKnowledgeName() {
			return knowledgeName;
		}

		public int getPlayVideoCount() {
			return playVideoCount;
		}

		public int getQuestionCount() {
			return questionCount;
		}

		public List<ChildKnowledgeBean> getSecondLevelList() {
			return secondLevelList;
		}

		public int getVideoCount() {
			return videoCount;
		}

		public int getVideoPlayRate() {
			return videoPlayRate;
		}

		public void setDoneQuestionCount(int doneQuestionCount) {
			this.doneQuestionCount = doneQuestionCount;
		}

		public void setDoneRate(int doneRate) {
			this.doneRate = doneRate;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setKnowledgeId(int knowledgeId) {
			this.knowledgeId = knowledgeId;
		}

		public void setKnowledgeName(String knowledgeName) {
			this.knowledgeName = knowledgeName;
		}

		public void setPlayVideoCount(int playVideoCount) {
			this.playVideoCount = playVideoCount;
		}

		public void setQuestionCount(int questionCount) {
			this.questionCount = questionCount;
		}

		/**
		 * Passes the list to the expandable base before storing it, so expansion and
		 * getSecondLevelList see the same children. Anything that fills secondLevelList by another
		 * route, such as writing the field directly, skips setSubItems. The base's sub-items then
		 * stay as they were and no longer match this field.
		 */
		public void setSecondLevelList(List<ChildKnowledgeBean> secondLevelList) {
			setSubItems(secondLevelList);
			this.secondLevelList = secondLevelList;
		}

		public void setVideoCount(int videoCount) {
			this.videoCount = videoCount;
		}

		public void setVideoPlayRate(int videoPlayRate) {
			this.videoPlayRate = videoPlayRate;
		}

		/**
		 * Declared below the methods, but it is an ordinary field like the others.
		 * getPlayVideoCount and setPlayVideoCount read and write it.
		 */
		private int playVideoCount;

		/**
		 * Parent row type for the multi-item adapter.
		 */
		@Override
		public int getItemType() {
			// Must differ from ChildKnowledgeBean's TYPE_CHILD.
			return KnowledgeAdapter.TYPE_PARENT;
		}

		/**
		 * Level 0 marks these entries as the top of the expandable hierarchy. The children are not
		 * expandable, so there is no level below them.
		 */
		@Override
		public int getLevel() {
			return 0;
		}
	}

	/**
	 * Leaf entry of the outline. It implements MultiItemEntity but no expandable type, so it
	 * appears as a row and cannot be opened further.
	 */
	public static class ChildKnowledgeBean implements MultiItemEntity,Serializable {
		/**
		 * doneQuestionCount : 0
		 * videoCount : 2
		 * questionCount : 0
		 * index : 1
		 * knowledgeName : 3.1 字母表示数
		 * videoPlayRate : 0
		 * knowledgeId : 10
		 * playVideoCount : 0
		 */

		private int doneQuestionCount;
		private int videoCount;
		private int questionCount;
		private int index;
		private String knowledgeName;
		private int videoPlayRate;
		/**
		 * The sample contains a test entry whose knowledgeId is 0, so 0 alone does not mean the id
		 * is missing.
		 */
		private int knowledgeId;
		private int playVideoCount;
		/**
		 * Defaults to false, and only setEnd changes it. The getter is isEnd and the setter is
		 * setEnd, following the bean naming for booleans.
		 */
		private boolean isEnd;
		/**
		 * Typed as parent beans, but this class never passes the list to setSubItems or any
		 * expandable base. It is plain data only.
		 */
		private List<PreviewKnowledgeBean.KnowledgeListBean> secondLevelList;


		/**
		 * Child row type for the multi-item adapter, paired with TYPE_PARENT on the top-level
		 * entries.
		 */
		@Override
		public int getItemType() {
			return KnowledgeAdapter.TYPE_CHILD;
		}

		public int getDoneQuestionCount() {
			return doneQuestionCount;
		}

		public int getIndex() {
			return index;
		}

		public int getKnowledgeId() {
			return knowledgeId;
		}

		public String getKnowledgeName() {
			return knowledgeName;
		}

		public int getPlayVideoCount() {
			return playVideoCount;
		}

		public int getQuestionCount() {
			return questionCount;
		}

		public int getVideoCount() {
			return videoCount;
		}

		public int getVideoPlayRate() {
			return videoPlayRate;
		}

		public boolean isEnd() {
			return isEnd;
		}

		public void setDoneQuestionCount(int doneQuestionCount) {
			this.doneQuestionCount = doneQuestionCount;
		}

		public void setEnd(boolean end) {
			isEnd = end;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setKnowledgeId(int knowledgeId) {
			this.knowledgeId = knowledgeId;
		}

		public void setKnowledgeName(String knowledgeName) {
			this.knowledgeName = knowledgeName;
		}

		public void setPlayVideoCount(int playVideoCount) {
			this.playVideoCount = playVideoCount;
		}

		public void setQuestionCount(int questionCount) {
			this.questionCount = questionCount;
		}

		public void setVideoCount(int videoCount) {
			this.videoCount = videoCount;
		}

		public void setVideoPlayRate(int videoPlayRate) {
			this.videoPlayRate = videoPlayRate;
		}

		public List<PreviewKnowledgeBean.KnowledgeListBean> getSecondLevelList() {
			return secondLevelList;
		}

		public void setSecondLevelList(List<PreviewKnowledgeBean.KnowledgeListBean> secondLevelList) {
			this.secondLevelList = secondLevelList;
		}
	}
}
