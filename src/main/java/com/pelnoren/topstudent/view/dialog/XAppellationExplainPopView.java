package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;

/**
 * Centre popup with rule text. Only the third rule line is set in code; the other bound text views
 * keep their layout text.
 */
public class XAppellationExplainPopView extends CenterPopupView {
    @BindView(2131299790)
    CustomFontTextView tvRuleCredit;
    @BindView(2131299706)
    CustomFontTextView tvNextLevelRuleTwo;
    @BindView(2131299705)
    CustomFontTextView tvNextLevelRuleThree;
    @BindView(2131297533)
    ImageView ivClose;

    public XAppellationExplainPopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return 2131493777;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The content is HTML with the same image tag embedded twice, so it goes through the HTML
        // setter instead of setText. It must follow ButterKnife.bind.
        String content = "3. 达到星耀王者后学分不再增加，学分将以<img src='2131230961'/>的形式体现，每获得50学分增加1颗 <img src='2131230961'/>";
        AppUtils.setHtmlTextPlain(tvNextLevelRuleThree, content, false);
    }

    @OnClick(2131297533)
    public void onViewClicked() {
        XAppellationExplainPopView.this.dismiss();
    }
}
