/*
 * Binds TestPaperBean rows into test-paper cards. The layout depends on a style fixed at
 * construction, and the entry button's state depends on the item's unlock, ownership,
 * purchasability and validity flags. Every row shows one adapter-wide ability name set through
 * setAbilityName, which must be set before the first bind because convert calls replaceAll on it.
 * Price display is decided last from item.price, and the entry button and content area are
 * registered as child-click targets.
 */
package com.pelnoren.topstudent.view.abilitylevel;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;

import java.util.List;

public class TestPaperAdapter extends BaseQuickAdapter<TestPaperBean, BaseViewHolder> {
    private String abilityName;
    /**
     * A style of 1 selects the pass-rate layout with reward credit. Any other value selects the
     * layout with the animation and orange entry styling.
     */
    private int style;

    public TestPaperAdapter(int layoutResId, List data, int style) {
        super(layoutResId, data);
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestPaperBean item) {
        helper.setText(R.id.tv_ability_name, abilityName.replaceAll("能力", ""));
        helper.setText(R.id.tv_difficulty, item.difficulty);
        helper.setText(R.id.tv_subject, item.subject);
        helper.setText(R.id.tv_question_bank, item.questionBank == 1 ? "真题" : "模拟");
        helper.setText(R.id.tv_level, item.level);
        helper.setText(R.id.tv_popularity, "人气值 " + item.popularity);
        CustomFontTextView tv_entry_status = helper.getView(R.id.tv_entry_status);
        if (style == 1) {
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_pass_rate, true);
            helper.setText(R.id.tv_reward_credit, "奖励" + item.reward + "学分");
            helper.setText(R.id.tv_consume_time, "挑战时长" + item.timeLimit + "分钟");
            // Every % sign is removed before parsing, and any failure, including a null or
            // non-numeric passRate, falls back to 0.0. For example, "87.65%" becomes 87.65 before
            // FormatUtils.roundToOneDecimal.
            try {
                helper.setText(R.id.tv_pass_rate_value, FormatUtils.roundToOneDecimal(Double
                        .valueOf(item.passRate.replace("%", "")).doubleValue()));
            }catch (Exception e){
                helper.setText(R.id.tv_pass_rate_value, "0.0");
            }
            helper.setGone(R.id.lottie_view, true);
            helper.setImageResource(R.id.iv_key, R.mipmap.icon_starts_exam_red);
            helper.setGone(R.id.lottie_view, true);

            helper.setGone(R.id.tv_popularity, true);
        } else {
            helper.setGone(R.id.tv_pass_rate, false);
            helper.setText(R.id.tv_consume_time, "挑战时长" + item.timeLimit + "分钟");
            helper.setGone(R.id.lottie_view, false);
            helper.setImageResource(R.id.iv_key, R.mipmap.icon_starts_exam_orange);
            helper.setBackgroundRes(R.id.tv_entry_status, R.mipmap.shape_8dp_solid_orange);
            tv_entry_status.setStrokeColor(Color.parseColor("#C86B0E"));
        }
        // Unlocked and owned: buyable and valid gives an orange 入场; buyable but not valid gives a
        // gray 入场; not buyable gives a gray 入场 with the animation and popularity flags set false.
        // Unlocked but not owned: buyable gives orange, showing 入场 when price is at most 0 and 下战书
        // otherwise; not buyable gives a gray 下战书 with the same two flags false. Locked gives a
        // gray 未解锁.
        if (item.unlock) {
            //该套试卷已解锁
            if (item.isHave) {
                //已拥有该试卷
                if (item.isCanBuy) {
                    //可购买
                    if (item.isValidity) {
                        //在有效期内才能点入场
                        helper.setBackgroundRes(R.id.tv_entry_status, R.mipmap.shape_8dp_solid_orange);
                        helper.setText(R.id.tv_entry_status, "入场");
                        tv_entry_status.setStrokeColor(Color.parseColor("#C86B0E"));
                    } else {
                        //不在有效期内点入场
                        helper.setBackgroundRes(R.id.tv_entry_status, R.mipmap.shape_8dp_solid_gray);
                        helper.setText(R.id.tv_entry_status, "入场");
                        tv_entry_status.setStrokeColor(Color.parseColor("#6D6D6D"));
                    }
                } else {
                    //不可购买
                    helper.setBackgroundRes(R.id.tv_entry_status, R.mipmap.shape_8dp_solid_gray);
                    helper.setText(R.id.tv_entry_status, "入场");

                    helper.setGone(R.id.lottie_view, false);
                    helper.setGone(R.id.tv_popularity, false);
                    tv_entry_status.setStrokeColor(Color.parseColor("#6D6D6D"));
                }
            } else {
                //未拥有该试卷
                if (item.isCanBuy) {
                    //可购买
                    helper.setBackgroundRes(R.id.tv_entry_status, R.mipmap.shape_8dp_solid_orange);
                    // The label is set to 下战书 first and then replaced by the price check; for
                    // example, price 0 ends as 入场.
                    helper.setText(R.id.tv_entry_status, "下战书");
                    tv_entry_status.setStrokeColor(Color.parseColor("#C86B0E"));
                    if (item.price > 0) {
                        helper.setText(R.id.tv_entry_status, "下战书");
                    } else {
                        helper.setText(R.id.tv_entry_status, "入场");
                    }
                } else {
                    //不可购买
                    helper.setBackgroundRes(R.id.tv_entry_status, R.mipmap.shape_8dp_solid_gray);
                    helper.setText(R.id.tv_entry_status, "下战书");
                    helper.setGone(R.id.lottie_view, false);
                    helper.setGone(R.id.tv_popularity, false);
                    tv_entry_status.setStrokeColor(Color.parseColor("#6D6D6D"));
                }
            }
        } else {
            helper.setBackgroundRes(R.id.tv_entry_status, R.mipmap.shape_8dp_solid_gray);
            helper.setText(R.id.tv_entry_status, "未解锁");
            tv_entry_status.setStrokeColor(Color.parseColor("#6D6D6D"));
        }
        // Price is checked again for the pay container. A price above 0 shows studyBeansPrice with
        // two decimals at 20sp; otherwise the free text is shown at 16sp. The size is set in both
        // branches because a recycled view keeps its last text size.
        if (item.price > 0) {
            helper.setGone(R.id.ll_pay_container, true);
            TextView tv_price_value = helper.getView(R.id.tv_price_value);
            tv_price_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
            helper.setText(R.id.tv_price_value, FormatUtils.formatTwoDecimals(Double.valueOf(item.studyBeansPrice)));
        } else {
            helper.setGone(R.id.ll_pay_container, false);
            TextView tv_price_value = helper.getView(R.id.tv_price_value);
            tv_price_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            helper.setText(R.id.tv_price_value, "免费中");
        }
        helper.addOnClickListener(R.id.tv_entry_status);
        helper.addOnClickListener(R.id.ll_content);
    }

    public String getAbilityName() {
        return abilityName;
    }

    /**
     * This applies to all rows. Rows already bound show the new name only after they are rebound.
     */
    public void setAbilityName(String abilityName) {
        this.abilityName = abilityName;
    }
}
