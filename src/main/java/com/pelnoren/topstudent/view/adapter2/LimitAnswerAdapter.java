/*
 * Binds each LimitAnswerBean to one list row. The title shows the knowledge point with a right or
 * wrong icon. A secondary view shows only when correction mini-classes exist, and the average
 * correct rate is rendered as HTML. Clicks on tv2 and fs are registered so the hosting screen's
 * child-click listener receives them.
 */
package com.pelnoren.topstudent.view.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.other.inject.AnswerTypeUtils;

import java.util.List;

public class LimitAnswerAdapter extends BaseQuickAdapter<LimitAnswerBean, BaseViewHolder> {
    /**
     * Zero appends the question score to the answer type label; any other value shows the type
     * alone.
     */
    private int showScore;//显示分数

    public LimitAnswerAdapter(int layoutResId, List<LimitAnswerBean> data,int showScore) {
        super(layoutResId, data);
        this.showScore=showScore;
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitAnswerBean bean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(bean.knowledge);
        // Only results 0 gets the right icon; every other value, including unexpected codes, shows
        // the wrong icon.
        if (bean.results == 0) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.question_right, 0, 0, 0);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.question_wrong, 0, 0, 0);
        }
        // setGone's flag means visible, so tv2 shows only when the bean has at least one
        // correction mini-class.
        if (!FormatUtils.isListEmpty(bean.errorCorrectionMinClassList)) {
            helper.setGone(R.id.tv2,true);
        } else {
            helper.setGone(R.id.tv2,false);
        }
        String typeName = AnswerTypeUtils.getAnswerTypeName(bean.ansType);
        // For example, showScore 0 with questionScore 5 gives the type name, a space, then "5分".
        helper.setText(R.id.tv3, showScore==0?typeName + " " + bean.questionScore + "分":typeName);

        String content = "本知识点在本" + WordReplaceUtils.getGradeLabel() + "的平均正确率为<font color='#32C5FF'>" + bean.percent + "</font>";

        TextView tvContent = helper.getView(R.id.txt_answer_reason);
        AppUtils.setHtmlTextPlain(tvContent, content,false);

        helper.addOnClickListener(R.id.tv2);
        helper.addOnClickListener(R.id.fs);
    }

    /**
     * 设置数据
     */
    public void setData(List<LimitAnswerBean> list) {
        // Keeps the caller's list itself rather than a copy, so later edits to that list appear
        // after the next refresh.
        this.mData = list;
        notifyDataSetChanged();
    }
}
