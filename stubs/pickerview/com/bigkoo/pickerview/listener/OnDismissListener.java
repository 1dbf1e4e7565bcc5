// Stand-in for Android-PickerView, written for this app from its calls.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
