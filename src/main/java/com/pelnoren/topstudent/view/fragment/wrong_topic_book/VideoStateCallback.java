/*
 * Handles one row's playback events and keeps the fragment's shared playing state in step. When
 * the row's video is prepared it becomes the fragment's active row: the previous row's orientation
 * listener is released, duration, position, bean and progress text view are recorded, saved
 * progress is restored and the overlay hidden. Stopping, finishing and leaving fullscreen save
 * progress through the fragment, and seekbar taps flag the bean for the next prepare.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.pelnoren.topstudent.R;

class VideoStateCallback implements VideoAllCallBack {
        private final VideoAdapter adapter;
        private final OrientationUtils utils;
        private final BaseViewHolder holder;
        private final int position;
        private final VideoDetailVosBean item;
        /**
         * Captured at construction so show and hide calls hit this row's overlay, not the
         * fragment's shared overlayLayout field.
         */
        private final View overlayLayout;

        VideoStateCallback(VideoAdapter videoAdapter, OrientationUtils orientationUtils, BaseViewHolder helper, int position, VideoDetailVosBean videoDetailVosBean) {
            this.adapter = videoAdapter;
            this.utils = orientationUtils;
            this.holder = helper;
            this.position = position;
            this.item = videoDetailVosBean;
            this.overlayLayout = helper.getView(R.id.overlayLayout);
        }

        /**
         * Returns the first GSYVideoPlayer among the callback's extra arguments, or the fragment's
         * videoPlayer when there is none, for example with an empty array.
         */
        private GSYVideoPlayer playerOf(Object... objects) {
            for (Object o : objects) {
                if (o instanceof GSYVideoPlayer) {
                    return (GSYVideoPlayer) o;
                }
            }
            return adapter.fragment.videoPlayer;
        }

        @Override
        public void onStartPrepared(String url, Object... objects) {

        }

        @Override
        public void onPrepared(String s, Object... objects) {
            // Only a different, earlier utils is released; the identity check stops a replayed row
            // from releasing the utils it is about to enable.
            if (adapter.fragment.orientationUtils != null && adapter.fragment.orientationUtils != utils) {
                adapter.fragment.orientationUtils.releaseListener();
            }
            utils.setEnable(true);
            adapter.fragment.orientationUtils = utils;
            GSYVideoPlayer player = playerOf(objects);
            // Integer division truncates, so 95500 ms becomes 95 seconds. saveProgress sends
            // nothing while this value is 0.
            adapter.fragment.durationSeconds = player.getDuration() / 1000; // 获取视频总时长（秒）
            adapter.fragment.lastVideoPlayer = adapter.fragment.videoPlayer;
            // Kept so saveProgress can update this row's text once the server confirms.
            adapter.fragment.textViewLearning = holder.getView(R.id.textViewLearning);

            // 获取当前播放的视频位置
            adapter.fragment.playingPosition = position;
            // Progress at or past the end is reset so a finished video starts over; for example
            // 120000 against a 120000 ms duration becomes 0.
            if (item.playbackProgress >= player.getDuration()) {
                item.playbackProgress = 0;  // 重置播放进度
            }

            // 记录当前播放的视频
            adapter.fragment.currentVideo = item;
            holder.setGone(R.id.progressBar, false);

            // A seek flag set by onClickSeekbar plus progress at the end seeks to 0 and clears the
            // flag; otherwise positive saved progress resumes there and zero leaves playback at
            // the start.
            if (item.clickSeekBar && item.playbackProgress >= player.getDuration()) {
                player.seekTo(0);  // 从头开始播放
                item.clickSeekBar = false;  // 取消点击状态
            } else if (item.playbackProgress > 0) {
                player.seekTo(item.playbackProgress);  // 从上次播放进度继续
            }


            // 设置视频已准备好
            adapter.fragment.isPrepared = true;
            // 隐藏覆盖图片
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClickStartThumb(String s, Object... objects) {

        }

        @Override
        public void onClickBlank(String s, Object... objects) {

        }

        @Override
        public void onClickBlankFullscreen(String url, Object... objects) {

        }

        @Override
        public void onClickStartIcon(String s, Object... objects) {

        }

        @Override
        public void onClickStartError(String s, Object... objects) {

        }

        @Override
        public void onClickStop(String s, Object... objects) {
            // Saves with the fragment's shared currentPosition, last written by ProgressListener,
            // together with this row's bean and bind-time position.
            adapter.fragment.saveProgress(item, adapter.fragment.currentPosition, position);

            // 显示覆盖图片
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClickStopFullscreen(String s, Object... objects) {

        }

        @Override
        public void onClickResume(String s, Object... objects) {
            // 隐藏覆盖图片
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            // 隐藏覆盖图片
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClickSeekbar(String s, Object... objects) {
            // Only flags the bean; the next onPrepared reads it.
            item.clickSeekBar = true;
        }

        @Override
        public void onClickSeekbarFullscreen(String s, Object... objects) {
            item.clickSeekBar = true;
        }

        @Override
        public void onAutoComplete(String s, Object... objects) {
            // Completion shows learnt at once and saves the full duration as the position, so the
            // saved progress also marks the video finished, e.g. 120000 ms against 120 seconds.
            holder.setGone(R.id.progressBar, true);
            holder.setText(R.id.textViewLearning, R.string.learnt);
            adapter.fragment.currentPosition = playerOf(objects).getDuration();
            adapter.fragment.saveProgress(item, adapter.fragment.currentPosition, position);
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onEnterFullscreen(String s, Object... objects) {

        }

        @Override
        public void onQuitFullscreen(String s, Object... objects) {
            // 保存当前视频的播放进度
            adapter.fragment.saveProgress(item, adapter.fragment.currentPosition, position);
            // Portrait is restored through this row's utils after the progress save.
            if (utils != null) {
                utils.backToProtVideo();
            }
        }

        @Override
        public void onQuitSmallWidget(String s, Object... objects) {

        }

        @Override
        public void onEnterSmallWidget(String s, Object... objects) {

        }

        @Override
        public void onTouchScreenSeekVolume(String s, Object... objects) {

        }

        @Override
        public void onTouchScreenSeekPosition(String s, Object... objects) {

        }

        @Override
        public void onTouchScreenSeekLight(String s, Object... objects) {

        }

        @Override
        public void onPlayError(String s, Object... objects) {

        }
    }
