/*
 * Carries several filter lists for paper search, all built from one node type that can nest child
 * nodes to any depth.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class PaperSearchTreeBean extends BaseBean {

    public List<SearchTreeNodeBean> nodeList;
    public List<SearchTreeNodeBean> tagList;
    public List<SearchTreeNodeBean> statusList;
    public List<SearchTreeNodeBean> kindList;
    public List<SearchTreeNodeBean> difficultyList;
    public List<SearchTreeNodeBean> higherSchoolTopicList;

    /**
     * Recursive through childNodes; treeLevel is sent alongside and is not checked against the
     * actual depth.
     */
    public static class SearchTreeNodeBean{
        public long nodeId;
        public int treeLevel;
        public String showName;
        public int showStatus;
        public List<SearchTreeNodeBean> childNodes;
        //非API获取
        public boolean isSelected;
    }
}
