/*
 * Plays a preview video and tracks which 10-second segments have been watched, keeping that record
 * locally and reporting it to the server. initView reads the video and preview parameters from the
 * intent, configures the player, and installs a progress listener and a playback callback. When
 * playback is prepared, a PreviewData record for this video and student is loaded or created, and
 * playback seeks to the saved position. The progress listener marks each segment as playback
 * passes through it. submitPreviewVideoData runs on pause, stop and completion: it converts marked
 * segments into seconds watched, sends them through one of two requests chosen by previewType, and
 * saves the record.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.entity.PreviewData;
import com.pelnoren.topstudent.notice.video.PreviewVideoEvent;
import com.pelnoren.topstudent.notice.preview.PreviewVideoProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 预习视频播放界面
 */
@Deprecated
public class PreviewVideoPlayActivity extends BaseMvpActivity implements VideoView2 {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    //观看记录的分段时长（秒）
    private final static int SEGMENT_TIME = 10;
    /**
     * Set in onPause and cleared in onResume; onConfigurationChanged forwards to the player only
     * while this is false.
     */
    private boolean isPause = false;
    /**
     * Becomes true once onPrepared has run and never goes back to false.
     */
    private boolean isPlay = false;
    /**
     * 0 reports through playVideo and 1 through recordVideo; any other value sends nothing, though
     * the record is still saved locally.
     */
    private int previewType = 0;
    private int previewId;
    /**
     * Only sent with recordVideo, that is when previewType is 1.
     */
    private int lastTreeId;
    private int isHistory = 1;
    private MinClassBean minClassesBean;
    private OrientationUtils orientationUtils;
    /**
     * Null until onPrepared; progress updates and submissions do nothing while it is null.
     */
    private PreviewData previewData;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_video_play_activity_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            // The video extra must be present: the code below reads minClassesBean without a null
            // check.
            minClassesBean = (MinClassBean) dataIntent.getSerializableExtra("MinClassBean");
            previewType = dataIntent.getIntExtra("previewType", 0);
            previewId = dataIntent.getIntExtra("previewId", 0);
            lastTreeId = dataIntent.getIntExtra("lastTreeId", 0);
            isHistory = dataIntent.getIntExtra("isHistory", 1);
        }

        //设置视频数据源
        String videoUrl = minClassesBean.videoUrl;
        videoPlayer.setUp(videoUrl, true, minClassesBean.videoName);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover image is loaded at full screen width and height.
        GlideUtil.loadOverride(minClassesBean.coverUrl, DensityUtils.getScreenWidth(PreviewVideoPlayActivity.this), DensityUtils.getScreenHeight(PreviewVideoPlayActivity.this), imageView);
        videoPlayer.setThumbImageView(imageView);

        //设置标题大小
        videoPlayer.getTitleTextView().setTextSize(14);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能
        AppUtils.styleImageIcon(videoPlayer.getFullscreenButton());
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //不跟随系统旋转
        videoPlayer.setRotateWithSystem(false);
        //全屏时隐藏虚拟按键
        videoPlayer.setHideKey(true);
        //设置全屏的时候隐藏状态栏
        videoPlayer.setFullHideStatusBar(true);
        videoPlayer.setFullHideActionBar(true);
        //设置播放进度监听
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Negative positions are clamped to 0. Milliseconds are rounded up to whole
                // seconds, then divided by SEGMENT_TIME. For example, 25300 ms gives 25+1 = 26 s,
                // which is segment 2. An index beyond the array, possible from rounding near the
                // end, is ignored.
                if (currentPosition < 0) {
                    currentPosition = 0;
                }
                int second = (currentPosition / 1000) + ((currentPosition % 1000) > 0 ? 1 : 0);
                int segmentIndex = second / SEGMENT_TIME;
                if (previewData != null && previewData.getSegments().length > segmentIndex) {
                    previewData.getSegments()[segmentIndex] = true;
                    // Position and duration are stored with the segment so a later open can resume
                    // here.
                    previewData.setCurrentPosition(currentPosition);
                    previewData.setDuration(duration);
                }
                LogUtils.log("progress:" + progress + ",secProgress:" + secProgress + ",currentPosition:" + currentPosition + ",duration:" + duration);
            }
        });
        //设置播放视频回调
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                //加载播放记录
                StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
                // Records are looked up by video id together with the current student's id, grade,
                // class and subject.
                previewData = AppDataManager.getInstance().findPreviewData(minClassesBean.id, studentBean.stuId, studentBean.gradeId, studentBean.classId, studentBean.subId);
                if (previewData == null) {
                    // The video duration is rounded up to whole seconds and the segment count is
                    // rounded up. For example, 95001 ms gives 96 s, so 9 full segments plus 1
                    // partial makes 10.
                    int videoDuration = (videoPlayer.getDuration() / 1000) + ((videoPlayer.getDuration() % 1000) > 0 ? 1 : 0);
                    int second = (videoPlayer.getCurrentPositionWhenPlaying() / 1000);
                    int millis = videoPlayer.getCurrentPositionWhenPlaying() % 1000;
                    boolean[] watchedSegments = new boolean[videoDuration / SEGMENT_TIME + ((videoDuration % SEGMENT_TIME) > 0 ? 1 : 0)];
                    //创建预习影视频数据
                    previewData = new PreviewData();
                    previewData.setDuration(videoPlayer.getDuration());
                    previewData.setCurrentPosition(videoPlayer.getCurrentPositionWhenPlaying());
                    previewData.setSegments(watchedSegments);
                    // A new record starts with its first segment marked as watched, unless the
                    // array is empty.
                    if (watchedSegments.length > 0) {
                        previewData.getSegments()[0] = true;
                    }
                    previewData.setVideoId(minClassesBean.id);
                    previewData.setStuId(studentBean.stuId);
                    previewData.setSubId(studentBean.subId);
                    previewData.setGradeId(studentBean.gradeId);
                    previewData.setClassId(studentBean.classId);
                    AppDataManager.getInstance().savePreviewData(previewData);
                } else {
                    //数据状态错误修复
                    if (previewData.getCurrentPosition() >= previewData.getDuration()) {
                        previewData.setCurrentPosition(0);
                    }
                    if (videoPlayer != null) {
                        videoPlayer.seekTo(previewData.getCurrentPosition());
                    }
                }
                isPlay = true;
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Completion marks the last segment and moves the position to the end. On the next
                // open, the check in onPrepared then restarts the video from 0.
                if (previewData != null) {
                    if (previewData.getSegments().length > 0) {
                        previewData.getSegments()[previewData.getSegments().length - 1] = true;
                    }
                    previewData.setCurrentPosition(previewData.getDuration());
                }
                submitPreviewVideoData();
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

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
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {
                submitPreviewVideoData();
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    //返回键点击
    public void onBackClicked() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // Orientation is restored first. If the player was in window fullscreen,
        // backFromWindowFull returns true and the activity stays open; otherwise the normal back
        // action closes it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    //返回键点击
    @Override
    public void onBackPressed() {
        onBackClicked();
    }

    @Override
    public void onSuccess(Object data) {
        // A MinClassBean response is rebroadcast as a PreviewVideoEvent carrying its id and
        // videoView.
        if (data instanceof MinClassBean) {
            MinClassBean minVideoBean = (MinClassBean) data;
            EventBus.getDefault().post(new PreviewVideoEvent(minVideoBean.id, minVideoBean.videoView));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes reach the player only after preparation and while not paused.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    //======================================================================================
    // 生命周期
    //======================================================================================

    @Override
    protected void onPause() {
        // The player is paused before the base call, then the progress is submitted, so every trip
        // to the background reports the watched time.
        videoPlayer.onVideoPause();
        super.onPause();
        isPause = true;
        submitPreviewVideoData();
    }

    @Override
    protected void onResume() {
        videoPlayer.onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing all players and the orientation listener frees the player resources.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    /**
     * 处理全屏按钮
     *
     * @param player gsy
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer player) {
        //直接横屏
        player.startWindowFullscreen(this, false, true);
    }


    private void submitPreviewVideoData() {
        if (previewData == null) {
            return;
        }
        // Each marked segment counts as SEGMENT_TIME seconds, capped at the duration in whole
        // seconds. For example, a 95000 ms video with all 10 segments marked gives 100 s; since
        // 100000 ≥ 95000, the result becomes 95.
        int watchedTime = 0;
        for (boolean watched : previewData.getSegments()) {
            if (watched) {
                watchedTime += SEGMENT_TIME;
            }
        }
        if ((watchedTime * 1000) >= previewData.getDuration()) {
            watchedTime = previewData.getDuration() / 1000;
        }
        // previewType selects the report: playVideo carries previewId and isHistory, recordVideo
        // carries lastTreeId.
        if (previewType == 0) {
            StudentRequests2.playVideo(this, minClassesBean.id, watchedTime, previewData.getDuration() / 1000, previewId, isHistory);
        } else if (previewType == 1) {
            StudentRequests2.recordVideo(this, minClassesBean.id, watchedTime, previewData.getDuration() / 1000, lastTreeId);
        }
        //更新本地数据
        AppDataManager.getInstance().savePreviewData(previewData);
        EventBus.getDefault().post(new PreviewVideoProgressEvent());
    }
}
