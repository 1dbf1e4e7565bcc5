package com.pelnoren.topstudent.view.adapter.special;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.pelnoren.topstudent.R;

import java.util.List;

/**
 * Rows of the special-training list: name, release time and a button (a child click) that opens
 * the training. type 2 (unfinished) reads "去练习", any other "查看报告".
 */
public class SpecialTrainAdapter extends BaseQuickAdapter<LimitTimeTrainBean, BaseViewHolder> {

    private final int type;

    public SpecialTrainAdapter(int type, int layoutResId, List<LimitTimeTrainBean> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitTimeTrainBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_time, item.releaseTimeText);
        helper.setText(R.id.tv_go, type == 2 ? "去练习" : "查看报告");
        helper.addOnClickListener(R.id.tv_go);
    }
}
