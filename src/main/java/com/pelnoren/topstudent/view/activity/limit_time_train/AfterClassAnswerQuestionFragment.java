/*
 * Shows one question of an after-class timed-training answer card in a QuestionView7, and through
 * setupVideoList a horizontal list of video players for that question. The card, question, index
 * and answer listener come from setQuestionData if it ran before the view was built; otherwise
 * initView2 takes them from ParentConfigCache and the hosting activity, and reads index, status,
 * afterId and type from the arguments. Answer time is kept under a student, afterId and question
 * key: it starts on resume when the page is visible and is saved on pause. The player that was
 * prepared last, its orientation helper, list position and progress are held in fields, so that
 * pause, destroy and configuration changes can save its progress or forward calls to it. Unlock,
 * like and progress requests update the list items in place when they succeed.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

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
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.question.QuestionView7;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.ExerciseRequests;
import com.pelnoren.topstudent.base.ParentConfigCache;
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
 * 课后 限时训练 答题
 */
public class AfterClassAnswerQuestionFragment extends BaseLazyFragment<WrongTopicBookPresenter> implements BaseView {
    public static final String INTENT_DATA = "AnswerCardBean";

    /**
     * 当前题目的下标
     */
    public static final String INTENT_DATA_INDEX = "AnswerCardBean_INDEX";

    @BindView(R.id.questionView7)
    QuestionView7 questionView7;
    /**
     * Card being answered. setQuestionData or loadAnswerCard sets it, initView2 falls back to
     * ParentConfigCache, and onEvent turns on its vip flags.
     */
    private AnswerCardBean answerCard;
    /**
     * Question at the current index. Its id is the last part of the record key, so it must be set
     * before any timer method runs.
     */
    private QuestionBankBean questionBank;
    private BaseMvpActivity activity;
    /**
     * 当前题目的下标
     */
    private int index;
    private QuestionView7.AnswerListener answerListener;

    /**
     * Read from the "answerStatus" argument. Only -1 is tested here: it makes loadAnswerCard pass
     * true for all three display flags, and any other value passes false.
     */
    private int answerStatus; // -1:已作答
    /**
     * Read from the arguments; it is the middle part of the record key.
     */
    private long afterId;
    /**
     * Read from the arguments and passed unchanged to bindAnswerCard.
     */
    private int type;

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {

    }

