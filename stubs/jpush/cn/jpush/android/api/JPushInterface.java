/*
 * Stand-in for the JPush Android SDK (JPushInterface), written for this app from its calls.
 * No push service is reachable here: the device is never registered, so its registration id is
 * empty, and there is no server to report an opened notification to.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Empty: this device was never registered with a push server. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Nothing to report to: the app has already handled the message itself. */
    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
    }
}
