/*
 * Shows options as radio images, the selected one drawn with yes_radio and every other with
 * no_radio. Only the image depends on the item, so selection changes by updating isCheck in the
 * beans and refreshing.
 */
package com.pelnoren.topstudent.view.papertrain;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.InproveScoreBean;

import java.util.List;

public class ImproveScoreAdapter extends BaseQuickAdapter<InproveScoreBean, BaseViewHolder> {
    private final int defaultIndex = 0;

    public ImproveScoreAdapter(int layoutResId, @Nullable List<InproveScoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InproveScoreBean item) {
        // Both branches set the image, so a recycled row never keeps a stale selection mark.
        if(item.isCheck) {
            helper.setImageResource(R.id.outside_layer_img, R.drawable.yes_radio);
        } else {
            helper.setImageResource(R.id.outside_layer_img, R.drawable.no_radio);
        }
    }
}
