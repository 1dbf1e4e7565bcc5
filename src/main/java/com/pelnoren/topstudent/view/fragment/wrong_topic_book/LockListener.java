/*
 * Ties a row's screen lock to rotation sensing: when the player reports its lock state,
 * orientation sensing is turned off while locked and back on when unlocked.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

class LockListener implements LockClickListener {
        private final VideoAdapter adapter;
        private final OrientationUtils utils;

        LockListener(VideoAdapter adapter1, OrientationUtils utils) {
            this.adapter = adapter1;
            this.utils = utils;
        }

        @Override
        public void onClick(View view, boolean sSscreenLockInList) {
            // The null check lets a listener built without utils ignore lock taps.
            if (utils != null) {
                utils.setEnable(!sSscreenLockInList);
            }
        }
    }
