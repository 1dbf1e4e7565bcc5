/*
 * Connects LearningSituationHelpActivity to its layout. The constructor assigns tvHelp and
 * tv_title from source and sends clicks on iv_back to target.onClickView. unbind clears those
 * fields and the listener.
 */
package com.pelnoren.topstudent.view.activity.learning_situation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class LearningSituationHelpActivity_ViewBinding implements Unbinder {
    private LearningSituationHelpActivity target;

    /**
     * Held only so unbind can detach the back button's listener.
     */
    private View view99;

    public LearningSituationHelpActivity_ViewBinding(final LearningSituationHelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or has another type, so the layout
        // must contain both text views.
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        view99 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LearningSituationHelpActivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHelp = null;
        target.tv_title = null;

        view99.setOnClickListener(null);
        view99 = null;

    }
}
