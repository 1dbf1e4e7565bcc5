/*
 * Bottom popup around a two-level options picker of years and their months. onCreate builds the
 * picker, and setDate fills and shows it later, so setDate needs onCreate to have run first. The
 * view_5 and view_13 views dismiss the popup.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.norbelix.app.library.util.CollectionUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.recharge.HistoryDateBean;
import com.pelnoren.topstudent.bean.recharge.PickerBean;

import java.util.ArrayList;
import java.util.List;

public class XSelectDatePopupView extends BottomPopupView {
    private OptionsPickerView pickerView;

    public XSelectDatePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pickerview_custom_options;
    }


    @OnClick({R.id.view_5, R.id.view_13})
    public void onClickClose(View view) {
        dismiss();
    }

    @OnClick(R.id.view_14)
    public void onClickOk() {
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The picker is built with its own layout and kept in pickerView for setDate.
        pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        })
                .isDialog(false)
                .setBgColor(0x00ff0000)
                .build();
    }

    /**
     * Null or empty data returns without showing anything. months.get(i) holds the months of
     * years.get(i), so the two lists stay parallel. Example: two entries with three months and one
     * month give years of size 2 and month lists of sizes 3 and 1.
     */
    public void setDate(List<HistoryDateBean> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        List<PickerBean> years = new ArrayList<>();
        List<List<PickerBean>> months = new ArrayList<>();
        for (HistoryDateBean bean : data) {
            years.add(new PickerBean(bean.year));
            List<PickerBean> childs = new ArrayList<>();
            for (String month : bean.month) {
                childs.add(new PickerBean(month));
            }
            months.add(childs);
        }
        pickerView.setPicker(years, months);
        pickerView.show();
    }


}
