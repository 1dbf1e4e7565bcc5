/*
 * Lays out a vertical sign-in timeline with one row per day. The first row hides its upper
 * connector, and the last row hides its lower connector and view_day. A row's icon and label
 * follow the day's state: signed, today, a later day, or missed before currentDay. A missed day is
 * offered as a make-up sign-in, with text that depends on the current student's vipStatus. The
 * layout's own tv_day colors are saved once in the view's tag, so a row turned red gets them back
 * when it is reused.
 */
package com.pelnoren.topstudent.view.signin;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.sign_in.SignInDataBean;

import java.util.List;

//签到查看页签到adpater
public class SignInAdapter extends BaseQuickAdapter<SignInDataBean.SignDayInfoBean, BaseViewHolder> {


    /**
     * The day number each item's day is compared with; an unsigned day below it counts as missed.
     */
    private final int currentDay;
    /**
     * The same list as the base data, used to find the last row.
     */
    private final List items;

    public SignInAdapter(int layoutResId, List data, int currentDay) {
        super(layoutResId, data);
        this.items=data;
        this.currentDay=currentDay;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInDataBean.SignDayInfoBean item) {
        TextView tvDay = helper.getView(R.id.tv_day);
        // Saved only on the first bind, before any red is set, so the tag holds the layout's
        // original colors.
        if (tvDay.getTag(R.id.tv_day) == null) {
            tvDay.setTag(R.id.tv_day, tvDay.getTextColors());
        }
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.view_up).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_up).setVisibility(View.VISIBLE);
        }
        if (helper.getLayoutPosition() == (items.size() - 1)) {
            helper.getView(R.id.view_down).setVisibility(View.GONE);
            helper.getView(R.id.view_day).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_day).setVisibility(View.VISIBLE);
        }
        if (item.isSign) {
            helper.setImageResource(R.id.iv_day, R.mipmap.sign_icon_checked);
            if (item.isCurrentDay) {
                helper.setText(R.id.tv_day,"今天");
                helper.setTextColor(R.id.tv_day, Color.parseColor("#EB3E00"));
            } else {
                helper.setText(R.id.tv_day,"第"+ item.day+"天");
                restoreDayColor(helper);
            }
        } else {
            //断签
            if (currentDay > item.day){
                setRewardIcon(helper, item);

                StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
                // With no current student, the row stops after its icon and tv_day is not set
                // here.
                if(studentBean==null){
                    return;
                }
                // A vipStatus of 1 gets 补签; any other value gets VIP补签.
                if (studentBean.vipStatus == 1) {
                    helper.setText(R.id.tv_day,"补签");
                } else {
                    helper.setText(R.id.tv_day,"VIP补签");
                }
                helper.setTextColor(R.id.tv_day, Color.parseColor("#EB3E00"));
            } else {
                if (item.isCurrentDay) {
                    setRewardIcon(helper, item);

                    helper.setText(R.id.tv_day,"今天");
                    helper.setTextColor(R.id.tv_day, Color.parseColor("#EB3E00"));
                } else {
                    //没签
                    setRewardIcon(helper, item);
                    helper.setText(R.id.tv_day,"第"+ item.day+"天");
                    restoreDayColor(helper);
                }
            }
        }
    }

    private void restoreDayColor(BaseViewHolder helper) {
        TextView tvDay = helper.getView(R.id.tv_day);
        // Puts back the ColorStateList that convert saved in the tag.
        tvDay.setTextColor((ColorStateList) tvDay.getTag(R.id.tv_day));
    }

    private void setRewardIcon(BaseViewHolder helper, SignInDataBean.SignDayInfoBean item) {
        // hasContinuousReward selects the reward icon; otherwise the plain unchecked icon is used.
        if (item.hasContinuousReward){
            helper.setImageResource(R.id.iv_day, R.mipmap.sign_reward_icon_checked);
        }else{
            helper.setImageResource(R.id.iv_day, R.mipmap.sign_icon_unchecked);
        }
    }
}
