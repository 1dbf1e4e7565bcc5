/*
 * Runs as a foreground service with a persistent notification. It returns a Messenger's binder
 * from onBind, so every bound client's messages land in one ClassServiceHandler. onCreate puts the
 * service in the foreground at once, onStartCommand asks to be recreated if it is killed, and
 * onDestroy closes the handler's socket.
 */
package com.pelnoren.topstudent.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Messenger;

import androidx.core.app.NotificationCompat;

import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;

/**
 * 上课前台服务,通过Messenger与客户端通信
 */
public class InClassService extends Service {

    /**
     * 创建前台通知(通知栏)
     */
    private Notification createForegroundNotification(String content){
        //前台常驻,并绑定了通知,下拉通知栏显示
        Intent mIntent = new Intent(); //默认为空.
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its
        // extras instead of making a new one.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //创建一个通知
        NotificationManager mNM = null;
        mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final String channelId = "in_class_service";
        // Channels exist only from Android O onward; creating one with an id that already exists
        // keeps a single channel, so repeated calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNM != null) {
            mNM.createNotificationChannel(new NotificationChannel(channelId, WordReplaceUtils.getInClassLabel(), NotificationManager.IMPORTANCE_HIGH));
        }

        // setOngoing keeps the user from swiping the notification away while the service runs.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setOngoing(true)
                //设置状态栏内的小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置状态栏的显示的信息
                .setContentTitle(WordReplaceUtils.getInClassLabel())
                //显示的内容
                .setContentText(content)
                //设置通知的优先级
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                //设置提醒方式：声音、震动、闪光
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(mPendingIntent);
        return mBuilder.build();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same id on every start means a repeated start replaces the notification rather than
        // adding a second one.
        final int FOREGROUND_ID =  1001;
        Notification notification = createForegroundNotification(WordReplaceUtils.getInClassLabel() + "进行中...");

        // API 18 and API 25 or above take the last branch, and below 18 takes the first, so only
        // API 19 through 24 start the service on itself before going foreground. A started service
        // is not destroyed when its last client unbinds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(FOREGROUND_ID, notification);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            startService(new Intent(this, InClassService.class));
            startForeground(FOREGROUND_ID, notification);
        } else {
            startForeground(FOREGROUND_ID, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY_COMPATIBILITY asks the system to recreate the service after it is killed,
        // without promising that onStartCommand runs again.
        return START_STICKY_COMPATIBILITY;
    }

    /**
     * Closing the handler here ends the WebSocket when the service is destroyed.
     */
    @Override
    public void onDestroy() {

        //清除所有
        messageHandler.close();
    }


    //服务通信实现
    private ClassServiceHandler messageHandler = new ClassServiceHandler();
    //将消息模块与消息处理Handler绑定
    private final Messenger messenger = new Messenger(messageHandler);

}
