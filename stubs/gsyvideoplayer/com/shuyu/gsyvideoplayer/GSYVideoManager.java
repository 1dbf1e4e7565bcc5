// Stand-in for GSYVideoPlayer, written for this app from its calls. It knows the player that was
// started last (only one plays at a time), its list tag and position, and the player shown in
// fullscreen; it plays nothing.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoPlayer current;
    private GSYVideoPlayer full;
    private String playTag = "";
    private int playPosition = -1;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The list tag of the player started last, "" when none plays. */
    public String getPlayTag() {
        return playTag;
    }

    /** The list position of the player started last, -1 when none plays. */
    public int getPlayPosition() {
        return playPosition;
    }

    /** Called by a player that starts: the one playing before it is released. */
    public void setCurrent(GSYVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
        playTag = player.getPlayTag();
        playPosition = player.getPlayPosition();
    }

    /** Called by a player that enters (player) or leaves (null) fullscreen. */
    public void setFull(GSYVideoPlayer player) {
        full = player;
    }

    public static void onPause() {
        if (INSTANCE.current != null) INSTANCE.current.onVideoPause();
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        INSTANCE.playTag = "";
        INSTANCE.playPosition = -1;
        if (player != null) player.release();
    }

    /** Takes the fullscreen player of that screen out of fullscreen; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        if (!isFullState(activityOf(context))) return false;
        INSTANCE.full.onBackFullscreen();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        GSYVideoPlayer player = INSTANCE.full;
        return player != null && activity != null && activityOf(player.getContext()) == activity;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
