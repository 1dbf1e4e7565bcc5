package com.norbelix.app.library.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.norbelix.app.library.monitor.ScreenState;
import com.norbelix.app.library.receiver.screen.ScreenReceiver;

import java.util.LinkedList;

/**
 * 屏幕状态管理：主进程启动时注册亮屏 / 灭屏 / 解锁广播（ScreenReceiver 更新 ScreenState 并分发），
 * 并记录网络层未归类的异常（最近 MAX_RECORDS 条），退出登录时清空。
 */
public class ScreenManager {

    private static final int MAX_RECORDS = 20;

    private static ScreenManager instance;

    private final LinkedList<Throwable> exceptions = new LinkedList<>();
    private ScreenReceiver screenReceiver;

    public static ScreenManager getInstance() {
        if (instance == null) {
            synchronized (ScreenManager.class) {
                if (instance == null) {
                    instance = new ScreenManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册屏幕广播，重复调用只注册一次
     */
    public synchronized void init(Application application) {
        if (screenReceiver != null) {
            return;
        }
        PowerManager pm = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        ScreenState.sIsScreenOn = pm == null || pm.isInteractive();
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        application.registerReceiver(screenReceiver, filter);
    }

    /**
     * 记录一条异常，超过 MAX_RECORDS 条时丢弃最早的
     */
    public void handleException(Throwable e) {
        if (e == null) {
            return;
        }
        synchronized (exceptions) {
            exceptions.addLast(e);
            while (exceptions.size() > MAX_RECORDS) {
                exceptions.removeFirst();
            }
        }
    }

    /**
     * 清空异常记录（退出登录时）
     */
    public static void clear() {
        ScreenManager manager = getInstance();
        synchronized (manager.exceptions) {
            manager.exceptions.clear();
        }
    }
}
