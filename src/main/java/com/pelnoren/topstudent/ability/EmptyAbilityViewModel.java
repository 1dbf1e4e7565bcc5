/*
 * Declares a presenter with no members beyond those of BasePresenter.
 */
package com.pelnoren.topstudent.ability;

import com.norbelix.app.library.base.BasePresenter;

public class EmptyAbilityViewModel extends BasePresenter {
}
