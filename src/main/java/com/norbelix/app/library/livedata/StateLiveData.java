package com.norbelix.app.library.livedata;

import androidx.lifecycle.q;

/**
 * 状态数据
 */
public class StateLiveData<T> extends q<StateData<T>> {
    public void postError(Throwable e) {
        l(new StateData<T>().error(e));
    }

    public void postData(T t) {
        l(new StateData<T>().success(t));
    }
}
