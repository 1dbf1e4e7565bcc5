/*
 * Binds device entries into rows showing the device name, a lock state and two child buttons,
 * delete and line-down. The row at layout position 0 is special: it shows the add icon instead of
 * bg_cl. If the adapter was built with isFirstItemHighlighted, that row looks like the others
 * instead.
 */
package com.pelnoren.topstudent.view.papertrain;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.device.DeviceListBean;
import com.norbelix.app.library.view.CustomFontTextView;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceListBean.DeviceInfo, BaseViewHolder> {
    /**
     * Fixed at construction and only consulted for the row at layout position 0.
     */
    private final boolean isFirstItemHighlighted;

    public DeviceAdapter(int layoutResId, @Nullable List<DeviceListBean.DeviceInfo> data, boolean isFirstItemHighlighted) {
        super(layoutResId, data);
        this.isFirstItemHighlighted = isFirstItemHighlighted;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListBean.DeviceInfo item) {
        helper.setText(R.id.type_tv, item.deviceName);
        CustomFontTextView device_sn_tv = helper.getView(R.id.device_sn_tv);
        // Every branch sets both add_iv and bg_cl, so a recycled row never carries the first row's
        // layout into another position.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.add_iv, true);
            if (isFirstItemHighlighted) {
                helper.setVisible(R.id.bg_cl, true);
                helper.setVisible(R.id.add_iv, false);
            } else {
                helper.setVisible(R.id.bg_cl, false);
            }
        } else {
            helper.setVisible(R.id.add_iv, false);
            helper.setVisible(R.id.bg_cl, true);
        }
        // Status 1 gets the unlocked icon with text_color_vip. Any other status, 0 or negative
        // included, gets the locked icon with gray_4.
        if (!(item.status == 1)) {
            device_sn_tv.setText("");
            device_sn_tv.setTextColor(mContext.getResources().getColor(R.color.gray_4));
            helper.setImageDrawable(R.id.unlock_iv, mContext.getResources().getDrawable(R.mipmap.locked_icon));
        } else {
            device_sn_tv.setText("");
            device_sn_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_vip));
            helper.setImageDrawable(R.id.unlock_iv, mContext.getResources().getDrawable(R.mipmap.unlocked_icon));
        }
        // Registers these child views so taps on them reach the adapter's item-child-click
        // listener along with the row position. Other children of the row are not registered.
        helper.addOnClickListener(R.id.mDeviceDelete);
        helper.addOnClickListener(R.id.mLineDown);
    }
}
