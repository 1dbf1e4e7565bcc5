/*
 * Shows a full-width loading dialog with a transparent background, a message line and an SVGA
 * animation decoded from assets. Construction inflates the layout and stops the dialog from
 * closing when the user touches outside it. show() prepares the window, starts an asynchronous
 * decode of load_book.svga and then shows the dialog, so the animation may begin a moment after
 * the dialog appears.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.norbelix.app.library.R;

public class WaitDialog extends AppCompatDialog {

    /**
     * Held per instance: showing this dialog sets it, dismissing this dialog clears it, and
     * isShowing returns it instead of the window state.
     */
    private boolean showing = false;
    private Context context;
    private View view;
    private TextView tvMsg;
    private SVGAImageView svgaImageView;

    public WaitDialog(Context context) {
        super(context, R.style.custom_dialog);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_waiting, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        tvMsg = findViewById(R.id.tv_msg);
        svgaImageView = findViewById(R.id.svgaImageView);
    }


    /**
     * 关闭弹窗
     */
    @Override
    public void dismiss() {
        // Clearing before super.dismiss means isShowing reports false as soon as dismissal starts.
        showing = false;
        super.dismiss();
    }


    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        window.setAttributes(params);
    }


    /**
     * Writes straight to the text view, so it works before or after show.
     */
    public void setMessage(String msg) {
        tvMsg.setText(msg);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void show() {
        // Set before the window work, so isShowing returns true at once, even while the animation
        // is still decoding.
        showing = true;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Zero padding and a fully transparent decor background let the layout itself fill the
        // full width.
        window.getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
        SVGAParser svgaParser = new SVGAParser(context);
        // A new parser decodes the asset on every show; playback starts only in onComplete, so the
        // view stays empty until decoding finishes and remains empty if onError fires.
        svgaParser.decodeFromAssets("load_book.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
                // Integer.MAX_VALUE loops keep the animation repeating for as long as the dialog
                // is up.
                svgaImageView.setLoops(Integer.MAX_VALUE);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        super.show();
    }
}
