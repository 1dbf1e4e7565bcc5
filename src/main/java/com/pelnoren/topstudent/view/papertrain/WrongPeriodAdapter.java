/*
 * Binds each period group of the wrong-question book to a row. The row shows the title, a
 * one-character period icon from getSeason, and a date range followed by a total count whose
 * number is highlighted. The first row's title gets a distinct colour.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeBean;

import java.util.List;

public class WrongPeriodAdapter extends BaseQuickAdapter<WrongQuestionHomeBean.SourceGroup, BaseViewHolder> {

    public WrongPeriodAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Checks keywords in a fixed order and returns on the first hit, so a title with both "周" and
     * "月" yields "周". A title with none of them gives empty icon text.
     */
    private String getSeason(String title) {
        if (title.contains("周")) {
            return "周";
        }
        if (title.contains("月")) {
            return "月";
        }
        if (title.contains("寒假")) {
            return "冬";
        }
        if (title.contains("秋季")) {
            return "秋";
        }
        if (title.contains("暑假")) {
            return "夏";
        }
        if (title.contains("春季")) {
            return "春";
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionHomeBean.SourceGroup item) {
        // Both branches set the colour, because a reused row that was once at position 0 would
        // otherwise keep the highlight.
        if (helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.act_wrong_item_title, mContext.getResources().getColor(R.color.color31A5FF));
        } else {
            helper.setTextColor(R.id.act_wrong_item_title, mContext.getResources().getColor(R.color.colorPeriodTitleNormal));
        }
        helper.setText(R.id.act_wrong_item_title, item.name);

        helper.setText(R.id.act_wrong_period_item_icon, getSeason(item.name));

        TextView actWrongPeriodItemTime = helper.getView(R.id.act_wrong_item_time);
        // The highlight bounds come from the first "录" and the first "道" in the whole string, so
        // they still enclose the count after the date prefix.
        String time = item.showStartWrongTime + "-" + item.showEndWrongTime + "    共收录" + item.totalQuestionCount + "道错题";
        actWrongPeriodItemTime.setText(AppUtils.createTextSpan(time, time.indexOf("录") + 1, time.indexOf("道"),mContext.getResources().getColor(R.color.colorFF9653), Color.WHITE));
    }
}
