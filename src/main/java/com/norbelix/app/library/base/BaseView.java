/*
 * Callbacks a presenter uses on its view: showing loading, delivering success and error results,
 * and lifecycle-bound disposal.
 */
package com.norbelix.app.library.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * MVP架构中的V层，意为View
 */
public interface BaseView {

    void showLoading();

    void showLoading(boolean enableCancel);

    void onSuccess(Object object);

    void onError(Object object);

    <T> AutoDisposeConverter<T> bindAutoDispose();

}
