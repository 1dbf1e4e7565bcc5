/*
 * Binds the preview answer activity's views and click handlers, and clears them again. The
 * constructor finds four views in source, casts them to the field types, and attaches debouncing
 * click listeners that call onClickStart for btn_ok and onClickedBack for iv_back. unbind nulls
 * the fields and detaches both listeners, and it can succeed only once.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.question.QuestionView;

public class PreviewAnswerQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private PreviewAnswerQuestionActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View viewBtnOk;
    private View viewBack;

    public PreviewAnswerQuestionActivity_ViewBinding(final PreviewAnswerQuestionActivity target, View source) {
        this.target = target;

        View view;
        target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", QuestionView.class);
        target.ivAnswerInfo = Utils.findRequiredViewAsType(source, R.id.iv_answer_info, "field 'ivAnswerInfo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the btnOk field and its click handler; the description string
        // names both so a missing view is reported against each.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClickStart'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", MyTextView.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStart();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewAnswerQuestionActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionView = null;
        target.ivAnswerInfo = null;
        target.tvTitle = null;
        target.btnOk = null;

        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
