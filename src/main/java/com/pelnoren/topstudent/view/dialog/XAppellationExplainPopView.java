/*
 * Shows a centre popup that explains the title rules. onCreate binds the views and fills the third
 * rule line from an HTML string with inline images, and the close icon dismisses the popup.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class XAppellationExplainPopView extends CenterPopupView {
    @BindView(R.id.tv_rule_credit)
    CustomFontTextView tvRuleCredit;
    @BindView(R.id.tv_next_level_rule_two)
    CustomFontTextView tvNextLevelRuleTwo;
    @BindView(R.id.tv_next_level_rule_three)
    CustomFontTextView tvNextLevelRuleThree;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    public XAppellationExplainPopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_x_appellation_explain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding comes first so tvNextLevelRuleThree is set before it is used.
        ButterKnife.bind(this);
        // The text carries two inline img tags, so it goes through AppUtils.setHtmlTextPlain
        // rather than being set as plain text.
        String content = "3. 达到星耀王者后学分不再增加，学分将以<img src='2131230961'/>的形式体现，每获得50学分增加1颗 <img src='2131230961'/>";
        AppUtils.setHtmlTextPlain(tvNextLevelRuleThree, content, false);
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked() {
        XAppellationExplainPopView.this.dismiss();
    }
}
