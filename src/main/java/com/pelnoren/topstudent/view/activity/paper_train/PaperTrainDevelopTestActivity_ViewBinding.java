/*
 * Connects the list, refresh layout, test-type switch, back icon, two title texts, title bar, pass
 * label, top icon and empty view of PaperTrainDevelopTestActivity to its fields. Clicks on the
 * test-type switch, back icon and both title texts go to one onViewClicked. The constructor keeps
 * those four clickable views in fields of this binding. unbind, usable once, nulls every activity
 * field, then removes each stored listener.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class PaperTrainDevelopTestActivity_ViewBinding implements Unbinder {
    private PaperTrainDevelopTestActivity target;

    private View checkTestTypeView;
    private View backView;
    private View titleNameView;
    private View title2View;

    /**
     * Lookups run in declaration order: the list and refresh layout, then the four clickable
     * views, then the plain fields. A throw partway leaves every later field unassigned.
     */
    public PaperTrainDevelopTestActivity_ViewBinding(final PaperTrainDevelopTestActivity target, View source) {
        this.target = target;

        View view;
        target.mDevelopRv = Utils.findRequiredViewAsType(source, R.id.develop_rv, "field 'mDevelopRv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        // castView checks the type as well as presence. For example, check_test_type must be a
        // LinearLayout, or binding fails here naming mCheckTestType.
        view = Utils.findRequiredView(source, R.id.check_test_type, "field 'mCheckTestType' and method 'onViewClicked'");
        target.mCheckTestType = Utils.castView(view, R.id.check_test_type, "field 'mCheckTestType'", LinearLayout.class);
        checkTestTypeView = view;
        // The four listeners all call onViewClicked with the clicked view. That method has to
        // branch on v to tell the test-type switch, back icon and two titles apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_mid_last_test_back, "field 'mTrainMidLastTestBack' and method 'onViewClicked'");
        target.mTrainMidLastTestBack = Utils.castView(view, R.id.train_mid_last_test_back, "field 'mTrainMidLastTestBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both title texts take clicks, not just the back icon. Each is stored in its own field so
        // unbind can reach its listener.
        view = Utils.findRequiredView(source, R.id.mid_last_test_title_name, "field 'mMidLastTestTitleName' and method 'onViewClicked'");
        target.mMidLastTestTitleName = Utils.castView(view, R.id.mid_last_test_title_name, "field 'mMidLastTestTitleName'", TextView.class);
        titleNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mid_last_test_title_2, "field 'mMidLastTestTitle2' and method 'onViewClicked'");
        target.mMidLastTestTitle2 = Utils.castView(view, R.id.mid_last_test_title_2, "field 'mMidLastTestTitle2'", TextView.class);
        title2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title bar, pass label, top icon and empty view get no listener, so unbind only nulls
        // their fields.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mid_last_test_title_rl, "field 'mTitleView'", ConstraintLayout.class);
        target.passTest = Utils.findRequiredViewAsType(source, R.id.pass_test, "field 'passTest'", TextView.class);
        target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_top_icon, "field 'titleIcon'", ImageView.class);
        target.xEmptyViewRoot = Utils.findRequiredViewAsType(source, R.id.xEmptyViewRoot, "field 'xEmptyViewRoot'", XEmptyView.class);
    }

    @Override
    public void unbind() {
        PaperTrainDevelopTestActivity target = this.target;
        // Each binding instance can be unbound once. A second call fails here because target was
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDevelopRv = null;
        target.smartRefreshLayout = null;
        target.mCheckTestType = null;
        target.mTrainMidLastTestBack = null;
        target.mMidLastTestTitleName = null;
        target.mMidLastTestTitle2 = null;
        target.mTitleView = null;
        target.passTest = null;
        target.titleIcon = null;
        target.xEmptyViewRoot = null;

        // Exactly the four listeners set in the constructor are removed here through the stored
        // views. Adding another click binding needs both a stored view and a matching removal, or
        // that listener keeps the activity reachable.
        checkTestTypeView.setOnClickListener(null);
        checkTestTypeView = null;
        backView.setOnClickListener(null);
        backView = null;
        titleNameView.setOnClickListener(null);
        titleNameView = null;
        title2View.setOnClickListener(null);
        title2View = null;
    }
}
