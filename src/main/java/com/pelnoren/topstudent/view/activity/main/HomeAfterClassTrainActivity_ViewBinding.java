/*
 * Connects a HomeAfterClassTrainActivity to the views of its layout and sends clicks from five of
 * those views to the activity's onViewClicked method. The constructor looks up each view by id
 * under the given source view and writes it into the activity's fields. For the clickable views it
 * also keeps its own reference and attaches a listener. unbind reverses all of this and may run
 * only once, because the stored target also serves as the flag that says the bindings are still
 * live.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class HomeAfterClassTrainActivity_ViewBinding implements Unbinder {
    private HomeAfterClassTrainActivity target;

    /**
     * Holds the clicked view apart from the activity's field, so unbind can still remove the
     * listener after that field has been set to null.
     */
    private View viewLeftRb;

    private View viewRightRb;

    private View viewDown;

    private View viewHomeAfterTask;

    private View viewHomeAfterRecord;

    public HomeAfterClassTrainActivity_ViewBinding(final HomeAfterClassTrainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.mHomeAfterVp = Utils.findRequiredViewAsType(source, R.id.home_after_vp, "field 'mHomeAfterVp'", ViewPager.class);
        target.mHomeAfterTabLayout = Utils.findRequiredViewAsType(source, R.id.home_after_tablayout, "field 'mHomeAfterTabLayout'", SlidingTabLayout.class);
        target.mSubjectTablayout = Utils.findRequiredViewAsType(source, R.id.subject_tablayout, "field 'mSubjectTablayout'", SlidingTabLayout.class);
        target.mHomeAfterSubjectVp = Utils.findRequiredViewAsType(source, R.id.home_after_subject_vp, "field 'mHomeAfterSubjectVp'", ViewPager.class);
        target.mAfterHomeRewards = Utils.findRequiredViewAsType(source, R.id.after_home_rewards, "field 'mAfterHomeRewards'", ImageView.class);
        // Looked up as a plain View first and cast afterwards, because the same instance is needed
        // both for the activity field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.left_rb, "field 'leftRb' and method 'onViewClicked'");
        target.leftRb = Utils.castView(view, R.id.left_rb, "field 'leftRb'", RadioButton.class);
        viewLeftRb = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so
        // rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, so onViewClicked has to branch on the
                // id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_rb, "field 'rightRb' and method 'onViewClicked'");
        target.rightRb = Utils.castView(view, R.id.right_rb, "field 'rightRb'", RadioButton.class);
        viewRightRb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.RgGroup = Utils.findRequiredViewAsType(source, R.id.Rg_group, "field 'RgGroup'", RadioGroup.class);
        target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.x_empty_view, "field 'xEmptyView'", XEmptyView.class);
        target.mAfterClassTitle = Utils.findRequiredViewAsType(source, R.id.after_class_title, "field 'mAfterClassTitle'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.m_down, "field 'mDown' and method 'onViewClicked'");
        target.mDown = Utils.castView(view, R.id.m_down, "field 'mDown'", LinearLayout.class);
        viewDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_download_practice = Utils.findRequiredViewAsType(source, R.id.tv_download_practice, "field 'tv_download_practice'", TextView.class);
        // This view only gets a click binding and no activity field, so viewHomeAfterTask is the
        // only reference this class keeps to it.
        view = Utils.findRequiredView(source, R.id.home_after_task, "method 'onViewClicked'");
        viewHomeAfterTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_after_record, "method 'onViewClicked'");
        viewHomeAfterRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeAfterClassTrainActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above holds even if a later step
        // throws.
        this.target = null;

        target.mHomeAfterVp = null;
        target.mHomeAfterTabLayout = null;
        target.mSubjectTablayout = null;
        target.mHomeAfterSubjectVp = null;
        target.mAfterHomeRewards = null;
        target.leftRb = null;
        target.rightRb = null;
        target.RgGroup = null;
        target.xEmptyView = null;
        target.mAfterClassTitle = null;
        target.mDown = null;
        target.tv_download_practice = null;

        // Removing each listener matters because every anonymous listener captures target. A view
        // that outlives the activity would otherwise keep the activity reachable.
        viewLeftRb.setOnClickListener(null);
        viewLeftRb = null;
        viewRightRb.setOnClickListener(null);
        viewRightRb = null;
        viewDown.setOnClickListener(null);
        viewDown = null;
        viewHomeAfterTask.setOnClickListener(null);
        viewHomeAfterTask = null;
        viewHomeAfterRecord.setOnClickListener(null);
        viewHomeAfterRecord = null;
    }
}
