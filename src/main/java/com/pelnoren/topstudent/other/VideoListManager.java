/*
 * Drives a horizontal list of playable video cards. setupVideoList builds the adapter, whose rows
 * each get their own GSY player, orientation helper and playback callbacks, plus a scroll listener
 * that releases the playing video once its row leaves the visible range. When a video is prepared,
 * its callbacks copy the player, row, duration and progress label into shared fields, which
 * savePlaybackProgress and pausePlayback read later. So setupVideoList must run first, and a pause
 * saves nothing until some video has been prepared. Child clicks either like a video or, for a
 * locked one, fetch the balance and open the bean unlock dialog, which sends an unlock request or
 * leads to the recharge page.
 */
package com.pelnoren.topstudent.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.ExerciseRequests;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.dialog.BeanUnlockDialog;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;

import java.util.List;

public class VideoListManager {
    /**
     * Created by setupVideoList; the unlock, progress and click callbacks all read it, so it is
     * null until that method has run with non-null input.
     */
    private BaseQuickAdapter adapter;
    private int itemWidth;
    private int itemHeight;
    BeanUnlockDialog unlockDialog;
    NotUnlockBeanPopupView notUnlockPopup;
    private OrientationUtils orientationUtils;
    public Activity activity;

    /**
     * Last playback position in milliseconds reported by whichever player ran most recently; all
     * rows write to this one field.
     */
    private int currentPosition;
    /**
     * Row of the most recently prepared video, which pausePlayback passes when saving progress.
     */
    private int adapterPosition;
    /**
     * Duration of the most recently prepared video in whole seconds; it stays 0 until a video is
     * prepared, and savePlaybackProgress sends nothing while it is 0.
     */
    private int durationSeconds;

    private StandardGSYVideoPlayer player;
    private boolean prepared;
    /**
     * Item of the last prepared video, saved by pausePlayback; while it is null
     * savePlaybackProgress does nothing.
     */
    private VideoDetailVosBean currentVideo;
    /**
     * Progress label in the row of the last prepared video, rewritten after each successful save.
     */
    private TextView progressText;
    private boolean paused;

