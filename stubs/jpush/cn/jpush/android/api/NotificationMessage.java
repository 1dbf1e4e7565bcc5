/*
 * Stand-in for the JPush Android SDK (NotificationMessage), written for this app from its calls.
 * A plain holder of the notification fields the app reads; nothing delivers one by itself, the
 * app or a test fills it in.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationContent;
    public String notificationExtras;
}
