/*
 * Binds each practice item to a list row: title and number labels, a reward badge and answer-card
 * progress. Items with video info also get an embedded player wired with like, fullscreen,
 * rotation and progress handling. The adapter-wide fields (progressMs, progressRecord, student,
 * orientationUtils, fullscreen and others) are shared by every row and by the VideoAllListener
 * created for each bound video, so the most recent bind or prepare sets their values. Watch
 * progress is kept as a PreviewData record of 10-second slices; the progress listener flips the
 * slices on and the callback listener saves the record. Card, like and watch-record events go to
 * the OnItemActionListener given at construction.
 */
package com.pelnoren.topstudent.view.promote.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.special_promote.PracticeBean;
import com.pelnoren.topstudent.bean.special_promote.SpecialPromoteItemBean;
import com.pelnoren.topstudent.bean.special_promote.VideoInfoBean;
import com.pelnoren.topstudent.entity.PreviewData;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteVideoExerciseActivity2;

import java.util.List;

public class VideoExerciseAdapter extends BaseQuickAdapter<SpecialPromoteItemBean, BaseViewHolder> {

    private int pendingPosition = 0;
    /**
     * Single rotation helper for the whole list, rebuilt by bindOrientation when a different
     * player needs it.
     */
    OrientationUtils orientationUtils;
    /**
     * Player that orientationUtils was built for, so bindOrientation can skip rebuilding for the
     * same player.
     */
    private StandardGSYVideoPlayer orientationPlayer;
    /**
     * Last known playback position in milliseconds: set from the item on bind, from progress
     * updates while playing, and to the full duration on completion.
     */
    long progressMs;
    /**
     * Whole seconds, set when a video is ready and passed as the duration to onVideoRecord.
     */
    int durationSeconds;
    boolean started;
    boolean playable;
    boolean fullscreen;
    boolean loaded;
    boolean seeking;
    /**
     * Watch record of the video most recently bound or prepared; null when no student is selected
     * or no stored record exists at bind time.
     */
    PreviewData progressRecord;
    StudentBean student;
    final OnItemActionListener listener;
    /**
     * Passed to record lookups as the last key and stored as the record's preview id, so each mode
     * keeps its own records.
     */
    final int modeType;

    /**
     * Callbacks to the host: a card tap, a like tap, and a report of watched seconds with the
     * video's duration.
     */
    public interface OnItemActionListener {
        void onAnswerCardClick(int position, AnswerCardBean answerCardBean, PracticeBean practiceBean);

        void onGoodClick(int videoId, CustomFontTextView tvGoodNum, int num);

        /**
         * time is the record's getSegmentSeconds value and duration is durationSeconds.
         */
        void onVideoRecord(Long time, int duration, VideoInfoBean videoInfo);
    }

