/*
 * Binds a learning-situation screen with four row types: a summary of answer counts, weak-spot and
 * ability rows comparing the user with a top student, and a training row with three clickable
 * areas. For comparison rows, convert first decides who leads, by correct rate and then by answer
 * count, and passes 1, 2 or 3 to bindCompareProgress. That method styles the trophy icons,
 * progress drawables and text colors for the leader, builds an HTML message from the two gap
 * values, and fills in the rates and counts. fragmentType is fixed at construction; it picks the
 * row icons and switches titles to difficulty levels.
 */
package com.pelnoren.topstudent.view.learningsituation.adapter;

import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.learning_situation.LearningSituationItemBean;
import com.pelnoren.topstudent.view.fragment.learning_situation.LearningSituationFragment;

import java.util.List;

public class LearningSituationAdapter extends BaseMultiItemQuickAdapter<LearningSituationItemBean, BaseViewHolder> {
    /**
     * Passed to getItemLayoutRes when choosing row icons, and compared with
     * FRAGMENT_TYPE_DIFFICULTY to decide the row title.
     */
    int fragmentType;

    public LearningSituationAdapter(List<LearningSituationItemBean> data, int fragmentType) {
        super(data);
        this.fragmentType = fragmentType;
        addItemType(LearningSituationItemBean.TYPE_SUMMARY_INFO, R.layout.item_learning_summary_info);
        addItemType(LearningSituationItemBean.TYPE_WEAK_SPOT_INFO, R.layout.item_learning_weak_spot_info);
        addItemType(LearningSituationItemBean.TYPE_ABILITY_INFO, R.layout.item_learning_ability_info);
        addItemType(LearningSituationItemBean.TYPE_TRAIN_STUDENT_INFO, R.layout.item_learning_train_student);
    }


    /**
     * Caps large counts for display: 123456 gives "99999+", while 99999 stays "99999". Negative
     * values pass through unchanged.
     */
    private String formatCount(int count) {
        if (count > 99999) {
            return "99999+";
        }
        return String.valueOf(count);
    }

