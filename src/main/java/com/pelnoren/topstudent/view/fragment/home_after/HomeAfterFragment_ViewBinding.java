/*
 * Fills the three view fields of HomeAfterFragment from a root view and clears them on unbind.
 */
package com.pelnoren.topstudent.view.fragment.home_after;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class HomeAfterFragment_ViewBinding implements Unbinder {
    private HomeAfterFragment target;

    /**
     * findRequiredViewAsType throws, naming the field, when an id is absent or the view type does
     * not match, so all three views must exist in the layout.
     */
    public HomeAfterFragment_ViewBinding(HomeAfterFragment target, View source) {
        this.target = target;

        target.mHomeAfterRv = Utils.findRequiredViewAsType(source, R.id.home_after_rv, "field 'mHomeAfterRv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", CustomFontTextView.class);
    }

    /**
     * Nulling the stored target before the fields makes a repeated unbind throw instead of running
     * twice.
     */
    @Override
    public void unbind() {
        HomeAfterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeAfterRv = null;
        target.smartRefreshLayout = null;
        target.headerText = null;
    }
}
