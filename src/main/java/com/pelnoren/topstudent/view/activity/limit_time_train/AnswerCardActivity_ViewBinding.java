package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks of AnswerCardActivity's annotations: continue and submit go to
 * onClickView, back to onClickedBack, start to onClickedStartAnswer.
 */
public class AnswerCardActivity_ViewBinding implements Unbinder {
    private AnswerCardActivity target;

    private View continueView;
    private View completeView;
    private View backView;
    private View startView;

    public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClickedStartAnswer'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", CustomFontTextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedStartAnswer();
            }
        });
        target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
        target.cftv_answer_card_knowledge_name = Utils.findRequiredViewAsType(source, R.id.cftv_answer_card_knowledge_name, "field 'cftv_answer_card_knowledge_name'", CustomFontTextView.class);
        target.cftv_answer_card_start_end_time = Utils.findRequiredViewAsType(source, R.id.cftv_answer_card_start_end_time, "field 'cftv_answer_card_start_end_time'", CustomFontTextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_continue_answer, "method 'onClickView'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete_work, "method 'onClickView'");
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickedBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        AnswerCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.btnStart = null;
        target.llBtns = null;
        target.cftv_answer_card_knowledge_name = null;
        target.cftv_answer_card_start_end_time = null;
        target.gridView = null;
        target.smartRefreshLayout = null;
        target.countDown = null;

        startView.setOnClickListener(null);
        startView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
