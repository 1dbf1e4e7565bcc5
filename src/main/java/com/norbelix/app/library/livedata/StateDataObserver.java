/*
 * Observer for StateData that routes success payloads to onSuccess and errors to handleError.
 */
package com.norbelix.app.library.livedata;

import androidx.lifecycle.Observer;

public abstract class StateDataObserver<T> implements Observer<StateData<T>> {

    @Override
    public void onChanged(StateData<T> data) {
        // Statuses other than SUCCESS and ERROR produce no callback, and the boolean that
        // handleError returns is ignored here.
        switch (data.getStatus()) {
            case SUCCESS:
                onSuccess(data.getData());
                break;
            case ERROR:
                handleError(data.getError());
                break;
        }
    }

    protected abstract void onSuccess(T t);

    /**
     * By default it does nothing and returns false; subclasses override it to react.
     */
    public boolean handleError(Throwable e) {
        return false;
    }
}
