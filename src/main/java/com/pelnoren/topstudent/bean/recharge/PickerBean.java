/*
 * Wraps one text label for a picker view. getPickerViewText returns whatever text was passed to
 * the constructor or assigned later.
 */
package com.pelnoren.topstudent.bean.recharge;

import com.contrarywind.interfaces.IPickerViewData;
import com.norbelix.app.library.bean.BaseBean;

public class PickerBean extends BaseBean implements IPickerViewData {

    public PickerBean(String text) {
        this.text = text;
    }

    public String text;

    @Override
    public String getPickerViewText() {
        return text;
    }
}
