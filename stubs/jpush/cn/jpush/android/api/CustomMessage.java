/*
 * Stand-in for the JPush Android SDK (CustomMessage), written for this app from its calls.
 * The app only passes it on; no custom message is ever delivered here.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
