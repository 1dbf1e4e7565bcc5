/*
 * Labels each question cell from 1 and colours it by the question's results code. Mode picks one
 * of two colour schemes. setDataWithMode stores the mode before handing the list to the base
 * setData, so the redraw that follows already uses the new scheme. Mode is 0 until setDataWithMode
 * sets it.
 */
package com.pelnoren.topstudent.view.adapter2;

import android.content.Context;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.adapter.DataListAdapter;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.MyTextView;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 习题编号适配器
 */
public class QuestionNumberAdapter2 extends DataListAdapter<QuestionBankBean> {


    /**
     * 0 selects the three-way scheme keyed on results 0 and 1. Any other value selects the two-way
     * scheme keyed on results 2.
     */
    int mode;

    public QuestionNumberAdapter2(Context context, int layoutId, List<QuestionBankBean> data) {
        super(context, layoutId, data);

    }

    @Override
    protected void convert(ViewHolder holder, QuestionBankBean t, int position) {
        // The label is the 1-based position, so position 0 shows "1".
        holder.setText(R.id.tv_text, String.valueOf(position + 1));

        MyTextView tvText = holder.getView(R.id.tv_text);

        // Non-zero mode: results 2 is orange, and any other code is gray.
        if (mode != 0) {
            if (t.results != 2) {
                tvText.setBackgroundColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.gray));
                tvText.setTextColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.white));
            } else {
                tvText.setBackgroundColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.newOrange));
                tvText.setTextColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.white1));
            }
        } else {
            // Mode 0: results 0 is blue, 1 is red, and any other value is orange.
            if (t.results == 0) {
                tvText.setBackgroundColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.c_008DFF));
                tvText.setTextColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.white));
            } else if (t.results == 1) {

                tvText.setBackgroundColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.c_fe282a));
                tvText.setTextColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.white));
            } else {
                tvText.setBackgroundColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.newOrange));
                tvText.setTextColor(AppUtils.getColorFromContext(mContext, com.pelnoren.topstudent.R.color.white1));
            }
        }


    }

    public void setDataWithMode(List<QuestionBankBean> data, int mode) {
        this.mode = mode;
        super.setData(data);
    }

}
