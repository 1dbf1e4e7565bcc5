/*
 * Draws one histogram bar per item, scaling its height by item.ratio against a 90 dp maximum. It
 * colours the bar and its count text with the item's colour resource and labels the bar with the
 * score interval and upper text.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.LearningHistogramBean;
import com.pelnoren.topstudent.view.custom.HistogramView;
import com.norbelix.app.library.util.DensityUtils;

import java.util.List;

public class LearningHistogramAdapter extends BaseQuickAdapter<LearningHistogramBean, BaseViewHolder> {
    private final int defaultIndex = 0;

    public LearningHistogramAdapter(int layoutResId, @Nullable List<LearningHistogramBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningHistogramBean item) {
        HistogramView hv = helper.itemView.findViewById(R.id.item_count_view);
        // The cast holds only while the histogram view sits directly inside a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) hv.getLayoutParams();
        if (item.ratio != 0) {
            // Height is the pixel value for 90 dp times ratio, truncated to int. For example, 270
            // px with ratio 0.5 gives 135, and with 0.333 gives 89. A ratio of 0 gets 1 px rather
            // than 0.
            params.height = (int) ((double) DensityUtils.dp2px(90.0F) * item.ratio);
        } else {
            params.height = 1;
        }
        hv.setLayoutParams(params);
        // Starts scale_up on every bind, so bars animate again whenever rows are rebound on scroll
        // or refresh.
        hv.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_up));
        hv.setColor(item.color);
        // item.color is resolved here as a colour resource id, so it must hold a resource id and
        // not a raw ARGB value.
        helper.setTextColor(R.id.count_tv, mContext.getResources().getColor(item.color));
        helper.setText(R.id.score_interval_tv, item.scoreInterval);
        helper.setText(R.id.count_tv, item.upText);
    }
}
