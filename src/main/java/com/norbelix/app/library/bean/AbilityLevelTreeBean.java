/*
 * Holds the root node of an ability level tree; its children list nests TreeChildrenBean nodes,
 * which repeat the same fields recursively.
 */
package com.norbelix.app.library.bean;

import java.util.List;

/**
 * 能力水平分布
 */
public class AbilityLevelTreeBean extends BaseBean {
    public int id;
    public int parentId;
    public String treeName;
    public String levelPath;
    public String parentPath;
    public int treeLevel;
    public int difficultyCode;

    public List<TreeChildrenBean> children;
}
