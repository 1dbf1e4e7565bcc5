/*
 * Builds a centred, screen-wide dialog with a title, a subtitle, content text, OK and cancel
 * buttons and a close icon, all inflated from one layout. Construction inflates the view, sizes
 * and centres the window, caches the views and routes all three clickable views to onClick in this
 * class. Callers then adjust text and visibility through the public setters, and receive button
 * results through the OnHeadButtonListener given to setButtonListener. Close only dismisses, while
 * cancel and OK also notify that listener.
 */
package com.norbelix.app.library.dialog;

import android.content.Context;
import android.graphics.Color;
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
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.MyLinearLayout;

public class CommonHeadDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;

    private TextView titleView;
    private TextView subtitleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView okButton;
    private ImageView closeImage;

    private OnHeadButtonListener listener;
    private MyLinearLayout rootLayout;

    /**
     * Two-button form, the same as passing false to the other constructor.
     */
    public CommonHeadDialog(Context context) {
        super(context, R.style.DialogMainFullScreen);
        initView(context, false);
    }

    /**
     * @param context
     * @param singleButton 是否是单个按钮
     */
    public CommonHeadDialog(Context context, boolean singleButton) {
        super(context, R.style.DialogMainFullScreen);
        initView(context, singleButton);
    }

    /**
     * Called from each constructor after the themed super call, so getWindow() already exists for
     * the size and gravity calls. The subtitle starts visible, and with singleButton true the
     * cancel button is hidden, leaving OK and the close icon.
     */
    private void initView(Context context, boolean singleButton) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_head_common, null);
        this.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window is widened to the display width in pixels, e.g. 1080 on a 1080-pixel-wide
        // screen. Passing 0 as the height leaves the window's own height untouched.
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        setWindowSize(width, 0);
        setWindowGravity(Gravity.CENTER);

        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.btn_cancel);
        closeImage = view.findViewById(R.id.iv_close);

        okButton = view.findViewById(R.id.btn_ok);

        rootLayout = view.findViewById(R.id.mll_root_view);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        subtitleView.setVisibility(View.VISIBLE);

        if (singleButton) {
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Zero means keep that dimension, so only non-zero values overwrite the window attributes. The
     * attributes are then written back so the change takes effect.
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

    /**
     * The root layout's params must be MarginLayoutParams or the cast throws ClassCastException.
     * Its right margin is cleared at the same time as the close icon is hidden.
     */
    public void hideClose(){
        closeImage.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
        params.rightMargin = 0;
        rootLayout.setLayoutParams(params);
    }

    public void hideSubtitle() {
        subtitleView.setVisibility(View.GONE);
    }

    public void hideCancel() {
        cancelButton.setVisibility(View.GONE);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setOkText(String text) {
        okButton.setText(text);
    }

    public void setContentHtml(String content) {
        AppUtils.setHtmlTextPlain(contentView, content, false);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void setContentColor(String color){
        contentView.setTextColor(Color.parseColor(color));
    }

    public void setContentText(String content){
        contentView.setText(content);
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels, so 16 gives 16sp.
     */
    public void setContentTextSize(int size){
        contentView.setTextSize(size);
    }


    public void setWindowGravity(int gravity) {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
    }

    /**
     * Close dismisses without calling the listener, and cancel dismisses first and then calls
     * onCancelClick. OK calls onOkClick and dismisses afterwards, both inside the listener check,
     * so the dialog is still showing while onOkClick runs.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            this.dismiss();
        } else if (v.getId() == R.id.btn_cancel) {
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

    //解释富文本
    public void setContentRichText(String content) {
        AppUtils.setHtmlTextPlain(contentView, content, false);
    }

    public void setButtonListener(OnHeadButtonListener listener) {
        this.listener = listener;
    }

    public void setSubtitleVisibility(int visibility) {
        subtitleView.setVisibility(visibility);
    }

    /**
     * Setting text also forces the subtitle visible, so calling this after hideSubtitle shows it
     * again.
     */
    public void setSubtitleText(String content) {
        subtitleView.setText(content);
        subtitleView.setVisibility(View.VISIBLE);
    }

    public void setSubtitleGravity(int gravity) {
        subtitleView.setGravity(gravity);
    }

    public void setSubtitleTextSize(float textSize) {
        subtitleView.setTextSize(textSize);
    }

    /**
     * Receives the cancel and OK taps; the close icon reports nothing here.
     */
    public interface OnHeadButtonListener {
        void onCancelClick();

        void onOkClick();
    }
}
