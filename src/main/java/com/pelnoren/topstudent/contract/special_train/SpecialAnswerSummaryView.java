package com.pelnoren.topstudent.contract.special_train;

import com.pelnoren.topstudent.contract.special.RefreshView;

/**
 * Special training, the result screen: the submitted training's history in onSuccess as an
 * AfterClassHistoryAnswerBean.
 */
public interface SpecialAnswerSummaryView extends RefreshView {
}
