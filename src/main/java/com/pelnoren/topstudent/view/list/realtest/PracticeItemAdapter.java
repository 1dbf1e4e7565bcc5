package com.pelnoren.topstudent.view.list.realtest;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.bean.TestData;
import com.pelnoren.topstudent.R;

import java.util.List;

/**
 * Practice items of a chapter, one name a row.
 */
public class PracticeItemAdapter extends BaseQuickAdapter<TestData, BaseViewHolder> {

    public PracticeItemAdapter(int layoutResId, @Nullable List<TestData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestData item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
