/*
 * Handles JPush notification callbacks. When a notification arrives, its extras JSON is parsed
 * into a JGPushBean and msgObj is parsed again according to msgType. Type 17 is shown only for the
 * current student and cancelled otherwise. Other types are passed to PushNotificationHandler as an
 * event. Opening a notification hands it straight to PushNotificationHandler; the other overrides
 * only call super.
 */
package com.pelnoren.topstudent.jgpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.norbelix.app.library.util.LogUtils;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.JGPushBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.push.InClassPushBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;

/*极光推送*/
public class JGPushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);

    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        String notificationExtras = message.notificationExtras;
        // If the extras parse to null, the method returns after logging the raw extras.
        JGPushBean jgPushBean = new Gson().fromJson(notificationExtras, JGPushBean.class);
        LogUtils.error("JGPushBean:" + notificationExtras);
        if (jgPushBean == null) {
            return;
        }
        // 课堂推送
        if (jgPushBean.msgType == 17) {
            InClassPushBean pushBean = new Gson().fromJson(jgPushBean.msgObj, InClassPushBean.class);
            StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
            // The notification is kept only when a current student exists and their stuId equals
            // the pushed one.
            if (student != null && student.stuId == pushBean.stuId) {
                PushNotificationHandler.notifyInClassPush(context, message, pushBean, false);
            } else {
                // Reached when no student is cached or the ids differ; the already delivered
                // notification is removed by its id.
                PushNotificationHandler.cancelNotificationById(message.notificationId);
            }
            return;
        }
        JGPushBean.PushMessageBean pushBean = new Gson().fromJson(jgPushBean.msgObj, JGPushBean.PushMessageBean.class);
        StudentBean student = ParentConfigCache.getInstance().getCurrentStudent();
        // The event is posted only when a current student exists, the message carries a non-null
        // stuId, and that stuId is != the current student's; otherwise nothing more happens.
        if (null != student
                && pushBean.stuId != null
                && pushBean.stuId != student.stuId) {
            // The notification text and message id are copied into the parsed bean, because the
            // event receives this bean and not the NotificationMessage.
            pushBean.content = message.notificationContent;
            pushBean.msgId = message.msgId;
            PushNotificationHandler.postPushEvent(jgPushBean.msgType, context, pushBean);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        PushNotificationHandler.handlePushMessage(context, message, 0);
    }
}
