/*
 * Shows a vertical list of exam videos, each row holding an inline GSY player that can go
 * fullscreen, plus a like button, a duration badge and "studied" progress text. onRefresh asks for
 * the list for examId, and onSuccess passes a non-empty VideoItemBean list to the adapter, which
 * then gets a single "no more data" footer. When a row's player reaches onPrepared, that row
 * becomes the shared current one: its orientation helper, duration, item and position go into
 * activity fields. onConfigurationChanged, onBackPressed and onDestroy later act on those fields.
 * Player progress collects in currentVideoPosition and is sent to the server on stop, completion,
 * fullscreen exit and destroy, and a successful save writes it back into the matching list item.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.VideoItemBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;

import java.util.List;

/**
 * 列表中带全屏功能的视频播放页
 */
public class VideoListActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * Row player width in pixels: the screen width minus 24dp of side margin. videoH is derived
     * from it at a 16:9 ratio.
     */
    private int videoW;
    private int videoH;
    private BaseQuickAdapter<VideoItemBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Orientation helper of the row whose player last reached onPrepared. When another row's
     * player takes over, the previous helper has its listener released.
     */
    private OrientationUtils currentOrientationUtils;
    /**
     * Set true on the first onPrepared and not reset in this class. Together with isPause it
     * decides whether a rotation is passed to the current player.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Read from the launching intent, with 0 as the default, and used by onRefresh to request the
     * list.
     */
    private int examId;
    private int examType;
    private NoMoreDataView noMoreDataView;
    private StandardGSYVideoPlayer currentVideoPlayer;
    /**
     * Shared by every row, so it holds whichever player reported progress last. On completion it
     * is set to the full duration.
     */
    private int currentVideoPosition;//当前播放的位置毫秒
    /**
     * Zero until some player is prepared. apiVideoWatch sends nothing while it is still zero.
     */
    private int totalDuration;//总时长秒
    private VideoItemBean currentVideoItemBean;//当前播放的item数据
    /**
     * Adapter position of currentVideoItemBean. onDestroy passes it to apiVideoWatch for the final
     * progress report.
     */
    private int selectPos;

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarKt.setBlackStatusBar(this);

        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tvTitle.setText(R.string.video_title);
        Intent intent = getIntent();
        examId = intent.getIntExtra("examId", 0);
        examType = intent.getIntExtra("examType", 1);
        tv_info.setVisibility(View.GONE);

        // Example: on a screen 1080px wide at density 3, 24dp is 72px, so videoW = 1008 and videoH
        // = 9 * 1008 / 16 = 567.
        videoW = DensityUtils.getScreenWidth() - DensityUtils.dp2px(24.0F);
        videoH = (int) (9f * videoW / 16);

        recyclerView.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        noMoreDataView = new NoMoreDataView(this);
        noMoreDataView.setNoMoreDataTextSize(12);
        noMoreDataView.setNoMoreDataText(R.string.str_mall_list_no_more_data_tips);
        noMoreDataView.setNoMoreDataTextColor("#A9B2C8");

        // convert runs on every bind, including rebinds of recycled views. Each call therefore
        // creates a fresh OrientationUtils and fresh listeners for that player.
        baseQuickAdapter = new BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.item_video_layout) {
            @Override
            protected void convert(final BaseViewHolder holder, final VideoItemBean item) {
                // The callbacks below keep this bind-time position. apiVideoWatch checks the
                // videoId at that index before writing progress back.
                final int position = holder.getAdapterPosition();
                holder.addOnClickListener(R.id.layout_zan_item_video);
                ConstraintLayout layout_player_item_video = holder.getView(R.id.layout_player_item_video);
                // A recycled view may already have layout params. Those are resized in place, and
                // new params are built only when none exist.
                if (layout_player_item_video.getLayoutParams() == null) {
                    layout_player_item_video.setLayoutParams(new ConstraintLayout.LayoutParams(videoW,videoH));
                }
                else {
                    layout_player_item_video.getLayoutParams().width = videoW;
                    layout_player_item_video.getLayoutParams().height = videoH;
                }
                final StandardGSYVideoPlayer player = holder.getView(R.id.videoplayer_item_home);
                // The thumbnail view is created only once per player view, and later binds just
                // reload its image. The cast to RoundedImageView in the next step relies on this.
                if (player.getThumbImageView() == null) {
                    RoundedImageView imageView = new RoundedImageView(VideoListActivity.this);
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(videoW, videoH));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    player.setThumbImageView(imageView);
                }

                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.drawable.icon_video_defualt_bg, (RoundedImageView) player.getThumbImageView());
                player.setUp(item.videoUrl, true, item.videoName);

                player.getTitleTextView().setVisibility(View.GONE);
                player.getBackButton().setVisibility(View.GONE);

                // The play tag is the position as text, paired with setPlayPosition. The scroll
                // listener compares GSYVideoManager's tag with its position to find this list's
                // playing row.
                player.setPlayTag(holder.getAdapterPosition() + "");
                player.setPlayPosition(holder.getAdapterPosition());
                player.setAutoFullWithSize(true);
                player.setReleaseWhenLossAudio(false);
                player.setShowFullAnimation(true);
                player.setIsTouchWiget(false);

                holder.setText(R.id.tv_subject_type_item_video, item.subjectName);
                holder.setText(R.id.tv_term_item_video, item.levelName);
                holder.setText(R.id.tv_title_item_video, item.videoName);
                holder.setGone(R.id.progressbar_item_video, true);
                // Progress is in milliseconds and duration in seconds, hence the * 1000. Example:
                // with a 120 s video, a progress of 120000 or more shows "completed". A progress
                // of 60000 shows the studied text built from playbackProgressStr.
                if (item.playbackProgress > 0 && item.videoDuration > 0) {
                    if (item.playbackProgress >= item.videoDuration * 1000) {
                        holder.setText(R.id.tv_play_item_video, R.string.id_has_been_completed);
                    } else {
                        String studiedText = String.format(getString(R.string.id_has_been_study), item.playbackProgressStr);
                        holder.setText(R.id.tv_play_item_video, studiedText);
                    }
                } else {
                    holder.setText(R.id.tv_play_item_video, "");
                }
                MyTextView myTextView = holder.getView(R.id.tv_num_item_video);
                // An empty duration text gets a translucent background, so no dark badge appears
                // without a label.
                myTextView.setBackgroundColor(ContextCompat.getColor(mBaseActivity, TextUtils.isEmpty(item.videoDurationStr) ? R.color.translucence : R.color.black_80));
                holder.setText(R.id.tv_num_item_video, item.videoDurationStr);

                holder.setImageResource(R.id.layout_zan_item_video, item.isGood ? R.drawable.icon_zan_select_main_home : R.drawable.icon_zan_select_default);
                holder.setText(R.id.tv_zan_item_video, item.videoGoodNumStr);

                //外部辅助的旋转，帮助全屏
                final OrientationUtils orientationUtils = new OrientationUtils(mBaseActivity, player);
                //初始化不打开外部的旋转
                orientationUtils.setEnable(false);

                player.setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the player turns rotation off and unlocking turns it back on,
                        // which also governs what onConfigurationChanged can do.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                });

                AppUtils.styleImageIcon(player.getFullscreenButton());

                //设置旋转
                player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        // Enters fullscreen directly instead of waiting for the device to rotate.
                        player.startWindowFullscreen(mBaseActivity, true, true);
                        // After 200 ms, restyles the fullscreen button of whatever player
                        // getCurrentPlayer returns, so the fullscreen view gets the same icon
                        // style as the row button.
                        player.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (player.getCurrentPlayer() != null) {
                                    AppUtils.styleImageIcon(player.getCurrentPlayer().getFullscreenButton());
                                }
                            }
                        }, 200);
                    }
                });

                player.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // Every row writes into the same activity field, so only the player now
                        // reporting counts.
                        currentVideoPosition = currentPosition;
                    }
                });

                player.setVideoAllCallBack(new VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Releases the previous row's helper so that only one orientation listener
                        // reacts to device rotation.
                        if (currentOrientationUtils != null && currentOrientationUtils != orientationUtils) {
                            currentOrientationUtils.releaseListener();
                        }
                        currentOrientationUtils = orientationUtils;
                        // getDuration is in milliseconds. For example, 95500 becomes 95 seconds
                        // here.
                        totalDuration = player.getDuration() / 1000;
                        currentVideoPlayer = player;
                        selectPos = position;
                        // A saved position at or past the end is reset to 0, so a finished video
                        // replays from the start.
                        if (item.playbackProgress >= player.getDuration()) {
                            item.playbackProgress = 0;
                        }
                        currentVideoItemBean = item;
                        holder.setGone(R.id.progressbar_item_video, false);
                        // Resumes from the saved position only when the user has not used the seek
                        // bar on this item. Otherwise the user's choice is kept.
                        if (item.playbackProgress > 0 &&
                                item.playbackProgress < player.getDuration() &&
                                !item.clickSeekBar) {
                            player.seekTo(item.playbackProgress);
                        }
                        // A play record is sent on every prepare, separately from the progress
                        // reports.
                        apiVideoPlayRecord(item);
                        isPlay = true;
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStop(String s, Object... objects) {
                        // Reports the last known position when playback is stopped from the
                        // controls.
                        apiVideoWatch(item, currentVideoPosition, position);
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
                        // Marks that the user seeked, so a later onPrepared will not jump back to
                        // the saved position.
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onAutoComplete(String s, Object... objects) {
                        // On completion, hides the progress bar, shows the completed text and
                        // reports the full duration in milliseconds as the progress.
                        holder.setGone(R.id.progressbar_item_video, true);
                        holder.setText(R.id.tv_play_item_video, R.string.id_has_been_completed);
                        currentVideoPosition = player.getDuration();
                        apiVideoWatch(item, currentVideoPosition, position);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitFullscreen(String s, Object... objects) {
                        // Saves progress on leaving fullscreen, then returns the helper to
                        // portrait.
                        apiVideoWatch(item, currentVideoPosition, position);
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
                    public void onClickBlank(String s, Object... objects) {

                    }

                    @Override
                    public void onClickBlankFullscreen(String s, Object... objects) {

                    }
                });
            }
        };

        // Likes a video only if it is not already liked, and there is no unlike. The icon and
        // count change only after the server call succeeds.
        baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_zan_item_video) {
                final VideoItemBean item = (VideoItemBean) adapter.getData().get(position);
                if (item != null) {
                    if (!item.isGood) {
                        mPresenter.loadAbilityItem(new ApiListener() {
                            @Override
                            public void onSuccess(Object data) {
                                try {
                                    item.isGood = true;
                                    ((AppCompatImageView) adapter.getViewByPosition(position, R.id.layout_zan_item_video))
                                            .setImageResource(R.drawable.icon_zan_select_main_home);
                                    // A count already abbreviated with 万 is left as it is.
                                    // Otherwise it is parsed, incremented and reformatted by
                                    // FormatUtils.formatWan. If parsing fails, the error is caught
                                    // and logged, after isGood and the icon have already changed.
                                    if (!item.videoGoodNumStr.endsWith("万")) {
                                        int count = Integer.parseInt(item.videoGoodNumStr);
                                        item.videoGoodNumStr = String.valueOf(FormatUtils.formatWan(count + 1));
                                        ((CustomFontTextView) adapter.getViewByPosition(position, R.id.tv_zan_item_video))
                                                .setText(item.videoGoodNumStr);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, item.videoId);
                    }
                }
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);
        // setEmptyView with a layout id and getViewByPosition in the like handler need the adapter
        // bound to the RecyclerView, so the binding comes before them.
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setEmptyView(R.layout.no_data_layout);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();

                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals("" + position)
                                && (position < firstItemPosition || position > lastItemPosition)) {
                            //正在播放的条目滑出可见范围时释放播放
                            //是否全屏
                            if (GSYVideoManager.isFullState(VideoListActivity.this)) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // A failed cast or a null play tag lands here and only skips this scroll
                    // event.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list_layout;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefresh() {
        StudentRequests.loadVideoDetail(this, examId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object data) {
        finishLoad();
        if (data instanceof List) {
            List list = (List) data;
            if (!list.isEmpty() && list.get(0) instanceof VideoItemBean)
                initViewByVideoItemBeanList(list);
        }

    }

    /**
     * 提交视频播放记录
     */
    private void apiVideoPlayRecord(VideoItemBean item) {
        mPresenter.loadAbilityRecord(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(Object data) {
                super.onError(data);
            }
        }, item.videoId);
    }

    /**
     * 提交视频观看进度，成功后更新列表中对应条目的播放进度
     */
    private void apiVideoWatch(VideoItemBean item, int playbackProgress, int position) {
        if (item == null) return;
        if (totalDuration == 0) return;
        mPresenter.loadAbilityRange(new ApiListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof NullObject) {
                    // A NullObject reply counts as success. The item is updated only if the index
                    // still exists and still holds the same videoId, and the new text shows when
                    // that row is next bound.
                    if (position < baseQuickAdapter.getData().size()
                            && item.videoId == (baseQuickAdapter.getData().get(position).videoId)) {
                        // Turns the millisecond progress into the display text that convert puts
                        // into the studied string.
                        String progressText = TimeUtils.formatMillisToTime(playbackProgress);
                        baseQuickAdapter.getData().get(position).playbackProgress = playbackProgress;
                        baseQuickAdapter.getData().get(position).playbackProgressStr = progressText;
                    }
                }
            }

            @Override
            public void onError(Object data) {
                super.onError(data);
            }
        }, item.treeId, item.videoId, playbackProgress, totalDuration);
    }

    private void initViewByVideoItemBeanList(List<VideoItemBean> list) {
        // An empty list hides the count line and keeps the adapter's current data.
        if (FormatUtils.isListEmpty(list)) {
            tv_info.setVisibility(View.GONE);
            return;
        }
        tv_info.setVisibility(View.VISIBLE);
        // Shows the number of videos found.
        tv_info.setText("共找到" + list.size() + "条消息");
        baseQuickAdapter.setNewData(list);
        showFooterView();
    }

    /**
     * Refreshes can call this repeatedly, so the footer children are checked and noMoreDataView is
     * added only once.
     */
    private void showFooterView() {
        //判断有没底部视图
        LinearLayout footerLayout = baseQuickAdapter.getFooterLayout();
        boolean isExist = false;
        if (footerLayout != null) {
            for (int i = 0; i < footerLayout.getChildCount(); i++) {
                if (noMoreDataView == footerLayout.getChildAt(i)) {
                    isExist = true;
                    break;
                }
            }
        }
        if (!isExist)
            baseQuickAdapter.addFooterView(noMoreDataView);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback, and isPause stops rotation from being handled while the activity is in
        // the background.
        GSYVideoManager.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            //如果旋转了就全屏
            currentVideoPlayer.onConfigurationChanged(this, newConfig, currentOrientationUtils, true, true);
        }
    }

    @Override
    public void onDestroy() {
        // Sends the last progress of the current video before the player is released, since
        // releasing ends playback. Both values come from activity fields, so this is the last
        // prepared video.
        apiVideoWatch(currentVideoItemBean, currentVideoPosition, selectPos);
        super.onDestroy();
        if (currentOrientationUtils != null) {
            currentOrientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (currentOrientationUtils != null) {
            currentOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 显示虚拟按键兼容
     */
    private void showVirtualKey() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk < Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                } else if (sdk >= Build.VERSION_CODES.KITKAT) {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }, 200);
    }
}
