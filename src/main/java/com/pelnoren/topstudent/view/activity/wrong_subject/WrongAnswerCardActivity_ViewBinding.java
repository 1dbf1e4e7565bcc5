/*
 * Binds WrongAnswerCardActivity to its layout. The constructor fills the title, refresh layout,
 * list and bottom bar fields and routes clicks on the bottom bar and iv_left to onViewClicked.
 * unbind clears those fields and both listeners, and throws if called a second time.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class WrongAnswerCardActivity_ViewBinding implements Unbinder {
    private WrongAnswerCardActivity target;

    /**
     * Views with click listeners, kept so unbind can detach them; iv_left has no field on the
     * activity.
     */
    private View viewTvBottomBarText;
    private View viewIvLeft;

    public WrongAnswerCardActivity_ViewBinding(final WrongAnswerCardActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The bottom bar is found once and serves as both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_bottom_bar_text, "field 'tv_bottom_bar_text' and method 'onViewClicked'");
        target.tv_bottom_bar_text = Utils.castView(view, R.id.tv_bottom_bar_text, "field 'tv_bottom_bar_text'", TextView.class);
        viewTvBottomBarText = view;
        // Both listeners call the same onViewClicked, which switches on the view id; debouncing
        // drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WrongAnswerCardActivity target = this.target;
        // target is nulled on the first unbind, so this check guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.tv_bottom_bar_text = null;

        viewTvBottomBarText.setOnClickListener(null);
        viewTvBottomBarText = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
