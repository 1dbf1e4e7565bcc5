package com.norbelix.app.library.livedata;

/**
 * StateLiveData 的载荷：成功时带数据，失败时带异常。
 */
public class StateData<T> {

    public enum DataStatus {
        CREATED, SUCCESS, ERROR
    }

    private DataStatus status = DataStatus.CREATED;
    private T data;
    private Throwable error;

    public StateData<T> success(T data) {
        this.status = DataStatus.SUCCESS;
        this.data = data;
        this.error = null;
        return this;
    }

    public StateData<T> error(Throwable error) {
        this.status = DataStatus.ERROR;
        this.data = null;
        this.error = error;
        return this;
    }

    public DataStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return "StateData{status=" + status + ", data=" + data + ", error=" + error + "}";
    }
}
