/*
 * Connects MyPracticePaperAreaActivity's view fields to views in the inflated layout by id, and
 * routes taps on the back and confirm buttons to its onViewClicked. The two button views are kept
 * so that unbind can detach their listeners and clear every field.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class MyPracticePaperAreaActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private MyPracticePaperAreaActivity target;

    private View viewLeftButton;
    private View viewRightButton;

    public MyPracticePaperAreaActivity_ViewBinding(final MyPracticePaperAreaActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing from the layout or has another type,
        // naming the field in the message.
        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyView, "field 'xEmptyView'", XEmptyView.class);
        target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.mCheckAll, "field 'mCheckAll'", CheckBox.class);
        target.mCheckDataCount = Utils.findRequiredViewAsType(source, R.id.mCheckDataCount, "field 'mCheckDataCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left_button, "method 'onViewClicked'");
        viewLeftButton = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not run
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_26, "method 'onViewClicked'");
        viewRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPracticePaperAreaActivity target = this.target;
        // A null target means unbind already ran; a second call fails fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cftv_title = null;
        target.recyclerView = null;
        target.xEmptyView = null;
        target.mCheckAll = null;
        target.mCheckDataCount = null;

        // Removing the listeners drops the anonymous classes' references back to the activity.
        viewLeftButton.setOnClickListener(null);
        viewLeftButton = null;
        viewRightButton.setOnClickListener(null);
        viewRightButton = null;
    }
}
