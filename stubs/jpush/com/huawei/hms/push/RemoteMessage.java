/*
 * Stand-in for Huawei HMS push (RemoteMessage), written for this app from its calls.
 * The app only passes it on; no message arrives here.
 */
package com.huawei.hms.push;

public class RemoteMessage {
}
