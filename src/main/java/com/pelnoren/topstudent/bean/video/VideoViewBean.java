/*
 * Pairs an int id with an int videoView value; both are set by the constructor and stay publicly
 * writable.
 */
package com.pelnoren.topstudent.bean.video;

public class VideoViewBean {
    
    public int id;

    public int videoView;
    
    
    public VideoViewBean(int id, int videoView){
        this.id = id;
        this.videoView = videoView;
    }
}
