/*
 * Builds a bottom-anchored, non-cancelable dialog from the store QR code layout and forwards its
 * two action buttons to a QRCodeDialogListener. The constructor inflates the content and sizes the
 * window to the screen width. showFullWidth then clears the decor padding, widens the window to
 * match its parent, makes the background transparent, applies the animation style and shows the
 * dialog. A single switch handles clicks: the first button dismisses and then notifies, the second
 * notifies but leaves the dialog open, and the close button only dismisses.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class StoreQRCodeDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private CustomFontTextView titleView;
    private AppCompatImageView closeButton;
    private CustomFontTextView firstButton;
    private CustomFontTextView secondButton;
    private QRCodeDialogListener listener;

    public StoreQRCodeDialog(Context context) {
        super(context, R.style.store_qrcode_dialog_style);
        this.context = context;
        initView(this.context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_of_store_qrcode, null);
        // The content fills the width and is as tall as its own content. The window size is set
        // separately below.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The display width in pixels, so on a 1080-pixel-wide display the window becomes 1080
        // wide.
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        // A height of 0 leaves the window's current height unchanged.
        setWindowSize(width, 0);
        setGravity(Gravity.BOTTOM);
        // Neither the back key nor a touch outside closes the dialog, so only the buttons can
        // close it.
        setCancelable(false);
        titleView = view.findViewById(R.id.title_view_4);
        closeButton = view.findViewById(R.id.close_button_2);
        closeButton.setOnClickListener(this);
        firstButton = view.findViewById(R.id.first_button);
        firstButton.setOnClickListener(this);
        secondButton = view.findViewById(R.id.second_button);
        secondButton.setOnClickListener(this);
    }

    /**
     * A zero for either dimension keeps the existing value, so a caller can set just one of them.
     */
    private void setWindowSize(int width, int height) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (width != 0) {
            lp.width = width;
        }
        if (height != 0) {
            lp.height = height;
        }
        dialogWindow.setAttributes(lp);
    }

    public void setGravity(int gravity) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = gravity;
        dialogWindow.setAttributes(lp);
    }

    public void setListener(QRCodeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Call this instead of show() to present the dialog edge to edge. Clearing the decor view's
     * padding lets MATCH_PARENT reach the window edges.
     */
    public void showFullWidth() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // 窗口背景设为透明
        decorView.setBackgroundColor(Color.parseColor("#00000000"));
        getWindow().setWindowAnimations(R.style.store_qrcode_dialog_style_2);
        show();
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.first_button: {
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closed.
                dismiss();
                if (listener != null) {
                    listener.onFirstButtonClick();
                }
            }
            break;
            case R.id.second_button: {
                // The dialog stays open after this callback.
                if (listener != null) {
                    listener.onSecondButtonClick();
                }
            }
            break;
            case R.id.close_button_2: {
                dismiss();
            }
            break;
        }
    }

    public interface QRCodeDialogListener {
        void onSecondButtonClick();

        void onFirstButtonClick();
    }
}
