/*
 * Stand-in for JVerification (one-tap login by the carrier, AuthPageEventListener), written for this app from its
 * calls. Events of the authorisation page; no page opens here, so none
 * arrive.
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
