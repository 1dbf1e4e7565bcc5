package com.norbelix.app.library.util;

import android.util.Log;

/**
 * 日志工具：统一的 TAG，isDebug 为 false 时 debug / info / verbose 不输出，error 始终输出。
 */
public class LogUtils {

    private static final String TAG = "TopStudent";

    /**
     * 调试开关，RetrofitClient 据此决定是否打印请求体。
     */
    public static boolean isDebug = true;

    public static void error(String msg) {
        errorWithTag(TAG, msg);
    }

    public static void errorWithTag(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debugWithTag(TAG, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        infoWithTag(TAG, msg);
    }

    public static void infoWithTag(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void verboseWithTag(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        debug(msg);
    }

    /**
     * 打印异常及其堆栈
     */
    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
