/*
 * Forwards the broadcast intent it receives to ScreenOnDispatcher, which hands it to every
 * registered ScreenOffListener still alive, and then logs the intent at error level.
 */
package com.norbelix.app.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norbelix.app.library.receiver.screen.ScreenOnDispatcher;
import com.norbelix.app.library.util.LogUtils;

/**
 * Description : 开机广播接受者
 */

public class BootActionReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        ScreenOnDispatcher.dispatch(intent);
        LogUtils.error("BootActionReceiver:onReceive intent=" + intent);
    }
}
