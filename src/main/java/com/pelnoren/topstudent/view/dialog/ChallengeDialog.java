/*
 * Centered dialog that offers confirm, cancel and close actions for a challenge and reports
 * confirm and cancel to a single listener. The constructor inflates the layout, stretches the
 * window to the screen width and wires the three buttons to onClick. onClick dismisses the dialog
 * and calls the listener in an order that differs per button.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.pelnoren.topstudent.R;

public class ChallengeDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private ImageView closeView;
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView descView;
    private TextView tipView;
    private TextView footerView;
    private OnChallengeClickListener listener;

    public ChallengeDialog(Context context) {
        // Uses the PopupDialog style from the app resources.
        super(context, R.style.PopupDialog);
        initViews(context, false);
    }

    /**
     * isSingle hides the cancel button; the only constructor passes false, so cancel stays
     * visible.
     */
    private void initViews(Context context, boolean isSingle) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_challenge, null);
        // Full width, height from the content.
        this.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 leaves the window height as it was; the width becomes the full display
        // width in pixels.
        setWindowSize(this.context.getResources().getDisplayMetrics().widthPixels, 0);
        setGravity(Gravity.CENTER);
        cancelView = rootView.findViewById(R.id.tv_challenge_cancel);
        closeView = rootView.findViewById(R.id.iv_challenge_close);
        confirmView = rootView.findViewById(R.id.tv_challenge_confirm);
        titleView=rootView.findViewById(R.id.tv_challenge_title);
        subtitleView=rootView.findViewById(R.id.tv_challenge_subtitle);
        descView=rootView.findViewById(R.id.tv_challenge_desc);
        tipView=rootView.findViewById(R.id.tv_challenge_tip);
        footerView=rootView.findViewById(R.id.tv_challenge_footer);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        if (isSingle) cancelView.setVisibility(View.GONE);
    }

    /**
     * A zero argument leaves that dimension unchanged, so this method cannot set a size of 0.
     */
    private void setWindowSize(int width, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (width != 0) layoutParams.width = width;
        if (height != 0) layoutParams.height = height;
        window.setAttributes(layoutParams);
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_challenge_close) {
            // Close dismisses without telling the listener.
            dismiss();
        } else if (viewId == R.id.tv_challenge_cancel) {
            // Cancel dismisses first, then calls onCancel.
            dismiss();
            if (listener != null) listener.onCancel();
        } else if (viewId == R.id.tv_challenge_confirm) {
            // Confirm needs a listener. Without one, the tap does nothing and the dialog stays
            // open; with one, onConfirm runs before dismiss.
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        }
    }

    /**
     * The listener is read on each click, so it can be set or replaced at any time before a tap.
     */
    public void setOnClickButtonListener(OnChallengeClickListener listener) {
        this.listener = listener;
    }

    public interface OnChallengeClickListener {
        void onConfirm();
        void onCancel();
    }
}
