package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

class FullscreenClickListener implements View.OnClickListener {
        private final VideoAdapter adapter;
        private final OrientationUtils utils;

        FullscreenClickListener(VideoAdapter adapter1, OrientationUtils utils) {
            this.adapter = adapter1;
            this.utils = utils;
        }

        @Override
        public void onClick(View v) {
            // Resolves orientation before entering fullscreen. It acts on the player the fragment
            // currently holds.
            utils.resolveByClick();
            adapter.fragment.videoPlayer.startWindowFullscreen(adapter.getAdapterContext(), true, true);
        }
    }
