/*
 * Permission result handler for starting a live session. When granted, it calls the activity's
 * initRTCEngine2 with the stored bean; while mAliRtcEngine is still null, it instead posts a
 * DelayedInitRunnable that makes the same call two seconds later on the current thread's looper.
 * When denied, it only logs an error.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.os.Handler;

import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.pelnoren.topstudent.bean.inclass.InClassLiveBean;

class LiveStartCallback implements PermissionUtils.PermissionCallback {
    final InClassSelfStudyRoomActivity2 activity;
    final InClassLiveBean bean;

    LiveStartCallback(InClassSelfStudyRoomActivity2 activity, InClassLiveBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    // Retries after a delay while the RTC engine is not yet created.
    @Override
    public void onGranted() {
        if (this.activity.mAliRtcEngine == null) {
            (new Handler()).postDelayed(new DelayedInitRunnable(this), 2000L);
        } else {
            this.activity.initRTCEngine2(this.bean);
        }

    }

    @Override
    public void onDenied() {
        LogUtils.error("开小组直播");
    }
}
