/*
 * Forwards each broadcast intent it receives to ScreenOnDispatcher, so the live ScreenOffListener
 * callbacks run, and then logs the intent at error level.
 */
package com.norbelix.app.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norbelix.app.library.receiver.screen.ScreenOnDispatcher;
import com.norbelix.app.library.util.LogUtils;

public class NetStatReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ScreenOnDispatcher.dispatch(intent);
        LogUtils.error("NetStatReceiver:onReceive intent=" + intent);
    }
}
