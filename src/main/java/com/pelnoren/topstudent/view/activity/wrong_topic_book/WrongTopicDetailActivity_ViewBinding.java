/*
 * Connects WrongTopicDetailActivity's annotated fields to views found in the given source view,
 * and routes clicks on the back button and the rank area to its onViewClicked. The constructor
 * does every lookup at once. unbind reverses them and may run only once.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class WrongTopicDetailActivity_ViewBinding implements Unbinder {
    private WrongTopicDetailActivity target;

    private View viewBack;
    private View viewCheckRank;

    public WrongTopicDetailActivity_ViewBinding(final WrongTopicDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, so the
        // layout must keep these ids.
        target.passTest = Utils.findRequiredViewAsType(source, R.id.pass_test, "field 'passTest'", TextView.class);
        target.mCheckTestType = Utils.findRequiredViewAsType(source, R.id.mCheckTestType, "field 'mCheckTestType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mTrainMidLastTest_back, "field 'mTrainMidLastTestBack' and method 'onViewClicked'");
        target.mTrainMidLastTestBack = Utils.castView(view, R.id.mTrainMidLastTest_back, "field 'mTrainMidLastTestBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener ignores clicks that come too close together, so rapid taps do
        // not run finish or open the rank screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mMidLastTestTitleName = Utils.findRequiredViewAsType(source, R.id.mMidLastTestTitleName, "field 'mMidLastTestTitleName'", TextView.class);
        target.mMidLastTestTitle2 = Utils.findRequiredViewAsType(source, R.id.mMidLastTestTitle2, "field 'mMidLastTestTitle2'", TextView.class);
        target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", ConstraintLayout.class);
        target.mWrongQuestionCount = Utils.findRequiredViewAsType(source, R.id.mWrongQuestionCount, "field 'mWrongQuestionCount'", CustomFontTextView.class);
        target.mWrongTopicRv = Utils.findRequiredViewAsType(source, R.id.mWrongTopicRv, "field 'mWrongTopicRv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The rank area has no field; its view is kept only so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.check_rank_layout, "method 'onViewClicked'");
        viewCheckRank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WrongTopicDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.passTest = null;
        target.mCheckTestType = null;
        target.mTrainMidLastTestBack = null;
        target.mMidLastTestTitleName = null;
        target.mMidLastTestTitle2 = null;
        target.titleIcon = null;
        target.mTitleView = null;
        target.mWrongQuestionCount = null;
        target.mWrongTopicRv = null;
        target.smartRefreshLayout = null;

        // The listeners are removed so the views stop holding the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCheckRank.setOnClickListener(null);
        viewCheckRank = null;
    }
}
