// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup in the middle of the window, at most 80% of its width unless told otherwise; a layout
 * whose width is match_parent gets that whole width.
 */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (centerPopupContainer.getChildCount() == 0 && getImplLayoutId() != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
            centerPopupContainer.addView(impl);
        }
        // a layout that asks for the full width gets the popup's whole width, the max one
        int width = getPopupWidth();
        View impl = centerPopupContainer.getChildAt(0);
        if (width == 0 && impl != null && impl.getLayoutParams().width == LayoutParams.MATCH_PARENT) width = getMaxWidth();
        XPopupUtils.applyPopupSize(centerPopupContainer, getMaxWidth(), getMaxHeight(), width, getPopupHeight(), null);
    }
}
