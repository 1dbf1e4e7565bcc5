// Stand-in for GSYVideoPlayer, written for this app from its calls.
package com.shuyu.gsyvideoplayer.listener;

/** Told the play position (ms) once a second while the stand-in player plays. */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
