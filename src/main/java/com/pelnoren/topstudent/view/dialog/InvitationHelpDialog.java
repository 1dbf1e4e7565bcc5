/*
 * Bottom popup that shows help text as HTML, with a back button that calls an OnBackListener. The
 * Builder creates the dialog and passes in the text and listener, and onCreate binds the views and
 * reads both of them. Its height is capped at the smaller of 80% of the screen height and 480dp.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.R;

public class InvitationHelpDialog extends BottomPopupView {
    /**
     * Set by setData through the Builder.
     */
    private String helpText;
    private OnBackListener listener;

    @BindView(R.id.mHelp)
    TextView mHelp;
    @BindView(R.id.mBack)
    ImageView mBack;
    /**
     * Stored from the constructor but not read in this class.
     */
    private final Context context;

    public InvitationHelpDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_help;
    }

    private void setListener(OnBackListener listener) {
        this.listener = listener;
    }

    /**
     * Runs in onCreate, so setData must be called before the dialog is shown, or the text is
     * null.
     */
    private void setupContent() {
        AppUtils.setHtmlText(mHelp, helpText);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does not dismiss the popup by itself; closing is left to the
                // listener.
                listener.onBack();
            }
        });
    }

    private void setData(String helpText) {
        this.helpText = helpText;
    }

    /**
     * Each Builder holds one dialog made in its constructor. build() and show() both use that
     * same instance.
     */
    public static class Builder {
        private InvitationHelpDialog dialog;
        private Context context;

        public Builder(Context context) {
            this.dialog = new InvitationHelpDialog(context);
            this.context = context;
        }

        public Builder setListener(OnBackListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public InvitationHelpDialog build() {
            return dialog;
        }

        public Builder setData(String data) {
            dialog.setData(data);
            return this;
        }

        public Builder show() {
            // Tapping outside or pressing back dismisses the popup.
            new XPopup.Builder(context).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(dialog).show();
            return this;
        }
    }

    public interface OnBackListener {
        void onBack();
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped by both limits. Example: XPopupUtils.getScreenHeight() of 2000 gives
        // 1600, and 480dp at density 3 is 1440, so 1440 wins.
        return Math.min((int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f), DensityUtils.dpToPx(480f));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before setupContent, which uses mHelp and mBack.
        ButterKnife.bind(this);
        setupContent();
    }
}
