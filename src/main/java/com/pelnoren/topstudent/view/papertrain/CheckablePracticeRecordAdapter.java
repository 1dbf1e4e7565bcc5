/*
 * Binds each finished practice item of a selectable record list into one row. A row shows title,
 * publisher, class, date range, a coloured score and accuracy, subject icon, question count, a
 * label for status 5 and a reward badge. Score and accuracy both go through scoreColor, which
 * sorts a value into three tiers split at 90 and 60. Rows are recycled, so each optional view is
 * set in both its shown and its hidden case.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

import java.util.List;

/**
 * 练习记录列表（可勾选）
 */
public class CheckablePracticeRecordAdapter extends BaseQuickAdapter<PracticeListBean.PracticeItemBean, BaseViewHolder> {
    public CheckablePracticeRecordAdapter(int layoutResId, @Nullable List<PracticeListBean.PracticeItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every bind. The check box mirrors item.isCheck and is never written back to the
     * item.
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
        //班级
        helper.setText(R.id.per_question_time_tv, item.className);
        ImageView subject_iv = helper.getView(R.id.subject_iv);
        helper.setChecked(R.id.check_box, item.isCheck);
        helper.setVisible(R.id.student_app_tv, item.downloadPracticeFlag);
        String gotScore = item.gotScore;
        if (gotScore == null) {
            gotScore = "";
        }
        //得分
        int levelTxtColor = scoreColor(Double.valueOf(gotScore));
        String scoreTxt = "" + item.totalScore + "" + gotScore + "";
        SpannableString scoreSpan = AppUtils.createTextSpan(scoreTxt, scoreTxt.indexOf("") + 2, scoreTxt.lastIndexOf(""), levelTxtColor, Color.WHITE);
        helper.setText(R.id.score_tv, scoreSpan);
        //正确率
        int accuracyTxtColor = scoreColor((double) item.correctRate);
        String accuracyTxt = "" + item.correctRate + "%";
        SpannableString correctSpan = AppUtils.createTextSpan(accuracyTxt, accuracyTxt.indexOf("") + 1, accuracyTxt.length(), accuracyTxtColor, Color.WHITE);
        helper.setText(R.id.completed_num_tv, correctSpan);
        //学科
        CustomFontTextView practice_type_tv = helper.getView(R.id.practice_type_tv);
        String tag = item.subject;
        // A null subject leaves the recycled row's icon, colour and subject text untouched. Only
        // the first matching branch below applies.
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
        //题目数量
        helper.setText(R.id.total_num_tv, "" + item.totalQuestionCount + "");
        MyTextView status_ll = (MyTextView) helper.getView(R.id.online_to_offline_tv);
        // Only status 5 shows the label; every other status hides it, so a recycled row cannot
        // keep it.
        if (item.status == 5) {
            status_ll.setVisibility(View.VISIBLE);
            status_ll.setText("");
            status_ll.setBackgroundColor(Color.parseColor(""));
            status_ll.setTextColor(Color.parseColor(""));
        } else {
            status_ll.setVisibility(View.GONE);
        }
        // rewardStatus 1 hides the badge. A value of 2 shows wlq, and any other value, 0 included,
        // shows ylq.
        if (item.rewardStatus == 1) {
            helper.setVisible(R.id.iv_reward, false);
        } else {
            helper.setVisible(R.id.iv_reward, true);
            if (item.rewardStatus == 2) {
                helper.setImageResource(R.id.iv_reward, R.mipmap.wlq);
            } else {
                helper.setImageResource(R.id.iv_reward, R.mipmap.ylq);
            }
        }
    }

    /**
     * 按数值所在档位（不低于 90、不低于 60、其余）返回显示颜色
     */
    public int scoreColor(Double rate) {
        // Tiers are checked top-down with inclusive bounds. For example, 95 and 90 take the first
        // colour, 75 and 60 the second, and 59.9 the third. rate must be non-null because it is
        // unboxed.
        return rate.doubleValue() >= 90.0 ? Color.parseColor("")
                : rate.doubleValue() >= 60.0 ? Color.parseColor("") : Color.parseColor("");
    }
}
