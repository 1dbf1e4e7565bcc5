/*
 * Shows one numbered cell per question and colours each cell by whether that question counts as
 * answered. updateData swaps both the question list and the answer map that convert reads, and the
 * map is keyed by the question id converted to a string.
 */
package com.pelnoren.topstudent.view.adapter2;

import android.content.Context;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.adapter.DataListAdapter;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.MyTextView;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;
import java.util.Map;

public class QuestionNumberAdapter extends DataListAdapter<QuestionBankBean> {
    private Map<String, AnswerDtoBean> answerMap;

    public QuestionNumberAdapter(Context context, int layoutId, List<QuestionBankBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QuestionBankBean item, int position) {
        // The label is the one-based position, not the question id; position 0 shows "1".
        holder.setText(R.id.tv_text, position + 1 + "");
        MyTextView view = holder.getView(R.id.tv_text);
        // 标记是否作答：答案已在答案列表中且 results 不为 2 时标记为已作答
        if (answerMap != null && answerMap.containsKey(item.id + "") && answerMap.get(item.id + "").results != 2) {
            view.setBackgroundColor(AppUtils.getColorFromContext(mContext, R.color.colorPrimary));
            view.setTextColor(AppUtils.getColorFromContext(mContext, R.color.white));
        } else {
            view.setBackgroundColor(AppUtils.getColorFromContext(mContext, R.color.color_F7F7F7));
            view.setTextColor(AppUtils.getColorFromContext(mContext, R.color.color_A9B2C8));
        }
    }

    /**
     * The map may be null, in which case convert styles every cell as unanswered.
     */
    public void updateData(List<QuestionBankBean> piece, Map<String, AnswerDtoBean> answerMap) {
        super.setData(piece);
        this.answerMap = answerMap;
    }
}
