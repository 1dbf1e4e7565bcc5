/*
 * Maps a throwable from a request pipeline to an ApiException with a client-side code and a fixed
 * prompt. It checks the types in order: parse errors, refused connection, unknown host, socket
 * timeout, a "request == null" message, and then anything else.
 */
package com.norbelix.app.library.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.ScreenManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 异常处理类
 */
public class CustomException {

    /**
     * 根据请求的异常返回相应的错误码和提示信息
     *
     * @param e 请求异常
     * @return ApiException
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            LogUtils.logException(e);
            return new ApiException(ApiException.PARSE_ERROR,
                    "哎呀，出了点小问题，请刷新后再试吧",
                    "解析错误", "", "");
        } else if (e instanceof ConnectException) {
            return new ApiException(ApiException.CONNECT_EXCEPTION,
                    "网络连接已断开", "网络错误", "", "");
        } else if (e instanceof UnknownHostException) {
            return new ApiException(ApiException.NETWORK_ERROR,
                    "网络连接已断开", "连接错误", "", "");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(ApiException.SOCKET_TIMEOUT,
                    "网络访问超时，请稍后重试！", "访问超时", "", "");
        } else if (e != null && "request == null".equalsIgnoreCase(e.getMessage())) {
            return new ApiException(ApiException.REPEAT,
                    "请求重复", "请求重复", "", "");
        } else {
            // Only parse failures and unrecognised errors are logged. Unrecognised ones are also
            // passed to ScreenManager before they become UNKNOWN.
            LogUtils.logException(e);
            ScreenManager.getInstance().handleException(e);
            return new ApiException(ApiException.UNKNOWN,
                    "哎呀，出了点小问题，请刷新后再试吧",
                    "未知错误", "", "");
        }
    }
}
