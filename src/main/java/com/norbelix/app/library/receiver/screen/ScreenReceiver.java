/*
 * Tracks screen state from system broadcasts. Screen-on sets ScreenState.sIsScreenOn to true and
 * dispatches through ScreenOnDispatcher. Screen-off and user-present set the flag to false and
 * true respectively, and both dispatch through ScreenOffDispatcher. Any other action is ignored.
 */
package com.norbelix.app.library.receiver.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norbelix.app.library.monitor.ScreenState;

/**
 * Description : 屏幕接受广播
 */

public class ScreenReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            ScreenState.sIsScreenOn = true;
            ScreenOnDispatcher.dispatch(intent);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenState.sIsScreenOn = false;
            ScreenOffDispatcher.dispatch(intent);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            ScreenState.sIsScreenOn = true;
            ScreenOffDispatcher.dispatch(intent);
        }
    }
}
