/*
 * Centered popup that shows rule text as HTML and a "get it" button that calls an OnGetItListener.
 * Its width may reach the full window width. The Builder passes in the text and listener before
 * show(). Rapid repeat taps on the button are dropped by ClickThrottle.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.pelnoren.topstudent.R;

public class InvitationRuleDialog extends CenterPopupView {
    /**
     * setText and setListener must come before show(), because the dialog reads both in
     * onCreate.
     */
    public static class Builder {
        private InvitationRuleDialog dialog;
        Context context;

        public Builder(Context context) {
            this.dialog = new InvitationRuleDialog(context);
            this.context = context;
        }

        /**
         * Set before show(), or the button gets no click handler.
         */
        public Builder setListener(OnGetItListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder setText(String text) {
            dialog.setText(text);
            return this;
        }

        public InvitationRuleDialog build() {
            return dialog;
        }

        public Builder show() {
            // Tapping outside or pressing back dismisses the popup.
            new XPopup.Builder(context).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(dialog).show();
            return this;
        }
    }

    public interface OnGetItListener {
        void onGetIt();
    }

    private OnGetItListener listener;
    private String ruleText;

    @BindView(R.id.mInvitationRules)
    TextView mInvitationRules;
    @BindView(R.id.mGetIt)
    ImageView mGetIt;

    public InvitationRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_inivitation_rules;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the content span the whole window width.
        return XPopupUtils.getWindowWidth(getContext());
    }

    private void showRules() {
        AppUtils.setHtmlText(mInvitationRules, ruleText);
    }

    private void setupListeners() {
        // Without a listener the button gets no handler, so taps on it do nothing.
        if (listener == null)
            return;
        mGetIt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ClickThrottle.isFastClick reports as coming too fast after a
                // previous one.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The popup is not dismissed here; the listener decides what happens next.
                listener.onGetIt();
            }
        });
    }

    private void setText(String ruleText) {
        this.ruleText = ruleText;
    }

    public void setListener(OnGetItListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before showRules and setupListeners, which use the bound views.
        ButterKnife.bind(this);
        showRules();
        setupListeners();
    }
}
