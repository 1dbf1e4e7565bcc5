/*
 * Marker interface that extends BaseView and adds no methods of its own.
 */
package com.pelnoren.topstudent.contract2;

import com.norbelix.app.library.base.BaseView;

public interface PracticeReviewView extends BaseView {
}
