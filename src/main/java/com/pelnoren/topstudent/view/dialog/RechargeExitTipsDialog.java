/*
 * A recharge exit reminder built on AppCompatDialog. The constructor applies a dialog style,
 * inflates a fixed layout, sizes the window to the full display width and centres it, then finds
 * the title, content, close and two button views. Callers customise text and gravity through the
 * setters before showing. The cancel, confirm and close views all route through one onClick, which
 * dismisses and reports to an optional ExitListener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

/**
 * 充值退出提醒
 */
public class RechargeExitTipsDialog extends AppCompatDialog implements View.OnClickListener{

    private ExitListener listener;
    private CustomFontTextView titleView;
    private AppCompatTextView contentView;
    private AppCompatImageView closeView;
    private CustomFontTextView leftButton;
    private CustomFontTextView rightButton;
    private Context c;

    public RechargeExitTipsDialog(Context context) {
        super(context, R.style.store_qrcode_dialog_style);
        initView(context);
    }

    private void initView(Context context){
        this.c = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_of_recharge_exit_tips, null);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = c.getResources().getDisplayMetrics().widthPixels;
        // Height 0 tells setWindowSize to leave the window's existing height alone; only the width
        // is forced to the display width in pixels.
        setWindowSize(width, 0);
        setWindowGravity(Gravity.CENTER);

        titleView = layout.findViewById(R.id.title_view_2);
        contentView = layout.findViewById(R.id.tv_content);
        closeView = layout.findViewById(R.id.view_5);
        leftButton = layout.findViewById(R.id.cancel);
        rightButton = layout.findViewById(R.id.confirm);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * A zero argument leaves the matching layout dimension as it was, so 0 cannot be used to
     * request a zero size.
     */
    private void setWindowSize(int width,int height){
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        if (width != 0){
            wl.width = width;
        }
        if (height != 0){
            wl.height = height;
        }
        window.setAttributes(wl);
    }

    public void setLeftText(String text){
        leftButton.setText(text);
    }

    public void setRightText(String text){
        rightButton.setText(text);
    }

    public void setContentGravity(int gravity){
        contentView.setGravity(gravity);
    }

    /**
     * Content goes through AppUtils.setHtmlText, unlike the button setters, which call setText
     * directly.
     */
    public void setContentText(String text){
        AppUtils.setHtmlText(contentView,text);
    }

    public void setWindowGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = gravity;
        window.setAttributes(wl);
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Cancel dismisses first and then notifies, so onCancel runs with the dialog already
            // dismissed.
            case R.id.cancel:
                dismiss();
                if (listener != null){
                    listener.onCancel();
                }
                break;
            // Confirm notifies before dismissing, and it dismisses only when a listener is set;
            // with none, this button leaves the dialog open.
            case R.id.confirm:
                if (listener != null){
                    listener.onConfirm();
                    dismiss();
                }
                break;
            // The close icon dismisses without calling either listener method.
            case R.id.view_5:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Registered through setListener; it may stay null, and every call site checks for that.
     */
    public interface ExitListener{
        void onConfirm();
        void onCancel();
    }
}
