/*
 * Binds each preview practice item to a reused list row: the video and question counts, publisher,
 * start-to-end time range and name go into text views, and the status field decides how a status
 * badge looks. The adapter holds no state of its own, and BaseQuickAdapter calls convert for each
 * row with the item at that position.
 */
package com.pelnoren.topstudent.view.adapter.preview;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.preview.PracticePage;

import java.util.List;

/**
 * 预习列表
 */
public class PreviewAdapter extends BaseQuickAdapter<PracticePage.PracticeItem, BaseViewHolder> {

    public PreviewAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticePage.PracticeItem item) {
        helper.setText(R.id.tv_preview_name1, item.videoNum + "  ");
        helper.setText(R.id.tv_preview_name2, item.questionNum + "");
        helper.setText(R.id.tv_name, item.publisher);
        helper.setText(R.id.tv_time, item.startTimeStr + " 到 " + item.endTimeStr);
        helper.setText(R.id.tv_end_day, item.previewName);


        MyTextView tvStatus = helper.getView(R.id.tv_status);
        int status = item.status;
        // Status 0 shows "未开始" in white on a translucent black background, and status 2 shows
        // "预习中" in blue. Any other value hides the badge, so every branch sets visibility and a
        // reused row never keeps an earlier row's badge.
        if (status == 0) {
            tvStatus.setText("未开始");
            tvStatus.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setBackgroundColor(Color.parseColor("#33000000"));
            tvStatus.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            tvStatus.setTextColor(Color.parseColor("#32C5FF"));
            tvStatus.setBackgroundColor(Color.parseColor("#3332C5FF"));
            tvStatus.setText("预习中");
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }


    }
}
