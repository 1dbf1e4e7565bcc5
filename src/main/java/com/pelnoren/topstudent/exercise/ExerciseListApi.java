/*
 * Adds no members; all of its behavior comes from BasePresenter.
 */
package com.pelnoren.topstudent.exercise;

import com.norbelix.app.library.base.BasePresenter;

public class ExerciseListApi extends BasePresenter {
}
