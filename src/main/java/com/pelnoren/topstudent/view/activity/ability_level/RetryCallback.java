/*
 * Retries a failed list request by calling requestList on the listener's fragment with the
 * listener's refresh flag, so the retry keeps its filtered or unfiltered form.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import com.norbelix.app.library.common.Callback;

class RetryCallback implements Callback {

    final ChallengeListListener listener;


    RetryCallback(ChallengeListListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.requestList(listener.refresh);
    }
}
