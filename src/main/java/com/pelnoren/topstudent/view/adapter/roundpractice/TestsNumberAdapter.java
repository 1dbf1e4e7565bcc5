package com.pelnoren.topstudent.view.adapter.roundpractice;

import android.content.Context;

import com.norbelix.app.library.bean.TestData;
import com.pelnoren.topstudent.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Grid of question numbers of a round (its answer card).
 */
public class TestsNumberAdapter extends CommonAdapter<TestData> {

    public TestsNumberAdapter(Context context, List<TestData> datas) {
        super(context, R.layout.item_tests_number, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TestData item, int position) {
        holder.setText(R.id.tv_tests_number, item.getTestsNumber());
    }
}
