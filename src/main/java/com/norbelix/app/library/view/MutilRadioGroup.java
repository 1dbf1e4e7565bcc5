package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit in nested rows: one RadioButton checked among all of its
 * descendants. Checking one by a tap unchecks the others and reports its id.
 */
public class MutilRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    private CheckedChangeListener listener;

    public MutilRadioGroup(Context context) {
        this(context, null);
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        hookButtons(child);
    }

    /** Watches every RadioButton under view; a button already checked becomes the checked one. */
    private void hookButtons(View view) {
        if (view instanceof RadioButton) {
            final RadioButton button = (RadioButton) view;
            if (button.isChecked()) {
                checkedId = button.getId();
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(button.getId(), true);
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookButtons(group.getChildAt(i));
            }
        }
    }

    /** Checks the button with this id and unchecks the rest, without telling the listener. */
    public void setCheckWithoutNotification(int id) {
        check(id, false);
    }

    private void check(int id, boolean notify) {
        checkedId = id;
        setChecked(this, id);
        if (notify && listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    private void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setChecked((ViewGroup) child, id);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(MutilRadioGroup group, int checkedId);
    }
}
