/*
 * Stand-in for JPush's Huawei plugin (PluginHuaweiPlatformsService), written for this app from its
 * calls. It would hand Huawei push events on to JPush; with no push service here it drops them.
 */
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {

    public void onDeletedMessages() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
