/*
 * Shows a bottom-anchored, full-width dialog for picking difficulty levels through six radio
 * buttons in a MutilRadioGroup, with a subject label from WordReplaceUtils, a close icon and an OK
 * button. The constructor inflates the layout and wires the click handlers. A LevelFilterListener
 * set afterwards receives confirm or cancel. The class is marked deprecated.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.norbelix.app.library.R;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.MutilRadioGroup;

/**
 * 描述：弹出难度筛选
 */
@Deprecated
public class LevelFilterDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private LevelFilterListener listener;

    private RadioButton level1;
    private RadioButton level2;
    private RadioButton level3;
    private RadioButton level4;
    private RadioButton level5;
    private RadioButton level6;
    private TextView btnOk;
    private ImageView ivClose;
    private MutilRadioGroup radioGroup;


    public LevelFilterDialog(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Optional; without a listener, close still dismisses but OK does nothing.
     */
    public void setLevelFilterListener(LevelFilterListener listener) {
        this.listener = listener;
    }


    /**
     * Views are looked up once from the inflated layout; the subject label is set here and is not
     * refreshed later.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_level_filter, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Full display width at the bottom of the screen; height 0 keeps the window's current
        // height.
        setWindowSize(this.context.getResources().getDisplayMetrics().widthPixels, 0);
        setGravity(Gravity.BOTTOM);

        ((TextView) view.findViewById(R.id.tv_subject_tag)).setText(WordReplaceUtils.getSubjectLabel());

        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        btnOk = (TextView) view.findViewById(R.id.btn_ok);
        level1 = (RadioButton) view.findViewById(R.id.level_1);
        level2 = (RadioButton) view.findViewById(R.id.level_2);
        level3 = (RadioButton) view.findViewById(R.id.level_3);
        level4 = (RadioButton) view.findViewById(R.id.level_4);
        level5 = (RadioButton) view.findViewById(R.id.level_5);
        level6 = (RadioButton) view.findViewById(R.id.level_6);
        level6 = (RadioButton) view.findViewById(R.id.level_6);
        radioGroup = (MutilRadioGroup) view.findViewById(R.id.radioGroup);
        btnOk.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }


    /**
     * Non-zero values overwrite the window size; zero leaves that dimension unchanged.
     */
    private void setWindowSize(int windowWidth, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (windowWidth != 0) {
            params.width = windowWidth;
        }

        if (height != 0) {
            params.height = height;
        }

        window.setAttributes(params);
    }


    /**
     * Changes only the window gravity and can be called at any time after construction.
     */
    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        window.setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        // Close dismisses first and then reports cancel.
        if (v.getId() == R.id.iv_close) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == R.id.btn_ok) {
            // OK confirms before dismissing, and only when a listener exists, so without one the
            // dialog stays open.
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        } else if (v.getId() == R.id.selectAll) {
            // Checks all six level buttons in one step.
            level1.setChecked(true);
            level2.setChecked(true);
            level3.setChecked(true);
            level4.setChecked(true);
            level5.setChecked(true);
            level6.setChecked(true);
        }
    }


    public interface LevelFilterListener {

        void onConfirm();

        void onCancel();

    }

}
