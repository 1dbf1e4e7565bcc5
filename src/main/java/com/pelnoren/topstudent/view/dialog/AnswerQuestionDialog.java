/*
 * Shows one question from an answer card inside a centred popup. The constructor only stores its
 * inputs and starts at index 0. onCreate binds question_view and then passes the activity, card,
 * index, listener and mode to QuestionView3.bindData, so binding must come before loading.
 */
package com.pelnoren.topstudent.view.dialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;

public class AnswerQuestionDialog extends CenterPopupView {
    @BindView(R.id.question_view)
    public QuestionView3 questionView3;
    /**
     * This listener is passed through to QuestionView3; the dialog never calls it itself.
     */
    QuestionView3.QuestionListener listener;
    AnswerCardBean answerCard;
    int currentIndex;
    int mode;
    BaseMvpActivity activity;

    public AnswerQuestionDialog(BaseMvpActivity activity, AnswerCardBean answerCard, int mode, QuestionView3.QuestionListener listener) {
        super(activity);
        this.activity = activity;
        this.answerCard = answerCard;
        this.currentIndex = 0;
        this.mode = mode;
        this.listener = listener;
    }

    private void loadQuestion() {
        // The three false flags are fixed here; only the card, current index, listener and mode
        // vary between dialogs.
        questionView3.bindData(activity, answerCard, currentIndex, listener, false, false, false, mode);
    }
    @Override
    protected int getMaxWidth() {

        // Width is capped at 90% of XPopupUtils.getWindowWidth for this context, truncated to
        // int. For example, 1080 gives 972.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.90f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_answer_question;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        loadQuestion();
    }
}
