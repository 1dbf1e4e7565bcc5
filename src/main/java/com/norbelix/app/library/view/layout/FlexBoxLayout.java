package com.norbelix.app.library.view.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wrapping row layout under its other name (see AutoNewLineLayout).
 */
public class FlexBoxLayout extends AutoNewLineLayout {

    public FlexBoxLayout(Context context) {
        super(context);
    }

    public FlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
