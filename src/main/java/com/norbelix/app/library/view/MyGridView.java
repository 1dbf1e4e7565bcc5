/*
 * Provides a GridView that measures itself to the full height of its rows, plus two helpers that
 * size a given GridView from its adapter's items. Each helper measures the first item of each row
 * and sums those heights into the layout params. It then gives the grid 10-dip side padding
 * through DensityUtils.dip2px.
 */
package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.norbelix.app.library.util.DensityUtils;

public class MyGridView<T> extends GridView {

    private int numColumns = 4;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid take the full height of its content
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits carry the mode. With AT_MOST, the grid measures every row instead of scrolling.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Works on the grid passed in, not on this one. numColumns must be positive, because i
     * advances by it. Rows are assumed equal in height within themselves, and vertical spacing is
     * not added to the total.
     */
    public void setGridViewHeightByChildren(GridView gridView, int numColumns) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // With 10 items and 4 columns, i takes the values 0, 4 and 8, so three rows are summed.
        for (int i = 0; i < listAdapter.getCount(); i += numColumns) {
            // First item of each row
            View listItem = listAdapter.getView(i, null, gridView);
            // A spec of 0 is UNSPECIFIED, so the item reports its own preferred height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params == null) {
            // A grid with no params yet gets new ones, so its height can still be set.
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        }
        params.height = totalHeight;
        // 设置高度
        gridView.setLayoutParams(params);

        //设置padding
        int padding = DensityUtils.dip2px(getContext(), 10.0F);
        gridView.setPadding(padding, 0, padding, 0);

        gridView.setLayoutParams(params);
    }

    public void setMaxGridViewHeightByChildren(GridView gridView, int numColumns, int numRows) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Caps the sum at numRows rows. With 10 items, 4 columns and 5 rows, it measures indices
        // 0, 4 and 8, then stops at 12 because 12 reaches the count.
        for (int i = 0; i < numRows; i++) {
            int index = i * numColumns;
            if (index >= listAdapter.getCount()) {
                break;
            }
            // First item of each row
            View listItem = listAdapter.getView(index, null, gridView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        }
        params.height = totalHeight;
        // 设置高度
        gridView.setLayoutParams(params);

        //设置padding
        int padding = DensityUtils.dip2px(getContext(), 10.0F);
        gridView.setPadding(padding, 0, padding, 0);

        gridView.setLayoutParams(params);
    }
}
