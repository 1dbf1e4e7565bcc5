package com.pelnoren.topstudent.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Floating entry to an ability challenge on the Home page; MainActivity shows it on the Home tab
 * and hides it on the others.
 */
public class ChallengeFloatView extends FrameLayout {

    public ChallengeFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
