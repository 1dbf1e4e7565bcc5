/*
 * Fills each certificate row with four text fields taken straight from a DiplomaListItem: type,
 * info, name and creation time.
 */
package com.pelnoren.topstudent.view.diploma;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.DiplomaListBean;

import java.util.List;

public class DiplomaListAdapter extends BaseQuickAdapter<DiplomaListBean.DiplomaListItem, BaseViewHolder> {

    public DiplomaListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiplomaListBean.DiplomaListItem item) {
        // Every field is written on every bind, so a recycled row never keeps an earlier
        // certificate's text.
        helper.setText(R.id.tv_diploma,item.certificateType);
        helper.setText(R.id.tv_get_time,item.certificateInfo);
        helper.setText(R.id.tv_student_name,item.certificateName);
        helper.setText(R.id.tv_upload_time,item.creatorTime);
    }
}
