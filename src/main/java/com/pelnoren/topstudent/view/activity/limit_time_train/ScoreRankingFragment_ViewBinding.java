/*
 * Looks up the seven views of the ranking fragment's layout and stores them on the fragment, with
 * no click handlers. unbind clears them once and throws on a second call. initView2 and
 * setRankAnalyse read these fields, so they must run between binding and unbinding.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.MultiPartIndicatorProgressBar;
import com.pelnoren.topstudent.R;

public class ScoreRankingFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the bindings as cleared.
     */
    private ScoreRankingFragment target;

    public ScoreRankingFragment_ViewBinding(ScoreRankingFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, naming the field from
        // the quoted text.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MultiPartIndicatorProgressBar.class);
        target.tvRankInfo = Utils.findRequiredViewAsType(source, R.id.tv_rank_info, "field 'tvRankInfo'", TextView.class);
        target.tvSurpassMe = Utils.findRequiredViewAsType(source, R.id.tv_surpass_me, "field 'tvSurpassMe'", TextView.class);
        target.tvBehindMe = Utils.findRequiredViewAsType(source, R.id.tv_behind_me, "field 'tvBehindMe'", TextView.class);
        target.llBehindMe = Utils.findRequiredViewAsType(source, R.id.ll_behind_me, "field 'llBehindMe'", LinearLayout.class);
        target.llSurpassMe = Utils.findRequiredViewAsType(source, R.id.ll_surpass_me, "field 'llSurpassMe'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreRankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the layout's views.
        target.progressBar = null;
        target.tvRankInfo = null;
        target.tvSurpassMe = null;
        target.tvBehindMe = null;
        target.llBehindMe = null;
        target.llSurpassMe = null;
        target.tvInfo = null;
    }
}
