/*
 * LiveData of StateData wrappers: postData and postError wrap a value or a throwable and post it,
 * and both observe methods register the observer on the owner's lifecycle in the same way.
 */
package com.norbelix.app.library.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 状态数据
 */
public class StateLiveData<T> extends MutableLiveData<StateData<T>> {
    /**
     * postValue may be called from any thread and delivers on the main thread; if several posts
     * come before dispatch, observers get only the last.
     */
    public void postError(Throwable e) {
        postValue(new StateData<T>().error(e));
    }

    public void postData(T t) {
        postValue(new StateData<T>().success(t));
    }

    public void observeState(LifecycleOwner owner, Observer<? super StateData<T>> observer) {
        observe(owner, observer);
    }

    public void observeData(LifecycleOwner owner, Observer<? super StateData<T>> observer) {
        observe(owner, observer);
    }
}
