package com.pelnoren.topstudent.contract.train;

import com.pelnoren.topstudent.contract.special.RefreshView;

/**
 * Special training, the answer card: the card in onSuccess as an AnswerCardBean, the whole
 * submission as a SubmitAnswerAllBean.
 */
public interface SpecialAnswerCardView extends RefreshView {
}
