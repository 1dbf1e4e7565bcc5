/*
 * Sets up each process of the app as it starts. It decides whether it runs as the main UI process
 * or the guard-service process by comparing the current process name with the package name, then
 * installs screen adaptation, soft-keyboard monitoring and an RxJava error handler. A handler on
 * the main thread is shared with DaemonHandler. In the UI process it starts the guard service and,
 * two seconds later, runs GuardServiceLauncher.init once through MSG_STARTUP. Activity lifecycle
 * callbacks push and remove activities on ActivityStack and count started activities, so
 * ActivityObservers hear each change between foreground and background. The context, process role
 * and startup flag are static, so the static accessors read the values set in onCreate.
 */
package com.norbelix.app.library.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.norbelix.app.library.common.SoftKeyboardMonitor;
import com.norbelix.app.library.event.ToastEvent;
import com.norbelix.app.library.foreground.ActivityObservers;
import com.norbelix.app.library.foreground.ForegroundMonitor;
import com.norbelix.app.library.monitor.DaemonHandler;
import com.norbelix.app.library.receiver.screen.ScreenReceiver;
import com.norbelix.app.library.service.GuardServiceLauncher;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DeviceUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.ScreenManager;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

public class BaseApplication extends MultiDexApplication {

    /**
     * onCreate matches a process name ending with this suffix as the guard-service process.
     */
    public static final String PERSIST_PROCESS_POSFIX = ":GuardService";
    /**
     * AppHandler handles MSG_STARTUP and MSG_SHOW_TOAST; any other code reaches its default branch
     * and does nothing.
     */
    public final static int MSG_STARTUP = 0x01;
    public final static int MSG_SHOW_TOAST = 0x02;
    public final static int MSG_CHANGE_ACTIVITY = 0x03;
    /**
     * Assigned in onCreate, so getAppContext returns null until onCreate has run.
     */
    private static Context mContext = null;
    public static boolean isPad = false;
    public static boolean isHighPad = false;
    /**
     * Created in onCreate on the main thread and handed to DaemonHandler, so messages posted
     * through it run in AppHandler on the main looper.
     */
    private static Handler mHandler;
    private static String runtimeProcessName;

    private final ForegroundMonitor mTopActivityMonitor = new ForegroundMonitor();
    private final ScreenReceiver mScreenReceiver = new ScreenReceiver();

    /**
     * Both role flags stay false when the process name is null or matches neither the package name
     * nor the guard suffix.
     */
    private static boolean isUIProcess = false;
    private static boolean isPersistentProcess = false;

    /**
     * Makes the MSG_STARTUP work run at most once per process, even if the message arrives more
     * than once.
     */
    private static boolean isStartup = false;
    public boolean isAppInForeground = false;

    /**
     * Guards ActivityStack removal in onActivityDestroyed.
     */
    private Object lock = new Object();

    /** Returns the application context. */
    public static final Context getAppContext(){
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before onCreate, so classes kept in them can be found
        // during startup.
        MultiDex.install(this);
    }

    /** Configures AutoSize screen adaptation. */
    private void initAutoSize() {
        // Enables adaptation for custom fragments, keeps AutoSize logging off, and bases sizes on
        // the full device screen size.
        AutoSizeConfig.getInstance()

                .setCustomFragment(true)

                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        // AutoSizeLog stays silent here because setLog(false) is set below.
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                })


                .setLog(false)

                .setUseDeviceSize(true)
        ;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so every activity created later is counted and placed on
        // ActivityStack.
        setApplication(this);
        isPad = mCheckPad(this);
        initAutoSize();


        SoftKeyboardMonitor.getInstance().register(this);

        // For example, the main process name equals the package name, and the guard process name
        // is the package name followed by ":GuardService".
        runtimeProcessName = DeviceUtils.getCurrentProcessName(this);

        if (runtimeProcessName != null) {
            if (runtimeProcessName.equals(getApplicationInfo().packageName)) {// main UI process
                isUIProcess = true;
            } else if (runtimeProcessName.endsWith(PERSIST_PROCESS_POSFIX)) {// guard service process
                isPersistentProcess = true;
            }
        }

        mHandler = new AppHandler();
        // Done in every process, so DaemonHandler posts to this process's AppHandler.
        DaemonHandler.setHandler(mHandler);

        mContext = this;

        // Only the UI process starts the guard service and schedules MSG_STARTUP. The guard
        // process schedules nothing here.
        if (isUIProcess) {
            GuardServiceLauncher.startGuardService();
            // finish startup two seconds later
            mHandler.sendEmptyMessageDelayed(MSG_STARTUP, 2000);

            ScreenManager.getInstance().init(this);
        }
        // Installed in every process, whatever its role.
        setRxJavaErrorHandler();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * MSG_SHOW_TOAST expects a ToastEvent in msg.obj and casts it without checking.
     */
    private class AppHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
            case MSG_STARTUP:
                LogUtils.error("isPersistentProcess:" + isPersistentProcess + ",isUIProcess:" + isUIProcess
                        + ",isStartup:" + isStartup);
                // For example, the first MSG_STARTUP in the UI process sets isStartup and calls
                // GuardServiceLauncher.init. Any later one only logs.
                if (isUIProcess && !isStartup) {
                    isStartup = true;
                    GuardServiceLauncher.init();
                } else if (isPersistentProcess && !isStartup) {
                    isStartup = true;
                }
                break;
            case MSG_SHOW_TOAST:
                ToastEvent toasEvent = (ToastEvent)msg.obj;
                AppUtils.showTextToast(toasEvent.message);
                break;
            default:
                break;
            }
        }
    }

    private boolean mCheckPad(Context context) {
        // For example, SIZE_NORMAL is below SIZE_LARGE, so isPad is false, while SIZE_LARGE or
        // SIZE_XLARGE sets it true.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPersistentProcess() {
        return isPersistentProcess;
    }

    public static boolean isUIProcess() {
        return isUIProcess;
    }

    /**
     * Routes otherwise unhandled RxJava errors to the log.
     */
    private void setRxJavaErrorHandler() {
        // Without a handler, RxJava 2 rethrows undeliverable errors and crashes the thread. Here
        // they are only logged.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.logException(throwable);
            }
        });
    }


    public synchronized void setApplication(final Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Counts activities that have started but not stopped. For example, A starts (1), B
            // starts (2) and A stops (1), so the app stays in the foreground. Only the stop that
            // brings the count to 0 moves it to the background.
            private int activityCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Every start calls this, but setAppInForeground notifies observers only on a real
                // change.
                setAppInForeground(true);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;

                if (activityCount == 0) {
                    setAppInForeground(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }


            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (lock) {
                    ActivityStack.getInstance().removeActivity(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.error(activity.getClass().getCanonicalName());
                // Activities are pushed on creation and removed on destruction, so ActivityStack
                // holds only activities not yet destroyed.
                ActivityStack.getInstance().push(activity);
            }
        });
    }


    public boolean isAppInForeground() {
        return isAppInForeground;
    }

    public void setAppInForeground(boolean appInForeground) {
        // The guard service (registered through CallbackRegistry) learns each change.
        if (isAppInForeground != appInForeground) {
            ActivityObservers.notifyStateChanged(appInForeground);
        }
        isAppInForeground = appInForeground;
    }

    public void exit() {
        // Ends the whole process at once with status 0, without further lifecycle callbacks.
        System.exit(0);
    }
}
