/*
 * Declares an empty presenter that adds nothing to BasePresenter.
 */
package com.pelnoren.topstudent.presenter;

import com.norbelix.app.library.base.BasePresenter;

public class StubApiViewModel extends BasePresenter {
}
