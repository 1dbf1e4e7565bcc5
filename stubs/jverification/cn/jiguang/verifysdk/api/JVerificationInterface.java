/*
 * Stand-in for JVerification (one-tap login by the carrier, JVerificationInterface), written for this app from its
 * calls. No carrier service can be reached here, so one-tap login is
 * reported unavailable: checkVerifyEnable is false, and init, preLogin and loginAuth answer their
 * listener with a failure code and message. No token is ever issued, so the app falls back to its
 * SMS-code or password login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** The failure code every call answers with; 6000 (success) is never given. */
    static final int CODE_UNAVAILABLE = -1;
    static final String MSG_UNAVAILABLE = "one-tap login is not available on this device";

    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }

    /** Keeps the configs the authorisation page would be drawn with. */
    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** Opens no authorisation page; the listener hears the failure at once. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, "");
        }
    }

    /** No authorisation page is ever shown, so there is none to close. */
    public static void dismissLoginAuthActivity() {
    }
}
