/*
 * Binds the question detail screen to its layout. It finds the refresh layout, list, title and the
 * previous and next question labels in source and stores them on the activity, then attaches
 * debouncing click listeners that call the activity's previous, next and back handlers. unbind
 * reverses this once, nulling the activity's view fields and detaching every listener it added.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private QuestionDetailActivity target;

    /**
     * The three clickable views are held only so unbind can remove their listeners; the back view
     * has no field on the activity.
     */
    private View preQuestionView;
    private View nextQuestionView;
    private View backView;

    public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has another class, and
        // the quoted text names the field in that message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.pelnoren.topstudent.R.id.sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // Found once as a plain View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, com.pelnoren.topstudent.R.id.tv_pre_question, "field 'preQuestion' and method 'onClickedPreQuestion'");
        target.preQuestion = Utils.castView(view, com.pelnoren.topstudent.R.id.tv_pre_question, "field 'preQuestion'", TextView.class);
        preQuestionView = view;
        // Debouncing ignores a click that arrives before the main thread has finished the previous
        // debounced click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedPreQuestion();
            }
        });
        view = Utils.findRequiredView(source, com.pelnoren.topstudent.R.id.tv_next_question, "field 'nextQuestion' and method 'onClickedNextQuestion'");
        target.nextQuestion = Utils.castView(view, com.pelnoren.topstudent.R.id.tv_next_question, "field 'nextQuestion'", TextView.class);
        nextQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedNextQuestion();
            }
        });
        view = Utils.findRequiredView(source, com.pelnoren.topstudent.R.id.iv_return, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.title = null;
        target.preQuestion = null;
        target.nextQuestion = null;

        preQuestionView.setOnClickListener(null);
        preQuestionView = null;
        nextQuestionView.setOnClickListener(null);
        nextQuestionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
