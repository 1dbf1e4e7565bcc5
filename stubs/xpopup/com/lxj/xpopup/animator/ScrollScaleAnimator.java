// Stand-in for XPopup, written for this app from its calls; not the library's code.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Scale-and-fade from one corner of the content (the corner that touches the anchor). The stand-in
 * does not animate over time: the pivot is set to that corner and the end state is applied at once,
 * so the popup is fully shown as soon as it is placed.
 */
public class ScrollScaleAnimator extends PopupAnimator {

    public ScrollScaleAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        boolean right = popupAnimation == PopupAnimation.ScrollAlphaFromRightTop
                || popupAnimation == PopupAnimation.ScrollAlphaFromRightBottom;
        boolean bottom = popupAnimation == PopupAnimation.ScrollAlphaFromLeftBottom
                || popupAnimation == PopupAnimation.ScrollAlphaFromRightBottom;
        targetView.setPivotX(right ? targetView.getMeasuredWidth() : 0);
        targetView.setPivotY(bottom ? targetView.getMeasuredHeight() : 0);
    }

    @Override
    public void animateShow() {
        targetView.setAlpha(1f);
        targetView.setScaleX(1f);
        targetView.setScaleY(1f);
    }

    @Override
    public void animateDismiss() {
        targetView.setAlpha(0f);
    }
}
