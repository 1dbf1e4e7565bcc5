package com.pelnoren.topstudent.contract.view;

import com.norbelix.app.library.base.BaseView;

/**
 * View of the older timed-training list (LimitTimeTrainActivity and its pages); declares no members
 * beyond BaseView.
 */
public interface LimitTimeTrainView extends BaseView {
}
