/*
 * Shows one practice question in QuestionView3 and can also run a horizontal list of explanation
 * videos, sending each video's playback position to the presenter. The question data comes from
 * setData if it is called before the view is built. Otherwise initView2 loads the answer card from
 * ParentConfigCache and reads the index and flags from the fragment arguments. The adapter
 * callbacks, uploadPlaybackProgress and the lifecycle methods share the playback state: the
 * prepared bean, its position, its player, its orientation helper, the last reported position and
 * the duration, so onPause and onDestroy can still submit the last known position. Time spent on
 * the question is timed under a key built from the student identity and the question bank id; the
 * timer starts on resume when the fragment is visible and is saved on pause.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.presenter2.PracticePresenter;

import java.util.List;

/**
 * 每道题的答案卡
 */

public class SpecialPromotePracticeQuestionFragment extends BaseLazyFragment<PracticePresenter> {
    public static final String INTENT_DATA = "AnswerCardBean";
    /**
     * Argument key for the question index; initView2 reads it into questionIndex.
     */
    public static final String INTENT_DATA_INDEX = "AnswerCardBean_INDEX";
    @BindView(R.id.questionView3)
    QuestionView3 questionView3;
    /**
     * Size in pixels of each video card. initVideoList sets it before creating the adapter, which
     * copies it.
     */
    int itemWidth;
    int itemHeight;
    private AnswerCardBean answerCard;
    private BaseMvpActivity activity;
    private int questionIndex;
    private QuestionView3.QuestionListener answerQuestionListener;
    private boolean showAnswer;//是否需要显示答案
    private QuestionBankBean questionBank;//只要题目数据用来检测初始化时间用
    private int practiceId;
    private int examType;
    private TextView progressTextView;
    /**
     * Checked in initView2; when true, the question view's next-question button is hidden.
     */
    private boolean hideNextButton;

