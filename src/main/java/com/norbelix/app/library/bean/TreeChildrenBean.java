/*
 * One node of an ability level tree with the same fields as the root bean; its children list lets
 * the tree nest to any depth.
 */
package com.norbelix.app.library.bean;

import java.util.List;

public class TreeChildrenBean extends BaseBean {
    public int id;
    public int parentId;
    public String treeName;
    public String levelPath;
    public String parentPath;
    public int treeLevel;
    public int difficultyCode;

    public List<TreeChildrenBean> children;
}