    public VideoExerciseAdapter(int layoutResId, List<SpecialPromoteItemBean> data, OnItemActionListener listener, int modeType) {
        super(layoutResId, data);
        this.listener = listener;
        this.modeType = modeType;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialPromoteItemBean item) {
        // The row number is the 1-based layout position, so position 0 shows as 1.
        holder.setText(R.id.promo_title, item.titleName + "-" + WordReplaceUtils.getPracticeLabel() + " " + (holder.getLayoutPosition() + 1));
        holder.setText(R.id.lesson_num, WordReplaceUtils.getPracticeLabel() + " " + (holder.getLayoutPosition() + 1));
        holder.setText(R.id.practice_num, WordReplaceUtils.getPracticeLabel() + "题");

        // rewardStatus 2 and 3 each show a badge image; any other value hides it, so a recycled
        // row doesn't keep an old badge.
        switch (item.answerCardBean.rewardStatus) {
            case 2:
                holder.getView(R.id.type_pic).setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.type_pic, R.drawable.ic_specialpromote_new_00);
                break;
            case 3:
                holder.getView(R.id.type_pic).setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.type_pic, R.drawable.ic_specialpromote_sendstar_03);
                break;
            default:
                holder.getView(R.id.type_pic).setVisibility(View.GONE);
                break;
        }

        MyLinearLayout bg = holder.getView(R.id.card_root);
        // Three states by remaining questions: none left, all left (not started), or partly done
        // with a progress bar.
        if (item.answerCardBean.surplusQuestion == 0) {
            holder.setImageResource(R.id.bg_layer, R.drawable.ic_specialpromote_completed);
            holder.getView(R.id.practice_progress).setVisibility(View.GONE);
            holder.getView(R.id.check_report).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.check_report, R.drawable.ic_specialpromote_more_correcting);
            bg.setBackgroundColor(Color.parseColor("#E5F7FE"));
        } else if (item.answerCardBean.surplusQuestion == item.answerCardBean.questionTotal) {
            holder.setImageResource(R.id.bg_layer, R.drawable.ic_specialpromote_finish);
            holder.setImageResource(R.id.bg_layer, R.drawable.ic_specialpromote_finish);
            bg.setBackgroundColor(Color.parseColor("#EBEBEB"));
            holder.getView(R.id.practice_progress).setVisibility(View.GONE);
            holder.getView(R.id.check_report).setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.check_report, R.drawable.ic_specialpromote_more_unfinish);
        } else {
            holder.setImageResource(R.id.bg_layer, R.drawable.ic_specialpromote_completed);
            bg.setBackgroundColor(Color.parseColor("#E5F7FE"));
            holder.getView(R.id.practice_progress).setVisibility(View.VISIBLE);
            holder.getView(R.id.check_report).setVisibility(View.GONE);
            ProgressBar progressBar = holder.getView(R.id.progressBar);
            TextView progress = holder.getView(R.id.progress_text);
            // Percent done with integer division: 8 total and 3 left give 5 * 100 / 8 = 62.
            int result = (item.answerCardBean.questionTotal - item.answerCardBean.surplusQuestion) * 100 / item.answerCardBean.questionTotal;
            progressBar.setProgress(result);
            int currentQuestion = item.answerCardBean.questionTotal - item.answerCardBean.surplusQuestion;
            String text = currentQuestion + "/" + item.answerCardBean.questionTotal;
            // Colors the answered count, the text before the slash, such as "5" in "5/8".
            progress.setText(AppUtils.createTextSpan(text, 0, text.indexOf("/"), Color.parseColor("#32C5FF"), Color.WHITE));
        }
        // Items without video info hide the video block and never call bindVideo, leaving the
        // shared video fields as the last video row set them.
        if (item.videoInfos == null) {
            holder.getView(R.id.v_info).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v_info).setVisibility(View.VISIBLE);
            switch (item.videoInfos.rewardStatus) {
                case 2:
                    holder.getView(R.id.top_type_pic).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.top_type_pic, R.drawable.ic_specialpromote_new_00);
                    break;
                case 3:
                    holder.getView(R.id.top_type_pic).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.top_type_pic, R.drawable.ic_specialpromote_sendstar_03);
                    break;
                default:
                    holder.getView(R.id.top_type_pic).setVisibility(View.GONE);
                    break;
            }
            bindVideo(holder, item.videoInfos);
        }
        // Reads the layout position when clicked rather than when bound, so the reported position
        // follows later moves of the row.
        holder.getView(R.id.card_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAnswerCardClick(holder.getLayoutPosition(), item.answerCardBean, item.practiceBean);
            }
        });
    }

    /**
     * Configures one row's player and attaches its listeners; it also overwrites the adapter-wide
     * progressMs, seeking, student and progressRecord for this video.
     */
    private void bindVideo(BaseViewHolder holder, final VideoInfoBean videoInfo) {
        progressMs = videoInfo.playbackProgress;
        final StandardGSYVideoPlayer videoPlayer = holder.getView(R.id.detail_player);
        final CustomFontTextView goodNum = holder.getView(R.id.video_goodnum_text);
        final Group how_long = holder.getView(R.id.how_long);
        final AppCompatTextView durationText = holder.getView(R.id.duration_text);

        // A video already liked ignores taps; otherwise the host gets the id, the view to update
        // and the current count.
        goodNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoInfo.isGood) {
                    return;
                }
                listener.onGoodClick(videoInfo.id, goodNum, videoInfo.videoGoodNum);
            }
        });
        //增加封面
        ConstraintLayout.LayoutParams thumbLayoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
        // A cover view is created only the first time this player is bound, sized from the
        // player's own layout params; recycled players keep theirs.
        if (videoPlayer.getThumbImageView() == null) {
            RoundedImageView imageView = new RoundedImageView(mContext);
            RelativeLayout.LayoutParams firstLayoutParams = new RelativeLayout.LayoutParams(thumbLayoutParams.width, thumbLayoutParams.height);
            imageView.setLayoutParams(firstLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoPlayer.setThumbImageView(imageView);
        }

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Tag and position are both the adapter position, letting the player library tell rows
        // apart.
        videoPlayer.setPlayTag(holder.getAdapterPosition() + "");
        videoPlayer.setPlayPosition(holder.getAdapterPosition());
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        // Releases all players managed by GSYVideoManager whenever a video row binds, so binding a
        // new row ends any current playback.
        GSYVideoManager.releaseAllVideos();
        seeking = false;
        if (videoInfo.isGood) {
            goodNum.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_specialpromote_twophoto, 0, 0, 0);
        } else {
            goodNum.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_specialpromote_photo_01, 0, 0, 0);
        }
        // The watched label is shown only when a stored record exists for the student and the item
        // reports positive progress and length.
        student = ParentConfigCache.getInstance().getCurrentStudent();
        if (student != null) {
            progressRecord = AppDataManager.getInstance().findPreviewDataById
                    ((long) videoInfo.id, student.stuId, student.gradeId, student.classId, student.subId, modeType);
            if (progressRecord != null) {
                if (videoInfo.playbackProgress > 0 && videoInfo.videoTime > 0) {
                    how_long.setVisibility(View.VISIBLE);
                    // playbackProgress is in milliseconds and videoTime in seconds: a 120 s video
                    // with 120,000 ms or more shows the finished text.
                    if (videoInfo.playbackProgress >= videoInfo.videoTime * 1000) {
                        durationText.setText(R.string.watch_finished);
                    } else {
                        durationText.setText(String.format(mContext.getString(R.string.watched), TimeUtils.formatDuration(videoInfo.playbackProgress)));
                    }
                } else {
                    // INVISIBLE, not GONE, keeps the label's space in the layout.
                    how_long.setVisibility(View.INVISIBLE);
                    durationText.setText("");
                }
            } else {
                how_long.setVisibility(View.INVISIBLE);
            }
        } else {
            how_long.setVisibility(View.INVISIBLE);
        }
        goodNum.setText(videoInfo.videoGoodNumStr);
        goodNum.setVisibility(View.VISIBLE);
        RoundedImageView imageView = (RoundedImageView) videoPlayer.getThumbImageView();
        GlideUtil.loadWithPlaceholder(videoInfo.coverUrl, R.drawable.ic_default_336_208, imageView);
        videoPlayer.setUp(videoInfo.videoUrl, true, videoInfo.videoName);
        // Returning false leaves the start button's own touch and click handling in place; neither
        // case does anything.
        videoPlayer.getStartButton().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下事件
                        break;
                    case MotionEvent.ACTION_UP:
                        //抬起事件
                        break;
                }
                return false;
            }
        });

        //增加旋转
        if (orientationUtils == null) {
            // Created here with the first player bound; lock and fullscreen rebind it to their
            // own row's player. mContext must be a SpecialPromoteVideoExerciseActivity2, or this
            // cast throws.
            bindOrientation(videoPlayer);
        }
        // Rotation stays off until onPrepared enables it.
        orientationUtils.setEnable(false);
        // Each lock toggle rebinds the helper to this player and allows rotation only while
        // unlocked.
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    bindOrientation(videoPlayer);
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // This button is styled here and again on the fullscreen player after startFullscreen;
        // pressing it rebinds rotation to this row's player before going fullscreen.
        AppUtils.styleImageIcon(videoPlayer.getFullscreenButton());
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                bindOrientation(videoPlayer);
                startFullscreen(videoPlayer);
            }
        });

        // Runs on each progress update from the player; it clamps the displayed time and marks the
        // current 10-second slice.
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                //duration总时长
                progressMs = currentPosition;
                // progressMs keeps the raw position, while only the on-screen current time is
                // capped at the total.
                clampCurrentTime(videoPlayer);
                //小于0按0记录
                if (currentPosition < 0) {
                    currentPosition = 0;
                }
                // Rounds up to whole seconds before picking a slice: 9,001 ms gives 10 s and slice
                // 1, while 9,000 ms gives 9 s and slice 0.
                int seconds = currentPosition / 1000 + (currentPosition % 1000 > 0 ? 1 : 0);
                int segmentIndex = (seconds) / 10;
                // Writes into whichever record the adapter currently holds; a slice index at or
                // past the array length is skipped, as happens for a position at a multiple of 10
                // s that ends the video.
                if (progressRecord != null && progressRecord.getSegments().length > segmentIndex) {
                    progressRecord.getSegments()[segmentIndex] = true;
                    progressRecord.setCurrentPosition(currentPosition);
                    progressRecord.setDuration(duration);
                }
                LogUtils.error("progress:" + progress + ",secProgress:" + secProgress +
                        ",currentPosition:" + currentPosition + ",duration:" + duration);
            }
        });

        // The callback gets this row's views and player so lifecycle events can update them and
        // the shared record.
        videoPlayer.setVideoAllCallBack(new VideoAllListener(this, videoInfo, videoPlayer, how_long, goodNum, durationText));
    }

    /**
     * Builds the rotation helper for the given player, releasing the previous helper's listener
     * first; a call for the player it already serves does nothing.
     */
    private void bindOrientation(StandardGSYVideoPlayer player) {
        if (orientationUtils != null && orientationPlayer == player) {
            return;
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(((SpecialPromoteVideoExerciseActivity2) mContext), player);
        orientationPlayer = player;
    }

    /**
     * Caps the displayed current time at the total. The times are compared as text only when
     * both have the same width, for example "03:07" > "03:05".
     */
    private void clampCurrentTime(StandardGSYVideoPlayer player) {
        TextView current = player.findViewById(com.shuyu.gsyvideoplayer.lib.R.id.current);
        TextView total = player.findViewById(com.shuyu.gsyvideoplayer.lib.R.id.total);
        String currentText = current.getText().toString().trim();
        String totalText = total.getText().toString().trim();
        // Texts of different widths, such as "59:59" and "1:00:00", are left as they are.
        if (currentText.length() == totalText.length() && currentText.compareTo(totalText) > 0) {
            current.setText(total.getText());
        }
    }

    /**
     * Called from the fullscreen button and from FullscreenRunnable once a video is ready; it
     * relies on orientationUtils, which bindVideo creates for the first bound video.
     */
    final void startFullscreen(StandardGSYVideoPlayer player) {
        try {
            // Requests the orientation change first, then opens the window fullscreen player in
            // the activity.
            orientationUtils.resolveByClick();
            player.startWindowFullscreen(((SpecialPromoteVideoExerciseActivity2) mContext), true, true);
            // After 200 ms, restyles the fullscreen button of whatever player getCurrentPlayer
            // returns, and skips this if it returns null.
            player.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player.getCurrentPlayer() != null) {
                        AppUtils.styleImageIcon(player.getCurrentPlayer().getFullscreenButton());
                    }
                }
            }, 200);
        } catch (Exception ignore) {
            // Any exception, including a failed activity cast or a null orientationUtils, is
            // printed and otherwise swallowed.
            ignore.printStackTrace();
        }
    }
}
