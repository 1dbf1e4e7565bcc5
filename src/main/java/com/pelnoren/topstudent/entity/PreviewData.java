package com.pelnoren.topstudent.entity;

import com.norbelix.app.library.base.converter.BooleanArrayConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local watch progress of one preview video for one student, grade, class and subject (and
 * preview). duration and currentPosition are in milliseconds; each flag in segments stands for
 * one 10-second slice of the video and is true once that slice has been played.
 */
@Entity
public class PreviewData {
    /** Length of the slice each segment flag covers, in seconds. */
    private static final int SEGMENT_SECONDS = 10;

    @Id
    private Long id;
    private long videoId;
    private long stuId;
    private long gradeId;
    private long classId;
    private long subId;
    private int previewId;
    private int duration;
    private int currentPosition;
    @Convert(converter = BooleanArrayConverter.class, columnType = String.class)
    private boolean[] segments;

    public PreviewData(Long id, long videoId, long stuId, long gradeId, long classId,
            long subId, int previewId, int duration, int currentPosition,
            boolean[] segments) {
        this.id = id;
        this.videoId = videoId;
        this.stuId = stuId;
        this.gradeId = gradeId;
        this.classId = classId;
        this.subId = subId;
        this.previewId = previewId;
        this.duration = duration;
        this.currentPosition = currentPosition;
        this.segments = segments;
    }

    public PreviewData() {
    }

    /**
     * Watched time in whole seconds: 10 s for every played segment, but never more than the
     * video's length. For example, 13 played segments of a 125,400 ms video give 125.
     */
    public int getSegmentSeconds() {
        int seconds = 0;
        if (segments != null) {
            for (boolean played : segments) {
                if (played) {
                    seconds += SEGMENT_SECONDS;
                }
            }
        }
        return Math.min(seconds, duration / 1000);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getStuId() {
        return this.stuId;
    }

    public void setStuId(long stuId) {
        this.stuId = stuId;
    }

    public long getGradeId() {
        return this.gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public long getClassId() {
        return this.classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getSubId() {
        return this.subId;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }

    public int getPreviewId() {
        return this.previewId;
    }

    public void setPreviewId(int previewId) {
        this.previewId = previewId;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public boolean[] getSegments() {
        return this.segments;
    }

    public void setSegments(boolean[] segments) {
        this.segments = segments;
    }
}
