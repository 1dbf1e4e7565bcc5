/*
 * Connects each view field that HomeAfterCheckDownActivity uses to a view found by id in the
 * source view, with the list, refresh layout, counter, check-all box, title, back, print guide,
 * download button and tips. unbind nulls the same fields and throws on a second call. It attaches
 * no listeners, since the activity sets its own in initListener.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class HomeAfterCheckDownActivity_ViewBinding implements Unbinder {
    private HomeAfterCheckDownActivity target;

    @UiThread
    public HomeAfterCheckDownActivity_ViewBinding(HomeAfterCheckDownActivity target, View source) {
        this.target = target;

        // Every lookup is required and typed. A missing id or a view of the wrong type fails
        // binding, and the message names the field.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.mCheckDataCount = Utils.findRequiredViewAsType(source, R.id.mCheckDataCount, "field 'mCheckDataCount'", TextView.class);
        target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.mCheckAll, "field 'mCheckAll'", CheckBox.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", TextView.class);
        target.mPrintTeach = Utils.findRequiredViewAsType(source, R.id.mPrintTeach, "field 'mPrintTeach'", TextView.class);
        target.mDown = Utils.findRequiredViewAsType(source, R.id.mDown, "field 'mDown'", MyTextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeAfterCheckDownActivity target = this.target;
        // The binding is single-use, and clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRv = null;
        target.smartRefreshLayout = null;
        target.mCheckDataCount = null;
        target.mCheckAll = null;
        target.mTitle = null;
        target.mBack = null;
        target.mPrintTeach = null;
        target.mDown = null;
        target.tv_tips = null;
    }
}
