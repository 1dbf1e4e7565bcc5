/*
 * Binds each preview item to a report row. The row shows counts, publisher, time range and name,
 * two colour-coded percentages, and badges for reward and completion state. convert fills the text
 * fields and passes the viewing and correct rates to setRateText. It then uses rewardStatus and
 * status to choose which badge images and labels are visible.
 */
package com.pelnoren.topstudent.view.adapter.preview;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.preview.PracticePage;

import java.util.List;

/**
 * 预习列表
 */
public class PreviewReportAdapter extends BaseQuickAdapter<PracticePage.PracticeItem, BaseViewHolder> {

    public PreviewReportAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Colours only the number inside a label such as "观看率85%". The span starts one character after
     * "率" (offset 3) and ends at the last "%" (offset 5). Rates of 90 or more are green, 60 to 89
     * orange, and anything lower red, so 85 gives orange.
     */
    private void setRateText(TextView view, int rate, String formatStr) {
        int red = 0, orange = 0, green = 0;
        red = Color.parseColor("#FF6861");
        orange = Color.parseColor("#FF8413");
        green = Color.parseColor("#32C5FF");
        int rateColor = red;
        if (rate >= 90) {
            rateColor = green;
        } else if (rate >= 60) {
            rateColor = orange;
        }
        view.setText(AppUtils.createTextSpan(formatStr, formatStr.indexOf("率") + 1, formatStr.lastIndexOf("%"), rateColor, 0xFFFFFFFF));
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticePage.PracticeItem item) {
        helper.setText(R.id.tv_preview_name1, item.videoNum + "  ");
        helper.setText(R.id.tv_report_question_num, item.questionNum + "");
        helper.setText(R.id.tv_name, item.publisher);
        helper.setText(R.id.tv_time, item.startTimeStr + " 到 " + item.endTimeStr);
        helper.setText(R.id.tv_end_day, item.previewName);

        setRateText(helper.getView(R.id.tv_see_rate), item.videoPlayRate, "观看率"+item.videoPlayRate + "%");
        setRateText(helper.getView(R.id.tv_right_rate), item.correctRate, "正确率"+item.correctRate + "%");

        int rewardStatus = item.rewardStatus;

        // Reward status 2 and 3 each show their own image, and every other value hides the view.
        // That reset is needed because rows are reused.
        if (rewardStatus == 2) {
            helper.getView(R.id.tv_reward_status).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.tv_reward_status, R.drawable.img_lan);
        } else if (rewardStatus == 3) {
            helper.getView(R.id.tv_reward_status).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.tv_reward_status, R.drawable.img_rescued);
        } else {
            helper.getView(R.id.tv_reward_status).setVisibility(View.GONE);
        }

        MyTextView tvStatus = helper.getView(R.id.tv_status);

        int status = item.status;
        // Only status 3 shows the "已完成" badge, and all other statuses hide it.
        if (status == 3) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(Color.parseColor("#44AD3C"));
            tvStatus.setBackgroundColor(Color.parseColor("#4d2AFF43"));
            tvStatus.setText("已完成");
        } else {
            tvStatus.setVisibility(View.GONE);
        }


    }
}
