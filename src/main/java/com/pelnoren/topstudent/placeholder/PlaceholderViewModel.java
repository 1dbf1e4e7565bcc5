/*
 * Declares an empty presenter that adds nothing to BasePresenter.
 */
package com.pelnoren.topstudent.placeholder;

import com.norbelix.app.library.base.BasePresenter;

public class PlaceholderViewModel extends BasePresenter {
}
