// Stand-in for Android-PickerView, written for this app from its calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the picker's container once the custom layout is inflated into it. */
public interface CustomListener {
    void customLayout(View v);
}
