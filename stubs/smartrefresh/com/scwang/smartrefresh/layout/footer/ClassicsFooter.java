// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app from its calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** A line of text under the content: loading, or no more data. */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        onStateChanged(false, false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(boolean loading, boolean noMoreData) {
        if (noMoreData) {
            setText("没有更多数据了");
        } else if (loading) {
            setText("正在加载...");
        } else {
            setText("上拉加载更多");
        }
        setVisibility(loading || noMoreData ? VISIBLE : GONE);
    }
}
