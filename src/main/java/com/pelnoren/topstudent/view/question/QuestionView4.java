/*
 * Marker interface that extends BaseView and adds no methods of its own.
 */
package com.pelnoren.topstudent.view.question;

import com.norbelix.app.library.base.BaseView;

public interface QuestionView4 extends BaseView {
}
