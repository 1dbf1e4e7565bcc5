/*
 * Shows a full-width bottom dialog where the user picks one wish type, types a short wish and
 * submits it. The constructor inflates the layout, sizes and places the window, and wires the
 * close and submit views. The owner then calls setTypes to fill the type checkboxes, setCount to
 * show the count and enable or disable submit, and setCallback. On submit the dialog only calls
 * onSubmit; the owner reads getSelectedType and getContent and decides when to dismiss. show
 * resets the window padding, width, background and animation each time before displaying.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.layout.AutoNewLineLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.WishTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:心愿池弹框
 */
public class WishPoolsDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;

    private ImageView closeView;

    private TextView submitView;

    private TextView titleView;

    private TextView countView;

    private EditText  contentInput;

    private WishPoolsCallback callback;

    private AutoNewLineLayout typeLayout;

    /**
     * Holds the checkboxes from the latest setTypes call, in list order; getSelectedType and the
     * single-choice click logic both scan it.
     */
    private List<CheckBox> typeBoxes = new ArrayList<>();

    public WishPoolsDialog(Context context) {
        super(context, R.style.store_qrcode_dialog_style);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wish_pools, null);
        this.setContentView(view, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Height is passed as 0, which setWindowSize treats as leave unchanged, so only the width
        // is set here, to the display width.
        setWindowSize(this.context.getResources().getDisplayMetrics().widthPixels, 0);
        setGravity(Gravity.BOTTOM);

        closeView = (ImageView) view.findViewById(R.id.iv_close);
        submitView = (TextView) view.findViewById(R.id.btn_ok);

        closeView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        titleView = (TextView) view.findViewById(R.id.tv_info);
        countView = (TextView) view.findViewById(R.id.count_view);
        contentInput = (EditText) view.findViewById(R.id.et_wish);
        typeLayout = (AutoNewLineLayout) view.findViewById(R.id.type_layout);

        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast appears whenever an edit leaves exactly 20 characters, such as typing
                // the twentieth character or deleting from 21 back to 20. It does not limit the
                // length itself.
                if( s.toString().length() == 20 ){

                    AppUtils.showTextToast( "心愿内容最多20个文字" );
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Zero means no change for either dimension, so this method can never give the window a zero
     * width or height.
     */
    private void setWindowSize(int x, int y) {

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        if (x != 0) {
            lp.width = x;
        }
        if (y != 0) {
            lp.height = y;
        }

        window.setAttributes(lp);
    }

    /**
     * Returns the tag of the first checked box, or null when none is checked. That happens if the
     * user unticks the selected type or setTypes got an empty list.
     */
    public WishTypeBean getSelectedType() {
        for (CheckBox checkBox : typeBoxes) {
            if (checkBox.isChecked()) {
                return (WishTypeBean) checkBox.getTag();
            }
        }

        return null;
    }

    /**
     * Leading and trailing whitespace is trimmed, so a wish of only spaces comes back as an empty
     * string.
     */
    public String getContent() {
        return contentInput.getText().toString().trim();
    }


    public void setCount(int count) {

        countView.setText("x" + count);
        // Submit is enabled only at 10 or more: count 9 shows x9 with the disabled image, and
        // count 10 shows x10 and becomes clickable. setClickable works here because the click
        // listener was attached earlier, in initView; attaching one makes a view clickable again.
        if (count < 10) {
            submitView.setBackgroundResource(R.mipmap.btn_non_lickable);
            submitView.setClickable(false);

        } else {
            submitView.setBackgroundResource(R.mipmap.btn_lickable);
            submitView.setClickable(true);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = gravity;
        window.setAttributes(wl);
    }


    public void setCallback(WishPoolsCallback callback) {
        this.callback = callback;
    }

    /**
     * Old checkboxes are removed first, so calling this again replaces the types rather than
     * adding to them.
     */
    public void setTypes(List<WishTypeBean> types) {
        typeLayout.removeAllViews();
        typeBoxes.clear();
        for (int i = 0; i < types.size(); i++) {
            final WishTypeBean type = types.get(i);

            View itemView = LayoutInflater.from(context).inflate(R.layout.item_check_box_button, null);
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);

            typeBoxes.add(checkBox);

            checkBox.setText(type.wishName);

            checkBox.setTag(type);
            typeLayout.addView(itemView);
            // The first type starts checked, so there is a default selection whenever the list is
            // not empty.
            if (i == 0) {
                checkBox.setChecked(true);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final CheckBox cb = (CheckBox) view;
                    final WishTypeBean type = (WishTypeBean) cb.getTag();
                    // Only checking a box turns the others off; unchecking one leaves every box
                    // unchecked. Boxes are compared by their beans' ids, so a different box with
                    // the same id stays checked.
                    if (cb.isChecked()) {
                        //点击某一个时设置其他的为未选中状态
                        for (CheckBox checkBox : typeBoxes) {
                            if (checkBox.isChecked() && ((WishTypeBean) checkBox.getTag()).id != type.id) {
                                checkBox.setChecked(false);
                            }
                        }
                    }

                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();

            if (null != callback) {
                callback.onCancel();
            }
        } else if (id == R.id.btn_ok) {
            // Submit does not dismiss; the owner decides when to close after reading the selection
            // and content.
            if (null != callback) {
                callback.onSubmit();
            }
        }
    }

    @Override
    public void show() {
        Window window = getWindow();
        //去掉系统默认padding，保证宽度为全屏
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT here replaces the pixel width set in the constructor.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        //去掉系统默认dialog背景颜色
        window.getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
        // The window animation is set on every show, just before super.show.
        getWindow().setWindowAnimations(R.style.store_qrcode_dialog_style_2);
        super.show();
    }

    public interface WishPoolsCallback {

        void onCancel();

        void onSubmit();
    }
}
