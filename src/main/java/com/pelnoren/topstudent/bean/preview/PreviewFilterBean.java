/*
 * Models a filter tree as a root node with one typed level of children below it. Every node
 * carries a class id, a level type string, a node id, a display name and a tree level, each
 * reached through plain getters and setters. The child type, ChildNodesBeanXX, repeats the same
 * fields but holds its own children as an untyped List<?>. So only the root and its direct
 * children have a concrete type, and anything deeper has to be read as Object.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * 课前预习（首页）筛选栏的数据格式
 */
public class PreviewFilterBean extends BaseBean {

	/**
	 * childNodes : [{"childNodes":[],"classId":51,"levelType":"MACRO","nodeId":1,"showName":"人教版","treeLevel":1},{"childNodes":[],"classId":51,"levelType":"MACRO","nodeId":2,"showName":"苏教版","treeLevel":1},{"childNodes":[],"classId":51,"levelType":"MACRO","nodeId":3,"showName":"北师大版","treeLevel":1},{"childNodes":[],"classId":51,"levelType":"MACRO","nodeId":4,"showName":"通用教材","treeLevel":1}]
	 * classId : 51
	 * levelType : ROOT
	 * nodeId : 0
	 * showName : 人教版
	 * treeLevel : 0
	 */

	private int classId;
	private String levelType;
	private int nodeId;
	private String showName;
	private int treeLevel;
	/**
	 * Can be null when the source omits the list. Callers that loop over it should check for null
	 * first, as well as handling an empty list.
	 */
	private List<ChildNodesBeanXX> childNodes;

	public List<ChildNodesBeanXX> getChildNodes() {
		return childNodes;
	}

	public int getClassId() {
		return classId;
	}

	public String getLevelType() {
		return levelType;
	}

	public int getNodeId() {
		return nodeId;
	}

	public String getShowName() {
		return showName;
	}

	public int getTreeLevel() {
		return treeLevel;
	}

	public void setChildNodes(List<ChildNodesBeanXX> childNodes) {
		this.childNodes = childNodes;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public void setTreeLevel(int treeLevel) {
		this.treeLevel = treeLevel;
	}


	/**
	 * Second tier of the filter tree. It extends BaseBean on its own rather than reusing
	 * PreviewFilterBean, so the two classes share no type beyond BaseBean.
	 */
	public static class ChildNodesBeanXX extends BaseBean {
		/**
		 * childNodes : []
		 * classId : 51
		 * levelType : MACRO
		 * nodeId : 1
		 * showName : 人教版
		 * treeLevel : 1
		 */

		private int classId;
		private String levelType;
		private int nodeId;
		private String showName;
		private int treeLevel;
		/**
		 * The element type is left open. Reads give Object only, and the setter accepts a list of
		 * any element type.
		 */
		private List<?> childNodes;

		public List<?> getChildNodes() {
			return childNodes;
		}

		public int getClassId() {
			return classId;
		}

		public String getLevelType() {
			return levelType;
		}

		public int getNodeId() {
			return nodeId;
		}

		public String getShowName() {
			return showName;
		}

		public int getTreeLevel() {
			return treeLevel;
		}

		public void setChildNodes(List<?> childNodes) {
			this.childNodes = childNodes;
		}

		public void setClassId(int classId) {
			this.classId = classId;
		}

		public void setLevelType(String levelType) {
			this.levelType = levelType;
		}

		public void setNodeId(int nodeId) {
			this.nodeId = nodeId;
		}

		public void setShowName(String showName) {
			this.showName = showName;
		}

		public void setTreeLevel(int treeLevel) {
			this.treeLevel = treeLevel;
		}
	}
}
