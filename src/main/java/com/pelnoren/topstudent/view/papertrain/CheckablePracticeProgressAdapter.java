/*
 * Binds each practice item of a selectable list into one row: title, publisher, practice label,
 * date range, score, check box, subject icon and a progress area whose look is picked by the
 * item's status. RecyclerView reuses rows, so convert must set every view it touches in each
 * branch. Any view a branch leaves alone keeps what the previous item put there. The check box
 * only mirrors item.isCheck, so changing the selection means updating the bean and refreshing the
 * row.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;

import java.util.List;

public class CheckablePracticeProgressAdapter extends BaseQuickAdapter<PracticeListBean.PracticeItemBean, BaseViewHolder> {
    public CheckablePracticeProgressAdapter(int layoutResId, @Nullable List<PracticeListBean.PracticeItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * Fills one recycled row from one item. It runs on every bind, including rebinding after a
     * scroll or a data refresh, so it must not rely on the row's earlier state.
     */
    @Override
    protected void convert(BaseViewHolder helper, PracticeListBean.PracticeItemBean item) {
        //题目标题
        helper.setText(R.id.title_tv, item.practiceTitle);
        //发布人
        helper.setText(R.id.status_tv, item.publisher);
        //练习标签
        helper.setText(R.id.tag_tv, WordReplaceUtils.getPracticeLabel() + "");
        //练习时间
        helper.setText(R.id.history_date_tv, item.startTimeStr + "-" + item.endTimeStr);
        //得分
        helper.setText(R.id.score_tv, "" + item.totalScore + "");

        // Only reads isCheck; nothing here writes the box's state back into the item, so selection
        // changes have to be stored in the bean by whoever handles the click.
        helper.setChecked(R.id.check_box, item.isCheck);

        ImageView subject_iv = helper.getView(R.id.subject_iv);
        //学科
        CustomFontTextView practice_type_tv = helper.getView(R.id.practice_type_tv);
        helper.setVisible(R.id.student_app_tv, item.downloadPracticeFlag);

        String tag = item.subject;
        // A null subject skips this block and leaves the recycled row's icon, colour and subject
        // text in place. Otherwise only the first matching branch sets icon and colour, and the
        // subject text is set either way.
        if (tag != null) {
            if (tag.contains("")) {
                practice_type_tv.setTextColor(Color.parseColor(""));
                subject_iv.setImageResource(R.mipmap.yuwen_icon);
            } else if (item.subject.contains("")) {
                practice_type_tv.setTextColor(Color.parseColor(""));
                subject_iv.setImageResource(R.mipmap.shuxue_icon);
            } else if (item.subject.contains("")) {
                practice_type_tv.setTextColor(Color.parseColor(""));
                subject_iv.setImageResource(R.mipmap.yingyu_icon);
            } else if (item.subject.contains("")) {
                practice_type_tv.setTextColor(Color.parseColor(""));
                subject_iv.setImageResource(R.mipmap.wuli_icon);
            }
            practice_type_tv.setText(item.subject);
        }
        // Status picks the progress presentation. Values other than 1 to 4 leave completed_num_tv
        // and the bar exactly as the recycled row had them.
        if (item.status == 1) {
            ProgressBar progressBar = helper.getView(R.id.pb);
            // Status 1 hides the bar entirely; the other branches show it again because a row
            // bound here may later be reused for another status.
            progressBar.setVisibility(View.GONE);
            String completedTxt = item.answerQuestionCount + "/" + item.totalQuestionCount + "";
            SpannableString completedSpan = AppUtils.createTextSpan(completedTxt, completedTxt.indexOf(""), completedTxt.length(), mContext.getResources().getColor(R.color.gray_8), Color.WHITE);
            helper.setText(R.id.completed_num_tv, completedSpan);
            progressBar.setProgress(0);
        } else if (item.status == 2) {
            // Status 2 shows the bar with the track drawable and zero progress, and puts plain
            // answered/total text with no span.
            helper.setVisible(R.id.pb, true);
            String completedTxt = item.answerQuestionCount + "/" + item.totalQuestionCount;
            ProgressBar progressBar = helper.getView(R.id.pb);
            progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.job_progress_item4_style));
            helper.setText(R.id.completed_num_tv, completedTxt);
            progressBar.setProgress(0);
        } else if (item.status == 3) {
            helper.setVisible(R.id.pb, true);
            // Integer percentage that stays 0 when the total is 0, which avoids dividing by zero.
            // For example, 7 of 20 gives 700 / 20 = 35, and 7 of 30 truncates 700 / 30 to 23.
            int progress = 0;
            if (item.totalQuestionCount != 0) {
                progress = item.answerQuestionCount * 100 / item.totalQuestionCount;
            }
            String completedTxt = item.answerQuestionCount + "/" + item.totalQuestionCount;
            // The span range runs from 0 to the slash index, which covers just the answered count.
            // For "7/20", indexOf("/") is 1, so only the "7" is in range.
            SpannableString completedSpan = AppUtils.createTextSpan(completedTxt, 0, completedTxt.indexOf("/"), mContext.getResources().getColor(R.color.gray_8), Color.WHITE);
            ProgressBar progressBar = helper.getView(R.id.pb);
            progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.job_progress_item4_style));
            // Secondary progress at 100 fills the whole track behind the primary amount, so the
            // unanswered part still shows a background.
            progressBar.setSecondaryProgress(100);
            progressBar.setProgress(progress);
            helper.setText(R.id.completed_num_tv, completedSpan);
        } else if (item.status == 4) {
            helper.setVisible(R.id.pb, true);
            helper.setText(R.id.completed_num_tv, item.answerQuestionCount + "/" + item.totalQuestionCount);
            ProgressBar progressBar = helper.getView(R.id.pb);
            // Status 4 swaps in a different drawable and fills it to 100 whatever the counts are.
            progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.circle_progressbar_4));
            progressBar.setProgress(100);
        }
    }
}
