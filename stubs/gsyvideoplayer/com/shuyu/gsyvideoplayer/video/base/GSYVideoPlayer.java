// Stand-in for GSYVideoPlayer, written for this app from its calls. A view that keeps the URL and
// title it is given, runs the play state (normal, preparing, playing, paused, complete) on a clock
// and calls the app's callbacks and its own UI hooks as the state changes. It reads and plays no
// media: every source counts as a clip of DURATION ms, whose position moves one second a second.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

public abstract class GSYVideoPlayer extends FrameLayout {
    /** The length (ms) the stand-in gives every source. */
    public static final int DURATION = 60_000;
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPAREING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 5;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    protected static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mTitle = "";
    protected int mPosition;
    protected boolean mIfCurrentIsFullscreen;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;
    protected View.OnClickListener mBackFromFullScreenListener;
    protected boolean mAutoFullWithSize, mShowFullAnimation, mReleaseWhenLossAudio = true, mIsTouchWiget = true,
            mRotateWithSystem = true, mHideKey = true, mFullHideActionBar, mFullHideStatusBar;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = this::onPrepared;
    private final Runnable tick = this::onTick;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** Inflates getLayoutId() into the player when it is not 0. */
    protected void init(Context context) {
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
    }

    public abstract int getLayoutId();

    /** Starts playing from the beginning. */
    public abstract void startPlayLogic();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    /** A tap on the player's surface. */
    protected abstract void onClickUiToggle();

    // The stand-in has no buffering, no mobile-network tip and no touch gestures, so it never
    // calls the hooks below; subclasses may still override them.
    protected void changeUiToPlayingBufferingShow() {
    }

    protected void hideAllWidget() {
    }

    protected void showWifiDialog() {
    }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void dismissProgressDialog() {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void dismissVolumeDialog() {
    }

    protected void showBrightnessDialog(float percent) {
    }

    protected void dismissBrightnessDialog() {
    }

    /** Keeps the source and title; a new source stops what this player was playing. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            if (url != null && url.equals(mUrl)) return false;
            release();
        }
        mUrl = url == null ? "" : url;
        mTitle = title == null ? "" : title;
        if (mTitleTextView != null) mTitleTextView.setText(mTitle);
        showTimes();
        return true;
    }

    /**
     * Preparing, then playing from 0 once the main looper runs; the player started before is
     * released. Without a source it goes to the error state.
     */
    protected void prepareVideo() {
        handler.removeCallbacks(tick);
        if (mUrl.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        mPosition = 0;
        setState(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        handler.post(prepared);
    }

    private void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        setState(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        handler.postDelayed(tick, 1000);
    }

    private void onTick() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        mPosition = Math.min(mPosition + 1000, DURATION);
        showTimes();
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(mPosition * 100 / DURATION, 100, mPosition, DURATION);
        }
        if (mPosition >= DURATION) {
            setState(CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    /** The start button: starts, pauses or resumes, and tells the callback which. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                else mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                else mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
            onVideoResume();
        }
    }

    /** The seek bar was let go at percent. */
    protected void clickSeekbar(int percent) {
        seekTo((long) DURATION * percent / 100);
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickSeekbarFullscreen(mUrl, mTitle, this);
            else mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, this);
        }
    }

    /** A tap on the player's surface. */
    protected void clickBlank() {
        onClickUiToggle();
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mUrl, mTitle, this);
            else mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
        }
    }

    /** The back button: leaves fullscreen, or hands that to the back-from-fullscreen listener. */
    protected void clickBack(View v) {
        if (!mIfCurrentIsFullscreen) return;
        if (mBackFromFullScreenListener != null) mBackFromFullScreenListener.onClick(v);
        else onBackFullscreen();
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        handler.removeCallbacks(tick);
        setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        setState(CURRENT_STATE_PLAYING);
        handler.postDelayed(tick, 1000);
    }

    /** Stops and goes back to the normal state, at position 0. */
    public void release() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(tick);
        mPosition = 0;
        setState(CURRENT_STATE_NORMAL);
    }

    public void seekTo(long position) {
        mPosition = (int) Math.max(0, Math.min(position, DURATION));
        showTimes();
    }

    /** DURATION once prepared, else 0. */
    public int getDuration() {
        return mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_ERROR ? 0 : DURATION;
    }

    public int getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE ? mPosition : 0;
    }

    private void setState(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: changeUiToNormal();
        }
        showTimes();
    }

    private void showTimes() {
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(mPosition));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(getDuration()));
        if (mProgressBar != null) mProgressBar.setProgress(mPosition * 100 / DURATION);
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Moves this player over the whole content of its activity until onBackFullscreen. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) return this;
        Activity activity = activityOf(context);
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null) {
            normalParent = (ViewGroup) getParent();
            if (normalParent != null) {
                normalIndex = normalParent.indexOfChild(this);
                normalParams = getLayoutParams();
                normalParent.removeView(this);
            }
            content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.instance().setFull(this);
        if (mBackButton != null) mBackButton.setVisibility(VISIBLE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    /** Leaves fullscreen: the player goes back where it was. */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) return;
        mIfCurrentIsFullscreen = false;
        GSYVideoManager.instance().setFull(null);
        if (normalParent != null) {
            ((ViewGroup) getParent()).removeView(this);
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
            normalParent = null;
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    /** Landscape enters fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onBackFullscreen();
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** This view: the stand-in shows fullscreen in the same player. */
    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** The cover set by setThumbImageView, or null. */
    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view);
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void setHideKey(boolean hideKey) {
        mHideKey = hideKey;
    }

    public void setFullHideActionBar(boolean fullHideActionBar) {
        mFullHideActionBar = fullHideActionBar;
    }

    public void setFullHideStatusBar(boolean fullHideStatusBar) {
        mFullHideStatusBar = fullHideStatusBar;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
