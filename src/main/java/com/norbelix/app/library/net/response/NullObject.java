package com.norbelix.app.library.net.response;

/**
 * 空数据结果：服务器返回 9999 / 9998（无数据）时交给 onSuccess 的占位对象。
 * type：1 = 9999，2 = 9998；requestType：发起该请求时登记的请求类型。
 */
public class NullObject {

    public int type;

    public String requestType;

    public NullObject(int type, String requestType) {
        this.type = type;
        this.requestType = requestType;
    }
}
