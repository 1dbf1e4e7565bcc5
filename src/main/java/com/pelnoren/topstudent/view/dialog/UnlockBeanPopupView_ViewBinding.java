/*
 * Connects UnlockBeanPopupView's annotated fields and click handler to the views in its inflated
 * layout, as ButterKnife.bind does when the popup's onCreate runs. The constructor looks up each
 * required view, assigns the five fields, and gives the four clickable views a debouncing listener
 * that forwards to onClickView. It keeps those four views so that unbind can detach their
 * listeners later. unbind reverses all of this and may only be called once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelnoren.topstudent.R;

public class UnlockBeanPopupView_ViewBinding implements Unbinder {
    private UnlockBeanPopupView target;

    /**
     * Kept only so unbind can clear the listeners. clUnlockChapter is also stored in the target's
     * field, but unbind nulls that field before it reaches this one.
     */
    private View viewUnlockChapter;
    private View viewUnlockSection;
    private View viewClose;
    private View viewUnlockConfirm;

    public UnlockBeanPopupView_ViewBinding(UnlockBeanPopupView target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or has another type, and the quoted
        // description names the field in the error. So the layout must contain every bound id,
        // even a view that is later hidden.
        target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
        target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
        target.tvBeanNum2 = Utils.findRequiredViewAsType(source, R.id.tv_bean_num2, "field 'tvBeanNum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clUnlockChapter, "field 'clUnlockChapter' and method 'onClickView'");
        target.clUnlockChapter = Utils.castView(view, R.id.clUnlockChapter, "field 'clUnlockChapter'", ConstraintLayout.class);
        viewUnlockChapter = view;
        // DebouncingOnClickListener drops a click that follows an accepted one too quickly, so a
        // double tap cannot fire two unlock callbacks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clUnlockSection, "method 'onClickView'");
        viewUnlockSection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAddBeans, "method 'onClickView'");
        viewUnlockConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnlockBeanPopupView target = this.target;
        // A second call throws, because target was set to null on the first.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBeans = null;
        target.tvBeanNum = null;
        target.tvBeanNum2 = null;
        target.clUnlockChapter = null;
        target.tvInfo2 = null;

        // Removing the listeners means the views no longer hold references into the popup after
        // unbinding.
        viewUnlockChapter.setOnClickListener(null);
        viewUnlockChapter = null;
        viewUnlockSection.setOnClickListener(null);
        viewUnlockSection = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewUnlockConfirm.setOnClickListener(null);
        viewUnlockConfirm = null;
    }
}
