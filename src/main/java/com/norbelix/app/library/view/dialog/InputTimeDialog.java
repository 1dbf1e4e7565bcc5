/*
 * Shows a centered popup with a title, two optional HTML text lines, an optional time entry row
 * and two buttons, and hands the typed time to the right-button callback. Builder setters store
 * options in fields. onCreate then runs initViews, which copies them into the inflated layout and
 * installs a watcher on the time field, and then bindClickListeners, which forwards taps to
 * InputTimeDialogListener. The options are read only during onCreate, so all of them must be set
 * before show(). XPopup is told to ignore outside taps and the back key.
 */
package com.norbelix.app.library.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.R;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;

/**
 * 带有时间输入栏的弹窗
 */
public class InputTimeDialog extends CenterPopupView {

    /**
     * When null, bindClickListeners returns early, so no button or close handler is installed.
     */
    private InputTimeDialogListener listener;

    private String titleText = "温馨提示";
    private String firstText;
    /**
     * Both content lines default to START here; Builder.contentGravity(...) changes the first line
     * only.
     */
    private int firstGravity = Gravity.START;
    private String secondText;
    private int secondGravity = Gravity.START;
    private String leftBtnText;
    private String rightBtnText;
    private boolean singleButton = false;
    private float buttonWidth;
    /**
     * Defaults to false. In that case the time row stays GONE and onRightClick receives an empty
     * string, unless timeVisible(true) is called.
     */
    private boolean timeVisible;

    private boolean closeHidden = false;

    /**
     * A value of -1 means unset, and initViews then keeps the layout's own size or color.
     */
    int leftTextSize = -1;
    int rightTextSize = -1;
    int leftBgColor = -1;
    int leftTextColor = -1;



    public interface InputTimeDialogListener {
        void onLeftClick();
        void onRightClick(String time) ;
        void close();
    }


    private void setContentGravity1(int gravity) {
        this.firstGravity = gravity;
    }

    private void setContentGravity2(int gravity) {
        this.secondGravity = gravity;
    }


    private void setLeftBtnBgColor(int color) {
        this.leftBgColor = color;
    }

    private void setLeftBtnTextColor(int color) {
        this.leftTextColor = color;
    }

    private void setLeftTextSize(int size) {
        this.leftTextSize = size;
    }

    private void setTimeVisible(boolean flag) {
        timeVisible = flag;
    }

    private void setTitleTopText(String text) {
        this.titleText = text;
    }

    private void setTitleFirstText(String text) {
        this.firstText = text;
    }

    public void setTitleSecondText(String text) {
        this.secondText = text;
    }

    public void setLeftBtnText(String text) {
        this.leftBtnText = text;
    }

    public void setRightBtnText(String text) {
        this.rightBtnText = text;
    }

    public void setListener(InputTimeDialogListener listener) {
        this.listener = listener;
    }

    private void setRightTextSize(int size) {
        this.rightTextSize = size;
    }

    View background;
    ImageView closeButton;
    CustomFontTextView titleView;
    ImageView tagImage;
    CustomFontTextView firstTextView;
    CustomFontTextView secondTextView;
    /**
     * The row that holds timeInput; initViews sets its visibility once, from timeVisible.
     */
    private MyLinearLayout timeLayout;
    private EditText timeInput;

    MyTextView leftButton;
    MyTextView rightButton;

    public InputTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_of_input_time;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 90% of XPopupUtils.getWindowWidth(...), truncated: 1080 gives 972.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        this.background = this.findViewById(R.id.mBg);
        this.closeButton = this.findViewById(R.id.mClose);
        this.titleView = this.findViewById(R.id.mReminderTitle);

