/*
 * Binds each video row of the horizontal list in convert: lock state, row size, cover image,
 * player settings, learning text and like count. Every bind creates a fresh OrientationUtils and
 * hands it, with the adapter, to the row's lock, fullscreen, progress and state listeners, which
 * reach the fragment through the package-visible fragment field. Binding also reassigns the
 * fragment's shared overlayLayout and videoPlayer, so those fields follow the most recently bound
 * row.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.activity.wrong_topic_book.WrongTopicBookAnswerListDetailActivity;

import java.util.List;

class VideoAdapter extends BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder> {
        /**
         * Owning fragment; the adapter and its listeners read the row size from it and write its
         * shared playback fields.
         */
        final WrongTopicBookAnswerQuestionFragment2 fragment;

        VideoAdapter(WrongTopicBookAnswerQuestionFragment2 fragment1, int layoutResId, List<VideoDetailVosBean> myVideoInfoList) {
            super(layoutResId, myVideoInfoList);
            this.fragment = fragment1;
        }

        // 供监听器取得适配器的上下文
        Context getAdapterContext() {
            return mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoDetailVosBean item) {
            // Read once so the state callback keeps the position this row had when it was bound.
            int position = helper.getAdapterPosition();
            fragment.overlayLayout = helper.getView(R.id.overlayLayout);
            helper.addOnClickListener(R.id.overlayLayout); // 绑定点击事件

            TextView textTitle = helper.getView(R.id.textTitle);
            // lockStatus 2 is treated as locked and any other value as unlocked. The unlock button
            // click goes to the fragment's item-child listener, which checks the balance before
            // unlocking.
            if(item.lockStatus == 2) { // 锁
                helper.setVisible(R.id.unlockButton, true); // 显示解锁按钮
                helper.addOnClickListener(R.id.unlockButton);
                textTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_lock_icon, 0, 0, 0); // 设置 video_lock_icon 图标
            }else {
                helper.setVisible(R.id.unlockButton, false); // 隐藏解锁按钮
                textTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0); // 清除图标
            }

            // 设置动态宽度
            ConstraintLayout rootView = helper.getView(R.id.rootView);
            // A fresh row may have no layout params yet; otherwise the existing params are resized
            // in place, keeping their other constraints. Both paths use the size computed in
            // setupVideoList.
            if(rootView.getLayoutParams() == null) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        fragment.itemWidth,
                        fragment.itemHeight
                );
                rootView.setLayoutParams(layoutParams);
            } else {
                rootView.getLayoutParams().width = fragment.itemWidth;
                rootView.getLayoutParams().height = fragment.itemHeight;
            }

            fragment.videoPlayer = helper.getView(R.id.videoPlayer);


            // 设置视频封面
            RoundedImageView imageView = (RoundedImageView) fragment.videoPlayer.getThumbImageView();
            // A recycled player keeps the RoundedImageView set on an earlier bind, so a new cover
            // view, sized like the row, is built only for a player that has none.
            if(imageView == null && mContext != null){
                imageView = new RoundedImageView(mContext);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        fragment.itemWidth,
                        fragment.itemHeight
                );
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                fragment.videoPlayer.setThumbImageView(imageView);
            }
            GlideUtil.loadPlaceholderCenterCrop(item.coverUrl,R.mipmap.icon_kp, imageView);

            fragment.videoPlayer.setUp(item.videoUrl, true, item.videoName);
            fragment.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            fragment.videoPlayer.getBackButton().setVisibility(View.GONE);
            // 设置视频唯一 TAG
            fragment.videoPlayer.setPlayTag("" + helper.getAdapterPosition());
            fragment.videoPlayer.setPlayPosition(helper.getAdapterPosition());
            fragment.videoPlayer.setAutoFullWithSize(true); // 根据视频尺寸决定全屏方向
            fragment.videoPlayer.setReleaseWhenLossAudio(false); // 音频焦点丢失时不释放视频
            fragment.videoPlayer.setShowFullAnimation(true); // 显示全屏动画
            fragment.videoPlayer.setIsTouchWiget(false); // 非全屏时不响应滑动手势

            helper.setText(R.id.textTitle, item.videoName);
            helper.setGone(R.id.progressBar, true);
            // playbackProgress is compared in milliseconds against videoTime times 1000: with
            // videoTime 90, progress 90000 shows learnt, 45000 shows the formatted position, and
            // zero in either value clears the text.
            if (item.playbackProgress > 0 && item.videoTime > 0) {
                if (item.playbackProgress >= item.videoTime * 1000) {
                    helper.setText(R.id.textViewLearning, R.string.learnt);
                } else {
                    helper.setText(R.id.textViewLearning, String.format(mContext.getString(R.string.learning_progress), TimeUtils.formatMillis(item.playbackProgress)));
                }
            } else {
                helper.setText(R.id.textViewLearning, "");
            }
            helper.setImageResource(R.id.heartIcon, item.isGood ? R.mipmap.icon_heart_answer :R.mipmap.icon_heart_answer_unselect);
            helper.setText(R.id.likesTextView, item.videoGoodNumStr);


            // 设置全屏按钮
            OrientationUtils utils = new OrientationUtils((WrongTopicBookAnswerListDetailActivity) mContext, fragment.videoPlayer);
            utils.setEnable(false); // 禁用全屏方向感应
            fragment.videoPlayer.setLockClickListener(new LockListener(this, utils));

            AppUtils.styleImageIcon(fragment.videoPlayer.getFullscreenButton());

            // 全屏按钮点击事件
            fragment.videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this, utils, fragment.videoPlayer));

            // 设置进度监听器
            fragment.videoPlayer.setGSYVideoProgressListener(new ProgressListener(this));

            // 设置视频播放状态回调
            fragment.videoPlayer.setVideoAllCallBack(new VideoStateCallback(this, utils, helper, position, item));

        }



    }
