// Stand-in for Android-PickerView, written for this app from its calls.
package com.contrarywind.interfaces;

/** An option that gives its own text to a picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
