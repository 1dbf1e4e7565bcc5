/*
 * Stand-in for JVerification (one-tap login by the carrier, RequestCallback), written for this app from its
 * calls. The result of init: here always the failure code.
 */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
