// Stand-in for Android-PickerView, written for this app from its calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen position on each wheel when the picker returns its data. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
