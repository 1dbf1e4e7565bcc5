/*
 * Deferred step that calls initRTCEngine2 on the owner's activity with the owner's bean when run.
 */
package com.pelnoren.topstudent.view.activity.inclass;

class DelayedInitRunnable implements Runnable {
    final LiveStartCallback owner;

    DelayedInitRunnable(LiveStartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.initRTCEngine2(this.owner.bean);
    }
}
