/*
 * Connects InClassSelfStudyDetailActivity to its inflated layout. The constructor looks up each
 * required view in source, stores it in the matching activity field and, for five ids, attaches a
 * debouncing click listener that forwards to onViewClicked. Views that carry a listener are also
 * kept in private fields so that unbind can detach them. unbind nulls every activity field and
 * listener and can succeed only once per instance.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout2;

public class InClassSelfStudyDetailActivity_ViewBinding implements Unbinder {
    private InClassSelfStudyDetailActivity target;
    /**
     * These fields hold the views that received a click listener; they are kept only so unbind can
     * remove it.
     */
    private View summaryView;
    private View msgView;
    private View backView;
    private View noteDraftView;
    private View actionView;

    /**
     * Every lookup is required. If an id is missing from the layout, binding fails here with the
     * quoted field or method description in the message, instead of leaving a null field to fail
     * later.
     */
    public InClassSelfStudyDetailActivity_ViewBinding(final InClassSelfStudyDetailActivity target, View source) {
        this.target = target;

        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        // Views that are both a field and a click target are found as plain Views first and then
        // cast, so the uncast View can be kept for the listener.
        View view = Utils.findRequiredView(source, R.id.cftv_after_class_summary, "field 'cftv_after_class_summary' and method 'onViewClicked'");
        target.cftv_after_class_summary = Utils.castView(view, R.id.cftv_after_class_summary, "field 'cftv_after_class_summary'", CustomFontTextView.class);
        summaryView = view;
        // DebouncingOnClickListener drops a click that arrives immediately after another, so a
        // quick double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cftv_class_name = Utils.findRequiredViewAsType(source, R.id.cftv_class_name, "field 'cftv_class_name'", CustomFontTextView.class);
        target.cftv_teacher_name_tag = Utils.findRequiredViewAsType(source, R.id.cftv_teacher_name_tag, "field 'cftv_teacher_name_tag'", CustomFontTextView.class);
        target.cftv_teacher_name = Utils.findRequiredViewAsType(source, R.id.cftv_teacher_name, "field 'cftv_teacher_name'", CustomFontTextView.class);
        target.cftv_headmaster_name_tag = Utils.findRequiredViewAsType(source, R.id.cftv_headmaster_name_tag, "field 'cftv_headmaster_name_tag'", CustomFontTextView.class);
        target.cftv_headmaster_name = Utils.findRequiredViewAsType(source, R.id.cftv_headmaster_name, "field 'cftv_headmaster_name'", CustomFontTextView.class);
        target.cftv_study_date_tag = Utils.findRequiredViewAsType(source, R.id.cftv_study_date_tag, "field 'cftv_study_date_tag'", CustomFontTextView.class);
        target.cftv_study_date = Utils.findRequiredViewAsType(source, R.id.cftv_study_date, "field 'cftv_study_date'", CustomFontTextView.class);
        target.cftv_class_intro_tag = Utils.findRequiredViewAsType(source, R.id.cftv_class_intro_tag, "field 'cftv_class_intro_tag'", CustomFontTextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.dcl_msg, "field 'dcl_msg' and method 'onViewClicked'");
        target.dcl_msg = Utils.castView(view, R.id.dcl_msg, "field 'dcl_msg'", DragConstraintLayout2.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // iv_back, tv_note_draft and ll_action have no activity field; they are looked up only to
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_note_draft, "method 'onViewClicked'");
        noteDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_action, "method 'onViewClicked'");
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InClassSelfStudyDetailActivity target = this.target;
        // Calling unbind a second time throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the binding counts as released from
        // this point on.
        this.target = null;

        target.cftv_title = null;
        target.cftv_after_class_summary = null;
        target.cftv_class_name = null;
        target.cftv_teacher_name_tag = null;
        target.cftv_teacher_name = null;
        target.cftv_headmaster_name_tag = null;
        target.cftv_headmaster_name = null;
        target.cftv_study_date_tag = null;
        target.cftv_study_date = null;
        target.cftv_class_intro_tag = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.dcl_msg = null;

        // The listeners are removed so these views stop referencing the activity through the
        // captured target.
        summaryView.setOnClickListener(null);
        summaryView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        backView.setOnClickListener(null);
        backView = null;
        noteDraftView.setOnClickListener(null);
        noteDraftView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
