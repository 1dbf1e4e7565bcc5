package com.pelnoren.topstudent.contract.special_train;

import com.pelnoren.topstudent.contract.special.RefreshView;
import com.pelnoren.topstudent.contract2.PracticeListView;

/**
 * Special training, the answering screen: the answer card in onSuccess as an AnswerCardBean, the
 * submissions' results after it.
 */
public interface SpecialAnswerQuestionView extends RefreshView, PracticeListView {
}
