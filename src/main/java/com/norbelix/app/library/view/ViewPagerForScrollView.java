package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ViewPager for use inside a ScrollView: it takes the height of the page on show instead of
 * filling (or collapsing in) the scroll view. Pages hand in their root view with
 * setObjectForPosition; resetHeight / setHeightByPosition switch to another page's height.
 */
public class ViewPagerForScrollView extends ViewPager {

    private final Map<Integer, View> mChildrenViews = new LinkedHashMap<>();
    private int current;
    private int height;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Shows page position's height (once its view is known). */
    public void resetHeight(int position) {
        current = position;
        if (mChildrenViews.get(position) != null) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            setLayoutParams(params);
        }
        requestLayout();
    }

    public void setHeightByPosition(int position) {
        resetHeight(position);
    }

    /** The root view of page position; the pager measures it to size itself. */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
        if (position == current) {
            requestLayout();
        }
    }

    /** Reserves page position before its view exists. */
    public void registerPage(int position) {
        if (!mChildrenViews.containsKey(position)) {
            mChildrenViews.put(position, null);
        }
    }

    public void addPage(int position) {
        registerPage(position);
    }

    public Map<Integer, View> getmChildrenViews() {
        return mChildrenViews;
    }
}
