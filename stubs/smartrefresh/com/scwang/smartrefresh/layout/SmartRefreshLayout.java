// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app from its calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulling the content down from its top (or calling autoRefresh) starts a
 * refresh; pulling it up from its end, or a RecyclerView content scrolled to its end, starts a
 * load-more. Each calls its listener once and stays in that state until finishRefresh or
 * finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View mContent;
    private RefreshFooter mFooter;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /** How long the header takes to come out before a refresh starts: the library's default rebound, in ms. */
    private static final int REBOUND_DURATION = 300;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- children ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshFooter) {
            return;
        }
        if (mContent == null) {
            mContent = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateFooter();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == mContent) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else {
                // the footer sits over the bottom edge of the content
                child.layout(left, bottom - child.getMeasuredHeight(), left + child.getMeasuredWidth(), bottom);
            }
        }
    }

    // ---- state ----

    public RefreshState getState() {
        return mState;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** With no more data, load-more is not started and the footer says so. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateFooter();
        return this;
    }

    /**
     * Starts a refresh as if the content had been pulled down; false if refresh is off or busy. The
     * header first comes out (the library's rebound, REBOUND_DURATION); only then does the refresh
     * start and its listener run.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        mState = RefreshState.Opening;
        postDelayed(() -> {
            if (mState == RefreshState.Opening) {
                // a layout that has left the window (its page closed) stops bringing out its header
                mState = isAttachedToWindow() ? RefreshState.Refreshing : RefreshState.None;
                if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            }
        }, REBOUND_DURATION);
        return true;
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mLoadMoreListener == null || mState != RefreshState.None) {
            return;
        }
        mState = RefreshState.Loading;
        updateFooter();
        mLoadMoreListener.onLoadMore(this);
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (mState == RefreshState.Refreshing) {
                mState = RefreshState.None;
            }
        }, delayed);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (mState == RefreshState.Loading) {
                mState = RefreshState.None;
                updateFooter();
            }
        }, delayed);
        return this;
    }

    private void updateFooter() {
        if (mFooter != null) {
            mFooter.onStateChanged(mState == RefreshState.Loading, mNoMoreData && mDragDirection < 0);
        }
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            trackDrag(ev);
            return mContent != null && mState == RefreshState.None && isEnabled();
        }
        if (mDragDirection == 0) {
            return trackDrag(ev) || super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mContent.setTranslationY(0);
                int direction = mDragDirection;
                mDragDirection = 0;
                updateFooter();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= mTriggerDistance) {
                    if (direction > 0) {
                        autoRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                return true;
            default:
                float offset = mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                mContent.setTranslationY(offset / 2);
                return true;
        }
    }

    /** Notes where a touch went down and whether it has become a pull; true once it has. */
    private boolean trackDrag(MotionEvent ev) {
        if (mContent == null || mState != RefreshState.None || !isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && mEnableRefresh && mRefreshListener != null && !mContent.canScrollVertically(-1)) {
                mDragDirection = 1;
            } else if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null && !mContent.canScrollVertically(1)) {
                mDragDirection = -1;
                updateFooter();
            }
        }
        return mDragDirection != 0;
    }
}
