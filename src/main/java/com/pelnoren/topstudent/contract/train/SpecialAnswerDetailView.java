package com.pelnoren.topstudent.contract.train;

import com.pelnoren.topstudent.contract.special.RefreshView;
import com.pelnoren.topstudent.view.question.QuestionListView;

/**
 * Special training, the answers of one training: a list of LimitAnswerBean in onSuccess.
 */
public interface SpecialAnswerDetailView extends RefreshView, QuestionListView {
}
