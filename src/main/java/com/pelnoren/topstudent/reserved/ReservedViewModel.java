/*
 * Declares an empty presenter that adds nothing to BasePresenter.
 */
package com.pelnoren.topstudent.reserved;

import com.norbelix.app.library.base.BasePresenter;

public class ReservedViewModel extends BasePresenter {
}
