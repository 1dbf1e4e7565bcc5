/*
 * Forms a tree of knowledge items: each node nests more nodes in children and carries expand and
 * check flags for display state.
 */
package com.pelnoren.topstudent.bean.my_practice;

import java.io.Serializable;
import java.util.List;

public class ComposePaperAreaBean implements Serializable {

    public int sort;
    public long knowledgeId;
    public String name;
    public int level;

    /**
     * 是否展开标志
     */
    public boolean expand;//是否展开

    /**
     * 勾选标志
     */
    public boolean check;

    /**
     * 子级增加数据，用来展示当前数据
     */
    public List<ComposePaperAreaBean> children;
}
