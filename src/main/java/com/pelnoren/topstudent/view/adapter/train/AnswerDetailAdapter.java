package com.pelnoren.topstudent.view.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.FormatUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;

import java.util.List;

/**
 * Answers of a special training, one row per question: knowledge point, right or wrong, score
 * (when showScore is 0), and two child clicks: the recommended videos (shown only when the answer
 * has correction videos) and the question detail. Their view ids are the numbers
 * SpecialAnswerDetaiAllFragment compares.
 */
public class AnswerDetailAdapter extends BaseQuickAdapter<LimitAnswerBean, BaseViewHolder> {

    private static final int VIDEO_BUTTON = R.drawable.special_answer_detai_all_fragment_drawable_2;
    private static final int DETAIL_BUTTON = R.drawable.special_answer_detai_all_fragment_drawable;
    private final int showScore;

    public AnswerDetailAdapter(int layoutResId, List<LimitAnswerBean> data, int showScore) {
        super(layoutResId, data);
        this.showScore = showScore;
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitAnswerBean bean) {
        helper.setText(R.id.tv_title, bean.index + ". " + bean.knowledge + (bean.results == 0 ? "（正确）" : "（错误）"));
        helper.setText(R.id.tv3, showScore == 0 ? bean.questionScore + "分" : "");
        helper.setGone(VIDEO_BUTTON, !FormatUtils.isListEmpty(bean.errorCorrectionMinClassList));
        helper.addOnClickListener(VIDEO_BUTTON);
        helper.addOnClickListener(DETAIL_BUTTON);
    }

    public void setAnswerList(List<LimitAnswerBean> list) {
        setNewData(list);
    }
}
