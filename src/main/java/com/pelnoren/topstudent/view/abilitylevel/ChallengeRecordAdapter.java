/*
 * Binds one ChallengeRecordBean per row of a challenge-history list. It copies names, counts,
 * times and the accuracy rate into text views, then chooses the exam-type label, tv_price
 * visibility and key icon from examType. The callback is only stored.
 */
package com.pelnoren.topstudent.view.abilitylevel;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.ChallengeRecordBean;

import java.util.List;

public class ChallengeRecordAdapter extends BaseQuickAdapter<ChallengeRecordBean, BaseViewHolder> {

    public interface ChallengeRecordCallback {
    }

    private ChallengeRecordCallback callback;

    public ChallengeRecordAdapter(int layoutResId, List data, ChallengeRecordCallback callback) {
        super(layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeRecordBean item) {
        // replaceAll takes a regex, but 能力 has no metacharacters, so every literal occurrence is
        // removed. abilityName must be non-null here.
        helper.setText(R.id.tv_ability_name, item.abilityName.replaceAll("能力", ""));
        helper.setText(R.id.tv_subject_name, item.subjectName);
        helper.setText(R.id.tv_level_name, item.levelName);
        helper.setText(R.id.tv_difficulty_name, item.difficultyName);
        // The int counts are turned into strings so that setText takes the text overload and does
        // not read them as string resource ids.
        helper.setText(R.id.tv_right_num, String.valueOf(item.correctNum));
        helper.setText(R.id.tv_error_num, String.valueOf(item.errorNum));
        helper.setText(R.id.tv_no_do_num, String.valueOf(item.noDoneNum));
        helper.setText(R.id.tv_consume_time, "耗时" + item.timeConsumingStr);
        helper.setText(R.id.tv_submit_time, item.timeShow);
        TextView textView = helper.getView(R.id.tv_accuracy);
        int _16dp = DensityUtils.dpToPx(16.0F);
        // The rate is wrapped in a myfont tag carrying a pixel size, and AppUtils.setHtmlText
        // renders it. For example, accuracyRate 85 gives 正确率:<myfont size='48'>85%</myfont> when
        // 16 dp converts to 48 px.
        String textHtml = "正确率:" + "<myfont size='" + _16dp + "'>" + item.accuracyRate + "%" + "</myfont>";
        AppUtils.setHtmlText(textView, textHtml);

        // Only examType 1 gets the 真题 label and the red key. Every other value is shown as 模拟 with
        // the orange key, and tv_price's flag is flipped between the two cases.
        if (item.examType == 1) {
            helper.setGone(R.id.tv_price, false);
            helper.setText(R.id.tv_exam_type, "真题");
            helper.setImageResource(R.id.iv_key, R.mipmap.icon_starts_exam_red);
        } else {
            helper.setGone(R.id.tv_price, true);
            helper.setText(R.id.tv_exam_type, "模拟");
            helper.setImageResource(R.id.iv_key, R.mipmap.icon_starts_exam_orange);
        }
    }
}