    /**
     * No pull-to-refresh layout here; initView2 also turns refreshing off with
     * setNeedRefresh(false).
     */
    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_class_answer;
    }

    /**
     * Called on a failed request. It stops the refresh indicator and passes the failure data to
     * removeCurrentAnswer on the question view.
     */
    @Override
    public void onError(Object data) {
        finishRefreshing();
        questionView7.removeCurrentAnswer(data);
    }

    /**
     * Joins student identity, afterId and question id with commas. For example identity S1,
     * afterId 42 and question 7 give "S1,42,7". With no current student it returns an empty
     * string; otherwise questionBank must already be set.
     */
    public String getRecordKey() {
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) return "";
        return ParentConfigCache.getInstance().getCurrentStudent().getIndentity() + "," + afterId + "," + questionBank.id;
    }

    /**
     * 设置题目
     */
    public void loadAnswerCard(AnswerCardBean answerCard) {
        this.answerCard = answerCard;
        // The raw answerStatus and type are passed along with the three flags derived from it, so
        // the view gets both the decoded and the original value.
        questionView7.bindAnswerCard(activity, answerCard, index, answerListener, answerStatus == -1, answerStatus == -1,
                answerStatus == -1, answerStatus, type);
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Forwards only to the player that last reported onPrepared, together with the orientation
     * helper kept with it. Before any video is prepared the call does nothing.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, boolean fullScreen, boolean isFull) {
        if (currentPlayer != null) {
            currentPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, fullScreen, isFull);
        }
    }

    /**
     * Same forwarding as onActivityResult, for callers such as the host activity that receive the
     * result themselves.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        questionView7.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores data before the view is created. initView2 then skips the ParentConfigCache lookup
     * because answerCard is no longer null. The boolean argument is not stored.
     */
    public void setQuestionData(BaseMvpActivity activity, AnswerCardBean answerCard, QuestionBankBean questionBank, int index,
                                QuestionView7.AnswerListener answerListener, boolean flag) {
        this.activity = activity;
        this.answerCard = answerCard;
        this.questionBank = questionBank;
        this.index = index;
        this.answerListener = answerListener;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // Created here because observeLiveData, the unlock dialog and saveProgress all rely on
        // this presenter.
        presenter = new WrongTopicBookPresenter();

        // If arguments exist, their index overwrites any index from setQuestionData. A missing key
        // reads as 0.
        if (getArguments() != null) {
            index = getArguments().getInt(INTENT_DATA_INDEX);
            answerStatus = getArguments().getInt("answerStatus"); // -1:已作答
            afterId = getArguments().getLong("afterId");
            type = getArguments().getInt("type");
        }
        // Styling is applied before loadAnswerCard binds the card.
        setupQuestionView();
        if (answerCard == null) {
            // Fallback path: the card comes from ParentConfigCache and the question is picked by
            // the argument index, so that index must lie within questionBanks. A null card leaves
            // questionBank null and nothing is bound.
            answerCard = ParentConfigCache.getInstance().getParentObject(AnswerCardBean.class);
            activity = (BaseMvpActivity) getActivity();
            questionBank = answerCard != null ? answerCard.questionBanks.get(index) : null;
            // The listener is taken only from this host activity type. Under any other host it
            // stays null unless setQuestionData supplied it.
            if (activity instanceof AfterClassAnswerQuestionActivity) {
                //从所在的Activity获得答题listener
                answerListener = ((AfterClassAnswerQuestionActivity) activity).getAnswerQuestionListener();
            }
        }
        if (answerCard != null) {
            loadAnswerCard(answerCard);
        }
        setNeedRefresh(false);

        //监听数据变化
        observeLiveData();

    }

    //配置答题视图的布局与样式
    private void setupQuestionView() {
        // Child layouts for the question view; by resource name, the second and third are the
        // choice and gap-filling variants.
        questionView7.setLayoutId(R.layout.activity_analysis_child);
        questionView7.setLayoutId2(R.layout.activity_analysis_choice_child);
        questionView7.setLayoutId3(R.layout.activity_analysis_gap_filling_child);

        questionView7.setContainerBg(AppUtils.getColorRes(R.color.app_white));
        questionView7.setLockContainerBg(AppUtils.getColorRes(R.color.z_f5f5f5));
        questionView7.setLockContainerBg2(AppUtils.getColorRes(R.color.z_e5e5e5));
        questionView7.setCorrectColorBg(R.drawable.zxlx_duihao2);
        questionView7.setErrorColorBg(R.drawable.zxlx_cuowu2);

        //按钮背景
        questionView7.setButtonBg(R.drawable.sel_btn_bg);
        questionView7.setButtonColor(AppUtils.getColorRes(R.color.app_white));

        // The elapsed time is still recorded through startTimer and saveRecordTime; only its
        // display is turned off.
        questionView7.setShowRecordTime(false);
    }

    /**
     * 开始记录时间
     */
    public void startRecordTime() {
        // Does nothing until the view is bound. It uses getRecordKey, so the student and question
        // must already be known.
        if (questionView7 != null){
            questionView7.startTimer(getRecordKey());
        }
    }

    /**
     * 暂停计时
     * 与父类的onPause同时调用
     */
    public void setTimerPaused(boolean timerPaused) {
        // onPause calls this with false right after saving the recorded time.
        if (questionView7 != null) questionView7.stopTimerAndShow(timerPaused);
    }

    /**
     * 停止记录时间
     */
    public void stopRecordTime() {
        // Uses the same key as startRecordTime, so student, afterId and question must not change
        // between the start and save calls.
        if (questionView7 != null) questionView7.saveRecordTime(getRecordKey());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        questionView7.onActivityResult(requestCode, resultCode, data);
    }


    BeanUnlockDialog unlockDialog;

    /**
     * The left button unlocks at the general price (unlock type 1). The right button unlocks at
     * the VIP price (type 2) and is hidden when vipConfigOpen is false. The balance is compared
     * locally first: with a balance of 30, a VIP price of 20 sends the request, while a general
     * price of 40 opens the not-enough-beans popup instead. When an unlock succeeds, the item is
     * updated by observeLiveData.
     */
    private void showUnlockDialog(BalanceBean balanceBean, VideoDetailVosBean videoDetailVosBean) {
        unlockDialog = new BeanUnlockDialog.Builder(getContext()).withBeanBalance(balanceBean.balance).withInfo2("原价：" + videoDetailVosBean.price + "学豆").withLeftBtnBeanPrice(videoDetailVosBean.videoGeneralPrice).withRightBtnBeanPrice(videoDetailVosBean.videoVipPrice).withHideRightBtn(!videoDetailVosBean.vipConfigOpen).withVip(videoDetailVosBean.vipOpen).withUnlockListener(new BeanUnlockDialog.BeanUnlockListener() {
            @Override
            public void onRightUnlock() {
                if (balanceBean.balance >= videoDetailVosBean.videoVipPrice) {
                    presenter.unlockErrorVideo(2, videoDetailVosBean.id);
                } else {
                    showNotUnlockPopup();
                }
            }

            @Override
            public void onLeftUnlock() {
                if (balanceBean.balance >= videoDetailVosBean.videoGeneralPrice) {
                    presenter.unlockErrorVideo(1, videoDetailVosBean.id);
                } else {
                    showNotUnlockPopup();
                }
            }

            @Override
            public void onAddBeans() {
                goBuyBeans();
            }
        }).show().build();
    }

    /**
     * Opens the bean recharge screen; it is reached from the dialog's add button and from the
     * popup's confirm button.
     */
    private void goBuyBeans() {
        Intent i = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(i);
    }

    NotUnlockBeanPopupView notUnlockPopup;

    /**
     * Kept in a field and rebuilt on every call. Confirming goes to the recharge screen.
     */
    public void showNotUnlockPopup() {
        notUnlockPopup = new NotUnlockBeanPopupView(getContext(), new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                goBuyBeans();
            }
        });
        new XPopup.Builder(getContext()).asCustom(notUnlockPopup).show();
    }

    // 视频列表相关变量
    private BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder> adapter;
    /**
     * Player that last reported onPrepared. It stays set after playback stops and is the target of
     * onConfigurationChanged.
     */
    private StandardGSYVideoPlayer currentPlayer;
    /**
     * Orientation helper of that same player. When another row becomes prepared, the old helper's
     * listener is released before it is replaced.
     */
    private OrientationUtils orientationUtils;
    private TextView progressTextView;
    /**
     * Position in milliseconds, as reported by the progress listener of whichever player reported
     * last. onAutoComplete sets it to the full duration.
     */
    private int currentPosition; // 当前播放的进度
    /**
     * Duration in seconds from the last prepared player. It is zero until a video is prepared,
     * which blocks saveProgress.
     */
    private int videoDuration; // 视频总时长（秒）
    private boolean prepared; // 视频加载状态
    private boolean paused; // 页面暂停状态
    /**
     * Adapter position of the last prepared player. onPause and onDestroy save progress for that
     * row.
     */
    private int position; // 当前准备好的视频在列表中的位置
    private VideoDetailVosBean currentVideo;
    /**
     * Set by setupVideoList and read by every convert call, so all rows share one size.
     */
    int itemWidth, itemHeight;

    /**
     * Set from setUserVisibleHint. onResume starts the answer timer only when it is true.
     */
    private boolean userVisible;


    public void setupVideoList(RecyclerView recyclerView, List<VideoDetailVosBean> videoDetailVos) {
        // Returns early without an attached activity or without a list, so no adapter is created
        // in those cases.
        if (getActivity() == null || videoDetailVos == null) return;

        // Example: on a 1080 px screen at density 3, 72 dp is 216 px. One video is then 864 px
        // wide and 486 px high (864 * 9 / 16). With more than one video the width is 1080 - 432 =
        // 648 px, and the height is 364 px because 364.5 is truncated.
        int screenWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(72.0F);
        //单个视频宽度为屏幕宽度减72dp
        itemWidth = screenWidth;
        itemHeight = (int) ((itemWidth * 9f) / 16);
        if (videoDetailVos.size() > 1) {
            //多个视频时宽度再减72dp
            itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(72.0F) * 2;
            itemHeight = (int) ((itemWidth * 9f) / 16);
        }
        // A horizontal list, so the visible-range check in onScrolled works on horizontal
        // positions.
        recyclerView.setLayoutManager(new XLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        (adapter = new BaseQuickAdapter<VideoDetailVosBean, BaseViewHolder>(R.layout.item_video, videoDetailVos) {
            @Override
            protected void convert(BaseViewHolder holder, VideoDetailVosBean item) {
                // Captured once per bind. The callbacks below use this value, not the holder's
                // position at the time they run.
                int adapterPosition = holder.getAdapterPosition();
                // Each bind takes the R.id.ll_like view of this row, so the callbacks below act on
                // the overlay of their own row.
                LinearLayout playerMaskLayout = holder.getView(R.id.ll_like);
                holder.addOnClickListener(R.id.ll_like);
                TextView titleTv = holder.getView(R.id.player_name_tv);
                // lockStatus 2 shows the lock overlay and makes it clickable, which leads to
                // checkBalance. Any other status hides the overlay and removes the title's lock
                // icon.
                if (item.lockStatus == 2) {
                    holder.setVisible(R.id.learn_card_info_lock, true);
                    holder.addOnClickListener(R.id.learn_card_info_lock);
                    titleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.suo2_icon, 0, 0, 0);
                } else {
                    holder.setVisible(R.id.learn_card_info_lock, false);
                    titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                ConstraintLayout layout = holder.getView(R.id.item_layout);
                // Sets the row size on every bind, because rows are reused.
                if (layout.getLayoutParams() == null)
                    layout.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
                else {
                    layout.getLayoutParams().width = itemWidth;
                    layout.getLayoutParams().height = itemHeight;
                }
                //player
                StandardGSYVideoPlayer player = holder.getView(R.id.video_player);
                // The cover image is created only once per player; a reused row keeps its cover
                // and only reloads the picture.
                if (player.getThumbImageView() == null) {
                    RoundedImageView cover = new RoundedImageView(getActivity());
                    cover.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
                    cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    player.setThumbImageView(cover);
                }
                //加载视频的缩略图
                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.mipmap.ic_default_img_h, (RoundedImageView) player.getThumbImageView());

                player.setUp(item.videoUrl, true, item.videoName);
                player.getTitleTextView().setVisibility(View.GONE);
                player.getBackButton().setVisibility(View.GONE);
                // Tag and play position both hold the adapter position. onScrolled compares them
                // to decide whether the playing row has left the screen.
                player.setPlayTag(holder.getAdapterPosition() + "");
                player.setPlayPosition(holder.getAdapterPosition());
                //是否自动全屏
                player.setAutoFullWithSize(true);
                //音频焦点冲突时是否释放
                player.setReleaseWhenLossAudio(false);
                //全屏动画
                player.setShowFullAnimation(true);
                //小屏时不触摸滑动
                player.setIsTouchWiget(false);

                holder.setText(R.id.player_name_tv, item.videoName);
                holder.setGone(R.id.learn_card_info_viewstub_layout, true); //默认显示这个遮罩层
                // Progress is in milliseconds and videoTime in seconds. With videoTime 120, a
                // progress of 130000 shows the watched-all text, 60000 shows the formatted time,
                // and a videoTime of 0 shows an empty text.
                if (item.playbackProgress > 0) {
                    if (item.videoTime > 0) {
                        if (item.playbackProgress >= item.videoTime * 1000) {
                            holder.setText(R.id.progress, R.string.learn_card_info_played_done);
                        } else {
                            holder.setText(R.id.progress, String.format(getString(R.string.learn_card_info_played), TimeUtils.formatTime(item.playbackProgress)));
                        }
                    } else {
                        holder.setText(R.id.progress, "");
                    }
                } else {
                    //进度为0的时候要显示空字符串
                    holder.setText(R.id.progress, "");
                }
                // Like icon and count come from the item. handleItemChildClick updates both in
                // place after a successful like.
                holder.setImageResource(R.id.iv_like, item.isGood ? R.mipmap.z_ye_dianzan2 : R.mipmap.wodedianzan_ye_nol_icon);
                holder.setText(R.id.tv_like_num, item.videoGoodNumStr);

                //判断是否加锁 默认全屏控制为关闭
                OrientationUtils orientationUtils = new OrientationUtils(getActivity(), player);
                orientationUtils.setEnable(false);
                // Locking the player turns automatic rotation off, and unlocking turns it back on.
                player.setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            //配合onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                });

                //设置 全屏按钮样式
                AppUtils.styleImageIcon(player.getFullscreenButton());
                // Rotates first and then enters fullscreen. After 200 ms it restyles the
                // fullscreen button of the player that is now current, because fullscreen shows it
                // on that player.
                player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        player.startWindowFullscreen(getActivity(), true, true);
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

                //调用 GSYVideoPlayer 中的 setGSYVideoProgressListener() 设置进度的回调。回调中的 progress 是当前的播放进度，比如 1000 表示第 1 秒即 1000 毫秒，secProgress 是视频的第二进度，currentPosition 是当前的位置，duration 是视频总时长
                player.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    // Writes into the fragment field shared by all rows, so saveProgress uses the
                    // position of whichever player reported last.
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        //获得当前视频位置
                        AfterClassAnswerQuestionFragment.this.currentPosition = currentPosition;
                    }
                });

                //播放状态回调
                player.setVideoAllCallBack(new VideoAllCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Only one helper should follow rotation: the previous row's listener is
                        // released before this row's helper is enabled and stored.
                        if (AfterClassAnswerQuestionFragment.this.orientationUtils != null && AfterClassAnswerQuestionFragment.this.orientationUtils != orientationUtils) {
                            AfterClassAnswerQuestionFragment.this.orientationUtils.releaseListener();
                        }
                        orientationUtils.setEnable(true);
                        AfterClassAnswerQuestionFragment.this.orientationUtils = orientationUtils;
                        // Milliseconds are converted to whole seconds, so a 125400 ms video gives
                        // 125.
                        AfterClassAnswerQuestionFragment.this.videoDuration = player.getDuration() / 1000;
                        AfterClassAnswerQuestionFragment.this.currentPlayer = player;
                        AfterClassAnswerQuestionFragment.this.progressTextView = holder.getView(R.id.progress);
                        AfterClassAnswerQuestionFragment.this.position = adapterPosition;
                        // A finished video, whose saved progress is at least the duration,
                        // restarts from the beginning instead of seeking to its end.
                        if (item.playbackProgress >= player.getDuration()) {
                            item.playbackProgress = 0;
                        }
                        currentVideo = item;
                        holder.setGone(R.id.learn_card_info_viewstub_layout, false); //每一个视频 一旦准备好就影藏这个遮罩
                        if (item.clickSeekBar && item.playbackProgress >= player.getDuration()) {
                            //全屏切换 这里设置了2次  onPrepared() + onClickResume() 通过利用拖动seekBar变量判断,这时要设置到头部
                            player.seekTo(0);
                            //停留在头部,如果播再次放会重新开始,如果跳转会跳转到对应进度,频繁点击会卡 要设置一个跳转状态
                            item.clickSeekBar = false;
                        } else if (item.playbackProgress > 0) {
                            //跳转到播放进播(每次点击都设置当前视频播放到哪(秒))
                            player.seekTo(item.playbackProgress);
                        }
                        // Exposed through isPrepared; it is never reset to false in this class.
                        prepared = true;

                        //若此时播放的是其他页面的视频,还需影藏掉它的遮罩层
                        if (playerMaskLayout != null) {
                            // Hides this row's like overlay while its video plays. Stop and
                            // completion show it again.
                            playerMaskLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {

                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {

                    }

                    // Switching between fullscreen and normal view hides the like overlay again.
                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        //非/全屏切换
                        if (playerMaskLayout != null) {
                            playerMaskLayout.setVisibility(View.GONE);
                        }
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

                    // The play button after a pause also hides the like overlay.
                    @Override
                    public void onClickResume(String url, Object... objects) {
                        //播放/暂停切换 点击播放按钮 可能是拖动进度条后,再点击播放的
                        if (playerMaskLayout != null) {
                            playerMaskLayout.setVisibility(View.GONE);
                        }
                    }

                    // Saves progress on every pause so that a seek made while paused is kept. It
                    // passes the shared position field, so the value is whatever the last progress
                    // callback reported.
                    @Override
                    public void onClickStop(String url, Object... objects) {
                        //有人可能会再暂停后拖动进度条
                        saveProgress(item, currentPosition, adapterPosition);
                        if (playerMaskLayout != null) {
                            playerMaskLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onClickSeekbar(String url, Object... objects) {
                        // onPrepared reads this flag to decide whether to seek to the start.
                        item.clickSeekBar = true;
                    }

                    @Override
                    public void onClickSeekbarFullscreen(String url, Object... objects) {
                        item.clickSeekBar = true;
                    }

                    // The position is set to the full duration in milliseconds. With videoDuration
                    // 125 and a duration of 125400 ms, saveProgress finds 125400 >= 125000 and
                    // shows the watched-all text.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        //播放结束后显示重新播放 置顶
                        holder.setGone(R.id.learn_card_info_viewstub_layout, true);
                        holder.setText(R.id.progress, R.string.learn_card_info_played_done);
                        currentPosition = player.getDuration();
                        saveProgress(item, currentPosition, adapterPosition);
                        if (playerMaskLayout != null) {
                            playerMaskLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {

                    }

                    // Saves progress on leaving fullscreen and returns the screen to portrait.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        //VideoView全屏返回
                        saveProgress(item, currentPosition, adapterPosition);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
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
                    public void onEnterSmallWidget(String url, Object... objects) {

                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {

                    }
                });
            }
        }).setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
        // The adapter is both set and bound to the list; getViewByPosition in the like handler
        // needs that binding to find row views.
        recyclerView.setAdapter(adapter);
        // 15 dp spacing between items.
        recyclerView.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dp2px(15.0F)));
        adapter.bindToRecyclerView(recyclerView);
        //禁止RecyclerView的嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        //滑出可见范围时释放正在播放的视频
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Releases every video when the playing row, matched by its position tag, scrolls
            // outside the first and last visible positions. It does not release while the player
            // is in fullscreen. notifyDataSetChanged then rebinds all rows, which resets their
            // players and overlays.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Any exception in this check is caught and printed, so scrolling goes on.
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        // 当前播放的位置
                        int playPosition = GSYVideoManager.instance().getPlayPosition();
                        // 对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals(playPosition + "") && (playPosition < firstVisibleItemPosition || playPosition > lastVisibleItemPosition)) {
                            // 全屏时不释放
                            if (GSYVideoManager.isFullState(getActivity())) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Like and unlock clicks both use the item at the clicked adapter position.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailVosBean item = (VideoDetailVosBean) adapter.getData().get(position);

        if (view.getId() == R.id.ll_like) {
            //点赞
            if (item == null) return;
            // Ignores items that are already liked, so each item sends at most one request while
            // it is marked as liked.
            if (item.isGood) return;
            ExerciseRequests.likeErrorVideo(new ApiListener() {
                @Override
                public void onSuccess(Object o) {
                    item.isGood = true;
                    AppCompatImageView iv_like = (AppCompatImageView) adapter.getViewByPosition(position, R.id.iv_like);
                    iv_like.setImageResource(R.mipmap.z_ye_dianzan2);
                    // Counts ending in 万 are not raised locally. A plain count such as "12"
                    // becomes 13, is stored as a number, and is formatted again for the item and
                    // its label.
                    if (!item.videoGoodNumStr.endsWith("万")) {
                        int newVal = Integer.parseInt(item.videoGoodNumStr) + 1;
                        item.videoGoodNum = newVal;
                        item.videoGoodNumStr = FormatUtils.formatWan(newVal);
                        CustomFontTextView tv_like_num = (CustomFontTextView) adapter.getViewByPosition(position, R.id.tv_like_num);
                        tv_like_num.setText(FormatUtils.formatWan(newVal));
                    }
                }
            }, item.id);
        } else if (view.getId() == R.id.learn_card_info_lock) {
            //解锁
            checkBalance(item);
        }
    }

    /**
     * Loads the balance first. The unlock dialog opens only when a non-null balance comes back,
     * and nothing is shown on failure.
     */
    private void checkBalance(VideoDetailVosBean item) {
        AbilityRequest.loadUserBalance(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    BalanceBean balanceBean = (BalanceBean) o;
                    showUnlockDialog(balanceBean, item);
                }
            }
        });
    }

    /**
     * 保存 VideoView 播放进度
     *
     * @param currentVideo
     * @param currentPosition
     */
    private void saveProgress(VideoDetailVosBean currentVideo, int currentPosition, int position) {
        // Needs an item, a presenter and a non-zero videoDuration. Before any video is prepared,
        // calls from pause, stop or destroy send nothing.
        if (currentVideo != null && presenter != null && videoDuration != 0) {
            ExerciseRequests.recordErrorVideo(new ApiListener() {
                @Override
                public void onError(Object data) {
                    super.onError(data);
                }

                @Override
                public void onSuccess(Object data) {
                    // Skips UI updates once the fragment is detached. The item and the row text
                    // change only after the server accepts the record.
                    if (getActivity() == null) return;
                    //保存当前视频 点击进的 当前播放进度
                    currentVideo.playbackProgress = currentPosition;
                    //当position与当前播放的vodeo_id一致
                    if (adapter != null && currentVideo.id == adapter.getData().get(position).id) {
                        //更新当前播放记录
                        adapter.getData().get(position).playbackProgress = currentPosition;
                        //更新播放进度文字
                        if (progressTextView != null) {
                            // Uses the same rule as convert, in milliseconds against seconds *
                            // 1000. Marking a video as watched here keeps the text right even if
                            // the row later scrolls out and is rebound.
                            if (currentPosition > 0) {
                                if (currentPosition >= videoDuration * 1000) {//提前设置为已看完，防止滑动出去
                                    progressTextView.setText(R.string.learn_card_info_played_done);
                                } else {
                                    progressTextView.setText(String.format(getString(R.string.learn_card_info_played), TimeUtils.formatTime(currentPosition)));
                                }
                            } else {
                                progressTextView.setText("");
                            }
                        }
                    }
                }
            }, currentPosition, videoDuration, currentVideo.id);
        }
    }

    @Override
    public void onPause() {
        // Order: save the answer time, pause the timer display, pause playback, save the video
        // progress, then mark the page paused.
        super.onPause();
        //记录作答时长
        stopRecordTime();
        setTimerPaused(false);
        GSYVideoManager.onPause();
        //此 不需要判断if (currentVideo == null)
        saveProgress(currentVideo, currentPosition, position);
        paused = true;
    }

    @Override
    public void onResume() {
        // Starts the answer timer only when the page is visible, so off-screen pages in a pager do
        // not count time.
        super.onResume();
        //页面对用户可见时才开始记录作答时长
        if (userVisible) startRecordTime();
        paused = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only stores the flag. A page that becomes visible starts timing at its next onResume.
        super.setUserVisibleHint(isVisibleToUser);
        //记录页面是否对用户可见
        this.userVisible = isVisibleToUser;

    }

    /**
     * Saves progress before releasing the players, while currentPosition and currentPlayer still
     * hold the last values. Then it releases all videos and the rotation listener.
     */
    @Override
    public void onDestroy() {
        //此 不需要判断if (currentVideo == null)
        saveProgress(currentVideo, currentPosition, position);
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener(); //释放屏幕监听
        }
    }

    /**
     * When this event arrives, the card and every video of every question are marked VIP-open.
     * Questions with empty video lists are skipped, and nothing happens without a card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(TagStatBean userLevel) {
        if (answerCard != null) {
            answerCard.vipOpen = true;
            //设置全部的视频vip开启
            for (QuestionBankBean bean : answerCard.questionBanks) {
                if (!CollectionUtils.isEmpty(bean.videoList)) {
                    for (VideoDetailVosBean videoDetailVosBean : bean.videoList) {
                        videoDetailVosBean.vipOpen = true;
                    }
                }
            }
        }

    }

    /**
     * 监听数据变化 更新
     */
    private void observeLiveData() {
        // Registered in initView2, so the presenter must exist first. It also uses adapter, which
        // setupVideoList must have created before an unlock succeeds.
        presenter.unlockErrorVideoData.observe(this, new StateDataObserver<Integer>() {

            @Override
            protected void onSuccess(Integer videoId) {

                List<VideoDetailVosBean> data = adapter.getData();
                if (CollectionUtils.isEmpty(data)) return;
                for (VideoDetailVosBean bean : data) {
                    // Each matching item is marked unlocked (lockStatus 1), then the list is
                    // rebound and a toast is shown for that match.
                    if (bean.id == videoId) {
                        bean.lockStatus = 1;
                        adapter.notifyDataSetChanged();
                        AppUtils.showTextToast("解锁成功");
                    }

                }
            }
        });
        // Any value from getUnLock shows the toast and posts a sticky UnlockSuccessEvent, which
        // stays available to subscribers that register later.
        presenter.getUnLock.observe(this, data -> {
            AppUtils.showTextToast("解锁成功");
            EventBus.getDefault().postSticky(new UnlockSuccessEvent());
        });
    }

}
