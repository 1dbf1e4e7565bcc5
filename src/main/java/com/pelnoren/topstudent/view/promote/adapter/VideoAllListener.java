/*
 * Reacts to one row's video player events and keeps the adapter's shared progress state in step.
 * When the video is ready, it loads or creates the watch record for the current student and
 * resumes from the stored position. Unless fullscreen is already on, it then opens fullscreen 200
 * ms later through FullscreenRunnable. Stop, completion and leaving fullscreen each save the
 * record and report the watched seconds to the adapter's listener. The callbacks read and write
 * package-private adapter fields directly (progressRecord, durationSeconds, fullscreen, seeking
 * and others), so the adapter holds the only copy of that state for all rows.
 */
package com.pelnoren.topstudent.view.promote.adapter;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.special_promote.VideoInfoBean;
import com.pelnoren.topstudent.entity.PreviewData;

class VideoAllListener implements VideoAllCallBack {
    /**
     * Adapter whose package fields this listener reads and overwrites; its progressRecord and
     * student fields are shared by every row.
     */
    final VideoExerciseAdapter adapter;
    final VideoInfoBean videoInfo;
    /**
     * The row's player; its duration and position, both in milliseconds, feed the watch record.
     */
    final StandardGSYVideoPlayer player;
    /**
     * Views hidden while the video plays and shown again on stop or completion.
     */
    final Group how_long;
    final CustomFontTextView goodNum;
    final AppCompatTextView durationText;

