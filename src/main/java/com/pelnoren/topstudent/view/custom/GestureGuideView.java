/*
 * Shows a one-time guide overlay. Each constructor inflates the guide layout into this view and
 * reads a stored flag from ParentConfigCache, hiding everything at once if the flag is set.
 * Otherwise the overlay stays visible for two seconds, then the flag is stored and the overlay
 * hidden, so later instances start hidden.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanvelin.googboys.parent.R;

import com.pelnoren.topstudent.base.ParentConfigCache;

public class GestureGuideView extends ConstraintLayout {
    /**
     * Preference key for the shown flag; it is read with default false, so a missing entry means
     * the guide still has to be shown.
     */
    private final String key="KEY_GESTURE_GUIDE";
    private Context context;
    public GestureGuideView(Context context) {
        super(context);
        showGuideOnce(context);
    }

    /***
     * 第一次进入时应该显示一些引导 / 教程类的界面
     */
    private void showGuideOnce(Context context) {
        this.context = context;
        // 已经显示过 -> 不显示
        View view = LayoutInflater.from(context).inflate(R.layout.view_gesture_guide, this, true);
        boolean alreadyShown = ParentConfigCache.getInstance().readBoolean(key, false);
        // inflate with attachToRoot true returns this view, so the visibility applies to the whole
        // custom view, not only to the inflated child.
        view.setVisibility(alreadyShown ? View.GONE : View.VISIBLE);
        if(!alreadyShown){
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is written only after the delay runs, not when the overlay first
                    // appears.
                    ParentConfigCache.getInstance().putBoolean(key,true);
                    view.setVisibility(View.GONE);
                }
            }, 2000);
            // An empty listener makes the overlay clickable, so it consumes taps while visible
            // instead of letting them reach views underneath.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public GestureGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showGuideOnce(context);
    }

    public GestureGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showGuideOnce(context);
    }

}
