// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup placed next to popupInfo's anchor view (or touch point). Its content view is the layout
 * of getInnerLayoutId(), or a plain frame, holding the view with id attachPopupContainer that the
 * popup's layout is inflated into. doAttach places the content and then starts the show.
 */
public class AttachPopupView extends BasePopupView {
    private final ViewGroup attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        int containerId = context.getResources().getIdentifier("attachPopupContainer", "id", context.getPackageName());
        View inner;
        if (getInnerLayoutId() != 0) {
            inner = LayoutInflater.from(context).inflate(getInnerLayoutId(), this, false);
        } else {
            inner = new FrameLayout(context);
            inner.setId(containerId != 0 ? containerId : View.generateViewId());
            inner.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        addView(inner);
        View container = containerId != 0 ? inner.findViewById(containerId) : null;
        attachPopupContainer = container instanceof ViewGroup ? (ViewGroup) container : (ViewGroup) inner;
    }

    /** The layout around the popup's own one; 0 for a plain frame. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Inflates the popup's layout into the attachPopupContainer view. */
    protected void addInnerContent() {
        View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
        attachPopupContainer.addView(impl);
    }

    @Override
    ViewGroup implContainer() {
        return attachPopupContainer;
    }

    @Override
    boolean showsAfterPlacing() {
        return true;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (attachPopupContainer.getChildCount() == 0 && getImplLayoutId() != 0) addInnerContent();
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(),
                getPopupWidth(), getPopupHeight(), new Runnable() {
                    @Override
                    public void run() {
                        doAttach();
                    }
                });
    }

    /** Backgrounds are left to the popup's layouts here; a subclass may move or add them. */
    protected void applyBg() {
    }

    /** Whether the content goes above the anchor rather than below it. */
    protected boolean isShowUpToTarget() {
        return popupInfo.popupPosition == PopupPosition.Top;
    }

    /**
     * Puts the content under (or above) the anchor, left edges aligned or centred, moved by the
     * offsets, then shows it.
     */
    public void doAttach() {
        if (popupInfo == null) return;
        View content = getPopupContentView();
        int[] self = new int[2];
        getLocationOnScreen(self);
        float left;
        float top;
        float bottom;
        int anchorWidth = 0;
        if (popupInfo.touchPoint != null) {
            left = popupInfo.touchPoint.x - self[0];
            top = bottom = popupInfo.touchPoint.y - self[1];
        } else {
            View anchor = popupInfo.getAtView();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            left = location[0] - self[0];
            top = location[1] - self[1];
            bottom = top + anchor.getMeasuredHeight();
            anchorWidth = anchor.getMeasuredWidth();
        }
        float x = left + popupInfo.offsetX;
        if (popupInfo.isCenterHorizontal) x += (anchorWidth - content.getMeasuredWidth()) / 2f;
        float y = isShowUpToTarget() ? top - content.getMeasuredHeight() - popupInfo.offsetY : bottom + popupInfo.offsetY;
        content.setTranslationX(x);
        content.setTranslationY(y);
        initAndStartAnimation();
    }
}
