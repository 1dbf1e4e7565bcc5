/*
 * Subclass of BasePresenter that declares nothing of its own.
 */
package com.norbelix.app.library.compat;

import com.norbelix.app.library.base.BasePresenter;

public class LegacyBaseStub extends BasePresenter {
}
