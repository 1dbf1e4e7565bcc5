/*
 * Stand-in for JVerification (one-tap login by the carrier, PreLoginListener), written for this app from its
 * calls. The result of preLogin: here always the failure code.
 */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
