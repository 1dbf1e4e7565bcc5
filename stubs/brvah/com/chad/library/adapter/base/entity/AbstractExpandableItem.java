// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), written for this app from its calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A group row whose sub-items BaseQuickAdapter.expand inserts after it in the adapter's data and
 * collapse takes out again.
 */
public abstract class AbstractExpandableItem<T> {
    private boolean mExpandable;
    private List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public abstract int getLevel();
}
