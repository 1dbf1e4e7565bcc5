/*
 * Looks up the activity's views by id, assigns them to its fields, and sends taps on seven views
 * to its onclick method. The constructor stores each clickable view in a private field so that
 * unbind can later remove its listener. Every listener is a DebouncingOnClickListener that calls
 * target.onclick with the tapped view. unbind clears the activity's fields and those listeners,
 * and it can succeed only once.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class InvitationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
     */
    private InvitationDetailActivity target;

    public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target, View source) {
        this.target = target;

        // Fails with a message naming the field if the id is missing from the layout or its view
        // has a different type.
        target.mTotalPeopleCount = Utils.findRequiredViewAsType(source, R.id.mTotalPeopleCount, "field 'mTotalPeopleCount'", CustomFontTextView.class);
        target.mTotalRank = Utils.findRequiredViewAsType(source, R.id.mTotalRank, "field 'mTotalRank'", CustomFontTextView.class);
        target.mTotalBeans = Utils.findRequiredViewAsType(source, R.id.mTotalBeans, "field 'mTotalBeans'", CustomFontTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.mHaveReminders = Utils.findRequiredViewAsType(source, R.id.mHaveReminders, "field 'mHaveReminders'", ImageView.class);
        // This view is both a field and a click source, so it is found once as a View, then cast
        // and kept in rewardIntroduceView.
        View viewSource = Utils.findRequiredView(source, R.id.mRewardIntroduce, "field 'mRewardIntroduce' and method 'onclick'");
        target.mRewardIntroduce = Utils.castView(viewSource, R.id.mRewardIntroduce, "field 'mRewardIntroduce'", ImageView.class);
        rewardIntroduceView = viewSource;
        // The debouncing listener drops a click arriving before the previous one has finished
        // being handled; onclick then applies its own ClickThrottle check for some ids.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
        target.mInvitationFriendsBg = Utils.findRequiredViewAsType(source, R.id.mInvitationFriendsBg, "field 'mInvitationFriendsBg'", ImageView.class);
        target.mBottom = Utils.findRequiredViewAsType(source, R.id.mBottom, "field 'mBottom'", ConstraintLayout.class);

        // The six remaining views only take clicks and have no activity field; viewSource is
        // reused for each lookup.
        viewSource = Utils.findRequiredView(source, R.id.rl_gift, "method 'onclick'");
        pickRewardView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.mRecommendApp, "method 'onclick'");
        recommendAppView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.reward_center_back_layout, "method 'onclick'");
        backView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.mRule, "method 'onclick'");
        ruleView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.mRuleInfo, "method 'onclick'");
        ruleInfoView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.mRuleHelp, "method 'onclick'");
        ruleHelpView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        InvitationDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the layout's views.
        target.mTotalPeopleCount = null;
        target.mTotalRank = null;
        target.mTotalBeans = null;
        target.tvTitle = null;
        target.tvTitle2 = null;
        target.mHaveReminders = null;
        target.mRewardIntroduce = null;
        target.rvRank = null;
        target.mInvitationFriendsBg = null;
        target.mBottom = null;

        // Removing each listener stops taps from reaching the activity once unbound.
        rewardIntroduceView.setOnClickListener(null);
        rewardIntroduceView = null;

        pickRewardView.setOnClickListener(null);
        pickRewardView = null;

        recommendAppView.setOnClickListener(null);
        recommendAppView = null;

        backView.setOnClickListener(null);
        backView = null;

        ruleView.setOnClickListener(null);
        ruleView = null;

        ruleInfoView.setOnClickListener(null);
        ruleInfoView = null;

        ruleHelpView.setOnClickListener(null);
        ruleHelpView = null;

    }

    /**
     * These references are kept only so that unbind can detach their click listeners.
     */
    private View rewardIntroduceView;
    private View pickRewardView;
    private View recommendAppView;
    private View backView;
    private View ruleView;
    private View ruleInfoView;
    private View ruleHelpView;
}
