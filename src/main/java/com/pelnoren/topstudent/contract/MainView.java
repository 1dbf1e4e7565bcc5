/*
 * Marker interface that extends BaseView and adds no methods of its own.
 */
package com.pelnoren.topstudent.contract;

import com.norbelix.app.library.base.BaseView;

public interface MainView extends BaseView {
}
