/*
 * Binds each source group of the wrong-question book to a row. The title is the name with every
 * "能力" removed. A total-count sentence highlights the number. The icon comes from
 * PushNotificationHandler.getCategoryDrawable, applied to the unmodified name.
 */
package com.pelnoren.topstudent.view.papertrain;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;

import java.util.List;

public class WrongKnowledgeAdapter extends BaseQuickAdapter<WrongQuestionHomeBean.SourceGroup, BaseViewHolder> {

    public WrongKnowledgeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionHomeBean.SourceGroup item) {
        helper.setText(R.id.act_wrong_item_title, item.name.replace("能力", ""));
        TextView actWrongKnowledgeItemTime = helper.getView(R.id.act_wrong_item_time);
        // For "共收录12道错题", the highlight runs from just after "录" (offset 3) to "道" (offset 5),
        // covering "12".
        String time = "共收录" + item.totalQuestionCount + "道错题";
        actWrongKnowledgeItemTime.setText(AppUtils.createTextSpan(time, time.indexOf("录") + 1, time.indexOf("道"),mContext.getResources().getColor(R.color.colorFF9653), Color.WHITE));
        helper.setImageResource(R.id.act_wrong_knowledge_item_icon, PushNotificationHandler.getCategoryDrawable(item.name));
    }
}
