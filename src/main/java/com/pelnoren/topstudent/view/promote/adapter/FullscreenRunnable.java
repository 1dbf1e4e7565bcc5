/*
 * Runnable that, when run, asks the listener's adapter to put the listener's player into
 * fullscreen.
 */
package com.pelnoren.topstudent.view.promote.adapter;

class FullscreenRunnable implements Runnable {
    final VideoAllListener videoListener;

    FullscreenRunnable(VideoAllListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void run() {
        videoListener.adapter.startFullscreen(videoListener.player);
    }
}
