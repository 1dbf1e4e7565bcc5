/*
 * Copies each progress tick's current position into the fragment's shared currentPosition, which
 * is what saveProgress receives when a row stops, leaves fullscreen, or the fragment pauses or is
 * destroyed.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

class ProgressListener implements GSYVideoProgressListener {
        private final VideoAdapter adapter;

        ProgressListener(VideoAdapter adapter1) {
            this.adapter = adapter1;
        }

        @Override
        public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            adapter.fragment.currentPosition = currentPosition;
        }
    }
