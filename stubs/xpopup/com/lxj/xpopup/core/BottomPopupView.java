// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

/** A popup across the bottom of the window. */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (bottomPopupContainer.getChildCount() == 0 && getImplLayoutId() != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
            bottomPopupContainer.addView(impl);
        }
        XPopupUtils.applyPopupSize(bottomPopupContainer, getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), null);
    }
}
