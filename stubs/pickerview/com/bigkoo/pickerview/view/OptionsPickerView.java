// Stand-in for Android-PickerView, written for this app from its calls. A picker of up to
// three linked option lists (the second list hangs off the first's position, the third off the
// second's), each shown as a platform NumberPicker wheel under the app's custom layout (inside its
// view with id "optionspicker" when it has one). It is shown over the decor view or in a dialog, and
// returnData() hands the chosen positions to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final FrameLayout rootView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private OnDismissListener onDismissListener;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });
        FrameLayout contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (builder.layoutRes != 0) {
            View v = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer);
            if (builder.customListener != null) builder.customListener.customLayout(v);
        }

        LinearLayout wheelsView = new LinearLayout(context);
        wheelsView.setBackgroundColor(builder.bgColorWheel);
        for (int i = 0; i < wheels.length; i++) {
            final int wheel = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setTextColor(builder.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                    context.getResources().getDisplayMetrics()));
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onWheelChanged(wheel));
            picker.setVisibility(View.GONE);
            wheels[i] = picker;
            wheelsView.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        int holderId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
        View holder = holderId == 0 ? null : contentContainer.findViewById(holderId);
        if (holder instanceof ViewGroup) {
            ((ViewGroup) holder).addView(wheelsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            contentContainer.addView(wheelsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** The option lists; the wheels go to the builder's select options. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(0, options1Items, options.option1);
        fill(1, options2(), options.option2);
        fill(2, options3(), options.option3);
    }

    private List<T> options2() {
        int i = selected(0);
        return options2Items == null || i >= options2Items.size() ? null : options2Items.get(i);
    }

    private List<T> options3() {
        int i = selected(0), j = selected(1);
        if (options3Items == null || i >= options3Items.size()) return null;
        List<List<T>> lists = options3Items.get(i);
        return lists == null || j >= lists.size() ? null : lists.get(j);
    }

    /** A wheel turned: the wheels after it get the lists under its new position. */
    private void onWheelChanged(int wheel) {
        if (wheel == 0) fill(1, options2(), selected(1));
        if (wheel <= 1) fill(2, options3(), selected(2));
    }

    private void fill(int wheel, List<T> items, int position) {
        NumberPicker picker = wheels[wheel];
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(position, texts.length - 1)));
        picker.setVisibility(View.VISIBLE);
    }

    private int selected(int wheel) {
        return wheels[wheel].getVisibility() == View.VISIBLE ? wheels[wheel].getValue() : 0;
    }

    /** Hands the chosen positions to the select listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2), null);
        }
    }

    public void show() {
        if (isShowing()) return;
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            dialog.show();
            return;
        }
        ViewGroup decorView = options.decorView;
        if (decorView == null) {
            Context context = options.context;
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof Activity)) return;
            decorView = ((Activity) context).findViewById(android.R.id.content);
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing()) return;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
