/*
 * Binds exam-record time entries into a list, showing each entry's desc in tv_name and drawing the
 * row at selectedPosition in c_32C5FF and every other row in c_666666. The selection is read only
 * while a row is bound, so a new value from setSelectedPosition shows up once the rows are
 * rebound.
 */
package com.pelnoren.topstudent.view.abilitylevel;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.FormatUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.ExamRecordTimeBean;

import java.util.List;

public class ExamRecordTimeAdapter extends BaseQuickAdapter<ExamRecordTimeBean, BaseViewHolder> {
    /**
     * Layout position of the highlighted row. It starts at 0, so the first row is highlighted
     * until this changes.
     */
    private int selectedPosition=0;
    public ExamRecordTimeAdapter(int layoutResId, List<ExamRecordTimeBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ExamRecordTimeBean bean) {
        if(helper.getLayoutPosition()==selectedPosition){
            helper.setTextColor(R.id.tv_name,ContextCompat.getColor(mContext, R.color.c_32C5FF));
        }else{
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.c_666666));
        }
        // A blank desc clears tv_name, so a recycled row shows no earlier text.
        if(!FormatUtils.isBlank(bean.getDesc())){
            helper.setText(R.id.tv_name,bean.getDesc());
        }else{
            helper.setText(R.id.tv_name,"");
        }
    }

    /**
     * Only stores the index and does not refresh. The caller must have the rows rebound, for
     * example with notifyDataSetChanged, before the highlight moves.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
