package com.pelnoren.topstudent.contract.realtest;

import com.norbelix.app.library.base.BaseView;

/**
 * View of the real-test answer screen (RealTestAnswerActivity); declares no members beyond BaseView.
 */
public interface RealTestAnswerView extends BaseView {
}
