package com.norbelix.app.library.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count between 1 and 99 with "−" and "+" buttons around an editable number. Every change is
 * reported; a step past either end is refused and reported as below min / over max.
 */
public class NumberAddSubtractLayout extends LinearLayout {

    private static final int MIN = 1;
    private static final int MAX = 99;

    private final EditText numberText;
    private int currentNumber = MIN;
    private OnNumberChangeListener listener;
    private boolean settingText;

    public NumberAddSubtractLayout(Context context) {
        this(context, null);
    }

    public NumberAddSubtractLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        TextView subtract = createButton("−");
        numberText = new EditText(context);
        numberText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberText.setGravity(Gravity.CENTER);
        numberText.setMinEms(2);
        TextView add = createButton("+");
        addView(subtract);
        addView(numberText);
        addView(add);
        showNumber();
        subtract.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentNumber <= MIN) {
                    if (listener != null) {
                        listener.onNumberBelowMin(currentNumber);
                    }
                    return;
                }
                currentNumber--;
                showNumber();
                if (listener != null) {
                    listener.onNumberChanged(currentNumber);
                }
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentNumber >= MAX) {
                    if (listener != null) {
                        listener.onNumberOverMax(currentNumber);
                    }
                    return;
                }
                currentNumber++;
                showNumber();
                if (listener != null) {
                    listener.onNumberChanged(currentNumber);
                }
            }
        });
        numberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingText || s.length() == 0) {
                    return;
                }
                int number;
                try {
                    number = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    number = MAX + 1;
                }
                if (number > MAX) {
                    currentNumber = MAX;
                    showNumber();
                    if (listener != null) {
                        listener.onNumberOverMax(number);
                    }
                } else if (number < MIN) {
                    currentNumber = MIN;
                    showNumber();
                    if (listener != null) {
                        listener.onNumberBelowMin(number);
                    }
                } else {
                    currentNumber = number;
                    if (listener != null) {
                        listener.onNumberInput(number);
                    }
                }
                if (listener != null) {
                    listener.onNumberChanged(currentNumber);
                }
            }
        });
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(18);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    private void showNumber() {
        settingText = true;
        numberText.setText(String.valueOf(currentNumber));
        numberText.setSelection(numberText.getText().length());
        settingText = false;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    public interface OnNumberChangeListener {
        void onNumberOverMax(int number);

        void onNumberBelowMin(int number);

        void onNumberChanged(int number);

        void onNumberInput(int number);
    }
}
