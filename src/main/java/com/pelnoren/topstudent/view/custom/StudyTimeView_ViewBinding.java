/*
 * Binds StudyTimeView's four time fields to mtv_time1 through mtv_time4 under the source view.
 * They are bound in the order the view fills them (start hour, start minute, end hour, end
 * minute), and all four are set back to null on unbind.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class StudyTimeView_ViewBinding implements Unbinder {
    private StudyTimeView target;

    @UiThread
    public StudyTimeView_ViewBinding(StudyTimeView target, View source) {
        this.target = target;

        target.mtv_time1 = Utils.findRequiredViewAsType(source, R.id.mtv_time1, "field 'mtv_time1'", MyTextView.class);
        target.mtv_time2 = Utils.findRequiredViewAsType(source, R.id.mtv_time2, "field 'mtv_time2'", MyTextView.class);
        target.mtv_time3 = Utils.findRequiredViewAsType(source, R.id.mtv_time3, "field 'mtv_time3'", MyTextView.class);
        target.mtv_time4 = Utils.findRequiredViewAsType(source, R.id.mtv_time4, "field 'mtv_time4'", MyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyTimeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind stops at the check above and
        // throws instead of running again.
        this.target = null;

        target.mtv_time1 = null;
        target.mtv_time2 = null;
        target.mtv_time3 = null;
        target.mtv_time4 = null;
    }
}
