package com.pelnoren.topstudent.presenter.login;

import com.norbelix.app.library.base.BaseView;

/**
 * Declares no members beyond BaseView; it only serves as a type.
 */
public interface LoginView extends BaseView {
}
