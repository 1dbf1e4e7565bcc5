/*
 * Adapts the VideoPresenter interface to StudyRequests. Each override passes its arguments
 * unchanged to one static StudyRequests call. The class holds no state, so calls can happen in any
 * order.
 */
package com.pelnoren.topstudent.presenter.classroom;

import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.api2.StudyRequests;
import com.pelnoren.topstudent.presenter.video.VideoPresenter;
import com.pelnoren.topstudent.presenter.video.VideoView2;

public class ClassroomPresenter implements VideoPresenter {

    @Override
    public void saveVideoProgress(VideoView2 view, int videoId, int progress, String comment, String createTime) {
        StudyRequests.submitAnswerOne(view, videoId, progress, comment, createTime);
    }

    @Override
    public void loadVideo(VideoView2 view, int videoId) {
        StudyRequests.getAnswerCard(view, videoId);
    }

    @Override
    public void playVideo(VideoView2 view, int videoId) {
        StudyRequests.getAllAnalysis(view, videoId);
    }

    @Override
    public void pauseVideo(VideoView2 view, int videoId) {
        StudyRequests.submitAnswerAll(view, videoId);
    }

    @Override
    public void collectVideo(VideoView2 view, int videoId) {
        StudyRequests.getQuestion(view, videoId);
    }

    /**
     * The request issued here is startAnswer with the video id, so the behaviour is set by
     * StudyRequests.startAnswer.
     */
    @Override
    public void shareVideo(VideoView2 view, int videoId ) {
        StudyRequests.startAnswer(view, videoId);
    }

    /**
     * This is the only override that takes a plain BaseView. It forwards gradeId and typeId to
     * relationQuestionToLog instead of a video id.
     */
    @Override
    public void showVideoError(BaseView view, int gradeId, int typeId) {
        StudyRequests.relationQuestionToLog(view, gradeId, typeId);
    }

    @Override
    public void rateVideo(VideoView2 view, int videoId) {
        StudyRequests.getHistoryAnswer(view, videoId);
    }
}
