/*
 * Declares eight video operations. Seven take a VideoView2 and a video id, and showVideoError
 * takes any BaseView with two int values. saveVideoProgress also carries a position and two
 * strings.
 */
package com.pelnoren.topstudent.presenter.video;

import com.norbelix.app.library.base.BaseView;

public interface VideoPresenter {
    void rateVideo(VideoView2 view, int videoId);

    void shareVideo(VideoView2 view, int videoId);

    void pauseVideo(VideoView2 view, int videoId);

    void saveVideoProgress(VideoView2 view, int videoId, int position, String text, String extra);

    void collectVideo(VideoView2 view, int videoId);

    void playVideo(VideoView2 view, int videoId);

    void showVideoError(BaseView view, int first, int second);

    void loadVideo(VideoView2 view, int videoId);
}