    VideoAllListener(VideoExerciseAdapter adapter, VideoInfoBean videoInfo, StandardGSYVideoPlayer player, Group how_long, CustomFontTextView goodNum, AppCompatTextView durationText) {
        this.adapter = adapter;
        this.videoInfo = videoInfo;
        this.player = player;
        this.how_long = how_long;
        this.goodNum = goodNum;
        this.durationText = durationText;
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Refreshes the current student when the video is ready, since the record lookup below
        // keys on that student's ids plus the adapter's modeType; with no student, no record is
        // loaded or saved.
        adapter.student = ParentConfigCache.getInstance().getCurrentStudent();

        if (adapter.student != null) {
            adapter.progressRecord = AppDataManager.getInstance().findPreviewDataById
                    ((long) videoInfo.id, adapter.student.stuId, adapter.student.gradeId,
                            adapter.student.classId, adapter.student.subId, adapter.modeType);
            if (adapter.progressRecord == null) {
                // Rounds the duration up to whole seconds: 25,300 ms gives 25 + 1 = 26.
                int duration = player.getDuration() / 1000 + (player.getDuration() % 1000 > 0 ? 1 : 0);
                int currentSeconds = player.getCurrentPositionWhenPlaying() / 1000;
                int currentMillis = player.getCurrentPositionWhenPlaying() % 1000;
                // One flag per started 10-second slice: 26 s gives index 2 with a remainder of 6,
                // so end is 3 slices.
                int index = duration / 10;
                int end = duration % 10 > 0 ? index + 1 : index;
                boolean[] segments = new boolean[end];

                adapter.progressRecord = new PreviewData();
                adapter.progressRecord.setDuration(player.getDuration());
                adapter.progressRecord.setCurrentPosition(player.getCurrentPositionWhenPlaying());
                adapter.progressRecord.setSegments(segments);
                // Marks the first slice as watched; a video under one second yields zero slices,
                // and the guard avoids indexing an empty array.
                if (segments.length > 0) {
                    adapter.progressRecord.getSegments()[0] = true;
                }
                adapter.progressRecord.setVideoId(videoInfo.id);
                adapter.progressRecord.setStuId(adapter.student.stuId);
                adapter.progressRecord.setSubId(adapter.student.subId);
                adapter.progressRecord.setGradeId(adapter.student.gradeId);
                adapter.progressRecord.setClassId(adapter.student.classId);
                adapter.progressRecord.setPreviewId(adapter.modeType);

                // Saved right away so later lookups with the same keys find this record.
                AppDataManager.getInstance().savePreviewData(adapter.progressRecord);
            } else {
                // 已看完则从头开始
                if (adapter.progressRecord.getCurrentPosition() >= adapter.progressRecord.getDuration()) {
                    adapter.progressRecord.setCurrentPosition(0);
                }
                // Resumes from the stored position in milliseconds, which the check above reset to
                // 0 if it had reached the stored duration.
                if (player != null) {
                    player.seekTo(adapter.progressRecord.getCurrentPosition());
                }
            }
        }
        // Rotation is turned off in bindVideo and only enabled here, once a video is ready.
        adapter.orientationUtils.setEnable(true);
        // Truncated whole seconds, unlike the rounded-up count above; this is the duration passed
        // to onVideoRecord.
        adapter.durationSeconds = player.getDuration() / 1000;

        adapter.started = true;
        how_long.setVisibility(View.GONE);
        goodNum.setVisibility(View.GONE);
        adapter.playable = true;

        adapter.loaded = true;
        // Posts FullscreenRunnable on the current thread's looper to run 200 ms later, which calls
        // adapter.startFullscreen with this row's player; it is skipped while the flag set by
        // onEnterFullscreen is on.
        if (!adapter.fullscreen) {
            new Handler().postDelayed(new FullscreenRunnable(this), 200);
        }
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {
        Log.e("TAG", "555555");
        how_long.setVisibility(View.VISIBLE);
        goodNum.setVisibility(View.VISIBLE);

        // Saves and reports only when a record exists, which needs a current student; the seconds
        // come from the record's getSegmentSeconds, not from the player position.
        if (adapter.progressRecord != null) {
            int seconds = adapter.progressRecord.getSegmentSeconds();
            AppDataManager.getInstance().savePreviewData(adapter.progressRecord);
            adapter.listener.onVideoRecord((long) seconds, adapter.durationSeconds, videoInfo);
        }
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {
        how_long.setVisibility(View.GONE);
        goodNum.setVisibility(View.GONE);
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        // Sets the adapter-wide seeking flag; bindVideo clears it on each rebind.
        adapter.seeking = true;
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        adapter.seeking = true;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.e("TAG", "22222");
        how_long.setVisibility(View.VISIBLE);
        goodNum.setVisibility(View.VISIBLE);
        durationText.setText(R.string.watch_finished);
        // Records the full length in milliseconds as the last known position.
        adapter.progressMs = player.getDuration();
        if (adapter.progressRecord != null) {
            int seconds = adapter.progressRecord.getSegmentSeconds();
            // Marks the last slice watched, because progress updates at the very end can compute
            // an index one past the array and be skipped. For example, a 30,000 ms video has 3
            // slices, but a position of 30 s maps to index 3.
            if (adapter.progressRecord.getSegments().length > 0) {
                adapter.progressRecord.getSegments()[adapter.progressRecord.getSegments().length-1] =true;
            }
            // Resetting to 0 makes the next load start from the beginning, and the player is
            // sought back to 0 below.
            adapter.progressRecord.setCurrentPosition(0);
            AppDataManager.getInstance().savePreviewData(adapter.progressRecord);
            adapter.listener.onVideoRecord((long) seconds, adapter.durationSeconds, videoInfo);
        }
        player.seekTo(0);
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        //点击缩略图的按钮
    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    //进入全屏
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        adapter.fullscreen = true;
    }

    //退出全屏
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        Log.e("TAG", "66666");
        adapter.fullscreen = false;
        // Saves and reports the same way as onClickStop, after clearing the flag so onPrepared may
        // open fullscreen again.
        if (adapter.progressRecord != null) {
            int seconds = adapter.progressRecord.getSegmentSeconds();
            AppDataManager.getInstance().savePreviewData(adapter.progressRecord);
            adapter.listener.onVideoRecord(((long) seconds), adapter.durationSeconds, videoInfo);
        }
        // Returns the orientation helper to portrait; orientationUtils is null until bindVideo
        // first creates it.
        if (adapter.orientationUtils != null) {
            adapter.orientationUtils.backToProtVideo();
        }
    }
}
