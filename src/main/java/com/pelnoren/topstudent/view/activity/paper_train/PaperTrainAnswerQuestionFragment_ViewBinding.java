/*
 * Connects the question view, the deep-learning layout and its icon to fields of
 * PaperTrainAnswerQuestionFragment, and sends icon clicks to onClickView. The constructor keeps
 * the icon view. unbind, usable once, nulls the three fields and detaches that listener.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.question.QuestionView7;

public class PaperTrainAnswerQuestionFragment_ViewBinding implements Unbinder {
    private PaperTrainAnswerQuestionFragment target;

    private View ivDeepLearningView;

    public PaperTrainAnswerQuestionFragment_ViewBinding(final PaperTrainAnswerQuestionFragment target, View source) {
        this.target = target;

        View view;
        target.questionView7 = Utils.findRequiredViewAsType(source, R.id.questionView7, "field 'questionView7'", QuestionView7.class);
        target.clDeepClearning = Utils.findRequiredViewAsType(source, R.id.cl_deep_clearning, "field 'clDeepClearning'", ConstraintLayout.class);
        // ivDeepLearning is both a field and a click target. The view is found once, cast to
        // ImageView for the field, and kept in ivDeepLearningView so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.ivDeepLearning, "field 'ivDeepLearning' and method 'onClickView'");
        target.ivDeepLearning = Utils.castView(view, R.id.ivDeepLearning, "field 'ivDeepLearning'", ImageView.class);
        ivDeepLearningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaperTrainAnswerQuestionFragment target = this.target;
        // Setting target to null before clearing makes any repeated unbind throw instead of acting
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionView7 = null;
        target.clDeepClearning = null;
        target.ivDeepLearning = null;

        // The listener captures target, so removing it keeps the icon view from holding the
        // fragment after unbind.
        ivDeepLearningView.setOnClickListener(null);
        ivDeepLearningView = null;
    }
}
