/*
 * Click handler for one row's fullscreen button; VideoAdapter creates it on each bind with that
 * row's OrientationUtils and player.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

class FullscreenClickListener implements View.OnClickListener {
        private final VideoAdapter adapter;
        private final OrientationUtils utils;
        private final StandardGSYVideoPlayer player;

        FullscreenClickListener(VideoAdapter adapter1, OrientationUtils utils, StandardGSYVideoPlayer player) {
            this.adapter = adapter1;
            this.utils = utils;
            this.player = player;
        }

        @Override
        public void onClick(View v) {
            // Resolves orientation before entering fullscreen. It acts on the player of its own row.
            utils.resolveByClick();
            // The context is borrowed from the adapter, since this listener keeps none of its own;
            // both trailing flags are passed as true.
            player.startWindowFullscreen(adapter.getAdapterContext(), true, true);
        }
    }
