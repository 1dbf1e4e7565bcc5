/*
 * Shows a centred, screen-wide dialog with a title, content text, OK and cancel buttons and a
 * close icon, all inflated from one layout. The constructors build and size the window and wire
 * the three clickable views to onClick in this class. onClick dismisses the dialog and reports the
 * outcome to the OnNormalButtonListener passed to setButtonListener.
 */
package com.norbelix.app.library.dialog;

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

import com.norbelix.app.library.R;

/**
 * @description 公用普通弹框
 */
public class CommonNormalDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;

    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView okButton;
    private ImageView closeImage;

    private OnNormalButtonListener listener;

    public CommonNormalDialog(Context context) {
        super(context, R.style.DialogMainFullScreen);
        initView(context, false);
    }

    /**
     * @param context
     * @param singleButton 是否是单个按钮
     */
    public CommonNormalDialog(Context context, boolean singleButton) {
        super(context, R.style.DialogMainFullScreen);
        initView(context, singleButton);
    }

    /**
     * Called from both constructors. With singleButton true the cancel button is hidden, leaving
     * OK and the close icon.
     */
    private void initView(Context context, boolean singleButton) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_common, null);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The width becomes the display width in pixels. The height stays as the window has it,
        // because setWindowSize skips a zero.
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        setWindowSize(width, 0);
        setWindowGravity(Gravity.CENTER);

        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.btn_cancel);
        closeImage = view.findViewById(R.id.iv_close);


        okButton = view.findViewById(R.id.btn_ok);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);


        if (singleButton) {
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only non-zero arguments overwrite the window attributes; 0 keeps the current value.
     */
    private void setWindowSize(int width, int height) {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        if (width != 0) {
            layoutParams.width = width;
        }

        if (height != 0) {
            layoutParams.height = height;
        }

        window.setAttributes(layoutParams);
    }


    public void setWindowGravity(int gravity) {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    /**
     * The close icon counts as cancel: both dismiss first and then call onCancelClick when a
     * listener is set. OK calls onOkClick before dismissing, and both of those steps happen inside
     * the listener check.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel
                || v.getId() == R.id.iv_close) {
            this.dismiss();
            if (listener != null) {
                listener.onCancelClick();
            }
        } else if (v.getId() == R.id.btn_ok) {
            if (listener != null) {
                listener.onOkClick();
                this.dismiss();
            }
        }
    }

    public void setButtonListener(OnNormalButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Both the close icon and the cancel button arrive at onCancelClick.
     */
    public interface OnNormalButtonListener {
        void onCancelClick();

        void onOkClick();
    }
}
