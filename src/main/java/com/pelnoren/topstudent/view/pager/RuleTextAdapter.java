/*
 * Shows rule texts as a numbered list. Each row shows its content, and its title is its layout
 * position plus one, so the rows read 1, 2, 3 and so on.
 */
package com.pelnoren.topstudent.view.pager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.GetRuleTextByTypeBean;

import java.util.List;

public class RuleTextAdapter extends BaseQuickAdapter<GetRuleTextByTypeBean, BaseViewHolder> {
    private List<GetRuleTextByTypeBean> rules;

    public RuleTextAdapter(int layoutResId, List<GetRuleTextByTypeBean> rules) {
        super(layoutResId, rules);
        this.rules=rules;
    }
    @Override
    protected void convert(BaseViewHolder helper, GetRuleTextByTypeBean bean) {
        helper.setText(R.id.tv_data,bean.content);
        helper.setText(R.id.tv_title,(helper.getLayoutPosition()+1)+"");
    }

    @Override
    public int getItemCount() {
        // The row count comes from the same list passed to the base class, and a null list gives
        // zero rows.
        return rules == null ? 0 : rules.size();
    }
}
