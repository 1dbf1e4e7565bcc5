/*
 * Binds per-month certificate rows. The month label comes from dateDesc, with the entry labelled
 * 本月 drawn in #32C5FF and the rest in #666666. The value line joins dateScore and monthTotal and
 * highlights part of that text.
 */
package com.pelnoren.topstudent.view.diploma;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.DiplomaMothListBean;

import java.util.List;

public class DiplomaMonthAdapter extends BaseQuickAdapter<DiplomaMothListBean.MonthScoreItem, BaseViewHolder> {

    public DiplomaMonthAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiplomaMothListBean.MonthScoreItem item) {
        helper.setText(R.id.tv_month, "月");
        helper.setText(R.id.month, item.dateDesc);
        if (item.dateDesc.equals("本月")) {
            helper.setTextColor(R.id.month, Color.parseColor("#32C5FF"));
        } else {
            helper.setTextColor(R.id.month, Color.parseColor("#666666"));
        }
        String content = item.dateScore+ " "+item.monthTotal;
        // The span starts just after 收录 and ends at 张奖状, and #FF8413 and white are passed to
        // createTextSpan. For example, for "x收录12张奖状" the start is 1+2=3 and the end is 5, so the
        // span covers "12".
        helper.setText(R.id.tv_value, AppUtils.createTextSpan(content, content.indexOf("收录") + 2, content.indexOf("张奖状"), Color.parseColor("#FF8413"), Color.WHITE));
    }
}
