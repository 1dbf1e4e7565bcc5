/*
 * Shows a refreshable list of lesson videos for one tree node, each row an inline player, and
 * remembers how far the user watched. Arguments read in initView2 pick the node and the fragment
 * type; refreshData2 asks the presenter for the video list and the VIP info, and the list arrives
 * through videoLiveData, which rebinds the adapter. When a row's video is prepared, that row's
 * player, its OrientationUtils and the item become the fragment's current ones. The fields
 * currentVideo, currentProgress, playingPosition and videoDurationSeconds are then used by
 * saveProgress on stop, completion, leaving fullscreen and destroy. In the promote type, both
 * starting a video and the practice entry require VIP status 2; any other status opens a dialog
 * that leads to the VIP page.
 */
package com.pelnoren.topstudent.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnoren.topstudent.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.ability.LastTreeVideoViewModel;
import com.pelnoren.topstudent.bean.ability_level.LastExamDetailBean;
import com.pelnoren.topstudent.bean.ability_level.LastTreeVideoBean;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelUpdateEvent;
import com.pelnoren.topstudent.view.activity.ability_level.AnswerQuestionDetailVideoActivity;
import com.pelnoren.topstudent.view.activity.ability_level.HappyPracticeActivity;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailVideoFragment extends BaseLazyFragment<LastTreeVideoViewModel>implements BaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rebuilt data comes in through setVideoList; items are also changed in place by the progress
     * and like callbacks.
     */
    private BaseQuickAdapter<LastExamDetailBean.VideoItemBean, BaseViewHolder> adapter;
    private LastTreeVideoBean lastTreeVideo;
    /**
     * Pixel size of each row's player, worked out once in initView2 so every row has the same 16:9
     * box.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Set in a row's onPrepared, so these describe the row that was last prepared, not necessarily
     * the one still on screen.
     */
    private LastExamDetailBean.VideoItemBean currentVideo;
    private StandardGSYVideoPlayer currentPlayer;
    private OrientationUtils orientationUtils;
    private boolean prepared;
    private boolean paused;
    /**
     * Last playback position in milliseconds reported by the progress listener, or the full
     * duration after auto-complete.
     */
    private int currentProgress;
    private int playingPosition;
    /**
     * Zero until a video has been prepared, which makes saveProgress a no-op before then.
     */
    private int videoDurationSeconds;

    /**
     * Request code for the practice screen; onActivityResult matches it before refreshing.
     */
    public final int REQUEST_1 = 101;
    private int lastTreeId;
    private int fragmentType = AnswerQuestionDetailVideoActivity.TYPE_VIDEO_BASE;//为2时显示练习入口，视频需VIP

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cftv_detail_video_knowledge)
    CustomFontTextView cftv_detail_video_knowledge;
    @BindView(R.id.cftv_detail_video_practice_count)
    CustomFontTextView cftv_detail_video_practice_count;
    @BindView(R.id.mll_detail_video_practice)
    MyLinearLayout mll_detail_video_practice;
    private String firstKnowledgeName;
    /**
     * Set by AbilityLevelUpdateEvent and cleared once the practice result triggers a refresh, so a
     * refresh only happens when practice actually changed something.
     */
    private boolean practiceRefreshPending;
    /**
     * Null until loadVipInfo succeeds; null is treated the same as non-VIP by every check.
     */
    private VipInfoBean vipInfo;
    /**
     * Created once and reused as the list footer; updateFooterView keeps it from being added
     * twice.
     */
    private NoMoreDataView noMoreDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_examiner_detail_video;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getInt("type");
            lastTreeId = bundle.getInt("lastTreeId");
            firstKnowledgeName = bundle.getString("firstKnowledgeName");
        }

        // The presenter must exist before observeVideoData and before any row can bind, since both
        // use it.
        presenter = new LastTreeVideoViewModel();
        presenter.attachView(this);

        // The practice entry only appears for the promote type; onViewClicked checks the type
        // again anyway.
        mll_detail_video_practice.setVisibility(fragmentType == AnswerQuestionDetailVideoActivity.TYPE_VIDEO_PROMOTE ? View.VISIBLE : View.GONE);
        setKnowledgeName(firstKnowledgeName);
        // Row width is the screen width minus 24dp of margin, and height keeps 16:9: on a 1080px
        // screen with density 3, 1080 - 72 = 1008 wide and 1008 * 9 / 16 = 567 high.
        videoWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(24.0f);
        videoHeight = (int) (videoWidth * 9.0f / 16.0f);
        // The observer has to be registered before the first refresh so the first response is not
        // missed.
        observeVideoData();
        initRecyclerView();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Called by the hosting activity on rotation; it only acts once some row has been prepared,
     * because only then is currentPlayer set.
     */
    public void onVideoConfigurationChanged(Activity activity, Configuration newConfig, boolean isLand, boolean isFull) {
        if (currentPlayer != null) {
            currentPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, isLand, isFull);
        }
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void refreshData2() {
        loadLastTreeVideos(lastTreeId, fragmentType);
        loadVipInfo();
    }

    @Override
    public void onSuccess(Object o) {

    }

    public void setKnowledgeName(String knowledgeName) {
        cftv_detail_video_knowledge.setText("所属知识点：" + knowledgeName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the practice screen, with an update event received meanwhile,
        // reloads the list and the practice counter.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_1 && practiceRefreshPending) {
            smartRefreshLayout.autoRefresh();
            practiceRefreshPending = false;
        }
    }

    @Override
    public void onDestroy() {
        // Saved before the base teardown so the presenter still exists when the save request is
        // sent.
        saveProgress(currentVideo, currentProgress, playingPosition);
        super.onDestroy();

        // Players are released after the save call, because saveProgress reads the stored values
        // and not the live player.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        GSYVideoManager.onPause();
        // The activity reads this through isPaused to know whether the page is in the background.
        paused = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeRefreshEvent(AbilityLevelUpdateEvent event) {
        // Only marks the list as stale; the reload waits for onActivityResult, so several events
        // cause one refresh.
        practiceRefreshPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;
    }

    @OnClick({R.id.mll_detail_video_practice})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mll_detail_video_practice) {
            if (fragmentType == AnswerQuestionDetailVideoActivity.TYPE_VIDEO_PROMOTE) {
                // Any vipStatus other than 2, or no VIP info yet, counts as not VIP here.
                if (vipInfo == null || vipInfo.vipStatus != 2) {
                    showVipDialog();
                } else {
                    startPractice();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipRefresh(TagStatBean tagStatBean) {
        loadVipInfo();
    }

    /**
     * Sends the watched position of one item to the server and, on success, copies it into the
     * matching list row so the row's tip text can show it.
     */
    private void saveProgress(LastExamDetailBean.VideoItemBean videoItem, int pro, int position) {
        if (videoItem == null || presenter == null) {
            return;
        }
        // No duration means nothing was prepared, so there is nothing meaningful to store.
        if (videoDurationSeconds == 0) {
            return;
        }
        presenter.loadTreeStudyRecord(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                // The response can arrive after the fragment has left its activity; the list is
                // then not touched.
                if (getActivity()==null) return;
                videoItem.playbackProgress = pro;
                // The list may have been replaced by a refresh while the request ran, so the row
                // is updated only if the saved position is still in range and still holds the same
                // videoId.
                if (adapter != null && position >= 0 && position < adapter.getData().size() && videoItem.videoId == adapter.getData().get(position).videoId) {
                    String progressStr = TimeUtils.formatPlaybackProgress(pro);
                    adapter.getData().get(position).playbackProgress = pro;
                    adapter.getData().get(position).playbackProgressStr = progressStr;
                }
            }

            @Override
            public void onError(Object o) {
                super.onError(o);
            }
        }, videoItem.treeId, videoItem.videoId, pro, videoDurationSeconds);
    }

    private void loadVipInfo() {
        // The result is kept only when it is a VipInfoBean, so any other response leaves the
        // previous VIP state.
        presenter.loadTreeChapter(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof VipInfoBean) {
                    vipInfo = (VipInfoBean) o;
                }
            }
        });
    }

    private void startPractice() {
        if (getActivity()!=null) {
            // The practice screen opens only when there are questions; isSubmitAll is true when
            // every question has been answered, for example 10 of 10.
            if (lastTreeVideo != null && lastTreeVideo.practiceTotal > 0) {
                startActivityForResult(new Intent(getActivity(), HappyPracticeActivity.class).putExtra("lastTreeId", lastTreeId).putExtra("isSubmitAll", lastTreeVideo.practiceTotal == lastTreeVideo.answerTotal), REQUEST_1);
            } else {
                AppUtils.showTextToast("没有" + WordReplaceUtils.getPracticeLabel() + "题");
            }
        }
    }

    private void openVipActivity() {
        if (getActivity()!=null)
            startActivity(new Intent(getActivity(), VipActivity2.class));
    }

    //region 初始化RecyclerView
    private void initRecyclerView() {

        // The footer text is grey and 12 in size so the end-of-list marker stays subtle.
        noMoreDataView = new NoMoreDataView(getContext());
        noMoreDataView.setNoMoreDataTextSize(12);
        noMoreDataView.setNoMoreDataText(R.string.no_more_data);
        noMoreDataView.setNoMoreDataTextColor("#CCCCCC");
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BaseQuickAdapter<LastExamDetailBean.VideoItemBean, BaseViewHolder>(R.layout.video_last_tree_item_grid) {
            @Override
            protected void convert(BaseViewHolder helper, LastExamDetailBean.VideoItemBean item) {
                // Captured at bind time and reused by the player callbacks below as this row's
                // index.
                final int position = helper.getAdapterPosition();
                helper.addOnClickListener(R.id.iv_broad_item_icon_like);

                ConstraintLayout rl = helper.getView(R.id.cl_video_last_tree);
                // Rows can be recycled with existing params, so those are resized in place rather
                // than replaced.
                if (rl.getLayoutParams() == null) {
                    rl.setLayoutParams(new ConstraintLayout.LayoutParams(videoWidth, videoHeight));
                } else {
                    rl.getLayoutParams().width = videoWidth;
                    rl.getLayoutParams().height = videoHeight;
                }
                StandardGSYVideoPlayer detailPlayer = helper.getView(R.id.player_video_last_tree);
                // The thumbnail view is created once per player and reused on rebinds; the Glide
                // call below relies on it being a RoundedImageView.
                if (detailPlayer.getThumbImageView() == null) {
                    RoundedImageView thumb = new RoundedImageView(getContext());
                    thumb.setLayoutParams(new RelativeLayout.LayoutParams(videoWidth, videoHeight));
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    detailPlayer.setThumbImageView(thumb);
                }
                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.mipmap.ic_default, (RoundedImageView) detailPlayer.getThumbImageView());
                detailPlayer.setUp(item.videoUrl, true, item.videoAlias);
                detailPlayer.getTitleTextView().setVisibility(View.GONE);//设置视频左上角文字不显示
                detailPlayer.getBackButton().setVisibility(View.GONE);//设置返回键不显示
                // The tag is the row index as text; the scroll listener compares it with the
                // manager's play position to find the playing row.
                detailPlayer.setPlayTag("" + helper.getAdapterPosition());
                detailPlayer.setPlayPosition(helper.getAdapterPosition());
                detailPlayer.setAutoFullWithSize(true);//按照视频的大小设置全屏
                detailPlayer.setReleaseWhenLossAudio(false);
                detailPlayer.setShowFullAnimation(true);
                detailPlayer.setIsTouchWiget(false);

                helper.setText(R.id.ctv_video_last_tree_time, item.subjectName);
                helper.setText(R.id.ctv_video_last_tree_rank, item.levelName);
                helper.setText(R.id.tv_video_last_tree_knowledge, item.videoAlias);

                helper.setGone(R.id.live_video_last_tree_play, true);
                helper.setGone(R.id.live_video_last_tree_tip, fragmentType == AnswerQuestionDetailVideoActivity.TYPE_VIDEO_PROMOTE);

                // playbackProgress is in milliseconds and videoDuration in seconds, so a
                // 120-second video counts as complete from 120000 ms; no progress or no duration
                // shows an empty tip.
                if (item.playbackProgress > 0 && item.videoDuration > 0) {
                    if (item.playbackProgress >= item.videoDuration * 1000) {
                        helper.setText(R.id.tv_video_last_tree_tips, R.string.video_play_complete);
                    } else {
                        helper.setText(R.id.tv_video_last_tree_tips, String.format(getString(R.string.video_play_to), item.playbackProgressStr));
                    }
                } else {
                    helper.setText(R.id.tv_video_last_tree_tips, "");
                }
                MyTextView tv = helper.getView(R.id.ctv_video_last_tree_progress);
                // An empty duration string gets a different background color so the badge does not
                // look like a blank label.
                tv.setBackgroundColor(ContextCompat.getColor(getContext(), TextUtils.isEmpty(item.videoDurationStr) ? R.color.YSZColor2 : R.color.YSZColor11));
                helper.setText(R.id.ctv_video_last_tree_progress, item.videoDurationStr);
                helper.setImageResource(R.id.iv_broad_item_icon_like, item.isGood ? R.mipmap.ic_icon_good_yellow : R.mipmap.ic_icon_good_gray);
                helper.setText(R.id.tv_video_last_tree_menu, item.virtualGoodNumStr);

                // Each bind makes its own OrientationUtils, kept disabled until this row's video
                // is prepared so rotation only follows the row that is playing.
                OrientationUtils orientationUtils = new OrientationUtils(getActivity(), detailPlayer);
                orientationUtils.setEnable(false);
                detailPlayer.getStartButton().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // In the promote type a non-VIP tap is consumed on release, so the player
                        // never starts; returning false lets the player handle every other touch.
                        if (event.getAction() == MotionEvent.ACTION_UP && fragmentType == AnswerQuestionDetailVideoActivity.TYPE_VIDEO_PROMOTE) {
                            if (vipInfo == null || vipInfo.vipStatus != 2) {
                                showVipDialog();
                                return true;
                            }
                        }
                        return false;
                    }
                });
                //设置锁屏点击事件
                detailPlayer.setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // While the screen is locked, rotation is switched off, and it is switched
                        // back on when unlocked.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                });

                AppUtils.styleImageIcon(detailPlayer.getFullscreenButton());
                //设置全屏按键功能
                detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();

                        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                        detailPlayer.startWindowFullscreen(getActivity(), true, true);

                        // After 200 ms the button of whichever player getCurrentPlayer returns is
                        // given the same style, so the control looks the same after the switch.
                        detailPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (detailPlayer.getCurrentPlayer() != null) {
                                    AppUtils.styleImageIcon(detailPlayer.getCurrentPlayer().getFullscreenButton());
                                }
                            }
                        }, 200);

                    }
                });
                detailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // Only the current position is kept; the other values the listener reports
                        // are ignored.
                        currentProgress = currentPosition;
                    }
                });

                //增加监听
                detailPlayer.setVideoAllCallBack(new VideoAllCallBack() {

                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // When another row takes over playback, the previous row's orientation
                        // listener is released before this row's helper replaces it.
                        if (QuestionDetailVideoFragment.this.orientationUtils != null && QuestionDetailVideoFragment.this.orientationUtils != orientationUtils) {
                            QuestionDetailVideoFragment.this.orientationUtils.releaseListener();
                        }
                        orientationUtils.setEnable(true);
                        QuestionDetailVideoFragment.this.orientationUtils = orientationUtils;
                        // getDuration is in milliseconds, so a 300000 ms video stores 300 seconds
                        // for the save request.
                        videoDurationSeconds = detailPlayer.getDuration() / 1000;
                        currentPlayer = detailPlayer;
                        playingPosition = position;
                        // A video that was fully watched restarts: progress 300000 on a 300000 ms
                        // video becomes 0, so no seek happens.
                        if (item.playbackProgress >= detailPlayer.getDuration()) {
                            item.playbackProgress = 0;
                        }
                        currentVideo = item;
                        helper.setGone(R.id.live_video_last_tree_play, false);
                        helper.setGone(R.id.live_video_last_tree_tip, false);
                        // The saved position is resumed only if the user has not already dragged
                        // the seekbar for this item, so a manual seek is not overridden.
                        if (item.playbackProgress > 0 && item.playbackProgress < detailPlayer.getDuration() && !item.clickSeekBar) {
                            detailPlayer.seekTo(item.playbackProgress);
                        }
                        presenter.loadLastTreeStatus(item.videoId);
                        // The activity reads this through isPrepared to know that a video has
                        // loaded.
                        prepared = true;
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        // Stopping by hand saves the last reported position for this row.
                        saveProgress(item, currentProgress, position);
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {
                        // Marks that the user chose a position, which stops onPrepared from
                        // jumping back to the saved progress.
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {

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

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // Restores the row's play overlay and, in the promote type, the VIP badge,
                        // then shows the completed tip.
                        helper.setGone(R.id.live_video_last_tree_play, true);
                        helper.setGone(R.id.live_video_last_tree_tip, fragmentType == AnswerQuestionDetailVideoActivity.TYPE_VIDEO_PROMOTE);
                        helper.setText(R.id.tv_video_last_tree_tips, R.string.video_play_complete);
                        // Saving the full duration makes the stored progress reach the end, so the
                        // row shows complete on the next bind.
                        currentProgress = detailPlayer.getDuration();
                        saveProgress(item, currentProgress, position);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        saveProgress(item, currentProgress, position);
                        if (orientationUtils != null) {
                            // Leaving fullscreen also saves progress, and the orientation helper
                            // returns the screen to portrait.
                            orientationUtils.backToProtVideo();
                        }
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
                    public void onQuitSmallWidget(String url, Object... objects) {
                    }
                });
            }

            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                SVGAImageView iv = holder.getView(R.id.live_video_last_tree_tip);
                if (iv != null) {
                    // A drawable is already there when the row is re-attached, so only the
                    // animation is restarted; otherwise the asset is decoded once for this view.
                    if (iv.getDrawable() != null) {
                        iv.startAnimation();
                    } else {
                        SVGAParser parser = new SVGAParser(holder.itemView.getContext());
                        parser.decodeFromAssets("vip_text.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                iv.setImageDrawable(drawable);
                                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                // With clearing off, the last frame stays visible when the
                                // animation stops.
                                iv.setClearsAfterStop(false);
                                iv.startAnimation();
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }
            }
        };
        // Child clicks come only from the like icon registered in convert; onGoodClick filters by
        // id as well.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            onGoodClick(baseQuickAdapter, view, position);
        });
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // Shown by the adapter when a refresh delivers an empty list.
        adapter.setEmptyView(R.layout.list_empty_view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //不小于0表示正在播放，且非全屏时才需要判断
                try {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

                    //当前第一个可见的位置
                    int firstItemPosition = lm.findFirstVisibleItemPosition();
                    //当前最后一个可见的位置
                    int endItemPosition = lm.findLastVisibleItemPosition();

                    // A negative play position means nothing is playing, so scrolling is ignored.
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals("" + position)) {
                            // The playing row has scrolled fully out of view; outside fullscreen
                            // it is released and the list is rebound so that row shows its idle
                            // state again.
                            if (position < firstItemPosition || position > endItemPosition) {
                                //滑出屏幕上方或下方
                                //是否全屏
                                if (!GSYVideoManager.isFullState(getActivity())) {
                                    GSYVideoManager.releaseAllVideos();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //endregion

    //region 观察相关视频
    private void observeVideoData() {
        presenter.videoLiveData.observe(this, new StateDataObserver<LastTreeVideoBean>() {
            @Override
            protected void onSuccess(LastTreeVideoBean data) {
                // Both outcomes stop the refresh indicator, so a failed load does not leave the
                // spinner running.
                finishRefreshing();
                lastTreeVideo = data;
                if (lastTreeVideo != null) {
                    // Shows answered over total, for example 3/10, next to the practice label.
                    cftv_detail_video_practice_count.setText(WordReplaceUtils.getPracticeLabel() + "题 " + lastTreeVideo.answerTotal + "/" + lastTreeVideo.practiceTotal);
                    setVideoList(lastTreeVideo.videoList);
                }
            }

            @Override
            public boolean handleError(Throwable throwable) {
                finishRefreshing();
                return super.handleError(throwable);
            }
        });
    }

    private void setVideoList(List<LastExamDetailBean.VideoItemBean> videoList) {
        // Replaces the whole list, so every row rebinds and its player is set up again.
        adapter.setNewData(videoList);
        updateFooterView();
    }
    //endregion

    public void loadLastTreeVideos(int lastTreeId, int fragmentType) {
        // Kept in the field so later refreshes and the practice screen use the same node.
        this.lastTreeId = lastTreeId;
        presenter.loadLastTreeVideo(lastTreeId, fragmentType);
    }

    private void onGoodClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            //点赞
            case R.id.iv_broad_item_icon_like:
                LastExamDetailBean.VideoItemBean item = (LastExamDetailBean.VideoItemBean) baseQuickAdapter.getData().get(position);
                // Only a video not yet liked sends the request, so repeated taps on a liked video
                // do nothing.
                if (item != null
                        && !item.isGood) {
                    presenter.loadTreeQuestionList(new ApiListener() {
                        @Override
                        public void onSuccess(Object o) {
                            item.isGood = true;
                            // The row may have scrolled away, in which case there is no view and
                            // only the item's flag changes.
                            AppCompatImageView likeView = (AppCompatImageView) baseQuickAdapter.getViewByPosition(position, R.id.iv_broad_item_icon_like);
                            if (likeView != null) {
                                likeView.setImageResource(R.mipmap.ic_icon_good_yellow);
                            }
                            // A count shown with the "万" suffix is left unchanged; a plain count
                            // is bumped by one, for example "99" becomes 100, and shown through
                            // formatWan.
                            if (!item.virtualGoodNumStr.endsWith("万")) {
                                // The count text on the item itself stays as it was; only the
                                // visible row's text is updated.
                                int value = Integer.parseInt(item.virtualGoodNumStr) + 1;
                                CustomFontTextView countView = (CustomFontTextView) baseQuickAdapter.getViewByPosition(position, R.id.tv_video_last_tree_menu);
                                if (countView != null) {
                                    countView.setText(FormatUtils.formatWan(value));
                                }
                            }
                        }
                    }, item.videoId);
                }
                break;
        }
    }

    private void updateFooterView() {
        boolean has = false;
        LinearLayout footerLayout = adapter.getFooterLayout();
        if (footerLayout != null) {
            // The footer layout can hold other views, so the shared view is searched for among its
            // children.
            for (int i = 0; i < footerLayout.getChildCount(); i++) {
                if (noMoreDataView == footerLayout.getChildAt(i)) {
                    has = true;
                    break;
                }
            }
        }
        // setVideoList runs on every refresh, and this check keeps the footer from being added
        // twice.
        if (!has) {
            adapter.addFooterView(noMoreDataView);
        }
    }

    private void showVipDialog() {
        CommonHeadDialog dialog = new CommonHeadDialog(getActivity());
        dialog.setContentText("本资源只有VIP才能享受，现在就去成为VIP吧～");
        dialog.setContentColor("#646C7E");
        dialog.setSubtitleVisibility(View.GONE);
        // With no cancel button and cancelable false, the dialog closes only through its OK
        // button.
        dialog.hideCancel();
        dialog.setOkText("成为VIP");
        dialog.setCancelable(false);
        dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
            @Override
            public void onOkClick() {
                // The OK button leads to the VIP page; onCancelClick is empty because there is no
                // cancel button.
                openVipActivity();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    @Override
    public void loadMoreData() {

    }
}
