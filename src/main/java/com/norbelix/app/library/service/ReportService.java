package com.norbelix.app.library.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A service driven by a self-rescheduling Handler. onCreate queues an idle check every 60 seconds,
 * and each start command queues a check 30 seconds later. When the idle check finds busy false, it
 * stops the service and, two seconds later, ends the whole process with System.exit. The 60-second
 * check is re-queued either way. The handler holds the service weakly, so once the service is
 * collected, pending messages do nothing and stop re-queuing.
 */
public class ReportService extends Service {
    private final ReportHandler handler = new ReportHandler(this);

    static class ReportHandler extends Handler {
        final WeakReference<ReportService> serviceRef;

        public ReportHandler(ReportService service) {
            serviceRef = new WeakReference<ReportService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            ReportService service = serviceRef.get();
            if (service == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    service.performCheck();
                    break;
                case 2:
                    if (service.isIdle()) {
                        service.stopSelf();
                        sendEmptyMessageDelayed(3, 2000);
                    }
                    sendEmptyMessageDelayed(2, 60000L);
                    break;
                case 3:
                    System.exit(0);
                    break;
            }
        }
    }

    private boolean busy;
    private int repeatTimes;
    private Context appContext;

    private boolean isIdle() {
        return !busy;
    }

    private void performCheck() {
        checkContext(appContext);
    }

    private void checkContext(Context context) {
        if (busy) return;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        handler.sendEmptyMessageDelayed(2, 60000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A start intent without a "times" extra sets 1, while a null intent, as on a sticky
            // restart, keeps the previous value.
            repeatTimes = intent.getIntExtra("times", 1);
        }
        handler.sendEmptyMessageDelayed(1, 30000L);
        return START_STICKY_COMPATIBILITY;
    }
}
