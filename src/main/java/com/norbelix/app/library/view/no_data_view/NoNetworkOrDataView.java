package com.norbelix.app.library.view.no_data_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelix.app.library.R;

/**
 * Hidden until showNoNetwork(): then it covers its place with a no-network notice.
 */
public class NoNetworkOrDataView extends LinearLayout {

    private final TextView textView;

    public NoNetworkOrDataView(Context context) {
        this(context, null);
    }

    public NoNetworkOrDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFFFFF);
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void showNoNetwork() {
        textView.setText(R.string.network_err);
        setVisibility(VISIBLE);
    }
}
