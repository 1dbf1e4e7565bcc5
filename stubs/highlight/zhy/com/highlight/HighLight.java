// Stand-in for HighLight (zhy.com.highlight), written for this app from its calls.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.view.HightLightView;

/**
 * A guide overlay over an activity (or over the anchor view, if one is set). Each added step
 * names a target view, a tip layout, a callback placing the tip, and the shape of the hole over
 * the target. With enableNext the steps show one at a time and next() moves on, past the last
 * step removing the guide; otherwise all show at once. With intercept the overlay takes every
 * touch; with autoRemove a touch on it moves on as next() does.
 */
public class HighLight {
    /** Margins of a tip view in the overlay; right and bottom margins pin it to those edges. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Step {
        final int viewId;
        final View view;
        final int tipLayoutId;
        final OnBaseCallback callback;
        final BaseLightShape shape;

        Step(int viewId, View view, int tipLayoutId, OnBaseCallback callback, BaseLightShape shape) {
            this.viewId = viewId;
            this.view = view;
            this.tipLayoutId = tipLayoutId;
            this.callback = callback;
            this.shape = shape;
        }
    }

    private final Context mContext;
    private final List<Step> mSteps = new ArrayList<>();
    private View mAnchor;
    private boolean mAutoRemove = true;
    private boolean mIntercept = true;
    private boolean mNext;
    private HighLightInterface.OnRemoveCallback mOnRemoveCallback;
    private HighLightInterface.OnShowCallback mOnShowCallback;
    private HighLightInterface.OnNextCallback mOnNextCallback;
    private ViewGroup mContainer;
    private HightLightView mHightLightView;
    private int mStep = -1;

    public HighLight(Context context) {
        mContext = context;
    }

    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnBaseCallback onPosCallback, BaseLightShape lightShape) {
        mSteps.add(new Step(viewId, null, decorLayoutId, onPosCallback, lightShape));
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnBaseCallback onPosCallback, BaseLightShape lightShape) {
        mSteps.add(new Step(0, view, decorLayoutId, onPosCallback, lightShape));
        return this;
    }

    public HighLight setOnRemoveCallback(HighLightInterface.OnRemoveCallback callback) {
        mOnRemoveCallback = callback;
        return this;
    }

    public HighLight setOnShowCallback(HighLightInterface.OnShowCallback callback) {
        mOnShowCallback = callback;
        return this;
    }

    public HighLight setOnNextCallback(HighLightInterface.OnNextCallback callback) {
        mOnNextCallback = callback;
        return this;
    }

    public HighLight show() {
        if (mHightLightView != null) {
            return this;
        }
        if (mAnchor instanceof FrameLayout) {
            mContainer = (ViewGroup) mAnchor;
        } else if (mAnchor != null) {
            mContainer = (ViewGroup) mAnchor.getRootView();
        } else {
            mContainer = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        }
        mHightLightView = new HightLightView(mContext);
        mHightLightView.setClickable(mIntercept || mAutoRemove);
        if (mAutoRemove) {
            mHightLightView.setOnClickListener(v -> next());
        }
        mContainer.addView(mHightLightView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mOnShowCallback != null) {
            mOnShowCallback.onShow(mHightLightView);
        }
        if (mNext) {
            mStep = -1;
            next();
        } else {
            for (Step step : mSteps) {
                showStep(step);
            }
        }
        return this;
    }

    /** Shows the next step, or removes the guide after the last one (or when not stepping). */
    public HighLight next() {
        if (mHightLightView == null) {
            return this;
        }
        mStep++;
        if (!mNext || mStep >= mSteps.size()) {
            remove();
            return this;
        }
        mHightLightView.clearSteps();
        showStep(mSteps.get(mStep));
        return this;
    }

    public void remove() {
        if (mHightLightView == null) {
            return;
        }
        mContainer.removeView(mHightLightView);
        mHightLightView = null;
        mStep = -1;
        if (mOnRemoveCallback != null) {
            mOnRemoveCallback.onRemove();
        }
    }

    private void showStep(Step step) {
        View target = step.view;
        if (target == null) {
            View root = mAnchor != null ? mAnchor : mContainer;
            target = root.findViewById(step.viewId);
        }
        RectF rect = new RectF();
        if (target != null) {
            int[] targetLocation = new int[2];
            int[] containerLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            mContainer.getLocationInWindow(containerLocation);
            float left = targetLocation[0] - containerLocation[0];
            float top = targetLocation[1] - containerLocation[1];
            rect.set(left, top, left + target.getWidth(), top + target.getHeight());
        }
        mHightLightView.addHole(rect, step.shape);

        View tip = LayoutInflater.from(mContext).inflate(step.tipLayoutId, mHightLightView, false);
        MarginInfo margins = new MarginInfo();
        if (step.callback != null) {
            step.callback.getPosition(mContainer.getWidth() - rect.right, mContainer.getHeight() - rect.bottom, rect, margins);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) margins.leftMargin;
        lp.topMargin = (int) margins.topMargin;
        lp.rightMargin = (int) margins.rightMargin;
        lp.bottomMargin = (int) margins.bottomMargin;
        lp.gravity = (margins.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                | (margins.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
        mHightLightView.addView(tip, lp);
        if (mNext && mOnNextCallback != null) {
            mOnNextCallback.onNext(mHightLightView, target, tip);
        }
    }
}