    @Override
    public int getLayoutId() {
        return R.layout.fg_special_promote_practice_question;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    private void initData() {

    }

    /**
     * 分发Activity回调
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the hosting activity pass results to the question view directly; onActivityResult
        // does the same for results delivered to the fragment itself.
        questionView3.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Call before the view is built: initView2 loads the cached card only while answerCard is
     * null, so data passed here is used instead. questionIndex and showAnswer set here are still
     * overwritten when fragment arguments exist.
     */
    public void setData(BaseMvpActivity activity, AnswerCardBean bean, QuestionBankBean questionBank, int questionIndex,
                        QuestionView3.QuestionListener questionListener, boolean showAnswer) {
        this.activity = activity;
        this.answerCard = bean;
        this.questionBank = questionBank;
        this.questionIndex = questionIndex;
        this.answerQuestionListener = questionListener;
        this.showAnswer = showAnswer;
    }

    /**
     * 初始化视频列表
     */
    public void initVideoList(RecyclerView videoRecyclerView, List<VideoDetailVosBean> videoDetailVos) {
        if (getActivity() == null && videoDetailVos == null) return;
        // Example with density 3 on a 1080 px wide screen: 72 dp is 216 px, so a single video card
        // is 864 px wide and 486 px high, keeping a 16:9 ratio.
        itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(72);
        itemHeight = (int) (itemWidth * 9f / 16f);
        if (videoDetailVos != null) {
            if (videoDetailVos.size() > 1) {//显示两个
                // With more than one video, twice the margin is removed: 1080 - 432 = 648 px wide,
                // and 648 * 9 / 16 = 364.5, truncated to 364 px high.
                itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(72) * 2;
                itemHeight = (int) (itemWidth * 9f / 16f);
            }
        }
        // Cards scroll horizontally in their normal order.
        videoRecyclerView.setLayoutManager(new XLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        (videoAdapter = new BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder>(R.layout.item_video_in_question, videoDetailVos) {
            // These fields shadow the fragment's itemWidth and itemHeight and copy the size that
            // initVideoList computed for this list.
            private int itemWidth;
            private int itemHeight;

            {
                // Copied once when the adapter is built, so later changes to the fragment's fields
                // do not resize this adapter's cards.
                itemWidth = SpecialPromotePracticeQuestionFragment.this.itemWidth;
                itemHeight = SpecialPromotePracticeQuestionFragment.this.itemHeight;
            }

            @Override
            protected void convert(BaseViewHolder helper, VideoDetailVosBean item) {
                // This position is also the player's play tag and play position, which the scroll
                // listener compares against the playing item.
                int position = helper.getAdapterPosition();
                helper.addOnClickListener(R.id.lyGoodThum);
                TextView tvName = helper.getView(R.id.tvVideoName);
                helper.setText(R.id.tvVideoName, item.videoName);
                // Lock status 2 or 3 shows the watch button and the unlock icon; any other value
                // hides the button and removes the icon.
                if (item.lockStatus == 2 || item.lockStatus == 3) {
                    helper.setVisible(R.id.tvLookVideo, true);
                    helper.addOnClickListener(R.id.tvLookVideo);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_unlock, 0, 0, 0);
                } else {
                    helper.setVisible(R.id.tvLookVideo, false);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                ConstraintLayout lyContent = helper.getView(R.id.lyContent);
                // Holders are recycled, so the size is applied either with new params or by
                // changing the existing ones on each bind.
                if (lyContent.getLayoutParams() == null) {
                    lyContent.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
                } else {
                    lyContent.getLayoutParams().width = itemWidth;
                    lyContent.getLayoutParams().height = itemHeight;
                }

                //防止一开始没有设置,重复设置
                StandardGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.videoPlayer);
                // The thumbnail view is created once per player view and reused by recycled
                // holders; the cover image is reloaded into it on every bind.
                if (gsyVideoPlayer.getThumbImageView() == null) {
                    RoundedImageView roundedImageView = new RoundedImageView(getActivity());
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    roundedImageView.setLayoutParams(param);
                    roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    gsyVideoPlayer.setThumbImageView(roundedImageView);
                }
                //fitxy是使全部内容显示在ImageView中并填充控件，如果ImageView和原图宽高比不同，图片会被拉伸。
                //centercorp是将图片的中心对齐控件中心，等比例放大图片，以确保图片全部在ImageView中，填充时不被拉伸
                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.drawable.ic_video_cover, (RoundedImageView) gsyVideoPlayer.getThumbImageView());
                gsyVideoPlayer.setUp(item.videoUrl, true, item.videoName);
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                // Tag and position both hold the adapter position, e.g. item 1 gets tag "1" and
                // position 1.
                gsyVideoPlayer.setPlayTag(position + "");
                gsyVideoPlayer.setPlayPosition(position);
                //全屏参数
                gsyVideoPlayer.setAutoFullWithSize(true);
                gsyVideoPlayer.setReleaseWhenLossAudio(false);
                gsyVideoPlayer.setShowFullAnimation(true);
                gsyVideoPlayer.setIsTouchWiget(false);
                //视频进度
                helper.setGone(R.id.progress, true);
                // playbackProgress is in milliseconds and videoTime is in seconds, hence the
                // factor 1000. With videoTime 120, a progress of 120000 or more reads fully
                // played, and 45000 shows the formatted played time.
                if (item.playbackProgress > 0) {
                    if (item.videoTime > 0) {
                        if (item.playbackProgress >= item.videoTime * 1000) {
                            helper.setText(R.id.tvVideoProgress, R.string.fully_play);
                        } else {
                            helper.setText(R.id.tvVideoProgress, String.format(getString(R.string.has_played), TimeUtils.formatTime(item.playbackProgress)));
                        }
                    } else {
                        helper.setText(R.id.tvVideoProgress, "");
                    }
                } else {
                    helper.setText(R.id.tvVideoProgress, "");
                }
                //处理点赞
                helper.setImageResource(R.id.ivVideoGood, item.isGood ? R.drawable.ic_video_good_gray : R.drawable.ic_video_good);
                helper.setText(R.id.tvVideoGood, item.videoGoodNumStr);
                // A new orientation helper is made on each bind for this player. It stays disabled
                // until the video is prepared or the lock is released.
                OrientationUtils orientationUtils = new OrientationUtils(getActivity(), gsyVideoPlayer);
                orientationUtils.setEnable(false);
                gsyVideoPlayer.setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null)
                            orientationUtils.setEnable(!lock);
                    }
                });
                //美化全屏按钮
                AppUtils.styleImageIcon(gsyVideoPlayer.getFullscreenButton());
                // The fullscreen button turns the screen to landscape, then opens the player
                // fullscreen with the action bar and status bar hidden.
                gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                        gsyVideoPlayer.startWindowFullscreen(getActivity(), true, true);
                        // After startWindowFullscreen, getCurrentPlayer can return the fullscreen
                        // player, whose button is styled after a 200 ms delay.
                        gsyVideoPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //延迟一点美化全屏按钮
                                if (gsyVideoPlayer.getCurrentPlayer() != null) {
                                    AppUtils.styleImageIcon(gsyVideoPlayer.getCurrentPlayer().getFullscreenButton());
                                }
                            }
                        }, 200);
                    }
                });
                // currentProgress is one fragment field shared by all items, so it holds the last
                // position reported by whichever player is running, in the same milliseconds unit
                // as getDuration.
                gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        currentProgress = currentPosition;
                    }
                });
                gsyVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                    }

                    // Once a video is ready it becomes the fragment's current video. The previous
                    // video's orientation helper is released, and this player, bean, position and
                    // progress label are stored for handleConfigurationChanged,
                    // uploadPlaybackProgress and the lifecycle methods.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        orientationUtils.setEnable(true);
                        if (SpecialPromotePracticeQuestionFragment.this.orientationUtils != null
                                && SpecialPromotePracticeQuestionFragment.this.orientationUtils != orientationUtils) {
                            SpecialPromotePracticeQuestionFragment.this.orientationUtils.releaseListener();
                        }
                        SpecialPromotePracticeQuestionFragment.this.orientationUtils = orientationUtils;
                        //1s
                        videoDurationSeconds = (int) (gsyVideoPlayer.getDuration() / 1000);
                        playingVideoPlayer = gsyVideoPlayer;
                        progressTextView = helper.getView(R.id.tvVideoProgress);
                        playingPosition = position;
                        // A saved position at or past the end restarts playback from 0.
                        if (item.playbackProgress >= gsyVideoPlayer.getDuration()) {//已经播放到末尾
                            item.playbackProgress = 0;
                        }
                        playingVideo = item;
                        helper.setGone(R.id.progress, false);
                        //视频播放完成 重置手动事件
                        if (item.clickSeekBar && item.playbackProgress >= gsyVideoPlayer.getDuration()) {
                            gsyVideoPlayer.seekTo(0);
                            item.clickSeekBar = false;
                        } else {
                            //恢复播放
                            if (item.playbackProgress > 0) {
                                // Resumes from the saved position, e.g. 45000 seeks to 45 s.
                                gsyVideoPlayer.seekTo(item.playbackProgress);
                            }
                        }
                        // Read through isVideoPrepared; it is never reset to false here.
                        videoPrepared = true;
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        // Stopping by a click submits the last reported position for this item.
                        uploadPlaybackProgress(item, currentProgress, position);
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {
                        // Marks a manual seek on the bean; onPrepared reads and clears this flag.
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // On completion the full duration is submitted, so the item reads as fully
                        // played.
                        helper.setGone(R.id.progress, true);
                        helper.setText(R.id.tvVideoProgress, R.string.fully_play);
                        currentProgress = gsyVideoPlayer.getDuration();
                        uploadPlaybackProgress(item, currentProgress, position);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Leaving fullscreen submits progress, then the orientation helper returns
                        // the screen to portrait.
                        uploadPlaybackProgress(item, currentProgress, position);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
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

                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {

                    }

                    @Override
                    public void onClickBlankFullscreen(String url, Object... objects) {

                    }
                });
            }
        }).setOnItemChildClickListener((adapter, view, position) ->
                onItemChildClick(adapter, view, position));
        videoRecyclerView.setAdapter(videoAdapter);
        // Adds 15 dp of spacing between cards.
        videoRecyclerView.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dp2px(15)));
        // Binding lets getViewByPosition in onItemChildClick find the like icon and count views of
        // a card.
        videoAdapter.bindToRecyclerView(videoRecyclerView);
        videoRecyclerView.setNestedScrollingEnabled(false);
        videoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the playing item, found by its tag matching its position, scrolls fully out
                // of the visible range, all players are released and every item is bound again,
                // unless the player is fullscreen.
                try {
                    //dx大于0，左滑动；dx小于0右滑动
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //算第一个可见 最后一个可见
                    int firstVisibility = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibility = layoutManager.findLastVisibleItemPosition();
                    //大于0说明有播放
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals("" + position)) {
                            //当前播放视频不可视
                            if ((position < firstVisibility || position > lastVisibility)) {
                                if (GSYVideoManager.isFullState(getActivity())) {
                                    return;
                                }
                                //释放
                                GSYVideoManager.releaseAllVideos();
                                videoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception during this check is printed, and scrolling goes on.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Duration in seconds of the last prepared video; 0 until a video is prepared.
     */
    private int videoDurationSeconds;
    /**
     * Last reported position in milliseconds of whichever video is playing.
     */
    private int currentProgress;
    /**
     * Sends the item id, secondTreeId, practiceId, the position and videoDurationSeconds, but only
     * once some video has been prepared and a presenter exists. The bean and the label change only
     * after the request succeeds.
     */
    private void uploadPlaybackProgress(VideoDetailVosBean item, int currentProgress, int position) {
        if (item != null && presenter != null&&videoDurationSeconds!=0) {
            ((PracticePresenter) presenter).submitPracticeRecord(new ApiListener(getContext()) {
                @Override
                public void onError(Object o) {
                    super.onError(o);
                }

                @Override
                public void onSuccess(Object o) {
                    // Nothing is updated once the fragment is no longer attached to an activity.
                    if(getActivity()==null) return;
                    item.playbackProgress = currentProgress;
                    // The label changes only while the adapter still holds the same video at that
                    // position.
                    if (videoAdapter != null&&item.id == videoAdapter.getData().get(position).id) {
                        videoAdapter.getData().get(position).playbackProgress = currentProgress;
                        if (progressTextView != null) {
                            if (currentProgress > 0) {
                                // Example with a duration of 300 s: 300000 ms or more reads fully
                                // played, a smaller position shows the played time, and 0 clears
                                // the label.
                                if (currentProgress >= videoDurationSeconds * 1000) {
                                    progressTextView.setText(R.string.fully_play);
                                } else {
                                    progressTextView.setText(String.format(getString(R.string.has_played), TimeUtils.formatTime(currentProgress)));
                                }
                            } else {
                                progressTextView.setText("");
                            }
                        }
                    }
                }
            }, item.id, secondTreeId, practiceId, currentProgress, videoDurationSeconds);
        }
    }

    private BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder> videoAdapter;

    /**
     * A like is sent only for a video not yet liked. On success the icon turns gray and the shown
     * count goes up by one, unless the count text ends in 万; that text cannot be parsed as an
     * integer, so it stays as it is. Example: "12" becomes 13, formatted by formatWan.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.lyGoodThum) {
            VideoDetailVosBean vo = ((VideoDetailVosBean) adapter.getData().get(position));
            if (vo != null) {
                if (!vo.isGood) {
                    presenter.loadPracticeCard(new ApiListener() {
                        @Override
                        public void onSuccess(Object o) {
                            vo.isGood = true;
                            ((AppCompatImageView) adapter.getViewByPosition(position, R.id.ivVideoGood)).setImageResource(R.drawable.ic_video_good_gray);
                            if (!vo.videoGoodNumStr.endsWith("万")) {
                                int newGood = Integer.parseInt(vo.videoGoodNumStr) + 1;
                                CustomFontTextView tvVideoGood = (CustomFontTextView) adapter.getViewByPosition(position, R.id.tvVideoGood);
                                tvVideoGood.setText(FormatUtils.formatWan(newGood));
                            }
                        }
                    }, vo.id);
                }
            }
        }
    }

    private VideoDetailVosBean playingVideo;
    private int playingPosition;
    /**
     * Set by onPause, cleared by onResume, and read through isPaused.
     */
    private boolean paused;
    private boolean videoPrepared;
    /**
     * Set by setUserVisibleHint; onResume starts the question timer only when it is true.
     */
    private boolean userVisible;//用户是否可见
    private StandardGSYVideoPlayer playingVideoPlayer;
    private OrientationUtils orientationUtils;
    /**
     * Read from the fragment arguments and sent with every progress submission.
     */
    private int secondTreeId;

    public boolean isPaused() {
        return paused;
    }

    public boolean isVideoPrepared() {
        return videoPrepared;
    }


    /**
     * 手动处理横竖屏切换逻辑
     *
     * @param newConfig          newConfig
     * @param fullFitVideoView   是否铺满全屏
     * @param hideStatusBarAndNaviBar 是否隐藏状态栏和actionbar
     */
    public void handleConfigurationChanged(Activity activity, Configuration newConfig, boolean fullFitVideoView, boolean hideStatusBarAndNaviBar) {
        // Only the last prepared player receives the change, together with its orientation helper;
        // before any video is prepared nothing happens.
        if (playingVideoPlayer != null) {
            playingVideoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, fullFitVideoView, hideStatusBarAndNaviBar);
        }
    }


    /**
     * Lock status 1 passes true for both lock flags to the question view; any other status passes
     * false.
     */
    private void bindAnswerCard(AnswerCardBean answerCard) {
        this.answerCard = answerCard;
        questionView3.setShowRecordTime(true);
        questionView3.bindData(activity, answerCard, questionIndex, answerQuestionListener, showAnswer
                , answerCard.lockStatus == 1,
                answerCard.lockStatus == 1, 0);
    }

    /**
     * The timer key is "<student identity>,<question bank id>", e.g. "7,42". endStudyReport saves
     * under the same key, so questionBank must be set before either runs.
     */
    public void startStudyReport() {
        if (questionView3 == null) return;
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) return;
        questionView3.startTimer(ParentConfigCache.getInstance().getCurrentStudent().getIndentity() + "," + questionBank.id);
    }

    public void pauseQuestionView() {
        if (questionView3 == null) return;
        // Stops the timer without saving; onPause calls endStudyReport first, so the time is saved
        // before it stops.
        questionView3.stopTimer();
    }

    public void endStudyReport() {
        if (questionView3 == null) return;
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) return;
        questionView3.saveTimeSpent(ParentConfigCache.getInstance().getCurrentStudent().getIndentity() + "," + questionBank.id);
    }

    @Override
    protected void initView2(final Bundle savedInstanceState, View rootView) {
        // The presenter is created and attached here, so presenter calls only work after the view
        // is built.
        presenter = new PracticePresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            questionIndex = bundle.getInt(INTENT_DATA_INDEX);
            showAnswer = bundle.getBoolean("showAnswer");
            secondTreeId = bundle.getInt("secondTreeId");
            practiceId = bundle.getInt("practiceId");
        }
        initData();
        // When setData was not called, the card comes from ParentConfigCache and the question is
        // chosen by the argument index. The answer listener is taken only when the host is
        // SpecialPromotePracticeActivity.
        if (answerCard == null) {
            answerCard = ParentConfigCache.getInstance().getParentObject(AnswerCardBean.class);
            activity = (BaseMvpActivity) getActivity();
            questionBank = answerCard.questionBanks.get(questionIndex);
            if (activity instanceof SpecialPromotePracticeActivity) {
                answerQuestionListener = ((SpecialPromotePracticeActivity) activity).getAnswerQuestionListener();
            }
        }
        if (answerCard != null) {
            examType = answerCard.examType;
            bindAnswerCard(answerCard);
        }
        if (hideNextButton) {
            questionView3.setNextQuestionButtonVisibel(false);
        }
        setNeedRefresh(false);
    }

    /**
     * 更新题目锁定状态
     */
    public void updateLockStatus(boolean lock, int nextIndex) {
        // Locking sets status 1 and unlocking sets status 2. When rebinding, the answer is shown
        // if this question is nextIndex, e.g. questionIndex 3 and nextIndex 3; otherwise the
        // stored showAnswer applies.
        if (lock) {
            answerCard.lockStatus = 1;
        } else {
            answerCard.lockStatus = 2;
        }
        if (questionView3 != null) {
            questionView3.bindData(activity, answerCard, questionIndex, answerQuestionListener, questionIndex == nextIndex ? true : showAnswer
                    , lock, lock, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        questionView3.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The last known position of the current video is submitted before the players are
        // released.
        uploadPlaybackProgress(playingVideo, currentProgress, playingPosition);
        super.onDestroy();
        //销毁全部视频资源
        GSYVideoManager.releaseAllVideos();
        // This only releases the OrientationUtils of the last prepared video. Earlier ones were
        // released when a later video was prepared.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError(Object o) {
        // Presenter errors end any refresh and reach the question view as a failed submission.
        finishRefreshing();
        questionView3.onSubmitFailed(o);
    }

    @Override
    public void loadMoreData() {
    }

    @Override
    public void refreshData2() {
    }

    @Override
    public void onPause() {
        // Pauses video playback, saves the study time and stops the timer, then submits the
        // current video's position.
        super.onPause();
        GSYVideoManager.onPause();
        endStudyReport();
        pauseQuestionView();
        uploadPlaybackProgress(playingVideo, currentProgress, playingPosition);
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts only when the fragment was last marked visible to the user.
        if (userVisible) {
            startStudyReport();
        }
        paused = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only records visibility; onResume is what reads it.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }
}