    public VideoListManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 解锁视频的dialog
     */
    private void showUnlockDialog(BalanceBean balance, VideoDetailVosBean thisVideo) {
        // The right button pays the VIP price and the left the general price, and the right one is
        // hidden when the video has no VIP configuration. Each button compares the balance fetched
        // before the dialog opened with its price, then either sends an unlock request or shows
        // the insufficient-beans popup.
        unlockDialog = new BeanUnlockDialog.Builder(activity)
                .withBeanBalance(balance.balance)
                .withInfo2("原价：" + thisVideo.price + "学豆")
                .withLeftBtnBeanPrice(thisVideo.videoGeneralPrice)
                .withRightBtnBeanPrice(thisVideo.videoVipPrice)
                .withHideRightBtn(!thisVideo.vipConfigOpen)
                .withVip(thisVideo.vipOpen)
                .withUnlockListener(new BeanUnlockDialog.BeanUnlockListener() {
                    @Override
                    public void onRightUnlock() {
                        if (balance.balance >= thisVideo.videoVipPrice) {
                            // The request gets 2 from this VIP-priced button; onLeftUnlock passes
                            // 1 for the general price.
                            ExerciseRequests.unlockErrorVideo(new ApiListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    List<VideoDetailVosBean> list = adapter.getData();
                                    if (CollectionUtils.isEmpty(list)) {
                                        return;
                                    }
                                    for (VideoDetailVosBean itemBean : list) {
                                        // The result is read as the unlocked video's id. Each
                                        // matching row gets lockStatus 1 and the list is redrawn,
                                        // and convert then hides that row's cost label and lock
                                        // icon.
                                        if (itemBean.id == (Integer) result) {
                                            itemBean.lockStatus = 1;
                                            adapter.notifyDataSetChanged();
                                            AppUtils.showTextToast("解锁成功");
                                        }
                                    }
                                }
                            }, 2, thisVideo.id);
                        } else {
                            // With too few beans, no request is sent; the popup offers the
                            // recharge page instead.
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onLeftUnlock() {
                        if (balance.balance >= thisVideo.videoGeneralPrice) {
                            ExerciseRequests.unlockErrorVideo(new ApiListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    List<VideoDetailVosBean> list = adapter.getData();
                                    if (CollectionUtils.isEmpty(list)) {
                                        return;
                                    }
                                    for (VideoDetailVosBean itemBean : list) {
                                        if (itemBean.id == (Integer) result) {
                                            itemBean.lockStatus = 1;
                                            adapter.notifyDataSetChanged();
                                            AppUtils.showTextToast("解锁成功");
                                        }

                                    }
                                }
                            }, 1, thisVideo.id);
                        } else {
                            showNotUnlockPopup();
                        }
                    }

                    @Override
                    public void onAddBeans() {
                        openRechargePage();
                    }
                })
                .show()
                .build();
    }

    /**
     * 保存播放进度
     */
    private void savePlaybackProgress(final VideoDetailVosBean video, final int progress, final int position) {
        // A null video, or no prepared video yet (durationSeconds 0), means no request is sent at
        // all.
        if (video != null && durationSeconds != 0) {
            ExerciseRequests.recordErrorVideo(new ApiListener() {
                @Override
                public void onError(Object result) {
                    super.onError(result);
                }

                @Override
                public void onSuccess(Object result) {
                    // The label text needs the activity for its string resources, so the update
                    // stops when that reference has been cleared.
                    if (activity == null) return;
                    video.playbackProgress = progress;
                    if (adapter != null) {
                        // The row is checked by id because it may hold a different video by the
                        // time the reply comes; position must still be inside the adapter's data.
                        VideoDetailVosBean itemBean = (VideoDetailVosBean) adapter.getData().get(position);
                        if (video.id == itemBean.id) {
                            itemBean.playbackProgress = progress;
                            if (progressText != null)
                                if (progress > 0) {
                                    // Progress is in milliseconds and durationSeconds in seconds.
                                    // For a 90-second video, 90000 or more shows the finished
                                    // text, while 45000 shows the study-time text with the
                                    // formatted time.
                                    if (progress >= durationSeconds * 1000) {
                                        progressText.setText(R.string.video_finished);
                                    } else {
                                        progressText.setText(String.format(activity.getString(R.string.study_time), TimeUtils.formatPlayTime(progress)));
                                    }
                                } else {
                                    progressText.setText("");
                                }
                        }
                    }
                }
            }, progress, durationSeconds, video.id);
        }
    }

    /**
     * 查询用户账户余额，显示余额弹窗
     */
    private void queryBalance(final VideoDetailVosBean video) {
        // The dialog opens only when the balance request returns a non-null result.
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object balance) {
                if (balance != null) {
                    showUnlockDialog((BalanceBean) balance, video);
                }
            }
        });
    }

    /**
     * 跳转充值界面
     */
    private void openRechargePage() {
        Intent intent = new Intent(activity, BuyStudyBeansActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 点击列表子项
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // convert registers only the like layout and, on locked rows, the cost label as child
        // click targets, so these two branches cover every click this adapter delivers.
        VideoDetailVosBean item = (VideoDetailVosBean) adapter.getData().get(pos);
        if (view.getId() == R.id.ll_useful) {
            if (item == null) return;
            // A video already liked is not sent again, and neither is a null item.
            if (item.isGood) return;
            ExerciseRequests.likeErrorVideo(new ApiListener() {
                @Override
                public void onSuccess(Object result) {
                    item.isGood = true;
                    // The on-screen row is patched directly rather than redrawn; getViewByPosition
                    // returns null for rows not currently shown, hence the null checks.
                    AppCompatImageView image = (AppCompatImageView) adapter.getViewByPosition(pos, R.id.iv_icon);
                    if (image != null) {
                        image.setImageResource(R.drawable.rect_like_c);
                    }
                    // Counts already shortened with 万 can't be parsed back to a number, so those
                    // keep their stored value and label. A plain "12" becomes 13, is stored, and
                    // is reformatted with formatWan.
                    if (!item.videoGoodNumStr.endsWith("万")) {
                        int numberAdded = Integer.parseInt(item.videoGoodNumStr) + 1;
                        item.videoGoodNum = numberAdded;
                        item.videoGoodNumStr = FormatUtils.formatWan(numberAdded);
                        CustomFontTextView textView = (CustomFontTextView) adapter.getViewByPosition(pos, R.id.tv_num);
                        if (textView != null) {
                            textView.setText(FormatUtils.formatWan(numberAdded));
                        }
                    }

                }
            }, item.id);
        } else if (view.getId() == R.id.tv_cost) {
            queryBalance(item);
        }
    }

    /**
     * 学豆不足弹窗
     */
    public void showNotUnlockPopup() {
        // Confirming in the popup opens the recharge page, the same target as the dialog's
        // add-beans button.
        notUnlockPopup = new NotUnlockBeanPopupView(activity, new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                openRechargePage();
            }
        });
        new XPopup.Builder(activity)
                .asCustom(notUnlockPopup).show();
    }


    public void setupVideoList(RecyclerView mRvList, List<VideoDetailVosBean> data) {
        // Returns before anything is set up when activity or data is null, so adapter stays null.
        if (activity == null || data == null) return;
        // One video spans the display less 72dp; with more than one, another 72dp is taken off. On
        // a 1080 px display at density 3, one item is 1080 - 216 = 864 px wide and 486 tall, and
        // several are 1080 - 432 = 648 wide and 364 tall.
        itemWidth = DensityUtils.getDisplayWidth() - DensityUtils.dp2px(72.0f);
        itemHeight = (int) (itemWidth * 9f / 16f);
        if (data.size() > 1) {
            itemWidth = DensityUtils.getDisplayWidth() - DensityUtils.dp2px(72.0f) * 2;
            itemHeight = (int) (itemWidth * 9f / 16f);
        }
        mRvList.setLayoutManager(new XLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        adapter = new BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder>(R.layout.item_video_list2, data) {
            @Override
            protected void convert(BaseViewHolder helper, VideoDetailVosBean item) {
                // Captured at bind time for the player callbacks, which run later and must save
                // progress for this row.
                final int adapterPos = helper.getAdapterPosition();
                // The like layout of this row, used by this row's player callbacks.
                final LinearLayout likeLayout = helper.getView(R.id.ll_useful);
                helper.addOnClickListener(R.id.ll_useful);

                TextView tv_title = helper.getView(R.id.tv_title);
                // Locked rows show the cost label with a lock icon on the title and make the label
                // clickable; unlocked rows hide the label and clear the icon.
                if (item.lockStatus == 2) {//1=已解锁 2=未解锁
                    helper.setVisible(R.id.tv_cost, true);
                    helper.addOnClickListener(R.id.tv_cost);
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock, 0, 0, 0);
                } else {
                    helper.setVisible(R.id.tv_cost, false);
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                ConstraintLayout layout = helper.getView(R.id.layout_content);
                // Size is set on every bind because rows are recycled and itemWidth and itemHeight
                // depend on how many videos the list had.
                if (layout.getLayoutParams() == null) {
                    layout.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
                } else {
                    layout.getLayoutParams().width = itemWidth;
                    layout.getLayoutParams().height = itemHeight;
                }

                final StandardGSYVideoPlayer detailPlayer = helper.getView(R.id.video_item_player);
                // The thumbnail view is created once per player and kept across rebinds; only its
                // image is reloaded for the new item.
                if (detailPlayer.getThumbImageView() == null) {
                    RoundedImageView thumbView = new RoundedImageView(activity);
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    thumbView.setLayoutParams(params2);
                    thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    detailPlayer.setThumbImageView(thumbView);
                }
                GlideUtil.loadWithPlaceholder(item.coverUrl, R.drawable.ic_image_placeholder, (RoundedImageView) detailPlayer.getThumbImageView());

                detailPlayer.setUp(item.videoUrl, true, item.videoName);
                detailPlayer.getTitleTextView().setVisibility(View.GONE);
                detailPlayer.getBackButton().setVisibility(View.GONE);
                // The play tag is the adapter position as text and the play position the same
                // number; the scroll listener matches both against the manager's stored values to
                // find the playing row.
                detailPlayer.setPlayTag(helper.getAdapterPosition() + "");
                detailPlayer.setPlayPosition(helper.getAdapterPosition());
                // 是否根据视频尺寸自动选择竖屏全屏或者横屏全屏，注意这里设置为true
                detailPlayer.setAutoFullWithSize(true);
                // 音频焦点冲突时是否释放
                detailPlayer.setReleaseWhenLossAudio(false);
                // 全屏动画
                detailPlayer.setShowFullAnimation(true);
                // 小屏时不触摸滑动
                detailPlayer.setIsTouchWiget(false);

                helper.setText(R.id.tv_title, item.videoName);
                helper.setGone(R.id.tv_play_tip, true);
                // Stored progress counts as finished once it reaches videoTime seconds times 1000,
                // otherwise the study time is shown; the label stays empty when either value is
                // zero or below. For example, videoTime 120 with progress 60000 shows the study
                // time for 60000 ms.
                if (item.playbackProgress > 0) {
                    if (item.videoTime > 0) {
                        if (item.playbackProgress >= item.videoTime * 1000) {
                            helper.setText(R.id.tv_progress, R.string.video_finished);
                        } else {
                            helper.setText(R.id.tv_progress, String.format(activity.getString(R.string.study_time), TimeUtils.formatPlayTime(item.playbackProgress)));
                        }
                    } else {
                        helper.setText(R.id.tv_progress, "");
                    }
                } else {
                    helper.setText(R.id.tv_progress, "");
                }
                helper.setImageResource(R.id.iv_icon, item.isGood ? R.drawable.rect_like_c : R.drawable.rect_like);
                helper.setText(R.id.tv_num, item.videoGoodNumStr);

                // 横屏全屏与锁屏check的工具
                final OrientationUtils orientationUtils = new OrientationUtils(activity, detailPlayer);
                orientationUtils.setEnable(false);

                detailPlayer.setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // Locking the player also disables orientation changes; unlocking
                            // enables them again.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                });

                AppUtils.styleImageIcon(detailPlayer.getFullscreenButton());
                detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 直接横屏
                        orientationUtils.resolveByClick();
                        // 第一个true 是否需要隐藏 actionbar, 第二个true是否需要隐藏statusBar
                        detailPlayer.startWindowFullscreen(activity, true, true);

                        // After 200 ms the fullscreen player is looked up through
                        // getCurrentPlayer, and its fullscreen button gets the same icon styling
                        // when it exists.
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
                        // Every row's player writes into the one shared field, so it holds the
                        // position of whichever video reported last.
                        VideoListManager.this.currentPosition = currentPosition;
                    }
                });
                detailPlayer.setVideoAllCallBack(new VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {

                        // Only one row's orientation helper stays active: when a different row's
                        // video prepares, the previous helper's listener is released before this
                        // one is stored.
                        if (VideoListManager.this.orientationUtils != null && VideoListManager.this.orientationUtils != orientationUtils) {
                            VideoListManager.this.orientationUtils.releaseListener();
                        }
                        orientationUtils.setEnable(true);
                        // 保存引用
                        VideoListManager.this.orientationUtils = orientationUtils;
                        // These fields now describe this row, so later saves and pausePlayback act
                        // on this video.
                        durationSeconds = (int) (detailPlayer.getDuration() / 1000);//视频总时长
                        player = detailPlayer;
                        progressText = helper.getView(R.id.tv_progress);
                        adapterPosition = adapterPos;

                        // Stored progress at or past the end is reset to 0 so playback starts over
                        // instead of seeking to the end.
                        if (item.playbackProgress >= detailPlayer.getDuration()) {
                            item.playbackProgress = 0;
                        }
                        currentVideo = item;

                        helper.setGone(R.id.tv_play_tip, false);
                        if (item.clickSeekBar && (item.playbackProgress >= detailPlayer.getDuration())) {
                            detailPlayer.seekTo(0);
                            item.clickSeekBar = false;
                        } else if (item.playbackProgress > 0) {
                            // Resumes from the saved position when there is one.
                            detailPlayer.seekTo(item.playbackProgress);
                        }
                        prepared = true;
                        // The like layout hides while a video plays and reappears on stop or
                        // completion.
                        if (likeLayout != null) {
                            likeLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        // Stopping saves the shared currentPosition for this item and row.
                        savePlaybackProgress(item, currentPosition, adapterPos);
                        if (likeLayout != null) {
                            likeLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        if (likeLayout != null) {
                            likeLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        if (likeLayout != null) {
                            likeLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {
                        // Records that the user touched the seek bar; onPrepared reads and clears
                        // this flag.
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {

                        helper.setGone(R.id.tv_play_tip, true);
                        helper.setText(R.id.tv_progress, R.string.video_finished);
                        // On completion the full duration is saved as progress, so the row reads
                        // as finished after the save.
                        currentPosition = detailPlayer.getDuration();
                        savePlaybackProgress(item, currentPosition, adapterPos);
                        if (likeLayout != null) {
                            likeLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Leaving fullscreen saves progress and turns the screen back to portrait
                        // through this row's helper.
                        savePlaybackProgress(item, currentPosition, adapterPos);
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
        };

        //设置点击子项监听
        adapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));

        // The decoration's third value adds 15dp of spacing between cards.
        mRvList.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dp2px(15F)));
        mRvList.setAdapter(adapter);
        // bindToRecyclerView links the adapter to the list, which getViewByPosition in
        // handleItemChildClick needs to find row views.
        adapter.bindToRecyclerView(mRvList);

        mRvList.setNestedScrollingEnabled(false);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // The check runs only when the manager holds a non-negative play position
                    // whose tag matches it, as convert set on each player.
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //对应的播放列表TAG
                        int position = GSYVideoManager.instance().getPlayPosition();
                        if (GSYVideoManager.instance().getPlayTag().equals(position + "")
                                && (position < firstVisibleItemPosition || position > lastVisibleItemPosition)) {

                            // A video in fullscreen keeps playing even when its row is off screen.
                            if (GSYVideoManager.isFullState(activity)) {
                                return;
                            }
                            //滑出可见范围就释放
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Pauses the shared player, then saves the last prepared video at the shared position. Before
     * any video has been prepared, currentVideo is null and durationSeconds is 0, so nothing is
     * saved.
     */
    public void pausePlayback() {
        GSYVideoManager.onPause();
        savePlaybackProgress(currentVideo, currentPosition, adapterPosition);
        paused = true;
    }

    /**
     * Only clears the paused flag; playback is not resumed here.
     */
    public void onResume() {
        paused = false;
    }
}
