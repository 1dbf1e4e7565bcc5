/*
 * Shows one question from a shared answer card through QuestionView3 and a horizontal list of
 * video explanations played with GSYVideoPlayer. The card comes from setupData or, failing that,
 * from the object cached in ParentConfigCache, and the argument index picks which question bank is
 * shown. Each bound player reports into fragment-wide fields (active row, position, duration), so
 * whichever video was prepared last is the one whose progress is posted on stop, completion,
 * fullscreen exit, pause and destroy. Locked videos open an unlock dialog after the balance loads,
 * and the presenter's LiveData then marks them unlocked. The question timer is started and saved
 * by the lifecycle callbacks and the visibility hint.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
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
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.question.QuestionView3;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.ExerciseRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.event.paper_train.UnlockSuccessEvent;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.dialog.BeanUnlockDialog;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's BaseView: failures come back through onError, while unlock results
 * arrive through the LiveData observed in observeUnlockData rather than through onSuccess.
 */
public class WrongTopicBookAnswerQuestionFragment extends BaseLazyFragment<WrongTopicBookPresenter> implements BaseView {
    public static final String INTENT_DATA = "AnswerCardBean";
    /**
     * Argument key for the question position, built from INTENT_DATA, so it reads
     * "AnswerCardBean_INDEX".
     */
    public static final String INTENT_DATA_INDEX = INTENT_DATA + "_INDEX";
    @BindView(R.id.question_views)
    QuestionView3 questionView3;
    private BaseMvpActivity baseActivity;
    private AnswerCardBean answerCard;
    private QuestionBankBean questionBank;
    private int index;
    private QuestionView3.QuestionListener answerListener;
    /**
     * Set only by setUserVisibleHint and read in onResume, so the question timer restarts only for
     * the page the user is looking at.
     */
    private boolean visibleToUser;
    private int answerStatus;
    private long paperId;
    BeanUnlockDialog beanUnlockDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_question;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View mRootView) {
        // The presenter must exist before observeUnlockData runs, because that method casts it and
        // subscribes to its LiveData.
        presenter = new WrongTopicBookPresenter();

        Bundle arguments = getArguments();
        if (arguments != null) {

            // Bundle.getInt returns 0 when the key is absent, so a missing index shows the first
            // question bank.
            index = arguments.getInt(INTENT_DATA_INDEX);
            answerStatus = arguments.getInt("answerStatus");
            paperId = arguments.getLong("paperId");

        }

        initState();

        // answerCard is already non-null only when setupData ran before this point; otherwise it
        // is read from the cache. The cache must then hold an AnswerCardBean whose questionBanks
        // list has an entry at index.
        if (answerCard == null) {

            answerCard = (AnswerCardBean) ParentConfigCache.getInstance().getParentObject(AnswerCardBean.class);
            baseActivity = (BaseMvpActivity) getActivity();
            questionBank = answerCard.questionBanks.get(index);

            // The answer listener is taken from the host only when the host is
            // WrongTopicBookAnswerQuestionActivity; in any other host it keeps whatever setupData
            // gave it.
            if (baseActivity instanceof WrongTopicBookAnswerQuestionActivity) {
                answerListener = ((WrongTopicBookAnswerQuestionActivity) baseActivity).getAnswerQuestionListener();
            }
        }

        if (answerCard != null) {
            bindAnswerCard(answerCard);
        }

        setNeedRefresh(false);

        observeUnlockData();

    }

    /**
     * Holds the OrientationUtils of the most recently prepared player; onPrepared swaps it and
     * disables and releases the previous one.
     */
    OrientationUtils orientationUtils;

    /**
     * Forwards a configuration change to the last prepared player together with its orientation
     * helper, and does nothing until some video has been prepared.
     */
    public void onVideoConfigurationChanged(Activity activity, Configuration newConfig, boolean needChangeOrientation, boolean needSaveLand) {
        if (videoPlayer != null) {
            videoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, needChangeOrientation, needSaveLand);
        }
    }

    /**
     * Supplies the card, question, index and listener directly; called before initView2, it makes
     * that method skip the cache lookup, because answerCard is then non-null.
     */
    public void setupData(BaseMvpActivity baseActivity, AnswerCardBean answerCard, QuestionBankBean questionBank, int index, QuestionView3.QuestionListener listener, boolean isSubmit) {

        this.baseActivity = baseActivity;
        this.answerCard = answerCard;
        this.questionBank = questionBank;
        this.index = index;
        this.answerListener = listener;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void refreshData2() {
    }


    @Override
    public void loadMoreData() {
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }


    NotUnlockBeanPopupView notUnlockPopup;

    /**
     * Shown when the balance is below the chosen unlock price; its confirm button opens the screen
     * for buying beans.
     */
    public void showNotUnlockPopup() {
        notUnlockPopup = new NotUnlockBeanPopupView(getContext(), new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {

                startBuyBeans();
            }
        });
        new XPopup.Builder(getContext()).asCustom(notUnlockPopup).show();
    }

    /**
     * The item of the player that last reached onPrepared; onPause and onDestroy save progress for
     * it.
     */
    private VideoDetailVosBean currentVideo;
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Item size in pixels, computed in initVideoList and read by every item bind.
     */
    int videoWidth;
    int videoHeight;

    private BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder> videoAdapter;

    /**
     * Builds the horizontal video list; it returns without doing anything when the fragment is
     * detached or the list is null. Each item is sized to 16:9 from the screen width: on a 1080 px
     * screen at density 3, 72 dp is 216 px, so one video is 864 × 486 px.
     */
    public void initVideoList(RecyclerView rv, List<VideoDetailVosBean> videoList) {
        if (getActivity() == null || videoList == null) {
            return;
        }

        videoWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(72.0F);
        videoHeight = ((int) ((videoWidth * 9f) / 16));

        // With more than one video, another 72 dp is taken off: on the same screen the width is
        // 1080 − 432 = 648 px and the height is 364.5, truncated to 364.
        if (videoList.size() > 1) {
            videoWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(72.0F) * 2;
            videoHeight = ((int) ((videoWidth * 9f) / 16));
        }


        rv.setLayoutManager(new XLinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        videoAdapter = new BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder>(R.layout.item_video_view_layout, videoList) {

            @Override
            protected void convert(final BaseViewHolder helper, final VideoDetailVosBean item) {
                // The position is captured at bind time; the callbacks below use it as the active
                // row and as the index passed to saveProgress.
                final int position = helper.getAdapterPosition();
                // Each bound item keeps its own mask for the callbacks below.
                final LinearLayout playMask = helper.getView(R.id.play_mask);

                // A tap on the mask goes to onItemChildClick, where a play_mask click sends a like
                // request.
                helper.addOnClickListener(R.id.play_mask);


                // lockStatus 2 shows the unlock overlay and a lock icon on the name; every other
                // value hides both. A successful unlock sets the status to 1, and the list
                // redraws.
                if (item.lockStatus == 2) {
                    TextView tvName = helper.getView(R.id.tvName);
                    helper.setVisible(R.id.view_unlock, true);
                    helper.addOnClickListener(R.id.view_unlock);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lock, 0, 0, 0);
                } else {
                    TextView tvName = helper.getView(R.id.tvName);
                    helper.setVisible(R.id.view_unlock, false);
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                ConstraintLayout itemLayout = helper.getView(R.id.item_layout);
                // Recycled holders keep their layout params, so the existing ones are resized in
                // place and new ones are created only when none are set.
                if (itemLayout.getLayoutParams() == null) {
                    itemLayout.setLayoutParams(new ConstraintLayout.LayoutParams(videoWidth, videoHeight));
                } else {
                    itemLayout.getLayoutParams().width = videoWidth;
                    itemLayout.getLayoutParams().height = videoHeight;
                }

                final StandardGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.dc);
                // The rounded thumbnail is created once per player view and then kept by the
                // recycled holder; the cover image is reloaded on every bind.
                if (gsyVideoPlayer.getThumbImageView() == null) {
                    RoundedImageView roundedImageView = new RoundedImageView(getActivity());
                    roundedImageView.setLayoutParams(new RelativeLayout.LayoutParams(videoWidth, videoHeight));
                    roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    gsyVideoPlayer.setThumbImageView(roundedImageView);
                }

                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.mipmap.file_type_video, (RoundedImageView) gsyVideoPlayer.getThumbImageView());

                gsyVideoPlayer.setUp(item.videoUrl, true, item.videoName);
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏标题
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                // The tag and position are both the adapter position, so the scroll listener can
                // match GSYVideoManager's playing tag against position + "" to find the playing
                // row.
                gsyVideoPlayer.setPlayTag(helper.getAdapterPosition() + "");
                gsyVideoPlayer.setPlayPosition(helper.getAdapterPosition());
                gsyVideoPlayer.setAutoFullWithSize(true);
                gsyVideoPlayer.setReleaseWhenLossAudio(false);
                gsyVideoPlayer.setShowFullAnimation(true);
                gsyVideoPlayer.setIsTouchWiget(false);
                helper.setText(R.id.tvName, item.videoName);
                helper.setGone(R.id.pb_loading, true);
                // playbackProgress is in milliseconds and videoTime in seconds: with videoTime
                // 120, progress of 120000 or more shows the learned text, 45000 shows the watched
                // text with the formatted time, and zero progress or a zero videoTime leaves the
                // text empty.
                if (item.playbackProgress > 0) {
                    if (item.videoTime > 0) {
                        if (item.playbackProgress >= (item.videoTime * 1000)) {
                            helper.setText(R.id.tv_watch_progress, R.string.has_learned);
                        } else {
                            helper.setText(R.id.tv_watch_progress, String.format(getString(R.string.has_watched_percent), TimeUtils.formatTime(item.playbackProgress)));
                        }
                    } else {
                        helper.setText(R.id.tv_watch_progress, "");
                    }
                } else {
                    helper.setText(R.id.tv_watch_progress, "");
                }

                helper.setImageResource(R.id.img_good, item.isGood ? R.mipmap.icon_good_selected : R.mipmap.good);
                helper.setText(R.id.text_good, item.videoGoodNumStr);

                // Each bind creates its own orientation helper and keeps it disabled; it is
                // enabled once this player is prepared, and the lock button then toggles it.
                final OrientationUtils rotationUtils = new OrientationUtils(getActivity(), gsyVideoPlayer);
                rotationUtils.setEnable(false);
                gsyVideoPlayer.setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (rotationUtils != null) {
                            //配合下方的onConfigurationChanged
                            rotationUtils.setEnable(!lock);
                        }
                    }
                });

                AppUtils.styleImageIcon(gsyVideoPlayer.getFullscreenButton());
                // Entering fullscreen builds a separate player, so its fullscreen button is
                // restyled 200 ms later through getCurrentPlayer.
                gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rotationUtils.resolveByClick();

                        gsyVideoPlayer.startWindowFullscreen(getActivity(), true, true);
                        gsyVideoPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (gsyVideoPlayer.getCurrentPlayer() != null) {
                                    AppUtils.styleImageIcon(gsyVideoPlayer.getCurrentPlayer().getFullscreenButton());
                                }
                            }
                        }, 200);

                    }
                });


                // All items write into one fragment field, so currentPosition (in milliseconds)
                // always holds the last progress reported by any player.
                gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        WrongTopicBookAnswerQuestionFragment.this.currentPosition = currentPosition;
                    }
                });


                gsyVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                    }

                    // Makes this item the active video: the previous orientation helper is
                    // disabled and released, and the fragment fields (player, duration in seconds,
                    // progress text, row, item) are pointed at this row.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        if (orientationUtils != null && orientationUtils != rotationUtils) {
                            orientationUtils.setEnable(false);
                            orientationUtils.releaseListener();
                        }
                        rotationUtils.setEnable(true);
                        orientationUtils = rotationUtils;
                        videoDuration = gsyVideoPlayer.getDuration() / 1000;
                        videoPlayer = gsyVideoPlayer;

                        progressText = helper.getView(R.id.tv_watch_progress);
                        playingPosition = position;
                        // Saved progress at or past the end (both in milliseconds) is reset to 0,
                        // so a finished video starts again from the beginning.
                        if (item.playbackProgress >= gsyVideoPlayer.getDuration()) {
                            item.playbackProgress = 0;
                        }
                        currentVideo = item;

                        helper.setGone(R.id.pb_loading, false);
                        // After the reset above, any saved progress above zero is resumed by
                        // seeking to it; otherwise playback starts from the beginning.
                        if (item.clickSeekBar && item.playbackProgress >= gsyVideoPlayer.getDuration()) {
                            gsyVideoPlayer.seekTo(0);
                            item.clickSeekBar = false;
                        } else {
                            if (item.playbackProgress > 0) {
                                gsyVideoPlayer.seekTo(item.playbackProgress);
                            }
                        }
                        prepared = true;
                        if (playMask != null) {
                            playMask.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {

                    }

                    // Stopping saves the current position for this item and shows the mask again,
                    // so the next tap on it resumes playback.
                    @Override
                    public void onClickStop(String url, Object... objects) {
                        saveProgress(item, currentPosition, position);
                        if (playMask != null) {
                            playMask.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        if (playMask != null) {
                            playMask.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        if (playMask != null) {
                            playMask.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {
                        // The flag is read in onPrepared when it decides where to seek.
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {
                        item.clickSeekBar = true;
                    }

                    // On completion the position is set to the full duration, so the save marks
                    // the video as learned: 95400 ms gives videoDuration 95, and 95400 ≥ 95 ×
                    // 1000.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        helper.setGone(R.id.pb_loading, true);
                        helper.setText(R.id.tv_watch_progress, R.string.has_learned);
                        WrongTopicBookAnswerQuestionFragment.this.currentPosition = gsyVideoPlayer.getDuration();
                        saveProgress(item, currentPosition, position);
                        if (playMask != null) {
                            playMask.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    // Leaving fullscreen saves progress and sends the orientation helper back to
                    // portrait.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        //列表返回的样式判断
                        saveProgress(item, currentPosition, position);
                        if (rotationUtils != null) {
                            rotationUtils.backToProtVideo();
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
        };

        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        rv.setAdapter(videoAdapter);
        rv.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dpToPx(15.0F)));
        // Binding the adapter to the RecyclerView lets getViewByPosition in the like callback find
        // the row's views.
        videoAdapter.bindToRecyclerView(rv);
        rv.setNestedScrollingEnabled(false);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // When the playing row (matched by both position and tag) scrolls outside the visible
            // range, all videos are released and the list is rebound, unless a player is in
            // fullscreen. An exception thrown here is printed and ignored.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals(position + "")) {
                            if (position < firstItem || position > lastItem) {
                                //是否全屏
                                if (GSYVideoManager.isFullState(getActivity())) {
                                    return;
                                }
                                GSYVideoManager.releaseAllVideos();
                                videoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Routes child clicks: a play_mask tap sends one like per video, and a view_unlock tap starts
     * the unlock flow.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailVosBean item = (VideoDetailVosBean) adapter.getData().get(position);
        if (view.getId() == R.id.play_mask) {
            if (item == null) {
                return;
            }
            // An already-liked video sends no second request.
            if (item.isGood) {
                return;
            }
            ExerciseRequests.likeErrorVideo(new ApiListener() {
                @Override
                public void onSuccess(Object object) {
                    // On success the model and the visible row are updated in place, without
                    // rebinding the whole list.
                    item.isGood = true;
                    AppCompatImageView goodView = (AppCompatImageView) adapter.getViewByPosition(position, R.id.img_good);
                    if (goodView != null) {
                        goodView.setImageResource(R.mipmap.icon_good_selected);
                    }
                    // A count already carrying this suffix is not parsed, so only the icon
                    // changes; a plain count such as "12" becomes 13, is stored, and is shown
                    // through formatWan.
                    if (item.videoGoodNumStr.endsWith("万")) {
                        return;
                    }
                    int value = Integer.parseInt(item.videoGoodNumStr)+1;
                    item.videoGoodNum = value;
                    item.videoGoodNumStr = FormatUtils.formatWan(value);
                    CustomFontTextView goodCount = (CustomFontTextView) adapter.getViewByPosition(position, R.id.text_good);
                    if (goodCount != null) {
                        goodCount.setText(FormatUtils.formatWan(value));
                    }
                }

            }, item.id);
        } else if (view.getId() == R.id.view_unlock) {
            checkUnlockBalance(item);
        }
    }

    /**
     * Fragment-wide playback state shared by all rows: currentPosition is in milliseconds,
     * videoDuration is in seconds and comes from the last prepared player, and playingPosition is
     * that player's adapter row.
     */
    private int currentPosition;
    private int videoDuration;
    private boolean prepared;
    private TextView progressText;
    private int playingPosition;
    private boolean paused;

    /**
     * Posts the position in milliseconds, the duration in seconds and the video id. It sends
     * nothing when there is no item or presenter, or when videoDuration is still 0 because no
     * video has been prepared.
     */
    private void saveProgress(final VideoDetailVosBean item, final int progressDuration, final int position) {
        if (item == null || presenter == null) {
            return;
        }
        if (videoDuration == 0) {
            return;
        }

        ExerciseRequests.recordErrorVideo(new ApiListener() {
            @Override
            public void onError(Object data) {
                super.onError(data);
            }

            @Override
            public void onSuccess(Object data) {
                // The reply can arrive after the fragment is detached, and getString then has no
                // context, so the UI update is skipped.
                if (getActivity() == null) {
                    return;
                }
                item.playbackProgress = progressDuration;
                // The row at the saved position is updated only if it still holds the same video
                // id.
                if (videoAdapter != null && item.id == videoAdapter.getData().get(position).id) {
                    videoAdapter.getData().get(position).playbackProgress = progressDuration;
                    if (progressText != null) {
                        if (progressDuration > 0) {
                            // Same threshold as in convert: 60000 ms against a 60 s video shows
                            // the learned text, and anything lower shows the watched time.
                            if (progressDuration >= (videoDuration * 1000)) {
                                progressText.setText(R.string.has_learned);
                            } else {
                                String strPct = TimeUtils.formatTime(progressDuration);
                                progressText.setText(String.format(getString(R.string.has_watched_percent), strPct));
                            }
                        } else {
                            progressText.setText("");
                        }
                    }
                }
            }
        }, progressDuration, videoDuration, item.id);
    }

    /**
     * The dialog is built only after a fresh balance arrives; a null result shows nothing.
     */
    private void checkUnlockBalance(VideoDetailVosBean videoDetailBean) {
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object data2) {
                if (data2 != null) {
                    BalanceBean balanceBean = (BalanceBean) data2;
                    showUnlockDialog(balanceBean, videoDetailBean);
                }
            }
        });
    }


    /**
     * The left button is the general price and the right button is the VIP price, hidden when
     * vipConfigOpen is false. Each button compares the balance captured when the dialog opened
     * with its own price, then asks the presenter to unlock with type 2 (right) or 1 (left), or
     * shows the not-enough popup.
     */
    private void showUnlockDialog(BalanceBean balance, VideoDetailVosBean videoDetailBean) {
        beanUnlockDialog = new BeanUnlockDialog.Builder(getContext())
                .withBeanBalance(balance.balance)
                .withInfo2("原价：" + videoDetailBean.price + "学豆")
                .withLeftBtnBeanPrice(videoDetailBean.videoGeneralPrice)
                .withRightBtnBeanPrice(videoDetailBean.videoVipPrice)
                .withHideRightBtn(!videoDetailBean.vipConfigOpen)
                .withVip(videoDetailBean.vipOpen)
                .withUnlockListener(new BeanUnlockDialog.BeanUnlockListener() {
                    @Override
                    public void onRightUnlock() {
                        if (balance.balance >= videoDetailBean.videoVipPrice) {
                            presenter.unlockErrorVideo(2, videoDetailBean.id);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onLeftUnlock() {
                        if (balance.balance >= videoDetailBean.videoGeneralPrice) {
                            presenter.unlockErrorVideo(1, videoDetailBean.id);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onAddBeans() {
                        startBuyBeans();
                    }
                })
                .show()
                .build();
    }


    private void startBuyBeans() {
        startActivity(new Intent(getContext(), BuyStudyBeansActivity.class));
    }

    /**
     * Both observers are tied to this fragment's lifecycle. The unlock result is the video id; the
     * adapter must already exist (initVideoList has run), since its data is read directly.
     */
    private void observeUnlockData() {
        ((WrongTopicBookPresenter) presenter).unlockErrorVideoData.observe(this, new StateDataObserver<Integer>() {
            @Override
            protected void onSuccess(Integer videoId) {
                List<VideoDetailVosBean> dataList = videoAdapter.getData();
                if (CollectionUtils.isEmpty(dataList)) {
                    return;
                }
                for (VideoDetailVosBean vod : dataList) {
                    // Each matching row is set to unlocked status 1 and the list redraws, so
                    // convert hides the lock overlay; each match also shows its own toast.
                    if (vod.id == videoId) {
                        vod.lockStatus = 1;
                        videoAdapter.notifyDataSetChanged();
                        AppUtils.showTextToast("解锁成功");
                    }
                }
            }
        });

        ((WrongTopicBookPresenter) presenter).getUnLock.observe(this, stateData -> {
            AppUtils.showTextToast("解锁成功");
            // The event is posted sticky, so a subscriber that registers later still receives it.
            EventBus.getDefault().postSticky(new UnlockSuccessEvent());
        });

    }


    /**
     * Prefers the live question view's value for this key, and falls back to the stored integer,
     * defaulting to 0.
     */
    public int getSavedQuestionIndex() {
        if (questionView3 != null) {
            return questionView3.getElapsedTime(getCacheKey());
        }
        return BaseSettingConfig.getInstance().readInt(getCacheKey(), 0);
    }

    /**
     * The key joins the student's identity and the question id with a comma, for example "7,42";
     * with no current student it is empty.
     */
    public String getCacheKey() {
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) {
            return "";
        }
        return ParentConfigCache.getInstance().getCurrentStudent().getIndentity() + "," + questionBank.id;
    }


    /**
     * Starts the question view's timer under this question's key; onResume calls it only while the
     * page is visible.
     */
    public void resumeQuestionView() {
        if (questionView3 != null) {
            questionView3.startTimer(getCacheKey());
        }
    }

    public void setQuestionViewActive(boolean active) {
        if (questionView3 != null) {
            questionView3.finishTimer(active);
        }
    }

    /**
     * Hands the card, index and listener to the question view in non-new mode with mode 1;
     * questionView3 must already be bound.
     */
    public void bindAnswerCard(AnswerCardBean answerCard) {
        this.answerCard = answerCard;
        boolean newMode = false;
        questionView3.setDataWithMode(baseActivity, answerCard, index, answerListener, newMode, 1);
    }

    /**
     * Stores the question view's time spent under the cache key; onPause calls it before stopping
     * the timer.
     */
    public void saveQuestionState() {
        if (questionView3 != null) {
            questionView3.saveTimeSpent(getCacheKey());
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Results are also passed to the question view, which may have started the activity that
     * returns them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        questionView3.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Progress is saved first, while currentVideo and the duration are still set; then every GSY
     * player is released and the orientation listener detached.
     */
    @Override
    public void onDestroy() {
        saveProgress(currentVideo, currentPosition, playingPosition);
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * A presenter failure ends any refresh and is reported to the question view as a failed
     * submission.
     */
    @Override
    public void onError(Object data) {
        finishRefreshing();
        questionView3.onSubmitFailed(data);
    }

    /**
     * Marks VIP as open on the card and on every video of every question bank, in memory only;
     * nothing is redrawn here, so rows show the new flag on their next bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagStatBean event) {
        if (answerCard != null) {

            answerCard.vipOpen = true;

            for (QuestionBankBean bankBean : answerCard.questionBanks) {
                if (!CollectionUtils.isEmpty(bankBean.videoList)) {
                    for (VideoDetailVosBean vod : bankBean.videoList) {
                        vod.vipOpen = true;
                    }
                }
            }
        }

    }

    /**
     * Order on pause: save the question time, stop the timer, pause playback, post video progress,
     * then set paused so isPaused reports it.
     */
    @Override
    public void onPause() {
        super.onPause();

        LogUtils.debug("curIndex" + index);
        saveQuestionState();
        setQuestionViewActive(false);
        GSYVideoManager.onPause();
        saveProgress(currentVideo, currentPosition, playingPosition);
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("curIndex" + index);

        if (visibleToUser) {
            resumeQuestionView();
        }

        paused = false;
    }

    /**
     * Only records the hint; the timer reacts to it on the next onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    private void initState() {
    }
}
