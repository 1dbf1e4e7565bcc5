/*
 * Server reply envelope. responseType, responseUrl, extData and extUrl match the fields that
 * ResponseDataInterceptor inserts into the JSON body.
 */
package com.norbelix.app.library.net.response;

import java.io.Serializable;

/**
 * 服务器的返回数据模型
 */
public class Response<T> implements Serializable {

    public int errorCode;
    public String errorMsg;
    public String result;

    public String responseType;
    public String responseUrl;

    public String extData;
    public String extUrl;

    public T object;

}
