package com.pelnoren.topstudent.view.adapter.limit;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.util.FormatUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.limit_time_train.LimitTimeTrainFragment;

import java.util.List;

/**
 * Rows of the older timed-training list. Unfinished rows offer the answer card, finished rows show
 * the score and open the summary; either way the tap arrives as a child click on R.id.tv_action.
 */
public class LimitTimeTrainAdapter extends BaseQuickAdapter<LimitTimeTrainBean, BaseViewHolder> {
    private final int type;

    public LimitTimeTrainAdapter(int type, int layoutResId, @Nullable List<LimitTimeTrainBean> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitTimeTrainBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_subject, item.subjectName);
        helper.setText(R.id.tv_time, item.releaseTimeText);
        if (type == LimitTimeTrainFragment.TYPE_FINISHED) {
            helper.setText(R.id.tv_result, FormatUtils.formatOneDecimal(item.marks) + "分");
            helper.setText(R.id.tv_action, R.string.view_report);
        } else {
            helper.setText(R.id.tv_result, item.questionCounts + "题");
            helper.setText(R.id.tv_action, R.string.start_answer);
        }
        helper.addOnClickListener(R.id.tv_action);
    }
}