        this.tagImage = this.findViewById(R.id.mTagImg);
        this.firstTextView = this.findViewById(R.id.mReminderContent1);
        this.secondTextView = this.findViewById(R.id.mReminderContent2);
        this.timeLayout = this.findViewById(R.id.mll_input_time);
        // Visibility is fixed here from timeVisible, at creation time; changing the flag after
        // onCreate does not show or hide the row.
        this.timeLayout.setVisibility((timeVisible ? View.VISIBLE : View.GONE));
        this.timeInput = this.findViewById(R.id.et_input_time);
        this.timeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the field when its whole content is exactly "0", so a lone zero cannot
                // stand. Typing 0 into an empty field empties it again, while "10", or a pasted
                // "05", is kept. The setText("") call runs this method once more with empty text,
                // and the isEmpty check stops it there, so it does not loop.
                if (!TextUtils.isEmpty(s) && "0".equals(s.toString())) {
                    timeInput.setText("");
                }
            }
        });
        this.leftButton = this.findViewById(R.id.mReminderDialogLeftBtn);
        this.rightButton = this.findViewById(R.id.mReminderDialogRightBtn);

        // Texts are set unconditionally; null or empty content lines are hidden just below.
        this.titleView.setText(titleText);
        AppUtils.setHtmlTextPlain(this.firstTextView, firstText, false);
        this.firstTextView.setGravity(firstGravity);
        AppUtils.setHtmlTextPlain(this.secondTextView, secondText, false);
        this.secondTextView.setGravity(secondGravity);

        leftButton.setText(leftBtnText);
        rightButton.setText(rightBtnText);

        // TextUtils.isEmpty covers both null and the empty string, so an unset line is removed
        // with GONE rather than shown blank.
        if (TextUtils.isEmpty(firstText)) {
            firstTextView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(secondText)) {
            secondTextView.setVisibility(View.GONE);
        }

        // When singleButton is true the left button is hidden and the right one takes buttonWidth
        // in dp; otherwise the left button is forced visible.
        if (singleButton) {
            leftButton.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = rightButton.getLayoutParams();
            lp.width = DensityUtils.dp2px(buttonWidth);
            rightButton.setLayoutParams(lp);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }

        if (leftTextSize != -1) {
            leftButton.setTextSize(leftTextSize);
        }

        if (rightTextSize != -1) {
            rightButton.setTextSize(rightTextSize);
        }

        if (closeHidden) {
            closeButton.setVisibility(View.GONE);
        }

        if (leftTextColor != -1) {
            leftButton.setTextColor(leftTextColor);
        }

        if (leftBgColor != -1) {
            leftButton.setBackgroundColor(leftBgColor);
        }

        // Runs last, so on a tablet or on the device matched by AppUtils.isSpecificDevice both
        // buttons become 114 by 50 dp, replacing any earlier width.
        if (AppUtils.isPad(getContext()) || AppUtils.isSpecificDevice()) {
            ViewGroup.LayoutParams lp_rightButton = rightButton.getLayoutParams();
            lp_rightButton.width = DensityUtils.dp2px(114f);
            lp_rightButton.height = DensityUtils.dp2px(50f);
            rightButton.setLayoutParams(lp_rightButton);

            ViewGroup.LayoutParams lp_leftButton = leftButton.getLayoutParams();
            lp_leftButton.width = DensityUtils.dp2px(114f);
            lp_leftButton.height = DensityUtils.dp2px(50f);
            leftButton.setLayoutParams(lp_leftButton);
        }
    }


    /**
     * With no listener nothing is wired, so the buttons and the close icon do nothing when tapped.
     */
    private void bindClickListeners() {
        if (listener == null) {
            return;
        }
        this.leftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Fast repeat taps are dropped by ClickThrottle.isFastClick(); the dialog is not
                // dismissed after the callback.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                InputTimeDialog.this.listener.onLeftClick();
            }
        });
        this.rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Reads and trims the field on each tap, so " 15 " arrives as "15". With the row
                // hidden the callback gets an empty string whatever the field holds. The text is
                // not validated here and may be empty.
                String time = timeInput.getText().toString().trim();
                InputTimeDialog.this.listener.onRightClick(!timeVisible ? "" : time);
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The isShow() check keeps a repeated tap from calling close() twice. Dismissal
                // comes before the callback, and this handler is not throttled.
                if (InputTimeDialog.this.isShow()) {
                    InputTimeDialog.this.dismiss();
                    InputTimeDialog.this.listener.close();
                }
            }
        });
    }

    /**
     * Every call mutates the one dialog created in the constructor, so create() and show() hand
     * out that same instance.
     */
    public static class Builder {

        private InputTimeDialog dialog;
        Context context;

        public Builder(Context context) {
            dialog = new InputTimeDialog(context);
            this.context = context;
        }

        public Builder leftText(String text) {
            dialog.setLeftBtnText(text);
            return this;
        }

        public Builder listener(InputTimeDialogListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public Builder rightText(String text) {
            dialog.setRightBtnText(text);
            return this;
        }

        public Builder firstText(String text) {
            dialog.setTitleFirstText(text);
            return this;
        }

        public Builder secondText(String text) {
            dialog.setTitleSecondText(text);
            return this;
        }

        public Builder titleText(String text) {
            dialog.setTitleTopText(text);
            return this;
        }

        public InputTimeDialog create(){
            return dialog;
        }

        /**
         * Sets the gravity of the first content line; the second keeps START.
         */
        public Builder contentGravity(int gravity) {
            dialog.setContentGravity1(gravity);
            return this;
        }

        /**
         * Must be called with true for the time row to appear and for onRightClick to receive the
         * typed text.
         */
        public Builder timeVisible(boolean flag) {
            dialog.setTimeVisible(flag);
            return this;
        }

        /**
         * Shows the held dialog through XPopup with outside-tap and back-key dismissal turned off.
         */
        public Builder show(){
            new XPopup.Builder(context).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(dialog).show();
            return this;
        }
    }


}
