package com.pelnoren.topstudent.contract.limit_time_train;

import com.pelnoren.topstudent.contract2.PracticeListView;

/**
 * View of the older timed-training answer screen (AnswerQuestionActivity). It is a
 * PracticeListView, the view type AnswerQuestionPresenter serves; it declares nothing more.
 */
public interface AnswerQuestionView extends PracticeListView {
}
