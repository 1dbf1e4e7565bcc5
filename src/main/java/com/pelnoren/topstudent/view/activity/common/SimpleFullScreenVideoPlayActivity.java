/*
 * Plays one mini-class video in landscape full screen with the GSY video player. initView reads
 * the MinClassBean extra, sets up the player with its URL, title and a cover image, forces
 * landscape through OrientationUtils and starts playback. For a positive id it also requests the
 * view count; the reply arrives in onSuccess and is rebroadcast on the default EventBus. The
 * isPlay and isPause flags are shared by the lifecycle callbacks, so rotation changes reach the
 * player only while a video has started and the screen is in the foreground. Back presses restore
 * orientation and leave window full screen before the activity closes.
 */
package com.pelnoren.topstudent.view.activity.common;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.lanvelin.googboys.parent.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.api2.ItemRequest;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 微课--简单的横向全屏视频播放
 */
public class SimpleFullScreenVideoPlayActivity extends BaseMvpActivity implements BaseView {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    /**
     * Set by onPause and cleared by onResume; read only by onConfigurationChanged.
     */
    private boolean isPause = false;
    /**
     * Set once playback starts in initView and not cleared anywhere in this class.
     */
    private boolean isPlay = false;

    private OrientationUtils orientationUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_full_screen_video_play;
    }

    /**
     * Rotates first, then opens the player in window full screen. The fullscreen player instance
     * is only available after that, so its button is styled 200 ms later, and styling is skipped
     * if getCurrentPlayer is still null then.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        orientationUtils.resolveByClick();
        standardGSYVideoPlayer.startWindowFullscreen(this, false, true);
        standardGSYVideoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (standardGSYVideoPlayer.getCurrentPlayer() != null) {
                    AppUtils.styleImageIcon(standardGSYVideoPlayer.getCurrentPlayer().getFullscreenButton());
                }
            }
        }, 200);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Callers must put a MinClassBean under the key MinClassBean; without it minClassBean is
        // null and the next line throws.
        MinClassBean minClassBean = (MinClassBean) getIntent().getSerializableExtra("MinClassBean");
        String url = minClassBean.videoUrl;
        videoPlayer.setUp(url, true, minClassBean.videoName);
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is loaded at the full screen size in pixels and cropped to fill, matching a
        // player that covers the screen.
        GlideUtil.loadOverride(minClassBean.coverUrl, DensityUtils.getScreenWidth(this),DensityUtils.getScreenHeight(this), cover);

        videoPlayer.setThumbImageView(cover);
        videoPlayer.getTitleTextView().setTextSize(14);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏

        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Only landscape rotations are applied, so tilting the device does not bring the player
        // back to portrait.
        orientationUtils.setOnlyRotateLand(true);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(videoPlayer);
            }
        });

        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //设置旋转
        videoPlayer.setRotateWithSystem(true);

        //startPlayLogic,全屏自动播放
        videoPlayer.startPlayLogic();
        // Marks playback as started so onConfigurationChanged begins forwarding rotation changes.
        isPlay = true;
        // The screen is already full screen, so the fullscreen toggle is hidden, and long titles
        // are cut to one line ending in an ellipsis.
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setMaxLines(1);
        videoPlayer.getTitleTextView().setEllipsize(TextUtils.TruncateAt.END);

        //方向
        orientationUtils.resolveByClick();

        // Ids of 0 or below skip the view-count request entirely.
        if (minClassBean.id > 0) {
            ItemRequest.getVideoView(this, minClassBean.id);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public void onBackClicked() {
        if (orientationUtils != null) {
            // Restores portrait orientation before deciding whether to close.
            orientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it has just left a window-level full screen; that
        // press is then consumed and the activity stays open, so another back press is needed to
        // close it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object bean) {
        // Other bean types are ignored. A MinClassBean reply becomes a VideoViewBean carrying its
        // id and videoView value, posted for any EventBus subscribers.
        if (bean instanceof MinClassBean) {
            MinClassBean minClassBean = ((MinClassBean) bean);
            EventBus.getDefault().post(new VideoViewBean(minClassBean.id, minClassBean.videoView));
        }
    }
    /**
     * 屏幕旋转
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skips forwarding before playback starts or while paused, so a rotation while in the
        // background does not reach the player.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player, not only this one, and detaches the orientation listener so
        // it stops reacting to this activity.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    @Override
    protected void onPause() {
        // Pauses playback when leaving the foreground and flags the pause for
        // onConfigurationChanged.
        videoPlayer.onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes playback and clears the pause flag so rotation changes are forwarded again.
        videoPlayer.onVideoResume();
        super.onResume();
        isPause = false;
    }
}
