/*
 * Connects QuestionDetailActivity2's view fields and click handlers to an inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casting it where the
 * activity field has a concrete type. It attaches debouncing click listeners that forward to the
 * activity's handlers and keeps each clickable view in a field. unbind may run once: it nulls the
 * activity's view fields and removes every listener, and a second call throws
 * IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionDetailActivity2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a repeated unbind is detected.
     */
    private QuestionDetailActivity2 target;

    /**
     * The five views that have click listeners, one per handled id, kept so unbind can remove the
     * listeners.
     */
    private View view2131299787;
    private View view2131297342;
    private View view2131297341;
    private View view2131297629;
    private View view2131297345;

    public QuestionDetailActivity2_ViewBinding(QuestionDetailActivity2 target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the layout lacks the id, naming the field in the message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // tv_right is both a field and a click source; its taps go to onClickView with the view,
        // whose id selects the answer-card branch.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickView'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131299787 = view;
        // The debouncing listener filters rapid repeat taps before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.ivPreQuestion = Utils.findRequiredViewAsType(source, R.id.iv_pre_question, "field 'ivPreQuestion'", ImageView.class);
        // Taps on the frame, not the inner image, trigger the previous-question handler; the same
        // holds for next.
        view = Utils.findRequiredView(source, R.id.fl_pre_question, "field 'flPreQuestion' and method 'onClickedPreQuestion'");
        target.flPreQuestion = Utils.castView(view, R.id.fl_pre_question, "field 'flPreQuestion'", FrameLayout.class);
        view2131297342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedPreQuestion();
            }
        });
        target.ivNextQuestion = Utils.findRequiredViewAsType(source, R.id.iv_next_question, "field 'ivNextQuestion'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_next_question, "field 'flNextQuestion' and method 'onClickedNextQuestion'");
        target.flNextQuestion = Utils.castView(view, R.id.fl_next_question, "field 'flNextQuestion'", FrameLayout.class);
        view2131297341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedNextQuestion();
            }
        });
        // The back and report views need only listeners, so no activity fields are assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        view2131297629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        // fl_report shares onClickView with tv_right.
        view = Utils.findRequiredView(source, R.id.fl_report, "method 'onClickView'");
        view2131297345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionDetailActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners drops every reference between the activity and its
        // views.
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.title = null;
        target.tv_right = null;
        target.ivPreQuestion = null;
        target.flPreQuestion = null;
        target.ivNextQuestion = null;
        target.flNextQuestion = null;

        view2131299787.setOnClickListener(null);
        view2131299787 = null;
        view2131297342.setOnClickListener(null);
        view2131297342 = null;
        view2131297341.setOnClickListener(null);
        view2131297341 = null;
        view2131297629.setOnClickListener(null);
        view2131297629 = null;
        view2131297345.setOnClickListener(null);
        view2131297345 = null;
    }
}
