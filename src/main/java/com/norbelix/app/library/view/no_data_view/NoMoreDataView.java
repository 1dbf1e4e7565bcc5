package com.norbelix.app.library.view.no_data_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norbelix.app.library.R;

/**
 * List footer saying that there is nothing more to load.
 */
public class NoMoreDataView extends LinearLayout {

    private final TextView textView;

    public NoMoreDataView(Context context) {
        this(context, null);
    }

    public NoMoreDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        textView = new TextView(context);
        textView.setText(R.string.no_more_data);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setNoMoreDataText(String text) {
        textView.setText(text);
    }

    public void setNoMoreDataText(int resId) {
        textView.setText(resId);
    }

    /** A colour as "#RRGGBB" or "#AARRGGBB". */
    public void setNoMoreDataTextColor(String color) {
        textView.setTextColor(Color.parseColor(color));
    }

    /** A colour resource. */
    public void setNoMoreDataTextColor(int colorResId) {
        textView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /** Size in sp. */
    public void setNoMoreDataTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