    /**
     * @param type 1 自己领先，2 对方领先，其余为持平
     */
    private void bindCompareProgress(int type, BaseViewHolder helper, LearningSituationItemBean bean) {
        // helper_id_28 and helper_id_29 hold the user's rate and count, and helper_id_31 and
        // helper_id_32 hold the top student's, as filled in at the end of this method.
        ProgressBar myProgress = (ProgressBar) helper.getView(R.id.my_progress);
        ProgressBar topStuProgress = (ProgressBar) helper.getView(R.id.top_stu_progress);
        // In the two win branches, the leading bar gets progressbar_top_learning_situation and the
        // other bar gets progressbar_my_learning_situation. The leader's rate turns green and its
        // count orange, while the other side goes grey. A tie shows the draw image on both sides
        // and gives both of them the leading drawable and colors.
        if (type == 1) {
            helper.setImageResource(R.id.ivMyWin, R.mipmap.img_win);
            helper.setVisible(R.id.ivMyWin, true);
            helper.setVisible(R.id.ivTopWin, false);
            helper.setImageResource(R.id.ivSmile, R.mipmap.ic_study_smlie);
            myProgress.setProgressDrawable(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.progressbar_top_learning_situation));
            topStuProgress.setProgressDrawable(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.progressbar_my_learning_situation));
            helper.setTextColor(R.id.helper_id_28, Color.parseColor("#10CD95"));
            helper.setTextColor(R.id.helper_id_31, Color.parseColor("#464F63"));
            helper.setTextColor(R.id.helper_id_29, Color.parseColor("#FF8600"));
            helper.setTextColor(R.id.helper_id_32, Color.parseColor("#464F63"));
        } else if (type == 2) {
            helper.setImageResource(R.id.ivTopWin, R.mipmap.img_win);
            helper.setVisible(R.id.ivTopWin, true);
            helper.setVisible(R.id.ivMyWin, false);
            helper.setImageResource(R.id.ivSmile, R.mipmap.ic_study_cry);
            myProgress.setProgressDrawable(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.progressbar_my_learning_situation));
            topStuProgress.setProgressDrawable(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.progressbar_top_learning_situation));
            helper.setTextColor(R.id.helper_id_31, Color.parseColor("#10CD95"));
            helper.setTextColor(R.id.helper_id_28, Color.parseColor("#464F63"));
            helper.setTextColor(R.id.helper_id_32, Color.parseColor("#FF8600"));
            helper.setTextColor(R.id.helper_id_29, Color.parseColor("#464F63"));
        } else {
            helper.setImageResource(R.id.ivMyWin, R.mipmap.img_draw);
            helper.setImageResource(R.id.ivTopWin, R.mipmap.img_draw);
            helper.setVisible(R.id.ivMyWin, true);
            helper.setVisible(R.id.ivTopWin, true);
            helper.setImageResource(R.id.ivSmile, R.mipmap.ic_study_peace);
            myProgress.setProgressDrawable(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.progressbar_top_learning_situation));
            topStuProgress.setProgressDrawable(AppUtils.getDrawableFromRes(BaseApplication.getAppContext(), R.drawable.progressbar_top_learning_situation));
            helper.setTextColor(R.id.helper_id_28, Color.parseColor("#10CD95"));
            helper.setTextColor(R.id.helper_id_31, Color.parseColor("#10CD95"));
            helper.setTextColor(R.id.helper_id_29, Color.parseColor("#FF8600"));
            helper.setTextColor(R.id.helper_id_32, Color.parseColor("#FF8600"));
        }

        // Stays empty when no branch below matches, which leaves the info text blank.
        String content = "";

        // The messages treat a negative gap as the user being ahead, and a non-negative value as
        // the size of the shortfall.
        int answerQuestionNumRatio = bean.diffAnswerQuestionRate;
        int correctRateRatio = bean.diffCorrectRate;

        // Having zero answers takes priority over any gap values.
        if (bean.myAnswerQuestionNum == 0) {//没有答题数据
            content = "你还没有答题数据哦，赶快去首页学习模块答题吧";
        } else {
            // Bands are checked from the largest gap to the smallest, and the first match wins, so
            // a smaller gap in the other measure then goes unmentioned. Example: answer gap 60
            // with rate gap 15 fails this combined test (15 < 30) and hits the next branch, giving
            // the answer-count-only message.
            if ((answerQuestionNumRatio >= 50 && answerQuestionNumRatio < 100) && (correctRateRatio >= 30 && correctRateRatio <= 100)) {//答题量、正确率差距均很大
                content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#FF8600'>答题量</font>及<font color='#10CD95'>正确率</font>差距都很大，继续加油";
            } else if (answerQuestionNumRatio >= 50 && answerQuestionNumRatio < 100) {//答题量差距很大
                content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#FF8600'>答题量</font>差距很大，继续加油";
            } else if (correctRateRatio >= 30 && correctRateRatio <= 100) {//正确率差距很大
                content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#10CD95'>正确率</font>差距很大，继续加油";
            } else if ((answerQuestionNumRatio >= 30 && answerQuestionNumRatio < 50) || (correctRateRatio >= 20 && correctRateRatio < 30)) {//答题量、正确率差距较大
                if (answerQuestionNumRatio >= 30 && answerQuestionNumRatio < 50 && correctRateRatio >= 20 && correctRateRatio < 30) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#FF8600'>答题量</font>及<font color='#10CD95'>正确率</font>差距都较大，继续加油";
                } else if (answerQuestionNumRatio >= 30 && answerQuestionNumRatio < 50) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#FF8600'>答题量</font>差距较大，继续加油";
                } else if (correctRateRatio >= 20 && correctRateRatio < 30) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#10CD95'>正确率</font>差距较大，继续加油";
                }
            } else if ((answerQuestionNumRatio >= 20 && answerQuestionNumRatio < 30) || (correctRateRatio >= 10 && correctRateRatio < 20)) {//答题量、正确率有一定差距
                if (answerQuestionNumRatio >= 20 && answerQuestionNumRatio < 30 && correctRateRatio >= 10 && correctRateRatio < 20) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#FF8600'>答题量</font>及<font color='#10CD95'>正确率</font>都有一定差距，继续加油";
                } else if (answerQuestionNumRatio >= 20 && answerQuestionNumRatio < 30) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#FF8600'>答题量</font>有一定差距，继续加油";
                } else if (correctRateRatio >= 10 && correctRateRatio < 20) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#10CD95'>正确率</font>有一定差距，继续加油";
                }
            } else if ((answerQuestionNumRatio >= 0 && answerQuestionNumRatio < 20) || (correctRateRatio >= 0 && correctRateRatio < 10)) {//答题量、正确率基本相同
                if (answerQuestionNumRatio >= 0 && answerQuestionNumRatio < 20 && correctRateRatio >= 0 && correctRateRatio < 10) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#FF8600'>答题量</font>及<font color='#10CD95'>正确率</font>都基本相同，继续加油";
                } else if (answerQuestionNumRatio >= 0 && answerQuestionNumRatio < 20) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#FF8600'>答题量</font>基本相同，继续加油";
                } else if (correctRateRatio >= 0 && correctRateRatio < 10) {
                    content = "你与" + WordReplaceUtils.getTopStudentLabel() + "的<font color='#10CD95'>正确率</font>基本相同，继续加油";
                }
            } else if (answerQuestionNumRatio >= 0 && correctRateRatio >= 0) {
                content = "";
            } else {
                if (answerQuestionNumRatio < 0 && correctRateRatio < 0) {//答题量、正确率都超过
                    content = "你的做题量和<font color='#10CD95'>正确率</font>都超过" + WordReplaceUtils.getTopStudentLabel() + "，希望长期保持";
                } else if (answerQuestionNumRatio < 0) {//答题量超过
                    content = "你的做题量超过" + WordReplaceUtils.getTopStudentLabel() + "，<font color='#10CD95'>正确率</font>还有差距";
                } else if (correctRateRatio < 0) {//正确率超过
                    content = "你的<font color='#10CD95'>正确率</font>超过" + WordReplaceUtils.getTopStudentLabel() + "，<font color='#FF8600'>答题量</font>还有差距";
                }
            }
        }

        // The message carries font color tags, so it is rendered as HTML rather than plain text.
        AppUtils.setHtmlText((TextView) helper.getView(R.id.tvInfo), content);

        // Raw correct rates drive the bars. Counts here are shown unformatted, unlike the summary
        // row, which caps them with formatCount.
        helper.setProgress(R.id.my_progress, bean.myCorrectRate);
        helper.setProgress(R.id.top_stu_progress, bean.topStuCorrectRate);
        helper.setText(R.id.helper_id_28, "" + bean.myCorrectRate + "%");
        helper.setText(R.id.helper_id_29, "" + bean.myAnswerQuestionNum);
        helper.setText(R.id.helper_id_31, "" + bean.topStuCorrectRate + "%");
        helper.setText(R.id.helper_id_32, "" + bean.topStuAnswerQuestionNum);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningSituationItemBean item) {
        int itemType = item.getItemType();
        if (itemType == LearningSituationItemBean.TYPE_SUMMARY_INFO) {
            helper.setText(R.id.helper_id_10, WordReplaceUtils.getTopStudentLabel() + "答题数");
            helper.setText(R.id.helper_id_29, formatCount(item.myAnswerQuestionNum));
            helper.setText(R.id.helper_id_32, formatCount(item.topStuAnswerQuestionNum));

        } else if (itemType == LearningSituationItemBean.TYPE_WEAK_SPOT_INFO
                || itemType == LearningSituationItemBean.TYPE_ABILITY_INFO) {
            helper.setText(R.id.helper_id_14, WordReplaceUtils.getTopStudentLabel());
            // clBox is shown only for the row whose position is 0 and is gone for every other row.
            helper.setGone(R.id.clBox, item.position == 0);
            // The higher correct rate leads; equal rates fall back to answer counts, and equal
            // counts give a tie (3). Example: both at 80% with answers 40 against 55 gives type 2.
            if (item.myCorrectRate > item.topStuCorrectRate) {
                bindCompareProgress(1, helper, item);
            } else if (item.myCorrectRate == item.topStuCorrectRate) {
                if (item.myAnswerQuestionNum > item.topStuAnswerQuestionNum) {
                    bindCompareProgress(1, helper, item);
                } else if (item.myAnswerQuestionNum == item.topStuAnswerQuestionNum) {
                    bindCompareProgress(3, helper, item);
                } else {
                    bindCompareProgress(2, helper, item);
                }
            } else {
                bindCompareProgress(2, helper, item);
            }
            helper.setText(R.id.helper_id_27, item.name);

            // The icon resource is looked up from the item's name, fragmentType and code.
            helper.setImageResource(R.id.ivIcon, LearningSituationItemBean.getItemLayoutRes(item.name, fragmentType, item.code));
            helper.setText(R.id.helper_id_27, item.name);
            TextView desTv = helper.getView(R.id.tvInfo);

            // In the difficulty fragment, the title becomes code converted by numberToChinese
            // followed by "星难度". Other fragments keep item.name as the title.
            if (fragmentType == LearningSituationFragment.FRAGMENT_TYPE_DIFFICULTY) {
                helper.setText(R.id.helper_id_27, AppUtils.numberToChinese(item.code) + "星难度");
            } else {
                helper.setVisible(R.id.helper_id_27, true);
            }

        } else if (itemType == LearningSituationItemBean.TYPE_TRAIN_STUDENT_INFO) {
            // Each of these three views reports taps through the host's child click listener.
            helper.addOnClickListener(R.id.learning_situation_adapter_id);
            helper.addOnClickListener(R.id.learning_situation_adapter_id_2);
            helper.addOnClickListener(R.id.learning_situation_adapter_id_3);
        }

    }
}
