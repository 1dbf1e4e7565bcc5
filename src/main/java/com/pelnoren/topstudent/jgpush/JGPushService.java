/*
 * An Android Service with no behavior of its own; onBind returns null, so clients cannot bind to
 * it.
 */
package com.pelnoren.topstudent.jgpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/*极光推送*/
public class JGPushService extends Service {
    public JGPushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
