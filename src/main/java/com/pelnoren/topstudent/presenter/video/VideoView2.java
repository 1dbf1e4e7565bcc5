/*
 * Marker interface that extends BaseView and adds no methods of its own.
 */
package com.pelnoren.topstudent.presenter.video;

import com.norbelix.app.library.base.BaseView;

public interface VideoView2 extends BaseView {
}
