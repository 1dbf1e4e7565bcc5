/*
 * Draws one horizontal bar per test site, with the bar's width proportional to the site's
 * percentage relative to the largest percentage in the list and the percentage text beside it. The
 * scale is fixed in the constructor from the initial data, and each row's color is picked by its
 * position. The first bind of a bar view grows the bar over 1500 ms while counting the text up;
 * later binds of the same view set the final values at once.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean1;

import java.util.List;

public class SiteAnalysisBarAdapter extends BaseQuickAdapter<PaperAnalysisPlusBean1.PaperAnalysisTestSiteBean, BaseViewHolder> {

    /**
     * Ten colors cycled by adapter position, so position 12 uses index 2; the bar and its text
     * share the color.
     */
    private String[] barColors = {"#b9b1ff", "#77c4ff", "#4ce5d9", "#ffcd6c", "#ffa3b9", "#f2c4ff",
            "#ffb8a0", "#76f1ff", "#58f785", "#ff8d8d"};
    private float maxBarWidth;
    /**
     * The largest testSitePercentage in the constructor's list, or 100 when the list is null,
     * empty or all zero. This keeps the width calculation from dividing by zero.
     */
    private int maxPercentage;

    public SiteAnalysisBarAdapter(int layoutResId, @Nullable List<PaperAnalysisPlusBean1.PaperAnalysisTestSiteBean> data) {
        super(layoutResId, data);
        if (data != null && data.size() > 0) {
            for (PaperAnalysisPlusBean1.PaperAnalysisTestSiteBean bean : data) {
                maxPercentage = Math.max(maxPercentage, bean.testSitePercentage);
            }
        }
        if (maxPercentage == 0) {
            maxPercentage = 100;
        }
        // Bars may span the screen width less 120dp, and the site with the largest percentage
        // fills that width.
        maxBarWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(120.0f);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperAnalysisPlusBean1.PaperAnalysisTestSiteBean item) {
        CustomFontTextView tv_percentage = helper.getView(R.id.tv_percentage);
        tv_percentage.setTextColor(Color.parseColor(barColors[helper.getAdapterPosition() % barColors.length]));
        helper.setText(R.id.tv_test_site_name, item.testSiteName);
        MyTextView bar = helper.getView(R.id.bar);
        bar.setBackgroundColor(Color.parseColor(barColors[helper.getAdapterPosition() % barColors.length]));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bar.getLayoutParams();
        // The tag marks a view that has already animated. A reused view with the tag is not
        // animated again and is set directly to the new item's width and text.
        if (bar.getTag() == null) {//标记动画已播放过
            // Width is maxBarWidth times percentage over maxPercentage, capped at 1. With
            // maxBarWidth at 900 px, a site at 30 and a maximum of 60 gives 450 px.
            final int variableWidth = (int) (maxBarWidth * Math.min(1.0f, item.testSitePercentage * 1.0f / maxPercentage));
            ValueAnimator animator = ValueAnimator.ofInt(0, variableWidth);
            bar.setTag(animator);
            animator.setDuration(1500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    if(bar != null){
                        params.width = (Integer) animator.getAnimatedValue();
                        bar.setLayoutParams(params);
                    }
                    if (tv_percentage != null) {
                        // The displayed number is the animated width mapped back to a percentage,
                        // so it reaches testSitePercentage at the end; at 450 of 450 px with 30 it
                        // shows 30%. For a 0% site variableWidth is 0, the float division gives
                        // NaN and the int cast turns that into 0, so it shows 0%.
                        String percentage = (int) ((int) animator.getAnimatedValue() * item.testSitePercentage / (variableWidth * 1.0f)) + "%";
                        tv_percentage.setText(percentage);
                    }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Listeners are dropped once the growth ends. A cancel also arrives here,
                    // because a cancelled animator reports its end as well.
                    animator.removeAllListeners();
                    animator.removeAllUpdateListeners();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        } else {
            // Cancels any animation still running from an earlier item in this view. Its listeners
            // hold that item's params and percentage, so without the cancel they would keep
            // overwriting the new width and text.
            if (bar.getTag() instanceof ValueAnimator) {
                ((ValueAnimator) bar.getTag()).cancel();
            }
            params.width = (int) (maxBarWidth * Math.min(1.0f, item.testSitePercentage * 1.0f / maxPercentage));
            bar.setLayoutParams(params);
            tv_percentage.setText(item.testSitePercentage + "%");
        }
    }
}
