/*
 * Receives Huawei HMS push callbacks and forwards each one unchanged to JPush's Huawei platform
 * plugin, which then handles HMS tokens, messages and send results.
 */
package com.pelnoren.topstudent.jgpush;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * 华为推送
 */
public class MyHWPushService extends HmsMessageService {

    /**
     * One plugin instance per service instance, created at field initialization; each override
     * does nothing but delegate to it.
     */
    PluginHuaweiPlatformsService pushService = new PluginHuaweiPlatformsService();

    @Override
    public void onDeletedMessages() {
        pushService.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        pushService.onMessageReceived(message);
    }

    @Override
    public void onMessageSent(String msgId) {
        pushService.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(String token) {
        pushService.onNewToken(token);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        pushService.onSendError(msgId, exception);
    }
}
