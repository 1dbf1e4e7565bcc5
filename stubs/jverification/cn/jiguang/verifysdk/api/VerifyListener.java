/*
 * Stand-in for JVerification (one-tap login by the carrier, VerifyListener), written for this app from its
 * calls. The result of loginAuth: here always the failure code, no token.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
