package com.pelnoren.topstudent.notice.video;

/**
 * Posted when a preview video starts playing: its id and its play count.
 */
public class PreviewVideoEvent {
    public int id;
    public int videoView;

    public PreviewVideoEvent(int id, int videoView) {
        this.id = id;
        this.videoView = videoView;
    }
}
